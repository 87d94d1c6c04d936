// Stand-in for Tencent X5's IX5WebViewExtension (X5's own extension of a web view): the one call the app makes.
// No X5 core runs here, so WebView.getX5WebViewExtension() hands none out.
package com.tencent.smtt.export.external.extension.interfaces;

import android.graphics.Canvas;

public interface IX5WebViewExtension {
    /** Draws the whole page (not only what is on screen) onto the canvas. */
    void snapshotWholePage(Canvas canvas, boolean invalidate, boolean drawScrollBars);
}
