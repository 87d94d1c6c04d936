/*
 * Reads a JSON "ext" string from the launching Intent on a background IO task and normalises it.
 * It then fills an AICommonIntentModel from it and spreads those values into the AppGlobal
 * singleton (user, teacher, course, live, class, task) and into the shared request headers of
 * AnyNetWorkManager. requestQueDetail then chains three asynchronous calls in order: question
 * detail, cloud-control config, then RTC init. Only when all three succeed with non-null data does
 * quesRetailLiveData emit; detail or RTC errors post a fixed message to errLiveData.
 * handleIntentData returns before parsing finishes, so callers that need the globals or headers
 * must not assume they are set right after it returns.
 */
package com.tormetra.lele.ai.expression.init.vm;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.ai.expression.base.cloud.AIExpressCloudControlManager;
import com.tormetra.lele.ai.expression.init.logics.AIExpressionNetLogic;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.CourseTask;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.RtcInfo;
import com.tormetra.lele.lib_base.business.global.TeacherInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.utility.AppInfoUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Des: 问答vm
 */
public class AIExpressionPracticeVM extends BaseViewModel {


    private static final String TAG = "AIExpressionPracticeVM";

    //init 问题Live
    public MutableLiveData<Void> showDownLoadLiveData = new MutableLiveData<>();   //透出给页面
    /**
     * Emits the question entity fetched in requestQueDetail, and only once the RTC init call has
     * also returned a non-null RtcInfo.
     */
    public MutableLiveData<AIExpressQuesDetailEntity> quesRetailLiveData = new MutableLiveData<>(); //问题请求完成了
    /**
     * Receives the same fixed text for a failed detail request or a failed RTC request; a null
     * detail or a null cloud config never reaches it.
     */
    public MutableLiveData<String> errLiveData = new MutableLiveData<>(); //问题请求完成了,但是失败了

    public AIExpressionPracticeVM(Application application) {
        super(application);

    }

    /**
     * 处理传入数据
     */
    public void handleIntentData(Intent intent) {
        // Parsing and all global writes run on the IO task service, so this method returns at once
        // and the work finishes later on another thread.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("AiHandleIntentData") {
            @Override
            public void runTask() {
                optIntentModel(intent);
            }
        });
    }

    /**
     * 解析intent数据模型
     */
    private void optIntentModel(Intent intent) {
        // A missing or empty "ext" skips everything: no model is built and neither the globals nor
        // the headers are touched.
        String stringExtra = intent.getStringExtra("ext");
        AICommonIntentModel model = null;
        // Any exception from JSON parsing or a setter below is only logged, and every step after
        // the failing one is skipped; a malformed ext string, for example, leaves all globals
        // unchanged.
        try {

            if (!TextUtils.isEmpty(stringExtra)) {
                JSONObject jsonObject = new JSONObject(stringExtra);
                model = new AICommonIntentModel();
                // Forces a non-empty "lang", defaulting to "ch" when absent, before the snapshot
                // is taken.
                if (TextUtils.isEmpty(jsonObject.optString("lang"))) {
                    jsonObject.put("lang", "ch");
                } else {
                    jsonObject.put("lang", jsonObject.optString("lang"));
                }
                // Version and terminal always overwrite whatever the caller sent, so
                // originalExtString carries this app's own values.
                jsonObject.put("version", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION));
                jsonObject.put("terminal", OnlineApplication.deviceType.getName());
                // Fallback example: ext {"classId":"12"} becomes stdClassId "12"; if classId is
                // also missing, stdClassId stays "".
                if (TextUtils.isEmpty(jsonObject.optString("stdClassId"))) {
                    jsonObject.put("stdClassId", jsonObject.optString("classId")); // 没有 stdClassId 的取 classId
                } else {
                    jsonObject.put("stdClassId", jsonObject.optString("stdClassId"));
                }
                // The snapshot is taken after the normalisations above, and setCourseInfo later
                // stores it as CourseInfo.ext.
                model.originalExtString = jsonObject.toString();
                //公共参数
                model.branchId = jsonObject.optString("branchId");
                model.cityCode = jsonObject.optString("cityCode");
                model.curriculumId = jsonObject.optString("curriculumId");
                model.curriculumNo = jsonObject.optString("curriculumNo");
                model.productId = jsonObject.optString("productId");
                model.stdCourseId = jsonObject.optString("stdCourseId");
                model.stdGrade = jsonObject.optString("stdGrade");
                model.classId = jsonObject.optString("classId");
                model.stdClassId = jsonObject.optString("stdClassId");
                model.liveId = jsonObject.optString("liveId");
                model.lecturerId = jsonObject.optString("lecturerId");
                model.questionType = jsonObject.optString("questionType");
                model.questionName = jsonObject.optString("questionName");
                model.homeworkId = jsonObject.optString("homeworkId");
                model.version = jsonObject.optString("version");
                model.videoPlayerUrl = jsonObject.optString("videoPlayerUrl");
                model.stuId = jsonObject.optString("stuId");
                model.queId = jsonObject.optString("queId");
                model.stdClassroomMode = jsonObject.optString("stdClassroomMode");
                model.questionAfterClassId = jsonObject.optString("questionAfterClassId");
                model.practiceType = jsonObject.optString("practiceType");
                model.taskGroupId = jsonObject.optString("taskGroupId");
                model.taskId = jsonObject.optString("taskId");
                // optInt yields 0 when the key is absent or not numeric, which is also what level
                // and slideVersion hold by default.
                model.level = jsonObject.optInt("level");
                model.slideId = jsonObject.optString("slideId");
                model.slideVersion = jsonObject.optInt("slideVersion");
                model.stdSubject = jsonObject.optString("stdSubject");
                model.tutorId = jsonObject.optString("tutorId");
                model.liveType = jsonObject.optString("liveType");
                // userInfo is itself a JSON string, parsed again in setStuInfo.
                model.userInfo = jsonObject.optString("userInfo");
                model.lecturerId = jsonObject.optString("lecturerId");

                // Globals are written before the headers, and logBaseInfo runs only after all of
                // them; setCourseInfo depends on originalExtString and stdClassId being filled
                // above.
                setStuInfo(model);
                setTeacherInfo(model);
                setCourseInfo(model);
                setLiveInfo(model);
                setClassInfo(model);
                setCourseTask(model);
                handleHeaderMap(model);
                CommonFullLinkTrackManager.logBaseInfo();
            }
        } catch (Exception e) {
            AiExpressionLog.logE("optIntentModel", "json解析公共参数" + e);
        }

    }

    /**
     * Replaces the global TeacherInfo with a new object, so any earlier teacher fields are dropped
     * and only lecturerId is kept.
     */
    private void setTeacherInfo(AICommonIntentModel model) {
        TeacherInfo mTeacherInfo = new TeacherInfo();
        mTeacherInfo.lecturerId = model.lecturerId;
        AppGlobal.getInstance().setmTeacherInfo(mTeacherInfo);
    }

    /**
     * Always stores a fresh UserInfo, even after a failure, so previous user fields are replaced.
     */
    private void setStuInfo(AICommonIntentModel model) {
        UserInfo userInfo = new UserInfo();
        try {
            if (!TextUtils.isEmpty(model.stuId)) {
                // A non-numeric stuId such as "abc" throws here, jumping to the catch before
                // avatar, token or name are set.
                userInfo.stuId = Integer.parseInt(model.stuId);
            }
            userInfo.avatar = ClUserInfo.getInstance().getPhotoUrl();
            // The nested JSON supplies the token and "info.user_name"; an empty token leaves the
            // token unset.
            if (!TextUtils.isEmpty(model.userInfo)) {
                JSONObject jsonObject = new JSONObject(model.userInfo);
                String token = jsonObject.optString("token");
                if (!TextUtils.isEmpty(token)) {
                    userInfo.setToken(token);
                }
                //获取用户名
                JSONObject infoObj = jsonObject.optJSONObject("info");
                // userName is null when "info" is missing, and "" when "info" exists without
                // "user_name".
                userInfo.userName = null == infoObj ? null : infoObj.optString("user_name");
            }
        } catch (Exception e) {
            // Fields assigned before the failure survive, but avatar is blanked; for example, a
            // malformed userInfo keeps stuId and loses avatar.
            userInfo.avatar = "";
        }
        AppGlobal.getInstance().setUserInfo(userInfo);
    }

    /**
     * Builds the header set from the model; absent values go in as empty strings.
     */
    private void handleHeaderMap(AICommonIntentModel exerciseIntentModel) {
        Map<String, String> headers = new HashMap<>();
        headers.put("branchId", exerciseIntentModel.branchId);
        headers.put("cityCode", exerciseIntentModel.cityCode);
        headers.put("curriculumId", exerciseIntentModel.curriculumId);
        headers.put("curriculumNo", exerciseIntentModel.curriculumNo);
        headers.put("productId", exerciseIntentModel.productId);
        headers.put("stdCourseId", exerciseIntentModel.stdCourseId);
        headers.put("stdGrade", exerciseIntentModel.stdGrade);
        headers.put("classId", exerciseIntentModel.classId);
        headers.put("liveId", exerciseIntentModel.liveId);
        headers.put("stuId", exerciseIntentModel.stuId);
        // This write-back into the model happens after setCourseInfo and setClassInfo have already
        // copied stdClassId.
        if (TextUtils.isEmpty(exerciseIntentModel.stdClassId)) {
            exerciseIntentModel.stdClassId = exerciseIntentModel.classId; // 没有 stdClassId 的取 classId
        }
        headers.put("stdClassId", exerciseIntentModel.stdClassId);
        headers.put("stdSubject", exerciseIntentModel.stdSubject);
        headers.put("lecturerId", exerciseIntentModel.lecturerId);
        headers.put("liveType", exerciseIntentModel.liveType);
        headers.put("tutorId", exerciseIntentModel.tutorId);
        // expireTime is the current time in milliseconds at this call, not any value from ext.
        headers.put("expireTime", String.valueOf(System.currentTimeMillis()));
        headers.put("version", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION));
        // Header lang is fixed at "ch", whatever lang the ext carried.
        headers.put("lang", "ch");
        headers.put("encrypt", String.valueOf(true));
        headers.put("terminal", OnlineApplication.deviceType.getName());
        LogUtil.isOpenLog();
        // Pushes the map to the shared network manager, so later requests made through it can
        // carry these values.
        AnyNetWorkManager.getInstance().updateRequestHeaders(headers);
    }

    private void setCourseInfo(AICommonIntentModel model) {
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.stdCourseId = model.stdCourseId;
        courseInfo.courseAfterQuestionType = model.questionType;
        courseInfo.branchId = model.branchId;
        courseInfo.practiceType = model.practiceType;
        courseInfo.ext = model.originalExtString;
        courseInfo.level = model.level;
        courseInfo.stdClassId = model.stdClassId;
        AppGlobal.getInstance().setCourseInfo(courseInfo);
        // The course status type is set to the same constant whatever the input.
        AppGlobal.getInstance().setCourseStatusType(CourseStatusType.ENLIGHTEN_MIDDLE_CLASS.getName());
    }

    private void setClassInfo(AICommonIntentModel model) {
        ClassInfo mClassInfo = new ClassInfo();
        mClassInfo.stdClassId = model.stdClassId;
        AppGlobal.getInstance().setmClassInfo(mClassInfo);
    }

    private void setLiveInfo(AICommonIntentModel exerciseIntentModel) {
        // Reuses any existing global LiveInfo, so its other fields survive and only the live type
        // and liveId change.
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        if (liveInfo == null) {
            liveInfo = new LiveInfo();
        }
        liveInfo.liveTypeString = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName(); //课题中问答都是小班直播模式
        liveInfo.liveId = exerciseIntentModel.liveId;
        // Called after both fields are assigned, so it sees the new type string and liveId.
        liveInfo.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
    }

    /**
     * practiceSection is never filled from ext, so the task's practiceSection is whatever the
     * model default is (null).
     */
    private void setCourseTask(AICommonIntentModel exerciseIntentModel) {
        CourseTask courseTask = new CourseTask();
        courseTask.taskGroupId = exerciseIntentModel.taskGroupId;
        courseTask.taskId = exerciseIntentModel.taskId;
        courseTask.slideId = exerciseIntentModel.slideId;
        courseTask.slideVersion = exerciseIntentModel.slideVersion;
        courseTask.practiceSection = exerciseIntentModel.practiceSection;
        AppGlobal.getInstance().setCourseTask(courseTask);
    }


    /**
     * 请求问题详情
     */
    public void requestQueDetail(int taskId) {
        //1,请求问题详情
        String name = Thread.currentThread().getName();
        AiExpressionLog.logD(TAG, "当前线程->" + name);
        // Step one of the chain; the taskId is forwarded unchanged to the RTC init call.
        AIExpressionNetLogic.getQuestionDetail(taskId, new AIExpressionNetLogic.NetWorkCallBack<AIExpressQuesDetailEntity>() {
            @Override
            public void onSuccess(AIExpressQuesDetailEntity quesDetailEntity) {
                // A null entity ends the chain silently: neither the data nor the error LiveData
                // is posted.
                if (null != quesDetailEntity) {
                    AiExpressionLog.logD(TAG, "requestQueList onSuccess getTitle: " + quesDetailEntity);
                    //请求完成了数据 拉云控
                    AIExpressCloudControlManager.getInstance().getCoursewareCloudData(serverConfig -> {
                        // A null config shows a toast and stops; RTC init is not started and
                        // errLiveData is not posted.
                        if (null == serverConfig) {
                            Toasty.showToast(AppGlobal.application, "云控数据获取失败!!!");
                            return;
                        }
                        // The config is stored globally before RTC init, so it is already in place
                        // when the RTC request runs.
                        AppGlobal.getInstance().setServerConfig(serverConfig);
                        AiExpressionLog.logD(TAG, "当前是否主线程 ： " + (Looper.myLooper() == Looper.getMainLooper()));
                        //初始化RTC
                        requestRtcInit(taskId, quesDetailEntity);
                    });
                }
            }

            // A detail request failure maps to the fixed retry message; the err text is not passed
            // on.
            @Override
            public void onError(String err) {
                // Live发送 页面消费
                errLiveData.setValue("题目获取失败,请重试");
            }
        });
    }


    /**
     * The RtcInfo result is only null-checked here, not stored; what the page receives is the
     * earlier question entity.
     */
    private void requestRtcInit(int taskId, AIExpressQuesDetailEntity quesDetailEntity) {
        AIExpressionNetLogic.getRtcInit(taskId, new AIExpressionNetLogic.NetWorkCallBack<RtcInfo>() {
            @Override
            public void onSuccess(RtcInfo rtcInfo) {
                // Live发送 页面消费
                if (rtcInfo != null && quesDetailEntity != null) {
                    // Both values must be non-null; otherwise the chain ends without any LiveData
                    // update.
                    quesRetailLiveData.setValue(quesDetailEntity);
                }
            }

            // An RTC failure reports the same message as a detail failure, so the page cannot tell
            // the two apart.
            @Override
            public void onError(String err) {
                // Live发送 页面消费
                errLiveData.setValue("题目获取失败,请重试");
            }
        });
    }

}
