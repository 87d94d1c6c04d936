/*
 * A mutable holder that the player fills through its setters and callers read through
 * IXVideoPlayer.getCurrentInfo. The url and sdk_state stay null until they are set.
 */
package com.garrora.xol.newclass.newclassroom.peiqi.model;

/**
 * What the X (video) player is playing now: url, position and duration in ms, and its state.
 */
public class XPlayerCurrentInfo {

    /**
     * The player's life-cycle states run from IDLE through preparing and playing to STOPPED,
     * COMPLETED or ERROR; IXVideoEventCallBack.onPlayerState reports them.
     */
    public enum PLAYER_STATUS {
        IDLE,
        PERPARING,
        PERPARED,
        STARTED,
        BUFFERING,
        PAUSED,
        STOPPED,
        COMPLETED,
        ERROR
    }

    private String cur_play_url;
    private long cur_play_position;
    private long cur_play_duration;
    private PLAYER_STATUS sdk_state;

    public String getCur_play_url() {
        return cur_play_url;
    }

    public void setCur_play_url(String cur_play_url) {
        this.cur_play_url = cur_play_url;
    }

    public long getCur_play_position() {
        return cur_play_position;
    }

    public void setCur_play_position(long cur_play_position) {
        this.cur_play_position = cur_play_position;
    }

    public long getCur_play_duration() {
        return cur_play_duration;
    }

    public void setCur_play_duration(long cur_play_duration) {
        this.cur_play_duration = cur_play_duration;
    }

    public PLAYER_STATUS getSdk_state() {
        return sdk_state;
    }

    public void setSdk_state(PLAYER_STATUS sdk_state) {
        this.sdk_state = sdk_state;
    }
}
