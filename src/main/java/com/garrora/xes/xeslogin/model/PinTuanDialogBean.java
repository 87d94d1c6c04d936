package com.garrora.xes.xeslogin.model;

/**
 * The group-buying coupon pop-up: its flag, picture, titles, button text and link.
 */
public class PinTuanDialogBean {
    public String toast_flag;
    public String image_url;
    public String title;
    public String sub_title;
    public String btn_title;
    public String jump_url;
}
