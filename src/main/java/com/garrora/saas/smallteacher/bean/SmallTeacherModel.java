/*
 * Bundles a question detail, a small-teacher comment and a target type behind private fields with
 * plain getters and setters, the same three parts that SmallTeacherAnswerTargetModel exposes as
 * public fields.
 */
package com.garrora.saas.smallteacher.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the JVM derives one from the class
 * structure, and adding or removing fields changes it.
 */
public class SmallTeacherModel implements Serializable {


    private SmallTeacherQuestionDetailModel smallTeacherQuestionDetailModel;
    private SmallTeacherDetailModel smallTeacherDetailModel;
    private SmallTeacherTargetType smallTeacherTargetType;

    public SmallTeacherQuestionDetailModel getSmallTeacherQuestionDetailModel() {
        return smallTeacherQuestionDetailModel;
    }

    public void setSmallTeacherQuestionDetailModel(SmallTeacherQuestionDetailModel smallTeacherQuestionDetailModel) {
        this.smallTeacherQuestionDetailModel = smallTeacherQuestionDetailModel;
    }

    public SmallTeacherDetailModel getSmallTeacherDetailModel() {
        return smallTeacherDetailModel;
    }

    public void setSmallTeacherDetailModel(SmallTeacherDetailModel smallTeacherDetailModel) {
        this.smallTeacherDetailModel = smallTeacherDetailModel;
    }

    public SmallTeacherTargetType getSmallTeacherTargetType() {
        return smallTeacherTargetType;
    }

    public void setSmallTeacherTargetType(SmallTeacherTargetType smallTeacherTargetType) {
        this.smallTeacherTargetType = smallTeacherTargetType;
    }
}
