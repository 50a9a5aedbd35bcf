// Stand-in for the unserved library com.github.barteksc.pdfviewer (OnLoadCompleteListener), written from the app's calls:
// told the page count once the document is loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
