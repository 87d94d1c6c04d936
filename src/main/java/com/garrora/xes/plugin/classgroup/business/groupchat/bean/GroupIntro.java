/*
 * Group introduction data: an id, a single-chat value, an access flag, title, content, the text
 * and action for a single button, an activity URL and an image URL. All of it sits behind getters
 * and setters named after the snake_case fields.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import java.io.Serializable;

public class GroupIntro implements Serializable {

    /**
     * The accessor names mirror the snake_case field names exactly, so gs_id is reached through
     * getGs_id and setGs_id.
     */
    private String gs_id;

    private String single_chat;
    /**
     * 是否拥有其主讲老师的信息接收权限（0无 1有）
     */
    private int has_access;

    private String title;

    private String content;

    private String single_btn_content;

    private String single_btn_content_action;

    /**
     * act_url and image_url are stored as given. No URL parsing or validation happens in this
     * class.
     */
    private String act_url;

    private String image_url;

    public String getGs_id() {
        return gs_id;
    }

    public void setGs_id(String gs_id) {
        this.gs_id = gs_id;
    }

    public String getSingle_chat() {
        return single_chat;
    }

    public void setSingle_chat(String single_chat) {
        this.single_chat = single_chat;
    }

    /**
     * Returns 0 until set, which is the no-access value described on the field.
     */
    public int getHas_access() {
        return has_access;
    }

    public void setHas_access(int has_access) {
        this.has_access = has_access;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSingle_btn_content() {
        return single_btn_content;
    }

    public void setSingle_btn_content(String single_btn_content) {
        this.single_btn_content = single_btn_content;
    }

    public String getSingle_btn_content_action() {
        return single_btn_content_action;
    }

    public void setSingle_btn_content_action(String single_btn_content_action) {
        this.single_btn_content_action = single_btn_content_action;
    }

    public String getAct_url() {
        return act_url;
    }

    public void setAct_url(String act_url) {
        this.act_url = act_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
