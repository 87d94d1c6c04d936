package com.elbevio.english.enpassivelisten.player;

import com.elbevio.english.enpassivelisten.bean.Audio;
import com.elbevio.english.enpassivelisten.database.SaveAudioNameDBHelper;

import java.util.List;

/**
 * The radio's play queue as the device keeps it (SaveAudioNameDBHelper): what was last handed to the player.
 */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer get() {
        return INSTANCE;
    }

    public List<Audio> queryAudioList() {
        return SaveAudioNameDBHelper.queryAudiosByID();
    }

    public void saveAudioList(List<Audio> audios) {
        SaveAudioNameDBHelper.saveAudios(audios);
    }
}
