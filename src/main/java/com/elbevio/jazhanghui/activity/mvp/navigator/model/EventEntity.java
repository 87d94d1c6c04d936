/*
 * Serializable event record with getters and setters. getAuthEntranceBean turns it into a
 * MoreEntranceBean. When material_url is non-empty, its query parameters fill business_id,
 * oauth_appid and appstore_url. title and image_url are copied either way, and the implict flag
 * and oauth_type are both set to 1.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import android.net.Uri;
import android.text.TextUtils;

import com.garrora.saas.corebusiness.utils.SchemeUriConvert;

import java.io.Serializable;
import java.util.HashMap;

public class EventEntity implements Serializable {

    private int event_id;

    private String title;

    //物料类型
    private int material_type;

    //物料描述
    private String material_description;

    //物料URL
    private String material_url;

    //图片URL
    private String image_url;

    //新的图片URL
    private String image_new_url;

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaterial_type() {
        return material_type;
    }

    public void setMaterial_type(int material_type) {
        this.material_type = material_type;
    }

    public String getMaterial_description() {
        return material_description;
    }

    public void setMaterial_description(String material_description) {
        this.material_description = material_description;
    }

    public String getMaterial_url() {
        return material_url;
    }

    public void setMaterial_url(String material_url) {
        this.material_url = material_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_new_url() {
        return image_new_url;
    }

    public void setImage_new_url(String image_new_url) {
        this.image_new_url = image_new_url;
    }

    public MoreEntranceBean getAuthEntranceBean(){
        MoreEntranceBean bean = new MoreEntranceBean();
        if(!TextUtils.isEmpty(material_url)){
            // Only the query part of the URL after '?' is parsed. A key missing from the returned
            // map gives null to its setter through HashMap.get.
            HashMap<String,String> params = SchemeUriConvert.getParam(Uri.parse(material_url).getQuery());
            bean.setBusiness_id(params.get("business_id"));
            bean.setOauth_appid(params.get("oauth_appid"));
            bean.setAppstore_url(params.get("appstore_url"));
        }


        // These run whether or not a URL was present, so an event with an empty material_url still
        // yields a bean carrying its title and image.
        bean.setBusiness(title);
        bean.setBusiness_img(image_url);
        bean.setImplict(1);
        bean.oauth_type = 1;

        return bean;
    }
}
