package com.garrora.xes.app.player.listener;

/**
 * A screen that follows the shared audio player (PlayerManager.setOnPlayManagerListener; null lets it go while the
 * screen is paused).
 */
public interface OnPlayManagerListener {

    /** The player has a tip to show. */
    void showTips();

    /** Playing needs a logged-in user. */
    void toLogin();

    /** The player's state changed to status. */
    void dispatch(int status);
}
