package com.cytato.livestream.interfaces;

/**
 * Sound levels (0..100) of the local capture and of each played stream.
 */
public interface ISoundLevelCallBack {
    void onCaptureSoundLevelUpdate(String streamId, int soundLevel);

    void onPlaySoundLevelUpdate(String streamId, int soundLevel);
}
