package com.garrora.xes.xeslogin.model;

/**
 * The body of the WeChat login: the WeChat unionId, and force_login "1" to log in even when the
 * account is signed in on another device.
 */
public class WxLoginParam {
    public String unionId;
    public String force_login;
}
