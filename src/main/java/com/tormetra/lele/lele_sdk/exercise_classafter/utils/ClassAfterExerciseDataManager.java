/*
 * Turns the launch intent's "ext" JSON into a ClassAfterExerciseIntentModel on the IO task
 * service, stores parts of it in the AppGlobal singleton as user, course, live, class and task
 * state, and then posts the model to the view model. handleIntentData is the only public entry;
 * the private setters run in a fixed sequence on that worker thread, each writing one global
 * object, and the model is posted only after all of them return. Any exception during parsing or
 * storing is logged and the model is not posted, leaving the globals written so far in place.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.tormetra.lele.lele_sdk.exercise_classafter.log.ClassAfterExerciseLog;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseIntentModel;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseType;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.CourseTask;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import org.json.JSONObject;

/**
 * FileName: ClassAfterExerciseDataManager
 * Description: 数据处理类
 */

public class ClassAfterExerciseDataManager {

    private static final String TAG = "ClassAfterExerciseDataManager";
    //VM
    private final ClassAfterExerciseVM afterExerciseVM;


    /**
     * The view model may be null; then the globals are still written but nothing is posted.
     */
    public ClassAfterExerciseDataManager(ClassAfterExerciseVM classAfterExerciseVM) {
        this.afterExerciseVM = classAfterExerciseVM;
    }

    /**
     * 处理intent数据
     *
     * @param intent
     */
    public void handleIntentData(Intent intent) {
        // Parsing and the global writes run off the calling thread; the call returns at once, so
        // the caller learns the result only through the posted model.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("handleIntentData") {
            @Override
            public void runTask() {
                getExerciseIntentModel(intent);
            }
        });
    }

    /**
     * 组装课后练习数据
     *
     * @param intent
     */
    private void getExerciseIntentModel(Intent intent) {
        String ext = intent.getStringExtra("ext");
        ClassAfterExerciseLog.logE(TAG, "handleIntentData==ext:" + ext);
        try {
            // With a null or empty "ext" nothing is stored or posted and no error is logged.
            if (!TextUtils.isEmpty(ext)) {
                // Malformed JSON throws here and lands in the catch below. Each optString returns
                // an empty string for an absent key, so no field is left null after this block.
                JSONObject jsonObject = new JSONObject(ext);
                ClassAfterExerciseIntentModel exerciseIntentModel = new ClassAfterExerciseIntentModel();
                exerciseIntentModel.originalExtString = ext;
                exerciseIntentModel.branchId = jsonObject.optString("branchId");
                exerciseIntentModel.cityCode = jsonObject.optString("cityCode");
                exerciseIntentModel.curriculumId = jsonObject.optString("curriculumId");
                exerciseIntentModel.curriculumNo = jsonObject.optString("curriculumNo");
                exerciseIntentModel.productId = jsonObject.optString("productId");
                exerciseIntentModel.stdCourseId = jsonObject.optString("stdCourseId");
                exerciseIntentModel.stdGrade = jsonObject.optString("stdGrade");
                exerciseIntentModel.classId = jsonObject.optString("classId");
                exerciseIntentModel.liveId = jsonObject.optString("liveId");
                exerciseIntentModel.questionType = jsonObject.optString("questionType");
                exerciseIntentModel.practiceType = jsonObject.optString("practiceType");
                exerciseIntentModel.taskGroupId = jsonObject.optString("taskGroupId");
                exerciseIntentModel.taskId = jsonObject.optString("taskId");
                exerciseIntentModel.userInfo = jsonObject.optString("userInfo");
                exerciseIntentModel.stdSubject = jsonObject.optString("stdSubject");
                exerciseIntentModel.lecturerId = jsonObject.optString("lecturerId");
                exerciseIntentModel.liveType = jsonObject.optString("liveType");
                exerciseIntentModel.tutorId = jsonObject.optString("tutorId");
                exerciseIntentModel.questionName = jsonObject.optString("questionName");
                exerciseIntentModel.homeworkId = jsonObject.optString("homeworkId");
                exerciseIntentModel.version = jsonObject.optString("version");
                exerciseIntentModel.videoPlayerUrl = jsonObject.optString("videoPlayerUrl");
                exerciseIntentModel.stuId = jsonObject.optString("stuId");
                exerciseIntentModel.queId = jsonObject.optString("queId");
                exerciseIntentModel.stdClassroomMode = jsonObject.optString("stdClassroomMode");
                exerciseIntentModel.questionAfterClassId = jsonObject.optString("questionAfterClassId");

                //存储用户信息
                setStuInfo(exerciseIntentModel);

                //存储课程信息
                setCourseInfo(exerciseIntentModel);

                //存储直播信息
                setLiveInfo(exerciseIntentModel);

                //存储班级信息
                setClassInfo(exerciseIntentModel);

                //存储课程任务信息
                setCourseTask(exerciseIntentModel);

                // Reached only when every setter above completed without throwing, so the globals
                // are already written when the model is posted.
                if (afterExerciseVM != null) {
                    afterExerciseVM.getClassAfterExerciseModel().postValue(exerciseIntentModel);
                }
            }
        } catch (Exception e) {
            // Catches both JSON errors and failures thrown by the global setters; nothing is
            // retried.
            ClassAfterExerciseLog.logE(TAG, "handleIntentData==" + e);
        }
    }

    /**
     * 存储直播的相关信息
     *
     * @param exerciseIntentModel model
     */
    private void setLiveInfo(ClassAfterExerciseIntentModel exerciseIntentModel) {
        // Unlike the other setters, this one keeps an existing LiveInfo and only overwrites its
        // type name and liveId, so its other fields survive; createLiveType runs after both are
        // set. The type name is fixed to small-class mode and the model's liveType is not
        // consulted.
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        if (liveInfo == null) {
            liveInfo = new LiveInfo();
        }
        liveInfo.liveTypeString = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName();
        liveInfo.liveId = exerciseIntentModel.liveId;
        liveInfo.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(liveInfo);

    }

    /**
     * 存储学生信息
     *
     * @param exerciseIntentModel model
     */

    private void setStuInfo(ClassAfterExerciseIntentModel exerciseIntentModel) {
        // A fresh UserInfo replaces the global one on every call, so earlier values such as a
        // token are dropped unless set again below.
        UserInfo userInfo = new UserInfo();
        try {
            if (!TextUtils.isEmpty(exerciseIntentModel.stuId)) {
                // A non-numeric stuId throws NumberFormatException, which skips the avatar and
                // token steps; the catch then sets avatar to an empty string and the partly filled
                // object is still stored.
                userInfo.stuId = Integer.parseInt(exerciseIntentModel.stuId);
            }
            userInfo.avatar = ClUserInfo.getInstance().getPhotoUrl();
            ClassAfterExerciseType classAfterExerciseType = ClassAfterExerciseType.getClassAfterExerciseType(exerciseIntentModel.questionType);
            // The token is read from the nested userInfo JSON only for expressionPractice; e.g.
            // questionType "video" leaves the token unset even when userInfo carries one.
            if (classAfterExerciseType != null && classAfterExerciseType.equals(ClassAfterExerciseType.EXPRESSION_PRACTICE)) {
                if (!TextUtils.isEmpty(exerciseIntentModel.userInfo)) {
                    String token = new JSONObject(exerciseIntentModel.userInfo).optString("token");
                    if (!TextUtils.isEmpty(token)) {
                        userInfo.setToken(token);
                    }
                }
            }
        } catch (Exception e) {
            userInfo.avatar = "";
        }
        AppGlobal.getInstance().setUserInfo(userInfo);
    }

    /**
     * 存储课程信息
     *
     * @param exerciseIntentModel model
     */
    private void setCourseInfo(ClassAfterExerciseIntentModel exerciseIntentModel) {
        // Replaces the global course info with a new object holding four fields, then marks the
        // app's course status as after-class exercise.
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.stdCourseId = exerciseIntentModel.stdCourseId;
        courseInfo.courseAfterQuestionType = exerciseIntentModel.questionType;
        courseInfo.branchId = exerciseIntentModel.branchId;
        courseInfo.practiceType = exerciseIntentModel.practiceType;
        AppGlobal.getInstance().setCourseInfo(courseInfo);

        //设置当前状态
        AppGlobal.getInstance().setCourseStatusType(CourseStatusType.CLASS_AFTER_EXERCISE.getName());
    }

    /**
     * 存储班级信息
     *
     * @param exerciseIntentModel model
     */

    private void setClassInfo(ClassAfterExerciseIntentModel exerciseIntentModel) {
        // Only the class id is carried over; the global ClassInfo is replaced.
        ClassInfo classInfo = new ClassInfo();
        classInfo.stdClassId = exerciseIntentModel.classId;
        AppGlobal.getInstance().setmClassInfo(classInfo);
    }

    /**
     * 存储课程任务信息
     *
     * @param exerciseIntentModel model
     */

    private void setCourseTask(ClassAfterExerciseIntentModel exerciseIntentModel) {
        // Replaces the global course task with one holding only the task group and task ids.
        CourseTask courseTask = new CourseTask();
        courseTask.taskGroupId = exerciseIntentModel.taskGroupId;
        courseTask.taskId = exerciseIntentModel.taskId;
        AppGlobal.getInstance().setCourseTask(courseTask);
    }
}
