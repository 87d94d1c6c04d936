/*
 * Maps each after-class exercise kind to the type string carried in the intent's questionType and
 * to a second name string; getClassAfterExerciseType looks a kind up by its type string.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.model;

/**
 * 课后练习类型
 */

public enum ClassAfterExerciseType {

    //小老师
    SMALL_TEACHER("smallTeacher", "lele-afterclass-little-instructor"),

    //答疑
    QUESTIONS("questions", "lele-afterclass-topics"),

    //视频
    VIDEO("video", "video"),

    //自主探究
    SELF_EXPLORATION("selfExploration", "lele-afterclass-self-explore"),

    //表达练习
    EXPRESSION_PRACTICE("expressionPractice", "expression_parctice");


    //课后练习页面的type
    private String exerciseType;

    //SDK调用的名称
    private String exerciseName;

    public String getExerciseType() {
        return exerciseType;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    ClassAfterExerciseType(String exerciseType, String exerciseName) {
        this.exerciseType = exerciseType;
        this.exerciseName = exerciseName;
    }


    /**
     * Linear, case-sensitive scan; returns null for null, empty or unknown input, e.g. "video"
     * gives VIDEO but "Video" gives null.
     */
    public static ClassAfterExerciseType getClassAfterExerciseType(String type) {
        for (ClassAfterExerciseType exerciseType : ClassAfterExerciseType.values()) {
            if (exerciseType.getExerciseType().equals(type)) {
                return exerciseType;
            }
        }
        return null;
    }
}
