/*
 * Display texts and a jump link for an official account prompt, given to CouponUrlContact.View
 * with the teacher list.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

public class WechatOfficialAccountInfo {

    public String title;
    public String desc;
    public String buttonText;
    public String jumpUrl;

}
