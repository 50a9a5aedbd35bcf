// Stand-in for the unserved library com.github.barteksc.pdfviewer (scroll.ScrollHandle), written from the app's calls:
// a scroll handle shown beside the document (the app passes none).
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
