package com.garrora.xol.newclass.newclassroom.courseware.model;

/**
 * One video file handed to the download service for preloading.
 */
public class XDownLoadBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
