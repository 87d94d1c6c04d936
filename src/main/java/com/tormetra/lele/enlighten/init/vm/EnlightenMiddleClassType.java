/*
 * Links each practiceType string from the launch parameters to a practice kind and its Chinese
 * display name; the view model compares practiceType against these strings to choose its loading
 * path.
 */
package com.tormetra.lele.enlighten.init.vm;

public enum EnlightenMiddleClassType {

    EXPRESSION_PRACTICE("expressionPractice","表达练"),
    GRADED_PRACTICE("gradedPractice","分级练"),
    STAGE_CHALLENGE("stageChallenge","阶段闯关"),
    ALL_PRACTICE_QUESTIONS("allPracticeQuestions","所有练习题"),
    ;
    private String classType;
    private String className;

    public String getClassType() {
        return classType;
    }

    public String getClassName() {
        return className;
    }

    EnlightenMiddleClassType(String exerciseType, String exerciseName) {
        this.classType = exerciseType;
        this.className = exerciseName;
    }

    /**
     * Linear exact-match scan; null or an unknown string returns null.
     */
    public static EnlightenMiddleClassType getEnlightenType(String type) {
        for (EnlightenMiddleClassType type1 : EnlightenMiddleClassType.values()){
            if (type1.classType.equals(type)){
                return type1;
            }
        }
        return null;
    }
}
