/*
 * Lists the gesture image types. Each type pairs a code string with a readable description, and
 * getType maps a code back to its constant.
 */
package com.tormetra.lele.interact.interact.gesture.enums;

/**
 * @description: 手势图片类型
 */
public enum GestureImageEnum {
    /**
     * 点赞
     */
    UPVOTE("upvote", "点赞👍"),
    /**
     * 加号
     */
    ADD("add", "加号"),
    /**
     * 减号
     */
    MINUS("minus", "减号"),
    /**
     * 点赞
     */
    RIGHT("giveLike", "点赞"),
    /**
     * 比心
     */
    HEART("heart", "比心"),
    /**
     * 1
     */
    ONE("one", "1"),
    /**
     * 点踩
     */
    DOWNVOTE("downvote", "点踩👎"),
    /**
     * 指向上
     */
    POINTUP("pointup", "指向上☝️"),
    /**
     * 握拳
     */
    FIST("fist", "握拳✊"),
    /**
     * 停止(五指张开)
     */
    STOP("stop", "停止(五指张开)👋"),
    /**
     * 摇滚姿势
     */
    ROCK("rock", "摇滚姿势🤟"),
    /**
     * ok手势
     */
    OK("ok", "ok手势"),
    /**
     * 比耶
     */
    YEAH("yeah", "比耶");
    private final String code;
    private final String description;

    GestureImageEnum(String code, String desc) {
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
     * Compares each constant's code with the argument in declaration order and returns the match.
     * Returns null for an unknown or null code, since equals on a non-null code is false for null.
     * All codes differ, so at most one constant matches. UPVOTE and RIGHT share a description but
     * not a code.
     */
    public static GestureImageEnum getType(String code) {
        for (GestureImageEnum typeEnum : GestureImageEnum.values()) {
            if (typeEnum.getCode().equals(code)) {
                return typeEnum;
            }
        }
        return null;
    }
}
