/*
 * Maps emoji key codes "1" to "8" to a drawable, a sound resource and a Lottie asset folder for
 * the full-screen emote service. getType resolves an incoming key code to its entry.
 */
package com.tormetra.lele.lele_sdk.fullemotes.enums;

import com.tormetra.lele.lele_sdk.R;

public enum EmotesImageEnum {
    // 枚举值定义：格式为 枚举名(参数1, 参数2, ...)
    ONE("1", "点赞", R.drawable.lele_emotes_1, R.raw.lele_emotes_sound_1,"lele_emotes/1" ),
    TWO("2", "比心", R.drawable.lele_emotes_2, R.raw.lele_emotes_sound_2,"lele_emotes/2" ),
    THREE("3", "太厉害", R.drawable.lele_emotes_3, R.raw.lele_emotes_sound_3,"lele_emotes/3" ),
    FOUR("4", "么么哒", R.drawable.lele_emotes_4, R.raw.lele_emotes_sound_4,"lele_emotes/4" ),
    FIVE("5", "666", R.drawable.lele_emotes_5, R.raw.lele_emotes_sound_5,"lele_emotes/5" ),
    SIX("6", "嗨起来", R.drawable.lele_emotes_6, R.raw.lele_emotes_sound_6,"lele_emotes/6" ),
    SEVEN("7", "大宽小妙招", R.drawable.lele_emotes_7, R.raw.lele_emotes_sound_7,"lele_emotes/7" ),
    EIGHT("8", "尴尬", R.drawable.lele_emotes_8, R.raw.lele_emotes_sound_8,"lele_emotes/8" );

    private final String code;          // 枚举编码
    private final String description;   // 枚举描述
    private final int drawableResId;    // 枚举图片
    private final int soundResId;       // 枚举音效
    /**
     * A relative asset folder; the emote service expects an images subfolder and a data.json file
     * inside it.
     */
    private final String lottiePath;    // 枚举动画

    // 枚举构造方法：需与枚举值参数类型匹配
    EmotesImageEnum(String code, String description, int drawableResId, int soundResId,String lottiePath) {
        this.code = code;
        this.description = description;
        this.drawableResId = drawableResId;
        this.soundResId = soundResId;
        this.lottiePath = lottiePath;
    }

    // 获取枚举编码
    public String getCode() {
        return code;
    }

    // 获取枚举描述
    public String getDescription() {
        return description;
    }

    // 获取枚举图片
    public int getDrawableResId() {
        return drawableResId;
    }

    // 获取枚举音效
    public int getSoundResId() {
        return soundResId;
    }

    // 获取枚举动画
    public String getLottiePath() {
        return lottiePath;
    }

    /**
     * Scans values() in declaration order and calls equals on each stored code. A null or unknown
     * type therefore returns null rather than throwing, so callers must check the result, as
     * showEmotesView does.
     */
    public static EmotesImageEnum getType(String type) {
        for (EmotesImageEnum c : EmotesImageEnum.values()) {
            if (c.getCode().equals(type)) {
                return c;
            }
        }
        return null;
    }
}
