/*
 * Sends structured log records to Aliyun SLS through one static LogProducerClient. init picks the
 * log store from the environment, builds a producer config with on-disk persistence and creates
 * the client; until that succeeds, both logInner paths drop records at the logClient null check.
 * Records arrive by three routes. The logger() builder queues an AliyunLogModel on the log task
 * service, logI queues a topic/event record, and logIByCurrentThread writes one on the calling
 * thread. Each record is filled from the caller's fields and then stamped with user, live, class,
 * course, terminal and device details from AppGlobal.
 */
package com.garrora.xol.base.business.aliyun;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.R;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import java.io.File;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunLogManager {

    public static String endpoint = "https://cn-beijing.log.aliyuncs.com";

    /**
     * Read once when this class is initialised, so the project is whatever VersionConfig holds at
     * that moment.
     */
    public static String project = VersionConfig.aliyun_project;
    /**
     * Chosen by setEnv during init from the environment. It is empty until then.
     */
    public static String logStore = "";
    public static String ip = "";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile AliyunLogManager manager;

    /**
     * Static, so it is shared by all the static log methods. It stays null until init reaches its
     * last line.
     */
    private static LogProducerClient logClient;

    public static AliyunLogManager getInstance() {
        if (manager == null) {
            synchronized (AliyunLogManager.class) {
                if (manager == null) {
                    manager = new AliyunLogManager();
                }
            }
        }
        return manager;
    }

    public void init(Context context, Constant.Env env) throws LogProducerException {
        setEnv(env);
        // Two string resources are Base64-decoded and passed to LogProducerConfig as its access
        // key pair.
        String a = new String(Base64.decode(context.getString(R.string.online_aa), Base64.DEFAULT));
        String s = new String(Base64.decode(context.getString(R.string.online_aas), Base64.DEFAULT));
        LogUtil.e("AliyunLogManager", () -> "init LogProducerConfig, logStore = " + logStore);
        LogProducerConfig config = new LogProducerConfig(endpoint, project, logStore, a, s);
        // 单个包的日志大小上限，单位byte
        config.setPacketLogBytes(1024 * 1024 * 5);
        // 单个包的日志条数
        config.setPacketLogCount(1024);
        // 上传超时时间，单位ms
        config.setPacketTimeout(3000);
        // 本地缓存日志的最大规模，单位byte
        config.setMaxBufferLimit(1024 * 1024 * 64);
        // 发送线程数
        config.setSendThreadCount(1);
        // 开启日志持久化
        config.setPersistent(1);
        // 日志持久化文件路径
        String filePath = context.getExternalFilesDir("xesOnlineLog").getPath() + File.separator + "aliLog.dat";
        FileUtil.create(filePath);
        config.setPersistentFilePath(filePath);
        // 持久化文件不强制flush
        config.setPersistentForceFlush(0);
        // 持久化文件最大数量
        config.setPersistentMaxFileCount(10);
        // 持久化文件最大规模，单位byte
        config.setPersistentMaxFileSize(1024 * 1024 * 10);
        // 持久化存储条目上限
        config.setPersistentMaxLogCount(65536);
        // Assigned last, so an exception anywhere above leaves logClient null and logging
        // disabled.
        logClient = new LogProducerClient(config, null);
    }

    private void setEnv(Constant.Env env) {
        // RELEASE_GOD and any other value match no case and keep the previous logStore.
        switch (env) {
            case DEVELOP:
                logStore = "dev-monitor";
                break;
            case TEST:
                logStore = "test-monitor";
                break;
            case RELEASE:
                logStore = "prod-monitor";
                break;
        }
    }

    @Deprecated
    public static void log(AliyunLogModel aliyunLogModel) {
        // Runs logInner on the log task service in a task named after the model's subModule, so
        // the caller does not build the record itself.
        AppTaskServiceMan.getInstance().getLogTaskService().execute(new RunnableTask(aliyunLogModel.subModule) {
            @Override
            public void runTask() {
                logInner(aliyunLogModel);
            }
        });
    }

    public static void logI(String topic, String event, String code, final Map<String, String> content) {
        // Queued on the log task service with the event as the task name. The record's level is
        // "info".
        AppTaskServiceMan.getInstance().getLogTaskService().execute(new RunnableTask(event) {
            @Override
            public void runTask() {
                logInner(topic, event, code, "info", content);
            }
        });
    }

    public static void logIByCurrentThread(String topic, String event, String code, final Map<String, String> content){
        // Builds and adds the record synchronously on the caller's thread, with level "err" rather
        // than the "info" used by logI.
        logInner(topic, event, code, "err", content);
    }

    /**
     * The event is written under both mainModule and event. Content entries with a null key or
     * value are skipped, and a failure on one entry is printed without stopping the rest. Base
     * fields from setBaseParams are added after the content, and the record reaches the client
     * only if logClient exists.
     */
    private static void logInner(String topic, String event, String code, String level, final Map<String, String> content) {
        Log log = new Log();
        log.putContent("mainModule",event);
        log.putContent("topic",topic);
        log.putContent("event",event);
        log.putContent("code",code);
        log.putContent("__level__",level);
        if (content != null) {
            for (Map.Entry<String, String> entry : content.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key != null && value != null) {
                    try {
                        log.putContent(key.toString(), value.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        setBaseParams(log);
        if (logClient != null) {
            logClient.addLog(log, 0);
        }
    }

    private static void setBaseParams(Log log){
        if (AppGlobal.getInstance().getUserInfo() != null) {
            // Prefers the student id from AppGlobal's user info. It falls back to ClUserInfo's uid
            // when there is no user info or the id renders as an empty string.
            log.putContent("user_id", TextUtils.isEmpty("" +AppGlobal.getInstance().getUserInfo().stuId) ? ClUserInfo.getInstance().getUid() : "" + AppGlobal.getInstance().getUserInfo().stuId);
        } else {
            log.putContent("user_id", ClUserInfo.getInstance().getUid());
        }
        // Live, class and course fields are written only when the matching AppGlobal object is
        // present, so records made outside a class leave them out.
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            log.putContent("live_id", AppGlobal.getInstance().getmLiveInfo().liveId);
            log.putContent("class_type", AppGlobal.getInstance().getmLiveInfo().liveTypeString);
        }

        if (AppGlobal.getInstance().getmClassInfo() != null) {
            log.putContent("class_id", AppGlobal.getInstance().getmClassInfo().stdClassId);
        }

        if (AppGlobal.getInstance().getCourseInfo() != null) {
            log.putContent("course_id", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        }
        // Gives "B" only when TERMINAL is exactly "pad"; any other value, including null, gives
        // "A".
        log.putContent("t", TextUtils.equals(OnlineApplication.TERMINAL, "pad") ? "B" : "A");
        log.putContent("terminal_version", AppGlobal.getInstance().getOnlineAppVersion());
        log.putContent("terminal_build", AppGlobal.getInstance().getOnlineAarVersion());
        log.putContent("tv", DeviceInfoUtility.getSystemVersion(true));
        log.putContent("tn", DeviceInfoUtility.getPhoneModel(true));
    }
    /**
     * Unlike the topic/event path, this uses camelCase keys (liveId, classId, courseId). It also
     * adds a formatted currentTime and the lecturer and tutor ids, and omits class_type and
     * __level__.
     */
    private static void logInner(AliyunLogModel aliyunLogModel) {
        Log log = new Log();
        log.putContent("mainModule", aliyunLogModel.mainModule);
        log.putContent("subModule", aliyunLogModel.subModule);
        // Each act and question field is written only when it is non-empty.
        if (!TextUtils.isEmpty(aliyunLogModel.actId)) {
            log.putContent("actId", aliyunLogModel.actId);
        }
        if (!TextUtils.isEmpty(aliyunLogModel.actType)) {
            log.putContent("actType", aliyunLogModel.actType);
        }
        if (!TextUtils.isEmpty(aliyunLogModel.actVersion)) {
            log.putContent("actVersion", aliyunLogModel.actVersion);
        }
        if (!TextUtils.isEmpty(aliyunLogModel.queId)) {
            log.putContent("queId", aliyunLogModel.queId);
        }
        log.putContent("currentTime", DateUtil.timeFormat2(System.currentTimeMillis()));
        log.putContent("content", aliyunLogModel.content);
        if (aliyunLogModel.map != null) {
            // The model's map is raw, so entries are cast to raw Map.Entry and converted with
            // toString. Null keys or values are skipped.
            for (Map.Entry entry : (Set<Map.Entry>) aliyunLogModel.map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key != null && value != null) {
                    try {
                        log.putContent(key.toString(), value.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (AppGlobal.getInstance().getUserInfo() != null) {
            log.putContent("user_id", TextUtils.isEmpty("" +AppGlobal.getInstance().getUserInfo().stuId) ? ClUserInfo.getInstance().getUid() : "" + AppGlobal.getInstance().getUserInfo().stuId);
        } else {
            log.putContent("user_id", ClUserInfo.getInstance().getUid());
        }
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            log.putContent("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        }

        if (AppGlobal.getInstance().getmClassInfo() != null) {
            log.putContent("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        }

        if (AppGlobal.getInstance().getCourseInfo() != null) {
            log.putContent("courseId", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        }
        if (AppGlobal.getInstance().getmTeacherInfo() != null) {
            log.putContent("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
            log.putContent("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        }
        log.putContent("t", TextUtils.equals(OnlineApplication.TERMINAL, "pad") ? "B" : "A");
        log.putContent("terminal_version", AppGlobal.getInstance().getOnlineAppVersion());
        log.putContent("terminal_build", AppGlobal.getInstance().getOnlineAarVersion());
        log.putContent("tv", DeviceInfoUtility.getSystemVersion(true));
        log.putContent("tn", DeviceInfoUtility.getPhoneModel(true));

        if (logClient != null) {
            logClient.addLog(log, 0);
        }
    }

    public static AliyunLogLogger logger() {
        // Returns a new builder with a fresh model on each call, so builders never share content.
        return new AliyunLogLogger();
    }

    public static class AliyunLogLogger {

        private AliyunLogModel model;

        AliyunLogLogger() {
            model = new AliyunLogModel();
        }

        public AliyunLogLogger addMainModule(String mainModule) {
            model.mainModule = mainModule;
            return this;
        }

        public AliyunLogLogger addSubModule(String subModule) {
            model.subModule = subModule;
            return this;
        }

        public AliyunLogLogger addContent(String content) {
            // Replaces any content built so far.
            model.content = content;
            return this;
        }

        /**
         * Null resets content to an empty string. Otherwise the value is appended after a comma,
         * so addObjContent("a") then addObjContent("b") gives "a,b".
         */
        public AliyunLogLogger addObjContent(Object content) {
            if (content == null) {
                model.content = "";
            } else {
                if (TextUtils.isEmpty(model.content)) {
                    model.content = "" + content.toString();
                } else {
                    model.content = model.content + "," + content.toString();
                }
            }
            return this;
        }

        public AliyunLogLogger addMap(Map map) {
            // Stores the map reference itself; logInner reads it later on the task thread once
            // log() has queued the record.
            model.map = map;
            return this;
        }

        /**
         * A null key or value replaces the whole content with "null". Otherwise the pair becomes a
         * one-field JSON object, appended after a comma when content already exists. For example,
         * ("a", 1) then ("b", 2) gives {"a":"1"},{"b":"2"}.
         */
        public AliyunLogLogger addObjContent(Object oKey, Object oValue) {
            try {
                if (oKey == null || oValue == null) {
                    model.content = "null";
                } else {
                    if (model.content == null || model.content.isEmpty()) {
                        JSONObject jsObject = new JSONObject();
                        try {
                            jsObject.put(oKey.toString(), oValue.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        model.content = jsObject.toString();
                    } else {
                        JSONObject jsObject = new JSONObject();
                        try {
                            jsObject.put(oKey.toString(), oValue.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        model.content =  model.content + "," + jsObject.toString();
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return this;
        }

        /**
         * Concatenates with no separator and ignores null, so appendObjContent("x") after content
         * "a" gives "ax".
         */
        public AliyunLogLogger appendObjContent(Object content) {
            if (content == null) {
                return this;
            } else {
                model.content = model.content == null ? "" : model.content;
                model.content += content.toString();
            }
            return this;
        }


        /**
         * Queues the built model through the deprecated static log. The task captures this same
         * model object, not a copy.
         */
        @Deprecated
        public void log() {
            AliyunLogManager.log(model);
        }
    }
}
