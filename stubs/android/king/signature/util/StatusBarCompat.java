// Stand-in for the handwriting-signature library's status-bar helper (android.king.signature, not served by any
// registry): only the members this tree calls.
package android.king.signature.util;

import android.content.Context;

public class StatusBarCompat {
    /** The system's status bar height (px); 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
