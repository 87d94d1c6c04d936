/*
 * Configures which interactions are blocked on phones and the tip texts shown for them.
 * PROGRAMMING_GAME is the one interaction listed as unsupported, and no question interaction type
 * is listed. The tips either name the blocked interaction or give a generic message.
 */
package com.garrora.online_new_phone.newclassroom;

import com.garrora.xol.newclass.interact.base.config.InteractWhiteConfig;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

public class PhoneGroupInteractWhiteConfig extends InteractWhiteConfig {

    private static InteractEventType[] PHONE_INTERACT_NO_SUPPORT = new InteractEventType[]{
            InteractEventType.PROGRAMMING_GAME};

    private static InteractEventType[] PHONE_QUESTION_INTERACT_NO_SUPPORT = new InteractEventType[]{};

    @Override
    public InteractEventType[] configInteract() {
        // Each call returns the same static array rather than a copy.
        return PHONE_INTERACT_NO_SUPPORT;
    }

    @Override
    public InteractEventType[] configQuestionInteract() {
        return PHONE_QUESTION_INTERACT_NO_SUPPORT;
    }

    @Override
    public String getInteractWhiteTip(String interactName) {
        return "当前设备为手机端，无法支持\"" + interactName + "\"";
    }

    @Override
    public String getDefaultTip() {
        return "手机暂不支持该互动，请使用平板或电脑";
    }

    @Override
    public String getQuestionInteractWhiteTip() {
        return "当前设备为手机端，无法支持此类题型";
    }
}
