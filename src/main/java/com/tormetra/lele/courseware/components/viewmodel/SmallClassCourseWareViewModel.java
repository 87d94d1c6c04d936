/*
 * Drives the loading of the courseware WebView. initCurrentCourseWare resets the load state and
 * resolves the local and remote player URLs through CourseWareLoadUtils. It prefers the local one,
 * publishes the chosen URL on mccUrlEvent, and then moves courseLoadState from UNKNOWN to LOADING.
 * The switch methods let the view swap between the online, offline or a custom URL, and each
 * republishes the URL. getInitParam builds the JSON that is handed to the page: user, lesson,
 * display size, environment and native abilities. Its size fields depend on updateCoursewareRectF
 * having been called first. onCleared cancels pending handler work and releases the singleton
 * managers and the recovery manager.
 */
package com.tormetra.lele.courseware.components.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.utility.WebViewUtil;
import com.tormetra.lele.basic_business.online.voiceeval.enums.LeleVoiceBizType;
import com.tormetra.lele.basic_business.online.voiceeval.vm.GameVoiceEvalVM;
import com.tormetra.lele.courseware.business.AbsRecoveryMgr;
import com.tormetra.lele.courseware.business.ClassGetStorageIManager;
import com.tormetra.lele.courseware.business.CoursewareCloudControlManager;
import com.tormetra.lele.courseware.business.LikePlaybackMccRecoveryMgr;
import com.tormetra.lele.courseware.business.MccQuotaCacheMgr;
import com.tormetra.lele.courseware.components.view.CourseLoadState;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.courseware.track.CoursewareFullLinkTrack;
import com.tormetra.lele.courseware.utils.ClassTypeUtil;
import com.tormetra.lele.courseware.utils.Stringss;
import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.IntroductoryClassCacheInfo;
import com.tormetra.lele.lib_base.business.global.LeLeCommonConfig;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SmallClassCourseWareViewModel extends GameVoiceEvalVM {
    private static final String TAG = "SmallClassCourseWareViewModel";


    private static final String defaultMccPlayerUrl = "file:///android_asset/course_new/index.html";

    /**
     * Created on the first initCurrentCourseWare call and reused after that.
     */
    private CourseWareLoadUtils courseWareLoadUtils;

    public String courseWarePathDir;
    private Handler handler;
    private Runnable runnable;
    /**
     * 课件加载链接
     */
    public MutableLiveData<String> mccUrlEvent = new MutableLiveData<String>();
    public MutableLiveData<String> errorEvent = new MutableLiveData<String>(); // 报错直接抛出
    public MutableLiveData<Boolean> noneBindCoursewareEvent = new MutableLiveData<Boolean>(); // 无coursewarePathDir时，执行通知
    public MutableLiveData<CourseWareWebView.LoadMessage> mccLoadErrorEvent = new MutableLiveData<CourseWareWebView.LoadMessage>(); // 需要显示加载中，不直接抛出
    public MutableLiveData<CourseWareWebView.LoadMessage> sslErrorEvent = new MutableLiveData<CourseWareWebView.LoadMessage>();
    public MutableLiveData<String> pomeloReconnectEvent = new MutableLiveData<String>(); // message 是事件名称
    public MutableLiveData<String> courseReconnectEvent = new MutableLiveData<String>(); // message 是事件名称
    public MutableLiveData<Boolean> sliceState = new MutableLiveData<Boolean>();// message沉浸式是否开启

    //课件关键参数，无此参数上课没效果 即：是否能开始上课
    public Map<String, String> liveCheckResultMap = new HashMap<>();

    /**
     * Set only for non-introductory playback or recorded lessons and null otherwise, so readers
     * must null-check it. It is cleared in onCleared.
     */
    public AbsRecoveryMgr recoveryMgr;

    /**
     * Stamped at the start of each initCurrentCourseWare and read back through getStartLoadTime.
     */
    private long startLoadTime; // 开始加载时间
    /**
     * Application context, so the ViewModel keeps no Activity reference. getInitParam uses it to
     * read the screen density.
     */
    private Context context;

    /**
     * The URL last published on mccUrlEvent. The online and offline candidates below are
     * re-resolved on each init, and either may be null.
     */
    private String currentMccPlayerUrl;
    private String onlineMccPlayerUrl;
    private String offlineMccPlayerUrl;

    /**
     * Reset to false at every initCurrentCourseWare together with courseLoadState.
     */
    public boolean courseLoadReady = false; // 课件加载好标志位
    public MutableLiveData<CourseLoadState> courseLoadState = new MutableLiveData<>(); // 课件准备进度

    //截图时需要截到的课件区域信息，这个截取的是课件除黑边的绿色区域
    private RectF safetyRectF = new RectF();
    /**
     * Supplies the width and height sent in getInitParam. It starts empty, so both sizes are 0
     * until updateCoursewareRectF runs.
     */
    private RectF courseWareRectF = new RectF();

    public SmallClassCourseWareViewModel(Application application) {
        super(application);
        CourseWareLog.logD(TAG, "init SmallClassCourseWareViewModel");

        context = application.getApplicationContext();

        // A recovery manager is created only when the lesson is not introductory and the course
        // status is playback or recorded.
        if (!ClassTypeUtil.isIntroductoryClass() && AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            recoveryMgr = new LikePlaybackMccRecoveryMgr();
        }

        if (handler == null) {
            // Bound to the main looper, so anything posted to it runs on the UI thread.
            handler = new Handler(Looper.getMainLooper());
        }
        // LiveData.setValue must run on the main thread, so the constructor, initCurrentCourseWare
        // and the switch methods all have to be called there.
        courseLoadState.setValue(CourseLoadState.UNKNOWN); //初始化进入课程状态

        //游戏语音评测和音频测试
        initGameVoiceManager(LeleVoiceBizType.VOICE_VALUATION, AppGlobal.getInstance().getCourseStatusType().isLiveLesson() ? VoiceManager.RecorderSource.TAL : VoiceManager.RecorderSource.SYSTEM);

    }

    public MutableLiveData<String> getMccUrlLiveData() {
        return mccUrlEvent;
    }

    public MutableLiveData<CourseWareWebView.LoadMessage> getMccLoadErrorEvent() {
        return mccLoadErrorEvent;
    }

    public MutableLiveData<String> getErrorEvent() {
        return errorEvent;
    }

    /**
     * 课件加载前调用此方法，否则直播间无法加载课件
     */
    public void initCurrentCourseWare() {
        // Recorded before any URL work, so the load time includes URL resolution.
        startLoadTime = System.currentTimeMillis();
        CourseWareLog.logD(TAG, "准备加载前 courseLoadState=" + courseLoadState.getValue());
        courseLoadReady = false;
        courseLoadState.setValue(CourseLoadState.UNKNOWN); //初始化进入课程状态

        if (courseWareLoadUtils == null) {
            courseWareLoadUtils = new CourseWareLoadUtils();
        }
        // Both candidates are resolved again on each call, so a newly unzipped local package or a
        // changed resource list is picked up.
        onlineMccPlayerUrl = courseWareLoadUtils.getRemoteMccPlayerUrl();

        offlineMccPlayerUrl = courseWareLoadUtils.getLocalMccPlayerUrl();

        //加载本地课件包，或者加载线上课件包
        if (TextUtils.isEmpty(offlineMccPlayerUrl)) {
            // The local URL is null when index.html is missing on disk, and in that case the
            // remote URL is used, which itself may be null.
            switch2LoadOnlineCourseMode();
        }else {
            switch2LoadOfflineCourseMode();
        }
        CoursewareFullLinkTrack.trackCoursewareLoadStart(!isOfflineCourseMode());//课件开始加载&H5埋点

        // Set after mccUrlEvent has fired, so observers of that event still see the state as
        // UNKNOWN.
        courseLoadState.setValue(CourseLoadState.LOADING); //正在加载中
        CourseWareLog.serverLog(TAG, "initCurrentCourseWare -> mccPlayerUrl=" + currentMccPlayerUrl);
    }

    public String getCurrentMccPlayerUrl() {
        return currentMccPlayerUrl;
    }

    public boolean isOfflineCourseMode() {
        return !TextUtils.isEmpty(currentMccPlayerUrl) && currentMccPlayerUrl.startsWith("file://");
    }

    public void switch2LoadOnlineCourseMode() {
        // Publishes null when no remote URL could be built.
        currentMccPlayerUrl = onlineMccPlayerUrl;
        mccUrlEvent.setValue(currentMccPlayerUrl); //进入课程回调
    }

    public void switch2LoadOfflineCourseMode() {
        currentMccPlayerUrl = offlineMccPlayerUrl;
        mccUrlEvent.setValue(currentMccPlayerUrl); //进入课程回调
    }

    public void switch2CustomUrlForTest(String customUrl) {
        // Replaces only the current URL. The stored online and offline candidates stay unchanged
        // for later switches.
        currentMccPlayerUrl = customUrl;
        mccUrlEvent.setValue(currentMccPlayerUrl); //进入课程回调
    }

    public void updateCoursewareRectF(RectF _safetyRectF, RectF _courseWareRectF) {
        // Keeps the caller's RectF objects rather than copies, so later changes the caller makes
        // to them show up in getInitParam.
        safetyRectF = _safetyRectF;
        courseWareRectF = _courseWareRectF;
    }

    public JSONObject getInitParam() {
        RectF rectF = courseWareRectF;
        // 获取init参数
        JSONObject json = new JSONObject();
        try {
            json.put("localRootPath", "file://" + DownloadConfig.getDownloadUnzipRootPath());
            // Converts pixels to density-independent units and rounds up. Example: 1080 px at
            // density 3.0 gives 360, and 1081 px gives ceil(360.33), which is 361.
            json.put("courseWareWidth", (int) Math.ceil(rectF.width() / DensityUtil.getDeviceDensity(context)));
            json.put("courseWareHeight", (int) Math.ceil(rectF.height() / DensityUtil.getDeviceDensity(context)));
            json.put("userId", AppGlobal.getInstance().getUserInfo() == null ? "" : AppGlobal.getInstance().getUserInfo().stuId);
            json.put("client", AppGlobal.getInstance().getmDeviceType().getName());
            json.put("userName", AppGlobal.getInstance().getUserInfo() == null ? "" : AppGlobal.getInstance().getUserInfo().userName);
            json.put("liveId", AppGlobal.getInstance().getmLiveInfo() == null ? "" : AppGlobal.getInstance().getmLiveInfo().liveId);
            json.put("startPageId", ""); // 初始化只需要传空，加载完课件后调用进入课程的回调
            IntroductoryClassCacheInfo introductoryClassCacheInfo = AppGlobal.getInstance().getIntroductoryClassCacheInfo();
            // A null cache-info object counts as not introductory, which gives the role
            // "receiver".
            boolean isIntroductoryLesson = introductoryClassCacheInfo != null && introductoryClassCacheInfo.isIntroductoryClass;
            json.put("role", isIntroductoryLesson ? "sender" : "receiver");
            json.put("introductoryLesson", isIntroductoryLesson);
            json.put("class_mode", AppGlobal.getInstance().getCourseStatusType().getName());
            json.put("isAllowVideoSeek", AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson());
            json.put("guid", Stringss.nullWrapper(AppGlobal.getInstance().getUUID()));
            //控制是否开启debug状态
            json.put("debug", TextUtils.equals("test", OnlineInit.getENV()) ? "open" : "close");
            json.put("env", OnlineInit.isReleaseEnv() ? "prod" : "test");

            json.put("gameFps", CourseWareLoadUtils.getGameConfigFps());

            // Stays "default" unless the server config provides a non-empty liveStudent skin.
            String playerType = "default";
            if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().leleCommon != null) {
                LeLeCommonConfig leLeCommonConfig = AppGlobal.getInstance().getServerConfig().leleCommon;
                if (leLeCommonConfig != null && leLeCommonConfig.videoSkinConfig != null) {
                    if (!TextUtils.isEmpty(leLeCommonConfig.videoSkinConfig.liveStudent)) {
                        playerType = leLeCommonConfig.videoSkinConfig.liveStudent;
                    }
                }
            }
            json.put("playerType", playerType);
            // Wrapped in its own try, so a failure here skips only this field and filling
            // continues.
            try {
                //给课件上报是否使用了课件缓存
                json.put("mccQuotaCache", MccQuotaCacheMgr.getInstance().generateMccCacheData());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                json.put("webViewVersion", WebViewUtil.getWebViewVersion(getApplication()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (AppGlobal.getInstance().getCourseInfo() != null) {
                //给课件提供学生年级信息
                json.put("gradeId", "" + AppGlobal.getInstance().getCourseInfo().stdGrade);
                json.put("belongCityId", AppGlobal.getInstance().getCourseInfo().branchId);
            }

            //告诉 WebView 客户端的整体版本
            JSONObject client = new JSONObject();
            client.put("version", AppGlobal.getInstance().getOnlineAppVersion());
            json.put("clientDescription", client);

            //告诉 WebView 客户端适用哪些特定的能力
            JSONObject nativeAbility = new JSONObject();
            nativeAbility.putOpt("speechEvaluator", 1); //语音评测能力
            json.put("nativeAbility", nativeAbility);

        } catch (Exception e) {
            // An exception in the outer try stops filling at that point, and the partly built JSON
            // is still returned.
            CourseWareLog.serverLog(TAG, "getInitParam Exception "+e.getMessage());
        }
        return json;
    }

    /**
     * Returns 0 when the server config, the class config or the JS bridge config is missing.
     */
    public int getReportLogLevel() {
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.mCourseWareJsBridge != null)
            return AppGlobal.getInstance().getServerConfig().mClassConfig.mCourseWareJsBridge.reportLogLevel;
        return 0;
    }

    public long getStartLoadTime() {
        return startLoadTime;
    }

    /**
     * Runs once when the owner is destroyed. It drops every pending main-thread task and then
     * frees the courseware singletons so that the next lesson starts clean.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        CourseWareLog.logD(TAG, "SmallClassCourseWareViewModel onCleared");
        //将待定的任务都进行取消操作
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            // Passing null removes every callback and message on this handler, not just the one
            // runnable.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;

        //回收课件资源操作
        ClassGetStorageIManager.getInstance().release();
        CoursewareCloudControlManager.getInstance().release();
        if (recoveryMgr != null) {
            recoveryMgr.clear();
        }
    }


}
