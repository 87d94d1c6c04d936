package com.elbevio.ps.psplayer.listener;

import com.elbevio.ps.psplayer.BasePlayer;
import com.elbevio.ps.psplayer.TalMMPController;

/** What the player SDK tells the app about the media it plays. */
public interface PlayerStateListener {
    void onPlayerState(BasePlayer.PLAYER_STATUS state, String mediaId);

    /** Position, buffered position and length of the current item, in ms. */
    void OnCurrentPosition(long position, String mediaId, long bufferedPosition, long duration);

    void OnError(int code, String mediaId, TalMMPController.TalErrorInfo info);

    void OnLogger(String log);

    /** Another item of the list is now shown. */
    void OnMediaIdChanged(String mediaId);

    /** The item failed on one address and is opened again from the next. */
    void onTalMMPURLChange(String mediaId, String oldUrl, String newUrl);
}
