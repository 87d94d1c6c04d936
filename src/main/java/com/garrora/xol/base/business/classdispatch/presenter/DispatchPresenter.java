/*
 * Sets up a student's entry into a class and then sends the view to the matching screen. start
 * copies the launch Intent's extras into the AppGlobal singleton and builds the shared
 * request-header map. It then starts an asynchronous chain: authorization, upgrade handling,
 * class-type check, server plan, and classroom initialization, with each step continuing inside a
 * network callback. On a successful path the chain reports onInitSuccess to the view, and many
 * failures end in dealErr. dispatchInitData and dispatch then sync server time, connect the Pomelo
 * channels, and choose playback, countdown, sign-in, prepare or classroom. State flows through
 * AppGlobal and mNetHeaderMap, so start has to run before the other entry points.
 */
package com.garrora.xol.base.business.classdispatch.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xol.base.business.CourseReadyLogic;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.R;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.CommonBusLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.SpeedModeUpdateInfo;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.UpdateProtocolService;
import com.garrora.xol.base.business.classdispatch.manager.DispatchManager;
import com.garrora.xol.base.business.classdispatch.model.ArriveModel;
import com.garrora.xol.base.business.classdispatch.model.ClassroomType;
import com.garrora.xol.base.business.classdispatch.model.DispatchAuthMode;
import com.garrora.xol.base.business.classdispatch.model.TaskClassAuthMode;
import com.garrora.xol.base.business.classdispatch.model.logics.ClassDispatchHelpLogic;
import com.garrora.xol.base.business.classdispatch.model.logics.ClassDispatchNetLoginc;
import com.garrora.xol.base.business.classdispatch.model.logics.NewQuesSdkConfigUtil;
import com.garrora.xol.base.business.classdispatch.model.logics.PomeloConnectLogic;
import com.garrora.xol.base.business.classdispatch.model.logics.ServerControlConfigNetLogic;
import com.garrora.xol.base.business.classdispatch.view.DispatchViewable;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AccompanyInfoBean;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.AppGlobalUtil;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.EmergencyUrlModel;
import com.tormetra.lele.lib_base.business.global.ImInfo;
import com.tormetra.lele.lib_base.business.global.LecturerInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.PSPlayerManager;
import com.tormetra.lele.lib_base.business.global.TaskInfo;
import com.garrora.xol.base.business.global.TeachingFrame;
import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.listener.IncentiveConfig;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.business.paper.PaperSdkManager;
import com.garrora.xol.base.business.pomelo.ITeacherPomeloManagerKickCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;
import com.garrora.xol.base.business.service.StageGameStartRes;
import com.garrora.xol.base.business.templatedata.TemplateDataManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.RamUtils;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.base.business.webview.SafeWebViewClient;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.UpdateEventBusBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides driving the view, it acts as the kick callback that connectTutorPomelo registers with
 * TutorPomeloManager; detachView removes that registration again.
 */
public class DispatchPresenter extends BasePresenter<DispatchViewable> implements DispatchPresenterable, ITeacherPomeloManagerKickCallback {
    /**
     * Thirty minutes in milliseconds (30 * 60 * 1000 = 1,800,000). dispatchLive compares the time
     * left until class start against this value to decide whether to show the countdown.
     */
    private static final int CLASS_TIME_BEFORE = 30 * 60 * 1000;
    /**
     * Created by initOkHeader and extended by createHeader; each time, the whole map is pushed to
     * AnyNetWorkManager as request headers. It is null until start has called initOkHeader, so
     * createHeader and dealInitResult only work after start.
     */
    private ConcurrentHashMap<String, String> mNetHeaderMap;
    private String liveId;
    /**
     * Sent to both authorization calls and to gotoPlayback. getAuth switches it to "ZAIXIAN" when
     * the isOnlineNavigation extra is true.
     */
    private String dataSource = "YUNXUEXI";
    /**
     * Entry-type code sent as enter_type in the click track: "0" for live mode, "1" for playback,
     * "2" for a task-based real-record class, "3" for record SKU or record V2, and "-1" otherwise.
     * Because setLiveType runs before dealClassType, a playback Intent that carries a taskID ends
     * up with "2", not "1".
     */
    private String enterClassType = "-1";
    /**
     * Number of retries the arrive callback still has. The first arriveAttend call plus three
     * retries makes at most four requests before the student is sent to the classroom anyway.
     */
    private int arriveRepeatCount = 3;

    /**
     * AppGlobalUtil.reset runs when the presenter is created, before start writes this session's
     * values into AppGlobal.
     */
    public DispatchPresenter() {
        AppGlobalUtil.reset();
    }

    /**
     * Steps run in order. User info is stored before initOkHeader reads the student id.
     * setLiveType runs before dealClassType so a task or SKU class can override enterClassType.
     * initOkHeader builds mNetHeaderMap before getAuth and before the closing log, which calls
     * toString on the map.
     */
    @Override
    public void start(Intent intent, boolean isRemote) {
        // Missing curriculum extras are stored as empty strings, not null.
        setCurriculumNo(intent);
        setCurriculumId(intent);
        setUserInfo(intent);
        setLiveType(intent);

        // Six flag drawables are stored in this fixed order, for the sign-in team flags.
        AppGlobal.getInstance().setTeamFlag(new int[]{
                R.drawable.online_xolsc_business_image_signin_group_flag_orange,
                R.drawable.online_xolsc_business_image_signin_group_flag_purple,
                R.drawable.online_xolsc_business_image_signin_group_flag_yellow,
                R.drawable.online_xolsc_business_image_signin_group_flag_blue,
                R.drawable.online_xolsc_business_image_signin_group_flag_green,
                R.drawable.online_xolsc_business_image_signin_group_flag_rose});

        // Must come after setUserInfo, because it reads the student id from AppGlobal's user info.
        initOkHeader(intent);
        // A missing extra counts as false, which keeps the default data source.
        boolean isOnlineWrongQuestion = intent.getBooleanExtra("isOnlineNavigation", false);

        dealClassType(intent);

        // Pauses online downloads and stops any playback before the class flow starts.
        stopDownload();

        // Returns as soon as the request is queued, so the log below is written before the
        // authorization result arrives.
        getAuth(isOnlineWrongQuestion);

        AliyunLogManager.logger()
                .addMainModule("DispatchPresenter")
                .addSubModule("start")
                .addObjContent("classType:" + AppGlobal.getInstance().isPlayBack() + ", params:" + mNetHeaderMap.toString())
                .log();
    }

    /**
     * Called once from start, before authorization.
     */
    private void stopDownload() {
        DownloadEngine.getInstance().pauseOnlineAll();
        PSPlayerManager._instance.stopPlayback();
    }

    /**
     * Sends three independent asynchronous requests that fill AppGlobal's accompany info: lecturer
     * state, the student's service status, and IM info. Nothing orders their responses, and each
     * one updates only its own part. enterClass calls this only when the accompany flag was set
     * from the Intent.
     */
    private void getAccompanyState() {
        // Without an API instance none of the three requests is sent; only a log entry is written.
        if (AnyNetWorkManager.getInstance().getApi() == null) {
            aliyunLog("getAccompanyState", "api is null");
            return;
        }

        // The same map is used for all three requests. clientType is added only after the first
        // two calls have been enqueued.
        Map<String, String> params = new HashMap<>(2);
        // When no accompany bean was parsed from the Intent, both ids are sent as empty strings.
        String accompanyId = AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyId : "";
        String accompanyTeacherId = AppGlobal.getInstance().getAccompanyInfoBean() != null ? AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId : "";
        params.put("accompanyId", accompanyId);
        params.put("accompanyTeacherId", accompanyTeacherId);

        AnyNetWorkManager.getInstance().getApi().getAccompanyState(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-successful HTTP responses are ignored without logging; only transport
                // failures reach onFailure.
                if (response.isSuccessful()) {
                    try (ResponseBody body = response.body()) {
                        // Only the first line of the body is read, so the JSON is expected on a
                        // single line.
                        String result = body.source().readUtf8Line();
                        aliyunLog("getAccompanyState", result);
                        // If the envelope cannot be parsed, data stays an empty string and is
                        // still handed to the Gson helper.
                        String data = "";
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            data = jsonObject.getString("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LecturerInfo lecturerData = GsonUtils.parseJsonWithGson(data, LecturerInfo.class);
                        AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
                        // Copies only accompanyId, accompanyStatus and lecturerId onto the
                        // existing lecturer entry, so the avatar and name that initOkHeader set
                        // from the Intent are kept.
                        if (lecturerData != null && accompanyInfo != null && accompanyInfo.lecturerInfo != null) {
                            LecturerInfo lecturerInfo = accompanyInfo.lecturerInfo;
                            lecturerInfo.accompanyId = lecturerData.accompanyId;
                            lecturerInfo.accompanyStatus = lecturerData.accompanyStatus;
                            lecturerInfo.lecturerId = lecturerData.lecturerId;
                            accompanyInfo.lecturerInfo = lecturerInfo;
                            AppGlobal.getInstance().setmCompanyLearningInfo(accompanyInfo);
                        }
                    } catch (IOException e) {
                        aliyunLog("getAccompanyState:解析异常", response + "");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                aliyunLog("getAccompanyState:fail", t != null ? t.getMessage() : "");
            }
        });

        AnyNetWorkManager.getInstance().getApi().getAccompanyStudentStatus(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try (ResponseBody body = response.body()) {
                        String result = body.source().readUtf8Line();
                        aliyunLog("getAccompanyStudentStatus", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String data = jsonObject.getString("data");
                            JSONObject dataJson = new JSONObject(data);
                            String status = dataJson.getString("serviceStatus");
                            // The flag is true only when serviceStatus is exactly the string "2";
                            // any other value sets it to false.
                            AppGlobal.getInstance().setCompanylearnDuring("2".equals(status));
                        } catch (JSONException e) {
                            aliyunLog("getAccompanyStudentStatus:解析异常", response + "");
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                aliyunLog("getAccompanyStudentStatus:fail", t != null ? t.getMessage() : "");
            }
        });

        // clientType is sent only with the IM initialization request.
        params.put("clientType", "2");
        AnyNetWorkManager.getInstance().getApi().initAccompanyIm(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try (ResponseBody body = response.body()) {
                        String result = body.source().readUtf8Line();
                        aliyunLog("initAccompanyIm", result);
                        String imData = "";
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            imData = jsonObject1.getString("imInfo");
                        } catch (JSONException e) {
                            aliyunLog("initAccompanyIm:解析失败", response + "");
                            e.printStackTrace();
                        }
                        ImInfo imInfo = GsonUtils.parseJsonWithGson(imData, ImInfo.class);
                        AccompanyInfo accompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
                        // The parsed IM info replaces the imInfo of the accompany object already
                        // held in AppGlobal.
                        if (imInfo != null) {
                            accompanyInfo.imInfo = imInfo;
                            AppGlobal.getInstance().setmCompanyLearningInfo(accompanyInfo);
                        }
                    } catch (IOException e) {
                        aliyunLog("initAccompanyIm:解析失败", response + "");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                aliyunLog("initAccompanyIm:fail", t != null ? t.getMessage() : "");
            }
        });
    }

    /**
     * Builds a fresh LiveInfo and stores it in AppGlobal. A non-empty taskID extra makes the class
     * a REAL_RECORD_CLASS and also stores a TaskInfo, which realRecordAuth later reads for
     * coursewareId. Without a taskID, the type comes from createLiveType unless videoClassType
     * marks it as a record SKU.
     */
    private void dealClassType(Intent intent) {
        LiveInfo liveInfo = new LiveInfo();
        String lectureTaskId = intent.getStringExtra("taskID");
        if (!TextUtils.isEmpty(lectureTaskId)) {
            TaskInfo taskInfo = new TaskInfo();
            taskInfo.taskId = lectureTaskId;
            taskInfo.coursewareId = intent.getStringExtra("coursewareID");
            taskInfo.taskTypeString = intent.getStringExtra("taskTypeString");
            AppGlobal.getInstance().setmTaskInfo(taskInfo);

            // Overrides the code that setLiveType may have set, because a task entry wins over the
            // classroom mode.
            enterClassType = "2";
            liveInfo.setType(LiveInfo.LiveType.REAL_RECORD_CLASS);
        } else {
            liveInfo.createLiveType();

            String videoClassType = intent.getStringExtra("videoClassType");
            // Only the exact value record_class_sku switches the type; any other or missing value
            // keeps the type createLiveType chose.
            if (!TextUtils.isEmpty(videoClassType) && videoClassType.equals("record_class_sku")) {
                enterClassType = "3";
                liveInfo.setType(LiveInfo.LiveType.RECORD_CLASS_SKU);
            }
        }

        AppGlobal.getInstance().setmLiveInfo(liveInfo);
    }

    /**
     * Reads the ids and accompany JSON from the Intent, records the accompany state in AppGlobal,
     * and fills the first set of headers. AnyNetWorkManager receives them at the end.
     */
    private void initOkHeader(Intent intent) {
        String stdCourseId = intent.getStringExtra("stdCourseId");
        String stdClassId = intent.getStringExtra("stdClassId");
        liveId = intent.getStringExtra("liveId");
        String accompanyInfo = intent.getStringExtra("accompanyInfo");
        AccompanyInfoBean mAccompanyInfoBean = GsonUtils.parseJsonWithGson(accompanyInfo, AccompanyInfoBean.class);
        AppGlobal.getInstance().setAccompanyInfoBean(mAccompanyInfoBean);
        // ConcurrentHashMap throws NullPointerException on null keys or values, so this override
        // turns both into empty strings. For example, an Intent without stdCourseId stores
        // stdCourseId = "".
        mNetHeaderMap = new ConcurrentHashMap<String, String>() {
            @Override
            public String put(String key, String value) {
                return super.put(key == null ? "" : key, value == null ? "" : value);
            }
        };
        // With no accompany JSON, neither the accompany flag nor the accompany info is touched
        // here.
        if (mAccompanyInfoBean != null) {
            // Accompany mode is on only when isAccompany equals "1".
            AppGlobal.getInstance().setCompanylearn("1".equals(mAccompanyInfoBean.getIsAccompany()));
            AccompanyInfo accompanyInfo1 = new AccompanyInfo();
            LecturerInfo lecturerInfo = new LecturerInfo();
            lecturerInfo.lecturerAvatar = mAccompanyInfoBean.getTeacherAvatar();
            lecturerInfo.lecturerName = mAccompanyInfoBean.getTeacherName();
            accompanyInfo1.lecturerInfo = lecturerInfo;
            accompanyInfo1.accompanyTeacherId = mAccompanyInfoBean.accompanyTeacherId;
            AppGlobal.getInstance().setmCompanyLearningInfo(accompanyInfo1);
        }
        mNetHeaderMap.put("liveId", liveId);

        // Prefers the student id that setUserInfo stored, and falls back to ClUserInfo's uid when
        // no user info is present.
        UserInfo mUserInfo = AppGlobal.getInstance().getUserInfo();
        if (mUserInfo != null) {
            mNetHeaderMap.put("stuId", AppGlobal.getInstance().getUserInfo().stuId + "");
        } else {
            mNetHeaderMap.put("stuId", ClUserInfo.getInstance().getUid() + "");
        }

        mNetHeaderMap.put("stdCourseId", stdCourseId);  // 课程id
        mNetHeaderMap.put("stdClassId", stdClassId);// 班级id
        mNetHeaderMap.put("tma", XesSafeSystemUtils.getAesStr(OnlineApplication.TERMINAL)); // tma加密
        if (AppGlobal.getInstance() != null) {
            mNetHeaderMap.put("version", AppGlobal.getInstance().getOnlineAppVersion()); // 版本号
        }

        mNetHeaderMap.put("expireTime", "112233233"); // 过期时间，先写死
        mNetHeaderMap.put("lang", "ch"); // 语言, 先写死
        // Device model, OS version, CPU name and total memory are sent as headers; the CPU name
        // falls back to an empty string.
        mNetHeaderMap.put("semdv", DeviceInfoUtility.getPhoneModel(true));
        mNetHeaderMap.put("semvs", DeviceInfoUtility.getSystemVersion(true));
        String cupName = DeviceInfoUtility.getCpuName();
        mNetHeaderMap.put("deviceCpuType", cupName != null ? cupName : "");
        // A null memory string becomes an empty string through the put override.
        String memory = DeviceInfoUtility.getTotalMemory(OnlineApplication.APPLICATION);
        mNetHeaderMap.put("deviceMemory", memory);
        mNetHeaderMap.put("deviceMemory", memory);

        // 更新到OKHTTP的请求头中
        AnyNetWorkManager.getInstance().updateRequestHeaders(mNetHeaderMap);
    }

    /**
     * Maps stdClassroomMode to the playback and audit flags and to the protocol version. live sets
     * code "0", playback sets "1", and audit leaves enterClassType unchanged. Any other value,
     * including a missing one, changes none of these flags.
     */
    private void setLiveType(Intent intent) {
        String stdClassroomMode = intent.getStringExtra("stdClassroomMode");
        // A missing mode is logged with empty content and then treated as an empty string, which
        // matches none of the branches.
        if (stdClassroomMode == null) {
            stdClassroomMode = "";
            AliyunLogManager.logger()
                    .addMainModule("DispatchPresenter")
                    .addSubModule("setLiveType")
                    .addObjContent("")
                    .log();
        }
        if (TextUtils.equals(stdClassroomMode, "live")) {
            enterClassType = "0";
            OnlineApplication.PROTOCOL_VERSION = "1.0";
            AppGlobal.getInstance().setIsPlayBack(false);
            AppGlobal.getInstance().setIsAudit(false);
        } else if (TextUtils.equals(stdClassroomMode, "playback")) {
            enterClassType = "1";
            OnlineApplication.PROTOCOL_VERSION = "1.0";
            AppGlobal.getInstance().setIsPlayBack(true);
            AppGlobal.getInstance().setIsAudit(false);
        } else if (TextUtils.equals(stdClassroomMode, "audit")) {
            OnlineApplication.PROTOCOL_VERSION = "1.0";
            AppGlobal.getInstance().setIsPlayBack(false);
            AppGlobal.getInstance().setIsAudit(true);
        }
    }

    /**
     * Builds the UserInfo from the Intent, defaulting name and token to empty strings, and takes
     * the student id from the uid extra or else the saved "uid" preference. For example, uid "abc"
     * makes parseInt throw: the catch block sets the avatar to "" and retries with the preference.
     * If that also fails, stuId keeps its default.
     */
    private void setUserInfo(Intent intent) {
        String userName = intent.getStringExtra("userName");
        String lStudentId = intent.getStringExtra("uid");
        String token = intent.getStringExtra("token");
        userName = userName == null ? "" : userName;
        token = token == null ? "" : token;
        UserInfo userInfo = new UserInfo();
        userInfo.setToken(token);
        userInfo.userName = userName;
        try {
            if (!TextUtils.isEmpty(lStudentId)) {
                userInfo.stuId = Integer.parseInt(lStudentId);
            } else {
                String uidStr = PreferenceUtil.getStr("uid");
                if (!TextUtils.isEmpty(uidStr)) {
                    userInfo.stuId = Integer.parseInt(uidStr);
                }
            }
            // Reached only when the id parsing above succeeds; otherwise the catch block sets the
            // avatar to an empty string.
            userInfo.avatar = ClUserInfo.getInstance().getPhotoUrl();
        } catch (Exception e) {
            userInfo.avatar = "";
            // Second attempt, using only the stored preference, after the Intent's uid could not
            // be parsed.
            try {
                String uidStr = PreferenceUtil.getStr("uid");
                if (!TextUtils.isEmpty(uidStr)) {
                    userInfo.stuId = Integer.parseInt(uidStr);
                }
            } catch (Exception exception) {
                //do nothing
            }
        }
        AliyunLogManager.logger()
                .addMainModule("DispatchPresenter")
                .addSubModule("setUserInfo")
                .addObjContent("userInfo", userInfo)
                .log();
        // The message is built inside a lambda, so the string is only created when LogUtil decides
        // to use it.
        LogUtil.d("DispatchPresenter", () -> "userInfo = " + userInfo);
        AppGlobal.getInstance().setUserInfo(userInfo);
    }

    private void setCurriculumNo(Intent intent) {
        String curriculumNo = intent.getStringExtra("curriculumNo");
        curriculumNo = curriculumNo == null ? "" : curriculumNo;
        AppGlobal.getInstance().setCurriculumNo(curriculumNo);
    }

    private void setCurriculumId(Intent intent) {
        String curriculumId = intent.getStringExtra("curriculumId");
        curriculumId = curriculumId == null ? "" : curriculumId;
        AppGlobal.getInstance().setCurriculumId(curriculumId);
    }

    /**
     * Adds course, teacher and class ids taken from AppGlobal after authorization, refreshes the
     * OkHttp headers, and stores the map in AppGlobal. Live, course, teacher and class info are
     * dereferenced without checks, so they must already be set. It can run more than once; later
     * calls simply overwrite the same keys.
     */
    private void createHeader() {
        mNetHeaderMap.put("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);  // 唯一课程id
        mNetHeaderMap.put("stdCourseId", AppGlobal.getInstance().getCourseInfo().stdCourseId);  // 标准课id
        mNetHeaderMap.put("liveType", AppGlobal.getInstance().getmLiveInfo().liveTypeString);  // 直播类型
        mNetHeaderMap.put("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);  // 辅导老师id
        mNetHeaderMap.put("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);  // 授课老师ID
        mNetHeaderMap.put("branchId", AppGlobal.getInstance().getCourseInfo().branchId);  // 分部id
        // The grade is joined with an empty string so that a non-string value can be stored as
        // text.
        mNetHeaderMap.put("stdGrade", "" + AppGlobal.getInstance().getCourseInfo().stdGrade);  // 标准课所属年级
        mNetHeaderMap.put("stdSubject", AppGlobal.getInstance().getCourseInfo().stdSubject);  // 标准课所属学科
        mNetHeaderMap.put("stdClassId", AppGlobal.getInstance().getmClassInfo().stdClassId);

        // 更新到OKHTTP的请求头中
        AnyNetWorkManager.getInstance().updateRequestHeaders(mNetHeaderMap);

        AppGlobal.getInstance().setOkHttpHeader(mNetHeaderMap);
    }

    /**
     * Used only in audit mode. It stores the emergency URL model that dispatchInitData later needs
     * for gotoAudit, and reports onInitSuccess without going through upgrade or classroom
     * initialization.
     */
    private void auditLine() {
        ClassDispatchNetLoginc.auditLine(new ClassDispatchNetLoginc.NetWorkCallBack<EmergencyUrlModel>() {
            @Override
            public void onSuccess(EmergencyUrlModel model) {
                AppGlobal.getInstance().setEmergencyUrlModel(model);
                getView().onInitSuccess();
            }

            @Override
            public void onError(String message) {
                AliyunLogManager.logger()
                        .addMainModule("DispatchPresenter")
                        .addSubModule("getEmergencyUrl,onError")
                        .addContent(message)
                        .log();
                dealErr(message);
            }
        });
    }

    /**
     * 判断是否被降频,
     * 上报降频状态到服务端
     */
    private void reportSpeedModeUpdate() {
        // Mode is 1 for a device AppGlobal marks as demoted and 0 otherwise. Scene and reason are
        // fixed values. Only the real-record authorization path calls this, right after
        // dealUpgrade.
        SpeedModeUpdateInfo.EventContent eventContent = new SpeedModeUpdateInfo.EventContent();
        eventContent.stime = System.currentTimeMillis();
        eventContent.mode = AppGlobal.getInstance().isDemotionDevice() ? 1 : 0;
        eventContent.scene = 0;
        eventContent.reason = 4;

        SpeedModeUpdateInfo speedModeUpdateInfo = new SpeedModeUpdateInfo(
                "down_grade_flag", eventContent);
        String content = GsonUtils.toJsonWithSerializeNulls(speedModeUpdateInfo);
        // Nothing is logged if serialization returns an empty string.
        if (!TextUtils.isEmpty(content)) {
            FullLinkLogManager.logger()
                    .setBusinessType(0)
                    .setFirstLogType("1")
                    .setSecondLogType("2")
                    .setContent(content)
                    .log();
        }
    }

    /**
     * Shows loading and starts the authorization chain. A REAL_RECORD_CLASS, which dealClassType
     * sets only when a taskID was given, authorizes by coursewareId. Any other class authorizes by
     * dataSource. Errors go to dealErr, which also hides the loading indicator.
     */
    private void getAuth(boolean isOnlineWrongQuestion) {
        getView().showLoading();
        if (isOnlineWrongQuestion) {
            dataSource = "ZAIXIAN";
        }
        Log.d("DispatchPresenter", "pre auth enterClassType->" + enterClassType);
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.REAL_RECORD_CLASS) {
            ClassDispatchNetLoginc.realRecordAuth(AppGlobal.getInstance().getmTaskInfo().coursewareId, new ClassDispatchNetLoginc.NetWorkCallBack<TaskClassAuthMode>() {
                @Override
                public void onSuccess(TaskClassAuthMode model) {
                    // Real-record authorization wraps a DispatchAuthMode, and the audit check is
                    // not applied on this path.
                    dealUpgrade(model.dispatchAuthMode);
                    reportSpeedModeUpdate();
                }

                @Override
                public void onError(String message) {
                    AliyunLogManager.logger()
                            .addMainModule("DispatchPresenter")
                            .addSubModule("getAuth,onError")
                            .addContent(message)
                            .log();
                    dealErr(message);
                }
            });
        } else {
            ClassDispatchNetLoginc.getAuth(dataSource, new ClassDispatchNetLoginc.NetWorkCallBack<DispatchAuthMode>() {
                @Override
                public void onSuccess(DispatchAuthMode dispatchAuthMode) {
                    // Audit mode skips the upgrade check: headers are built and auditLine finishes
                    // the initialization.
                    if (AppGlobal.getInstance().isAudit()) {
                        createHeader();
                        auditLine();
                    } else {
                        dealUpgrade(dispatchAuthMode);
                    }
                }

                @Override
                public void onError(String message) {
                    AliyunLogManager.logger()
                            .addMainModule("DispatchPresenter")
                            .addSubModule("getAuth,onError")
                            .addContent(message)
                            .log();
                    dealErr(message);
                }
            });
        }
    }

    /**
     * Decides whether an upgrade blocks entry. With no upgrade info, or when isUpgrade is false,
     * the class is entered at once. An app-level upgrade goes through UpdateProtocolService, and
     * its events continue the flow: codes 1000 or 1001 enter the class, and 1005 falls back to
     * innerUpgrade. Any other code triggers nothing.
     */
    private void dealUpgrade(DispatchAuthMode dispatchAuthMode) {
        // Read once up front; the later null checks use the field directly.
        final UpgradeInfo upgradeInfo = dispatchAuthMode.mUpgradeInfo;

        if (dispatchAuthMode.mUpgradeInfo != null && dispatchAuthMode.mUpgradeInfo.isUpgrade()) {
            if (upgradeInfo.isAppUpgrade()) {
                UpdateProtocolService.getInstance().onUpdate(upgradeInfo);

                // The listener is attached after onUpdate has been called, and its callback reuses
                // the same DispatchAuthMode for whichever path follows.
                UpdateProtocolService.getInstance().initNotifyListener(new UpdateProtocolService.NotifyListener() {
                    @Override
                    public void onNext(UpdateEventBusBean updateEventBusBean) {
                        if (updateEventBusBean.getCode() == 1000 || updateEventBusBean.getCode() == 1001) {
                            enterClass(dispatchAuthMode);
                        } else if (updateEventBusBean.getCode() == 1005) {
                            innerUpgrade(dispatchAuthMode);
                        }
                    }
                });
            } else {
                innerUpgrade(dispatchAuthMode);
            }
        } else {
            enterClass(dispatchAuthMode);
        }
    }

    /**
     * A "force" upgradeType hands the upgrade to the view and stops here. "prompt" also passes the
     * auth mode, so the view can resume through dispatchFromPromptUpgrade. Any other value,
     * including null, enters the class directly.
     */
    private void innerUpgrade(DispatchAuthMode dispatchAuthMode) {
        if (TextUtils.equals(dispatchAuthMode.mUpgradeInfo.upgradeType, "force")) {
            getView().onForceUpgrade(dispatchAuthMode.mUpgradeInfo);
        } else if (TextUtils.equals(dispatchAuthMode.mUpgradeInfo.upgradeType, "prompt")) {
            getView().onPromptUpgrade(dispatchAuthMode.mUpgradeInfo, dispatchAuthMode);
        } else {
            enterClass(dispatchAuthMode);
        }
    }

    /**
     * Resumes the chain that innerUpgrade paused for a prompt upgrade, using the same auth mode.
     */
    @Override
    public void dispatchFromPromptUpgrade(DispatchAuthMode dispatchAuthMode) {
        enterClass(dispatchAuthMode);
    }

    /**
     * Starts accompany requests when accompany mode is on, then accepts only NEW_CLASS: it builds
     * the headers, requests gray configs and loads the server plan. Any other class type ends in
     * dealErr. The WebView DNS whitelist is applied afterwards in every case.
     */
    private void enterClass(DispatchAuthMode dispatchAuthMode) {
        if (AppGlobal.getInstance().getCompanylearn()) {
            createHeader();
            getAccompanyState();
        }

        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        ClassroomType classType = dispatchAuthMode.mClassroomType;
        // A missing LiveInfo is only logged; the switch below still runs.
        if (liveInfo == null) {
            AliyunLogManager.logger()
                    .addMainModule("DispatchPresenter")
                    .addSubModule("classType==>>>" + classType)
                    .log();
        }
        switch (classType) {
            case NEW_CLASS:
                createHeader();
                ServerControlConfigNetLogic.getGrayConfigs();
                ServerControlConfigNetLogic.getGrayConfigsByDevice();
                getServicePlan();
                break;
            default:
                dealErr("课堂类型不支持");
                break;
        }

        try {
            // The stored preference is cast without a type check. A ClassCastException or any
            // other failure is caught below and clears the whitelist by passing null.
            List<String> webviewDnsWhiteList = (List<String>) PreferenceUtil.get("webviewDnsWhiteList", null);
            LogUtil.e("DispatchPresenter", () -> "getWebViewDnsWhiteList: " + webviewDnsWhiteList);
            SafeWebViewClient.setHttpDnsWhiteList(webviewDnsWhiteList);
        } catch (Exception e) {
            LogUtil.e("DispatchPresenter", () -> "getWebViewDnsWhiteList error: " + e.getMessage());
            SafeWebViewClient.setHttpDnsWhiteList(null);
        }
    }

    /**
     * Only success is handled here. A REAL_RECORD_CLASS skips classroom initialization and runs
     * dealInitResult directly before onInitSuccess; every other type goes through initClassroom
     * first.
     */
    private void getServicePlan() {
        ServerControlConfigNetLogic.getServerPlan(new ServerControlConfigNetLogic.ServicePlanResultListener() {
            @Override
            public void onSuccess() {
                if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.REAL_RECORD_CLASS) {
                    dealInitResult();
                    getView().onInitSuccess();
                } else {
                    initClassroom();
                }
            }
        });

    }

    /**
     * Applies any API or storage host from the class status as dynamic domains, then re-sends the
     * headers and starts the config loaders. The loaders are fired without waiting for their
     * results, so their outcome never affects onInitSuccess.
     */
    private void dealInitResult() {
        /**如果initClassroom返回服务地址，需要先把服务地址存储到div中*/
        if (AppGlobal.getInstance().getClassStatus() != null && AppGlobal.getInstance().getClassStatus().getServerConfig() != null) {
            // An empty host leaves the current domain constant and its dynamic domain unchanged.
            if (!TextUtils.isEmpty(AppGlobal.getInstance().getClassStatus().getServerConfig().getApiHost())) {
                Constant.APP_DOMAIN = AppGlobal.getInstance().getClassStatus().getServerConfig().getApiHost();
                AnyNetWorkManager.getInstance().addDynamicDomain("xes_online_v1_app_domain", Constant.APP_DOMAIN);
            }

            if (!TextUtils.isEmpty(AppGlobal.getInstance().getClassStatus().getServerConfig().getStorageApiHost())) {
                Constant.APP_STORAGE = AppGlobal.getInstance().getClassStatus().getServerConfig().getStorageApiHost();
                AnyNetWorkManager.getInstance().addDynamicDomain("xes_online_v1_storage_five", Constant.APP_STORAGE);
            }
        }

        /**域名准备工作后，拼装服务地址*/
        AnyNetWorkManager.getInstance().updateRequestHeaders(mNetHeaderMap);
        getServerConfig();
        getMultiHostConfig();
        getNewQuestionConfig();
        getInteractionTemplate();
        getIncentiveConfig();
        getStageGameData();
        getPaperSdkData();
        getTitleUpdate();
    }

    private void getTitleUpdate() {
        ServerControlConfigNetLogic.getTitleUpdate();
    }

    /**
     * Requests the classroom init data. On success it applies the results, starts the
     * teaching-frame request and reports onInitSuccess right away, so the teaching frame may
     * arrive after the view has been told to continue. The network-detect config request is sent
     * at the same time, and its result is ignored.
     */
    private void initClassroom() {
        ClassDispatchNetLoginc.getClassroomInitData(new ClassDispatchNetLoginc.NetWorkCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                dealInitResult();
                getTeachingFrame();
                getView().onInitSuccess();
            }

            @Override
            public void onError(String message) {
                AliyunLogManager.logger()
                        .addMainModule("DispatchPresenter")
                        .addSubModule("getClassroomInitData,onError")
                        .addContent(message)
                        .log();
                dealErr(message);
            }
        });
        // Logged right after the request is queued, not when it completes.
        AliyunLogManager.logger()
                .addMainModule("DispatchPresenter")
                .addSubModule("initClassroom")
                .log();

        //网络监测配置初始化
        ClassDispatchNetLoginc.getNetWorkDetectConfig(new ClassDispatchNetLoginc.NetWorkCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * 过度页获取授课方式
     */
    private void getTeachingFrame() {
        // Stores the teaching frame in AppGlobal when the body parses. An empty body is skipped
        // without logging, and a body that does not parse is only logged.
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().teachingFrame(),
                        new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String responseBody) {
                                TeachingTypeLog.logI("DispatchPresenter", "过度页获取授课方式 onResponse: " + responseBody);
                                if (!TextUtils.isEmpty(responseBody)) {
                                    TeachingFrame teachingFrame = GsonUtils.parseJsonWithGson(responseBody, TeachingFrame.class);
                                    if (teachingFrame != null) {
                                        AppGlobal.getInstance().setmTeachingFrame(teachingFrame);
                                    } else {
                                        TeachingTypeLog.logI("DispatchPresenter", "过度页获取授课方式 解析实体为null");
                                    }
                                }
                            }

                            @Override
                            public void onErr(Throwable throwable) {
                                TeachingTypeLog.logE("DispatchPresenter", "过度页获取授课失败 Throwable: " + throwable);
                            }
                        });
    }

    /**
     * Reports the error before dismissing loading. Every failure in the initialization chain ends
     * here.
     */
    private void dealErr(String errMsg) {
        getView().onError(errMsg);
        getView().dismissLoading();
    }

    /**
     * Looks up the incentive-config provider by ARouter path and calls it only if one is
     * registered; a null result is only logged.
     */
    private void getIncentiveConfig() {
        Postcard newIncentiveConfigPostcard = ARouter.getInstance().build("/online_new_config/newIncentiveConfig");
        IncentiveConfig newIncentiveConfig = (IncentiveConfig) newIncentiveConfigPostcard.navigation();
        if (newIncentiveConfig == null) {
            TeachingTypeLog.logE("DispatchPresenter", "getIncentiveConfig() 获取为空");
        } else {
            newIncentiveConfig.getIncentiveConfig();
        }
    }

    private void getServerConfig() {
        // Comma-separated list of config groups requested in a single call for this terminal.
        String list = "lesson,IM,reward,tutor,activity,custom,leduProductionConfig";
        ServerControlConfigNetLogic.getServerConfig(list, OnlineApplication.TERMINAL);
        ServerControlConfigNetLogic.getWhiteList("funcWhiteList", OnlineApplication.TERMINAL);

        ServerControlConfigNetLogic.getMsgChange();
    }

    private void getMultiHostConfig() {
        ServerControlConfigNetLogic.getMultiHostConfig();
    }

    private void getNewQuestionConfig() {
        NewQuesSdkConfigUtil.getNewQuestionSdkCloudConfig();
    }

    private void getInteractionTemplate() {
        TemplateDataManager.getInstance().initClassTemplateData();
    }

    private void getStageGameData() {

        //非大班模式初始化舞台游戏数据
        LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
        // Only small-class types start the stage-game resource load. The ARouter result is cast
        // and used without a null check.
        if (liveType == LiveInfo.LiveType.SMALL_CLASS || liveType == LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE) {
            StageGameStartRes stageGameStart = (StageGameStartRes) ARouter.getInstance().build("/stage_game/resource/load").navigation();
            stageGameStart.startLoadRes();
        }
    }

    private void getPaperSdkData() {
        PaperSdkManager.getInstance()
                .initPaperSdk();
    }

    /**
     * In audit mode, this needs the EmergencyUrlModel that auditLine stored; without it the view
     * gets an error. The course name falls back to an empty string. Outside audit mode it goes
     * straight to dispatch.
     */
    @Override
    public void dispatchInitData() {
        if (AppGlobal.getInstance().isAudit()) {
            EmergencyUrlModel emergencyUrlModel = AppGlobal.getInstance().getEmergencyUrlModel();
            if (emergencyUrlModel != null) {
                LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
                String courseName = liveInfo != null ? liveInfo.liveName : "";
                getView().gotoAudit(courseName, emergencyUrlModel.getEmergencyUrl());
            } else {
                getView().onError("dispatchInitData, EmergencyUrlModel is null");
            }
        } else {
            dispatch();
        }
    }

    /**
     * Seeds SyncTimerManager with the server time from the class status. dispatch runs this first
     * so that dispatchSmallLive can compare against synced time. Without a class status, nothing
     * is set.
     */
    private void startTimer() {
        ClassStatusAndConf mClassStatusAndConf = AppGlobal.getInstance().getClassStatus();
        if (mClassStatusAndConf != null) {
            SyncTimerManager.getInstance().setmCurrentServiceTime(mClassStatusAndConf.getCurrentTime());
        }
    }

    /**
     * Connects the lecturer, tutor and tutor-solo channels using only the first server in the
     * message config, so all three share its host and port. A missing config is only logged, and
     * an empty server list connects nothing.
     */
    private void connectPomelo() {
        if (AppGlobal.getInstance().getClassStatus() != null
                && AppGlobal.getInstance().getClassStatus().getServerConfig() != null
                && AppGlobal.getInstance().getClassStatus().getServerConfig().getMessageConf() != null) {

            ClassStatusAndConf.ServiceConfig.MessageConfig messageConf = AppGlobal.getInstance().getClassStatus().getServerConfig().getMessageConf();
            List<ClassStatusAndConf.ServiceConfig.MessageConfig.Servers> servers = messageConf.getServers();
            ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channels = messageConf.getChannels();

            if (servers != null && servers.size() > 0) {
                ClassStatusAndConf.ServiceConfig.MessageConfig.Servers server = servers.get(0);
                connectLecturerPomelo(server, channels);
                connectTutorPomelo(server, channels);
                connectTutorSoloPomelo(server, channels);
            }
        } else {
            AliyunLogManager.logger()
                    .addMainModule("DispatchPresenter")
                    .addSubModule("connectPomelo")
                    .addObjContent("connectPomelo error")
                    .log();
        }
    }

    /**
     * Uses the wss scheme, with gate and enter parameters built from the lecturer channel.
     */
    private void connectLecturerPomelo(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers, ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel) {
        LecturerPomeloManager.getInstance().connectPomelo(
                "wss",
                servers.getHost(),
                servers.getPort(),
                PomeloConnectLogic.getLectureGatePara(channel.getLecturerChannel()),
                PomeloConnectLogic.getLectureEnterPara(channel.getLecturerChannel()));
    }

    /**
     * Called by TutorPomeloManager through the kick callback. It dismisses all three connections
     * before showing the kick dialog.
     */
    @Override
    public void kickPomelo() {
        TutorPomeloManager.getInstance().dismissPomelo();
        LecturerPomeloManager.getInstance().dismissPomelo();
        TutorSoloPomeloManager.getInstance().dismissPomelo();
        getView().showKickDialog();
    }

    /**
     * Tutor and tutor-solo build their parameters with the same helpers, passing 2 here and 3 for
     * solo. Only the tutor manager gets this presenter as its kick callback.
     */
    private void connectTutorPomelo(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers, ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel) {
        TutorPomeloManager.getInstance().connectPomelo(
                "wss",
                servers.getHost(),
                servers.getPort(),
                PomeloConnectLogic.getTutorGatePara(channel.getTutorChannel(), 2),
                PomeloConnectLogic.getTutorEnterPara(channel.getTutorChannel(), 2));
        TutorPomeloManager.getInstance().addKickPomeloCallback(this);
    }

    private void connectTutorSoloPomelo(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers, ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel) {
        TutorSoloPomeloManager.getInstance().connectPomelo(
                "wss",
                servers.getHost(),
                servers.getPort(),
                PomeloConnectLogic.getTutorGatePara(channel.tutorSoloChannel, 3),
                PomeloConnectLogic.getTutorEnterPara(channel.tutorSoloChannel, 3));
    }

    /**
     * Syncs the time, connects Pomelo and sends the enter track before any routing, so these
     * happen even when the unknown-type tip stops the flow. isBigClass and the routing use
     * different type lists. For example, RECORD_V2_MODE sets isBigClass to false but still goes
     * through dispatchBigClass, while X_CLASS in V2 mix mode keeps isBigClass true and still goes
     * through dispatchSmallClass.
     */
    @Override
    public void dispatch() {
        startTimer();
        connectPomelo();

        enterClassClickTrack();

        if (ClassDispatchHelpLogic.isUnknownLiveClassType()) {
            getView().gotoUnknownDataTip("您的客户端版本无法获得最优最全面的学习体验，请下载最新客户端。(可联系辅导老师获取下载安装方式)");
            return;
        }
        // 初始化大班模式，和小班模式，如果都不是，就是大班模式
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS || AppGlobal.getInstance().getmLiveInfo()
                .getLiveType() == LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE || AppGlobal.getInstance().getmLiveInfo()
                .getLiveType() == LiveInfo.LiveType.REAL_RECORD_CLASS || AppGlobal.getInstance().getmLiveInfo()
                .getLiveType() == LiveInfo.LiveType.RECORD_CLASS_SKU || AppGlobal.getInstance().getmLiveInfo()
                .getLiveType() == LiveInfo.LiveType.RECORD_V2_MODE) {
            AppGlobal.getInstance().isBigClass = false;
        } else {
            AppGlobal.getInstance().isBigClass = true;
        }
        if (AppGlobal.getInstance().getmLiveInfo()
                .getLiveType() == LiveInfo.LiveType.SMALL_CLASS || AppGlobal.getInstance().getmLiveInfo()
                .getLiveType() == LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE || (AppGlobal.getInstance().getmLiveInfo().isV2MixMode() && AppGlobal.getInstance().getmLiveInfo()
                .getLiveType() == LiveInfo.LiveType.X_CLASS) || (AppGlobal.getInstance().getmLiveInfo()
                .getLiveType() == LiveInfo.LiveType.LOCAL_CLASS_MODE)) {
            // 小班模式
            dispatchSmallClass();
        } else {
            // 大班模式
            dispatchBigClass();
        }
    }

    /**
     * Playback goes to the playback screen with the current data source after logging base info;
     * otherwise live routing continues in dispatchLive.
     */
    private void dispatchBigClass() {
        if (AppGlobal.getInstance().isPlayBack()) {
            // 回放
            CommonBusLogManager.logBaseInfo();
            getView().gotoPlayback(dataSource);
        } else {
            if (!AppGlobal.getInstance().isPlayBack()) {
                dispatchLive();
            }
        }
    }

    /**
     * Same playback handling as dispatchBigClass; live sessions continue in dispatchSmallLive.
     */
    private void dispatchSmallClass() {
        if (AppGlobal.getInstance().isPlayBack()) {
            // 回放
            CommonBusLogManager.logBaseInfo();
            getView().gotoPlayback(dataSource);
        } else {
            if (!AppGlobal.getInstance().isPlayBack()) {
                // 直播
                dispatchSmallLive();
            }
        }
    }

    /**
     * Compares synced server time with the live start time in milliseconds. A device the server
     * plan marks as type "D" always goes to class prepare. Once the class has started, a marker
     * key is saved and a student who is attended and locally signed enters directly; anyone else
     * goes through the arrive call. Before start, the same check chooses between classroom and
     * prepare. A missing class status ends in an error.
     */
    private void dispatchSmallLive() {
        LogUtil.d(() -> "dispatchLive");
        CommonBusLogManager.logBaseInfo();
        CommonBusLogManager.logLiveJoinClass();
        ClassStatusAndConf mClassStatusAndConf = AppGlobal.getInstance().getClassStatus();
        long liveStartTime = AppGlobal.getInstance().getmLiveInfo().liveStarttime;
        long currentTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        if (mClassStatusAndConf != null && mClassStatusAndConf.classStatus != null) {
            aliyunLog("dispatchSmallLive", "liveStarttime:" + liveStartTime + "--currentMillSecondTimeStamp:" + currentTime + "--systemTime:" + System.currentTimeMillis());
            String arriveStatus = mClassStatusAndConf.classStatus.arriveStatus;
            // Runs before the server plan's deviceType is read below.
            AppGlobal.getInstance().checkDLowDevice();
            if (AppGlobal.getInstance().getServerPlanBean() != null && TextUtils.equals(AppGlobal.getInstance().getServerPlanBean().deviceType, "D")

            ) {
                aliyunLog("dispatchSmallLive", "降级设备");
                getView().gotoClassPrepare();
            } else if (currentTime >= liveStartTime) {
                // The marker key joins the live id, the student id and "path". For example, live
                // id L1 and student 42 give "L1_42_path", which is stored as true.
                String key = AppGlobal.getInstance().getmLiveInfo().liveId + "_" + AppGlobal.getInstance().getUserInfo().stuId + "_" + "path";
                SpUtil.getInstance(OnlineApplication.APPLICATION).put(key, true);
                if (arriveStatus.equals("attended") && CourseReadyLogic.isLocalSignRecord()) {
                    getView().gotoClassroom(false);
                } else {
                    handlerAttended();
                }
            } else {
                if (arriveStatus.equals("attended") && CourseReadyLogic.isLocalSignRecord()) {
                    getView().gotoClassroom(false);
                } else {
                    getView().gotoClassPrepare();
                }
            }
        } else {
            getView().onError("进入失败，请稍后重试");
        }
    }

    /**
     * The first arrive request; its retries and fallback are handled by arriveNetWorkCallBack.
     */
    private void handlerAttended() {
        ServerControlConfigNetLogic.arriveAttend(arriveNetWorkCallBack);
    }

    /**
     * The same callback object is reused for every retry. Success records a local sign-in and
     * enters the classroom. On error with arriveRepeatCount 3, it retries and drops to 2, then 1,
     * then 0; the next error enters the classroom without a sign-in record.
     */
    private ServerControlConfigNetLogic.ArriveNetWorkCallBack arriveNetWorkCallBack = new ServerControlConfigNetLogic.ArriveNetWorkCallBack() {
        @Override
        public void onSuccess(ArriveModel model) {
            CourseReadyLogic.setLocalSignRecord();
            getView().gotoClassroom(false);
        }

        @Override
        public void onError(String message) {
            if (arriveRepeatCount > 0) {
                ServerControlConfigNetLogic.arriveAttend(arriveNetWorkCallBack);
                arriveRepeatCount--;
            } else {
                getView().gotoClassroom(false);
            }
        }
    };

    /**
     * Refreshes only the tutor and lecturer connections; the tutor-solo connection is left as is.
     */
    @Override
    public void reconnectPomelo() {
        TutorPomeloManager.getInstance().refreshPomelo();
        LecturerPomeloManager.getInstance().refreshPomelo();
    }

    /**
     * Computes the distance as live start time minus the server's current time from the class
     * status. For example, 2,400,000 ms left is more than 1,800,000, so the countdown is shown. At
     * 900,000 ms, the attended status decides: attended enters the classroom, anything else goes
     * to sign-in, whatever liveStatus is.
     */
    @Override
    public void dispatchLive() {
        LogUtil.d(() -> "dispatchLive");
        CommonBusLogManager.logBaseInfo();
        CommonBusLogManager.logLiveJoinClass();
        ClassStatusAndConf mClassStatusAndConf = AppGlobal.getInstance().getClassStatus();
        if (mClassStatusAndConf != null && mClassStatusAndConf.classStatus != null) {
            String arriveStatus = "";
            String liveStatus = "";
            ClassStatusAndConf.ClassStatus classStatus = mClassStatusAndConf.classStatus;
            if (classStatus != null) {
                arriveStatus = mClassStatusAndConf.classStatus.arriveStatus;
                liveStatus = mClassStatusAndConf.classStatus.liveStatus;
            }
            DispatchManager.getInstance().getPage();
            long distStartTime = AppGlobal.getInstance().getmLiveInfo().liveStarttime - mClassStatusAndConf.getCurrentTime();
            if (distStartTime > CLASS_TIME_BEFORE) {
                getView().gotoCountDown();
            } else {
                if (liveStatus.equals("not_start")) {
                    if (arriveStatus.equals("attended")) {
                        getView().gotoClassroom(false);
                    } else {
                        getView().gotoSign();
                    }

                } else {
                    if (arriveStatus.equals("attended")) {
                        getView().gotoClassroom(false);
                    } else {
                        getView().gotoSign();
                    }
                }
            }
        } else {
            getView().onError("进入失败，请稍后重试");
        }
    }


    /**
     * Calls super first, then removes the tutor kick callback and releases the update service so
     * neither keeps calling into this presenter.
     */
    @Override
    public void detachView() {
        super.detachView();
        TutorPomeloManager.getInstance().removeKickPomeloCallBack(this);
        UpdateProtocolService.getInstance().release();
    }

    /**
     * Re-derives the entry code from the resolved live type, overriding the Intent-based value
     * only for real-record, record SKU, record V2 and unknown types. For example, live mode ("0")
     * resolved to RECORD_V2_MODE is reported as "3". Total RAM is sent as mem_vol.
     */
    private void enterClassClickTrack() {
        LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
        if (liveType == LiveInfo.LiveType.REAL_RECORD_CLASS) {
            enterClassType = "2";
        } else if (liveType == LiveInfo.LiveType.RECORD_CLASS_SKU || liveType == LiveInfo.LiveType.RECORD_V2_MODE) {
            enterClassType = "3";
        } else if (liveType == LiveInfo.LiveType.UNKNOWN) {
            enterClassType = "-1";
        }

        Log.d("DispatchPresenter", "track enterClassType->" + enterClassType);
        HashMap<String, String> trackMap = new HashMap<>();
        trackMap.put("enter_type", enterClassType);
        trackMap.put("mem_vol", RamUtils.getRAMTotalMemorySize(OnlineApplication.APPLICATION) + "");
        TrackManager.clickTrackNew("click_enterClass", null, trackMap, true);
    }

    /**
     * Static helper, so the anonymous network callbacks can log under the DispatchPresenter module
     * without needing the presenter instance.
     */
    private static void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "DispatchPresenter";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }

}
