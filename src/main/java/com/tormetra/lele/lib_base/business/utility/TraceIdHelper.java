/*
 * Pulls a trace_id value out of a string, or out of any object after Gson serialization, by plain
 * text search rather than JSON parsing, and builds new trace ids from a random UUID plus the
 * current time. The nested TraceBean classes and test() exercise the search on a flat object and
 * on one with the id nested two levels down.
 */
package com.tormetra.lele.lib_base.business.utility;

import com.google.gson.Gson;

import java.util.UUID;

public class TraceIdHelper {

    public static String findTraceId(Object bean) {
        if (bean != null) {
            String str = "";
            if (bean instanceof String) {
                //基本类型，最上层数据类就是字符串
                str = (String) bean;
            } else {
                //非基本类型，是对象，包括带 List 的字符串
                str = new Gson().toJson(bean);
            }
            // The searched pattern is 12 characters long, hence index + 12 as the start of the
            // value; {"trace_id":"bb1234","a":2} yields bb1234. The first occurrence anywhere in
            // the text wins, so a nested trace_id is found too, as for traceBean1 in test().
            int index = str.indexOf("\"trace_id\":\"");
            if (index != -1) {
                int end = str.indexOf("\"", index + 12);
                if (end != -1) {
                    return str.substring(index + 12, end);
                }
            }
        }
        // Null input, a missing key or a value with no closing quote all give the empty string,
        // the same result as an empty trace_id.
        return "";
    }

    public static void test() {
        TraceBean traceBean = new TraceBean("", 2, "3");
        TraceBean1 traceBean1 = new TraceBean1(new TraceBean3(2, "3", new TraceBean("bb1234", 2, "3")), 2, "3");
        System.out.println("TraceIdHelper--" + findTraceId(traceBean));
        System.out.println("TraceIdHelper--" + findTraceId(traceBean1));
    }

    public static String generateTraceId() {
        // A 36-character UUID string followed directly by the epoch milliseconds, with no
        // separator.
        return UUID.randomUUID().toString() + "" + System.currentTimeMillis();
    }

    // 测试类
    public static class TraceBean {
        private String trace_id;
        private int a;
        private String b;

        public TraceBean(String trace_id, int a, String b) {
            this.trace_id = trace_id;
            this.a = a;
            this.b = b;
        }
    }

    // 测试类
    public static class TraceBean1 {
        private TraceBean3 trace;
        private int a;
        private String b;

        public TraceBean1(TraceBean3 trace, int a, String b) {
            this.trace = trace;
            this.a = a;
            this.b = b;
        }
    }

    // 测试类
    public static class TraceBean3 {
        private int a;
        private String b;
        private TraceBean trace;

        public TraceBean3(int a, String b, TraceBean trace) {
            this.a = a;
            this.b = b;
            this.trace = trace;
        }
    }
}
