/*
 * Rounds a double price half up to two decimals and returns it as plain text.
 */
package com.garrora.xes.app.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Prices as text. */
public class PriceUtils {
    /** At most two decimals, no trailing zeros: 12 -> "12", 12.5 -> "12.5", 12.345 -> "12.35". */
    public static String formatDoublePrice(double price) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to 2.68.
        BigDecimal d = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // 100 strips to 1E+2 with scale -2; setScale(0) gives back "100".
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    /** Always two decimals: 12 -> "12.00", 12.5 -> "12.50". */
    public static String formatDoublePriceWithZero(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
