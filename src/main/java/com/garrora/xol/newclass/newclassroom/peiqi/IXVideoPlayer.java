/*
 * Callers hand it resource lists from PeiQiSourceModel through play, prePlay or updateFileInfo and
 * drive playback with resume, pause, stop, seek, volume and speed. They read position and state
 * back through getPlayablePosition and getCurrentInfo. Events go to the two callbacks set on it.
 */
package com.garrora.xol.newclass.newclassroom.peiqi;

import com.garrora.xol.newclass.newclassroom.peiqi.model.XPlayerCurrentInfo;

import java.util.List;

/**
 * The X player: on-demand videos of the accompany class. The int results are the player's
 * return codes.
 */
public interface IXVideoPlayer {
    void load();

    boolean isLoad();

    void show();

    void hide();

    boolean isShow();

    void play(List<PeiQiSourceModel.Resources> resource, Boolean isPlayImmediately);

    void prePlay(List<PeiQiSourceModel.Resources> resource, Boolean isPlayImmediately);

    int updateFileInfo(List<PeiQiSourceModel.Resources> resource, Boolean isPlayImmediately);

    int resume();

    int pause();

    int stop();

    /**
     * seek names the media to jump within, the time, and whether playback continues afterwards.
     */
    int seek(String mediaId, long time, boolean isPlay);

    int setVolume(float volume);

    int speedPlay(float rate, long duration);

    long getPlayablePosition();

    XPlayerCurrentInfo getCurrentInfo();

    void release();

    void sendStartClass();

    void setVideoStatusCallBack(IXVideoStatusCallBack statusCallBack);

    void setIXVideoEventCallBack(IXVideoEventCallBack ixVideoEventCallBack);
}
