/*
 * Holds the photo search settings read by QZPhotoService: online-resource and log flags, user and
 * device ids, and environment, theme and platform choices. A fresh object starts with RELEASE,
 * RED, NONE and the history icon hidden. Callers chain setters and pass the result to register or
 * setConfigOptions. The id getters never return null, so their values can go straight into request
 * parameters.
 */
package com.garrora.photo;

import android.text.TextUtils;

/**
 * Fields are package-private so code in com.garrora.photo can read them directly; every setter returns
 * this so calls can be chained.
 */
public final class QZConfigOptions {

    /**
     * 是否启用在线资源
     */
    boolean mEnableOnlineResources;

    //log是否回调出去
    boolean mInvokeLog;
    /**
     * 用户id
     */
    String userId;
    /**
     * 设备号
     */
    String deviceId;
    QZEnvironment environment = QZEnvironment.RELEASE;//环境，默认是线上环境

    QZTheme theme = QZTheme.RED;//皮肤主题, 默认为红色

    QZPlatform platform = QZPlatform.NONE;//默认为NONE

    /**
     * Unlike the other settings this one is private, so even package code reads it through
     * isShowHistoryIcon.
     */
    private boolean isShowHistoryIcon = false;//是否显示历史图标


    public QZConfigOptions() {

    }

    public QZConfigOptions setmEnableOnlineResources(boolean mEnableOnlineResources) {
        this.mEnableOnlineResources = mEnableOnlineResources;
        return this;
    }

    public QZConfigOptions setmInvokeLog(boolean mInvokeLog) {
        this.mInvokeLog = mInvokeLog;
        return this;
    }

    public QZConfigOptions setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public QZConfigOptions setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public QZConfigOptions setQZEnvironment(QZEnvironment environment) {
        this.environment = environment;
        return this;
    }

    /**
     * Deprecated, yet the value is still stored and returned by getQZTheme, which
     * QZPhotoService.isYellow compares against YELLOW.
     */
    @Deprecated
    public QZConfigOptions setQZTheme(QZTheme theme) {
        this.theme = theme;
        return this;
    }

    public QZConfigOptions setQZPlatform(QZPlatform platform) {
        this.platform = platform;
        return this;
    }

    public QZConfigOptions setShowHistoryIcon(boolean isShowHistoryIcon) {
        this.isShowHistoryIcon = isShowHistoryIcon;
        return this;
    }

    public boolean isShowHistoryIcon() {
        return isShowHistoryIcon;
    }

    public QZPlatform getQZPlatform() {
        return platform;
    }

    public QZTheme getQZTheme() {
        return theme;
    }

    public QZEnvironment getEnvironment() {
        return environment;
    }

    public boolean ismEnableOnlineResources() {
        return mEnableOnlineResources;
    }

    public boolean ismInvokeLog() {
        return mInvokeLog;
    }

    /**
     * Null, empty and the literal "0" all map to "", so callers need only an isEmpty test; for
     * example "0" gives "" and "123" gives "123". QZPhotoService skips account binding when this
     * is empty.
     */
    public String getTalUserId() {
        if (TextUtils.isEmpty(userId)) {
            return "";
        } else if (TextUtils.equals(userId, "0")) {
            return "";
        } else {
            return userId;
        }
    }

    /**
     * Null becomes "", so the device_id request parameter is never null.
     */
    public String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        } else {
            return deviceId;
        }
    }

    public enum QZEnvironment {
        DEBUG,
        RELEASE
    }

    public enum QZTheme {
        YELLOW,
        BLUE,
        RED
    }

    public enum QZPlatform {
        NONE,

        /**
         * 陪優
         */
        PEIYOU,

        /**
         * 网校
         */
        WANGXIAO,

        /**
         * 知音楼
         */
        ZHIYINLOU
    }
}
