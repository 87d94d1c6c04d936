package com.tormetra.lele.interact.interact.previewworksrank.model;

/** One work a student handed in for a question: its picture, its recording (and how long it plays) and its text. */
public class WorkAnswerData {
    private int queId;
    private String textContent;
    private String imageUrl;
    private String audioUrl;
    /** Play time in milliseconds; null when the work has no recording length. */
    private Long duration;

    public int getQueId() {
        return queId;
    }

    public void setQueId(int queId) {
        this.queId = queId;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }
}
