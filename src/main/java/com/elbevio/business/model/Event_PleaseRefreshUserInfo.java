package com.elbevio.business.model;

/**
 * 类说明： 用户信息变动事件
 **/

public class Event_PleaseRefreshUserInfo {
}
