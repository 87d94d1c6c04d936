/*
 * Turns the ext JSON launch extra into global session state and then loads the practice content
 * the launch asks for. handleIntentData moves parsing onto an IO task, where optIntentModel fills
 * a CommonIntentModel, writes user, course, live, task and header state into AppGlobal and the
 * network manager, then picks a path by practiceType. Each path fetches courseware cloud config
 * before publishing through one of the LiveData fields, so observers see a result only after the
 * server config is stored in AppGlobal. Failures surface as a toast, a message on errLiveData, or,
 * for a parse failure, only a log line.
 */
package com.tormetra.lele.enlighten.init.vm;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.enlighten.base.cloud.EnlightenCloudControlManager;
import com.tormetra.lele.enlighten.init.logics.EnlightenClassNetLogic;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.CourseTask;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.utility.AppInfoUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.model.enlighten.GradedQueEntity;
import com.tormetra.lele.lib_base.model.enlighten.LevelPracticeQueEntity;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EnlightenMiddleClassViewModel extends BaseViewModel {
    private static final String TAG = "EnlightenMiddleClassViewModel";
    /**
     * Posted with the question list from requestQueList after the cloud config is saved;
     * CourseInfo.level has already been set to the list's level by then.
     */
    public MutableLiveData<LevelPracticeQueEntity> queListLiveData = new MutableLiveData<>();
    /**
     * First element is the full ext JSON string and the second is the staged question list, so
     * observers get the launch context and the content together.
     */
    public MutableLiveData<Pair<String,GradedQueEntity>> stageQueListLiveData = new MutableLiveData<Pair<String,GradedQueEntity>>();
    /**
     * Carries the ext JSON string for the all-practice-questions path, which loads no question
     * list here.
     */
    public MutableLiveData<String> allQuesTypeLiveData = new MutableLiveData<>();
    /**
     * Void signal posted with null right after global state is set up, before any cloud or
     * question request completes.
     */
    public MutableLiveData<Void> showDownLoadLiveData = new MutableLiveData<>();
    /**
     * User-facing retry message set when a question request fails.
     */
    public MutableLiveData<String> errLiveData = new MutableLiveData<>();
    public Boolean isReleaseClass = false;
    public EnlightenMiddleClassViewModel(Application application) {
        super(application);
    }

    /**
     * 解析启动参数
     * @param intent
     */
    public void handleIntentData(Intent intent) {

        // Parsing and the AppGlobal writes run off the main thread, which is why optIntentModel
        // publishes with postValue.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("handleIntentData") {
            @Override
            public void runTask() {
                optIntentModel(intent);
            }
        });
    }

    private void optIntentModel(Intent intent) {
        // A missing or empty ext makes the whole method a no-op: no state is written and no
        // LiveData fires.
        String exerciseClassExt = intent.getStringExtra("ext");
            //解析ext公共参数
            try {
            if (!TextUtils.isEmpty(exerciseClassExt)) {
                // Any JSON or runtime exception in this block is caught below and only logged, so
                // the screen gets no error signal.
                JSONObject jsonObject = new JSONObject(exerciseClassExt);
                CommonIntentModel intentModel = new CommonIntentModel();
                //语言类型
                if (TextUtils.isEmpty(jsonObject.optString("lang"))) {
                    // A missing lang defaults to "ch"; because the edited jsonObject is what ends
                    // up in originalExtString, later consumers see the defaulted value.
                    jsonObject.put("lang", "ch");
                } else {
                    jsonObject.put("lang", jsonObject.optString("lang"));
                }
                // version and terminal always overwrite whatever the launcher sent.
                jsonObject.put("version", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION));//写入版本号
                jsonObject.put("terminal", OnlineApplication.deviceType.getName());//写入终端
                //如果标准班ID为空，置为传入的班级id
                if (TextUtils.isEmpty(jsonObject.optString("stdClassId"))) {
                    // Example: {"classId":"42"} with no stdClassId stores "42" under stdClassId as
                    // well.
                    jsonObject.put("stdClassId", jsonObject.optString("classId"));
                } else {
                    jsonObject.put("stdClassId", jsonObject.optString("stdClassId"));
                }
                // Captured after the edits above, so it already includes lang, version, terminal
                // and stdClassId.
                intentModel.originalExtString = jsonObject.toString();
                // optString yields "" for missing keys, so these fields are empty strings rather
                // than null; optInt below yields 0.
                intentModel.branchId = jsonObject.optString("branchId");
                intentModel.cityCode = jsonObject.optString("cityCode");
                intentModel.curriculumId = jsonObject.optString("curriculumId");
                intentModel.curriculumNo = jsonObject.optString("curriculumNo");
                intentModel.productId = jsonObject.optString("productId");
                intentModel.stdCourseId = jsonObject.optString("stdCourseId");
                intentModel.stdGrade = jsonObject.optString("stdGrade");
                intentModel.classId = jsonObject.optString("classId");
                intentModel.stdClassId = jsonObject.optString("stdClassId");
                intentModel.liveId = jsonObject.optString("liveId");
                intentModel.lecturerId = jsonObject.optString("lecturerId");
                intentModel.questionType = jsonObject.optString("questionType");
                intentModel.questionName = jsonObject.optString("questionName");
                intentModel.homeworkId = jsonObject.optString("homeworkId");
                intentModel.version = jsonObject.optString("version");
                intentModel.videoPlayerUrl = jsonObject.optString("videoPlayerUrl");//回看地址
                intentModel.stuId = jsonObject.optString("stuId");
                intentModel.queId = jsonObject.optString("queId");
                intentModel.stdClassroomMode = jsonObject.optString("stdClassroomMode");
                intentModel.questionAfterClassId = jsonObject.optString("questionAfterClassId");
                intentModel.practiceType = jsonObject.optString("practiceType");
                intentModel.taskGroupId = jsonObject.optString("taskGroupId");
                intentModel.taskId = jsonObject.optString("taskId");
                intentModel.level = jsonObject.optInt("level");
                intentModel.slideId = jsonObject.optString("slideId"); //课件id
                intentModel.slideVersion = jsonObject.optInt("slideVersion");//课件版本号
                intentModel.stdSubject = jsonObject.optString("stdSubject");//科目
                intentModel.tutorId = jsonObject.optString("tutorId");
                intentModel.liveType = jsonObject.optString("liveType");
                intentModel.userInfo = jsonObject.optString("userInfo");
                // Global setup has to come before the requests below, because requestQueList's
                // callback writes into the CourseInfo that setCourseInfo stores.
                setStuInfo(intentModel);//用户信息
                setCourseInfo(intentModel);
                setLiveInfo(intentModel);
                setCourseTask(intentModel);
                handleHeaderMap(intentModel);
                CommonFullLinkTrackManager.logBaseInfo();//记录一些需要全链路每条消息都携带的信息
                showDownLoadLiveData.postValue(null);
                // practiceType decides the path: allPracticeQuestions only fetches cloud config
                // and returns; stageChallenge requests the graded list by taskId; anything else,
                // including an empty or unknown type, requests the level list by taskGroupId and
                // taskId.
                if (EnlightenMiddleClassType.ALL_PRACTICE_QUESTIONS.getClassType().equals(intentModel.practiceType)){
                    //发起云控数据请求
                    EnlightenCloudControlManager.getInstance().getCoursewareCloudData((serverConfig -> {
                        // On a null config the toast is the only outcome and allQuesTypeLiveData
                        // never fires.
                        if (serverConfig == null) {
                            //保存云控数据失败，给出toast，不执行跳转下个环节的操作
                            Toasty.showToast(AppGlobal.application,"云控数据获取失败!!!");
                            return;
                        }
                        AppGlobal.getInstance().setServerConfig(serverConfig);
                        allQuesTypeLiveData.postValue(intentModel.originalExtString);
                    }));
                    return;
                }
                if (EnlightenMiddleClassType.STAGE_CHALLENGE.getClassType().equals(intentModel.practiceType)){
                    requestStageQueList(intentModel.taskId,intentModel.originalExtString);
                }else {
                    requestQueList(intentModel.taskGroupId, intentModel.taskId);
                }
            }
            } catch (Exception e) {
                EnlightenLog.logE("optIntentModel", "json解析公共参数" + e);
            }

    }

    //存储用户信息
    private void setStuInfo(CommonIntentModel intentModel) {
        // A fresh UserInfo replaces the global one on each launch, so fields not set here keep
        // their defaults.
        UserInfo userInfo = new UserInfo();
        try {
            if (!TextUtils.isEmpty(intentModel.stuId)) {
                // A non-numeric stuId throws here and jumps to the catch, skipping avatar and
                // token; e.g. "abc" leaves stuId unset, avatar "" and no token.
                userInfo.stuId = Integer.parseInt(intentModel.stuId);
            }
            userInfo.avatar = ClUserInfo.getInstance().getPhotoUrl();
            // 获取token
            String json = intentModel.userInfo;
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                String token = jsonObject.optString("token");
                if (!TextUtils.isEmpty(token)) {
                    userInfo.setToken(token);
                }
            }
        }catch (Exception e){
            userInfo.avatar = "";
        }
        AppGlobal.getInstance().setUserInfo(userInfo);
    }

    /**
     * 封装header
     * @param exerciseIntentModel
     */
    private void handleHeaderMap(CommonIntentModel exerciseIntentModel) {
        // Values come from the parsed model, which may be empty strings for keys the launch
        // lacked, plus values computed at this moment.
        Map<String, String> addMap = new HashMap<>();
        addMap.put("branchId", exerciseIntentModel.branchId);
        addMap.put("cityCode", exerciseIntentModel.cityCode);
        addMap.put("curriculumId", exerciseIntentModel.curriculumId);
        addMap.put("curriculumNo", exerciseIntentModel.curriculumNo);
        addMap.put("productId", exerciseIntentModel.productId);
        addMap.put("stdCourseId", exerciseIntentModel.stdCourseId);
        addMap.put("stdGrade", exerciseIntentModel.stdGrade);
        addMap.put("classId", exerciseIntentModel.classId);
        addMap.put("liveId", exerciseIntentModel.liveId);
        addMap.put("stuId", exerciseIntentModel.stuId);
        if (TextUtils.isEmpty(exerciseIntentModel.stdClassId)) {
            exerciseIntentModel.stdClassId = exerciseIntentModel.classId;
        }
        addMap.put("stdClassId", exerciseIntentModel.stdClassId);
        addMap.put("stdSubject", exerciseIntentModel.stdSubject);
        addMap.put("lecturerId", exerciseIntentModel.lecturerId);
        addMap.put("liveType", exerciseIntentModel.liveType);
        addMap.put("tutorId", exerciseIntentModel.tutorId);
        // expireTime is the current epoch milliseconds at setup time, not the model's expireTime
        // field.
        addMap.put("expireTime", String.valueOf(System.currentTimeMillis()));
        addMap.put("version", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION));
        // lang is sent as "ch" regardless of the lang parsed from ext.
        addMap.put("lang", "ch");
        addMap.put("encrypt", "true");
        addMap.put("terminal", OnlineApplication.deviceType.getName());
        LogUtil.isOpenLog();
        AnyNetWorkManager.getInstance().updateRequestHeaders(addMap);
    }
    //保存课程的相关信息
    private void setCourseInfo(CommonIntentModel intentModel) {
        // Replaces the global CourseInfo; its level starts as the launch value and is overwritten
        // with the list's level when requestQueList succeeds.
        CourseInfo info = new CourseInfo();
        info.stdCourseId = intentModel.stdCourseId;
        info.courseAfterQuestionType = intentModel.questionType;
        info.branchId = intentModel.branchId;
        info.practiceType = intentModel.practiceType;
        info.ext = intentModel.originalExtString;
        info.level = intentModel.level;
        AppGlobal.getInstance().setCourseInfo(info);
        AppGlobal.getInstance().setCourseStatusType(CourseStatusType.ENLIGHTEN_MIDDLE_CLASS.getName());
    }
    //保存直播相关信息
    private void setLiveInfo(CommonIntentModel exerciseIntentModel){
        // Unlike the other setters, this reuses an existing global LiveInfo, so fields not set
        // here carry over from earlier sessions.
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        if (liveInfo==null){
            liveInfo = new LiveInfo();
        }
        liveInfo.liveTypeString = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName();
        liveInfo.liveId = exerciseIntentModel.liveId;
        // Called only after liveTypeString and liveId have been assigned.
        liveInfo.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
    }

    /**
     * 保存课件和课程的相关数据
     * @param intentModel
     */
    private void setCourseTask(CommonIntentModel intentModel) {
        // Replaces the global CourseTask with the task and slide identifiers from the launch.
        CourseTask courseTask = new CourseTask();
        courseTask.taskGroupId = intentModel.taskGroupId;
        courseTask.taskId = intentModel.taskId;
        courseTask.slideId = intentModel.slideId;
        courseTask.slideVersion = intentModel.slideVersion;
        courseTask.practiceSection = intentModel.practiceSection;
        AppGlobal.getInstance().setCourseTask(courseTask);
    }

    /**
     * 拉取练习题目列表
     */
    public void requestQueList(String taskGroupId, String taskId){
        // Precondition: AppGlobal must already hold a CourseInfo, as optIntentModel ensures,
        // because the success path assigns its level.
        EnlightenClassNetLogic.queryQuestionList(taskGroupId, taskId, new EnlightenClassNetLogic.NetWorkCallBack<LevelPracticeQueEntity>() {
            @Override
            public void onSuccess(LevelPracticeQueEntity body) {
                    // A null body ends silently: no error is posted and no cloud request is made.
                    if (body!=null) {
                        EnlightenLog.logD(TAG, "requestQueList onSuccess getTitle: " + body.getTitle());
                        //发起云控数据请求
                        EnlightenCloudControlManager.getInstance().getCoursewareCloudData((serverConfig -> {
                            if (serverConfig == null) {
                                //保存云控数据失败，给出toast，不执行跳转下个环节的操作
                                Toasty.showToast(AppGlobal.application,"云控数据获取失败!!!");
                                return;
                            }
                            //拿到题目列表后，更新一下课程信息里的级别数据
                            AppGlobal.getInstance().getCourseInfo().level = body.getLevel();
                            AppGlobal.getInstance().setServerConfig(serverConfig);
                            EnlightenLog.logD(TAG, "当前是否主线程 ： " + (Looper.myLooper() == Looper.getMainLooper()));
                            // postValue works from any thread; the log line above records which
                            // thread this callback runs on.
                            queListLiveData.postValue(body);
                        }));
                    }
            }
            @Override
            public void onError(String errorMsg) {
                // LiveData.setValue must run on the main thread, so this relies on the error
                // callback being delivered there.
                errLiveData.setValue("题目获取失败,请重试");
            }
        });
    }

    /**
     * 获取阶段闯关的题目列表
     * @param taskId
     * @param originalExtData
     */
    public void requestStageQueList(String taskId,String originalExtData){
        // Unlike requestQueList, no CourseInfo fields are updated from the result; a null body is
        // likewise ignored silently.
        EnlightenClassNetLogic.getGradedQueList(taskId,new EnlightenClassNetLogic.NetWorkCallBack<GradedQueEntity>(){
            @Override
            public void onSuccess(GradedQueEntity body) {
                if (body!=null) {
                    EnlightenLog.logD(TAG, "getGradedQueList onSuccess entity: " + body);
                    //发起云控数据请求
                    EnlightenCloudControlManager.getInstance().getCoursewareCloudData((serverConfig -> {
                        if (serverConfig == null) {
                            //保存云控数据失败，给出toast，不执行跳转下个环节的操作
                            Toasty.showToast(AppGlobal.application,"云控数据获取失败!!!");
                            return;
                        }
                        AppGlobal.getInstance().setServerConfig(serverConfig);
                        EnlightenLog.logD(TAG, "当前是否主线程 ： " + (Looper.myLooper() == Looper.getMainLooper()));
                        // setValue here assumes the cloud callback arrives on the main thread; the
                        // ext string is paired with the list for the observer.
                        stageQueListLiveData.setValue(new Pair<>(originalExtData,body));
                    }));
                }
            }
            @Override
            public void onError(String errorMsg) {
                errLiveData.setValue("题目获取失败,请重试");
            }
        });
    }
}
