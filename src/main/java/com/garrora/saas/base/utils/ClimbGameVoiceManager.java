/*
 * Drives one voice-recording round for the climb game. startRecord checks microphone permission
 * and starts recording, optionally arming a main-thread timeout. finishRecord stops recording,
 * uploads the file for evaluation and posts the outcome as a JSON string to the view model.
 * isStartRecord and mRecordBundle are shared between these calls, so finishRecord and cancelRecord
 * act only after a recording has started. Results carry resultCode 1 when permission is missing, 0
 * on successful evaluation and 2 when upload or evaluation fails.
 */
package com.garrora.saas.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garrora.saas.climbgame.bean.ResultBundle;
import com.garrora.saas.climbgame.recorder.recording.VoiceManager;
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel;
import com.garrora.saas.climbgame.viewmodel.VoiceUploadAndEvalLogic;
import com.garrora.saas.corebusiness.config.CoreBusiness;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * packageName:com.garrora.saas.base.utils
 */
public class ClimbGameVoiceManager {

    private static final String TAG = "ClimbGameVoiceManager";
    private VoiceManager mVoiceManager;
    private ClimbGameViewModel climbGameViewModel;
    /**
     * Set only when recording really starts. It lets the timeout and an explicit finishRecord both
     * fire without uploading twice.
     */
    private boolean isStartRecord = false;
    /**
     * The content object from the last startRecord. finishRecord reads language, text and codeId
     * from it.
     */
    private JSONObject mRecordBundle;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper once the bundle's duration has elapsed, ending the recording the
     * same way a direct finishRecord call does.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ClimbGameLog.logD("finishRecord", "倒计时触发音频结束");
            finishRecord();
        }
    };

    public ClimbGameVoiceManager(ClimbGameViewModel climbGameViewModel){
        this.climbGameViewModel = climbGameViewModel;
        initVoiceManager();
    }

    private void initVoiceManager(){
        mVoiceManager = new VoiceManager();
        // Each override only calls through to the base listener, so recording events get the
        // VoiceListener default handling.
        mVoiceManager.setVoiceListener(new VoiceManager.VoiceListener() {
            @Override
            public void onPermissionDenied() {
                super.onPermissionDenied();
            }

            @Override
            public void onPermissionGranted() {
                super.onPermissionGranted();
            }

            @Override
            public void onRecordStart() {
                super.onRecordStart();
            }

            @Override
            public void onRecordData(byte[] data) {
                super.onRecordData(data);
            }

            @Override
            public void onRecordFinish() {
                super.onRecordFinish();
            }
        });
    }


    public void startRecord(Activity activity, JSONObject data) {
        // Input must hold a content object carrying keys such as codeId, duration, language and
        // text. Without the content key nothing happens and no result is posted.
        if (data == null || !data.has("content")) {
            ClimbGameLog.logD("startRecord", "data == null");
            return;
        }
        mRecordBundle = data.optJSONObject("content");
        // Permission is checked against the application context. The request below needs the
        // activity, which must be a FragmentActivity or the cast throws.
        boolean recordAudio = ContextCompat.checkSelfPermission(CoreBusiness.getApplication(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if(!recordAudio){
            ClimbGameLog.logD("startRecord", "无权限");
            if(mRecordBundle != null){
                String codeId = mRecordBundle.optString("codeId");
                JSONObject resultBundle = new JSONObject();
                try {
                    resultBundle.put("codeId",codeId);
                    resultBundle.put("resultCode", 1);
                } catch (JSONException e) {
                    ClimbGameLog.logE(TAG, "startRecord=="+e);
                }
                // The permission-denied result is posted before the system request and no
                // recording starts, so the caller must call startRecord again after the user
                // grants access.
                climbGameViewModel.getVoiceEvalDate().setValue(resultBundle.toString());
            }
            mVoiceManager.requestPermissions((FragmentActivity)activity);
        }else {
            isStartRecord = true;
            ClimbGameLog.logD("startRecord", "mRecordBundle == " + mRecordBundle);
            try {
                //延时结束时间
                if (mRecordBundle != null && mRecordBundle.has("duration")) {
                    int duration = mRecordBundle.getInt("duration");
                    int delayedTime = duration * 1000;
                    if (handler != null && runnable != null) {
                        // Any earlier pending timeout is removed first, so only one is armed. A
                        // duration of 5 becomes a 5000 ms delay before finishRecord runs.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, delayedTime);
                    }
                }
            } catch (JSONException e) {
                // A non-numeric duration is logged and recording starts without a timeout.
                ClimbGameLog.logE(TAG, "startRecord=="+e);
            }
            mVoiceManager.startTalPlayerAudio();
        }
    }

    public void finishRecord() {
        if (!isStartRecord) {
            return;
        }
        // The timeout is cancelled and the flag cleared before anything else, so a manual finish
        // and a late timer cannot both upload.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        isStartRecord = false;
        if (mVoiceManager == null) {
            ClimbGameLog.logD("finishRecord","voiceManager is " + mVoiceManager);
            return;
        }
        ClimbGameLog.logD("finishRecord", mRecordBundle == null ? "" : mRecordBundle.toString());
        mVoiceManager.stopTalPlayerAudio();
        String filePath = mVoiceManager.getFilePath();
        if(mRecordBundle != null) {
            try {
                // language is required: a missing key makes get throw, the outer catch logs it,
                // and no result is posted. A value of "1" becomes english, any other non-empty
                // value becomes chinese, and an empty value passes through unchanged.
                String language = (String)mRecordBundle.get("language");
                if(!TextUtils.isEmpty(language)){
                    if("1".equals(language)){
                        language = "english";
                    }else {
                        language = "chinese";
                    }
                }
                // Defaults used when the bundle lacks text or codeId.
                String text = "ni";
                if(mRecordBundle.has("text")) {
                    text = (String)mRecordBundle.get("text");
                }
                String codeId = "";
                if(mRecordBundle.has("codeId")) {
                    codeId = (String)mRecordBundle.get("codeId");
                }
                // codeId is captured so the error result can carry it. The success result uses the
                // session id returned by the evaluation instead.
                String sessionId = codeId;
                VoiceUploadAndEvalLogic.upLoadAndEval(filePath, text, language, codeId, new VoiceUploadAndEvalLogic.NetWorkCallBack<ResultBundle>() {
                    @Override
                    public void onSuccess(ResultBundle resultBundle) {
                        // A null result posts nothing, so observers get no answer for that round.
                        if(resultBundle != null){
                            ClimbGameLog.logD(TAG, "onSuccess: "+resultBundle);
                            JSONObject resultJsonObject = new JSONObject();
                            try {
                                resultJsonObject.put("resultCode", 0);
                                resultJsonObject.put("codeId", resultBundle.sessionId);
                                resultJsonObject.put("remoteUrl", resultBundle.fileUrl);
                                resultJsonObject.put("totalScore", resultBundle.totalScore);
                                resultJsonObject.put("type", resultBundle.type);
                                resultJsonObject.put("text", resultBundle.text);
                            } catch (JSONException e) {
                                ClimbGameLog.logE(TAG, "[onSuccess]JSONException =="+e);
                            }
                            // If a put fails, the partly filled object is still posted.
                            climbGameViewModel.getVoiceEvalDate().setValue(resultJsonObject.toString());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ClimbGameLog.logD(TAG, "onError: "+msg);
                        JSONObject resultJsonObject = new JSONObject();
                        try {
                            resultJsonObject.put("codeId", sessionId);
                            resultJsonObject.put("resultCode", 2);
                            resultJsonObject.put("message", msg);

                        } catch (JSONException e) {
                            ClimbGameLog.logE(TAG, "[onError]JSONException =="+e);
                        }
                        climbGameViewModel.getVoiceEvalDate().setValue(resultJsonObject.toString());
                    }
                });
            }catch (Exception e){
                ClimbGameLog.logE(TAG, "[finishRecord]Exception =="+e);
            }
        }

    }

    public void cancelRecord(){
        // Stops recording and clears the timeout without uploading or posting a result. It does
        // nothing when no recording is active.
        if(!isStartRecord) return;
        if(mVoiceManager != null) {
            mVoiceManager.stopTalPlayerAudio();
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            isStartRecord = false;
        }
    }

    /**
     * Cancels any pending timeout before releasing the recorder, so the timer cannot call
     * finishRecord on a released recorder. It then runs VoiceManager.clearTemporaryWavFiles.
     */
    public void release(){
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if(mVoiceManager != null) {
            mVoiceManager.release();
        }
        VoiceManager.clearTemporaryWavFiles();
    }

}
