/*
 * Carries a voice answer through upload, review and commit for the current interaction, reading
 * ids from the inherited interactInfo and passing each network outcome to the caller's listener.
 * Upload and review go through VoiceUploadAndIdentifyLogic callbacks. Commit sends the answer over
 * the Pomelo channel and, on a response, sets the view model's commit flag to true. Every listener
 * is null-checked, so a null listener simply drops the result.
 */
package com.tormetra.lele.interact.interact.voiceanswer.logic;

import com.tormetra.lele.interact.base.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.base.voice.AbsVoiceHandler;
import com.tormetra.lele.interact.base.voice.BaseVoiceInfo;
import com.tormetra.lele.interact.interact.voiceanswer.vm.VoiceAnswerVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.List;

public class VoiceAnswerHandler extends AbsVoiceHandler<BaseVoiceInfo, VoiceAnswerVM> {

    String TAG = "VoiceHandler";

    @Override
    public void postVoice(String voiceFile, IPostVoiceListener iPostVoiceListener) {
        ossUploadVoice(voiceFile, iPostVoiceListener);
    }

    @Override
    public void noticeIdentifyVoice(String voiceFile, IOnJudgeResultListener iOnJudgeResultListener) {
        goIdentifyVoice(voiceFile, iOnJudgeResultListener);
    }

    @Override
    public void answer(List<String> imgUrls, String imageToken, IAnswerResult iAnswerResult) {

    }

    @Override
    public void answer(String suggestion, String fileUrl, String voiceFilePath, String English, final IAnswerResult iAnswerResult) {
        // The question id and type are copied into a bundle so commitMessage can add them to the
        // answer entry; actType is passed through as the commit type.
        final String actId = interactInfo.actId;
        String actType = interactInfo.actType;
        BaseQuestionBundle baseQuestionBundle = new BaseQuestionBundle();
        baseQuestionBundle.queId = interactInfo.queId;
        baseQuestionBundle.queType = interactInfo.queType;
        VoiceUploadAndIdentifyLogic.commitMessage(actId, suggestion, fileUrl, voiceFilePath, baseQuestionBundle, actType, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                if (null != iAnswerResult) {
                    iAnswerResult.onSuccess();
                }
                if (null != voiceAnswerVM) {
                    voiceAnswerVM.getMyCommit().setValue(true);
                }
            }

            @Override
            public void connectError(EPomeloConnectError errorType) {
                if (null != iAnswerResult) {
                    iAnswerResult.onError();
                }
            }
        });
    }

    private void goIdentifyVoice(String voiceFilePath, final IOnJudgeResultListener iOnJudgeResultListener) {
        // Without interaction info the method returns early and the listener is never called.
        if (null == interactInfo) {
            return;
        }
        final String actId = interactInfo.actId;
        // Integer.parseInt throws NumberFormatException on a non-numeric liveId, before any
        // request is made.
        int lessonId = Integer.parseInt(AppGlobal.getInstance().getmLiveInfo().liveId);
        int stuId = AppGlobal.getInstance().getUserInfo().stuId;
        String lang = interactInfo.lang;
        VoiceUploadAndIdentifyLogic.identifyVoice(lessonId, stuId, actId, lang, voiceFilePath, new VoiceUploadAndIdentifyLogic.NetWorkCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                if (null != iOnJudgeResultListener) {
                    iOnJudgeResultListener.onJudgeStart();
                }
                VoiceAnswerAssesLog.serverLog(TAG, " 语音识别-鉴黄 api onSuccess " + s);
            }

            @Override
            public void onError(String e) {
                if (null != iOnJudgeResultListener) {
                    iOnJudgeResultListener.onJudgeFail();
                }
                VoiceAnswerAssesLog.serverLog(TAG, " 语音识别-鉴黄 api onError " + e);
            }
        });
    }

    private void ossUploadVoice(final String voiceFilePath, final IPostVoiceListener iPostVoiceListener) {
        // The activity id is reused as the upload's voiceId, tying the stored file to the current
        // interaction.
        String voiceId = interactInfo.actId;
        VoiceUploadAndIdentifyLogic.uploadVoice(voiceFilePath, voiceId, new VoiceUploadAndIdentifyLogic.NetWorkCallBack<String>() {

            @Override
            public void onSuccess(String url) {
                if (null != iPostVoiceListener) {
                    iPostVoiceListener.onPostSuccess(url);
                }
            }

            @Override
            public void onError(String e) {
                // The error message from the upload is dropped; the listener learns only that the
                // post failed.
                if (null != iPostVoiceListener) {
                    iPostVoiceListener.onPostError();
                }
            }
        });
    }
}
