/*
 * Turns the "data" extra of a launch Intent into a SmallTeacherIntentModel and spreads its values
 * into process-wide state. Parsing runs on an IO task: the extra is split into parameters, and its
 * "ext" value is read as JSON. Those fields fill the AppGlobalUtil singleton's user, course, live,
 * class and task entries and a static header map, and the model is then posted to the view model.
 * Because the header map is static, all instances share it, and release on any instance empties it
 * for all.
 */
package com.garrora.saas.smallteacher.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.garrora.saas.base.bean.ClassAfterGameType;
import com.garrora.saas.base.bean.ClassInfo;
import com.garrora.saas.base.bean.CourseInfo;
import com.garrora.saas.base.bean.CourseTask;
import com.garrora.saas.base.bean.LiveInfo;
import com.garrora.saas.base.bean.UserInfo;
import com.garrora.saas.base.utils.AppGlobalUtil;
import com.garrora.saas.base.utils.SmallTeacherRouterParser;
import com.garrora.saas.smallteacher.bean.SmallTeacherIntentModel;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.viewmodel.SmallTeacherViewModel;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SmallTeacherDataManager {
    private static final String TAG = "SmallTeacherDataManager";

    //公共header参数
    public static final HashMap<String,String> smallTeacherCommonHeaderMap = new HashMap<>();

    /**
     * May be null; in that case the parsed values still reach the globals but no model is posted.
     */
    private final SmallTeacherViewModel afterExerciseVM;

    public SmallTeacherDataManager(SmallTeacherViewModel afterExerciseVM) {
        this.afterExerciseVM = afterExerciseVM;
    }

    /**
     * 解析传过来的参数,更新 APP 全局数据
     *
     * @param intent
     */
    public void handleIntentData(Intent intent) {
        // Returns before parsing finishes, so right after this call the globals and headers still
        // hold the old values; callers see the new state only once the view model receives the
        // model.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("handleIntentData") {
            @Override
            public void runTask() {
                getExerciseIntentModel(intent);
            }
        });
    }

    private void getExerciseIntentModel(Intent intent) {
        // A missing or empty extra skips everything: no global changes and nothing is posted.
        String strOld = intent.getStringExtra("data");
        try {
            JSONObject obj;
            if (!TextUtils.isEmpty(strOld)) {
                obj = new JSONObject();
                // parseParams yields string pairs, which are copied into a JSONObject so that
                // optString can read "ext" with an empty default.
                for (Map.Entry<String, String> e : SmallTeacherRouterParser.parseParams(strOld).entrySet()) {
                    obj.put(e.getKey(), e.getValue());
                }

                String str = obj.optString("ext");
                // When "ext" is absent, optString gives "", and parsing "" throws JSONException;
                // the catch logs it and every global stays unchanged.
                JSONObject object = new JSONObject(str);
                SmallTeacherLog.logE(TAG, "handleIntentData==ext:" + str);
                SmallTeacherIntentModel smallTeacherIntentModel = new SmallTeacherIntentModel();
                smallTeacherIntentModel.originalExtString = str;
                // optString returns "" for any absent key, so no model field is null; for example,
                // an ext without "classId" gives classId "".
                smallTeacherIntentModel.branchId = object.optString("branchId");
                smallTeacherIntentModel.cityCode = object.optString("cityCode");
                smallTeacherIntentModel.curriculumId = object.optString("curriculumId");
                smallTeacherIntentModel.curriculumNo = object.optString("curriculumNo");
                smallTeacherIntentModel.productId = object.optString("productId");
                smallTeacherIntentModel.stdCourseId = object.optString("stdCourseId");
                smallTeacherIntentModel.stdGrade = object.optString("stdGrade");
                smallTeacherIntentModel.classId = object.optString("classId");
                smallTeacherIntentModel.liveId = object.optString("liveId");
                smallTeacherIntentModel.questionType = object.optString("questionType");
                smallTeacherIntentModel.practiceType = object.optString("practiceType");

                smallTeacherIntentModel.taskGroupId = object.optString("taskGroupId");
                smallTeacherIntentModel.taskId = object.optString("taskId");
                smallTeacherIntentModel.userInfo = object.optString("userInfo");
                smallTeacherIntentModel.stdSubject = object.optString("stdSubject");
                smallTeacherIntentModel.lecturerId = object.optString("lecturerId");
                smallTeacherIntentModel.liveType = object.optString("liveType");
                smallTeacherIntentModel.tutorId = object.optString("tutorId");
                smallTeacherIntentModel.questionName = object.optString("questionName");
                smallTeacherIntentModel.homeworkId = object.optString("homeworkId");
                smallTeacherIntentModel.version = object.optString("version");
                smallTeacherIntentModel.videoPlayerUrl = object.optString("videoPlayerUrl");
                smallTeacherIntentModel.stuId = object.optString("stuId");
                smallTeacherIntentModel.queId = object.optString("queId");
                smallTeacherIntentModel.stdClassroomMode = object.optString("stdClassroomMode");
                smallTeacherIntentModel.questionAfterClassId = object.optString("questionAfterClassId");
                smallTeacherIntentModel.questionSection = object.optString("questionSection");
                // An exception in any of these setters stops the later ones and skips the post, so
                // earlier globals stay written while later ones keep their old values.
                setStuInfo(smallTeacherIntentModel);
                setCourseInfo(smallTeacherIntentModel);
                setLiveInfo(smallTeacherIntentModel);
                setClassInfo(smallTeacherIntentModel);
                setCourseTask(smallTeacherIntentModel);
                updateHeaderMap(smallTeacherIntentModel);

                // The view model is notified last, so anything its observers trigger finds the
                // globals and header map already filled; postValue lets this background thread
                // hand the value over.
                if (afterExerciseVM != null) {
                    afterExerciseVM.getClassAfterExerciseModel().postValue(smallTeacherIntentModel);
                }
            }
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "handleIntentData==" + e);
        }
    }

    /**
     * Fills the shared map with ten course and user keys that any code can read as common header
     * values.
     */
    private void updateHeaderMap(SmallTeacherIntentModel smallTeacherIntentModel) {
        // Clearing first removes values left by an earlier intent; entries may be "" when the ext
        // JSON lacked the key.
        smallTeacherCommonHeaderMap.clear();
        smallTeacherCommonHeaderMap.put("branchId",smallTeacherIntentModel.branchId);
        smallTeacherCommonHeaderMap.put("cityCode",smallTeacherIntentModel.cityCode);
        smallTeacherCommonHeaderMap.put("curriculumId",smallTeacherIntentModel.curriculumId);
        smallTeacherCommonHeaderMap.put("curriculumNo",smallTeacherIntentModel.curriculumNo);
        smallTeacherCommonHeaderMap.put("productId",smallTeacherIntentModel.productId);
        smallTeacherCommonHeaderMap.put("stdCourseId",smallTeacherIntentModel.stdCourseId);
        smallTeacherCommonHeaderMap.put("stdGrade",smallTeacherIntentModel.stdGrade);
        smallTeacherCommonHeaderMap.put("classId",smallTeacherIntentModel.classId);
        smallTeacherCommonHeaderMap.put("liveId",smallTeacherIntentModel.liveId);
        smallTeacherCommonHeaderMap.put("stuId",smallTeacherIntentModel.stuId);

    }

    /**
     * 设置直播间信息
     *
     * @param smallTeacherIntentModel
     */
    private void setLiveInfo(SmallTeacherIntentModel smallTeacherIntentModel) {
        // Unlike the other setters, this one reuses an existing global LiveInfo, so its other
        // fields survive; only the type string and live id change before createLiveType runs.
        LiveInfo mLiveInfo = AppGlobalUtil.getInstance().getmLiveInfo();
        if (mLiveInfo == null) {
            mLiveInfo = new LiveInfo();
        }
        mLiveInfo.liveTypeString = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName();
        mLiveInfo.liveId = smallTeacherIntentModel.liveId;
        mLiveInfo.createLiveType();
        AppGlobalUtil.getInstance().setmLiveInfo(mLiveInfo);
    }

    private void setStuInfo(SmallTeacherIntentModel smallTeacherIntentModel) {
        // A fresh UserInfo replaces the global one, so any field not set here keeps its default.
        UserInfo userInfo = new UserInfo();
        try {
            if (smallTeacherIntentModel.stuId != null) {
                // For example, "12345" gives 12345, but an empty or non-numeric id throws
                // NumberFormatException. The catch then runs with stuId at its default, avatar set
                // to "" and userName never read.
                userInfo.stuId = Integer.parseInt(smallTeacherIntentModel.stuId);
            }
            userInfo.avatar = PreferenceUtil.getStr("py_avatar");
            userInfo.userName = PreferenceUtil.getStr("user_name");
        } catch (Exception e) {
            userInfo.avatar = "";
        }
        // Runs even after a failed parse, so the global user is always replaced once this method
        // is reached.
        AppGlobalUtil.getInstance().setUserInfo(userInfo);
    }

    /**
     * 设置课程数据
     *
     * @param smallTeacherIntentModel
     */
    private void setCourseInfo(SmallTeacherIntentModel smallTeacherIntentModel) {
        // A new CourseInfo replaces the global one, carrying only these four fields.
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.stdCourseId = smallTeacherIntentModel.stdCourseId;
        courseInfo.courseAfterQuestionType = smallTeacherIntentModel.questionType;
        courseInfo.branchId = smallTeacherIntentModel.branchId;
        courseInfo.practiceType = smallTeacherIntentModel.practiceType;

        AppGlobalUtil.getInstance().setCourseInfo(courseInfo);
        // Every successful parse also sets the global exercise type to the small-teacher one.
        AppGlobalUtil.getInstance().setClassAfterGameType(ClassAfterGameType.SMALL_TEACHER.getExerciseName());
    }

    /**
     * 设置班级数据
     *
     * @param smallTeacherIntentModel
     */
    private void setClassInfo(SmallTeacherIntentModel smallTeacherIntentModel) {
        ClassInfo classInfo = new ClassInfo();
        // Only the class id is carried over; the other ClassInfo fields start at their defaults.
        classInfo.stdClassId = smallTeacherIntentModel.classId;
        AppGlobalUtil.getInstance().setmClassInfo(classInfo);
    }

    /**
     * 设置课后作业task数据
     *
     * @param smallTeacherIntentModel
     */
    private void setCourseTask(SmallTeacherIntentModel smallTeacherIntentModel) {
        CourseTask ct = new CourseTask();
        ct.taskGroupId = smallTeacherIntentModel.taskGroupId;
        ct.taskId = smallTeacherIntentModel.taskId;
        AppGlobalUtil.getInstance().setCourseTask(ct);
    }

    public void release() {
        // Clears only the static map; the values written into AppGlobalUtil remain.
        smallTeacherCommonHeaderMap.clear();
    }
}
