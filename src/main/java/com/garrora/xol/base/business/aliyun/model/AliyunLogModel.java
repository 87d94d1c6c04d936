/*
 * Plain record of one log entry with public fields: module names, content, several identifying
 * strings and extra key/values.
 */
package com.garrora.xol.base.business.aliyun.model;

public class AliyunLogModel {
    public String mainModule;
    public String subModule;
    public String content;
    public String actId;
    public String actType;
    public String actVersion;
    public String queId;
    /** Extra key/values, written as they are. */
    public java.util.Map map;
}
