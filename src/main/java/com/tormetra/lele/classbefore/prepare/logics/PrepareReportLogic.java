/*
 * Reports view and click tracking events through TrackManager. Before each report it writes the
 * event id and property map to the error-level log, so every event can be seen locally.
 */
package com.tormetra.lele.classbefore.prepare.logics;

import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.garrora.xes.app.common.utils.LogUtil;

import java.util.HashMap;

/**
 * <B>描述：</B>课前准备打点<br>
 */
public class PrepareReportLogic {

    private static final String TAG = "PrepareReportLogic";
    public static void viewTrack(String eventId,
                                 HashMap<String,String> propMap) {

        // A null propMap logs as an empty string, and the map itself is still passed to the
        // tracker unchanged.
        LogUtil.e(TAG,"eventId = " + eventId + " propMap = " + (propMap != null ? propMap.toString():""));

        TrackManager.viewTrackNew(eventId,propMap,null,false);
    }

    public static void clickTrack(String eventId,
                                  HashMap<String,String> propMap) {

        LogUtil.e(TAG,"eventId = " + eventId + " propMap = " + (propMap != null ? propMap.toString():""));
        TrackManager.clickTrackNew(eventId,propMap,null,false);
    }
}
