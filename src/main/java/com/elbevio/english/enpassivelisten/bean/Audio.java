package com.elbevio.english.enpassivelisten.bean;

import java.io.Serializable;

/**
 * One audio of a listening list as the radio server sends it: its id, title, length (ms), the address it plays
 * from (resourceUrl), the address of its original text (originUrl, the lyric file), and whether its row is the
 * one marked in the list.
 */
public class Audio implements Serializable {
    private String audioId;
    private String title;
    private long duration;
    private String resourceUrl;
    private String originUrl;
    private boolean selected;

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
