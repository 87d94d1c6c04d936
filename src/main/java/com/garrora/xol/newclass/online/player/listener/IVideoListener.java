package com.garrora.xol.newclass.online.player.listener;

/**
 * Told when the playing video's size changes (the player hands on ExoPlayer's video-size event).
 */
public interface IVideoListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
