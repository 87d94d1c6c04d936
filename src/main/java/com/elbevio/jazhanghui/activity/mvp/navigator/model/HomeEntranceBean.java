/*
 * Serializable home entrance entry with public fields. getMoreEntranceBean builds a fixed entry:
 * name and icon_key both come from the same string resource, name_img is empty, and href is a
 * constant scheme string.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import android.content.Context;

import com.elbevio.jazhanghui.activity.R;

import java.io.Serializable;

public class HomeEntranceBean implements Serializable {
    public String name;
    public String icon_key;
    public String name_img;
    public String href;

    public static HomeEntranceBean getMoreEntranceBean(Context context) {
        HomeEntranceBean bean = new HomeEntranceBean();
        bean.name = context.getString(R.string.select_item_4);
        bean.icon_key = context.getString(R.string.select_item_4);
        bean.name_img = "";
        bean.href = "talxessaas://";
        return bean;
    }
}
