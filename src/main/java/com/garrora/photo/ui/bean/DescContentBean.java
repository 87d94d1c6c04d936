package com.garrora.photo.ui.bean;

/**
 * The search result of one photo: its image id and the encrypted list of questions found (questionArr).
 */
public class DescContentBean {
    private String image_id;
    private String questionArr;

    public String getImage_id() {
        return image_id;
    }

    public String getQuestionArr() {
        return questionArr;
    }
}
