package com.garrora.saas.smallteacher.bean;

/**
 * The user-guide record the server keeps for the small-teacher screen: guideValue is the step the learner reached
 * ("done" once the guide is finished), as the screen reports it under the same key.
 */
public class SmallTeacherGuildBean {

    private String guideValue;

    public String getGuideValue() {
        return guideValue;
    }
}
