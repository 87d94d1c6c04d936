/*
 * Sends an activity into the classroom. dispatchClassRoom checks the live type held in AppGlobal
 * and, only for small-class mode, calls dispatchCourseStatusType. That method chooses a route by
 * course status and asks the SDK service found through ARouter to open it. It then reports the
 * sizes of the two resource lists from ResourcesChecker and the seconds since the activity was
 * entered.
 */
package com.tormetra.lele.classbefore.dispatch;

import android.app.Activity;

import androidx.core.util.Pair;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.lele.basic_business.base.ui.BaseActivity;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesChecker;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.track.ResourcesFullLinkTrack;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;

import java.util.List;

/**
 * 分发帮助类
 */
public class DispatchHelp {


    /**
     * 进入业务流程的入口
     */
    public static void dispatchClassRoom(Activity activity, boolean isFromSign) {
        if (activity == null) {
            ServerLog.log("DispatchActivity", "gotoClassroom,DispatchHelp", "activity == null");
            return;
        }
        // Only LE_SMALL_CLASS_MODE leads to dispatch; every other live type just logs below.
        switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
            case LE_SMALL_CLASS_MODE:
                dispatchCourseStatusType(activity);
                break;
        }
        // The live type name is logged for every live type, after any dispatch.
        ServerLog.log("DispatchActivity", "gotoClassroom,DispatchHelp", AppGlobal.getInstance().getmLiveInfo().getLiveType().getLiveTypeName());
    }

    /**
     * 课堂类型分发
     */
    public static void dispatchCourseStatusType(Activity activity) {
        LogUtil.d("DispatchActivity","dispatchCourseStatusType {}"+AppGlobal.getInstance().getCourseStatusType());
        LeleSdkServiceApi serviceApi = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        // Any other course status opens no route, but the tracking below still runs.
        switch (AppGlobal.getInstance().getCourseStatusType()){
            case STUDY_ROOM:
            case LIVE_CLASS:
                ServerLog.log("DispatchActivity","dispatchCourseStatusType", AppGlobal.getInstance().getCourseStatusType()+"--进入--LiveClassActivity");
                serviceApi.routeToClass(activity, "/lele/classroom/livingClassRouterUrl");
                break;
            case RECORD_LESSON:
            case PLAYBACK:
                ServerLog.log("DispatchActivity","dispatchCourseStatusType", AppGlobal.getInstance().getCourseStatusType()+"--进入--PlaybackActivity");
                serviceApi.routeToClass(activity, "/lele/classroom/playbackRouterUrl");
                break;
        }
        // The activity must be a BaseActivity or the cast fails. Elapsed milliseconds are cut to
        // whole seconds; for example, 4500 ms gives 4.
        long enterTimeSecond = (System.currentTimeMillis() - ((BaseActivity) activity).getEnterTimeMillis()) / 1000;
        Pair<? extends List<?>, ? extends List<?>> unZipAndUndownloadList = ResourcesChecker.checkDownloadResources();
        // Sends the sizes of the pair's first and second lists along with the elapsed seconds.
        ResourcesFullLinkTrack.trackDownloadComplete(unZipAndUndownloadList.first.size(), unZipAndUndownloadList.second.size(), (int) enterTimeSecond);
    }

}
