package com.garrora.xol.online.playback.common.view;

import android.graphics.Rect;

/**
 * One segment of the structured class seek bar: where it is drawn (view pixels), the kind of
 * section it stands for (picks its colour) and how much of it has been played (0 to 1).
 */
public class CustomRect {
    private final Rect rect;
    private final String type;
    private final float playedPercent;

    public CustomRect(Rect rect, String type, float playedPercent) {
        this.rect = rect;
        this.type = type;
        this.playedPercent = playedPercent;
    }

    public Rect getRect() {
        return rect;
    }

    public String getType() {
        return type;
    }

    public float getPlayedPercent() {
        return playedPercent;
    }
}
