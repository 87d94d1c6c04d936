/*
 * Static logging helpers. The logI overloads that take event and sub ids send an entry to
 * AliyunLogManager and then echo it locally. The varargs logD, logI and logE write only locally,
 * and only while LogUtil.isOpenLog() is true. A supplier builds the local text lazily by joining
 * the non-null parts.
 */
package com.garrora.xol.base.business.log;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.Map;

public class OnlineLog {
    public static void logI(String eventId, String subId,String code, Map<String, String> params) {
        AliyunLogManager.logI(eventId,subId,code, params);
        // Five arguments resolve to the varargs logI(String, Object...), so eventId becomes the
        // tag. For example, "pay", "start", "200" and {k=v} log "start->200{k=v}" under the tag
        // "pay".
        logI(eventId,subId,"->", code, params);
    }

    /**
     * 日志上传到阿里云
     * @param eventId 事件id
     * @param subId 子事件id
     * @param content 内容
     */
    public static void logI(String eventId, String subId, String content) {
            // Builds the model field by field rather than passing through the map-based
            // AliyunLogManager.logI.
            AliyunLogModel logModel = new AliyunLogModel();
            logModel.mainModule = eventId;
            logModel.subModule = subId;
            logModel.content = content;
            AliyunLogManager.log(logModel);
            // Also resolves to the varargs overload, logging subId + "->" + content under the tag
            // eventId.
            logI(eventId,subId,"->", content);
    }

     public static void logIByCurrentThread(String eventId,String subId,String code,Map<String, String> params) {
        // Behaves like the map-based logI, except that the remote write goes through
        // AliyunLogManager.logIByCurrentThread.
        AliyunLogManager.logIByCurrentThread(eventId,subId,code, params);
        logI(eventId,subId,"->", code,params);
    }



    /**
     * 测试方便跟踪流程，正式版本不影响性能
     * 可用作topic，也可用作method和topic混合打印，都是打印tag
     * @param content 通常是方法名和参数
     */
    public static void logD(String tag, Object... content) {
        if (LogUtil.isOpenLog()) {
            // The lambda defers getContentStr, so the arguments are joined only when LogUtil
            // invokes the supplier.
            LogUtil.d(tag, () -> getContentStr(content));
        }
    }

    /**
     * @param content 通常是方法名和参数
     */
    public static void logI(String method, Object... content) {
        if (LogUtil.isOpenLog()) {
            LogUtil.i(method, () -> getContentStr(content));
        }
    }

    /**
     * @param content 通常是方法名和参数
     */
    public static void logE(String method, Object... content) {
        if (LogUtil.isOpenLog()) {
            LogUtil.e(method, () -> getContentStr(content));
        }
    }

    public static String getContentStr(Object... content) {
        // A null array, as in logD(tag, (Object[]) null), yields "". Null elements are skipped, so
        // getContentStr("a", null, 3) returns "a3".
        if (null == content) {
            return "";

        } else {
            StringBuilder builder = new StringBuilder();
            for (Object o : content) {
                if (null != o) {
                    builder.append(o.toString());
                }
            }
            return builder.toString();
        }
    }

}
