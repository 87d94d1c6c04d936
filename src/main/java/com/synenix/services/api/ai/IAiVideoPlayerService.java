/*
 * Adds player controls to the shared record methods: configuration, view binding, speed, audio,
 * seeking, play and pause, and finish queries, all of them abstract.
 */
package com.synenix.services.api.ai;

import android.view.ViewGroup;

import com.tormetra.lele.lib_base.videoplayer.LeleVideoPlayerConfig;

public interface IAiVideoPlayerService extends IAiRecordCommonService {

    void initPlayerWithConfig(LeleVideoPlayerConfig config);
    void preloadView();
    void bingView(ViewGroup container);
    void fullView();
    long getVideoTotalDuration();
    void setSpeed(float speed);
    void setPlayerAudioStatus(boolean open);
    void seekToTime(long second);
    void seekToNoPlay(long second);
    void play();
    void pause();
    boolean isPlaying();
    void handleFinishRecord();

    boolean isPlayerFinish();
    /**
     * reset() takes no parameter, so it is a separate method from the inherited
     * handleReset(boolean), and implementers write both.
     */
    void reset();
}
