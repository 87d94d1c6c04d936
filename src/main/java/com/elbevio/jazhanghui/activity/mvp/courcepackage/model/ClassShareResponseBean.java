/*
 * Share result holding title, image and target address strings, all null until set.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

public class ClassShareResponseBean implements Serializable {

    public String title; //分享标题
    public String img_url; //分享图标
    public String target_addr; //分享链接地址
}
