/*
 * Reads the WebView multi-process switch from stored preferences.
 */
package com.garrora.xes.app.resource.process.util;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;

/**
 * WebView 多进程配置（运行时读取）
 */
public final class WebViewProcessConfig {

    private WebViewProcessConfig() {
    }

    /**
     * Web 多进程开关，仅由配置控制
     */
    public static boolean isWebMultiProcessEnabled() {
        // Reads the preference on every call without caching; only the exact string "1" enables
        // it, and any other value, including null or empty, means false.
        return TextUtils.equals(PreferenceUtil.getStr("webview_multi_process"), "1");
    }
}
