/*
 * Serializable record of one activity inside a column, with plain getters and setters. It also
 * implements IShareConverter: convertToShareBean copies four of its fields onto a new
 * XesShareBean. title becomes shareTitle, material_url becomes shareURL, material_description
 * becomes shareContent, and image_url becomes shareImage.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import com.garrora.xes.app.share.bean.XesShareBean;
import com.elbevio.jazhanghui.activity.mvp.web.IShareConverter;

import java.io.Serializable;

public class ColumnActivityEntity implements Serializable,IShareConverter {

    private int activity_id;

    private int index;

    private String title;

    //物料id
    private int material_id;

    //物料链接
    private String material_url;

    //物料描述
    private String material_description;

    private String image_url;

    /**
     * Defaults to -1 rather than Java's 0, so an entity whose type was never set holds -1.
     */
    private int activity_type = -1;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMaterial_url() {
        return material_url;
    }

    public void setMaterial_url(String material_url) {
        this.material_url = material_url;
    }

    public String getMaterial_description() {
        return material_description;
    }

    public void setMaterial_description(String material_description) {
        this.material_description = material_description;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }


    /**
     * activity_id, index, material_id and activity_type are not carried over. A fresh bean is
     * built on every call, so editing the returned bean leaves this entity's fields unchanged.
     */
    @Override
    public XesShareBean convertToShareBean() {
        XesShareBean shareBean = new XesShareBean();
        shareBean.shareTitle = this.title;
        shareBean.shareURL = this.material_url;
        shareBean.shareContent = this.material_description;
        shareBean.shareImage = this.image_url;
        return shareBean;
    }
}
