/*
 * Wraps a request record as a "client_req" event and sends it through the full-link logger with
 * fixed business and first-level types. NetApi is the mutable record that AllTrackInterceptor
 * fills field by field.
 */
package com.tormetra.lele.lib_base.business.http;

import com.tormetra.lele.lib_base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 全链路之网络请求事件日志
 */
public class AllTrackNetLog {

    private static final String FIRST_TAG = "1";
    private static final String SECOND_EVENT = "2"; //网络请求
    private static final String TAG = "AllTrackNetLog";

    /**
     * All events from this class share the same business and first-level type; only the
     * second-level type comes from the caller.
     */
    private static void baseNet(String secondType, Object data) {
        FullLinkLogManager.logger()
                .setBusinessType(6)
                .setFirstLogType(FIRST_TAG)
                .setSecondLogType(secondType)
                .setContent(data)
                .log();
    }

    /**
     * The NetApi object itself, not its text, goes in as event_content; any failure is printed
     * rather than thrown.
     */
    public static void allTrackNetEvent(NetApi logContent) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("event_name", "client_req");
            map.put("event_content", logContent);
            baseNet(SECOND_EVENT, map);
            LogUtil.d(TAG, "logContent=" + logContent.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * req_time is in milliseconds, status is "1" or "2" and code is the HTTP status as text.
     * header and req_body stay null when there were no headers or the request was a GET.
     */
    public static class NetApi {
        public String url;
        public String status;
        public String code;
        public String req_method;
        public long req_time;
        public String error_msg;
        public String url_ip;
        public Map<String, String> header;
        public Map<String, String> req_body;

        @Override
        public String toString() {
            // url_ip is not included in this text form.
            return "NetApi{" +
                    "url='" + url + '\'' +
                    ", status='" + status + '\'' +
                    ", code='" + code + '\'' +
                    ", req_method='" + req_method + '\'' +
                    ", req_time=" + req_time +
                    ", error_msg='" + error_msg + '\'' +
                    ", header='" + header + '\'' +
                    ", req_body='" + req_body + '\'' +
                    '}';
        }
    }
}
