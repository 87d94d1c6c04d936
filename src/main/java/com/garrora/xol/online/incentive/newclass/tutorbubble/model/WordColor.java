/*
 * A fixed set of bubble text colors: each constant parses its hex code with Color.parseColor once
 * when the enum loads, and getColor returns the packed ARGB int.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model;

import android.graphics.Color;

public enum WordColor {
    NORMAL("标准", Color.parseColor("#FFFFFF")),
    REMIND("提醒", Color.parseColor("#FFA800")),
    OUTSTANDING("突出", Color.parseColor("#FFD54B")),
    WARNING("警示", Color.parseColor("#F34C4C")),
    SUCCESS("成功", Color.parseColor("#41CF6F"));
    String name;
    int color;

    WordColor(String name, int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
