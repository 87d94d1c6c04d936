package com.garrora.xes.app.player.constant;

import com.garrora.xes.app.player.model.SpeedBean;
import com.garrora.xes.app.player.model.TimerBean;

import java.util.ArrayList;
import java.util.List;

/** The audio screens' shared choices: the stop-timer choices and the one in force (minutes), the saved speed. */
public class PassiveListenConstant {
    /** stop-timer choices; the first is "off" */
    public static List<TimerBean> sTimerBeans = new ArrayList<>();
    /** minutes of the stop timer in force; empty when none */
    public static String sCurrentTimer = "";
    public static float mSaveSpeed = 1f;
    /** the play speed chosen on the English play page, as its label shows it ("1.5") */
    public static String sCurrentSpeed = "";
    /** play-speed choices (the audio player's speed button walks through them) */
    public static List<SpeedBean> sSpeedBeans = new ArrayList<>();
    /** true once the user chose to go on playing over a mobile network (asked once a process) */
    public static boolean IS_SHOW_TIPS = false;

    /** A time in ms as "mm:ss" (minutes past 59 keep counting, e.g. "75:03"). */
    public static String formatTime(long timeMs) {
        long totalSeconds = Math.max(timeMs, 0) / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
