/*
 * Restricts the after-class exercise screen to the SELF_EXPLORATION type and maps function names
 * sent from the web page onto parent actions. getJsToAndroid reads the callbackId, then
 * dispatches: page ready, confirmed back, lost WebGL context, config request, close and share. The
 * lifecycle overrides wrap each parent call in ActivityAgent.onTrace markers.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.view;

import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.tormetra.lele.lele_sdk.exercise_classafter.log.ClassAfterExerciseLog;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseType;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ClassAfterExerciseV2Activity extends ClassAfterExerciseActivity {
    private static final String TAG = "ClassAfterExerciseV2Activity";

    @Override
    protected List<ClassAfterExerciseType> configClassAfterTypes() {
        // Returns an immutable one-element list, so callers cannot add types to it.
        return Collections.singletonList(ClassAfterExerciseType.SELF_EXPLORATION);
    }

    @Override
    public void getJsToAndroid(String func, JSONObject req) {
        // Read for every call, but only getConfig and share pass it on.
        String callbackId = req.optString("callbackId");
        ClassAfterExerciseLog.logD(TAG, "getJsToAndroid=" + func + " callbackId:" + callbackId);
        switch (func) {
            case "onReady":
                //页面加载完成
                showPage();
                break;
            case "backWebViewConfirm":
                //同意返回
                initBackPress();
                break;
            case "onWebglContextLost":
                //GL_CONTEXT_LOST
                ClassAfterExerciseLog.logD(TAG, "webGl context lost");
                handleOnWebLost();
                break;
            case "getConfig":
                //获取配置信息
                if (classAfterExerciseDataHandler != null) {
                    callback(classAfterExerciseDataHandler.getConfigData(func, callbackId), func);
                }
                break;
            case "lele_afterClass_back":
                //返回
                finish();
                break;
            case "lele_afterClass_share":
                //分享
                share(func, req, callbackId);
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The true marker is sent before the parent's onCreate and the false marker after it, so
        // the pair brackets the parent work; the other overrides follow the same pattern.
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseV2Activity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseV2Activity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseV2Activity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseV2Activity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseV2Activity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseV2Activity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseV2Activity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseV2Activity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseV2Activity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
