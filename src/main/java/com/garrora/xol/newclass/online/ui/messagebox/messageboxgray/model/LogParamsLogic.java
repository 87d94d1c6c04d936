/*
 * Builds small string maps of log parameters for message box notifications, one keyed "message"
 * and one keyed "before_input" and "after_input". A null argument is stored as an empty string, so
 * every key is always present in the returned map.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model;

import android.util.ArrayMap;

import java.util.Map;

/**
 * 处理消息盒子通知日志打印逻辑
 */
public class LogParamsLogic {

    public static Map<String, String> getLogParams(String message) {
        Map<String, String> params = new ArrayMap<>();
        if (message == null) {
            message = "";
        }
        params.put("message", message);
        return params;
    }

    public static Map<String, String> getLogParams(String beforeInput, String afterInput) {
        Map<String, String> params = new ArrayMap<>();
        if (beforeInput == null) {
            beforeInput = "";
        }
        if (afterInput == null) {
            afterInput = "";
        }
        params.put("before_input", beforeInput);
        params.put("after_input", afterInput);
        return params;
    }
}
