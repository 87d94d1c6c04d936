/*
 * Submits a student's recorded voice answer for a voice-assessment interaction and shows the
 * result in the view model. postVoice encodes the local recording to Base64 and posts it with the
 * interaction's actId, actType and speechParam for evaluation on the server. answer sends the
 * score and file URL through VoiceEvalAndIdentifyLogic.commitMessage over Pomelo. Its callback
 * then updates the score LiveData and the commit flag, and in live or study-hall lessons it also
 * builds a shared answer item. Both paths read the interaction info held by the base handler, so
 * that info must be set before they run.
 */
package com.tormetra.lele.interact.interact.voiceAssessment.logic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tormetra.lele.interact.base.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.base.voice.AbsVoiceHandler;
import com.tormetra.lele.interact.interact.voiceAssessment.model.VoiceAssessInteractInfo;
import com.tormetra.lele.interact.interact.voiceAssessment.vm.VoiceAssessmentVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.FileToBase64;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceAssessmentHandler extends AbsVoiceHandler<VoiceAssessInteractInfo, VoiceAssessmentVM> {
    String TAG = "VoiceAssessmentHandler";

    @Override
    public void noticeIdentifyVoice(String studentConfidenceLevel, IOnJudgeResultListener judgeResultListener) {

    }

    @Override
    public void postVoice(String udid, IPostVoiceListener listener) {
        // The udid argument is used as the local path of the recording to encode and upload.
        upLoadAndEval(udid, listener);

    }

    /**
     * Returns without any callback when no interaction info is set. Otherwise it commits the
     * answer and reports onSuccess or onError to iAnswerResult from the Pomelo callback.
     */
    @Override
    public void answer(String udid, String fileUrl, String answer, String point, final IAnswerResult iAnswerResult) {
        VoiceAssessInteractInfo info = getInteractInfo();
        if (info == null) {
            return;
        }
        final String actId = info.actId;
        String actType = info.actType;
        // The point string is parsed as a float and truncated toward zero, so "87.6" becomes 87.
        // An empty or null string gives 0, and non-numeric text throws NumberFormatException.
        final int finalPoint = !TextUtils.isEmpty(point) ? (int) Float.parseFloat(point) : 0;
        VoiceAssessmentLog.serverLog("answer", "point = " + finalPoint + "fileUrl = " + fileUrl);
        BaseQuestionBundle showQuestionBundle = new BaseQuestionBundle();
        showQuestionBundle.queId = info.queId;
        showQuestionBundle.queType = info.queType;
        showQuestionBundle.point = finalPoint;
        // Read once before the asynchronous commit and captured for both callbacks, where it
        // selects how the score is handled.
        final String voiceQuestionType = voiceAnswerVM.voiceJson.optString("voiceQuestionType");
        // udid is sent as the ext suggestion field, fileUrl as the ext fileUrl field, and actType
        // as the server callback method name.
        VoiceEvalAndIdentifyLogic.commitMessage(actId, udid, fileUrl, answer, showQuestionBundle, actType, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                VoiceAssessmentLog.serverLog(TAG, "haveResponseMessage");
                if (iAnswerResult != null) {
                    iAnswerResult.onSuccess();
                }
                if (null != voiceAnswerVM) {
                    // For loudly questions any score of 61 or below is shown as 62, so 40 displays
                    // 62 while 75 displays 75. The commit flag and the shared item are not set for
                    // this type.
                    if ("loudly".equals(voiceQuestionType)) {
                        if (finalPoint <= 61) {
                            voiceAnswerVM.getScoreLevelLiveData().setValue(62);
                        } else {
                            voiceAnswerVM.getScoreLevelLiveData().setValue(finalPoint);
                        }
                    } else {
                        voiceAnswerVM.getScoreLevelLiveData().setValue(finalPoint);
                        voiceAnswerVM.getMyCommit().setValue(true);
                        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
                            // Missing user info falls back to an empty name and id, and an empty
                            // avatar falls back to the app's default avatar. If a put fails, the
                            // partly filled object is still passed to handleAnswerData.
                            JSONObject danmuItemJson = new JSONObject();
                            try {
                                danmuItemJson.put("fileUrl", fileUrl);
                                String avatar = AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().avatar : null;
                                danmuItemJson.put("avatar", TextUtils.isEmpty(avatar) ? AppGlobal.getInstance().getLeleAvatar() : avatar);
                                danmuItemJson.put("stuName", AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().userName : "");
                                danmuItemJson.put("stuId", AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().stuId : "");
                                danmuItemJson.put("answer",answer);
                            } catch (JSONException e) {
                                VoiceAssessmentLog.serverLog(TAG,"JSONException");
                            }
                            VoiceAssessmentLog.serverLog(TAG,"danmuItemJson "+danmuItemJson.toString());
                            voiceAnswerVM.handleAnswerData(danmuItemJson);
                        }
                    }
                }
            }

            @Override
            public void connectError(EPomeloConnectError e) {
                if (iAnswerResult != null) {
                    iAnswerResult.onError();
                }
                // Only loudly questions set a score on failure, the fixed level 1; other types
                // leave the LiveData unchanged.
                if ("loudly".equals(voiceQuestionType)) {
                    if (null != voiceAnswerVM) {
                        voiceAnswerVM.getScoreLevelLiveData().setValue(1);
                    }

                }
            }
        });
    }

    @Override
    public void answer(List<String> filePaths, String actId, IAnswerResult iAnswerResult) {

    }


    private void upLoadAndEval(String filePath, final IPostVoiceListener listener) {
        // Builds the request body from the file's Base64 plus actId and actType, and adds
        // speechParam as a nested object when it parses.
        JsonObject voiceJson = new JsonObject();
        voiceJson.addProperty("base64File", FileToBase64.encodeFileToBase64Opt(filePath));
        voiceJson.addProperty("actId", interactInfo.actId);
        voiceJson.addProperty("actType", interactInfo.actType);
        String speechParam = interactInfo.speechParam;
        try {
            // Gson returns null for null or empty input, in which case speechParam is left out.
            // Malformed JSON is logged and the request is still sent without it. Each upload gets
            // a fresh random codeId.
            JsonObject speechParamJson = new Gson().fromJson(speechParam, JsonObject.class);
            if (speechParamJson != null) {
                speechParamJson.addProperty("codeId", UUID.randomUUID().toString());
                voiceJson.add("speechParam", speechParamJson.getAsJsonObject());
            }
        } catch (JsonSyntaxException e) {
            VoiceAssessmentLog.serverLog(TAG, "JsonSyntaxException");
        }
        // The body, including the whole Base64 payload, is logged only when logging is enabled.
        if (LogUtil.isOpenLog()) {
            VoiceAssessmentLog.serverLog("upLoadAndEval", "jsonObject == " + voiceJson);
        }
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().comprehensiveProcess(voiceJson), new CustomResourceSubscriber<String>() {
                    // A successful response is only logged; the listener is called only on error.
                    @Override
                    public void onResponse(String onResponse) {
                        VoiceAssessmentLog.serverLog(TAG, "onResponse = " + onResponse);

                    }


                    @Override
                    public void onErr(Throwable e) {
                        VoiceAssessmentLog.serverLog(TAG, "onErr :" + e.toString());
                        if (listener != null) {
                            listener.onPostError();
                        }
                    }
                });
    }

}
