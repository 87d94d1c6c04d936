package com.garrora.xol.newclass.interact.photowall.subview.model;

/**
 * One card of the photo wall's answer stack: a student's answer picture with the student's name
 * and avatar, or (viewStyle BASE_VIEW) the filler card that stays last in the stack.
 */
public class StudentAnswersBean {
    public String stuId;
    public String stuName;
    public String avatar;
    public String picUrl;
    public AnswerViewStyle viewStyle = AnswerViewStyle.ANSWER_VIEW;

    /** A student's answer card, or the filler card. */
    public enum AnswerViewStyle {
        ANSWER_VIEW,
        BASE_VIEW
    }
}
