/*
 * Lists the two recording modes, each with a display label, and gives checks for which mode a
 * value is. VoiceRecordStatusView builds its layout from it.
 */
package com.tormetra.lele.interact.base.voice;

/**
 * 录音模式枚举
 */
public enum VoiceRecordMode {
    /**
     * 大声模式
     */
    LOUD_MODE("大声模式"),
    
    /**
     * 准确模式
     */
    ACCURATE_MODE("准确模式");
    
    private final String displayName;
    
    VoiceRecordMode(String displayName) {
        this.displayName = displayName;
    }
    
    /**
     * 判断是否为大声模式
     */
    public boolean isLoudMode() {
        return this == LOUD_MODE;
    }
    
    /**
     * 判断是否为准确模式
     */
    public boolean isAccurateMode() {
        return this == ACCURATE_MODE;
    }
}
