/*
 * Holds the trace fields of one network request, filled in by whoever records the request and
 * turned into text by toString.
 */
package com.garrora.xol.base.business.http;

import java.util.Map;

/**
 * 全链路之网络请求事件日志: the record of one network request that the full-link log and
 * ApiResponseTrack report.
 */
public class AllTrackNetLog {

    /**
     * Every field is public and mutable with no value beyond Java's defaults. req_time is a long,
     * and header and req_body can be null, which toString prints as "null".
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

        /**
         * Prints every field except url_ip; the two maps are written through their own toString
         * inside quotes.
         */
        @Override
        public String toString() {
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
