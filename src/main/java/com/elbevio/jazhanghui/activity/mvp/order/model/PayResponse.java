package com.elbevio.jazhanghui.activity.mvp.order.model;

/**
 * Numeric result code with a message and url; code meanings are not defined here.
 */
public class PayResponse  {
    public int code;
    public String msg;
    public String url;
}
