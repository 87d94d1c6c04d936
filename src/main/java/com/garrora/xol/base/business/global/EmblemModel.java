package com.garrora.xol.base.business.global;

/**
 * gray starts false, level 0, and emblemUrl and type null. toString prints null strings as 'null'
 * in quotes.
 */
public class EmblemModel {
    private boolean gray;
    private int level;
    private String emblemUrl;
    private String type;

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "EmblemModel{" +
                "gray=" + gray +
                ", level=" + level +
                ", emblemUrl='" + emblemUrl + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
