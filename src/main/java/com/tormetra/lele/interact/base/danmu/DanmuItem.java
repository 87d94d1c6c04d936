/*
 * Holds the data for one danmu card that DanmuContainer binds and plays: its type, the sender's
 * id, name and avatar, its text or audio URL, a gesture icon URL and an interaction type. isMy
 * compares the id with the logged-in student's id to pick the card's styling. The two content
 * constructors fill only the type, content, audio and sender fields, and the others are set
 * through setters.
 */
package com.tormetra.lele.interact.base.danmu;

import com.tormetra.lele.lib_base.business.global.AppGlobal;

/**
 * Danmu data, supporting several danmu types
 */
public class DanmuItem {
    /**
     * Null after the no-arg constructor. The container's bind then matches neither the gesture nor
     * the audio branch, and taps skip playback.
     */
    private DanmuType type;                 // danmu type
    /**
     * Used both by isMy and by the container to tell a tap on the playing card from a tap on
     * another card. It stays 0 unless setId is called.
     */
    private int id;                         // user id
    private String name;                     // display name
    private String avatar;                     // user avatar
    private String content;                 // text content
    private String audioUrl;                // audio playback url
    private int bgColor;                    // background color
    private int iconResId;                  // icon resource id
    /**
     * Loaded as the icon only for GESTURE cards.
     */
    private String iconUrl;
    private int textColor;                  // text color
    private float textSize;                 // text size
    private boolean isPlaying;              // voice playing state
    /**
     * In playback lessons, the container compares this with the voice-assessment type to decide
     * whether onlyNyCommitScroll applies.
     */
    private String interactType;                  // interaction type

    /**
     * Always builds an AUDIO item; the id stays 0.
     */
    public DanmuItem(String content,String audioUrl,String avatar,String name) {
        this.type = DanmuType.AUDIO;
        this.content = content;
        this.audioUrl = audioUrl;
        this.avatar = avatar;
        this.name = name;
    }
    public DanmuItem(DanmuType type, String content, String audioUrl, String avatar, String name) {
        this.type = type;
        this.content = content;
        this.audioUrl = audioUrl;
        this.avatar = avatar;
        this.name = name;
    }

    public DanmuItem() {
    }

    // Getters and Setters
    public String getContent() {
        return content;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public DanmuType getType() {
        return type;
    }

    public void setType(DanmuType type) {
        this.type = type;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }


    public String getInteractType() {
        return interactType;
    }

    public void setInteractType(String interactType) {
        this.interactType = interactType;
    }

    @Override
    public String toString() {
        return "DanmuItem{" +
                "type=" + type +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", content='" + content + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", bgColor=" + bgColor +
                ", iconResId=" + iconResId +
                ", iconUrl='" + iconUrl + '\'' +
                ", textColor=" + textColor +
                ", textSize=" + textSize +
                ", isPlaying=" + isPlaying +
                ", interactType='" + interactType + '\'' +
                '}';
    }

    /**
     * True when the id equals the current user's stuId, so an item without an id matches a user
     * whose stuId is 0.
     */
    public boolean isMy() {
        return getId() == AppGlobal.getInstance().getUserInfo().stuId;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
