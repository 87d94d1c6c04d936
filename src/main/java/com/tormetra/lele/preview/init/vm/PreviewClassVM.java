/*
 * Prepares the global session for a preview class from the launching Intent, then decides which
 * screen state to show. handleIntentData parses the "ext" JSON on an IO thread and fills in
 * defaults. It copies the result into a PreviewCommonIntentModel, and from there into the
 * AppGlobal user, teacher, course, live, class and task objects and the common request headers.
 * requestProgressDetail then loads saved progress. A completed record is posted straight to
 * progressRetailLiveData; anything else first runs RTC init and is posted only if that succeeds. A
 * failure on either request posts an empty string to errLiveData.
 */
package com.tormetra.lele.preview.init.vm;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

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
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.preview.PreviewProgressDetailEntity;
import com.tormetra.lele.preview.init.logics.PreviewClassNetLogic;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewClassVM extends BaseViewModel {

    private static final String TAG = "PreviewClassVM";

    public MutableLiveData<Void> showDownLoadLiveData = new MutableLiveData<>();
    //有学习记录弹窗
    public MutableLiveData<PreviewProgressDetailEntity> progressRetailLiveData = new MutableLiveData<>();
    //有错误提示的弹窗
    public MutableLiveData<String> errLiveData = new MutableLiveData<>();

    public PreviewClassVM(Application application) {
        super(application);
    }

    public void handleIntentData(Intent intent) {
        // Parsing and the AppGlobal writes run on the IO executor, so they finish after this
        // method returns, and nothing here reports when they are done.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("AiHandleIntentData") {
            @Override
            public void runTask() {
                optIntentModel(intent);
            }
        });
    }

    private void optIntentModel(Intent intent) {
        // Without an ext extra, nothing is parsed and no global state or header is touched.
        String ext = intent.getStringExtra("ext");
        try {
            if (!TextUtils.isEmpty(ext)) {
                JSONObject object = new JSONObject(ext);
                PreviewCommonIntentModel previewIntentModel = new PreviewCommonIntentModel();
                // lang defaults to "ch" when it is absent or empty; a given value is written back
                // unchanged.
                if (TextUtils.isEmpty(object.optString("lang"))) {
                    object.put("lang", "ch");
                } else {
                    object.put("lang", object.optString("lang"));
                }
                // version and terminal always come from the running app and override any value in
                // ext, so the later copy of version into the model reflects the app.
                object.put("version", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION));
                object.put("terminal", OnlineApplication.deviceType.getName());
                // stdClassId falls back to classId, e.g. {"classId":"88"} gives stdClassId "88";
                // this runs before the model is filled, so every later copy sees the resolved id.
                if (TextUtils.isEmpty(object.optString("stdClassId"))) {
                    object.put("stdClassId", object.optString("classId"));
                } else {
                    object.put("stdClassId", object.optString("stdClassId"));
                }
                // Keeps the normalised JSON, including the defaults added above; setCourseInfo
                // stores it as CourseInfo.ext.
                previewIntentModel.originalExtString = object.toString();
                // optString returns "" for missing keys, so an absent parameter shows up as an
                // empty string in the model.
                previewIntentModel.branchId = object.optString("branchId");
                previewIntentModel.cityCode = object.optString("cityCode");
                previewIntentModel.curriculumId = object.optString("curriculumId");

                previewIntentModel.curriculumNo = object.optString("curriculumNo");

                previewIntentModel.productId = object.optString("productId");
                previewIntentModel.stdCourseId = object.optString("stdCourseId");
                previewIntentModel.stdGrade = object.optString("stdGrade");
                previewIntentModel.classId = object.optString("classId");
                previewIntentModel.stdClassId = object.optString("stdClassId");
                previewIntentModel.liveId = object.optString("liveId");
                previewIntentModel.lecturerId = object.optString("lecturerId");
                previewIntentModel.questionType = object.optString("questionType");

                previewIntentModel.questionName = object.optString("questionName");

                previewIntentModel.homeworkId = object.optString("homeworkId");
                previewIntentModel.version = object.optString("version");
                previewIntentModel.videoPlayerUrl = object.optString("videoPlayerUrl");
                previewIntentModel.stuId = object.optString("stuId");
                previewIntentModel.queId = object.optString("queId");
                previewIntentModel.stdClassroomMode = object.optString("stdClassroomMode");
                previewIntentModel.questionAfterClassId = object.optString("questionAfterClassId");
                previewIntentModel.practiceType = object.optString("practiceType");
                previewIntentModel.taskGroupId = object.optString("taskGroupId");
                previewIntentModel.taskId = object.optString("taskId");
                // optInt gives 0 when level is absent or not numeric; slideVersion below behaves
                // the same way.
                previewIntentModel.level = object.optInt("level");
                previewIntentModel.slideId = object.optString("slideId");
                previewIntentModel.slideVersion = object.optInt("slideVersion");
                previewIntentModel.stdSubject = object.optString("stdSubject");
                previewIntentModel.tutorId = object.optString("tutorId");

                previewIntentModel.liveType = object.optString("liveType");
                previewIntentModel.userInfo = object.optString("userInfo");
                previewIntentModel.lecturerId = object.optString("lecturerId");
                // The setters run in this order, with the header map last. An exception from any
                // of them jumps to the catch, skips the rest and leaves AppGlobal partly updated.
                setStuInfo(previewIntentModel);
                setTeacherInfo(previewIntentModel);
                setCourseInfo(previewIntentModel);
                setLiveInfo(previewIntentModel);
                setClassInfo(previewIntentModel);
                setCourseTask(previewIntentModel);
                handleHeaderMap(previewIntentModel);
                CommonFullLinkTrackManager.logBaseInfo();
            }
        } catch (Exception e) {
            PreviewClassLog.logE("optIntentModel", "json解析公共参数" + e);
        }
    }

    private void setTeacherInfo(PreviewCommonIntentModel previewIntentModel) {
        TeacherInfo teacherInfo = new TeacherInfo();
        teacherInfo.lecturerId = previewIntentModel.lecturerId;
        AppGlobal.getInstance().setmTeacherInfo(teacherInfo);
    }

    private void setStuInfo(PreviewCommonIntentModel previewIntentModel) {
        UserInfo userInfo = new UserInfo();
        try {
            // optString yields "" for a missing stuId
            if (!TextUtils.isEmpty(previewIntentModel.stuId)) {
                // A non-numeric stuId such as "abc" throws NumberFormatException here. The catch
                // then sets avatar to "" and the UserInfo is still stored, with stuId left at its
                // default.
                userInfo.stuId = Integer.parseInt(previewIntentModel.stuId);
            }
            userInfo.avatar = ClUserInfo.getInstance().getPhotoUrl();
            // optString never returns null, so a missing userInfo arrives as "" and is skipped
            // here.
            if (!TextUtils.isEmpty(previewIntentModel.userInfo)) {
                JSONObject object = new JSONObject(previewIntentModel.userInfo);
                String token = object.optString("token");
                if (!TextUtils.isEmpty(token)) {
                    userInfo.setToken(token);
                }

                // info is optional, and without it userName is null. A malformed userInfo string
                // sends control to the catch, which resets avatar to "" while keeping the stuId
                // already parsed.
                JSONObject object1 = object.optJSONObject("info");
                userInfo.userName = object1 != null ? object1.optString("user_name") : null;
            }
        } catch (Exception e) {
            userInfo.avatar = "";
        }
        AppGlobal.getInstance().setUserInfo(userInfo);

    }

    /**
     * 构建公共header头部信息
     */
    private void handleHeaderMap(PreviewCommonIntentModel previewIntentModel) {
        // Values come straight from the model, so a key missing from ext is sent as an empty
        // header value rather than left out.
        Map<String, String> headers = new HashMap<>();
        headers.put("branchId", previewIntentModel.branchId);
        headers.put("cityCode", previewIntentModel.cityCode);
        headers.put("curriculumId", previewIntentModel.curriculumId);
        headers.put("curriculumNo", previewIntentModel.curriculumNo);
        headers.put("productId", previewIntentModel.productId);
        headers.put("stdCourseId", previewIntentModel.stdCourseId);
        headers.put("stdGrade", previewIntentModel.stdGrade);
        headers.put("classId", previewIntentModel.classId);
        headers.put("liveId", previewIntentModel.liveId);
        headers.put("stuId", previewIntentModel.stuId);
        if (TextUtils.isEmpty(previewIntentModel.stdClassId)) {
            previewIntentModel.stdClassId = previewIntentModel.classId;
        }
        headers.put("stdClassId", previewIntentModel.stdClassId);
        headers.put("stdSubject", previewIntentModel.stdSubject);
        headers.put("lecturerId", previewIntentModel.lecturerId);
        headers.put("liveType", previewIntentModel.liveType);
        headers.put("tutorId", previewIntentModel.tutorId);
        // expireTime is taken once, in milliseconds, at the moment this map is built.
        headers.put("expireTime", String.valueOf(System.currentTimeMillis()));
        headers.put("version", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION));
        // lang, encrypt and terminal are fixed here rather than read from the model, so lang is
        // "ch" even if ext named another language.
        headers.put("lang", "ch");
        headers.put("encrypt", "true");
        headers.put("terminal", OnlineApplication.deviceType.getName());
        LogUtil.isOpenLog();
        // Hands the whole map to the network manager that PreviewClassNetLogic sends its requests
        // through.
        AnyNetWorkManager.getInstance().updateRequestHeaders(headers);
    }

    private void setCourseInfo(PreviewCommonIntentModel previewIntentModel) {
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.stdCourseId = previewIntentModel.stdCourseId;
        courseInfo.courseAfterQuestionType = previewIntentModel.questionType;
        courseInfo.branchId = previewIntentModel.branchId;
        courseInfo.practiceType = previewIntentModel.practiceType;
        courseInfo.ext = previewIntentModel.originalExtString;
        courseInfo.level = previewIntentModel.level;
        courseInfo.stdClassId = previewIntentModel.stdClassId;
        AppGlobal.getInstance().setCourseInfo(courseInfo);
        // The course status type is always the enlighten middle-class type, whatever ext contains.
        AppGlobal.getInstance().setCourseStatusType(CourseStatusType.ENLIGHTEN_MIDDLE_CLASS.getName());
    }

    private void setClassInfo(PreviewCommonIntentModel previewIntentModel) {
        ClassInfo classInfo = new ClassInfo();
        classInfo.stdClassId = previewIntentModel.stdClassId;
        AppGlobal.getInstance().setmClassInfo(classInfo);
    }

    private void setLiveInfo(PreviewCommonIntentModel previewIntentModel) {
        // Reuses the existing global LiveInfo so fields not set here keep their values; a new one
        // is created only when none exists.
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        if (liveInfo == null) {
            liveInfo = new LiveInfo();
        }
        liveInfo.liveTypeString = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName();
        liveInfo.liveId = previewIntentModel.liveId;
        liveInfo.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
    }


    private void setCourseTask(PreviewCommonIntentModel previewIntentModel) {
        CourseTask task = new CourseTask();
        task.taskGroupId = previewIntentModel.taskGroupId;
        task.taskId = previewIntentModel.taskId;
        task.slideId = previewIntentModel.slideId;
        task.slideVersion = previewIntentModel.slideVersion;
        task.practiceSection = previewIntentModel.practiceSection;
        AppGlobal.getInstance().setCourseTask(task);
    }

    public void requestProgressDetail(int taskId) {
        PreviewClassLog.logD(TAG, "当前线程->" + Thread.currentThread().getName());
        PreviewClassNetLogic.getPreviewClassProgressDetail(taskId, new PreviewClassNetLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty result, including a body the net logic could not parse, ends here with
                // no LiveData update, so neither observer fires.
                if (TextUtils.isEmpty(s)) {
                    PreviewClassLog.logI(TAG, "[requestProgressDetail] s == " + s);
                    return;
                }

                PreviewProgressDetailEntity entity = null;
                try {
                    // The org.json parse runs next to Gson so the raw slidesDetail object is kept
                    // beside the typed entity; if this parse throws, entity stays null.
                    JSONObject object = new JSONObject(s);
                    entity = GsonUtils.parseJsonWithGson(s, PreviewProgressDetailEntity.class);
                    entity.originalSlidesDetail = object.optJSONObject("slidesDetail");
                    // The entity is stored globally only after slidesDetail is attached.
                    AppGlobal.getInstance().setProgressDetailEntity(entity);
                } catch (JSONException e) {
                    PreviewClassLog.logI(TAG, "[requestProgressDetail] e == " + e);
                }

                // A missing or unfinished record needs RTC init first. For example, a parse
                // failure leaves entity null, so RTC init runs and null is what gets posted if it
                // succeeds.
                if (entity == null || !entity.isCompleted()) {
                    requestRtcInit(taskId, entity);
                } else {
                    // A completed record skips RTC init. LiveData.setValue must run on the main
                    // thread, so these callbacks have to be delivered there.
                    progressRetailLiveData.setValue(entity);
                }

            }

            @Override
            public void onError(String errMsg) {
                // Any failure is signalled with an empty string; the message from the net logic is
                // not passed on.
                errLiveData.setValue("");
            }
        });
    }

    /**
     * On RTC success this posts the progress record fetched earlier, which can be null; by then
     * AppGlobal already holds the new RtcInfo.
     */
    private void requestRtcInit(int taskId, PreviewProgressDetailEntity progressDetailEntity) {
        PreviewClassLog.logD(TAG, "taskId == " + taskId);
        PreviewClassNetLogic.getRtcInit(taskId, new PreviewClassNetLogic.NetWorkCallBack<RtcInfo>() {
            @Override
            public void onSuccess(RtcInfo rtcInfo) {
                // The net logic calls onSuccess only with a validated non-null RtcInfo, so this
                // check passes whenever onSuccess fires.
                if (rtcInfo != null) {
                    progressRetailLiveData.setValue(progressDetailEntity);
                }
            }

            @Override
            public void onError(String errMsg) {
                errLiveData.setValue("");
            }
        });
    }
}
