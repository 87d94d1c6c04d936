/*
 * Single-method callback that reports the current guide step as an integer.
 */
package com.garrora.saas.smallteacher.callback;

/**
 * @describe 新手引导页面回调
 */
public interface SmallTeacherGuildCallBack {
    void reportGuildStep(int step);
}
