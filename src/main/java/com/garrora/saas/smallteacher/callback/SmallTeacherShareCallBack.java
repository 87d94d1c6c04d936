/*
 * Single-method callback invoked with a report URL once sharing has succeeded.
 */
package com.garrora.saas.smallteacher.callback;

/**
 * @describe 分享回调
 */
public interface SmallTeacherShareCallBack {
    void shareSuccess(String reportUrl);
}
