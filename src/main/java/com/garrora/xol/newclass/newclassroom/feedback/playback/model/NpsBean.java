package com.garrora.xol.newclass.newclassroom.feedback.playback.model;

/**
 * The NPS evaluation config FeedbackNetWorkLogic reads: the page of the after-class evaluation
 * questionnaire the feedback fragment opens.
 */
public class NpsBean {
    private String npsQuestionUrl;

    public String getNpsQuestionUrl() {
        return npsQuestionUrl;
    }

    public void setNpsQuestionUrl(String npsQuestionUrl) {
        this.npsQuestionUrl = npsQuestionUrl;
    }
}
