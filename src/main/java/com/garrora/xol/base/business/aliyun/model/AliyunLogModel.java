package com.garrora.xol.base.business.aliyun.model;

/**
 * Plain public fields with no defaults. Any field left unset stays null.
 */
public class AliyunLogModel {
    public String mainModule;
    public String subModule;
    public String content;
}
