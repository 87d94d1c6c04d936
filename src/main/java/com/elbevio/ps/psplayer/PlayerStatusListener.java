package com.elbevio.ps.psplayer;

/** What a player tells its manager: each state it reaches and the errors it meets, with its media id. */
public interface PlayerStatusListener {
    void onPlayerState(BasePlayer.PLAYER_STATUS state, String id);

    void onError(String id, int code, TalMMPController.TalErrorInfo info);
}
