// Stand-in for the whiteboard's set-square extensions (com.evrirex.tborad.extensions.rule): their factories and the
// look settings the host sets; the stand-in engine keeps registered factories and draws no set square.
package com.evrirex.tborad.extensions.rule;

import com.evrirex.lib.graffiti.WXTGraffitiEngine;

public class TriangularRulerExtension {
    public static final WXTGraffitiEngine.ExtensionFactory FACTORY12 = () -> 12;
    public static final WXTGraffitiEngine.ExtensionFactory FACTORY14 = () -> 14;
    public static float RULER_BASE_HEIGHT;
    public static boolean CENTER_COLOR_OVERLAY;
    public static int BG_FILL_COLOR;
    public static int CENTER_COLOR;
    public static float SIDES_WIDTH;
    public static float RULER_INTERVAL;
    public static float RULER_PADDING_LEFT;
    public static float TEXT_SIZE;
    public static float TEXT_MARGIN_LEFT;
    public static float TEXT_MARGIN_BOTTOM;
    public static int RULER_TEXT_COLOR;
    public static float[] RULER_HEIGHT_LIST;
}
