package com.tormetra.lele.playback.timeline.service;

/**
 * Lists the supported timeline interaction types, each pairing a type key with a display name.
 * isSupportInteract compares a key against every constant's type by exact, case-sensitive equals.
 */
public enum TimeLineInteractType {
    GAME_DEMO("gameDemo", "游戏演示");

    private String type;
    private String name;

    TimeLineInteractType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * A null key returns false, because String.equals(null) is false.
     */
    public static boolean isSupportInteract(String type) {
        TimeLineInteractType[] values = TimeLineInteractType.values();
        for (TimeLineInteractType t : values) {
            if (t.type.equals(type)) {
                return true;
            }
        }
        return false;
    }
}
