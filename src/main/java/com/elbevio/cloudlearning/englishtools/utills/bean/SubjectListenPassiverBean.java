package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;

/**
 * One radio channel of the list pages: its id, title and cover.
 */
public class SubjectListenPassiverBean implements Serializable {
    private String channelId;
    private String title;
    private String cover;

    public String getChannelId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
