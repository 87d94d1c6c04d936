/*
 * Formats a millisecond duration as zero-padded hours:minutes:seconds, clamping negatives to zero
 * and dropping leftover milliseconds; hours don't wrap, so 90061999 gives 25:01:01.
 */
package com.tormetra.lele.lib_base.utility;

public class TimeUtil {
    public static String getStringForTime(long totalMs) {
        if (totalMs < 0) {
            totalMs = 0;
        }
        long totalSeconds = totalMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
}
