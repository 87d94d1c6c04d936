package com.elbevio.cloudlearning.englishtools.utills.bean;

/**
 * One exercise-book question to fetch: the address of its question file and of its answer content.
 */
public class ExciseBookInfo {
    private String questionFileUrl;
    private String questionAnswerContent;

    public String getQuestionFileUrl() {
        return questionFileUrl;
    }

    public void setQuestionFileUrl(String questionFileUrl) {
        this.questionFileUrl = questionFileUrl;
    }

    public String getQuestionAnswerContent() {
        return questionAnswerContent;
    }

    public void setQuestionAnswerContent(String questionAnswerContent) {
        this.questionAnswerContent = questionAnswerContent;
    }
}
