/*
 * Runs one voice recording from start to result for a fixed business type. startRecord stores the
 * incoming JSON, checks microphone permission and starts the recorder, and it can arm a
 * main-thread timer that calls finishRecord after the given number of seconds. finishRecord stops
 * the recorder and then, depending on the type, either sends the file for evaluation or uploads it
 * to OSS; for recognition it then requests a transcript. Results reach the listener as a
 * JSONObject with resultCode 0 on success, 1001 when permission is missing, or 1002 on failure,
 * usually echoing the start data's codeId. cancelRecord stops without a result, and release also
 * drops the listener and temporary files.
 */
package com.tormetra.lele.basic_business.online.voiceeval.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.voiceeval.EvalVoiceLog;
import com.tormetra.lele.basic_business.online.voiceeval.enums.LeleVoiceBizType;
import com.tormetra.lele.basic_business.online.voiceeval.listener.IGameVoiceEvalListener;
import com.tormetra.lele.basic_business.online.voiceeval.logic.ResultBundle;
import com.tormetra.lele.basic_business.online.voiceeval.logic.ResultEvalInfo;
import com.tormetra.lele.basic_business.online.voiceeval.logic.VoiceUploadAndEvalLogic;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录音评测
 */
public class GameVoiceEvalManager {

    /**
     * 语音录取结果回调
     */
    private IGameVoiceEvalListener mVoiceEvalListener;

    /**
     * Created once in the constructor and kept for the life of the manager; release frees it but
     * does not clear the reference.
     */
    private VoiceManager mVoiceManager;

    /**
     * True from a granted startRecord until the next finishRecord or cancelRecord. finishRecord
     * returns at once while it is false, so a timer that fires after a manual finish does nothing.
     */
    private boolean isStartRecord = false;

    /**
     * Main-looper handler that runs the auto-stop timer and posts the OSS failure result, so both
     * run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 开始录音 返回的实体，包括所需参数
     */
    private JSONObject mRecordBundle;

    /**
     * 录音开始时间
     */
    private long mStartRecordTime;
    /**
     * 录音上报时长
     */
    private long mRecordDuration;


    /**
     * 录音的用途 （语音识别、语音评测、录音）
     */
    private final LeleVoiceBizType voiceBizType;


    private static final String TAG = "GameVoiceEvalManager";


    /**
     * 录音倒计时回调
     */
    private final Runnable runnable = () -> {
        // Runs when the duration from the start data has passed, and ends the recording exactly as
        // a direct finishRecord call would.
        EvalVoiceLog.logD("finishRecord", "倒计时触发音频结束");
        finishRecord();
    };

    public GameVoiceEvalManager(LeleVoiceBizType voiceBizType, VoiceManager.RecorderSource source, IGameVoiceEvalListener listener) {
        this.voiceBizType = voiceBizType;
        this.mVoiceEvalListener = listener;
        initVoiceManager(source);
    }

    private void initVoiceManager(VoiceManager.RecorderSource source) {
        mVoiceManager = new VoiceManager();
        if(source != null){
            // The source is set through a static VoiceManager method rather than on this instance;
            // a null source leaves the current setting alone.
            VoiceManager.changeRecorderSource(source);
        }
        // Each override only calls the base class, so recorder events trigger nothing here. A
        // missing permission is reported from startRecord instead.
        mVoiceManager.setVoiceListener(new VoiceManager.VoiceListener() {
            @Override
            public void onPermissionDenied() {
                // 没有录音权限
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

    /**
     * 开始录音
     *
     * @param activity 上下文
     * @param data     协议下发字段
     */
    public void startRecord(Activity activity, JSONObject data) {
        // Null data returns without any listener callback and leaves the previous bundle in place.
        if (data == null) {
            EvalVoiceLog.logI("startRecord","data == null");
            return;
        }
        // Stored before the permission check so that the no-permission result and every later
        // result can echo its codeId.
        this.mRecordBundle = data;
        EvalVoiceLog.logD("startRecord", "mRecordBundle == " + mRecordBundle);
        //检查录音权限
        boolean hasPermission = ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        // Without permission the listener gets 1001 at once and the permission request starts, but
        // recording does not begin. Nothing here restarts it after the permission is granted, so
        // the caller has to call startRecord again.
        if (!hasPermission) {
            EvalVoiceLog.logI("startRecord", "无权限");
            //权限检查未通过，返回失败回调
            //{"codeId":"56be366d-b88f-440c-8ebf-3cee9e4bf08f","resultCode":1001,"message":"无录音权限"}
            if (mRecordBundle != null) {
                //codeId为协议下发的，客户端返回原值即可
                String codeId = mRecordBundle.optString("codeId");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("codeId", codeId);
                    jsonObject.put("resultCode", 1001);
                    jsonObject.put("message", "无录音权限");
                } catch (JSONException e) {
                    EvalVoiceLog.logI(TAG, "startRecord==" + e);
                }
                if (mVoiceEvalListener != null) {
                    mVoiceEvalListener.onEvalResult(jsonObject);
                }
            }
            //申请权限
            mVoiceManager.requestPermissions((FragmentActivity) activity);

        } else {
            // Set before the duration is parsed, so finishRecord still works when parsing fails.
            isStartRecord = true;
            if (mRecordBundle == null) {
                EvalVoiceLog.logI("startRecord", "mRecordBundle == null");
                return;
            }
            int recordTime;
            try {
                // duration is given in seconds: a value of 5 posts the stop timer 5000 ms ahead.
                // If duration can't be read as an int, a JSONException is logged and recording
                // starts with no timer.
                if (mRecordBundle.has("duration")) {
                    //录音时长到达后自动结束
                    recordTime = mRecordBundle.getInt("duration") * 1000;
                    // An earlier pending timer is removed first, so a repeated start can't leave
                    // an old stop scheduled.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, recordTime);
                }
            } catch (JSONException e) {
                EvalVoiceLog.logI(TAG, "startRecord JSONException==" + e);
            }
            // Start time used for the duration reported with plain recordings.
            mStartRecordTime = System.currentTimeMillis();
            mVoiceManager.startTalPlayerAudio();
        }
    }

    /**
     * 结束录音
     */
    public void finishRecord() {
        // Stops a second finish, such as a manual call followed by the timer, or a finish after
        // cancelRecord.
        if (!isStartRecord) {
            return;
        }
        handler.removeCallbacks(runnable);
        isStartRecord = false;
        if (mVoiceManager == null) {
            EvalVoiceLog.logI("finishRecord","voiceManager is " + null );
            return;
        }
        EvalVoiceLog.logD("finishRecord", mRecordBundle == null ? "" : mRecordBundle.toString());
        EvalVoiceLog.logI("finishRecord", "voiceBizType == " + voiceBizType);

        mVoiceManager.stopTalPlayerAudio();

        // Time elapsed since startRecord; abs keeps it non-negative if the wall clock moved
        // backwards. A start at 1000 ms and a finish at 4500 ms give 3500 ms.
        mRecordDuration = Math.abs(System.currentTimeMillis() - mStartRecordTime);
        EvalVoiceLog.logI("finishRecord", "录音时长 == " + mRecordDuration + "ms");

        // Path of the recorded file from VoiceManager. An empty path, or a missing bundle, ends
        // the flow with no listener callback.
        String name = mVoiceManager.getFilePath();

        if (mRecordBundle == null || TextUtils.isEmpty(name)) {
            return;
        }

        // VOICE_VALUATION sends the file straight to the evaluation server. The other two types
        // upload it to OSS first and continue in the upload callback.
        switch (voiceBizType) {
            case VOICE_VALUATION:
                //语音评测
                //上报评测参数，评测URL、参考文案等，获取评测结果
                handleUpLoadAndEval(name);
                break;
            case SPEECH_RECOGNITION:
            case AUDIO_RECORDING://将文件上传至oss，获取远程文件Url
                ossUploadVoice(name, voiceBizType);
                break;
        }
    }

    /**
     * 录音结果回调
     *
     * @param filePath 远程URL
     */
    private void handleRecordResult(String filePath) {
        if(mRecordBundle == null){
            return;
        }
        // Success result for plain recordings: the OSS URL as fileUrl and the recording length in
        // ms as duration.
        String codeId = mRecordBundle.optString("codeId");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("codeId", codeId);
            jsonObject.put("resultCode", 0);
            jsonObject.put("fileUrl", filePath);
            // mRecordDuration was set in finishRecord before the upload began, so it measures the
            // recording and not the upload.
            jsonObject.put("duration", mRecordDuration);
        } catch (JSONException e) {
            EvalVoiceLog.logI(TAG, "handleRecordResult == " + e);
        }
        if(mVoiceEvalListener != null) {
            mVoiceEvalListener.onEvalResult(jsonObject);
        }
    }


    /**
     * 直接上传音频文件到评测服务器
     *
     * @param filePath 本地文件路径
     */
    private void handleUpLoadAndEval(String filePath) {
        try {
            // language is required: get throws when the key is missing, and the cast throws when
            // the value isn't a string. Either error is caught below and only logged, so the
            // listener hears nothing.
            final String finalLanguage = (String) mRecordBundle.get("language");
            // A missing text falls back to a fixed non-empty default, which passes the
            // empty-sentence check in upLoadAndEvalV2. An empty text that is present still makes
            // that method return without a result.
            final String finalText = mRecordBundle.has("text") ? (String) mRecordBundle.get("text") : "ni";
            final String finalCodeId = mRecordBundle.has("codeId") ? (String) mRecordBundle.get("codeId") : "";
            VoiceUploadAndEvalLogic.upLoadAndEvalV2(
                    filePath,
                    finalText,
                    finalLanguage,
                    finalCodeId,
                    new VoiceUploadAndEvalLogic.NetWorkCallBack<ResultEvalInfo>() {
                        @Override
                        public void onSuccess(ResultEvalInfo resultEvalInfo) {

                            // A null parse result ends silently, with no listener callback.
                            if (resultEvalInfo == null) {
                                return;
                            }
                            EvalVoiceLog.logD(TAG, "[handleUpLoadAndEval] onSuccess resultEvalInfo: " + resultEvalInfo);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("resultCode", 0);
                                // codeId comes from the server response here, while every other
                                // path echoes the one from the start data.
                                jsonObject.put("codeId", resultEvalInfo.codeId);
                                jsonObject.put("remoteUrl", resultEvalInfo.remoteUrl);
                                jsonObject.put("totalScore", resultEvalInfo.totalScore);
                                jsonObject.put("type", resultEvalInfo.type);
                                jsonObject.put("text", resultEvalInfo.text);
                            } catch (JSONException e) {
                                EvalVoiceLog.logI(TAG, "[handleUpLoadAndEval] onSuccess() JSONException ==" + e);
                            }

                            if (mVoiceEvalListener != null) {
                                mVoiceEvalListener.onEvalResult(jsonObject);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // Every network error and every empty body maps to 1002, with the
                            // codeId that was sent in the request.
                            EvalVoiceLog.logD(TAG, "[handleUpLoadAndEval] onError() message: " + message);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("codeId", finalCodeId);
                                jsonObject.put("resultCode", 1002);
                                jsonObject.put("message", message);
                            } catch (JSONException e) {
                                EvalVoiceLog.logI(TAG, "[handleUpLoadAndEval] onError() JSONException ==" + e);
                            }
                            if (mVoiceEvalListener != null) {
                                mVoiceEvalListener.onEvalResult(jsonObject);
                            }
                        }
                    }
            );
        } catch (Exception e) {
            EvalVoiceLog.logI(TAG, "[handleUpLoadAndEval] Exception e ==" + e);
        }
    }

    /**
     * 上传OSS
     *
     * @param filePath 本地文件路径
     * @param fileType 业务类型
     */
    private void ossUploadVoice(String filePath, LeleVoiceBizType fileType) {
        // The business type code goes along with the upload, for example "audio_recording" for
        // AUDIO_RECORDING.
        AliyunUploadManager.getInstance().uploadFile(
                filePath,
                AliyunUploadManager.FileType.PICTURE,
                fileType.getCode(),
                new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void path(String path) {
                    }

                    @Override
                    public void onSuccess(String path) {
                        EvalVoiceLog.logI(TAG, "oss 上传成功 语音url=" + path);
                        // Plain recordings end here with the OSS URL. Speech recognition passes
                        // that URL on to the recognition API.
                        if (fileType == LeleVoiceBizType.AUDIO_RECORDING) {//音频上传 不用请求接口
                            handleRecordResult(path);
                        } else {//语音识别接口请求
                            requestSpeechRecognition(path);
                        }
                    }

                    @Override
                    public void onFailure() {
                        EvalVoiceLog.logI(TAG, "oss 语音上传失败");
                        // This is the only result that is posted through the main handler; the
                        // other callbacks call the listener directly inside the callback.
                        JSONObject jsonObject = new JSONObject();
                        //{"codeId":"56be366d-b88f-440c-8ebf-3cee9e4bf08f","resultCode":1002,"message":"失败原因"}
                        try {
                            if (mRecordBundle != null) {
                                String codeId = mRecordBundle.optString("codeId");
                                jsonObject.put("codeId", codeId);
                            }
                            jsonObject.put("resultCode", 1002);
                            jsonObject.put("message", "oss-语音上传失败");
                        } catch (JSONException e) {
                            EvalVoiceLog.logI(TAG, "[ossUploadVoice] onFailure() JSONException: " + e);
                        }
                        if (mVoiceEvalListener != null) {
                            handler.post(() -> {
                                // Checked again inside the posted task because release may clear
                                // the listener before the task runs.
                                if (mVoiceEvalListener != null) {
                                    mVoiceEvalListener.onEvalResult(jsonObject);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * 语音识别结果  通知页面
     *  path oss路径
     */
    private void requestSpeechRecognition(String path) {
        VoiceUploadAndEvalLogic.getSpeechRecognition(path, new VoiceUploadAndEvalLogic.NetWorkCallBack<ResultBundle>() {
            @Override
            public void onSuccess(ResultBundle resultBundle) {
                // A null bundle ends without a listener callback.
                if (resultBundle == null) {
                    EvalVoiceLog.logI("GameVoiceEvalManager", "[requestSpeechRecognition] onSuccess() resultBundle is null");
                    return;
                }
                String text = resultBundle.text;
                JSONObject jsonObject = new JSONObject();
                try {
                    if (mRecordBundle != null) {
                        String codeId = mRecordBundle.optString("codeId");
                        jsonObject.put("codeId", codeId);
                    }
                    jsonObject.put("resultCode", 0);
                    // remoteUrl is the OSS path that was uploaded, not a field of the recognition
                    // response.
                    jsonObject.put("remoteUrl", path);
                    jsonObject.put("text", text);
                    jsonObject.put("message", "");
                } catch (JSONException e) {
                    EvalVoiceLog.logI(TAG, "[requestSpeechRecognition] onSuccess() JSONException: " + e);
                }
                if (mVoiceEvalListener != null) {
                    mVoiceEvalListener.onEvalResult(jsonObject);
                }
            }

            @Override
            public void onError(String message) {
                JSONObject jsonObject = new JSONObject();
                try {
                    if (mRecordBundle != null) {
                        String codeId = mRecordBundle.optString("codeId");
                        jsonObject.put("codeId", codeId);
                    }
                    jsonObject.put("resultCode", 1002);
                    // The OSS URL is still included on failure, along with an empty text and the
                    // error message.
                    jsonObject.put("remoteUrl", path);
                    jsonObject.put("text", "");
                    jsonObject.put("message", message);
                } catch (JSONException e) {
                    EvalVoiceLog.logI(TAG, "[requestSpeechRecognition] onError() JSONException: " + e);
                }


                if (mVoiceEvalListener != null) {
                    mVoiceEvalListener.onEvalResult(jsonObject);
                }
            }
        });
    }


    /**
     * 取消录音
     */
    public void cancelRecord() {
        // Acts only on an active recording. It stops the recorder and clears the timer, but sends
        // no result and skips the evaluation or upload that finishRecord would start.
        if (isStartRecord && mVoiceManager != null) {
            mVoiceManager.stopTalPlayerAudio();
            handler.removeCallbacks(runnable);
            isStartRecord = false;
        }

    }

    /**
     * 释放资源
     */
    public void release() {
        // Cancelling first removes the timer, so it cannot call finishRecord on a released
        // recorder.
        cancelRecord();
        if (mVoiceManager != null) {
            mVoiceManager.release();
        }
        // Every listener call checks for null first, so results that arrive after release are
        // dropped.
        mVoiceEvalListener = null;
        VoiceManager.clearTemporaryWavFiles();
    }
}
