/*
 * Lists the states a student's answer can have, each pairing a code string with a display
 * description, and turns an incoming code back into a state through fromCode.
 */
package com.tormetra.lele.enlighten.base.enums;

/**
 * 学生答案状态枚举
 */
public enum StudentAnswerStateEnum {

    INREVIEW("INREVIEW", "审核中"),
    NOPASS("NOPASS", "审核失败"),
    ANSWER("ANSWER", "已作答"),
    COMMITTED("COMMITED", "已结算"),
    RIGHT("RIGHT", "答对"),
    WRONG("WRONG", "答错"),
    BLANK("BLANK", "未答"),
    HALFRIGHT("HALFRIGHT", "半对"),
    CORRECTED_RIGHT("CORRECTED_RIGHT", "已订正"),
    UNKNOWN("UNKNOWN", "未知状态");

    private final String code;
    private final String description;

    StudentAnswerStateEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Compares the code exactly and case-sensitively against every constant in declaration order.
     * A null or unmatched code returns UNKNOWN rather than null, so callers always get a constant.
     */
    public static StudentAnswerStateEnum fromCode(String code) {
        if (code == null) {
            return UNKNOWN;
        }

        for (StudentAnswerStateEnum sase : StudentAnswerStateEnum.values()) {
            if (sase.getCode().equals(code)) {
                return sase;
            }
        }

        return UNKNOWN;
    }
}
