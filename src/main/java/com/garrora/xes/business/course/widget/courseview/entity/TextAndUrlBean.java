package com.garrora.xes.business.course.widget.courseview.entity;

/**
 * A line of text and the page it opens (the course list's "go to the test" header: the diagnosis text and its link).
 */
public class TextAndUrlBean {
    private String text;
    private String jumpUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
