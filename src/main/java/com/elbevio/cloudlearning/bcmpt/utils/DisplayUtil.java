package com.elbevio.cloudlearning.bcmpt.utils;

import android.content.Context;

/** dp to pixel conversion for layouts sized in code. */
public class DisplayUtil {
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
