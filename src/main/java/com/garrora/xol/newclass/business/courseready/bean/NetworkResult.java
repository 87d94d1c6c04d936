/*
 * Network check state. isPass just returns is_pass as set by the caller, and isChecking marks a
 * check in progress.
 */
package com.garrora.xol.newclass.business.courseready.bean;

/**
 * 课前准备页面中网络检测信息类
 */
public class NetworkResult {
    //是否通过检测
    public boolean is_pass;
    //下载速率
    public long downloadSpeedByte;
    //是否正在检测
    public boolean isChecking;

    private final long MB = 1024 * 1024;

    public NetworkResult() {
    }

    public boolean isPass() {
        return is_pass;
    }
}
