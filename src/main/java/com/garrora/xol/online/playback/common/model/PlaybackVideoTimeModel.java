/*
 * Describes one timed segment of the playback timeline: start, stop and finish offsets, a name, a
 * statue string, a pause length, an act time, and flags for seek-bar scrolling and visibility.
 * Values are set through the constructor, getters and setters. No method derives one field from
 * another, so keeping the offsets in order is up to the callers.
 */
package com.garrora.xol.online.playback.common.model;

public class PlaybackVideoTimeModel {
    private int startOffset;
    private int stopOffset;
    private int finishOffset;
    private String name;
    /**
     * Both flags start true and change only through their setters.
     */
    private boolean needSeekBarScroll = true;
    private boolean needShow = true;
    /**
     * The constructor does not set it, so it stays 0 until setActTime is called.
     */
    private int actTime;
    //停留时间
    private int pause;
    /**
     * Set only by the constructor; it has a getter but no setter and is left out of toString.
     */
    private String statue;


    public PlaybackVideoTimeModel(int startOffset, int stopOffset, int finishOffset, String name, int pause, String statue) {
        this.startOffset = startOffset;
        this.stopOffset = stopOffset;
        this.finishOffset = finishOffset;
        this.name = name;
        this.pause = pause;
        this.statue = statue;
    }

    public String getStatue() {
        return statue;
    }

    public int getActTime() {
        return actTime;
    }

    public void setActTime(int actTime) {
        this.actTime = actTime;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public int getStopOffset() {
        return stopOffset;
    }

    public void setStopOffset(int stopOffset) {
        this.stopOffset = stopOffset;
    }

    public int getFinishOffset() {
        return finishOffset;
    }

    public void setFinishOffset(int finishOffset) {
        this.finishOffset = finishOffset;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public boolean isNeedSeekBarScroll() {
        return needSeekBarScroll;
    }

    public void setNeedSeekBarScroll(boolean needSeekBarScroll) {
        this.needSeekBarScroll = needSeekBarScroll;
    }

    public boolean isNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public int getPause() {
        return pause;
    }

    public void setPause(int pause) {
        this.pause = pause;
    }

    @Override
    public String toString() {
        return "PlaybackVideoTimeModel{" +
                "startOffset=" + startOffset +
                ", stopOffset=" + stopOffset +
                ", finishOffset=" + finishOffset +
                ", name='" + name + '\'' +
                ", needSeekBarScroll=" + needSeekBarScroll +
                ", needShow=" + needShow +
                ", actTime=" + actTime +
                ", pause=" + pause +
                '}';
    }
}
