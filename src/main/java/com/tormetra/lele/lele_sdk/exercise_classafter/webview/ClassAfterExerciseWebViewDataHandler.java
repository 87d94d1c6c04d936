/*
 * Supplies the ext JSON for the exercise page. It parses the intent model's original ext string
 * and adds a nativeAbility object flagging album image selection and speech evaluation as
 * supported. Expression-practice exercises also get class, task and app details. postJsInit must
 * store the model before getExtData runs.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.webview;

import com.tormetra.lele.basic_business.base.h5.bridge.H5JsDataHandler;
import com.tormetra.lele.lele_sdk.exercise_classafter.log.ClassAfterExerciseLog;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseIntentModel;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseType;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.utility.AppInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassAfterExerciseWebViewDataHandler extends H5JsDataHandler {
    private static final String TAG = "ClassAfterExerciseDataHandler";
    /**
     * Null until postJsInit; getExtData dereferences it without a check.
     */
    private ClassAfterExerciseIntentModel mExerciseIntentModel;

    public void postJsInit(ClassAfterExerciseIntentModel exerciseIntentModel) {
        this.mExerciseIntentModel = exerciseIntentModel;
    }

    @Override
    protected JSONObject getExtData() {
        ClassAfterExerciseLog.logD(TAG, "getExtData==" + mExerciseIntentModel.originalExtString);
        try {
            // A parse failure discards everything, including nativeAbility, and an empty object is
            // returned instead.
            JSONObject origJO = new JSONObject(mExerciseIntentModel.originalExtString);
            //nativeAbility native能力(android能力) -- int 标识 0 不支持; 1 支持
            /**
             * selectAlbumImage -- 选择相册图片
             * speechEvaluator -- 句子评测
             */
            JSONObject nativeAbilityJO = new JSONObject();
            nativeAbilityJO.putOpt("selectAlbumImage", 1);
            nativeAbilityJO.putOpt("speechEvaluator", 1);
            origJO.putOpt("nativeAbility", nativeAbilityJO);
            ClassAfterExerciseType type = ClassAfterExerciseType.getClassAfterExerciseType(mExerciseIntentModel.questionType);
            // Any other type, or a null one from getClassAfterExerciseType, keeps only the
            // original fields plus nativeAbility.
            if (type != null && type.equals(ClassAfterExerciseType.EXPRESSION_PRACTICE)) {
                // putOpt skips null values, so missing IDs are left out rather than written as
                // null.
                origJO.putOpt("stdClassId", mExerciseIntentModel.classId);
                origJO.putOpt("taskId", mExerciseIntentModel.taskId);
                origJO.putOpt("taskGroupId", mExerciseIntentModel.taskGroupId);
                origJO.putOpt("terminal", OnlineApplication.deviceType.getName());
                origJO.putOpt("version", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION));
                // Taken fresh on each call: the current epoch milliseconds, as a string.
                origJO.putOpt("expireTime", String.valueOf(System.currentTimeMillis()));
            }
            return origJO;
        } catch (JSONException e) {
            ClassAfterExerciseLog.logE(TAG, "getExtData" + e);
        }
        return new JSONObject();
    }
}
