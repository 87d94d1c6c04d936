/*
 * Coordinates loading a class courseware page and the speech-evaluation round trip for it. At
 * construction it starts a 30-second timer that falls back to loading the online course.
 * initCourseWareLoading drives the package check, and its callbacks lead to initCurrentCourseWare
 * or loadLineCourse, both of which fetch a ResourceCheckModel. From there, checkCourse/loadWeb or
 * loadLineCourse publish the init JSON, the course state and the root path on LiveDataBus, then
 * signal urlEvent. Recording results arrive through finishRecordNew, are scored online or locally,
 * and are posted as JSON on speechEvaluatorInfoEvent. The timer, isTimeout and mResourceCheckModel
 * are shared by all these paths, and the handler is nulled in onCleared.
 */
package com.garrora.xol.online.courseware.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.model.logics.OnlineVoiceEvalConfigUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.MccDesData;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.courseware.CourseWareInfoReportCallBack;
import com.garrora.xol.newclass.newclassroom.courseware.CourseWareTrackLogic;
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseCacheMode;
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseWareLoadCheck;
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseWareLoadLogic;
import com.garrora.xol.newclass.newclassroom.courseware.load.ICourseWareLoadCheck;
import com.garrora.xol.newclass.newclassroom.courseware.load.ResourceCheckModel;
import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.garrora.xol.newclass.online.voiceeval.EvalResultMode;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalResult;
import com.garrora.xol.newclass.online.voiceevalonline.TALOnlineVoiceEvalUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * One instance holds the state of a single courseware session: the current ResourceCheckModel,
 * whether the load timer has fired, and the last recording's metadata. The public MutableLiveData
 * fields are the channels through which the view observes results.
 */
public class SmallClassCourseWareViewModel extends BaseViewModel {

    private Context context;
    /**
     * Courseware area in pixels. getInitParam divides it by device density to report the page
     * size, and setCourseRectF can replace it.
     */
    private RectF mRectF;
    private static final String WEBSERVER_TAG = "ServerListener";
    private static final String TAG = "SmallClassCourseWareViewModel";
    private Handler handler;
    /**
     * Becomes true only when mDownrunnable fires. After that, checkCourse loads the page whenever
     * it runs, and the load-check callbacks that would restart loading do nothing.
     */
    private boolean isTimeout = false;
    private ICourseWareLoadCheck iCourseWareLoadCheck;
    /**
     * Default player page. initCurrentCourseWare and loadLineCourse replace it with the value that
     * getLocalMccPlayerUrl returns for it.
     */
    private String mccPlayerUrl = "file:///android_asset/course_new/index.html";
    private String webServerUrl = "";
    private boolean isInit = false;
    private String id, localPath, remotePath, rootPath;
    public MutableLiveData<String> urlEvent = new MutableLiveData<>();
    public MutableLiveData<String> errorEvent = new MutableLiveData<>();
    public MutableLiveData<String> errorLoadEvent = new MutableLiveData<>();
    public MutableLiveData<String> stateLoadEvent = new MutableLiveData<>();
    public MutableLiveData<JSONObject> courseInfoEvent = new MutableLiveData<>();
    public MutableLiveData<String> speechEvaluatorInfoEvent = new MutableLiveData<>();
    public MutableLiveData<String> micphoneEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowIts = new MutableLiveData<>();
    public MutableLiveData<String> pomeloReconnectEvent = new MutableLiveData<>();
    public MutableLiveData<String> courseReconnectEvent = new MutableLiveData<>();
    public MutableLiveData<java.util.Map> operationCourseWareStudentEvent = new MutableLiveData<>();
    public MutableLiveData<String> operationAllAuthorizedStudentEvent = new MutableLiveData<>();
    public MutableLiveData<CourseWareInfoReportCallBack> courseLogReportEvent = new MutableLiveData<>();
    public MutableLiveData<RectF> courseWarePositionEvent = new MutableLiveData<>();
    public MutableLiveData<List<OperationCourseWareStudentBean>> courseAuthorStudentsEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> sliceState = new MutableLiveData<>();
    public MutableLiveData<String> loadPage = new MutableLiveData<>();
    public MutableLiveData<String> preLoadPage = new MutableLiveData<>();
    public MutableLiveData<Boolean> webGLReLoad = new MutableLiveData<>();
    /**
     * Timeout task created once by checkDownloadMaxTime. loadWeb, the load-check callbacks and
     * onCleared cancel it once loading has been decided.
     */
    private Runnable mDownrunnable;
    private ResourceCheckModel mResourceCheckModel;
    /**
     * Holds only the fields of the most recent setFullLinkLogAndLiveCheckResult call, because each
     * call overwrites the same six keys.
     */
    public Map<String, String> liveCheckResultMap = new HashMap<>();
    public MutableLiveData<JSONObject> startRecord = new MutableLiveData<>();
    public MutableLiveData<String> stopRecord = new MutableLiveData<>();
    public MutableLiveData<String> cancelRecord = new MutableLiveData<>();
    /**
     * JSON sent with the latest finished recording. Its "id" is echoed back in every score bundle,
     * and its "isPinyin" flag forces online evaluation.
     */
    private JSONObject recordBundle;
    /**
     * Delay, in milliseconds, before mDownrunnable gives up waiting for a local package and loads
     * the course online.
     */
    private int CHECK_SERVER_MAX_TIME = 30 * 1000;//ms
    private String serverMsgStr = "";
    private boolean isReceiveServer = false;

    /**
     * Needs the main looper, because the no-argument Handler binds to the calling thread's looper;
     * the timeout and the 2-second evaluation fallback run on it.
     */
    public SmallClassCourseWareViewModel(Application application) {
        super(application);
        LogUtil.d(TAG, () -> "init SmallClassCourseWareViewModel");
        context = application.getApplicationContext();
        // Initial size comes from the shared adapter. It must be set before getInitParam, which
        // reads its width and height.
        mRectF = ComponentsSizeAdapterUtil.getInstance().getCouesewareRectF();
        if (handler == null) {
            handler = new Handler();
        }
        isTimeout = false;
        // Arms the 30 s fallback straight away, so the course is loaded online even if no package
        // callback ever arrives.
        checkDownloadMaxTime();
    }

    public String getWebServerUrl() {
        return webServerUrl;
    }


    public String getMccPlayerUrl() {
        Log.e(TAG, "mccPlayerUrl " + mccPlayerUrl);
        return mccPlayerUrl;
    }

    public MutableLiveData<String> getLiveData() {
        return urlEvent;
    }

    public MutableLiveData<String> getErrorLoadEvent() {
        return errorLoadEvent;
    }

    public MutableLiveData<String> getErrorEvent() {
        return errorEvent;
    }

    public MutableLiveData<String> getStateLoadEvent() {
        return stateLoadEvent;
    }

    public RectF getmRectF() {
        return mRectF;
    }

    /**
     * Forwards the page's start-record request unchanged to observers of startRecord.
     */
    public void startRecordNew(JSONObject object) {
        startRecord.setValue(object);
    }

    //本地测评
    private void localEvaluation() {
        // Reads the evaluation options from recordBundle; if no recording metadata has been
        // stored, nothing is evaluated and nothing is sent back.
        try {
            if (recordBundle != null) {
                final String language = recordBundle.optString("language");
                final String coreType = recordBundle.optString("coreType");
                // A missing "text" key falls back to the fixed literal and a missing "id" to an
                // empty string. Using has() keeps an absent key distinct from an empty value.
                final String text = recordBundle.has("text") ? recordBundle.optString("text") : "ni";
                final String finalId = recordBundle.has("id") ? recordBundle.optString("id") : "";
                // On success the SDK bundle is forwarded with duration forced to -1 and the
                // request id attached. On error a zero score is sent through sendToWeb, so the
                // page always receives one reply.
                SpeechUploadAndEvalLogic.EvaluationVoiceListener listener = new SpeechUploadAndEvalLogic.EvaluationVoiceListener() {
                    @Override
                    public void onSuccess(SpeechUploadAndEvalLogic.ResultBundle bundle) {
                        if (bundle != null) {
                            aliyunLog("localEvaluation:onSuccess", bundle.toString());
                            bundle.duration = -1;
                            bundle.id = finalId;
                            speechEvaluatorInfoEvent.postValue(bundle.toJson());
                        }
                    }

                    @Override
                    public void onErr(String msg) {
                        aliyunLog("localEvaluation:onFail", msg);
                        sendToWeb(0);
                    }
                };
                SpeechUploadAndEvalLogic.upLoadAndEval(localPath, language, coreType, text, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fallback posted 2 s after the end signal. It sends the highest intermediate score when that
     * is positive, otherwise 0. The online listener removes it when a final result or failure
     * arrives first.
     */
    Runnable sendEvaluationResule = new Runnable() {
        @Override
        public void run() {
            if (TALOnlineVoiceEvalUtil.getInstance().getEvalMiddleMaxScore() > 0) {
                aliyunLog("localEvaluation:timeout", "evalMiddleMaxScore:" + TALOnlineVoiceEvalUtil.getInstance().getEvalMiddleMaxScore());
                sendToWeb(TALOnlineVoiceEvalUtil.getInstance().getEvalMiddleMaxScore());
            } else {
                sendToWeb(0);
            }
        }
    };

    //在线测评
    private void onlineEvaluation() {
        // Starts the audio upload before evaluation and keeps the returned remote path, which
        // sendToWeb puts into remoteUrl.
        remotePath = getAliyunPath();

        // The listener is replaced on every evaluation. Both branches cancel the pending fallback
        // first. A failure still reports the best intermediate score when it is above 0, for
        // example 72, and 0 otherwise.
        TALOnlineVoiceEvalUtil.getInstance().setListener(new ITALEvalResult() {
            @Override
            public void onResult(EvalResultMode bundle) {
                aliyunLog("onlineEvaluation::onSuccess", String.valueOf(bundle));
                if (handler != null) {
                    handler.removeCallbacks(sendEvaluationResule);
                }
                if (bundle != null) {
                    sendToWeb(bundle.getResult());
                }
            }

            @Override
            public void onFail(String msg) {
                aliyunLog("onlineEvaluation", "在线测评失败：" + msg);
                if (handler != null) {
                    handler.removeCallbacks(sendEvaluationResule);
                }
                if (TALOnlineVoiceEvalUtil.getInstance().getEvalMiddleMaxScore() > 0) {
                    sendToWeb(TALOnlineVoiceEvalUtil.getInstance().getEvalMiddleMaxScore());
                } else {
                    sendToWeb(0);
                }
            }
        });

        // Tells the evaluator the audio is complete, which is what should produce the final
        // onResult or onFail callback.
        TALOnlineVoiceEvalUtil.getInstance().sendEndSignal();

        //两秒后仍未收到服务器返回结果时，用中间最高分回传给课件
        if (handler != null) {
            // Guarded because handler is null after onCleared; in that case no fallback is
            // scheduled.
            handler.postDelayed(sendEvaluationResule, 2 * 1000);
        }
    }

    /**
     * Builds the reply for the page: duration -1, the last upload path, the request id when
     * recordBundle has one, and the given score. postValue lets it be called from callback
     * threads.
     */
    private void sendToWeb(int score) {
        if (speechEvaluatorInfoEvent != null) {
            SpeechUploadAndEvalLogic.ResultBundle bundle = new SpeechUploadAndEvalLogic.ResultBundle();
            bundle.duration = -1;
            bundle.remoteUrl = remotePath;
            if (recordBundle != null && recordBundle.has("id")) {
                bundle.id = recordBundle.optString("id");
            }
            bundle.totalScore = score;
            LogUtil.e("sendToWeb", () -> bundle.toJson());
            speechEvaluatorInfoEvent.postValue(bundle.toJson());
        }
    }

    /**
     * The upload is started with a null callback and is not awaited; the returned value comes from
     * dealPath on the same manager.
     */
    private String getAliyunPath() {
        AliyunUploadManager.getInstance().uploadFile(localPath, AliyunUploadManager.FileType.AUDIO, null);
        return AliyunUploadManager.getInstance().dealPath();
    }

    public void cancelRecord() {
        cancelRecord.setValue("");
    }

    public void stopRecord() {
        stopRecord.setValue("");
    }

    /**
     * Must be called after recording stops. It stores the file path and metadata that the
     * evaluation methods and sendToWeb read later.
     */
    public void finishRecordNew(String localPath, JSONObject jsonObject) {
        this.localPath = localPath;
        this.recordBundle = jsonObject;

        aliyunLog("finishRecord", recordBundle == null ? "" : recordBundle.toString());
        // Pinyin items are always scored online; other items follow the server switch from
        // OnlineVoiceEvalConfigUtil.
        if (recordBundle != null && recordBundle.optBoolean("isPinyin")) {
            onlineEvaluation();
        } else {
            if (OnlineVoiceEvalConfigUtil.useOnlineVoiceEval()) {
                onlineEvaluation();
            } else {
                localEvaluation();
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LogUtil.d(() -> "SmallClassCourseWareViewModel onCleared");
        // Removes the pending timeout before handler is nulled, so loadLineCourse cannot fire
        // after the view model is gone.
        if (mDownrunnable != null) {
            handler.removeCallbacks(mDownrunnable);
            mDownrunnable = null;
        }

        // Every later handler use checks for null, so scheduling after this point is skipped
        // silently.
        handler = null;
        // Detaches the callback object before releasing the checker, so no load events reach this
        // cleared instance.
        iCourseWareLoadCheck = null;
        if (courseWareLoadCheck != null) {
            courseWareLoadCheck.setICourseWareLoadCheck(null);
            courseWareLoadCheck.release();
        }
        isReceiveServer = false;
    }

    /**
     * Used by loadWeb. isLocalResource decides whether urlEvent carries "1" (local package) or an
     * empty string.
     */
    private void processUrl(boolean isLocalResource) {
        LogUtil.d(TAG, () -> "processUrl isLocal " + isLocalResource);
        aliyunLog("processUrl", "isLocal " + isLocalResource);
        LogUtil.i(TAG, () -> "getInitParam() called - 1");
        // Runs before urlEvent is set, so the init parameters are already on the bus when
        // observers of urlEvent start the page.
        getInitParam();
        urlEvent.setValue(isLocalResource ? "1" : "");
    }

    /**
     * Creates the timeout task only once. Removing it before posting restarts the 30 s window
     * instead of queuing a second copy.
     */
    private void checkDownloadMaxTime() {
        if (mDownrunnable == null) {
            mDownrunnable = new Runnable() {
                @Override
                public void run() {
                    // Set before loadLineCourse, so any later checkCourse loads immediately and
                    // the ICourseWareLoadCheck callbacks stop redirecting the load.
                    isTimeout = true;
                    loadLineCourse();
                    aliyunLog("processUrl", "download time out");
                }
            };
        }
        if (handler != null) {
            // Prevents duplicate timers when this method runs more than once.
            handler.removeCallbacks(mDownrunnable);
            handler.postDelayed(mDownrunnable, CHECK_SERVER_MAX_TIME);
        }
    }

    /**
     * Clears webServerUrl first, so getLocalUrl yields an empty base and urlEvent receives an
     * empty value, meaning the online page.
     */
    public void loadOnLineCourse() {
        webServerUrl = "";
        LogUtil.i(TAG, () -> "getInitParam() called - 2");
        getInitParam();
        urlEvent.setValue(webServerUrl);
    }

    /**
     * Only clears webServerUrl and logs the restart; it starts nothing.
     */
    private void restartAndServer() {
        webServerUrl = "";
        aliyunLog("processUrl", "andServer 重启本地服务 restart ");
        LogUtil.d(TAG, () -> " andServer 重启本地服务");
    }

    /**
     * Collects everything the courseware page needs at start into one JSON object and publishes it
     * on "courseware_init_param". Any exception while filling it is logged and the partly filled
     * object is still published. It then always publishes the starting course state.
     */
    public void getInitParam() {

        JSONObject object = new JSONObject();

        try {
            object.put("itsId", mResourceCheckModel == null ? "" : mResourceCheckModel.getId());
            object.put("localUrl", getLocalUrl(true));
            object.put("remoteUrl", getRemoteUrl() == null ? "" : getRemoteUrl());
            MccDesData mccDesData = AppGlobal.getInstance().getMccDesData();
            JSONObject mccDesDataJson = new JSONObject();
            mccDesDataJson.put("data", mccDesData.data);
            mccDesDataJson.put("lastDestroyTime", mccDesData.lastDestroyTime);
            mccDesDataJson.put("reason", mccDesData.reason);
            object.put("mccQuotaCache", mccDesDataJson);
            // Converts pixels to density-independent units and rounds up. For example, width 1201
            // px at density 2.0 gives 600.5, which is reported as 601.
            object.put("screenWidth", (int) Math.ceil(mRectF.width() / DensityUtil.getDeviceDensity(context)));
            object.put("screenHeight", (int) Math.ceil(mRectF.height() / DensityUtil.getDeviceDensity(context)));
            object.put("userId", AppGlobal.getInstance().getUserInfo() == null ? "" : AppGlobal.getInstance().getUserInfo().stuId);
            object.put("client", AppGlobal.getInstance().getmDeviceType().getName());
            object.put("userName", AppGlobal.getInstance().getUserInfo() == null ? "" : AppGlobal.getInstance().getUserInfo().userName);
            object.put("classId", AppGlobal.getInstance().getmLiveInfo() == null ? "" : AppGlobal.getInstance().getmLiveInfo().liveId);
            // Each server-config value here falls back to a default (0 or "low") when any part of
            // its chain is missing, so a partial config still yields a complete object.
            object.put("reportLogLevel", getReportLogLevel());
            JSONArray blockItsEvents = new JSONArray();
            blockItsEvents.put("catalogueChange");
            blockItsEvents.put("animationChange");
            object.put("isChangeAnimateStatus", true);
            object.put("blockItsEvents", blockItsEvents);
            object.put("logSendFrequency", getLogSendFrequency());
            object.put("aliSLSLevel", getBatchLogFrequencyLevel());
            // "1" only when the server plan's device type is exactly "A"; see getPreloadType.
            object.put("gamePreload", getPreloadType());
            JSONObject clientDescription = new JSONObject();
            clientDescription.put("version", AppGlobal.getInstance().getOnlineAppVersion()); // 版本号
            object.put("clientDescription", clientDescription);
            //加载页面
            object.put("startPageId", loadPage.getValue() == null ? "" : loadPage.getValue());
            // The "debug" and "env" values both follow OnlineInit.getENV(): only the string "test"
            // gives "open"/"test", and any other value gives "close"/"prod".
            object.put("debug", TextUtils.equals("test", OnlineInit.getENV()) ? "open" : "close");
            object.put("gameFps", courseWareLoadUtils.getGameConfigFps());  // 游戏帧数
            object.put("gameFetchV2", "1");                                 // 游戏请求新版本
            object.put("localRootPath", courseWareLoadUtils.getGameSourcePath()); // 本地文件位置
            // 云控配置
            object.put("cloudControl", new JSONObject(GsonUtils.toJsonWithSerializeNulls(AppGlobal.getInstance().getServerConfig().leduProductionConfig)));

            // 配置原生能力
            JSONObject nativeAbility = new JSONObject();
            nativeAbility.put("speechEvaluator", 1);        //speech evaluator
            nativeAbility.put("isPinyin", 1);               //pinyin
            object.put("nativeAbility", nativeAbility);
            // 配置环境变量
            object.put("env", TextUtils.equals("test", OnlineInit.getENV()) ? "test" : "prod");
            //目录
            object.putOpt("catalogInfo", new JSONObject(AppGlobal.getInstance().getmResourceCheckModel()));
            //年级、校区
            if (AppGlobal.getInstance().getCourseInfo() != null) {
                // Grade and branch are added only when course info exists; otherwise both keys are
                // absent rather than empty.
                object.put("gradeId", "" + AppGlobal.getInstance().getCourseInfo().stdGrade);
                object.put("belongCityId", AppGlobal.getInstance().getCourseInfo().branchId);
            }
        } catch (Exception ex) {
            aliyunLog("getInitParam", "Exception " + ex.getMessage());
            LogUtil.e("getInitParam", () -> Log.getStackTraceString(ex));
        }
        LogUtil.d("GraffitiHolderFacade", () -> "startInitCourse:" + object.toString());
        // setValue delivers synchronously, so this must run on the main thread, like the other
        // LiveDataBus writes in this class.
        LiveDataBus.get().with("courseware_init_param", String.class).setValue(object.toString());
        // Published right after the init parameters, so the page receives its starting course id
        // and page index in that order.
        getInitCourseState();
    }

    /**
     * 获取课件日志打印级别，未配置时返回0
     */
    public int getReportLogLevel() {
        return (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.mCourseWareJsBridge != null) ?
                AppGlobal.getInstance().getServerConfig().mClassConfig.mCourseWareJsBridge.reportLogLevel : 0;
    }

    /**
     * Always reports page index 0. If no model is loaded, itsId is empty, the setCourseId call
     * throws inside the try and is logged, and the JSON is still published.
     */
    private void getInitCourseState() {
        JSONObject object = new JSONObject();
        try {
            object.put("itsId", mResourceCheckModel == null ? "" : mResourceCheckModel.getId());
            object.put("currentIndex", 0);
            // Stores the current courseware id globally as a side effect of building the state
            // message.
            AppGlobal.getInstance().setCourseId(mResourceCheckModel.getId());
        } catch (Exception e) {
            aliyunLog("getInitCourseState", "Exception " + e.getMessage());
        }
        aliyunLog("getInitCourseState", " getInitCourseState: " + object.toString());
        LiveDataBus.get().with("courseware_last_info_id_and_page", String.class).setValue(object.toString());
    }

    /**
     * Returns "" when no model is loaded. Otherwise it builds webServerUrl + catalog +
     * "/index.html", which is empty when webServerUrl is empty. When isLocalCourse is set,
     * getLocalCourseUrl maps the catalog and that string instead, so isLocalCourse must be decided
     * before this is called.
     */
    public String getLocalUrl(boolean sever) {
        StringBuilder url = new StringBuilder();
        if (mResourceCheckModel == null) {
            aliyunLog("getLocalUrl", "mResourceCheckModel is null");
            return "";
        }

        if (TextUtils.isEmpty(webServerUrl)) {
            aliyunLog("getLocalUrl", "webServerUrl is null");
        } else {
            url.append(webServerUrl);
            url.append(mResourceCheckModel.getCatalog());
            url.append("/");
            url.append("index.html");
            LogUtil.d(TAG, () -> "getLocalUrl url " + url.toString());
        }

        return isLocalCourse ? courseWareLoadUtils.getLocalCourseUrl(mResourceCheckModel.getCatalog(), url.toString()) : url.toString();
    }

    /**
     * Returns 0 when the send-log config, or any object above it, is missing.
     */
    private int getLogSendFrequency() {
        return (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.courseSendLog != null) ?
                AppGlobal.getInstance().getServerConfig().mClassConfig.courseSendLog.logSendFrequency : 0;
    }

    /**
     * Falls back to "low" when any link in the config chain is null, and also when the configured
     * level itself is empty.
     */
    private String getBatchLogFrequencyLevel() {
        String level = (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.courseSendLog != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.courseSendLog.batchLogFrequencyLevel != null) ?
                AppGlobal.getInstance().getServerConfig().mClassConfig.courseSendLog.batchLogFrequencyLevel.batchLogFrequencyLevel() : "low";
        return !TextUtils.isEmpty(level) ? level : "low";
    }

    /**
     * Returns null without a model, which getInitParam turns into "". Otherwise the primary
     * compressed index URL comes first, followed by the spare URLs in list order.
     */
    private JSONArray getRemoteUrl() {
        if (mResourceCheckModel == null) {
            aliyunLog("getRemoteUrl", "mResourceCheckModel is null");
            return null;
        }
        JSONArray list = new JSONArray();
        list.put(mResourceCheckModel.getCompressIndexUrl());
        if (mResourceCheckModel.getCompressIndexUrlSpareList() != null) {
            for (String url : mResourceCheckModel.getCompressIndexUrlSpareList()) {
                list.put(url);
            }
        }
        return list;
    }

    /**
     * Same order and null rule as getRemoteUrl, but built as a Gson JsonArray for callers that use
     * Gson.
     */
    public JsonArray getJsonRemoteUrl() {
        if (mResourceCheckModel == null) {
            aliyunLog("getRemoteUrl", "mResourceCheckModel is null");
            return null;
        }
        JsonArray list = new JsonArray();
        list.add(mResourceCheckModel.getCompressIndexUrl());
        if (mResourceCheckModel.getCompressIndexUrlSpareList() != null) {
            for (String url : mResourceCheckModel.getCompressIndexUrlSpareList()) {
                list.add(url);
            }
        }
        return list;
    }

    /**
     * Requires user info and live info to be present, since their ids are read without null
     * checks. A successful check with a model id hands off to checkCourse, which decides whether
     * and when the page loads.
     */
    public void initCurrentCourseWare() {
        if (courseWareLoadUtils == null) {
            courseWareLoadUtils = new CourseWareLoadUtils();
        }
        // Runs before the check request, so mLocalIdHashMap reflects finished downloads when
        // isLocalResource reads it later.
        courseWareLoadUtils.dealSuccessDownFile();
        aliyunLog("initCurrentCourseWare", " init:" + mccPlayerUrl);
        String id = String.valueOf(AppGlobal.getInstance().getUserInfo().stuId);
        String classId = AppGlobal.getInstance().getmLiveInfo().liveId;
        // The callback runs after the request returns, so the size logged after this call reflects
        // the map before the response.
        CourseWareLoadLogic.getCourseWareResourceCheck(id, classId, new CourseWareLoadLogic.ILiveCheckNetWorkCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response, ResourceCheckModel model) {
                LogUtil.d(TAG, () -> "initCurrentCourseWare onSuccess model: " + model);
                if (model != null) {
                    mccPlayerUrl = courseWareLoadUtils.getLocalMccPlayerUrl(mccPlayerUrl);
                    // A model without an id counts as "no courseware bound": errorEvent fires,
                    // both full-link logs are written, and loading stops.
                    if (TextUtils.isEmpty(model.getId())) {
                        errorEvent.setValue("error");
                        // 全链路日志
                        setFullLinkLogAndLiveCheckResult(1000,
                                "缺失cw_id", "3", "2", "live_check_result", "");
                        CourseFullLinkUtils.setFullLinkLog(1003,
                                "没有绑定课件", "3", "2", "cw_load_start_failed");
                        return;
                    }
                    // Must be stored before checkCourse, which reads it to decide about loading.
                    mResourceCheckModel = model;
                    checkCourse();
                    // 有课件配置，缺失md5,全链路日志

                    if (TextUtils.isEmpty(model.getBaseZipMd5())) {
                        // A missing md5 is logged with code 1000, but the 1001 call right after
                        // overwrites liveCheckResultMap, so the map always ends with code 1001 on
                        // this path.
                        setFullLinkLogAndLiveCheckResult(1000,
                                "缺失Md5", "3", "2", "live_check_result", model.getId());
                    }
                    // 有课件配置，全链路日志
                    setFullLinkLogAndLiveCheckResult(1001,
                            "", "3", "2", "live_check_result", model.getId());
                    aliyunLog("initCurrentCourseWare", " onSuccess initCurrentCourseWare ");
                } else {
                    // A null model is logged with the HTTP code and message from the response, and
                    // no error event is raised.
                    aliyunLog("initCurrentCourseWare", " onSuccess : " + model);
                    // 没有配置课件，全链路日志
                    setFullLinkLogAndLiveCheckResult(response.code(),
                            response.message(), "3", "2", "live_check_result", "");
                    // 全链路日志
                    CourseFullLinkUtils.setFullLinkLog(1002,
                            response.message(), "3", "2", "cw_load_start_failed");
                }
            }

            // Network failure raises errorLoadEvent and writes two full-link logs; a null
            // throwable is reported with a fixed message.
            @Override
            public void onError(Response<ResponseBody> response, Throwable t) {
                aliyunLog("initCurrentCourseWare", " onError");
                LogUtil.d(TAG, () -> "initCurrentCourseWare onError ");
                errorLoadEvent.setValue("error");
                // 异常，全链路日志
                CourseFullLinkUtils.setFullLinkLog(1002,
                        t != null ? t.getMessage() : "异常数据为空", "3", "2", "cw_load_start_failed");
                setFullLinkLogAndLiveCheckResult(1000,
                        t != null ? t.getMessage() : "异常数据为空", "3", "2", "live_check_result", "");
            }
        });
        LogUtil.d(TAG, () -> "initCurrentCourseWare" + courseWareLoadUtils.mLocalIdHashMap.size());

    }

    /**
     * Same resource check as initCurrentCourseWare, but on success it skips checkCourse and loads
     * the page online right away. The timeout task and the load-fail callback use it for that
     * reason.
     */
    public void loadLineCourse() {
        if (courseWareLoadUtils == null) {
            courseWareLoadUtils = new CourseWareLoadUtils();
        }
        courseWareLoadUtils.dealSuccessDownFile();
        aliyunLog("initCurrentCourseWare", " init:" + mccPlayerUrl);
        String id = String.valueOf(AppGlobal.getInstance().getUserInfo().stuId);
        String classId = AppGlobal.getInstance().getmLiveInfo().liveId;
        CourseWareLoadLogic.getCourseWareResourceCheck(id, classId, new CourseWareLoadLogic.ILiveCheckNetWorkCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response, ResourceCheckModel model) {
                LogUtil.d(TAG, () -> "initCurrentCourseWare onSuccess model: " + model);
                if (model != null) {
                    mccPlayerUrl = courseWareLoadUtils.getLocalMccPlayerUrl(mccPlayerUrl);
                    if (TextUtils.isEmpty(model.getId())) {
                        errorEvent.setValue("error");
                        // 全链路日志
                        setFullLinkLogAndLiveCheckResult(1000,
                                "缺失cw_id", "3", "2", "live_check_result", "");
                        CourseFullLinkUtils.setFullLinkLog(1003,
                                "没有绑定课件", "3", "2", "cw_load_start_failed");
                        return;
                    }
                    // Kept for getInitParam, getLocalUrl and the later getters.
                    mResourceCheckModel = model;
                    LogUtil.i(TAG, () -> "getInitParam() called - 3");
                    getInitParam();
                    // Always an empty value here, meaning the online page, whatever local packages
                    // exist. postValue queues the delivery to the main thread.
                    urlEvent.postValue("");
                    // Publishes the package root path even on this online path, so the page still
                    // learns the catalog folder.
                    sendFileName(mResourceCheckModel.getCatalog());
                    // 有课件配置，缺失md5,全链路日志

                    if (TextUtils.isEmpty(model.getBaseZipMd5())) {
                        setFullLinkLogAndLiveCheckResult(1000,
                                "缺失Md5", "3", "2", "live_check_result", model.getId());
                    }
                    // 有课件配置，全链路日志
                    setFullLinkLogAndLiveCheckResult(1001,
                            "", "3", "2", "live_check_result", model.getId());
                    aliyunLog("initCurrentCourseWare", " onSuccess initCurrentCourseWare ");
                } else {
                    aliyunLog("initCurrentCourseWare", " onSuccess : " + model);
                    // 没有配置课件，全链路日志
                    setFullLinkLogAndLiveCheckResult(response.code(),
                            response.message(), "3", "2", "live_check_result", "");
                    // 全链路日志
                    CourseFullLinkUtils.setFullLinkLog(1002,
                            response.message(), "3", "2", "cw_load_start_failed");
                }
            }

            @Override
            public void onError(Response<ResponseBody> response, Throwable t) {
                aliyunLog("initCurrentCourseWare", " onError");
                LogUtil.d(TAG, () -> "initCurrentCourseWare onError ");
                errorLoadEvent.setValue("error");
                // 异常，全链路日志
                CourseFullLinkUtils.setFullLinkLog(1002,
                        t != null ? t.getMessage() : "异常数据为空", "3", "2", "cw_load_start_failed");
                setFullLinkLogAndLiveCheckResult(1000,
                        t != null ? t.getMessage() : "异常数据为空", "3", "2", "live_check_result", "");
            }
        });
        LogUtil.d(TAG, () -> "initCurrentCourseWare" + courseWareLoadUtils.mLocalIdHashMap.size());

    }

    /**
     * Decides when the page may load. A model without split zips loads at once. Otherwise it loads
     * when some cached entry lists the current base md5, or as soon as isTimeout is set. If
     * neither holds, nothing happens here and the 30 s timer finishes the job.
     */
    private void checkCourse() {
        // The md5 that must appear in a cached entry's md5List for the page to load before the
        // timeout.
        String md5
                = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("base_resource_online_md5", "");
        if (mResourceCheckModel != null) {
            // A null split-zip object means no piece-wise download to wait for, so the page loads
            // immediately.
            if (mResourceCheckModel.getCwSplitZip() != null) {
                // Cached course data stored as JSON under "course2"; an empty or missing value
                // sends control to the timeout branch below.
                String course = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("course2", null);
                if (!TextUtils.isEmpty(course)) {
                    Gson gson = new Gson();
                    // Parsed as a raw HashMap, so each value is a Map that has to be rebuilt as
                    // JSON and parsed again as CourseCacheMode.
                    HashMap<String, Object> hashMap = gson.fromJson(course, HashMap.class);
                    if (hashMap == null) {
                        return;
                    }
                    Set<String> keySet = hashMap.keySet();
                    // Each cached entry is checked in turn, and loadWeb runs at most once: the
                    // first entry that matches, or the first entry after a timeout, loads the page.
                    for (String key : keySet) {
                        Object value = hashMap.get(key);
                        // Turns Gson's generic map into JSONObject text for parseJsonWithGson; a
                        // null result is treated like an entry without md5List.
                        JSONObject jsonObject = new JSONObject((Map) value);
                        CourseCacheMode courseCacheMode = GsonUtils.parseJsonWithGson(jsonObject.toString(), CourseCacheMode.class);
                        if (courseCacheMode != null) {
                            if (courseCacheMode.md5List != null) {
                                //缓存中包含该md5，直接加载web
                                if (courseCacheMode.md5List.contains(md5)) {
                                    loadWeb();
                                    return;
                                } else {
                                    //已超时则兜底加载web
                                    if (isTimeout) {
                                        loadWeb();
                                        return;
                                    }
                                }
                            } else {
                                if (isTimeout) {
                                    loadWeb();
                                    return;
                                }
                            }
                        } else {
                            if (isTimeout) {
                                loadWeb();
                                return;
                            }
                        }
                    }
                } else {
                    // No cache at all: loads only after the timeout; before it, this call does
                    // nothing.
                    if (isTimeout) {
                        loadWeb();
                    }
                }
            } else {
                // Loads without consulting the cache.
                loadWeb();
            }
        }
    }

    /**
     * Cancels the pending timeout first, so the online fallback cannot reload the page after this
     * load.
     */
    private void loadWeb() {
        if (handler != null && mDownrunnable != null) {
            //如果直接加载的web页面
            handler.removeCallbacks(mDownrunnable);
        }
        // Must be set before processUrl, because getLocalUrl, reached through getInitParam, reads
        // isLocalCourse to choose the local or remote URL. It needs courseWareLoadUtils, which
        // both load paths create first.
        isLocalCourse = isLocalResource();
        processUrl(isLocalCourse);
        // Reads mResourceCheckModel without a null check, so a model must be loaded before loadWeb
        // runs.
        sendFileName(mResourceCheckModel.getCatalog());
    }

    /**
     * An empty catalog publishes nothing and leaves rootPath unchanged.
     */
    private void sendFileName(String catalog) {
        if (TextUtils.isEmpty(catalog)) {
            return;
        }
        // Catalog "c1" gives <app files dir>/course/c1, which is sent on "courseware_file_name".
        rootPath = context.getFilesDir().getAbsoluteFile() + "/course/" + catalog;
        LiveDataBus.get().with("courseware_file_name", String.class).setValue(rootPath);
    }

    /**
     * Both conditions must hold: the model's base package is stored locally at the same version,
     * and the common resource package is present. Any missing model or missing base md5 returns
     * false.
     */
    private boolean isLocalResource() {
        ResourceCheckModel resourceCheckModel = mResourceCheckModel;
        if (resourceCheckModel == null) {
            aliyunLog("isLocalResource", "mResourceCheckModel is null");
            return false;
        }
        // Without a base zip md5, local loading is never chosen.
        if (TextUtils.isEmpty(resourceCheckModel.getBaseZipMd5())) {
            aliyunLog("isLocalResource", "BaseZipMd5 is null");
            return false;
        }

        // md5 is the locally stored common-resource md5, and base_md5 is the server's. On pads the
        // two are compared before the map lookup below.
        String md5
                = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_md5", "");
        String base_md5
                = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("common_resource_online_md5", "");
        //判断公共资源包是否存在
        boolean commonExists = AppGlobal.getInstance().getmDeviceType().equals(DeviceType.PAD) ? !TextUtils.equals(md5, base_md5) ?
                courseWareLoadUtils.mLocalIdHashMap.containsKey(base_md5) : !TextUtils.isEmpty(base_md5) :
                courseWareLoadUtils.mLocalIdHashMap.containsKey(base_md5);
        // The version must match exactly. For example, map {"cw1":"3"} with model id "cw1" and
        // version "3" gives true; version "4" or an empty version gives false.
        boolean idLoad = courseWareLoadUtils.mLocalIdHashMap.containsKey(mResourceCheckModel.getId())
                && !TextUtils.isEmpty(mResourceCheckModel.getCoursewareVersion()) &&
                mResourceCheckModel.getCoursewareVersion().equals(courseWareLoadUtils.mLocalIdHashMap.get(mResourceCheckModel.getId()));
        // Summary of every input to the decision, logged so a local or online choice can be traced
        // afterwards.
        String finalIdLoad = ("课件基础包 is " + idLoad + " 公共资源包 " + (commonExists) + " common OnlineMd5 " + base_md5 +
                " localMd5 " + md5 + " baseZipId " + mResourceCheckModel.getId() + " baseZipVersion " + mResourceCheckModel.getCoursewareVersion() + " baseZipLocalVersion " +
                courseWareLoadUtils.mLocalIdHashMap.get(mResourceCheckModel.getId()));
        aliyunLog("isLocalResource", finalIdLoad);
        // The result feeds isLocalCourse and the "1" or empty value of urlEvent in processUrl.
        return (idLoad && commonExists);
    }

    /**
     * Every event in this class is tagged with this main module and the given sub-module before
     * going to the Aliyun log manager.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "SmallClassCourseWareViewModel";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

    /**
     * Created by initCourseWareLoading and released, with its callback detached, in onCleared.
     */
    private CourseWareLoadCheck courseWareLoadCheck;

    /**
     * Created lazily by initCurrentCourseWare or loadLineCourse. getInitParam, getLocalUrl and
     * isLocalResource read it and assume it already exists.
     */
    private CourseWareLoadUtils courseWareLoadUtils;

    /**
     * Latest count from onAudioAndVideoPackageLoadedNumber, copied into the video-package tracking
     * fields.
     */
    private int audioAndVideoNumber;

    /**
     * Entry point for package loading. Needs user and live info present. Its callbacks move to
     * initCurrentCourseWare when the common package is done or the course is absent, and to
     * loadLineCourse when a needed package fails. Each of these moves only happens before the
     * timeout.
     */
    public void initCourseWareLoading() {
        courseWareLoadCheck = new CourseWareLoadCheck();
        // Callbacks with empty bodies are intentionally ignored here; the others either redirect
        // loading or send tracking data.
        iCourseWareLoadCheck = new ICourseWareLoadCheck() {
            @Override
            public void videoLoadFail() {

            }

            @Override
            public void onLoadFail(String id) {
                // 公共课件 || 基础课件
                if (TextUtils.equals(id, SpUtil.getInstance(OnlineApplication.APPLICATION)
                        .getSring("common_resource_online_md5", ""))
                        || (mResourceCheckModel != null && TextUtils.equals(mResourceCheckModel.getId(), id))) {
                    // Acts only for the common package, matched by its online md5, or for the
                    // current base package. It cancels the timer and loads online at once.
                    if (!isTimeout) {
                        if (handler != null && mDownrunnable != null) {
                            //如果直接加载的web页面
                            handler.removeCallbacks(mDownrunnable);
                        }
                        loadLineCourse();
                    }
                }
            }

            //课件是否存在
            @Override
            public void onCourseExist(boolean exist) {
                // When the course is absent, a fresh resource check runs instead of waiting for a
                // download.
                if (!exist) {
                    if (!isTimeout) {
                        if (handler != null && mDownrunnable != null) {
                            //如果直接加载的web页面
                            handler.removeCallbacks(mDownrunnable);
                        }
                        initCurrentCourseWare();
                    }
                }
            }

            @Override
            public void onLoadProgress(int progress) {

            }

            @Override
            public void onLoadDataSize(long dataSize) {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onLoadVideoFinished() {

            }

            @Override
            public void onLoadSpeed(long speed, long remainingTime) {

            }

            @Override
            public void videoLoadProgress(double progress, long currentSpeed, long remainingTime) {

            }

            //视频是否存在
            @Override
            public void onVideoExist(boolean exist) {

            }

            @Override
            public void videoFinish() {

            }

            // Only logged as downloaded count versus total; the course counts do not affect the
            // loading decision.
            @Override
            public void onLoadData(int countSize, int totalSize) {
                aliyunLog("initCourseWareLoading", "当前已下载课件数： " + countSize + " 总课件数： " + totalSize);
            }

            /**
             * 课件不需要下载或者课件下载成功
             * */
            @Override
            public void currentFinish(String id) {
                // Reacts only when the finished id equals the stored common resource id. Other
                // packages finishing do nothing here.
                if (TextUtils.equals(SpUtil.getInstance(OnlineApplication.APPLICATION)
                        .getSring("common_resource_id", ""), id)) {
                    if (!isTimeout) {
                        if (handler != null && mDownrunnable != null) {
                            //如果直接加载的web页面
                            handler.removeCallbacks(mDownrunnable);
                        }
                        // Starts the resource check that leads to checkCourse, which may load the
                        // local package.
                        initCurrentCourseWare();
                    }
                }
            }

            // Maps package kind (1 common, 2 images, 3 video) and state (1, or 2 with size) to
            // tracking keys. Any other id or state sends an empty map.
            @Override
            public void onCourseWareLoad(int loadId, int state, long fileSize) {
                HashMap<String, Object> map = new HashMap<>();
                switch (loadId) {
                    case 1://公共资源包
                        // State 1 records result 1 only; state 2 also records the file size in
                        // bytes, as received.
                        if (state == 1) {
                            map.put("preloading_publicpackage_result", 1);
                        } else if (state == 2) {
                            map.put("preloading_publicpackage_result", 2);
                            map.put("preloading_publicpackage_size", fileSize);
                        }
                        break;
                    case 2://图片资源包
                        if (state == 1) {
                            map.put("preloading_picpackage_result", 1);
                        } else if (state == 2) {
                            map.put("preloading_picpackage_result", 2);
                            map.put("preloading_picpackage_size", fileSize);
                        }
                        break;
                    // The video case also records the loaded audio/video count stored earlier.
                    case 3:
                        if (state == 1) {
                            map.put("preloading_videopackage_result", 1);
                            map.put("preloading_videopackage_downloaded", audioAndVideoNumber);
                        } else if (state == 2) {
                            map.put("preloading_videopackage_result", 2);
                            map.put("preloading_videopackage_size", fileSize);
                            map.put("preloading_videopackage_downloaded", audioAndVideoNumber);
                        }
                        break;
                }
                // Called once for every callback, including unmatched ids, for which the map is
                // empty.
                CourseWareTrackLogic.loadingResult(map);
            }

            // Keeps the latest count only; each call overwrites the last.
            @Override
            public void onAudioAndVideoPackageLoadedNumber(int loadedNumber) {
                audioAndVideoNumber = loadedNumber;
            }

            // End-of-check summary: 1 if the common package finished, otherwise 0, plus loaded
            // versus total counts and sizes taken from the checker.
            @Override
            public void onCourseWareCheckFinish() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("commom_load_state", courseWareLoadCheck.isCommonFinish() ? 1 : 0);
                map.put("resource_loaded_amount", courseWareLoadCheck.getLoadedCourseWareResourceNumber());
                map.put("resource_to_load_amount", courseWareLoadCheck.getCourseWareResourceTotalNumber());
                map.put("resource_loaded_size", courseWareLoadCheck.getLoadedCourseWareResourceSize());
                map.put("resource_to_load_size", courseWareLoadCheck.getCourseWareResourceTotalSize());
                CourseWareTrackLogic.loadingEnterClassResult(map);
            }
        };
        // The callback must be attached before getCourseWareLoad starts, so no early event is
        // lost.
        courseWareLoadCheck.setICourseWareLoadCheck(iCourseWareLoadCheck);
        String id = String.valueOf(AppGlobal.getInstance().getUserInfo().stuId);
        String classId = AppGlobal.getInstance().getmLiveInfo().liveId;
        // Starts the check with the same student and live ids used by the resource-check requests.
        courseWareLoadCheck.getCourseWareLoad(id, classId);
    }

    /**
     * Publishes the raw response string on stateLoadEvent. Errors are ignored, so observers see no
     * value on failure.
     */
    public void getCourseWareState() {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCourseWareState(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String content) {
                LogUtil.d(TAG, () -> "getCourseWareState onResponse  " + content);
                // setValue here assumes the subscriber delivers on the main thread.
                stateLoadEvent.setValue(content);
            }

            @Override
            public void onErr(Throwable e) {

            }
        });
    }

    /**
     * Replaces the area used by the next getInitParam; the page is not notified by this call.
     */
    public void setCourseRectF(RectF rectF) {
        mRectF = rectF;
    }

    /**
     * Parses the response as a JSON array of student beans and publishes the list; errors are only
     * logged.
     */
    public void getCourseAuthorStudents() {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCourseAuthorStudents(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String content) {
                LogUtil.d(TAG, () -> "getCourseAuthorStudents onResponse  " + content);
                // The parsed list is passed on as returned, including an empty or null result.
                List<OperationCourseWareStudentBean> list = GsonUtils.parseJsonArrayWithGson(content, OperationCourseWareStudentBean.class);
                courseAuthorStudentsEvent.setValue(list);
            }

            @Override
            public void onErr(Throwable e) {
                LogUtil.e(TAG, () -> "getCourseAuthorStudents onErr  " + Log.getStackTraceString(e));
            }
        });
    }

    /**
     * Keeps the full-link log and liveCheckResultMap in step by passing both the same six values.
     */
    private void setFullLinkLogAndLiveCheckResult(int code, String errorMsg, String fl, String sl, String operationType, String cId) {
        CourseFullLinkUtils.setFullLinkLog(code, errorMsg, fl, sl, operationType, cId);
        setLiveCheckResultMap(code, errorMsg, fl, sl, operationType, cId);
    }

    /**
     * Values are stored as strings, so the int code 1001 becomes "1001".
     */
    private void setLiveCheckResultMap(int code, String errorMsg, String fl, String sl, String operationType, String cId) {
        liveCheckResultMap.put("code", "" + code);
        liveCheckResultMap.put("errorMsg", errorMsg);
        liveCheckResultMap.put("fl", fl);
        liveCheckResultMap.put("sl", sl);
        liveCheckResultMap.put("type", operationType);
        liveCheckResultMap.put("cId", cId);
    }

    /**
     * Null until a resource check succeeds with a model, and again after clearRes.
     */
    public String getResourceCheckModelId() {
        if (mResourceCheckModel != null) {
            return mResourceCheckModel.getId();
        }
        return null;
    }

    /**
     * 预加载开关
     */
    private String getPreloadType() {
        // Empty when the plan or its device type is missing, which yields "0".
        String deviceType = "";
        if (AppGlobal.getInstance().getServerPlanBean() != null) {
            if (AppGlobal.getInstance().getServerPlanBean().deviceType != null) {
                deviceType = AppGlobal.getInstance().getServerPlanBean().deviceType;
            }
        }
        // Only the exact value "A" enables preloading; any other value, including lowercase "a",
        // gives "0".
        return "A".equals(deviceType) ? "1" : "0";
    }

    /**
     * After this, getLocalUrl returns "", getRemoteUrl returns null and the init JSON carries an
     * empty itsId until a new check succeeds.
     */
    public void clearRes() {
        mResourceCheckModel = null;
    }

    /**
     * Set by loadWeb from isLocalResource, and read by getLocalUrl when building localUrl.
     */
    public boolean isLocalCourse = false;
}
