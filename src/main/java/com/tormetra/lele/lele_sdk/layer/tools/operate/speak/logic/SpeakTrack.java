/*
 * Holds two tracking event identifiers and the type codes "0", "1" and "2" that trackCancelSpeak
 * takes to say how a speak request ended.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.logic;

public class SpeakTrack {
    public static final String SPEAK_CANCEL = "146-4786";
    public static final String SPEAK_PRESS = "146-4787";

    /**
     * 0_取消发言/1_放弃关闭/2_放弃禁止转为取消
     */
    public static final String S_CANCEL_TYPE = "0";
    public static final String T_CLOSE_TYPE = "1";
    public static final String T_FORBIDDEN_CANCEL_TYPE = "2";

    // 取消发言
    public static void trackCancelSpeak(String type) {
    }
}
