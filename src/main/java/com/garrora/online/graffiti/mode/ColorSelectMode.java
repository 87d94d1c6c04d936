/*
 * Holds one color value and whether it is selected, both plain mutable fields with a getter and a
 * setter each.
 */
package com.garrora.online.graffiti.mode;

/**
 * 涂鸦工具栏的一个颜色项
 */
public class ColorSelectMode {
    private int color;
    //是否选中
    private boolean select;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
