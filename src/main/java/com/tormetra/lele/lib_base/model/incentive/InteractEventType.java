/*
 * Maps the interaction type strings received as data to enum entries, each with a display name and
 * an Ext block of behaviour flags. Ext starts with timeline support and a required answer on,
 * normal mode, and graffiti off. Entries override only the flags they list, inside an anonymous
 * subclass initializer. Each static lookup scans values() in order and compares the type strings
 * exactly. The type strings are all distinct, so the scan order never changes a result.
 */
package com.tormetra.lele.lib_base.model.incentive;

public enum InteractEventType {
    RED_BAG("coinBank", "红包"),
    QUESTION_YES_NO("yesNo", "是否"),
    /**
     * The double-brace initializer runs after Ext's field defaults, so only the flags assigned
     * here differ from the defaults.
     */
    NO_SUPPORT("no_support", "不支持互动", new Ext(){{
        supportTimeLine = false;
        needAnswer = false;
    }}),
    WORKS_WALL("workGame", "作品墙", new Ext(){{
        mode = InteractionMode.GAME;
        supportGraffiti = true;
    }}),
    PK_GAME("pkGame", "pk游戏", new Ext(){{
        mode = InteractionMode.GAME;
    }}),
    PRAISE_BOARD("praiseBoard", "表扬榜", new Ext() {{
        needAnswer = false;
    }}),
    NORMAL_GAME("normalGame", "普通游戏", new Ext(){{
        mode = InteractionMode.GAME;
    }}),
    STAR_RAINING_GAME("starRainingGame", "星豆雨", new Ext(){{
        mode = InteractionMode.GAME;
    }}),
    NOTE_SEAL("noteSeal", "小印章", new Ext(){{
        supportTimeLine = false;
    }}),
    MULTIPLE_CHOICE_ABC("multipleChoiceAbc", "ABC互动"),
    SCREEN_SHARE("screenShare", "屏幕共享", new Ext(){{
        needAnswer = false;
    }}),
    REST_CLASS("leleRestClass", "课间休息", new Ext(){{
        needAnswer = false;
    }}),
    PRE_CLASS_ASSESSMENT("preClassTestGame", "课前测", new Ext(){{
        mode = InteractionMode.GAME;
    }}),
    PRACTICE_PRAISE_BOARD("practicePraiseBoard", "练习榜单", new Ext(){{
        needAnswer = false;
    }}),
    TITLE_PRAISE("titlePraiseBoard", "称号榜单", new Ext(){{
        needAnswer = false;
    }}),
    CALCULATE_RANK_GAME("calculateRankGame", "计算排行榜游戏", new Ext(){{
        mode = InteractionMode.GAME;
    }}),
    CLASS_PHOTO("takePhoto", "班级合影"),
    VOICE_ANSWER_REVIEW("voiceAnswerReview", "语音互动"),
    HIGHLIGHT_MOMENT("giveLikePraiseBoard", "高光时刻", new Ext() {{
        needAnswer = false;
    }}),
    VOICE_ASSESSMENT("voiceAssessment", "语音测评互动"),
    PREVIEW_WORKS_RANK("previewWorksRank", "预习互动榜单"),
    GESTURE_IDENTIFICATION("gestureIdentification", "手势识别", new Ext() {
        {
            needAnswer = false;
        }
    });

    InteractEventType(String type, String name, Ext ext) {
        this.type = type;
        this.name = name;
        this.ext = ext;
    }

    /**
     * Gives the entry its own fresh Ext with every default flag.
     */
    InteractEventType(String type, String name) {
        this.type = type;
        this.name = name;
        this.ext = new Ext();
    }

    private String type;
    private String name;
    private final Ext ext;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns "game" or "normal", taken from the entry's InteractionMode.
     */
    public String getMode() {
        return ext.mode.interactionMode;
    }

    /**
     * Boxes the primitive flag, so the result is never null.
     */
    public Boolean isNeedAnswer() {
        return ext.needAnswer;
    }

    /**
     * An unknown string returns NO_SUPPORT, and so does null, since equals(null) is false. For
     * example, "pkGame" gives PK_GAME and "xyz" gives NO_SUPPORT.
     */
    public static InteractEventType getInteractType(String type) {
        InteractEventType[] types = InteractEventType.values();
        for (InteractEventType interactType : types) {
            if (interactType.type.equals(type)) {
                return interactType;
            }
        }
        return NO_SUPPORT;
    }

    /**
     * Returns true only when the type matches an entry whose supportTimeLine is set. For example,
     * "noteSeal" gives false, "coinBank" gives true, and an unknown string gives false.
     */
    public static boolean isSupportTimeLine(String type) {
        InteractEventType[] types = InteractEventType.values();
        for (InteractEventType interactType : types) {
            if (interactType.type.equals(type) && interactType.ext.supportTimeLine) {
                return true;
            }
        }
        return false;
    }

    /**
     * WORKS_WALL is the only entry with supportGraffiti set, so "workGame" is the only input that
     * returns true.
     */
    public static boolean isSupportGraffiti(String type) {
        InteractEventType[] types = InteractEventType.values();
        for (InteractEventType interactType : types) {
            if (interactType.type.equals(type) && interactType.ext.supportGraffiti) {
                return true;
            }
        }
        return false;
    }

    /**
     * NO_SUPPORT gives false. Any other entry matches its own type during the scan, so it gives
     * true. A null argument throws at the first getType call.
     */
    public static boolean isFilterTypeForRecovery(InteractEventType interactEventType) {
        if (NO_SUPPORT.getType().equals(interactEventType.getType())) {
            return false;
        }
        InteractEventType[] types = InteractEventType.values();
        for (InteractEventType interactType : types) {
            if (interactType.type.equals(interactEventType.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The string held here is the value getMode returns.
     */
    enum InteractionMode {
        GAME("game"),
        NORMAL("normal");
        private final String interactionMode;

        InteractionMode(String interactionMode) {
            this.interactionMode = interactionMode;
        }
    }

    static class Ext {
        boolean supportTimeLine = true;
        boolean needAnswer = true;
        InteractionMode mode = InteractionMode.NORMAL;
        boolean supportGraffiti = false;
    }
}
