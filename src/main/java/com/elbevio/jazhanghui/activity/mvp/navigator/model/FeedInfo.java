/*
 * Holds a headline article as the article screen opens it: the id, trace id, title and cover
 * picture are private behind accessors (the trace id has only a getter), while the content page
 * url and the picture's width and height are public fields.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * A headline article as the article screen opens it.
 */
public class FeedInfo implements Serializable {
    private String article_id;
    private String trace_id;
    private String title;
    private String cover_photo_url;
    public String content_url;
    public int pic_width;
    public int pic_height;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_photo_url() {
        return cover_photo_url;
    }

    public void setCover_photo_url(String cover_photo_url) {
        this.cover_photo_url = cover_photo_url;
    }
}
