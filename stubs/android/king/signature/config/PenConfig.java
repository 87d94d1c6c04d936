// Stand-in for the handwriting-signature library's pen settings (android.king.signature, not served by any
// registry): only the members this tree calls. The pen's size level and colour, kept in the app's preferences.
package android.king.signature.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class PenConfig {
    /** The pen's size level in force (1 thinnest .. 5 thickest) and its colour. */
    public static int PAINT_SIZE_LEVEL = 2;
    public static int PAINT_COLOR = Color.BLACK;

    private static final String PREFS = "sign_pen_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getPaintTextLevel(Context context) {
        return prefs(context).getInt("size_level", 2);
    }

    public static void savePaintTextLevel(Context context, int level) {
        prefs(context).edit().putInt("size_level", level).apply();
    }

    public static int getPaintColor(Context context) {
        return prefs(context).getInt("color", Color.BLACK);
    }

    public static void savePaintColor(Context context, int color) {
        prefs(context).edit().putInt("color", color).apply();
    }

    /** The stroke width (px) of a size level. */
    public static float strokeWidth(Context context, int level) {
        return (2 + 2 * Math.max(1, Math.min(level, 5))) * context.getResources().getDisplayMetrics().density / 2f;
    }
}
