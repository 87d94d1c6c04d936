/*
 * Holds the body of a comment request, filled field by field through setters. It has no getters,
 * so the values leave the object only when it is serialized as a whole. Any field that is never
 * set stays null.
 */
package com.elbevio.jazhanghui.activity.mvp.web.model;

import java.io.Serializable;

/**
 * The body of a comment on an article ("RuCan": the request's parameters).
 */
public class CommentRuCan implements Serializable {
    /**
     * Renaming a field changes its serialized form.
     */
    private String article_id;
    private String area;
    private String avator;
    private String comment;
    private String content_url;
    private String name;
    private String stu_id;
    private String title;

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStu_id(String stu_id) {
        this.stu_id = stu_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
