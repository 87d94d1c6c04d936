/*
 * Groups a question detail, its small-teacher comment and a target type in public fields.
 */
package com.garrora.saas.smallteacher.bean;

/**
 * 封装答案和评论以及题干
 */
public class SmallTeacherAnswerTargetModel {
    public SmallTeacherQuestionDetailModel questionDetailModel;
    public SmallTeacherDetailModel detailModel;

    public SmallTeacherTargetType type;
}
