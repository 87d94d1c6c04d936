/*
 * Loads a practice courseware web page and walks the student through its pages.
 * initCurrentCourseWare picks the local player URL when one exists, else the remote one, and posts
 * it on mccUrlEvent; getInitParam then builds the start-up JSON for that page. setPracticeQueData,
 * or one of the correction and review handlers, fills the shared page state: the entity, current
 * entry, page id, position and total. handlePageIdResult and skipVideoPage move that state
 * forward, sending setPageId and playOrPause messages on injectDataToMcc, or a settlement task
 * once the last entry is passed. Every event uses setValue, so these methods must run on the main
 * thread.
 */
package com.tormetra.lele.enlighten.courseware.viewmodel;

import android.app.Application;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.voiceeval.enums.LeleVoiceBizType;
import com.tormetra.lele.basic_business.online.voiceeval.vm.GameVoiceEvalVM;
import com.tormetra.lele.enlighten.base.enums.StudentAnswerStateEnum;
import com.tormetra.lele.enlighten.courseware.biz.EnlightenMccQuotaCacheMgr;
import com.tormetra.lele.enlighten.courseware.model.H5LoadMessage;
import com.tormetra.lele.enlighten.init.logics.EnlightenClassNetLogic;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.track.EnlightenTrackReportLogic;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseTask;
import com.tormetra.lele.lib_base.business.global.LeLeCommonConfig;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.model.enlighten.LevelPracticeQueEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:练习课课件加载viewModel
 */
public class EnlightenCoursewareViewModel extends GameVoiceEvalVM {

    private static final String TAG = "EnlightenCoursewareVM";

    /**
     * Set to UNKNOWN in the constructor and reset to UNKNOWN then LOADING by
     * initCurrentCourseWare; no other state is set here.
     */
    public MutableLiveData<EnlightenCourseLoadState> courseLoadState = new MutableLiveData<>();
    /**
     * Holds whichever of the online or offline URLs the last switch method chose;
     * isOfflineCourseMode compares against it.
     */
    private String currentMccPlayerUrl;
    private String online_MccPlayerUrl;
    private String offline_MccPlayerUrl;
    private EnlightenClassLoadPath courseWareLoadPath;

    /**
     * Receives the chosen player URL each time a switch method runs, including a second switch
     * after the first load.
     */
    public MutableLiveData<String> mccUrlEvent = new MutableLiveData<>();

    /**
     * The page list inside this entity is replaced by the correction and review handlers, so later
     * lookups see only the filtered list.
     */
    private LevelPracticeQueEntity mPracticeQueEntity;

    /**
     * The entry the student is on; continueHandleData reads its type to decide whether moving
     * forward counts toward progress.
     */
    private LevelPracticeQueEntity.PageListDTO mPageListDTO;
    /**
     * The id sent to the courseware, which may be an entry's videoPageId rather than its pageId;
     * continueHandleData matches both fields when locating the current entry.
     */
    private String mPageId;
    /**
     * Numerator of the progress pair: question pages already counted as done, and in
     * setPracticeQueData also the index of the first entry to show.
     */
    private int mPosition;
    /**
     * Denominator of the progress pair: the count of "que" pages, or the full filtered list size
     * in correction and review modes.
     */
    private int mTotalQueCount;

    public MutableLiveData<String> errorEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> noneBindCoursewareEvent = new MutableLiveData<>();
    public MutableLiveData<H5LoadMessage> mccLoadErrorEvent = new MutableLiveData<>();
    public MutableLiveData<H5LoadMessage> sslErrorEvent = new MutableLiveData<>();
    /**
     * Each value is a JSON message from ToJsMessageComposer for the courseware. A setPageId
     * message is immediately followed by playOrPause, so an observer that is inactive at that
     * moment only receives the later value.
     */
    public MutableLiveData<JSONObject> injectDataToMcc = new MutableLiveData<>();
    public MutableLiveData<Boolean> transitionDynamicsEvent = new MutableLiveData<>();
    public MutableLiveData<Void> transitionUiStatusEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> videoLabelEvent = new MutableLiveData<>();
    public MutableLiveData<CourseTask> settlementEvent = new MutableLiveData<>();
    /**
     * Posted as (position, total) whenever either count changes.
     */
    public MutableLiveData<Pair<Integer, Integer>> updateQueProgressEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> setLoadingEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> setCourseProgressEvent = new MutableLiveData<>();
    public MutableLiveData<String> setCoursewareDoneEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> setCoursewareReadyEvent = new MutableLiveData<>();
    public MutableLiveData<Void> setWebLostEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> setFullScreenEvent = new MutableLiveData<>();

    /**
     * 课件加载是否准备好了
     */
    public boolean courseLoadReady = false;
    /**
     * 是否已经加载培优课程1次（即调用{@link #initCurrentCourseWare()}）只允许有效操作1次
     */
    public boolean isUrlLoaded = false;
    /**
     * 是否是错题订正模式
     */
    private boolean mIsCorrectionMode = false;

    /**
     * 是否为视频类型的题
     */
    private boolean mIsVideoType = false;

    public EnlightenCoursewareViewModel(Application application) {
        super(application);
        courseLoadState.setValue(EnlightenCourseLoadState.UNKNOWN);
        // Sets up speech evaluation with the system recorder; getInitParam advertises this as the
        // speechEvaluator native ability.
        initGameVoiceManager(LeleVoiceBizType.VOICE_VALUATION, VoiceManager.RecorderSource.SYSTEM);

    }


    private RectF safetyRectF = new RectF();
    /**
     * Pixel bounds of the courseware area; getInitParam divides them by device density. Left
     * empty, the reported width and height are 0.
     */
    public RectF courseWareRectF = new RectF();


    /**
     * Set once per effective initCurrentCourseWare call, so it marks the start of the current load
     * attempt.
     */
    private long startLoadTime; // 开始加载的时间戳（单位毫秒）
    public long getStartLoadTime() {
        return startLoadTime;
    }

    /**
     * 重新初始化加载的时候，只允许进入这里俩1次.
     * 例外：
     * 退出重进的时候，需要把标识变量重置
     */
    public void initCurrentCourseWare(){
        // Only the first call proceeds; later calls return until onCleared resets isUrlLoaded.
        EnlightenLog.logD(TAG, "isUrlLoaded == " + isUrlLoaded);
        if (isUrlLoaded) {
            return;
        }
        isUrlLoaded = true;

        startLoadTime = System.currentTimeMillis();
        EnlightenLog.logD(TAG, "准备加载前 courseLoadState=" + courseLoadState.getValue());
        // Readiness is cleared before a new URL is posted so stale readiness from an earlier load
        // is not kept.
        courseLoadReady = false;
        courseLoadState.setValue(EnlightenCourseLoadState.UNKNOWN);
        // Created lazily; onCleared drops it, so the next load builds a fresh one.
        if (null == courseWareLoadPath) {
            courseWareLoadPath = new EnlightenClassLoadPath();
        }
        this.online_MccPlayerUrl = courseWareLoadPath.getRemoteMccPlayerUrl();
        this.offline_MccPlayerUrl = courseWareLoadPath.getLocalMccPlayerUrl();

        // A non-empty local URL wins; the online URL is used only when no local one is available.
        if (TextUtils.isEmpty(offline_MccPlayerUrl)) {
            // 没有本地地址时加载在线地址
            switch2LoadOnlineCourseMode();
        } else {
            switch2LoadOfflineCourseMode();
        }
        // LOADING is set after mccUrlEvent has fired, so observers receive the URL before the
        // state change.
        courseLoadState.setValue(EnlightenCourseLoadState.LOADING);
        EnlightenLog.serverLog(TAG, "initCurrentCourseWare -> mccPlayerUrl=" + currentMccPlayerUrl);
    }

    public String getCurrentMccPlayerUrl() {
        return currentMccPlayerUrl;
    }

    /**
     * 是否是离线课
     */
    public boolean isOfflineCourseMode(){
        // True only when a local URL exists and is the active one; after
        // switch2LoadOnlineCourseMode it is false even though a local URL exists.
        return !TextUtils.isEmpty(offline_MccPlayerUrl)
                && TextUtils.equals(currentMccPlayerUrl, offline_MccPlayerUrl);
    }

    /**
     * Either switch method can be called after init to change the active URL; each re-posts it on
     * mccUrlEvent.
     */
    public void switch2LoadOnlineCourseMode() {
        currentMccPlayerUrl = online_MccPlayerUrl;
        mccUrlEvent.setValue(currentMccPlayerUrl);
    }
    public void switch2LoadOfflineCourseMode() {
        currentMccPlayerUrl = offline_MccPlayerUrl;
        mccUrlEvent.setValue(currentMccPlayerUrl);
    }

    /**
     *  updateCoursewareRectF 配置课件的尺寸
     */
    public void updateCoursewareRectF(RectF topAreaRectF, RectF coursewareRectF){
        // Stores the caller's RectF objects themselves, so later changes by the caller show up in
        // getInitParam.
        this.safetyRectF = topAreaRectF;
        this.courseWareRectF = coursewareRectF;
    }

    /**
     * 设置出题信息
     */
    public void setPracticeQueData(LevelPracticeQueEntity practiceQueEntity) {
        // A null entity leaves all earlier page state untouched.
        if (practiceQueEntity == null) {
            EnlightenLog.logE(TAG, "setPracticeQueData entity is null");
            return;
        }
        mPracticeQueEntity = practiceQueEntity;
        // With an empty list the entity is stored, but position, total and page id keep their
        // earlier values.
        if (practiceQueEntity.getPageList() == null || practiceQueEntity.getPageList().isEmpty()) {
            return;
        }
        // For each "que" page the total rises, and the position rises when its answer state is not
        // BLANK. Example: [que RIGHT, video, que BLANK, que WRONG] gives total 3, position 2. The
        // position is then used as an index into the whole list, here entry 2, the blank question.
        mPosition = 0;
        mTotalQueCount = 0;
        for (LevelPracticeQueEntity.PageListDTO page : practiceQueEntity.getPageList()) {
            if (TextUtils.equals(page.getType(), "que")) {
                mTotalQueCount++;

                if (!StudentAnswerStateEnum.BLANK.getCode().equals(page.getStudentAnswerState())) {
                    mPosition++;
                }
            }
        }
        EnlightenLog.logI(TAG, "setPracticeQueData mPosition = " + mPosition + ", mTotalQueCount=" + mTotalQueCount);
        // When every question is answered, nothing further is set: no current entry, no page id
        // and no progress event.
        if(mPosition >= mTotalQueCount){
            // 所有题已作答，不再定位当前页
            return;
        }
        mPageListDTO = practiceQueEntity.getPageList().get(mPosition);
        // A page with its own video page opens on the video first; otherwise the page's own id is
        // used.
        String pageId = mPageListDTO.getVideoPageId();
        if (!TextUtils.isEmpty(pageId)) {
            mPageId = pageId;
        } else {
            mPageId = mPageListDTO.getPageId();
        }
        mIsVideoType = mPageListDTO != null && TextUtils.equals(mPageListDTO.getType(), "video");
        EnlightenLog.logD(TAG, "setPracticeQueData mPageId=" + mPageId + ", size=" + practiceQueEntity.getPageList().size()
                + ", mIsVideoType == " + mIsVideoType);

        //初始化题目进度
        updateQueProgressEvent.setValue(new Pair<>(mPosition, mTotalQueCount));
    }

    //region jsBridge交互相关

    public JSONObject getInitParam() {

        // Built in one try block: if any put throws, the keys added so far are still returned.
        JSONObject param = new JSONObject();

        try {
            // 本地根路径
            String localRootPath = "file://" + DownloadConfig.getDownloadUnzipRootPath();
            param.put("localRootPath", localRootPath);
            // 课件的宽度、高度
            // 注意：单位px转dp
            int courseWareW = (int) Math.ceil(this.courseWareRectF.width() / DensityUtil.getDeviceDensity(OnlineApplication.APPLICATION));
            int courseWareH = (int) Math.ceil(this.courseWareRectF.height() / DensityUtil.getDeviceDensity(OnlineApplication.APPLICATION));
            param.put("courseWareWidth", courseWareW);
            param.put("courseWareHeight", courseWareH);
            // 全屏背景色
            param.put("fullScreenBgColor", "rgba(0, 0, 0, 1)");
            // 视频 全屏
            param.put("videoFullscreen", true);

            // User, device and live fields fall back to an empty string when the global info is
            // missing.
            param.put("userId", (AppGlobal.getInstance().getUserInfo() == null)
                    ? "" : AppGlobal.getInstance().getUserInfo().stuId);
            param.put("client", AppGlobal.getInstance().getmDeviceType().getName());
            param.put("userName", (AppGlobal.getInstance().getUserInfo() == null)
                    ? "" : AppGlobal.getInstance().getUserInfo().userName);
            param.put("liveId", (AppGlobal.getInstance().getmLiveInfo() == null)
                    ? "" : AppGlobal.getInstance().getmLiveInfo().liveId);

            //MCC课件起始页默认为空字符串
            param.put("startPageId", "");

            param.put("role", "sender");
            param.put("class_mode", "gradedPractice");
            param.put("isAllowVideoSeek", AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson());
            param.put("guid", AppGlobal.getInstance().getUUID());
            // Debug is "open" only in the "test" environment; env is "prod" only for a release
            // build.
            String debugState = TextUtils.equals("test", OnlineInit.getENV()) ? "open" : "close";
            param.put("debug", debugState);
            String env = OnlineInit.isReleaseEnv() ? "prod" : "test";
            param.put("env", env);

            // 课件是否预加载（1-不预加载，默认为 0-预加载）
            param.put("noPreload", 1);
            //自动播放
            param.put("autoPlay", 1);

            // playerType is added only when both the server config and its video skin settings are
            // present.
            if (AppGlobal.getInstance().getServerConfig() != null
                    && AppGlobal.getInstance().getServerConfig().leleCommon != null) {
                LeLeCommonConfig leLeCommonConfig = AppGlobal.getInstance().getServerConfig().leleCommon;
                if (leLeCommonConfig != null && leLeCommonConfig.videoSkinConfig != null) {
                    param.put("playerType", leLeCommonConfig.videoSkinConfig.recordingPracticeStudent);
                }
            }

            // Kept in its own try so a failure building the quota cache does not skip the keys
            // that follow.
            try {
                JSONObject jsonObject = EnlightenMccQuotaCacheMgr.getInstance().generateMccCacheData();
                param.put("mccQuotaCache", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (null != AppGlobal.getInstance().getCourseInfo()) {
                //年级
                param.put("gradeId", AppGlobal.getInstance().getCourseInfo().stdGrade + "");
                param.put("belongCityId", AppGlobal.getInstance().getCourseInfo().branchId);
            }

            JSONObject clientDescription = new JSONObject();
            clientDescription.put("version", AppGlobal.getInstance().getOnlineAppVersion());
            param.put("clientDescription", clientDescription);

            JSONObject nativeAbility = new JSONObject();
            // putOpt adds the key only when the value is non-null.
            nativeAbility.putOpt("speechEvaluator", 1);
            param.put("nativeAbility", nativeAbility);
        } catch (Exception e) {
            EnlightenLog.serverLog(TAG, "getInitParam Exception " + e.getMessage());
        }

        return param;
    }



    public String getPageId() {
        return mPageId;
    }

    /**
     * Turns a courseware answer message into a report for the server, adding task ids from the
     * global course task and ids from the matching page entry.
     */
    public void commitStuAnswerResult(JSONObject data){

        EnlightenLog.logD(TAG, "reportStuAnswerData data=" + data);
        if (null == data){
            return;
        }

        // Task fields become empty strings when no course task is set.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("practiceSection",
                AppGlobal.getInstance().getCourseTask() == null ? "" : AppGlobal.getInstance().getCourseTask().practiceSection);

        jsonObject.addProperty("practiceType", EnlightenMiddleClassType.GRADED_PRACTICE.getClassType());
        jsonObject.addProperty("realTaskId",
                AppGlobal.getInstance().getCourseTask() == null ? "" : AppGlobal.getInstance().getCourseTask().taskId);
        jsonObject.addProperty("realTaskGroupId",
                AppGlobal.getInstance().getCourseTask() == null ? "" : AppGlobal.getInstance().getCourseTask().taskGroupId);

        // The entry is matched by pageId only. When nothing matches, all ids stay -1 and the empty
        // answer state makes the tag "correctionAnswer".
        String id = data.optString("pageId");
        String answerState = "";
        int taskId = -1;
        int queId = -1;
        int taskGroupId = -1;
        int mainQueId = -1;
        if (mPracticeQueEntity != null) {
            List<LevelPracticeQueEntity.PageListDTO> pageList = mPracticeQueEntity.getPageList();
            if (pageList != null && !pageList.isEmpty()) {
                for (int i = 0; i < pageList.size(); i++) {
                    if (TextUtils.equals(pageList.get(i).getPageId(), id)) {
                        answerState = pageList.get(i).getStudentAnswerState();
                        mainQueId = pageList.get(i).getMainQueId();
                        queId = pageList.get(i).getQueId();
                        taskGroupId = pageList.get(i).getTaskGroupId();
                        taskId = pageList.get(i).getTaskId();
                        break;
                    }
                }
            }
        }

        jsonObject.addProperty("taskId", taskId + "");
        jsonObject.addProperty("taskGroupId", taskGroupId + "");
        // "firstAnswer" only when the stored state of the page was BLANK before this answer.
        jsonObject.addProperty("answerTypeTag", "BLANK".equals(answerState) ? "firstAnswer" : "correctionAnswer");
        jsonObject.addProperty("mainQueId", mainQueId);
        jsonObject.addProperty("queId", queId);

        JsonArray answerList = new JsonArray();
        try {
            // Each result item becomes one answer. "answerRight" maps to RIGHT, "answerError" to
            // WRONG, and any other status to BLANK. Items without answerRes get neither
            // answerState nor answer.
            JSONArray resultArray = data.optJSONArray("result");
            if (null != resultArray && resultArray.length() > 0){
                for (int arrayInd = 0; arrayInd < resultArray.length(); arrayInd++){
                    JsonObject itemObject = new JsonObject();
                    JSONObject itemJsonData = resultArray.getJSONObject(arrayInd);
                    itemObject.addProperty("gameLevelId", itemJsonData.optString("queId"));
                    JSONObject answerJsonObj = itemJsonData.optJSONObject("answerRes");
                    if (null != answerJsonObj) {
                        if ("answerRight".equals(answerJsonObj.optString("status"))) {
                            itemObject.addProperty("answerState", "RIGHT");
                        } else if ("answerError".equals(answerJsonObj.optString("status"))) {
                            itemObject.addProperty("answerState", "WRONG");
                        } else if ("noAnswer".equals(answerJsonObj.optString("status"))) {
                            itemObject.addProperty("answerState", "BLANK");
                        } else {
                            itemObject.addProperty("answerState", "BLANK");
                        }
                        itemObject.addProperty("answer", "");
                    }

                    // Multiplied by 1000, so 12 becomes 12000; a missing or non-numeric value
                    // gives 0.
                    itemObject.addProperty("answerTime", itemJsonData.optInt("answerTime") * 1000);

                    answerList.add(itemObject);
                }
            }
        } catch (Exception e) {
            // getJSONObject throws for an item that is not an object; answers collected before it
            // are still reported.
            EnlightenLog.logE(TAG, "reportStuAnswerData Exception=" + e);
        }

        jsonObject.add("answerList", answerList);

        EnlightenLog.logD(TAG, "reportStuAnswerData dataJson=" + jsonObject);
        // Sent without a callback, so the result of the report is not handled here.
        EnlightenClassNetLogic.reportStuAnswerData(jsonObject, null);
    }

    /**
     * Moves to the entry after the current one, or to the settlement page after the last entry.
     */
    private void continueHandleData() {
        if (mPracticeQueEntity == null) {
            return;
        }
        List<LevelPracticeQueEntity.PageListDTO> list = mPracticeQueEntity.getPageList();
        if (list == null || list.isEmpty()) {
            EnlightenLog.logI(TAG, "continueHandleData list is null !!!");
            return;
        }
        int nextPosition = -1;
        boolean isVideoPage = false;
        // The current entry is the first whose pageId or videoPageId equals mPageId; a videoPageId
        // match means the student is on that entry's video.
        for (int i = 0; i < list.size(); i++) {
            LevelPracticeQueEntity.PageListDTO pageListDTO = list.get(i);
            if (TextUtils.equals(pageListDTO.getPageId(), mPageId)) {
                nextPosition = i;
                break;
            } else if (TextUtils.equals(pageListDTO.getVideoPageId(), mPageId)) {
                nextPosition = i;
                isVideoPage = true;
                break;
            }
        }

        // An unknown page id leaves all state as it is and sends nothing.
        if (nextPosition == -1) {
            EnlightenLog.logI(TAG, "continueHandleData cannot find page for mPageId=" + mPageId);
            return;
        }

        // Leaving an entry's video opens that same entry's question page, and the position does
        // not change.
        if (isVideoPage) {
            // 作答页面跳转视频，视频不计入mPosition
            mPageListDTO = list.get(nextPosition);
            mPageId = mPageListDTO.getPageId();
        } else if (nextPosition + 1 < list.size()) {
            LevelPracticeQueEntity.PageListDTO nextPageListDTO = list.get(nextPosition + 1);
            // In correction mode every next entry is treated like a question, so its video page,
            // if any, is shown first.
            if (TextUtils.equals(nextPageListDTO.getType(), "que") || mIsCorrectionMode) {
                String pageId = nextPageListDTO.getVideoPageId();
                if (!TextUtils.isEmpty(pageId)) {
                    mPageId = pageId;
                } else {
                    mPageId = nextPageListDTO.getPageId();
                }
                // 上一页不是视频时才计入进度
                if (mPageListDTO != null && !TextUtils.equals(mPageListDTO.getType(), "video")) {
                    mPosition++;
                }
            } else {
                // A non-question entry outside correction mode is opened by its pageId directly,
                // without counting progress.
                mPageId = nextPageListDTO.getPageId();
            }
            mPageListDTO = nextPageListDTO;
        } else {
            // After the last entry the position is bumped once more for the settlement page. The
            // courseware is paused and the method returns without sending a new page id.
            updateQueProgressEvent.setValue(new Pair<>(++mPosition, mTotalQueCount));
            // 结算页, 进度为进度条 + 1
            if(AppGlobal.getInstance().getCourseTask() != null){
                String taskGroupId = AppGlobal.getInstance().getCourseTask().taskGroupId;
                String taskId = AppGlobal.getInstance().getCourseTask().taskId;
                goSettlementPage(taskGroupId, taskId);
            }else{
                EnlightenLog.logE(TAG, "continueHandleData CourseTask is null when reaching last page");
            }
            setGamePauseOrPlay(true);

            return;
        }
        // Recomputed from the new current entry so isVideoType matches what is shown next.
        mIsVideoType = TextUtils.equals(mPageListDTO.getType(), "video");

        updateQueProgressEvent.setValue(new Pair<>(mPosition, mTotalQueCount));

        // Sends the new page id, then a play message.
        setCourseNextPageId();
    }
    /**
     * Same move forward as skipVideoPage, without the tracking report.
     */
    public void handlePageIdResult() {
        EnlightenLog.logD(TAG, "handlePageIdResult mPageId=" + mPageId);
        continueHandleData();
    }

    /**
     * Posts a task built from the given ids, leaves full screen and ends correction mode, so the
     * next run starts in normal mode.
     */
    private void goSettlementPage(String taskGroupId, String taskId){
        CourseTask courseTask = new CourseTask();
        courseTask.taskGroupId = taskGroupId;
        courseTask.taskId = taskId;
        settlementEvent.setValue(courseTask);
        setFullScreenEvent.setValue(false);
        mIsCorrectionMode = false;
    }

    /**
     * 跳过视频
     */
    public void skipVideoPage(){
        // With no current entry nothing is reported or changed.
        if(mPageListDTO == null){
            return;
        }

        // Tracking code: "3" for a video entry, "2" for a question already answered RIGHT, "1"
        // otherwise.
        String answerPageJumpClickAnswerState = "";
        if (TextUtils.equals(this.mPageListDTO.getType(), "video")) {
            answerPageJumpClickAnswerState = "3";
        } else if ("RIGHT".equals(this.mPageListDTO.getStudentAnswerState())) {
            answerPageJumpClickAnswerState = "2";
        } else {
            answerPageJumpClickAnswerState = "1";
        }

        // 视频页点击跳过
        EnlightenTrackReportLogic.enlightenAnswerPageJumpClickTrack(answerPageJumpClickAnswerState);

        continueHandleData();
    }





    /**
     * 将当前页面id下发至课件
     */
    public void setCourseNextPageId() {
        String currentPageId = getPageId();
        setCourseNextPageId(currentPageId);
    }

    /**
     * 将指定页面id下发至课件
     */
    private void setCourseNextPageId(String pageId) {
        // Wraps the id as {"id": pageId}; with a null id, org.json drops the key.
        JSONObject data = new JSONObject();
        try {
            data.put("id", pageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject setPageIdMessage = ToJsMessageComposer.generateNativeMessageToJs("setPageId", "", data);
        // The page change is sent before the play message, so the courseware switches pages before
        // it resumes.
        injectDataToMcc.setValue(setPageIdMessage);

        // 视频播放自行播放
        setGamePauseOrPlay(false);
    }

    /**
     * Sends a playOrPause message whose action is "pause" or "play".
     */
    public void setGamePauseOrPlay(boolean isPause) {
        EnlightenLog.logI(TAG, "setGamePauseOrPlay isPause == " + isPause);

        JSONObject data = new JSONObject();
        try {
            data.put("action", isPause ? "pause" : "play");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject playOrPause = ToJsMessageComposer.generateNativeMessageToJs("playOrPause", "", data);
        injectDataToMcc.setValue(playOrPause);
    }

    /**
     * 处理错题订正：从起始位置开始轮转取题，过滤掉已答对的题
     * @param courseList 全量数据
     * @param taskStart 起始位置
     */
    public void handleCorrectionWrongQue(List<LevelPracticeQueEntity.PageListDTO> courseList, int taskStart) {
        // Correction mode is switched on even when the list is empty. A positive taskStart rotates
        // the list: for size 5 and taskStart 3 the order is 3,4,0,1,2, and 7 wraps to 2,3,4,0,1.
        // Zero or negative keeps the list order. Entries already RIGHT are dropped.
        mIsCorrectionMode = true;
        if (courseList == null || courseList.isEmpty()) {
            return;
        }
        int size = courseList.size();
        List<LevelPracticeQueEntity.PageListDTO> currentPageList = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            LevelPracticeQueEntity.PageListDTO page;
            if (taskStart > 0) {
                page = courseList.get((taskStart + index) % size);
            } else {
                page = courseList.get(index);
            }

            if (!"RIGHT".equals(page.getStudentAnswerState())) {
                currentPageList.add(page);
            }
        }
        EnlightenLog.logD(TAG, "handleCorrectionWrongQue wrongQueIndex=" + taskStart
                + ", currentPageList size=" + currentPageList.size());
        // If every entry is RIGHT, the entity and position stay as they were.
        if (currentPageList.isEmpty()) {
            return;
        }
        // Expects setPracticeQueData to have stored an entity first, since it is used here without
        // a check.
        mPracticeQueEntity.setPageList(currentPageList);
        mPageListDTO = currentPageList.get(0);
        String pageId = mPageListDTO.getVideoPageId();
        if (!TextUtils.isEmpty(pageId)) {
            mPageId = pageId;
        } else {
            mPageId = mPageListDTO.getPageId();
        }
        mPosition = 0;
        // The total counts every kept entry, video entries included.
        mTotalQueCount = currentPageList.size();

        // Only progress is posted; no page id is sent to the courseware here.
        updateQueProgressEvent.setValue(new Pair<>(mPosition, mTotalQueCount));
    }

    /**
     * 处理视频类型的pageId
     */
    public void handleSetPageIdResult() {
        // A video entry, or a page id equal to the entry's videoPageId, shows the video label and
        // reports the video. Otherwise it reports a question view: WRONG maps to "1", RIGHT to
        // "2", BLANK to "3", and any other state to an empty code. mPageId must be non-null on
        // that path.
        if (mPracticeQueEntity == null || mPageListDTO == null) {
            return;
        }
        if ("video".equals(mPageListDTO.getType())) {
            videoLabelEvent.setValue(true);
            reportVideoStatus(mPageListDTO.getPageType(), mPageListDTO.getPageId());
        } else if (mPageId.equals(mPageListDTO.getVideoPageId())) {
            videoLabelEvent.setValue(true);
            reportVideoStatus(mPageListDTO.getPageType(), mPageListDTO.getPageId());
        } else {
            videoLabelEvent.setValue(false);

            boolean isCorrectAnswer = "WRONG".equals(mPageListDTO.getStudentAnswerState());
            boolean isWrong = "RIGHT".equals(mPageListDTO.getStudentAnswerState());
            boolean isBlank = "BLANK".equals(mPageListDTO.getStudentAnswerState());
            String answerQuesViewClickAnswerState = "";
            if (isCorrectAnswer) {
                answerQuesViewClickAnswerState = "1";
            } else if (isWrong) {
                answerQuesViewClickAnswerState = "2";
            } else if (isBlank) {
                answerQuesViewClickAnswerState = "3";
            }

            EnlightenTrackReportLogic.enlightenAnswerQuesViewTrack(answerQuesViewClickAnswerState, String.valueOf(mPracticeQueEntity.getLevel()));
        }
    }

    /**
     * Skipped when no course task is set, since its ids are required in the report.
     */
    private void reportVideoStatus(String type, String pageId) {
        if (AppGlobal.getInstance().getCourseTask() == null) {
            EnlightenLog.logE(TAG, "reportVideoStatus CourseTask is null");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", AppGlobal.getInstance().getCourseTask().taskId);
        jsonObject.addProperty("taskGroupId", AppGlobal.getInstance().getCourseTask().taskGroupId);
        jsonObject.addProperty("pageId", pageId);
        jsonObject.addProperty("pageType", type);

        EnlightenLog.logI(TAG, "reportLevelVideoStatus jsonObject=" + jsonObject);
        EnlightenClassNetLogic.reportLevelVideoStatus(jsonObject, null);
    }

    /**
     * 解析答对的题
     */
    public void handleRightQueParse(List<LevelPracticeQueEntity.PageListDTO> list) {
        // Like handleCorrectionWrongQue, but the given list is used as is with no filtering or
        // rotation.
        EnlightenLog.logD(TAG, "handleRightQueParse pageList=" + list);
        mIsCorrectionMode = true;
        if (list == null || list.isEmpty()) {
            return;
        }
        mPracticeQueEntity.setPageList(list);
        mPageListDTO = list.get(0);
        String pageId = mPageListDTO.getVideoPageId();
        if (!TextUtils.isEmpty(pageId)) {
            mPageId = pageId;
        } else {
            mPageId = mPageListDTO.getPageId();
        }
        mPosition = 0;
        mTotalQueCount = list.size();

        updateQueProgressEvent.setValue(new Pair<>(mPosition, mTotalQueCount));
    }

    /**
     * 解析当前通过的题
     * 单独解析视频流程
     */
    public void handleRightQueVideo(List<LevelPracticeQueEntity.PageListDTO> list) {
        // Starts review on the first entry's video: progress is reset, the video is reported under
        // the entry's original pageId, and then that pageId is overwritten.
        mIsCorrectionMode = true;
        if (list == null || list.isEmpty()) {
            return;
        }
        mPosition = 0;
        mTotalQueCount = list.size();
        updateQueProgressEvent.setValue(new Pair<>(mPosition, mTotalQueCount));

        mPageListDTO = list.get(0);
        reportVideoStatus(mPageListDTO.getPageType(), mPageListDTO.getPageId());
        mPageId = mPageListDTO.getVideoPageId();

        // Only the list is copied; entry 0 is the same object, so setPageId also changes the
        // caller's entry. After this, continueHandleData matches it by pageId and moves to the
        // next entry rather than the entry's own question page.
        List<LevelPracticeQueEntity.PageListDTO> currentPageList = new ArrayList<>(list);
        currentPageList.get(0).setPageId(mPageId);

        mPracticeQueEntity.setPageList(currentPageList);

        // Unlike the other review handlers, this sends the page id to the courseware right away.
        setCourseNextPageId(mPageId);
    }

    public boolean isCorrectionMode() {
        return mIsCorrectionMode;
    }

    public void setCorrectionMode(boolean correctionMode) {
        mIsCorrectionMode = correctionMode;
    }

    /**
     * 当前页面是否是视频类型
     */
    public boolean isVideoType() {
        return mIsVideoType;
    }
    //endregion

    @Override
    protected void onCleared() {
        // Only the load flag, correction mode, video flag, entity and load path are reset;
        // position, total and page id keep their values.
        super.onCleared();

        EnlightenLog.logD(TAG, "onCleared");

        if (null != courseWareLoadPath){
            courseWareLoadPath = null;
        }

        mPracticeQueEntity = null;
        mIsCorrectionMode = false;

        isUrlLoaded = false;
        mIsVideoType = false;
    }


}
