/*
 * Debounces clicks app-wide through one static timestamp that every caller shares.
 */
package com.garrora.xol.newclass.interact.newquestion.util;

public class ClickUtil {

    // 最短点击时间间隔
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    //只有当上一次点击事件与本次点击时间差大于指定最短时间 才提交
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = true;
        // Only accepted clicks move the timestamp: clicks at 0, 500 and 1000 ms return false,
        // true, false.
        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {

        } else {
            lastClickTime = currentTime;
            isFastClick = false;
        }

        return isFastClick;
    }
}
