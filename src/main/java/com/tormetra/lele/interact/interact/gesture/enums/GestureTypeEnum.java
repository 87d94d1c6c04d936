/*
 * Names the three gesture interaction kinds: one gesture, several gestures in order, and several
 * in any order. Each kind has a code string and a description, and getType maps a code back to its
 * constant.
 */
package com.tormetra.lele.interact.interact.gesture.enums;

/**
 * @description: 手势互动类型
 */
public enum GestureTypeEnum {

    /**
     * 单手势
     */
    SINGLEGESTURE("singleGesture", "单手势互动"),
    /**
     * 多手势有序
     */
    MULTIGESTUREORDER("multiGestureOrder", "多手势有序"),
    /**
     * 多手势无序
     */
    MULTIGESTUREDISORDER("multiGestureDisorder", "多手势无序"),
    ;

    private final String code;
    private final String description;

    GestureTypeEnum(String code, String desc) {
        this.code = code;
        this.description = desc;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Scans the constants in order and returns the one whose code equals the argument. Returns
     * null for an unknown or null code.
     */
    public static GestureTypeEnum getType(String code) {
        for (GestureTypeEnum typeEnum : GestureTypeEnum.values()) {
            if (typeEnum.getCode().equals(code)) {
                return typeEnum;
            }
        }
        return null;
    }
}
