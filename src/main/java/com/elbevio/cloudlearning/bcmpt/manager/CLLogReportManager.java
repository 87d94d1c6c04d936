/*
 * Collects key-value pairs through chained calls and sends them as one real-time log through
 * TalApm when report() is called. Each log() call returns a new Logger, so entries never carry
 * over from one report to another. A Logger can be reused, and report() sends whatever the map
 * holds at that moment.
 */
package com.elbevio.cloudlearning.bcmpt.manager;

import android.text.TextUtils;

import com.garrora.xes.xesapm.TalApm;

import java.util.HashMap;

public class CLLogReportManager {
    private CLLogReportManager() {

    }

    public static Logger log() {
        return new Logger();
    }

    public static class Logger {
        private final HashMap<String, Object> map;

        private Logger() {
            map = new HashMap<>();
        }

        public Logger addMainModule(String module) {
            // An empty or null module name falls back to a fixed default, so "mainModule" is
            // always set once this is called.
            if (TextUtils.isEmpty(module)) module = "云学习";
            map.put("mainModule", module);
            return this;
        }

        public Logger addSubModule(String module) {
            if (TextUtils.isEmpty(module)) module = "云学习";
            map.put("subModule", module);
            return this;
        }

        public Logger addContent(String content) {
            map.put("content", content);
            return this;
        }

        public Logger addObject(String key, Object value) {
            // Empty keys and null values are skipped. Other values are stored as their toString(),
            // so a Long timestamp becomes its decimal text.
            if (TextUtils.isEmpty(key) || value == null) return this;
            map.put(key, value.toString());
            return this;
        }

        public Logger addMap(HashMap<String, String> m) {
            if (m != null)
                map.putAll(m);
            return this;
        }

        public void report() {
            TalApm.reportRealTimeLog(map);
        }
    }
}
