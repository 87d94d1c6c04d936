/*
 * Callback contract for finishing the host page and for sharing a report given by its URL.
 */
package com.garrora.saas.smallteacher.callback;

/**
 * @describe 小老师页面回调
 */
public interface SmallTeacherCallBack {
    void onFinishActivity();
    void onShareReport(String reportUrl);
}
