/*
 * Scores a recorded spoken answer and decides whether it counts as right. evaluationVoice runs two
 * callback-based tasks side by side: it uploads the audio through AliyunUploadManager and scores
 * it with the TAL voice evaluation service. It then zips their single results into the bundle,
 * replacing the stored answer with the uploaded path and scaling the raw score.
 * evaluationChallenge or evaluationPK then sets isRight against a threshold from server config,
 * and the listener is called on the main thread. getSpeechScore switches the evaluation engine to
 * the answer's language before it starts scoring.
 */
package com.garrora.xol.newclass.interact.questionpk.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;
import com.garrora.xol.newclass.online.voiceeval.EvalResultMode;
import com.garrora.xol.newclass.online.voiceeval.ITALEngChangeListener;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalResult;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalService.LanguageType;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalService.VoiceEvalType;
import com.garrora.xol.newclass.online.voiceeval.TALVoiceEvalService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EvaluationVoiceLogic {
    private static final String TAG = "EvaluationVoiceLogic";

    /**
     * An empty recording list, or an empty first entry, is reported as success at once with no
     * upload or scoring, so isRight and the scores keep their old values. A null ext fails through
     * onErr, while an empty evaluaitonMode or lang is only logged and evaluation goes on with
     * those values.
     */
    public static void evaluationVoice(final SpeechQuestionBundle bundle, boolean isChallenge, EvaluationVoiceListener voiceListener) {
        if (bundle.userAnswerBundle.answer == null ||
                bundle.userAnswerBundle.answer.size() == 0 ||
                bundle.userAnswerBundle.answer.get(0) == null ||
                bundle.userAnswerBundle.answer.get(0).size() == 0) {
            voiceListener.onSuccess(bundle);
            return;
        }
        if (bundle.ext == null) {
            OnlineLog.logI(TAG, "evaluationVoice", "fail by ext==null");
            voiceListener.onErr("fail by ext==null");
            return;
        }
        if (TextUtils.isEmpty(bundle.ext.evaluaitonMode) || TextUtils.isEmpty(bundle.ext.lang)) {
            OnlineLog.logI(TAG, "evaluationVoice", "fail by ext==null");
        }
        // Each upload outcome emits one string, so the zip still gets a value: the uploaded path
        // from path(), or the local recording path on failure. onSuccess emits nothing, so path()
        // is what completes this stream on success.
        Observable<String> uploadingObserver = Observable.<String>create(e -> {
            //上传到阿里云
            upLoading(bundle.getUserAnswer(), new AliyunUploadManager.PostResultListener() {
                @Override
                public void onSuccess(final String filePath) {
                }

                @Override
                public void onFailure() {
                    e.onNext(bundle.getUserAnswer());
                    e.onComplete();
                }

                @Override
                public void path(String path) {
                    e.onNext(path);
                    e.onComplete();
                }
            });
        }).observeOn(Schedulers.io());
        // A failed evaluation emits 0, which scales to 61, so with the default threshold of 70 a
        // scoring error is judged wrong rather than left without a result.
        Observable<Integer> speechScoreObserver = Observable.<Integer>create(e -> {
            //理论分
            getSpeechScore(bundle.getUserAnswer(), bundle.ext.lang,
                    bundle.ext.evaluaitonMode, bundle.answer, new ITALEvalResult() {
                        @Override
                        public void onResult(EvalResultMode mode) {
                            e.onNext(mode.getResult());
                            e.onComplete();
                        }

                        @Override
                        public void onFail(String msg) {
                            //语音评测失败 按0分计算
                            e.onNext(0);
                            e.onComplete();
                        }
                    });
        }).observeOn(Schedulers.io());
        // isChallenge selects only which threshold rule runs; the upload, the scoring and the
        // score mapping are the same in both branches.
        if (isChallenge) {
            Observable.zip(uploadingObserver, speechScoreObserver,
                    new BiFunction<String, Integer, SpeechQuestionBundle>() {
                        @Override
                        public SpeechQuestionBundle apply(String s, Integer integer) throws Exception {
                            // Puts whatever the upload stream emitted into the first answer slot,
                            // which is the local path again if the upload failed.
                            bundle.userAnswerBundle.answer.get(0).set(0, s);
                            bundle.userAnswerBundle.realScore = integer;
                            // Maps the raw score onto about 61 to 100 and truncates: raw 0 gives
                            // 61, raw 50 gives 80.695 so 80, and raw 100 gives 100.29 so 100. With
                            // the default threshold of 70, raw 23 (70.11, so 70) passes and raw 22
                            // (69.72, so 69) fails.
                            bundle.userAnswerBundle.score = (int) (integer * 0.3919 + 61.1);
                            evaluationChallenge(bundle);
                            return bundle;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SpeechQuestionBundle>() {
                @Override
                public void accept(SpeechQuestionBundle bundle) throws Exception {
                    voiceListener.onSuccess(bundle);
                }
            });
        } else {
            Observable.zip(uploadingObserver, speechScoreObserver,
                    new BiFunction<String, Integer, SpeechQuestionBundle>() {
                        @Override
                        public SpeechQuestionBundle apply(String s, Integer integer) throws Exception {
                            bundle.userAnswerBundle.answer.get(0).set(0, s);
                            bundle.userAnswerBundle.realScore = integer;
                            // Same mapping as in the challenge branch; here evaluationPK picks the
                            // threshold.
                            bundle.userAnswerBundle.score = (int) (integer * 0.3919 + 61.1);
                            evaluationPK(bundle);
                            return bundle;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SpeechQuestionBundle>() {
                @Override
                public void accept(SpeechQuestionBundle bundle) throws Exception {
                    voiceListener.onSuccess(bundle);
                }
            });
        }

    }

    /**
     * Uses the challenge config's judgeFirst.down as the pass mark when every level of that path
     * is present and non-empty, and 70 otherwise. The value goes through Integer.parseInt, so a
     * non-numeric string throws here. A score equal to the mark counts as right.
     */
    public static void evaluationChallenge(SpeechQuestionBundle bundle) {
        int evaluation = 70;
        if (AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mInteactionConfig != null &&
                AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig != null &&
                AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.voiceJudge != null &&
                AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.voiceJudge.judgeFirst != null &&
                !TextUtils.isEmpty(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.voiceJudge.judgeFirst.down)
        ) {
            evaluation = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.voiceJudge.judgeFirst.down);
        }
        if (bundle.userAnswerBundle.score >= evaluation) {
            bundle.isRight = true;
        } else {
            bundle.isRight = false;
        }
    }

    /**
     * Same rule as evaluationChallenge but reads judgePkConfig, so the PK and challenge pass marks
     * can be configured separately.
     */
    public static void evaluationPK(SpeechQuestionBundle bundle) {
        int evaluation = 70;
        if (AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mInteactionConfig != null &&
                AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgePkConfig != null &&
                AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgePkConfig.voiceJudge != null &&
                AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgePkConfig.voiceJudge.judgeFirst != null &&
                !TextUtils.isEmpty(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgePkConfig.voiceJudge.judgeFirst.down)
        ) {
            evaluation = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgePkConfig.voiceJudge.judgeFirst.down);
        }
        if (bundle.userAnswerBundle.score >= evaluation) {
            bundle.isRight = true;
        } else {
            bundle.isRight = false;
        }
    }


    /**
     * Uploads the file as AUDIO; this listener's callbacks drive the upload stream in
     * evaluationVoice.
     */
    private static void upLoading(String filePath, AliyunUploadManager.PostResultListener postResultListener) {
        AliyunUploadManager.getInstance().uploadFile(filePath, AliyunUploadManager.FileType.AUDIO,
                postResultListener);
    }


    /**
     * 异步操作
     *
     * @param filePath
     * @param lang
     * @param speechType
     * @param answer
     * @param evalResult
     */
    private static void getSpeechScore(String filePath, String lang, String speechType, String answer,
                                       ITALEvalResult evalResult) {
        // Any lang other than "ch" selects the English engine, and the evaluation type is chosen
        // only after the engine switch succeeds.
        LogUtil.d(TAG, () -> "getSpeechScore->speechType:" + speechType + "lang:" + lang);
        LanguageType languageType = TextUtils.equals(lang, "ch") ? LanguageType.CH : LanguageType.EN;
        TALVoiceEvalService.getTalVoiceService().changeEvalEngine(languageType, new ITALEngChangeListener() {
            @Override
            public void onSuccess() {
                // "ch" with speechType "word" is a Chinese word and other "ch" modes a Chinese
                // sentence; "en" is split the same way for English. Any other lang keeps this
                // English-sentence default. speechType is the bundle's evaluaitonMode.
                VoiceEvalType voiceEvalType = VoiceEvalType.SPEECH_SENTENCE_TYPE_EN;
                if (TextUtils.equals(lang, "ch")) {  //中文
                    if (TextUtils.equals("word", speechType)) {
                        voiceEvalType = VoiceEvalType.SPEECH_WORD_TYPE_CH;
                    } else {
                        voiceEvalType = VoiceEvalType.SPEECH_SENTENCE_TYPE_CH;
                    }

                } else if (TextUtils.equals(lang, "en")) {//英文
                    if (TextUtils.equals("word", speechType)) {
                        voiceEvalType = VoiceEvalType.SPEECH_WORD_TYPE_EN;
                    } else {
                        voiceEvalType = VoiceEvalType.SPEECH_SENTENCE_TYPE_EN;
                    }
                }
                TALVoiceEvalService.getTalVoiceService()
                        .startEvalWavFile(answer, filePath, voiceEvalType, 0, evalResult);
            }

            @Override
            public void onFail(String message) {
                // An engine-switch failure is reported through onResult with REASON_INIT_ERR, not
                // through onFail, so evaluationVoice emits whatever result this fresh mode holds
                // instead of the explicit 0.
                LogUtil.d(() -> "changeLanguage fail");
                if (evalResult != null) {
                    EvalResultMode mode = new EvalResultMode();
                    mode.setReason(EvalResultMode.REASON_INIT_ERR);
                    evalResult.onResult(mode);
                }
            }
        });
    }

    /**
     * onSuccess receives the same bundle, updated unless the recording was empty; onErr is called
     * only when ext is null.
     */
    public interface EvaluationVoiceListener {
        void onSuccess(SpeechQuestionBundle bundle);

        void onErr(String errContent);
    }
}
