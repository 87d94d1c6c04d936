/*
 * Formats cross-process bridge events into log lines under one shared tag. Each line gets a
 * bracketed prefix per event kind, so connection, registration, call and error lines can be
 * filtered apart. All methods are static and the private constructor blocks instances. Parameter
 * and result payloads pass through truncate before logging, while handler names, ids and other
 * fields are concatenated in full. Disconnects and warnings log at warn level, errors at error
 * level, and everything else at debug.
 */
package com.garrora.xes.app.resource.process.util;

import com.garrora.xes.app.common.utils.LogUtil;

/**
 * 跨进程 Bridge 日志工具类
 * Tag 统一为 "WebViewBridge"
 */
public final class BridgeLogHelper {

    private BridgeLogHelper() {
    }

    public static final String TAG = "WebViewBridge";
    private static final int MAX_PARAM_LEN = 200;

    /**
     * Caps payload text at MAX_PARAM_LEN characters and appends the original length. A
     * 250-character string becomes its first 200 characters plus "...(len=250)", a string of
     * exactly 200 is returned unchanged, and null becomes the literal text "null".
     */
    private static String truncate(String s) {
        if (s == null) return "null";
        if (s.length() <= MAX_PARAM_LEN) return s;
        return s.substring(0, MAX_PARAM_LEN) + "...(len=" + s.length() + ")";
    }

    public static void bind(String detail) {
        LogUtil.d(TAG, "[连接] " + detail);
    }

    public static void unbind(String detail) {
        LogUtil.d(TAG, "[解绑] " + detail);
    }

    public static void connected() {
        LogUtil.d(TAG, "[连接] ✓ Service 已连接");
    }

    public static void disconnected(String detail) {
        LogUtil.w(TAG, "[连接] ✗ Service 断开 " + detail);
    }

    /** Web 进程内 H5 调用 callHandler 时 */
    public static void webToMain(String handler, String params, String process, String thread) {
        // The embedded newline puts the possibly long params on their own indented line beneath
        // the routing fields.
        LogUtil.d(TAG, String.format("[Web→Main] handler=%s | process=%s | thread=%s\n  params=%s",
                handler, process, thread, truncate(params)));
    }

    /** 主进程收到 callHandler 时 */
    public static void mainReceived(String webViewId, String handler, String params) {
        LogUtil.d(TAG, String.format("[Main收到] webViewId=%s | handler=%s\n  params=%s",
                webViewId, handler, truncate(params)));
    }

    /** 主进程调用 callBack 返回给 Web 时 */
    public static void mainToWebCallback(String handler, String result) {
        LogUtil.d(TAG, String.format("[Main→Web] callback handler=%s\n  result=%s", handler, truncate(result)));
    }

    /** 主进程主动 call 给 Web 时 */
    public static void mainToWebCall(String action, String params) {
        LogUtil.d(TAG, String.format("[Main→Web] callHandler action=%s\n  params=%s", action, truncate(params)));
    }

    public static void register(String whichWebView, String handler, String webViewId) {
        LogUtil.d(TAG, "[注册] " + whichWebView + " handler=" + handler + " webViewId=" + webViewId);
    }

    public static void unregister(String handler, String webViewId) {
        LogUtil.d(TAG, "[反注册] handler=" + handler + " webViewId=" + webViewId);
    }

    public static void registerDone(long costMs) {
        LogUtil.d(TAG, "[注册] 完成 耗时=" + costMs + "ms");
    }

    public static void buildMapDone(long costMs, int count) {
        LogUtil.d(TAG, "[主进程] buildBridgeMap 完成 耗时=" + costMs + "ms 数量=" + count);
    }

    public static void handlerCreated(String webViewId, String handler, String className) {
        LogUtil.d(TAG, "[主进程] 创建Handler webViewId=" + webViewId + " handler=" + handler + " class=" + className);
    }

    /**
     * Context and detail are joined with a single space and are not truncated, unlike the payloads
     * in the call-logging methods.
     */
    public static void error(String context, String detail) {
        LogUtil.e(TAG, "[错误] " + context + " " + detail);
    }

    public static void warn(String context, String detail) {
        LogUtil.w(TAG, "[警告] " + context + " " + detail);
    }
}
