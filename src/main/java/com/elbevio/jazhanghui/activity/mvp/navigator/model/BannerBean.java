package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import com.garrora.xes.app.share.bean.XesShareBean;

import java.io.Serializable;

/**
 * A banner of the home page: its picture, the page it opens and the text shared with it.
 */
public class BannerBean implements Serializable {
    public String banner_id;
    public String banner_new_image_url;
    public String material_url;
    public String material_description;

    /**
     * The banner as a share: its description, page and picture.
     */
    public XesShareBean convertToShareBean() {
        XesShareBean shareBean = new XesShareBean();
        shareBean.shareTitle = material_description;
        shareBean.shareURL = material_url;
        shareBean.shareImage = banner_new_image_url;
        return shareBean;
    }
}
