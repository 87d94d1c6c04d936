package com.elbevio.jazhanghui.activity.mvp.message.model;

/**
 * A joined team's ext (JSON): businessType tells which business made the team ("alipayUrlParam" opens its chat
 * directly).
 */
public class Extension {
    public String businessType;
}
