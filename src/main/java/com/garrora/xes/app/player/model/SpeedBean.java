package com.garrora.xes.app.player.model;

/** A play-speed choice (e.g. 1.0, 1.25): its speed and whether it is the one in force. */
public class SpeedBean {
    private final float speed;
    private boolean isflag;

    public SpeedBean(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isIsflag() {
        return isflag;
    }

    public void setIsflag(boolean isflag) {
        this.isflag = isflag;
    }
}
