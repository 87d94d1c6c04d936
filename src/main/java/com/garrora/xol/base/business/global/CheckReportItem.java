package com.garrora.xol.base.business.global;

/**
 * All five fields start as empty strings, never null unless assigned.
 */
public class CheckReportItem {

    // 检测项目
    public String checkName = "";

    //检测内容
    public String checkItem = "";

    /**
     * 检测状态
     */
    public String status = "";

    //异常情况
    public String abnormal = "";

    //额外信息
    public String ext = "";
}
