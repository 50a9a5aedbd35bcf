// Stand-in for the unserved library com.github.barteksc.pdfviewer (OnPageScrollListener), written from the app's calls:
// told the scroll position.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
