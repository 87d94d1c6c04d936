/*
 * Pulls a trace_id value out of a response body by searching its text, and builds new trace ids. A
 * String body is searched as it is, and any other object is first serialised with Gson. The nested
 * beans and test show that a key at any nesting depth is found.
 */
package com.garrora.xol.base.business.utility;

import com.google.gson.Gson;

import java.util.UUID;

public class TraceIdHelper {

    /**
     * Returns "" for a null body, a missing key, or a value with no closing quote. Only the first
     * occurrence counts. The key must be followed directly by the colon and quote, as in Gson's
     * compact output.
     */
    public static String findTraceId(Object body) {
        if (body == null) {
            return "";
        }
        String souce = body instanceof String ? String.class.cast(body) : new Gson().toJson(body);
        int begin = souce.indexOf("\"trace_id\":\"");
        if (begin == -1) return "";
        // 12 is the length of the searched prefix: quote, trace_id, quote, colon, quote.
        int traceBegin = begin + 12;
        int traceEnd = souce.indexOf("\"", traceBegin);
        if (traceEnd == -1) {
            return "";
        }
        return souce.substring(traceBegin, traceEnd);
    }

    /**
     * A random UUID followed directly by the epoch-millisecond digits, with no separator.
     */
    public static String generateTraceId() {
        return UUID.randomUUID().toString() + System.currentTimeMillis();
    }


    /**
     * Prints an empty id for the first bean, whose trace_id is "". For the nested bean it prints
     * bb1234, found two levels deep.
     */
    public static void test() {
        TraceBean traceBean = new TraceBean("", 2, "3");
        TraceBean1 traceBean1 = new TraceBean1(new TraceBean3(2, "3", new TraceBean("bb1234", 2, "3")), 2, "3");
        System.out.println("TraceIdHelper--" + TraceIdHelper.findTraceId(traceBean));
        System.out.println("TraceIdHelper--" + TraceIdHelper.findTraceId(traceBean1));
    }

    /**
     * The field is named trace_id so that Gson's output contains the searched key.
     */
    public static class TraceBean {
        private String trace_id;
        private int code;
        private String message;

        public TraceBean(String traceId, int code, String message) {
            this.trace_id = traceId;
            this.code = code;
            this.message = message;
        }
    }

    public static class TraceBean1 {
        private TraceBean3 trace;
        private int code;
        private String message;

        public TraceBean1(TraceBean3 trace1, int code, String message) {
            this.trace = trace1;
            this.code = code;
            this.message = message;
        }
    }

    public static class TraceBean3 {
        private int code;
        private String message;
        private TraceBean trace;

        public TraceBean3(int code, String message, TraceBean trace) {
            this.code = code;
            this.message = message;
            this.trace = trace;
        }
    }

}
