/*
 * Reports suspected network hijacking as a JSON event named kLLAliNetHijacking. The event carries
 * the error type, the URL and the message, and is sent through classShortestQuotaLog under the
 * function type net_hijacking. The five public wrappers each fix one errorType and delegate to
 * trackNetHijacking; pomelo has only a certificate variant. Nothing is stored between calls.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.common;

import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络劫持全链路追踪
 */
public class NetHijackingFullLinkTrackManager {

    private static final String EVENT_NAME = "kLLAliNetHijacking";//event name
    private static final String FUNCTION_TYPE = "net_hijacking";//function type

    private static final String WEB_CERT = "web_cert";//web证书劫持
    private static final String WEB_HTTP = "web_http";//web http劫持
    private static final String NET_CERT = "net_cert";//背景图网络请求证书劫持
    private static final String NET_HTTP = "net_http";//背景图网络请求 http劫持
    private static final String POMELO_CERT = "pomelo_cert";//pomelo证书劫持


    /**
     * Builds {event_name, event_content:{errorType, errorUrl, errorMessage}}. A null argument
     * makes JSONObject.put drop that key instead of storing null. A JSONException is printed and
     * the event is not sent.
     */
    public static void trackNetHijacking(String errorType, String errorUrl, String errorMessage) {
        try {
            JSONObject event = new JSONObject();
            event.put("event_name", EVENT_NAME);

            JSONObject content = new JSONObject();
            content.put("errorType", errorType);
            content.put("errorUrl", errorUrl);
            content.put("errorMessage", errorMessage);

            event.put("event_content", content);

            // Sent through classShortestQuotaLog, whereas CommonFullLinkTrackManager uses
            // classRoomLog.
            LeleAliyunLogManager.getInstance().classShortestQuotaLog(FUNCTION_TYPE, event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void trackWebHijackByCert(String errorUrl, String errorMessage) {
        trackNetHijacking(WEB_CERT, errorUrl, errorMessage);
    }

    public static void trackWebHijackByHttp(String errorUrl, String errorMessage) {
        trackNetHijacking(WEB_HTTP, errorUrl, errorMessage);
    }

    public static void trackNetHijackByCert(String errorUrl, String errorMessage) {
        trackNetHijacking(NET_CERT, errorUrl, errorMessage);
    }

    public static void trackNetHijackByHttp(String errorUrl, String errorMessage) {
        trackNetHijacking(NET_HTTP, errorUrl, errorMessage);
    }

    /**
     * Tags the event as pomelo_cert.
     */
    public static void trackPomeloHijack(String errorUrl,String errorMessage) {
        trackNetHijacking(POMELO_CERT, errorUrl, errorMessage);
    }
}
