// Stand-in for the whiteboard's ruler extension (com.evrirex.tborad.extensions.rule, no registry serves it): its
// factory and the look settings the host sets; the stand-in engine keeps registered factories and draws no ruler.
package com.evrirex.tborad.extensions.rule;

import com.evrirex.lib.graffiti.WXTGraffitiEngine;

public class RulerExtension {
    public static final WXTGraffitiEngine.ExtensionFactory FACTORY = () -> 11;
    public static float BG_HEIGHT;
    public static int BG_FILL_COLOR;
    public static int RULER_COLOR;
    public static int BG_RULER_MARK_COLOR;
    public static boolean RULER_MARK_COLOR_OVERLAY;
    public static float RULER_STORE_WIDTH;
    public static float RULER_PADDING_LEFT;
    public static float RULER_BASE_HEIGHT;
    public static float RULER_INTERVAL;
    public static float RULER_LINE_WIDTH;
    public static float RULER_TEXT_SIZE;
    public static float FILL_TEXT_SIZE;
    public static float FILL_TEXT_PADDING_BOTTOM;
    public static float[] RULER_HEIGHT_LIST;
}
