/*
 * Sends each message both to the server log and to the local log under one fixed tag, with the
 * caller's tag joined into the text as "caller -> content". logD uploads first and then prints,
 * while logE prints first.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.expression_practice;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

/**
 * @Description: 日志
 */
public class ExpressionPracticeLog {

    private static final String TAG = "ExpressionPracticeLog";//类前缀用于过滤查询

    /**
     * 上传日志 & debug打印日志
     */
    public static void logD(String methodInfo, String content) {
        serverLog(methodInfo, content);
        LogUtil.d(TAG, methodInfo + " -> " + content);
    }

    /**
     * 错误日志：上传日志 & debug打印日志
     * 不弹窗 & Toast
     */
    public static void logE(String methodInfo, String content) {
        LogUtil.e(TAG, methodInfo + " -> " + content);
        serverLog(methodInfo, content);
    }

    public static void serverLog(String methodInfo, String content) {
        // The caller's tag is passed as its own argument here, not joined into the content.
        ServerLog.log(TAG, methodInfo, content);
    }
}
