package com.garrora.xes.app.player.constant;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The audio player's saved settings: play mode (0 list loop, 1 shuffle, 2 single loop), speed and the index
 * of the audio playing in its list.
 */
public class Preferences {

    private static final String NAME = "xesplayer_preferences";
    private static final String PLAY_MODE = "play_mode";
    private static final String PLAY_SPEED = "play_speed";
    private static final String PLAY_POSITION = "play_position";
    private static final String AUDIO_GROUP_TITLE = "audio_group_title";

    private final SharedPreferences sp;

    public Preferences(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public int getPlayMode() {
        return sp.getInt(PLAY_MODE, 0);
    }

    public void savePlayMode(int mode) {
        sp.edit().putInt(PLAY_MODE, mode).apply();
    }

    public float getPlaySpeed() {
        return sp.getFloat(PLAY_SPEED, 1f);
    }

    public void savePlaySpeed(float speed) {
        sp.edit().putFloat(PLAY_SPEED, speed).apply();
    }

    public int getPlayPosition() {
        return sp.getInt(PLAY_POSITION, 0);
    }

    public void savePlayPosition(int position) {
        sp.edit().putInt(PLAY_POSITION, position).apply();
    }

    /** The title of the list the audios in play belong to (the English radio's listening list). */
    public void saveAudioGroupTitle(String title) {
        sp.edit().putString(AUDIO_GROUP_TITLE, title).apply();
    }
}
