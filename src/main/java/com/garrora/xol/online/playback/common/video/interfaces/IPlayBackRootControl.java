/*
 * Root control contract: exposes the root view and IPlaybackVideo, and accepts an interact helper
 * and interact callbacks.
 */
package com.garrora.xol.online.playback.common.video.interfaces;

import android.view.View;

import com.garrora.xol.online.playback.common.PlayBackInteractHelper;

public interface IPlayBackRootControl {

    void setWhiteInteractListener();

    IPlaybackVideo getIPlaybackVideo();

    void onFinshInteractCallback();

    void setPlayBackInteractHelper(PlayBackInteractHelper playBackInteractHelper);

    View getRootView();

}
