/*
 * Serializable splash ad record; as an IGlideModel it hands out imageUrl as its download URL, next
 * to an id, button text, duration, local file and material URL.
 */
package com.elbevio.jazhanghui.activity.mvp.start.model;

import com.elbevio.jazhanghui.activity.common.IGlideModel;

import java.io.File;
import java.io.Serializable;

public class SplashAd implements IGlideModel, Serializable {

    public String imageUrl;//运营位图片URL
    public String id;//记录ID
    public String btnText;
    public int time;//广告时长
    public File file;
    public String material_url;

    @Override
    public String getDownloadUrl() {
        return imageUrl;
    }

}
