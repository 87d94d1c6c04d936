package com.elbevio.cloudlearning.bcmpt.utils;

import android.content.Context;

/** dp and sp to pixel conversion for layouts sized in code. */
public class DisplayUtil {
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
