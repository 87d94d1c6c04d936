/*
 * Holds a name label for one user's graffiti: the user key, the label color and text, and a
 * position, each with a plain getter and setter.
 */
package com.garrora.online.graffiti.mode;

/**
 * 涂鸦者的名字标签：跟在该用户最后一笔的末点（x、y为画布宽高的比例）
 */
public class GraffitiLabelMode {
    //用户uid
    private String key;
    private int labelColor;
    private String labelContent;
    /**
     * The setters store values unchecked, so a coordinate outside 0 to 1 passes through unchanged.
     */
    private float x;
    private float y;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public String getLabelContent() {
        return labelContent;
    }

    public void setLabelContent(String labelContent) {
        this.labelContent = labelContent;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
