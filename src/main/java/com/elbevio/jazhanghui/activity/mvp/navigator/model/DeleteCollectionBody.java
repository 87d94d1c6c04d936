package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * The body that deletes the student's collected articles (the ids joined by commas).
 */
public class DeleteCollectionBody implements Serializable {
    private String article_id;
    private String area;
    private String stu_id;

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStu_id(String stu_id) {
        this.stu_id = stu_id;
    }
}
