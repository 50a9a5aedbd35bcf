// Stand-in for the unserved library com.github.barteksc.pdfviewer (OnErrorListener), written from the app's calls:
// told why the document could not be loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
