/*
 * Contract for a video player view: play and pause, seeking with an optional completion callback,
 * the source URL and title, fullscreen button state, position and progress queries, control
 * visibility, a listener hook and teardown.
 */
package com.evrirex.jiuzhang.modules.video;

import android.view.View;

public interface IVideoPlayerView {

    void play();

    void pause();


    void seekTo(int msec, OnSeekCompleteListener listener);

    void seekTo(int msec);

    void setVideoUrl(String url);

    void setTitle(String title);

    void updateFullscreenButtonIcon(boolean isFullScreen);

    float getCurrentProgress();

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();

    void showControls();

    void hideControls();


    void destroy();

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    void setFullscreenButtonVisible(boolean visible);

    void setOnVideoPlayerListener(OnVideoPlayerListener listener);

    /**
     * The default casts this to View, so an implementing class that is not a View throws
     * ClassCastException here.
     */
    default View getView() {
        return (View) this;
    }

    void notifyExternalPlayerLaunched();

}
