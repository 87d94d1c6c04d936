package com.garrora.xes.app.player.listener;

/**
 * Told of a video view's changes: its layout mode (10 normal screen, 11 full screen, as DefinitionController's
 * PLAYER_NORMAL / PLAYER_FULL_SCREEN) and its play state (XesAudioView.STATE_*: 3 playing, 4 paused, 5 completed).
 */
public interface OnVideoViewStateChangeListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
