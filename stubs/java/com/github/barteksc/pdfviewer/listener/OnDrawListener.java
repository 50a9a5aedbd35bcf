// Stand-in for the unserved library com.github.barteksc.pdfviewer (OnDrawListener), written from the app's calls:
// called after the view is drawn, to draw on top of the page.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
