/*
 * Public methods take a topic, a submodule and either text or a map. Each prints to logcat through
 * LogUtil, tagged with the submodule, when logging is enabled, then always sends an Aliyun record
 * whose mainModule is the topic and whose subModule is the submodule. Map overloads pass empty
 * text and string overloads pass a null map, so log wraps the text in a "content" entry. Every
 * record also carries a "thread" entry.
 */
package com.tormetra.lele.lib_base.business.log;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.HashMap;

/**
 * @Description: 乐乐项目日志系统
 */
public class LeleLog {

    /**
     * The map reaches the local log as its toString, e.g. "{k=v}".
     */
    public static void logD(String topic, String subModule, HashMap<String, String> content) {
        logD(subModule, content);
        log(topic, subModule, "", content);
    }

    public static void logD(String topic, String subModule, String content) {
        logD(subModule, content);
        log(topic, subModule, content, null);
    }

    public static void logI(String topic, String subModule, HashMap<String, String> content) {
        logI(subModule, content);
        log(topic, subModule, "", content);
    }

    public static void logI(String topic, String subModule, String content) {
        logI(subModule, content);
        log(topic, subModule, content, null);
    }

    public static void logE(String topic, String subModule, HashMap<String, String> content) {
        logE(subModule, content);
        log(topic, subModule, "", content);
    }

    public static void logE(String topic, String subModule, String content) {
        logE(subModule, content);
        log(topic, subModule, content, null);
    }

    /**
     * Varargs overload, so the map or string from the public methods arrives as a single element;
     * nothing is printed when logging is off.
     */
    private static void logD(String moduleName, Object... content) {
        if (LogUtil.isOpenLog()) {
            LogUtil.d(moduleName, getContentStr(content));
        }
    }

    private static void logI(String moduleName, Object... content) {
        if (LogUtil.isOpenLog()) {
            LogUtil.i(moduleName, getContentStr(content));
        }
    }

    private static void logE(String moduleName, Object... content) {
        if (LogUtil.isOpenLog()) {
            LogUtil.e(moduleName, getContentStr(content));
        }
    }

    /**
     * A null array gives "", null elements are skipped and the rest are joined without separators:
     * ("a", null, 3) gives "a3".
     */
    private static String getContentStr(Object... content) {
        if (content == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object str : content) {
            if (str != null) {
                builder.append(str.toString());
            }
        }
        return builder.toString();
    }

    private static void log(String logStore, String topic, String logContent, HashMap<String, String> content) {
        // Text case: a new map {content=text} is built so both overloads send the same shape.
        if (content == null) {
            content = new HashMap<>();
            content.put("content", logContent);
        }
        // Writes into the caller's own map, so a map passed in gains a "thread" key, replacing any
        // existing one.
        content.put("thread", Thread.currentThread().getName());
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = logStore;
        model.subModule = topic;
        // The record content is the map's toString, e.g. "{content=hi, thread=main}", with entry
        // order set by HashMap.
        model.content = getContentStr(content);
        AliyunLogManager.log(model);
    }
}
