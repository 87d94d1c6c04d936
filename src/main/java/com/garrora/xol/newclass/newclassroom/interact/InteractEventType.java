/*
 * Maps the interaction type strings used by the socket protocol to enum constants, each with a
 * readable label. getInteractType converts an incoming string by linear search and falls back to
 * NO_SUPPORT. isFullInteractState groups the types that count as a full interaction state.
 */
package com.garrora.xol.newclass.newclassroom.interact;

/**
 * 互动类型，类型字符串与socket接口通信协议保持一致
 */
public enum InteractEventType {
    PHOTO_WALL("showTime", "拍照上墙"),
    VOICE_BARRAGE("shootYourBullet", "语音弹幕"),
    QUESTION_GAME("battle", "PK对战"),
    QUESTION_CHALLENGE("challenge", "多题闯关"),
    QUESTION_ONLINE_TEST("practiceOnlineTest", "外冲闯关"),
    QUESTION_EXAM("exam", "能力评估"),
    QUESTION_ONCE_CHOICE("multipleChoice", "选择题"),
    QUESTION_ONCE_VOICE("sayItLoudly", "语音题"),
    QUESTION_ONCE_BLANK("blankFilling", "填空题"),
    QUESTION_CHOICE("choose", "选一选"),
    RED_BAG("coinBank", "红包"),
    QUESTION_YOUR_ANSWER("typeYourAnswer", "填一填"),
    QUESTION_YES_NO("yesNo", "是否"),
    QUESTION_WARM_UP("quickReviewing", "学前热身"),
    COURSE_GAME("interactionGame", "动手探索"),
    ONLINE_PHONE("showYourOpinion", "连麦互动"),
    PROGRAMMING_GAME("programmingGame", "编程互动"),
    SUBJECTIVE("subjective", "主观题"),
    ATTENDANCEPRAISE("attendancePraise", "出勤表扬"),
    HOMEWORKPRAISE("homeWorkPraise", "作业表扬"),
    RESTCLASS("restClass", "休息时间"),
    EPOINTCARD("ePointCard", "电子积分卡"),
    COMPETITIVEANSWER("competitiveAnswer", "抢答"),
    EXCITATION_SYNC("excitationSync", "激励变化同步"),

    /**
     * Returned for any unrecognised type string.
     */
    NO_SUPPORT("no_support", "不支持互动"),

    CLASS_PHOTO("takePhoto", "班级合影"),
    TITLE_PRAISE("titlePraise", "称号榜单"),
    NOTE_SEAL("noteSeal", "小印章"),
    QUESTION_ONLINE_EXAM("onlineExam", "在线考试"),
    COMPLETEPRAISE("completePraise", "完课表扬");

    private String type;
    /**
     * This private field holds the label; the inherited name() still returns the constant
     * identifier, e.g. "RED_BAG", not "红包".
     */
    private String name;
    InteractEventType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * This is the protocol string that getInteractType matches against.
     */
    public String getType() {
        return type;
    }
    /**
     * The match is exact and case-sensitive: "battle" gives QUESTION_GAME, while "Battle", null or
     * an unknown string gives NO_SUPPORT. It never returns null.
     */
    public static InteractEventType getInteractType(String type) {
        for (InteractEventType interactEventType : InteractEventType.values()) {
            // Calling equals on the constant's own non-null type lets a null argument simply not
            // match instead of throwing.
            if (interactEventType.type.equals(type)) {
                return interactEventType;
            }
        }
        return NO_SUPPORT;
    }

    /**
     * Ten constants return true; all others, including null and NO_SUPPORT, return false.
     * QUESTION_ONCE_BLANK is included, but the other single-question types, such as choice and
     * voice, are not.
     */
    public static boolean isFullInteractState(InteractEventType interactEventType) {
        if (interactEventType == PHOTO_WALL
                || interactEventType == VOICE_BARRAGE
                || interactEventType == QUESTION_GAME
                || interactEventType == QUESTION_CHALLENGE
                || interactEventType == QUESTION_ONLINE_TEST
                || interactEventType == QUESTION_EXAM
                || interactEventType == QUESTION_ONCE_BLANK
                || interactEventType == COURSE_GAME
                || interactEventType==CLASS_PHOTO
                || interactEventType==QUESTION_WARM_UP) {
            return true;
        }
        return false;
    }


}
