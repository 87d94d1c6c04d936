// Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator.buildins; not on Maven Central):
// the dp-to-pixel conversion the scaffold size adapters call, by the display's density.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
