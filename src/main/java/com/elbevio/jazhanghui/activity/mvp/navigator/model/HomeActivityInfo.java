/*
 * Serializable plain data holder for one home-page activity item, with public fields and no
 * behaviour.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

public class HomeActivityInfo implements Serializable {

    //物料链接
    public String material_url;

    //物料描述
    public String introduce;

    public String image_url;

    public String button_text;

    public int type;

    public int material_type;

    public String id;

    public String title;

    /*间隔时间*/
    public int time;
}
