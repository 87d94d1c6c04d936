package com.tormetra.lele.basic_business.base.webview.base;

/**
 * h5 页面 webview 回调
 *
 */
public interface LeleJsBridgeCallBack {

    void initBackPress();

    /**
     * 渲染进程崩溃后重置
     */
    void onReset();

}
