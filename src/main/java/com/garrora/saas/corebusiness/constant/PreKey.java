/*
 * String keys for configuration lookups: two audit switch keys, one for pad and one for phone,
 * plus a local web-process key.
 */
package com.garrora.saas.corebusiness.constant;

public class PreKey {

    //    appstore审核开关
    public static final String CONFIG_APP_STORE_AUDIT_PAD = "aPadAuditSwitch";
    public static final String CONFIG_APP_STORE_AUDIT_PHONE = "androidAuditSwitch";
    public static final String LOCAL_CONFIG_WEB_PROCESS = "local_config_web_process";

}
