// Stand-in for the unserved library com.github.barteksc.pdfviewer (OnPageChangeListener), written from the app's calls:
// told the page now shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
