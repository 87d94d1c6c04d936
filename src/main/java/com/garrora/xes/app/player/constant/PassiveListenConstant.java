package com.garrora.xes.app.player.constant;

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
}
