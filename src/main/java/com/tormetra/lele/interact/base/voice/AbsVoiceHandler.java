/*
 * Base for voice answer handlers. Subclasses implement uploading a recording, triggering
 * recognition and submitting answers, and each reports back through the callback interfaces
 * declared here. The class holds the bound interaction info and, when bound, a ViewModel that both
 * extends BaseVoiceAnswerVM and implements ICommit.
 */
package com.tormetra.lele.interact.base.voice;

import java.util.List;

public abstract class AbsVoiceHandler<I extends BaseVoiceInfo, V extends BaseVoiceAnswerVM & ICommit> {

    static final String TAG = "IVoiceHandler";
    protected I interactInfo;
    /**
     * Stays null until the two-argument bindData is called.
     */
    protected V voiceAnswerVM;

    //提交结果
    public abstract void answer(String actId, String actType, String queId, String answer, IAnswerResult answerResult);

    //提交结果
    public abstract void answer(List<String> answerList, String questionId, IAnswerResult answerResult);

    //上传录音或播放的录音
    public abstract void postVoice(String fileName, IPostVoiceListener postVoiceListener);

    //通知识别回调
    public abstract void noticeIdentifyVoice(String path, IOnJudgeResultListener onJudgeResultListener);

    //设置互动数据
    public void bindData(I interactInfo) {
        // The single-argument form leaves any ViewModel bound earlier in place.
        this.interactInfo = interactInfo;
    }

    public void bindData(I interactInfo, V voiceAnswerVM) {
        this.interactInfo = interactInfo;
        this.voiceAnswerVM = voiceAnswerVM;
    }

    public I getInteractInfo() {
        return interactInfo;
    }

    public V getVoiceAnswerVM() {
        return voiceAnswerVM;
    }

    //提交结果的回调
    public interface IAnswerResult {
        void onSuccess();

        void onError();
    }

    public interface IPostVoiceListener {
        void onPostSuccess(String path);

        void onPostError();
    }

    public interface IOnJudgeResultListener {
        void onJudgeStart();

        void onJudgeSuccess(String data);

        void onJudgeFail();
    }
}
