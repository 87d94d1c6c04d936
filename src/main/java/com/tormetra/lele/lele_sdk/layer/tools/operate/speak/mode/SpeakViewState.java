/*
 * Carries two display flags for the speak control, forbidden and long-pressed, both false until
 * set, and prints them in toString for logging.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode;

public class SpeakViewState {
    public boolean isForbiddenState = false;//是否禁止状态
    public boolean isLongPressState = false;


    @Override
    public String toString() {
        return "SpeakViewState{" +
                "isForbiddenState=" + isForbiddenState +
                ", isLongPressState=" + isLongPressState +
                '}';
    }
}
