package com.elbevio.english.enpassivelisten.utils;

import com.garrora.xes.app.common.utils.LogUtil;

/**
 * Counts of what the radio pages open (no statistics SDK is linked: counts go to the log).
 */
public class StatisticsUtils {
    private static final String TAG = "PassiveListenStatistics";

    /** one more open of the kind type (1: a listening list from the channel page) for id */
    public static void statisticsNum(int type, String id) {
        LogUtil.i(TAG, "statistics_num type " + type + " id " + id);
    }
}
