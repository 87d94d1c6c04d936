package com.garrora.xes.app.trackerjssdk.data;

import android.content.Context;

import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.TrackConfig;

/**
 * The tracking data a page shares with the app's tracker (xesApp_analytics_getAnalyticsInfo), so that the page's
 * events join the app's: the tracker's project and source, its session and sequence, the user and the app version.
 */
public class WebviewCommonData {
    public String projectId;
    public String source;
    public String session_id;
    public String seq_id;
    public String uid;
    public String app_version;

    public static WebviewCommonData getData(Context context) {
        WebviewCommonData data = new WebviewCommonData();
        data.projectId = TrackConfig.TRACK_PROJECT_ID;
        data.source = TrackConfig.SOURCE;
        data.session_id = String.valueOf(TrackAgent.getInstance().getSession());
        data.seq_id = String.valueOf(TrackAgent.getInstance().getSeqId());
        data.uid = PreferenceUtil.getStr("uid");
        data.app_version = AppUtils.getAppVersionName(context);
        return data;
    }
}
