/*
 * Decides whether the classmate seat area is shown by combining a server switch with a local
 * preference.
 */
package com.garrora.xol.online.playback.common;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.global.AppGlobal;

public class ClassmateSeatUtil {
    public static boolean shouldShowClassmateSeat() {
        // The non-short-circuit & evaluates both sides, so the preference is always read; the
        // result is true only when both sides are true.
        return showFromServer() & showFromLocal();

    }

    /**
     * 此配置需要和后台返回数据结合判断
     * 后台未返回配置时默认展示
     */
    public static boolean showFromServer() {
        // Any missing level in the config chain makes this true; only a present seatSwitch whose
        // stuStatusShow is not 1 hides the area.
        return AppGlobal.getInstance().getServerConfig() == null
                || AppGlobal.getInstance().getServerConfig().mClassConfig == null
                || AppGlobal.getInstance().getServerConfig().mClassConfig.seatSwitch == null
                || AppGlobal.getInstance().getServerConfig().mClassConfig.seatSwitch.stuStatusShow == 1;
    }

    /**
     * 是否展示同学座位区域
     */
    public static boolean showFromLocal() {
        // The stored value defaults to true when nothing has been saved.
        return (Boolean) PreferenceUtil.get("classmate_seat_show", true);
    }

    public static void setLocalShowStatus(boolean show) {
        PreferenceUtil.put("classmate_seat_show", show);
    }
}
