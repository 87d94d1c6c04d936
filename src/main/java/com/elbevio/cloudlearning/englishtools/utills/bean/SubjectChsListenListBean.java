package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;

/**
 * One Chinese listening list: its id, cover, title and how many audios it holds.
 */
public class SubjectChsListenListBean implements Serializable {
    private String listenlistId;
    private String cover;
    private String title;
    private int audioNumber;

    public String getListenlistId() {
        return listenlistId;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public int getAudioNumber() {
        return audioNumber;
    }
}
