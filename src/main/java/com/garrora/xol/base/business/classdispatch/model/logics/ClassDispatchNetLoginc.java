/*
 * Fetches classroom bootstrap data from the server through AnyNetWorkManager, stores the parsed
 * results on the AppGlobal singleton and reports the outcome through NetWorkCallBack. getAuth
 * handles live and playback classes, and realRecordAuth handles recorded tasks. Both read an
 * "initData" object, store course, teacher and class info, and on success start getCourseData as a
 * follow-up request. getClassroomInitData and realRecordAuth both pass a ClassStatusAndConf
 * through dealInitResult. That method stores it, syncs the server clock, registers the message
 * host and fills in missing message-config defaults. realRecordAuth reads the task info and live
 * info already held in AppGlobal, so those must be set before it is called.
 */
package com.garrora.xol.base.business.classdispatch.model.logics;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.NetReportCloudControlModel;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.SpeedModeUpdateInfo;
import com.garrora.xol.base.business.classdispatch.model.ClassroomType;
import com.garrora.xol.base.business.classdispatch.model.DispatchAuthMode;
import com.garrora.xol.base.business.classdispatch.model.TaskClassAuthMode;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.CourseAndGradeConf;
import com.garrora.xol.base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.global.EmergencyUrlModel;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.NetWorkDetectConfig;
import com.garrora.xol.base.business.global.RtcInfo;
import com.tormetra.lele.lib_base.business.global.TaskInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static request methods; everything they produce is written to AppGlobal,
 * NetReportCloudControlManager or the log managers.
 */
public class ClassDispatchNetLoginc {
    /**
     * Result contract for these requests: onSuccess gets the parsed object (null for Void), and
     * onError gets a short message or the throwable's message, which may be null.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T data);
        void onError(String msg);
    }


    /**
     * The device type comes from the server plan bean and falls back to an empty string when the
     * bean or its deviceType is null.
     */
    public static void getClassroomInitData(final NetWorkCallBack<Void> callBack) {

        String deviceType = "";
        if (AppGlobal.getInstance().getServerPlanBean() != null&&AppGlobal.getInstance().getServerPlanBean()
                .deviceType != null){
            deviceType = AppGlobal.getInstance().getServerPlanBean().deviceType;
        }

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().initClass(deviceType), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String json) {
                // The parsed status is what dealInitResult later stores globally, so the checks
                // below decide whether it is accepted.
                ClassStatusAndConf classStatusAndConf = GsonUtils.parseJsonWithGson(json, ClassStatusAndConf.class);

                // The rest flag is cleared before any check runs, so it is reset even when entry
                // is refused below.
                AppGlobal.getInstance().isRestStatus = false;
                // Entry is refused only when all three hold: not playback, SuperClassV2 mode, and
                // liveStatus equal to "end"; Objects.equals keeps a null liveStatus from throwing.
                if (!AppGlobal.getInstance().isPlayBack() && AppGlobal.getInstance().isSuperClassV2() && Objects.equals(classStatusAndConf.classStatus.liveStatus, "end")) {//已经下课，并且不是回放课
                    callBack.onError("已下课，不允许再次进入课堂");
                    return;
                }

                // dealInitResult returns null only when filling the message-config defaults
                // throws, for example on a null serverConfig. By then the status has already been
                // written to AppGlobal, so an error here does not undo that write.
                if (dealInitResult(classStatusAndConf) == null) {
                    callBack.onError("数据解析异常");
                } else {
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                // The raw throwable message is passed on and can be null.
                callBack.onError(throwable.getMessage());
            }
        });
    }

    /**
     * Fire-and-forget request started after a successful auth. It stores CourseAndGradeConf in
     * AppGlobal, and parse or network failures are only logged, so callers never learn of them.
     */
    private static void getCourseData() {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getClassCourse(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    CourseAndGradeConf courseAndGradeConf = GsonUtils.parseJsonWithGson(json, CourseAndGradeConf.class);
                    AppGlobal.getInstance().setCourseAndGradeConf(courseAndGradeConf);
                } catch (Exception e) {
                    LogUtil.d(() -> "getCourseData  Exception " + e.getMessage());
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                LogUtil.d(() -> "getCourseData Throwable " + throwable.getMessage());
            }
        });
    }

    /**
     * Builds a "down_grade_flag" event whose mode is 1 for a demotion device and 0 otherwise, with
     * fixed scene 0 and reason 4. It is sent to the full-link log as type 1/2 only when
     * serialization produced a non-empty string.
     */
    private static void reportSpeedModeUpdate() {
        SpeedModeUpdateInfo.EventContent content = new SpeedModeUpdateInfo.EventContent();
        content.stime = System.currentTimeMillis();
        content.mode = AppGlobal.getInstance().isDemotionDevice() ? 1 : 0;
        content.scene = 0;
        content.reason = 4;
        SpeedModeUpdateInfo speedModeUpdateInfo = new SpeedModeUpdateInfo("down_grade_flag",content);
        String json = GsonUtils.toJsonWithSerializeNulls(speedModeUpdateInfo);
        if (!TextUtils.isEmpty(json)) {
            FullLinkLogManager.logger().setBusinessType(0).setFirstLogType("1").setSecondLogType("2").setContent(json).log();
        }
    }

    /**
     * Authenticates entry to a live or playback class. liveType is "playback" when AppGlobal
     * reports playback and "live" otherwise, and it is sent with the curriculum id and the
     * caller's dataSource.
     */
    public static void getAuth(String dataSource, final NetWorkCallBack<DispatchAuthMode> callBack) {
        String curriculumId = AppGlobal.getInstance().getCurriculumId();
        String liveType = AppGlobal.getInstance().isPlayBack() ? "playback" : "live";
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getAuthV2(dataSource, curriculumId, liveType), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String json) {
                LogUtil.d(() -> "CourseReadyDateHelper json: " + json);
                // The class type defaults to NEW_CLASS and changes only when jump.outdated is
                // true.
                DispatchAuthMode dispatchAuthMode = new DispatchAuthMode();
                dispatchAuthMode.mClassroomType = ClassroomType.NEW_CLASS;

                //权限验证
                try {
                    JSONObject jsonObject1 = new JSONObject(json);
                    JSONObject jsonObject = jsonObject1.getJSONObject("initData");
                    // A missing "initData" or "auth" key throws JSONException and ends in the
                    // parse-error callback. An explicit false ends in the data-error callback
                    // before anything is written to AppGlobal.
                    boolean isVerifySuccess = jsonObject.getBoolean("auth");
                    if (!isVerifySuccess) {
                        callBack.onError("数据异常");
                        return;
                    }
                    //是否跳转老理科课堂
                    boolean isOldClass = jsonObject.getJSONObject("jump").getBoolean("outdated");
                    if (isOldClass) {
                        dispatchAuthMode.mClassroomType = ClassroomType.OLD_CLASS;
                        // For the old classroom the raw outDatedParam object is handed to the
                        // caller, and the new-class parsing below is skipped, so AppGlobal keeps
                        // its previous live, course, teacher and class info.
                        dispatchAuthMode.mOldClassJson = jsonObject.getJSONObject("outDatedParam");
                        AliyunLogManager.logger().addMainModule("ClassDispatchNetLoginc")
                                .addSubModule("跳转到老理科课堂,isOldClass=" + isOldClass)
                                .log();
                    }


                    //只有新课需要去解析
                    if (dispatchAuthMode.mClassroomType == ClassroomType.NEW_CLASS) {
                        // Each of "live", "course", "teacher" and "classInfo" must be present or
                        // JSONException is thrown. Course info is stored before createLiveType
                        // runs, so a later failure can leave AppGlobal partly updated.
                        LiveInfo liveInfo = GsonUtils.parseJsonWithGson(jsonObject.getJSONObject("live").toString(), LiveInfo.class);
                        CourseInfo courseInfo = GsonUtils.parseJsonWithGson(jsonObject.getJSONObject("course").toString(), CourseInfo.class);
                        TeacherInfo teacherInfo = GsonUtils.parseJsonWithGson(jsonObject.getJSONObject("teacher").toString(), TeacherInfo.class);
                        ClassInfo classInfo = GsonUtils.parseJsonWithGson(jsonObject.getJSONObject("classInfo").toString(), ClassInfo.class);
                        AppGlobal.getInstance().setCourseInfo(courseInfo);

                        liveInfo.createLiveType();
                        AppGlobal.getInstance().setmLiveInfo(liveInfo);
                        LogUtil.d(() -> "CourseReadyDateHelper " + AppGlobal.getInstance().getmLiveInfo().liveStarttime + " " + Thread.currentThread().getName());
                        AppGlobal.getInstance().setmTeacherInfo(teacherInfo);
                        AppGlobal.getInstance().setmClassInfo(classInfo);
                    }

                    // "upgrade" is optional and is read from the top-level object, not from
                    // initData.
                    if (jsonObject1.has("upgrade")) {
                        dispatchAuthMode.mUpgradeInfo = GsonUtils.parseJsonWithGson(jsonObject1.getString("upgrade"), UpgradeInfo.class);
                    }

                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                    callBack.onError("数据解析异常");
                    return;
                }

                // The caller is notified first; the speed-mode report and the course request are
                // started only on this success path.
                callBack.onSuccess(dispatchAuthMode);
                reportSpeedModeUpdate();
                getCourseData();
            }

            @Override
            public void onErr(Throwable throwable) {
                callBack.onError(throwable.getMessage());
            }
        });
    }

    /**
     * Authenticates a recorded task. taskId and taskTypeString are read from the task info already
     * in AppGlobal before the request is built, so a missing task info throws here, outside any
     * try block.
     */
    public static void realRecordAuth(String coursewareId, final NetWorkCallBack<TaskClassAuthMode> callBack) {
        String curriculumId = AppGlobal.getInstance().getCurriculumId();
        String taskId = AppGlobal.getInstance().getmTaskInfo().taskId;
        String taskTypeString = AppGlobal.getInstance().getmTaskInfo().taskTypeString;
        String appVersion = AppGlobal.getInstance().getOnlineAppVersion();

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().authRecordPlayback
                (curriculumId, taskId, taskTypeString, coursewareId, appVersion), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String json) {
                // The returned TaskClassAuthMode wraps a DispatchAuthMode that is always NEW_CLASS
                // on this path.
                TaskClassAuthMode authMode = new TaskClassAuthMode();
                DispatchAuthMode dispatchAuthMode = new DispatchAuthMode();
                dispatchAuthMode.mClassroomType = ClassroomType.NEW_CLASS;
                //权限验证
                try {
                    JSONObject jsonObject1 = new JSONObject(json);
                    JSONObject jsonObject = jsonObject1.getJSONObject("initData");
                    boolean isVerifySuccess = jsonObject.getBoolean("auth");
                    if (!isVerifySuccess) {
                        callBack.onError("数据异常");
                        return;
                    }
                    //解析
                    TaskInfo taskInfo = GsonUtils.parseJsonWithGson(jsonObject.getJSONObject("task").toString(), TaskInfo.class);
                    AppGlobal.getInstance().setmTaskInfo(taskInfo);

                    CourseInfo courseInfo = GsonUtils.parseJsonWithGson(jsonObject.getJSONObject("course").toString(), CourseInfo.class);
                    AppGlobal.getInstance().setCourseInfo(courseInfo);

                    TeacherInfo teacherInfo = GsonUtils.parseJsonWithGson(jsonObject.getJSONObject("teacher").toString(), TeacherInfo.class);
                    AppGlobal.getInstance().setmTeacherInfo(teacherInfo);

                    ClassInfo classInfo = GsonUtils.parseJsonWithGson(jsonObject.getJSONObject("classInfo").toString(), ClassInfo.class);
                    AppGlobal.getInstance().setmClassInfo(classInfo);

                    // The LiveInfo object already held by AppGlobal is changed in place rather
                    // than replaced, so code reading live fields sees the task's values. A null
                    // LiveInfo raises an NPE that is caught below.
                    LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
                    //将任务信息写入直播信息字段
                    liveInfo.liveId = taskInfo.realRecordId;
                    liveInfo.liveName = taskInfo.taskName;
                    // Task times arrive as strings; for example "1700000000000" becomes
                    // 1700000000000L, and a non-numeric value throws NumberFormatException, which
                    // is reported as a parse error.
                    liveInfo.liveStarttime = Long.parseLong(taskInfo.taskStartTime);
                    liveInfo.liveEndtime = Long.parseLong(taskInfo.taskEndTime);
                    liveInfo.liveTypeString = taskInfo.taskTypeString;
                    // The numeric task type is turned into a string, so type 3 becomes "3".
                    liveInfo.liveTypeId = taskInfo.taskType + "";

                    //解析服务器配置
                    JSONObject initConfig = jsonObject1.getJSONObject("initConfig");
                    // Here the ServiceConfig is built by hand from messageConf and the two host
                    // strings. On the live path the whole ClassStatusAndConf comes straight from
                    // the initClass response.
                    ClassStatusAndConf.ServiceConfig.MessageConfig messageConfig = GsonUtils.parseJsonWithGson(initConfig.getJSONObject("messageConf").toString(), ClassStatusAndConf.ServiceConfig.MessageConfig.class);
                    JSONObject hostJson = initConfig.getJSONObject("host");
                    ClassStatusAndConf.ServiceConfig serviceConfig = new ClassStatusAndConf.ServiceConfig();
                    serviceConfig.apiHost = hostJson.getString("apiHost");
                    serviceConfig.storageApiHost = hostJson.getString("storageApiHost");
                    serviceConfig.messageConf = messageConfig;

                    //记录服务器的配置，包括课中信息，服务器时间
                    ClassStatusAndConf classStatusAndConf = new ClassStatusAndConf();
                    classStatusAndConf.serverConfig = serviceConfig;
                    // currentTime must exist, or getLong throws; a value of zero or below falls
                    // back to the device clock, so a response with 0 uses
                    // System.currentTimeMillis().
                    long servertime = initConfig.getLong("currentTime");
                    //如果服务器时间获取不到 使用本地时间
                    if (servertime <= 0) {
                        servertime = System.currentTimeMillis();
                    }
                    classStatusAndConf.setCurrentTime(servertime);
                    // The return value is ignored, so a null from dealInitResult does not fail
                    // this request.
                    dealInitResult(classStatusAndConf);

                    if (jsonObject1.has("upgrade")) {
                        dispatchAuthMode.mUpgradeInfo = GsonUtils.parseJsonWithGson(jsonObject1.getString("upgrade"), UpgradeInfo.class);
                    }

                    // dispatchAuthMode is attached only after every step above succeeded; on any
                    // earlier exception the callback gets an error instead.
                    authMode.dispatchAuthMode = dispatchAuthMode;

                } catch (JSONException | NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                    callBack.onError("数据解析异常");
                    return;
                }

                // Unlike getAuth, this path sends no speed-mode report; only the course request
                // follows.
                callBack.onSuccess(authMode);
                getCourseData();
            }

            @Override
            public void onErr(Throwable throwable) {
                callBack.onError(throwable.getMessage());
            }
        });
    }

    /**
     * Applies a class status: it stores the object globally, pushes its current time to
     * SyncTimerManager, registers the message host and then fills missing message-config parts.
     * The return value is the same object, or null when the filling step throws.
     */
    private static ClassStatusAndConf dealInitResult(ClassStatusAndConf classStatusAndConf) {
        AppGlobal.getInstance().setClassStatus(classStatusAndConf);
        try {
            SyncTimerManager.getInstance().setmCurrentServiceTime(AppGlobal.getInstance().getClassStatus().getCurrentTime());

            // A null serverConfig, messageConf or chatHttpHost throws here. The exception is
            // swallowed, after the time sync above has run.
            if (classStatusAndConf.serverConfig.messageConf.chatHttpHost.length() != 0) {
                // Only a non-empty chatHttpHost replaces the message domain. Registering it as a
                // dynamic domain under a fixed key lets later requests resolve that host.
                Constant.MESSAGE_BOX_DOMAIN = classStatusAndConf.serverConfig.messageConf.chatHttpHost;
                AnyNetWorkManager.getInstance().addDynamicDomain("xes_online_v1_online_message_domain", Constant.MESSAGE_BOX_DOMAIN);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        // The device-permission report runs whether or not the block above threw.
        ReportDevicePermissionLogic.reportDevicePermissionLogic();

        try {
            // Missing pieces are replaced with defaults: an empty MessageConfig, a default
            // Channel, and a one-element Servers list holding a default entry. Consumers then find
            // these non-null, and only a failure such as a null serverConfig makes this method
            // return null.
            if (classStatusAndConf.serverConfig.messageConf == null) {
                classStatusAndConf.serverConfig.messageConf = new ClassStatusAndConf.ServiceConfig.MessageConfig();
            }
            if (classStatusAndConf.serverConfig.messageConf.getChannels() == null) {
                ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel = new ClassStatusAndConf.ServiceConfig.MessageConfig.Channel();
                classStatusAndConf.serverConfig.messageConf.setChannels(channel);
            }
            if (classStatusAndConf.serverConfig.messageConf.getServers() == null) {
                List<ClassStatusAndConf.ServiceConfig.MessageConfig.Servers> serverslist = new ArrayList<>();
                ClassStatusAndConf.ServiceConfig.MessageConfig.Servers serverData = new ClassStatusAndConf.ServiceConfig.MessageConfig.Servers();
                serverslist.add(serverData);
                classStatusAndConf.serverConfig.messageConf.setServers(serverslist);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return classStatusAndConf;
    }

    /**
     * 获取rtc信息
     */
    public static void getRtcInfo(final NetWorkCallBack<RtcInfo> callBack) {

        // The response is logged in full, parsed with Gson and checked for a usable room before it
        // is published to AppGlobal.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getRtcInfo(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String tempInfo) {
                HashMap<String, String> map = new HashMap<>();
                // The raw response is attached to the log only when it is non-empty.
                if (!TextUtils.isEmpty(tempInfo)){
                    map.put("content", tempInfo);
                }
                OnlineLog.logI("SeatLog", "获取初始化接口成功", "20201127", map);
                RtcInfo rtcInfo = GsonUtils.parseJsonWithGson(tempInfo, RtcInfo.class);
                try {
                    // The "rtcInfo" sub-object is also kept as a raw JSON string in rtcConfig. If
                    // it is missing or not an object, the get or the cast throws, and rtcConfig
                    // becomes "" when parsing produced an RtcInfo.
                    JSONObject o = new JSONObject(tempInfo);
                    JSONObject rtcInfoJson = (JSONObject) o.get("rtcInfo");
                    rtcInfo.setRtcConfig(rtcInfoJson.toString());

                } catch (Exception e){
                    e.printStackTrace();
                    if (rtcInfo != null){
                        rtcInfo.setRtcConfig("");
                    }
                }

                // The info is accepted only when roomInfo exists and roomId is positive. A roomId
                // of 0 reports "roomId异常:0", and a missing object or room reports "rtcInfo==null".
                if (rtcInfo == null || rtcInfo.getRoomInfo() == null || rtcInfo.getRoomInfo().getRoomId() <= 0) {
                    deaRtcInfoErr(callBack, rtcInfo == null || rtcInfo.getRoomInfo() == null ? "rtcInfo==null" : "roomId异常:" + rtcInfo.getRoomInfo().getRoomId());
                    return;
                }
                // The info is stored globally before the "rtc_init_info" flag is posted and before
                // the callback runs, so observers of either find it already set.
                AppGlobal.getInstance().setRtcInfo(rtcInfo);
                LiveDataBus.get().with("rtc_init_info", Boolean.class).setValue(true);
                if (callBack != null) {
                    callBack.onSuccess(rtcInfo);
                }
                AliyunLogManager.logger().addMainModule("ClassDispatchNetLoginc")
                        .addSubModule("onResponse")
                        .log();

            }

            @Override
            public void onErr(Throwable throwable) {
                // The failure message is the full stack trace, not just the throwable's message.
                deaRtcInfoErr(callBack, Log.getStackTraceString(throwable));
                HashMap<String, String> map = new HashMap<>();
                map.put("content", Log.getStackTraceString(throwable));
                OnlineLog.logI("SeatLog", "获取初始化接口失败", "20201127", map);
            }
        });
    }

    /**
     * Shared failure path for getRtcInfo: it notifies the callback when one is given and always
     * logs the message inside the sub-module name.
     */
    private static void deaRtcInfoErr(NetWorkCallBack<RtcInfo> callBack, String msg) {
        if (callBack != null) {
            callBack.onError(msg);
        }
        AliyunLogManager.logger().addMainModule("ClassDispatchNetLoginc")
                .addSubModule("onErr" + msg)
                .log();

    }

    /**
     * 获取应急线路信息
     */
    public static void auditLine(final NetWorkCallBack<EmergencyUrlModel> callBack) {
        // Fetches the emergency line model and passes it to the callback, which may be null. An
        // exception during parsing or in onSuccess is logged and turned into a parse-error
        // callback.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().auditLine(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    LogUtil.d(() -> "getEmergencyUrl " + "result " + result);
                    EmergencyUrlModel emergencyUrlModel = GsonUtils.parseJsonWithGson(result, EmergencyUrlModel.class);
                    if (callBack != null) {
                        callBack.onSuccess(emergencyUrlModel);
                    }
                } catch (Exception e) {
                    LogUtil.d(() -> "getEmergencyUrl " + " Exception " + e.getMessage());
                    if (callBack != null) {
                        callBack.onError("数据解析异常");
                    }
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                LogUtil.d(() -> "getEmergencyUrl Throwable " + throwable.getMessage());
                if (callBack != null) {
                    callBack.onError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 获取网络诊断配置信息
     */
    public static void getNetWorkDetectConfig(final NetWorkCallBack<Void> callBack) {
        // Loads the network-detection config into NetReportCloudControlManager. The manager ends
        // up holding either the server's config or the default.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getNetWorkDetectConfig(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String json) {
                final NetWorkDetectConfig netWorkDetectConfig = GsonUtils.parseJsonWithGson(json, NetWorkDetectConfig.class);
                // A parsed object with a null config is replaced by the default but still counts
                // as success. Only a null parse result counts as an error.
                if (netWorkDetectConfig != null) {
                    NetReportCloudControlManager.getInstance().netWorkDetectConfig = netWorkDetectConfig;
                    if (netWorkDetectConfig.config == null) {
                        NetReportCloudControlManager.getInstance().netWorkDetectConfig = NetWorkDetectConfig.getDefaultConfig();
                    }
                    callBack.onSuccess(null);
                } else {
                    // The error callback runs before the default is assigned, so a callback that
                    // reads the manager still sees the previous config.
                    callBack.onError("数据解析异常");
                    NetReportCloudControlManager.getInstance().netWorkDetectConfig = NetWorkDetectConfig.getDefaultConfig();
                    reportNetWorkDetectConfigFailure();
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                // On a network failure the default is assigned and the failure reported before the
                // callback, so the callback already sees the default.
                NetReportCloudControlManager.getInstance().netWorkDetectConfig = NetWorkDetectConfig.getDefaultConfig();
                reportNetWorkDetectConfigFailure();
                callBack.onError(throwable.getMessage());
            }
        });
    }

    private static void reportNetWorkDetectConfigFailure() {
        // Builds a "class_check_pubnet" event with content 1. The serialized string is used only
        // to check that serialization works, and the model object itself is passed to setContent
        // with log type 1/4.
        NetReportCloudControlModel model = new NetReportCloudControlModel("class_check_pubnet", new NetReportCloudControlModel.EventContent(1));
        final String json = GsonUtils.toJsonWithSerializeNulls(model);
        if (!TextUtils.isEmpty(json)) {
            FullLinkLogManager.logger().setBusinessType(0)
                    .setFirstLogType("1")
                    .setSecondLogType("4")
                    .setContent(model)
                    .log();
        }
    }

}
