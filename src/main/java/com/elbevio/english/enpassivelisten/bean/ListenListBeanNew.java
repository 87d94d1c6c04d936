package com.elbevio.english.enpassivelisten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A listening list as the list page loads it: id, type, title, cover, summary and its audios.
 */
public class ListenListBeanNew implements Serializable {
    private String listenlistId;
    private int type;
    private String title;
    private String cover;
    private String summary;
    private List<Audio> audioList;

    public String getListenlistId() {
        return listenlistId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSummary() {
        return summary;
    }

    public List<Audio> getAudioList() {
        return audioList;
    }
}
