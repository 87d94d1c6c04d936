package com.cytato.commonutils;

/**
 * Argument checks of the live SDK.
 */
public class Utils {
    /** One, two and three days in hours (the cart's time-left texts compare hours against them; values chosen). */
    public static final int TIME_1_DAY = 24;
    public static final int TIME_2_DAY = 48;
    public static final int TIME_3_DAY = 72;

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** dp to px at the display's density (rounded). */
    public static int dp2px(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
