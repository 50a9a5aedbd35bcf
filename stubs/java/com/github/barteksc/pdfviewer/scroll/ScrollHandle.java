// Stand-in for the unserved library com.github.barteksc.pdfviewer (scroll.ScrollHandle), written from the app's calls:
// a scroll handle shown beside the document, told the page shown.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
    void setPageNum(int pageNum);
}
