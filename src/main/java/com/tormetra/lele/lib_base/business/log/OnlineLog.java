/*
 * Sends records to the Aliyun log and mirrors them to logcat. The map-based logI and
 * logIByCurrentThread hand the map to AliyunLogManager, while the string logI builds an
 * AliyunLogModel itself. After that, each calls the varargs logI, which prints only when LogUtil
 * logging is enabled, tagged with the topic.
 */
package com.tormetra.lele.lib_base.business.log;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.Map;

public class OnlineLog {
    /**
     * 用于阿里云日志上报
     * @param topic
     * @param subTopic
     * @param description 简单描述，key
     * @param content 由于阿里云的value的类型未json类型，故需为json字符串集合
     */
    public static void logI(String topic, String subTopic, String description, Map<String, String> content) {
        AliyunLogManager.logI(topic, subTopic, description, content);
        // With five arguments this resolves to the varargs logI, so topic "pay", subTopic "order"
        // and description "ok" print under tag "pay" as "order->ok{k=v}".
        logI(topic, subTopic, "->", description,content);
    }

    /**
     * 用于阿里云日志上报
     * @param topic
     * @param subTopic
     * @param content 由于阿里云的value的类型未json类型，故需为json字符串
     */
    public static void logI(String topic, String subTopic, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = topic;
        model.subModule = subTopic;
        model.content = content;
        AliyunLogManager.log(model);
        // The String content does not match the Map overload, so this also goes to varargs logI
        // and prints "order->text" style output.
        logI(topic, subTopic, "->", content);
    }

    /**
     * 用于阿里云日志上报
     * @param topic
     * @param subTopic
     * @param description 简单描述，key
     * @param content 由于阿里云的value的类型未json类型，故需为json字符串集合
     */
    public static void logIByCurrentThread(String topic, String subTopic, String description, Map<String, String> content) {
        AliyunLogManager.logIByCurrentThread(topic, subTopic, description, content);
        logI(topic, subTopic, "->", description, content);
    }

    /**
     * The three varargs printers differ only in log level, and each does nothing unless logging is
     * enabled.
     */
    public static void logD(String moduleName, Object... content) {
        if(LogUtil.isOpenLog()) {
            LogUtil.d(moduleName, getContentStr(content));
        }
    }

    public static void logI(String moduleName, Object... content) {
        if(LogUtil.isOpenLog()) {
            LogUtil.i(moduleName, getContentStr(content));
        }
    }

    public static void logE(String moduleName, Object... content) {
        if(LogUtil.isOpenLog()) {
            LogUtil.e(moduleName, getContentStr(content));
        }
    }

    /**
     * Null array gives ""; null elements are skipped and the rest are concatenated without
     * separators.
     */
    public static String getContentStr(Object... content) {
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
}
