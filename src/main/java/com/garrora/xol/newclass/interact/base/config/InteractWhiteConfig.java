/*
 * Checks incoming interaction types against two whitelists, one for activities and one for
 * question types, and keeps the tip text to show for the latest match. The constructor fills both
 * lists and the default tip by calling the subclass hooks. Those overrides therefore run before
 * any subclass field initializers and must not rely on them. A successful match in either filter
 * replaces the stored tip with the text from the matching hook, and getTip reads it back. The
 * protected setters let a subclass swap either list after construction.
 */
package com.garrora.xol.newclass.interact.base.config;

import android.text.TextUtils;

import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.Map;

/**
 * <p>互动题消息白名单配置</p>
 */
public abstract class InteractWhiteConfig {

    private InteractEventType[] mQuestionInteractConfig;//白名单题型配置

    private InteractEventType[] mInteractConfig;//白名单活动配置

    private String mTip;//从某种题目和活动转真题的提示语

    public InteractWhiteConfig() {
        mQuestionInteractConfig = configQuestionInteract();
        mInteractConfig = configInteract();
        mTip = getDefaultTip();
    }

    protected void setQuestionInteractConfig(InteractEventType[] configs) {
        mQuestionInteractConfig = configs;
    }

    protected void setInteractConfig(InteractEventType[] configs) {
        mInteractConfig = configs;
    }

    /**
     * <p>根据传入的白名单活动，返回符合的选项（不在返回null），</p>
     *
     * @param interactEventType 活动类型
     * @return <p> 如果匹配返回匹配的活动，反之null</p>
     */
    public InteractEventType filterInteractWhiteConfig(String interactEventType) {
        // A null list or null type returns null and leaves the current tip as it is.
        if (mInteractConfig == null || interactEventType == null) {
            return null;
        }
        for (InteractEventType type : mInteractConfig) {
            if (TextUtils.equals(type.getType(), interactEventType)) {
                // The tip is replaced only on a match, and it keeps that text until a later match
                // overwrites it.
                mTip = getInteractWhiteTip(type.getName());
                return type;
            }
        }
        return null;
    }

    /**
     * <p>根据传入的白名单题型，返回符合的选项（不在返回null）</p>
     *
     * @param interactEventType 题型类型
     * @return <p> 如果匹配返回匹配的活动，反之null</p>
     */
    public InteractEventType filterQuestionInteractConfig(String interactEventType, Map data) {
        if (mQuestionInteractConfig == null || interactEventType == null) {
            return null;
        }
        InteractEventType result = null;
        for (InteractEventType type : mQuestionInteractConfig) {
            // The first entry whose type matches wins, so later duplicates in the array are never
            // reached.
            if (TextUtils.equals(type.getType(), interactEventType)) {
                result = type;
                break;
            }
        }
        // A type match alone is not enough: the message's "ext" map must also have queSource equal
        // to "config". For example, a matching type with no "ext", or with queSource "live", still
        // returns null and keeps the old tip.
        if (result != null && data != null) {
            Map extra = (Map) data.get("ext");
            boolean isRTC = extra != null && TextUtils.equals(((String) extra.get("queSource")), "config");
            if (isRTC) {
                mTip = getQuestionInteractWhiteTip();
                return result;
            }
        }
        return null;
    }


    /**
     * 白名单活动类型
     */
    public abstract InteractEventType[] configInteract();

    /**
     * 白名单题型
     */
    public abstract InteractEventType[] configQuestionInteract();

    public String getTip() {
        // Never returns null; a null tip becomes the empty string.
        return mTip != null ? mTip : "";
    }

    /**
     * 默认提示语
     */
    public abstract String getDefaultTip();

    /**
     * 从非RTC互动题转真题的提示语
     */
    public abstract String getInteractWhiteTip(String name);

    /**
     * 从RTC互动题转真题的提示语
     */
    public abstract String getQuestionInteractWhiteTip();
}
