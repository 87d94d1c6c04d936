/*
 * Holds the body of a request that collects an article, filled field by field through setters. It
 * has no getters, so its values leave only when the object is serialized, and any field left unset
 * stays null.
 */
package com.elbevio.jazhanghui.activity.mvp.web.model;

import java.io.Serializable;

/**
 * The body that collects an article for the student.
 */
public class UpLoadRuCan implements Serializable {
    private String article_id;
    private String stu_id;
    private String area;
    private String title;
    private String content_url;
    private String cover_photo_url;
    /**
     * The big-picture flag and both sizes are strings, so callers must pass them already turned
     * into text.
     */
    private String is_big_pic;
    private String pic_width;
    private String pic_height;

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setStu_id(String stu_id) {
        this.stu_id = stu_id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public void setCover_photo_url(String cover_photo_url) {
        this.cover_photo_url = cover_photo_url;
    }

    public void setIs_big_pic(String is_big_pic) {
        this.is_big_pic = is_big_pic;
    }

    public void setPic_width(String pic_width) {
        this.pic_width = pic_width;
    }

    public void setPic_height(String pic_height) {
        this.pic_height = pic_height;
    }
}
