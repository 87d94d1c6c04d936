/*
 * Routes sync-screen diagnostics. log writes only a local debug line, and aliLog also sends the
 * line to the online log. The two track methods each send one track event tagged with the current
 * time, formatted by DateUtil.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen;

import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.HashMap;

public class SyncScreenLog {
    private static final String TAG = "SyncScreen";

    public static void log(String log) {
        LogUtil.d(TAG, () -> log);
    }

    /**
     * The method argument becomes the online log's method field, while the local debug line
     * carries only the message.
     */
    public static void aliLog(String method, String log) {
        LogUtil.d(TAG, () -> log);
        OnlineLog.logI(TAG, method, log);
    }


    public static void trackSyncMessage() {
        HashMap<String, String> map = new HashMap<>();
        // The timestamp is taken when this method is called, not when the message arrived.
        map.put("get_pic_time", DateUtil.timeFormatToHMS_HS(System.currentTimeMillis()));
        TrackManager.track("146-2391", map);
    }

    /**
     * SynScreenHolder calls this only for the first successful image load of each session.
     */
    public static void trackFirstPicLoadSuccess() {
        HashMap<String, String> map = new HashMap<>();
        map.put("first_pic_load_time", DateUtil.timeFormatToHMS_HS(System.currentTimeMillis()));
        TrackManager.track("146-2390", map);
    }

}
