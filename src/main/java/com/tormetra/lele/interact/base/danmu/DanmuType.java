package com.tormetra.lele.interact.base.danmu;

/**
 * Danmu types
 * TEXT: plain text
 * IMAGE_TEXT: image and text
 * AUDIO: voice
 * GESTURE: gesture icon
  */
public enum DanmuType {
    TEXT(0),
    IMAGE_TEXT(1),
    AUDIO(2),
    GESTURE(3)
    ;
    ;

    /**
     * Integer code matched by fromValue.
     */
    private int value;

    DanmuType(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    /**
     * Unknown codes fall back to TEXT, so fromValue(7) returns TEXT.
     */
    public static DanmuType fromValue(int value) {
        for (DanmuType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return TEXT;
    }
}
