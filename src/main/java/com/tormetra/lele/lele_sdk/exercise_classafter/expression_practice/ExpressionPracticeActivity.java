/*
 * Runs the expression practice flow on top of ClassAfterExerciseActivity. The download manager
 * shows a loading fragment. When downloading ends, a bridge WebView is built inside flContent and
 * loads the practice page with the student id, and showPage removes the loading fragment. JS
 * messages are handled next: "back" finishes the activity, while "next" and "to expression" merge
 * the message content into the original ext JSON and route to another class page. Each time the
 * activity resumes with the EXPRESSION_PRACTICE type, it checks the recording permission.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.expression_practice;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseType;
import com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivity;
import com.tormetra.lele.lele_sdk.exercise_classafter.webview.ClassAfterExerciseBridgeWebView;
import com.tormetra.lele.lele_sdk.exercise_classafter.webview.ClassAfterExerciseWebViewDataHandler;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressionPracticeActivity extends ClassAfterExerciseActivity {
    String TAG = "ExpressionPracticeActivity";
    ExpressionDownloadManager downloadManager;

    @Override
    protected void initExpressionDownload() {
        downloadManager = new ExpressionDownloadManager(binding.flDownload, new ExpressionDownloadManager.IOnDownloadStatus() {
            @Override
            public void onDownloadEnd() {
                // The WebView is created only after the resources have downloaded.
                loadPracticeRtcWebView();
            }

            @Override
            public void closeFinish() {
                showUnKnowClassTips();
            }
        }, mExerciseIntentModel);
    }

    @Override
    public void loadPracticeRtcWebView() {
        classAfterExerciseWebView = new ClassAfterExerciseBridgeWebView(this);
        // Reuses flContent's own layout params object and stretches it to match the parent for the
        // WebView.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.flContent.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        classAfterExerciseWebView.setLayoutParams(layoutParams);
        binding.flContent.addView(classAfterExerciseWebView);
        classAfterExerciseWebView.setWebViewCallBack(this);
        // The handler gets the intent model before the page path is looked up from it.
        classAfterExerciseDataHandler = new ClassAfterExerciseWebViewDataHandler();
        classAfterExerciseDataHandler.postJsInit(mExerciseIntentModel);

        String url = classAfterExerciseDataHandler.getPracticeIndexPath(mClassAfterType.getExerciseName());
        // On an empty path the WebView stays added but blank.
        if (TextUtils.isEmpty(url)) {
            ExpressionPracticeLog.logE(TAG, "url===null");
            return;
        }

        if (AppGlobal.getInstance().getUserInfo() != null) {
            // For example, ".../index.html" with stuId 123 becomes ".../index.html?stuId=123".
            url = url + "?stuId=" + AppGlobal.getInstance().getUserInfo().stuId;
        }
        ExpressionPracticeLog.logD(TAG, "url==" + url);

        if (classAfterExerciseWebView.isAlive()) {
            classAfterExerciseWebView.loadUrl(url);
        }
    }

    @Override
    protected void showPage() {
        // Null if initExpressionDownload has not run.
        if (downloadManager != null) {
            downloadManager.releasePracticeFragment();
        }
    }

    @Override
    public void getJsToAndroid(String action, JSONObject jsonObject) {
        // The parent handles every action first. The three actions below get extra handling here,
        // and any other action is left to the parent.
        super.getJsToAndroid(action, jsonObject);
        switch (action) {
            case ExpressionJsConstant.LELE_AFTERCLASS_BACK:
                finish();
                break;
            case ExpressionJsConstant.EXPRESSION_PRACTICE_NEXT:
            case ExpressionJsConstant.EXPRESSION_PRACTICE_SETTLEMENT_TO_EXPRESSION:
                jumpEnlightenMiddleClassRouter(jsonObject);
                break;
        }
    }

    private void jumpEnlightenMiddleClassRouter(JSONObject jsonObject) {
        ExpressionPracticeLog.logD(TAG,jsonObject.toString());
        // The content object carries the two type fields and any fields that override the ext
        // JSON.
        JSONObject jsonOb = jsonObject.optJSONObject("content");
        String practiceType = jsonOb.optString("practiceType");
        String childPracticeType = jsonOb.optString("childPracticeType");
        if (null != mExerciseIntentModel) {
            String extStr = mExerciseIntentModel.originalExtString;
            try {
                JSONObject jsonObject1 = new JSONObject(extStr);
                // Keys in content overwrite the same keys in ext. For example, ext {"a":1,"b":2}
                // with content {"b":3} becomes {"a":1,"b":3}.
                batchReplace(jsonObject1, jsonOb);
                LeleSdkServiceApi api = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
                // For any other practiceType nothing is routed and the activity stays open. For
                // the two handled types, the activity finishes before routing.
                if ("expressionPractice".equals(practiceType)) {
                    finish();
                    String RouterUrl = "/lele/classroom/expressionPracticeRouterUrl";
                    if ("aiPictureBook".equals(childPracticeType)) {
                        RouterUrl = "/lele/classroom/aiExpressionPracticeRouterUrl";
                    }
                    // The merged JSON's toString is appended unencoded after "?&ext=".
                    api.routeToClass(this, RouterUrl + "?&ext="
                            + jsonObject1);
                } else if ("gradedPractice".equals(practiceType)) {
                    finish();
                    api.routeToClass(this, "/lele/classroom/enlightenRouterUrl" + "?&ext="
                            + jsonObject1);
                }
            } catch (JSONException e) {
                // A malformed originalExtString ends here, with no navigation.
                ExpressionPracticeLog.logD(TAG, "JSONException " + e.getMessage());
            }
        }
    }

    //json数据合并，新数据覆盖老数据
    public static void batchReplace(JSONObject originObject, JSONObject targetObject) {
        Iterator iterator = targetObject.keys();  //targetObject 属性
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            try {
                // A JSONException on one key skips only that key, and the loop goes on with the
                // rest.
                originObject.putOpt(key, targetObject.get(key));
            } catch (JSONException ignored) {
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Permission is checked on every resume, so it is checked again after returning from
        // settings or another screen.
        if (mClassAfterType != null) {
            if (mClassAfterType == ClassAfterExerciseType.EXPRESSION_PRACTICE) {
                //前置校验录音权限check
                checkRecordPermission();
            }
        }

    }

    private void callAiExpressionServices() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
