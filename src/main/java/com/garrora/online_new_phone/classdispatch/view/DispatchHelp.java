/*
 * Static helpers that read the current live type from AppGlobal, start the matching activity from
 * the given activity, and log the step to Aliyun under the DispatchActivity module. Neither method
 * finishes the caller; DispatchActivity does that itself after each call. A null activity is
 * logged and nothing is started.
 */
package com.garrora.online_new_phone.classdispatch.view;

import android.app.Activity;
import android.content.Intent;

import com.garrora.online_new_phone.ldclassroom.LiveClassActivity;
import com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;

public class DispatchHelp {
    public static void dispatchClassRoom(Activity activity, boolean needCourseWare) {
        if (activity == null) {
            aliLog("gotoClassroom", "activity == null");
            return;
        }
        // The five live class types open LiveClassActivity, and SELF_STUDY_CLASS opens
        // PlaybackPhoneActivity. Any other type starts nothing, but the log below still runs with
        // empty content.
        switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
            case LOCAL_CLASS_MODE:
            case SMALL_CLASS:
            case COMBINE_SMALL_CLASS_MODE:
            case X_CLASS:
            case GROUP_CLASS:
                activity.startActivity(new Intent(activity, LiveClassActivity.class));
                break;
            case SELF_STUDY_CLASS:
                activity.startActivity(new Intent(activity, PlaybackPhoneActivity.class));
                break;
            default:
                break;
        }
        aliLog("gotoClassroom", "");
    }

    public static void dispatchPlayBack(Activity activity, String dataSource) {
        if (activity == null) {
            aliLog("dispatchPlayBack", "activity == null");
            return;
        }
        LogUtil.i("PlayBack", () -> "dataSource-------" + dataSource);
        // The five live types and the three record types all open PlaybackPhoneActivity, with
        // dataSource passed as the "dataSource" extra. Any other type starts nothing.
        switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
            case LOCAL_CLASS_MODE:
            case SMALL_CLASS:
            case COMBINE_SMALL_CLASS_MODE:
            case X_CLASS:
            case GROUP_CLASS:
            case REAL_RECORD_CLASS:
            case RECORD_CLASS_SKU:
            case RECORD_V2_MODE:
                LogUtil.i("PlayBack", () -> "融合后-------");
                Intent intent = new Intent(activity, PlaybackPhoneActivity.class);
                intent.putExtra("dataSource", dataSource);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
        aliLog("dispatchPlayBack", "");
    }

    /**
     * Shared Aliyun log entry: the main module is fixed, and only the sub-module and content vary.
     */
    private static void aliLog(String subMode, String content) {
        AliyunLogManager.logger()
                .addMainModule("DispatchActivity")
                .addSubModule(subMode)
                .addContent(content)
                .log();
    }
}
