/*
 * Builds business log records and hands them to TalApm, dropping them when TalApm is not
 * initialised. There are two paths. logI and logIByCurrentThread take a topic, event, code and
 * optional map, and tag the record "info" on the log task thread or "err" on the caller's thread.
 * The deprecated logger() builder collects module names and content into an AliyunLogModel that
 * log() sends on the log task thread. Both paths read user, live, class and course from AppGlobal
 * when the record is built, and add terminal, version and device fields.
 */
package com.tormetra.lele.lib_base.business.aliyun;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.sls.android.producer.LogProducerException;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.aliyun.model.ApmLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.DeviceInfoUtility;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xes.xesapm.TalApm;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunLogManager {
    public static String ip = "";
    private static AliyunLogManager manager;

    /**
     * Creates the shared instance lazily, re-checking under the class lock before creating it.
     */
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

    // 空实现
    public void init(Context context, final Constant.Env env) throws LogProducerException {

    }

    @Deprecated
    public static void log(final AliyunLogModel model) {
        // The task is named by the model's subModule. Any exception from building or reporting the
        // record is logged here instead of reaching the task service.
        AppTaskServiceMan.getInstance().getLogTaskService().execute(new RunnableTask(model.subModule) {
            @Override
            public void runTask() {
                try {
                    logInner(model);
                } catch (Exception exception) {
                    LogUtil.e("AliyunLogManager", exception.getMessage());
                    exception.printStackTrace();
                }
            }
        });
    }

    public static void logI(final String topic, final String event, final String code, final Map<String, String> params) {
        // 封装log，在后台线程发送
        AppTaskServiceMan.getInstance().getLogTaskService().execute(new RunnableTask(event) {

            @Override
            public void runTask() {
                // No catch is needed here because this logInner overload catches its own
                // exceptions.
                logInner(topic, event, code, "info", params);
            }
        });
    }

    /**
     * 在当前线程上发送log
     */
    public static void logIByCurrentThread(final String topic, final String event, final String code, final Map<String, String> params) {
        // 封装log，在当前线程发送
        logInner(topic, event, code, "err", params);
    }

    /**
     * Fixed fields go in first, then caller params, skipping entries whose key or value is null,
     * then the session and device fields from setBaseParams. Any exception drops the record after
     * printing it.
     */
    private static void logInner(String topic, String event, String code, String level, Map<String, String> params){
        ApmLog apmLog = new ApmLog();
        try {
            apmLog.putContent("topic", topic);
            apmLog.putContent("event", event);
            apmLog.putContent("code", code);
            apmLog.putContent("__level__",level);
            if (params != null) {
                for(Map.Entry<String, String> entry : params.entrySet()){
                    Object key = entry.getKey();
                    Object obj = entry.getValue();
                    if(key == null || obj == null){
                        continue;
                    }
                    apmLog.putContent(key.toString(), obj.toString());
                }
            }
            setBaseParams(apmLog);
            if (TalApm.isInitialized()) {
                TalApm.reportBusinessLog(apmLog.getContent());
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Unlike the topic path, this one adds the model's module names, a formatted current time and
     * teacher ids, uses camelCase keys such as liveId and classId, and sets no level. Exceptions
     * reach the caller, which for log() is the catch in its task.
     */
    private static void logInner(final AliyunLogModel model) throws Exception {
        ApmLog apmLog = new ApmLog();
        // 设置模块
        apmLog.putContent("mainModule", model.mainModule);
        // 设置子模块
        apmLog.putContent("subModule", model.subModule);
        // 设置日志时间，会收录在上报的内容中
        apmLog.putContent("currentTime ", DateUtil.timeFormat2(System.currentTimeMillis()));
        // 设置具体的内容，每个事件不同，自定义格式
        apmLog.putContent("content", model.content);

        // user convert to user_id
        if (AppGlobal.getInstance().getUserInfo() != null) {
            // stuId is used as text. The ClUserInfo uid replaces it only when that text is empty,
            // and is used outright when no user info is set.
            apmLog.putContent("user_id", TextUtils.isEmpty("" + AppGlobal.getInstance().getUserInfo().stuId) ? ClUserInfo.getInstance().getUid() : ("" + AppGlobal.getInstance().getUserInfo().stuId));
        } else {
            apmLog.putContent("user_id", ClUserInfo.getInstance().getUid());
        }
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            apmLog.putContent("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        }
        if (AppGlobal.getInstance().getmClassInfo() != null) {
            apmLog.putContent("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        }
        if (AppGlobal.getInstance().getCourseInfo() != null) {
            apmLog.putContent("courseId", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        }
        if (AppGlobal.getInstance().getmTeacherInfo() != null) {
            apmLog.putContent("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
            apmLog.putContent("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        }
        // t is "B" when TERMINAL equals "pad" and "A" for any other terminal.
        apmLog.putContent("t", TextUtils.equals(OnlineApplication.TERMINAL, "pad") ? "B" : "A");// 传送和保存
        apmLog.putContent("terminal_version", AppGlobal.getInstance().getOnlineAppVersion());// 传送和保存
        apmLog.putContent("terminal_build", AppGlobal.getInstance().getOnlineAarVersion());// 传送和保存
        apmLog.putContent("tv", DeviceInfoUtility.getSystemVersion(false));// 传送和保存 系统版本
        apmLog.putContent("tn", DeviceInfoUtility.getPhoneModel(false));// 传送和保存 机型
        if (TalApm.isInitialized()) {
            TalApm.reportBusinessLog(apmLog.getContent());
        }
    }

    /**
     * Adds session and device fields with snake_case keys, plus class_type and course_status. Each
     * lookup is skipped when its AppGlobal object is null.
     */
    private static void setBaseParams(ApmLog apmLog) throws JSONException {
        // user convert to user_id
        if (AppGlobal.getInstance().getUserInfo() != null) {
            apmLog.putContent("user_id", TextUtils.isEmpty("" + AppGlobal.getInstance().getUserInfo().stuId) ? ClUserInfo.getInstance().getUid() : ("" + AppGlobal.getInstance().getUserInfo().stuId));
        } else {
            apmLog.putContent("user_id", ClUserInfo.getInstance().getUid());
        }
        ///  convert to live_id
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            apmLog.putContent("live_id", AppGlobal.getInstance().getmLiveInfo().liveId);
            apmLog.putContent("class_type", AppGlobal.getInstance().getmLiveInfo().liveTypeString);
        }
        //  convert to class_id
        if (AppGlobal.getInstance().getmClassInfo() != null) {
            apmLog.putContent("class_id", AppGlobal.getInstance().getmClassInfo().stdClassId);
        }
        //convert to  course_id
        if (AppGlobal.getInstance().getCourseInfo() != null) {
            apmLog.putContent("course_id", AppGlobal.getInstance().getCourseInfo().stdCourseId);
        }
        if (AppGlobal.getInstance().getCourseStatusType() != null) {
            apmLog.putContent("course_status", AppGlobal.getInstance().getCourseStatusType().getName());
        }
        apmLog.putContent("t", TextUtils.equals(OnlineApplication.TERMINAL, "pad") ? "B" : "A");// 传送和保存
        apmLog.putContent("terminal_version", AppGlobal.getInstance().getOnlineAppVersion());// 传送和保存
        apmLog.putContent("terminal_build", AppGlobal.getInstance().getOnlineAarVersion());// 传送和保存
        apmLog.putContent("tv", DeviceInfoUtility.getSystemVersion(false));// 传送和保存 系统版本
        apmLog.putContent("tn", DeviceInfoUtility.getPhoneModel(false));// 传送和保存 机型
    }

    /**
     * Fluent builder over one AliyunLogModel. Its constructor is package-private, so outside code
     * gets instances through logger().
     */
    public static class AliyunLogLogger {

        AliyunLogLogger() {
        }

        private AliyunLogModel model = new AliyunLogModel();

        public AliyunLogLogger addMainModule(String mainModule) {
            model.mainModule = mainModule;
            return this;
        }

        public AliyunLogLogger addSubModule(String subModule) {
            model.subModule = subModule;
            return this;
        }

        /**
         * Replaces whatever content the earlier calls built.
         */
        public AliyunLogLogger addContent(String content) {
            model.content = content;
            return this;
        }

        /**
         * Appends with a comma separator: addObjContent("a") then addObjContent("b") gives "a,b".
         * Passing null clears everything built so far to an empty string.
         */
        public AliyunLogLogger addObjContent(Object content) {
            if (content == null) {
                model.content = "";
            } else {
                if (TextUtils.isEmpty(model.content)) {
                    model.content = content.toString();
                } else {
                    model.content = model.content + "," + content.toString();
                }
            }
            return this;
        }


        /**
         * Each pair becomes a one-key JSON object with both sides turned to strings, comma-joined
         * to earlier content: ("k",1) then ("x","y") gives {"k":"1"},{"x":"y"}. A null key or
         * value replaces all content with a fixed warning text.
         */
        public AliyunLogLogger addObjContent(Object key, Object value) {
            try {
                if (key == null || value == null) {
                    model.content = "value is null !!!!!!";
                } else {
                    if (model.content == null || model.content.equals("")) {
                        JSONObject jsonObject2 = new JSONObject();
                        try {
                            jsonObject2.put(key.toString(), value.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        model.content = jsonObject2.toString();
                    } else {
                        JSONObject jsonObject2 = new JSONObject();
                        try {
                            jsonObject2.put(key.toString(), value.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        model.content = model.content + "," + jsonObject2.toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Concatenates without a separator. Null is ignored, and null content is treated as empty.
         */
        public AliyunLogLogger appendObjContent(Object content) {
            if (content == null) {
                return this;
            } else {
                if (model.content == null) {
                    model.content = "";
                }
                model.content = model.content + content.toString();
            }
            return this;
        }

        @Deprecated
        public void log() {
            // Queues the model on the log task thread, so the record and its AppGlobal fields are
            // built when the task runs, not at this call.
            AliyunLogManager.log(model);
        }
    }

    public static AliyunLogLogger logger() {
        // A fresh builder per call keeps content from one record out of the next.
        return new AliyunLogLogger();
    }
}
