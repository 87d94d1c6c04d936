package com.elbevio.english.enpassivelisten.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.english.enpassivelisten.player.CAudioPlayManager;

/**
 * The radio play page's saved choices: the play mode is the app audio player's own (0 list loop, 1 shuffle,
 * 2 single loop: the player follows it), the text mode and the lyric background are the page's. Keys chosen.
 */
public class Preferences {
    private static final String NAME = "passive_listen_preferences";
    private static final String TEXT_SHOW_MODE = "text_show_mode";
    private static final String SWITCH_BALLON = "switch_ballon";

    private static SharedPreferences sp() {
        return BcmptInitor.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getPlayMode() {
        return CAudioPlayManager.getInstance().getPlaymanager().getPreferences().getPlayMode();
    }

    public static void savePlayMode(int mode) {
        CAudioPlayManager.getInstance().getPlaymanager().getPreferences().savePlayMode(mode);
    }

    public static int getTextShowMode() {
        return sp().getInt(TEXT_SHOW_MODE, 0);
    }

    public static void saveTextShowMode(int mode) {
        sp().edit().putInt(TEXT_SHOW_MODE, mode).apply();
    }

    public static int getSwitchBallon() {
        return sp().getInt(SWITCH_BALLON, 0);
    }

    public static void saveSwitchBallon(int mode) {
        sp().edit().putInt(SWITCH_BALLON, mode).apply();
    }
}
