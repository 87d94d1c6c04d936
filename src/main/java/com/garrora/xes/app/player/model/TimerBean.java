package com.garrora.xes.app.player.model;

/** One choice of the stop-playing timer: its label (minutes, or a word for off) and whether it is chosen. */
public class TimerBean {
    private String title;
    private boolean isflag;

    public TimerBean(String title) {
        this.title = title;
    }

    /** The text the choice shows (its title). */
    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsflag() {
        return isflag;
    }

    public void setIsflag(boolean isflag) {
        this.isflag = isflag;
    }
}
