/*
 * Static network steps that run before a class starts. Each one sends a request through
 * AnyNetWorkManager, parses the string reply, writes what it learns into shared singletons such as
 * AppGlobal, NetReportManager and Constant, and then reports to a NetWorkCallBack. getAuth stores
 * the live, course, teacher and class info that later steps read; getClassGrayFeature, for
 * example, reads the live and teacher info from AppGlobal. The init data step also sets the server
 * clock, the message domains and the live SDK's backup host. Failures reach the caller as onError
 * with a message string.
 */
package com.tormetra.lele.classbefore.dispatch.model.logics;

import android.text.TextUtils;
import android.util.Log;

import com.tormetra.lele.classbefore.dispatch.model.ClassroomType;
import com.tormetra.lele.classbefore.dispatch.model.DispatchAuthMode;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.aliyun.model.NetWorkDetectConfig;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.GeneralConfigType;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.RtcInfo;
import com.tormetra.lele.lib_base.business.global.TeacherInfo;
import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.channel.base.business.pomelo.PomeloMultiDomainUtil;
import com.garrora.xes.app.net.adapter.XesNetThrowable;
import com.cytato.livecore.room.WcrLiveRoom;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassDispatchNetLoginc {
    //接口回调
    public interface NetWorkCallBack<T>{
        /**
         * Each request ends in one of these two calls. Steps typed Void pass null to onSuccess
         * because their result is written to global state instead.
         */
        void onSuccess(T t);
        void onError(String message);
    }

    /**
     * 获取课堂初始化数据
     * @param callBack
     */
    public static void getClassroomInitData(NetWorkCallBack<Void> callBack) {

        // getFlowable picks the request from the course status; any status outside the four it
        // lists yields null.
        Flowable flowable = getFlowable();
        AnyNetWorkManager.getInstance().request( flowable,new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable t) {
                callBack.onError(t.getMessage());
            }
            @Override
            public void onResponse(String initData) {
                // The backup host is taken from the raw string before Gson parsing, so it is
                // applied even when the later processing fails.
                LogUtil.d("[getClassroomInitData] result == " + initData);
                //0、解析accessConfig，设置降级域名
                setLiveSdkBackupHost(initData);
                //1、解析数据
                ClassStatusAndConf classStatusAndConf = GsonUtils.parseJsonWithGson(initData, ClassStatusAndConf.class);
                //2、处理数据
                ClassStatusAndConf statusAndConf = dealInitResult(classStatusAndConf);
                // dealInitResult returns null when default-filling the message config throws, for
                // example when serverConfig is missing. By then the class status and server time
                // have already been applied.
                if (statusAndConf == null) {
                    callBack.onError("数据解析异常");
                } else {
                    callBack.onSuccess(null);
                }

            }
        });
    }

    /**
     * Hands the accessConfig value to the live room SDK as its backup host. The contains check
     * skips JSON parsing for replies that cannot hold the key, and optString turns a nested object
     * into its JSON text. A parse error is only logged, and setBackupHost is then not called.
     */
    private static void setLiveSdkBackupHost(String initData) {
        if(!TextUtils.isEmpty(initData) && initData.contains("accessConfig")) {
            try {
                JSONObject object = new JSONObject(initData);
                if (object.has("accessConfig")) {
                    String accessConfig = object.optString("accessConfig");
                    LogUtil.d("getClassroomInitData accessConfig == " + accessConfig);
                    WcrLiveRoom.setBackupHost(accessConfig);
                }
            } catch (JSONException e) {
                LogUtil.d("getClassroomInitData JSONException: " + e);
            }
        }
    }

    /**
     * Maps the current course status to the init request: live class, recorded lesson, playback
     * and study room all share initLeleClass, and any other status leaves the result null.
     */
    private static Flowable getFlowable() {
        Flowable flowable = null;
        CourseStatusType courseStatusType = AppGlobal.getInstance().getCourseStatusType();
        switch (courseStatusType){
            case LIVE_CLASS:
            case RECORD_LESSON:
            case PLAYBACK:
            case STUDY_ROOM:
                flowable = AnyNetWorkManager.getInstance().getApi().initLeleClass();
                break;
            default:
                break;
        }
        return flowable;
    }

    /**
     *获取auth接口数据
     * @param dataSource
     * @param callBack
     */
    public static void getAuth(String dataSource,
                               NetWorkCallBack<DispatchAuthMode> callBack) {
        String curriculumNo = AppGlobal.getInstance().getCurriculumNo();
        // The curriculum number is read from AppGlobal at call time; the last argument is the
        // fixed value "live".
        Flowable<String> authV2 = AnyNetWorkManager.getInstance().getApi().getAuthV2(dataSource, curriculumNo, "live");
        AnyNetWorkManager.getInstance().request( authV2,new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable error) {
                // For XesNetThrowable the message of the wrapped throwable is reported, or an
                // empty string when nothing is wrapped.
                if (error instanceof XesNetThrowable) {
                    XesNetThrowable xesNetThrowable = (XesNetThrowable) error;
                    callBack.onError(xesNetThrowable.throwable == null ? "" : xesNetThrowable.throwable.getMessage());
                } else {
                    callBack.onError(error.getMessage());
                }
            }

            @Override
            public void onResponse(String json) {
                LogUtil.d("CourseReadyDateHelper json: " + json);
                // Starts as NEW_CLASS; only jump.outdated being true switches it to OLD_CLASS.
                DispatchAuthMode dispatchAuthMode = new DispatchAuthMode();
                dispatchAuthMode.mClassroomType = ClassroomType.NEW_CLASS; // 默认新的课堂
                try {
                    JSONObject rootJson = new JSONObject(json);
                    JSONObject initDataJson = rootJson.getJSONObject("initData");
                    // getBoolean throws if auth is missing or not a boolean, and that lands in the
                    // catch as a parse error. An explicit false returns early with its own
                    // message, before any AppGlobal write.
                    boolean auth = initDataJson.getBoolean("auth");
                    if (!auth) {
                        callBack.onError("数据异常");
                        return;
                    }

                    // 权限校验通过
                    JSONObject jumpPro = initDataJson.getJSONObject("jump");
                    // An outdated class keeps the outDatedParam object for the old classroom and
                    // skips the info parsing below.
                    boolean outdated = jumpPro.getBoolean("outdated");
                    if (outdated) {
                        dispatchAuthMode.mClassroomType = ClassroomType.OLD_CLASS;
                        dispatchAuthMode.mOldClassJson = initDataJson.getJSONObject("outDatedParam");
                        AliyunLogManager.logger()
                                .addMainModule("ClassDispatchNetLoginc")
                                .addSubModule("跳转到老理科课堂," + "isOldClass=" + outdated)
                                .log();
                    }
                    // All four objects are pulled with getJSONObject before any setter runs, so a
                    // missing key aborts before AppGlobal is touched.
                    if(dispatchAuthMode.mClassroomType == ClassroomType.NEW_CLASS) { //解析参数
                        LiveInfo liveInfo = GsonUtils.parseJsonWithGson(initDataJson.getJSONObject("live").toString(), LiveInfo.class);
                        CourseInfo courseInfo = GsonUtils.parseJsonWithGson(initDataJson.getJSONObject("course").toString(), CourseInfo.class);
                        TeacherInfo teacherInfo = GsonUtils.parseJsonWithGson(initDataJson.getJSONObject("teacher").toString(), TeacherInfo.class);
                        ClassInfo classInfo =  GsonUtils.parseJsonWithGson(initDataJson.getJSONObject("classInfo").toString(), ClassInfo.class);
                        AppGlobal.getInstance().setCourseInfo(courseInfo);
                        // createLiveType is called before the LiveInfo is stored in AppGlobal, so
                        // its effect is already in place when other code reads the global.
                        liveInfo.createLiveType();
                        AppGlobal.getInstance().setmLiveInfo(liveInfo);
                        LogUtil.d("CourseReadyDateHelper " + AppGlobal.getInstance().getmLiveInfo().liveStarttime + " " + Thread.currentThread().getName());
                        AppGlobal.getInstance().setmTeacherInfo(teacherInfo);
                        AppGlobal.getInstance().setmClassInfo(classInfo);
                    }
                    // upgrade sits on the root, not under initData, and is optional; it is parsed
                    // for both old and new classes.
                    if(rootJson.has("upgrade")){
                        dispatchAuthMode.mUpgradeInfo = GsonUtils.parseJsonWithGson(rootJson.getString("upgrade"), UpgradeInfo.class);
                    }

                } catch (JSONException | NullPointerException e) {
                    // A missing key, a wrong type or a null from Gson that is later dereferenced
                    // ends here, and onSuccess is then skipped.
                    e.printStackTrace();
                    callBack.onError("数据解析异常");
                    return;
                }
                callBack.onSuccess(dispatchAuthMode);
            }
        });
    }


    /**
     * Publishes the parsed init data and normalises its message config in place. It stores the
     * object as the class status, syncs the server clock from it, moves the chat host into the
     * message domain and passes the access config's message host to Pomelo. It then fills any
     * missing messageConf, channels or servers with default objects, so later readers of these
     * fields find objects rather than null. It returns the same object, or null when the
     * default-filling step throws, for instance because serverConfig itself is null.
     */
    private static ClassStatusAndConf dealInitResult(ClassStatusAndConf initData) {
        // 刷新课堂状态
        AppGlobal.getInstance().setClassStatus(initData);

        //这里根据业务获取业务的域名进行设置
        try {
            // The clock value is read back through getClassStatus, so it comes from the object
            // stored on the line above.
            SyncTimerManager.getInstance().setmCurrentServiceTime(AppGlobal.getInstance().getClassStatus().getCurrentTime());
            // The whole domain step sits in one try block. A null anywhere along
            // serverConfig.messageConf.chatHttpHost is swallowed, after the server time sync
            // above has run. An empty host keeps the previous MESSAGE_BOX_DOMAIN.
            if (initData.serverConfig.messageConf.chatHttpHost.length() != 0) {
                Constant.MESSAGE_BOX_DOMAIN = initData.serverConfig.messageConf.chatHttpHost;
                // The host is both kept in Constant and registered with the network manager under
                // a named dynamic domain.
                AnyNetWorkManager.getInstance().addDynamicDomain("xes_online_v1_online_message_domain", Constant.MESSAGE_BOX_DOMAIN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This null check on initData also covers the case where the try above swallowed a
        // null-related exception.
        if(initData != null && initData.getAccessConfig()!= null){
            PomeloMultiDomainUtil.setPomeloGateHostConfig(initData.getAccessConfig().getMessageHostConfig());
        }

        try {
            //解析错误容错处理
            if (initData.serverConfig.messageConf == null) {
                initData.serverConfig.messageConf = new ClassStatusAndConf.ServiceConfig.MessageConfig();
            }
            if (initData.serverConfig.messageConf.getChannels() == null) {
                ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel = new ClassStatusAndConf.ServiceConfig.MessageConfig.Channel();
                initData.serverConfig.messageConf.setChannels(channel);
            }

            if (initData.serverConfig.messageConf.getServers() == null) {
                List<ClassStatusAndConf.ServiceConfig.MessageConfig.Servers> list = new ArrayList<>();
                // A missing servers list becomes a one-element list holding a default Servers, not
                // an empty list, so index 0 exists.
                list.add(new ClassStatusAndConf.ServiceConfig.MessageConfig.Servers());
                initData.serverConfig.messageConf.setServers(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null tells getClassroomInitData to report a parse error.
            return null;
        }
        return initData;
    }

    /**
     * Fetches RTC room info, checks the room id and publishes the result. The reply is parsed
     * twice: Gson fills the typed fields, and the raw rtcInfo object is kept as a JSON string
     * through setRtcConfig. callBack may be null.
     */
    public static void getRtcInfo(final NetWorkCallBack<RtcInfo> callBack) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getRtcInfo(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String tempInfo) {
                HashMap<String,String> map=new HashMap<String,String>();
                // An empty reply is logged without the content entry.
                if(!TextUtils.isEmpty(tempInfo))map.put("content",tempInfo);
                OnlineLog.logI("SeatLog","获取初始化接口成功",
                        "20201127",map);

                RtcInfo rtcInfo = GsonUtils.parseJsonWithGson(tempInfo, RtcInfo.class);
                try {
                    JSONObject rootJson = new JSONObject(tempInfo);
                    // A non-object rtcInfo value raises ClassCastException and a missing key
                    // raises JSONException; both set the result to null and send it down the error
                    // path below.
                    JSONObject rtcJson = (JSONObject) rootJson.get("rtcInfo");
                    rtcInfo.setRtcConfig(rtcJson.toString());
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                    rtcInfo = null;
                }
                // Only a positive room id passes. Example: a room id of 0 reports "roomId异常:0",
                // while a null result or null room info reports "rtcInfo==null".
                if (rtcInfo == null || rtcInfo.getRoomInfo() == null || rtcInfo.getRoomInfo().getRoomId() <= 0) {
                    deaRtcInfoErr(callBack, rtcInfo != null && rtcInfo.getRoomInfo() != null ? "roomId异常:" + rtcInfo.getRoomInfo().getRoomId() : "rtcInfo==null");
                } else {
                    // The global is set and the rtc_init_info bus value is raised before the
                    // callback runs, so observers and the caller both see the stored info.
                    AppGlobal.getInstance().setRtcInfo(rtcInfo);
                    LiveDataBus.get().with("rtc_init_info", Boolean.class).setValue(true);

                    if (callBack != null) callBack.onSuccess(rtcInfo);

                    AliyunLogManager.logger()
                            .addMainModule("ClassDispatchNetLoginc")
                            .addSubModule("onResponse")
                            .log();
                }
            }

            @Override
            public void onErr(Throwable t) {
                // Transport failures pass the full stack trace as the message, not just
                // getMessage.
                deaRtcInfoErr(callBack,Log.getStackTraceString(t));
                HashMap<String,String> map=new HashMap<String,String>();
                map.put("content",Log.getStackTraceString(t));
                OnlineLog.logI("SeatLog","获取初始化接口失败",
                        "20201127",map);
            }
        });
    }

    /**
     * Shared error path: it notifies the callback if one is present and always logs the message to
     * the Aliyun logger, so a failure is recorded even with no callback.
     */
    private static void deaRtcInfoErr(NetWorkCallBack<RtcInfo> callBack, String message) {
        if (callBack != null) {
            callBack.onError(message);
        }
        AliyunLogManager.logger()
                .addMainModule("ClassDispatchNetLoginc")
                .addSubModule("onErr" + message)
                .log();
    }

    /**
     * Loads the network detection config into NetReportManager. Every outcome leaves a config
     * there: the parsed reply when it has a config section, otherwise NetWorkDetectConfig's
     * default. Only a null parse or a transport error reaches onError.
     */
    public static void getNetWorkDetectConfig(NetWorkCallBack<Void> callBack) {
        Flowable netWorkDetectConfig = AnyNetWorkManager.getInstance().getApi().getNetWorkDetectConfig();
        AnyNetWorkManager.getInstance().request(netWorkDetectConfig,new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable t) {
                NetReportManager.getInstance().netWorkDetectConfig = NetWorkDetectConfig.getDefaultConfig();
                callBack.onError(t.getMessage());
            }

            @Override
            public void onResponse(String s) {
                NetWorkDetectConfig netConfig = GsonUtils.parseJsonWithGson(s, NetWorkDetectConfig.class);
                if(netConfig == null){
                    callBack.onError("数据解析异常");
                    NetReportManager.getInstance().netWorkDetectConfig = NetWorkDetectConfig.getDefaultConfig();
                }else{
                    NetReportManager.getInstance().netWorkDetectConfig = netConfig;
                    if(netConfig.config == null){
                        NetReportManager.getInstance().netWorkDetectConfig  = NetWorkDetectConfig.getDefaultConfig();
                    }
                    callBack.onSuccess(null);
                }
            }
        });
    }

    /**
     * Reads two string switches into a fresh GeneralConfigType stored in AppGlobal. optString
     * yields an empty string for a missing key, so only an empty reply or non-JSON text fails.
     */
    public static void getGeneralConfig(NetWorkCallBack<Void> callBack) {
        Flowable generalConfig = AnyNetWorkManager.getInstance().getApi().getGeneralConfig();
        AnyNetWorkManager.getInstance().request(generalConfig,new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable t) {
                callBack.onError(t.getMessage());
            }

            @Override
            public void onResponse(String s) {
                if(TextUtils.isEmpty(s)){
                    callBack.onError("数据解析异常:  result is empty");
                    return;
                }
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    GeneralConfigType config = new GeneralConfigType();
                    config.liveMotivationType = jsonObj.optString("liveMotivationType");
                    config.homeDisplayType = jsonObj.optString("homeDisplayType");
                    // The global is replaced only after both fields are read, so on a parse error
                    // the previous config stays.
                    AppGlobal.getInstance().setGeneralConfig(config);
                } catch (JSONException e) {
                    callBack.onError("数据解析异常: " + e.getMessage());
                    return;
                }
                callBack.onSuccess(null);
            }

        });
    }

    /**
     * 获取学员当前课程的灰度数据
     * @param callBack
     */
    public static void getClassGrayFeature(NetWorkCallBack<String> callBack) {
        // liveId stays 0 when live info is absent or its id is not numeric, and a stored id of 0
        // is treated the same way. All three cases report an error before any request is sent.
        int liveId = 0;
        try {
            liveId = Integer.parseInt(AppGlobal.getInstance().getmLiveInfo().liveId);
        } catch (Exception e) {
            LogUtil.d("Exception e == " + e.getMessage());
        }
        if (liveId == 0) {
            callBack.onError("liveId解析异常");
            return;
        }
        CourseStatusType courseStatusType = AppGlobal.getInstance().getCourseStatusType();
        // With no course status, the liveType parameter is sent as an empty string.
        String liveType = "";
        if(courseStatusType != null) {
            liveType = courseStatusType.getName();
        }
        String lecturerId = AppGlobal.getInstance().getmTeacherInfo().tutorId;
        LogUtil.d("getClassGrayFeature request 参数 liveId = " + liveId + " liveType = " + liveType + " lecturerId = " + lecturerId);
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getClassGrayFeature(liveId, liveType, lecturerId),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onErr(Throwable t) {
                        callBack.onError(t.getMessage());
                    }

                    @Override
                    public void onResponse(final String result) {
                        // A non-empty reply is handed back as raw text for the caller to parse.
                        if (TextUtils.isEmpty(result)) {
                            callBack.onError("数据解析异常:  result is empty");
                            return;
                        } else {
                            callBack.onSuccess(result);
                        }
                    }
                });
    }

}
