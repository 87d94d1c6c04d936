/*
 * Lists the after-class exercise kinds. Each pairs a type key, used for lookup, with a second name
 * string.
 */
package com.garrora.saas.base.bean;

public enum ClassAfterGameType {

    SMALL_TEACHER("smallTeacher","lele-afterclass-little-instructor"),
    QUESTIONS("questions","lele-afterclass-topics"),
    VIDEO("video","video"),
    SELF_EXPLORATION("selfExploration","lele-afterclass-self-explore"),
    CLIMB_CHALLENGE("climbChallenge","ld-mountain-climb"),
    EXPRESSION_PRACTICE("expressionPractice","expression_parctice"),
    ;

    private String exerciseType;
    private String exerciseName;

    public String getExerciseType() {
        return exerciseType;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    ClassAfterGameType(String type, String name) {
        exerciseType = type;
        exerciseName = name;
    }

    /**
     * Scans the values in declaration order and returns the first whose type key matches exactly,
     * so "video" gives VIDEO. A null, differently cased or unknown key returns null, which callers
     * must check.
     */
    public static ClassAfterGameType getClimbGameType(String type) {

        for (ClassAfterGameType climbGameType : ClassAfterGameType.values()) {
            if (climbGameType.getExerciseType().equals(type)) {

                return climbGameType;
            }
        }
        return null;
    }
}
