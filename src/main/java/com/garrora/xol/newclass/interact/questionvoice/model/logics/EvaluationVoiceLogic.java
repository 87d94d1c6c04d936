/*
 * Produces an EvaluationVoiceModel for a recorded audio file by uploading the file and getting a
 * raw score at the same time, then zipping the uploaded path with the score. evaluationVoice gets
 * the score from the speech evaluation engine, and evaluationOnlineVoice uses a result the caller
 * already holds. Both deliver the model or an error message to the listener on the Android main
 * thread. Tracking events are sent when the upload succeeds, when engine evaluation starts and
 * when a positive score comes back.
 */
package com.garrora.xol.newclass.interact.questionvoice.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.questionvoice.model.EvaluationVoiceModel;
import com.garrora.xol.newclass.online.voiceeval.EvalResultMode;
import com.garrora.xol.newclass.online.voiceeval.ITALEngChangeListener;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalResult;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalService;
import com.garrora.xol.newclass.online.voiceeval.TALVoiceEvalService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

public class EvaluationVoiceLogic {

    private static final String TAG = "EvaluationVoiceLogic";

    private static int localInt;

    /**
     * Each evaluation call overwrites this, so cancel() only reaches the most recent chain.
     */
    private Disposable mDispose;

    public interface EvaluationVoiceListener {
        void onSpeechSuccess(EvaluationVoiceModel result);

        void onErr(String errMsg);
    }


    public EvaluationVoiceLogic() {
    }

    public void evaluationVoice(String actId, String path, String lang, String speechType, String answer,
            EvaluationVoiceListener evaluationVoiceListener) {
        // The check only logs, and evaluation still goes ahead with the empty values.
        if (TextUtils.isEmpty(lang) || TextUtils.isEmpty(speechType)) {
            OnlineLog.logI(TAG, "evaluationVoice", "fail by ext==null");
        }
        // zip emits once, when both the upload path and the score have arrived. An error from
        // either source ends the chain, and its message reaches onErr.
        mDispose = Observable.zip(
                Observable.create((ObservableOnSubscribe<String>) emitter -> upLoading(path, new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtil.e(TAG, () -> "音频上传成功..." + path);
                        //上报
                        QuestionVoiceTrackLogic.speechActSubmit(actId);
                    }

                    // This callback feeds the path and onFailure feeds the error. onSuccess just logs and
                    // reports.
                    @Override
                    public void path(String data) {
                        // The uploaded address arrives here and becomes the zip's first value.
                        // Completing right after keeps the source to a single item.
                        emitter.onNext(data);
                        emitter.onComplete();
                        LogUtil.d(TAG, () -> "音频上传路径..." + data);
                    }

                    @Override
                    public void onFailure() {
                        // tryOnError does not route the error elsewhere when the chain is already
                        // disposed, for example after cancel().
                        emitter.tryOnError(new Exception("音频上传失败！"));
                    }
                })).observeOn(Schedulers.io()),
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        getSpeechScore(actId,path, lang, speechType, answer, new ITALEvalResult() {
                            @Override
                            public void onResult(EvalResultMode evalResultMode) {
                                // Only a positive result is reported, but a zero or negative
                                // result is still emitted as the score.
                                if (evalResultMode.getResult() > 0) {
                                    //上报
                                    QuestionVoiceTrackLogic.speechActScoreBack2(actId);
                                }
                                LogUtil.d(TAG, () -> "onResult：评测正常 " + evalResultMode);
                                emitter.onNext(evalResultMode.getResult());
                                emitter.onComplete();
                            }

                            @Override
                            public void onFail(String msg) {
                                LogUtil.d(TAG, () -> "onAudioError：评测异常 " + msg);
                                // The listener receives this fixed message, not msg. The upload may
                                // already have failed the zip, so a second error is dropped.
                                emitter.tryOnError(new Exception("音频评测异常！"));
                            }
                        });
                    }
                }).observeOn(Schedulers.io()),
                (BiFunction<String, Integer, EvaluationVoiceModel>) (s, integer) -> {
                    // The combiner runs once with the upload path and raw score, and evaluation()
                    // then sets the display score and band.
                    EvaluationVoiceModel evaluationVoiceModel = new EvaluationVoiceModel();
                    evaluationVoiceModel.path = s;
                    LogUtil.d(TAG, () -> ("result:" + integer));
                    evaluationVoiceModel.evaluation(integer);
                    return evaluationVoiceModel;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(evaluationVoiceModel ->
                                evaluationVoiceListener.onSpeechSuccess(evaluationVoiceModel),
                        throwable -> evaluationVoiceListener.onErr(throwable.getMessage())
                );
    }

    /**
     * 上传音频并使用已有的评测结果
     */
    public void evaluationOnlineVoice(String actId, String path, EvalResultMode evalResultMode, EvaluationVoiceListener evaluationVoiceListener) {
        mDispose = Observable.zip(
                Observable.create((ObservableOnSubscribe<String>) emitter -> upLoading(path, new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtil.e(TAG, () -> "音频上传成功..." + path);
                        //上报
                        QuestionVoiceTrackLogic.speechActSubmit(actId);
                    }

                    @Override
                    public void path(String data) {
                        emitter.onNext(data);
                        emitter.onComplete();
                        LogUtil.d(TAG, () -> "音频上传路径..." + data);
                    }

                    @Override
                    public void onFailure() {
                        emitter.tryOnError(new Exception("音频上传失败！"));
                    }
                })).observeOn(Schedulers.io()),
                Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    // A null result fails the zip at once, and the listener gets this fixed
                    // message even if the upload was going to succeed.
                    if (evalResultMode != null) {
                        emitter.onNext(evalResultMode.getResult());
                        emitter.onComplete();
                    } else {
                        emitter.onError(new IllegalStateException("音频评测异常！"));
                    }
                }).observeOn(Schedulers.io()),
                (s, integer) -> {
                    EvaluationVoiceModel evaluationVoiceModel = new EvaluationVoiceModel();
                    evaluationVoiceModel.path = s;
                    LogUtil.d(TAG, () -> ("result:" + integer));
                    evaluationVoiceModel.evaluation(integer);
                    return evaluationVoiceModel;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(evaluationVoiceModel ->
                                evaluationVoiceListener.onSpeechSuccess(evaluationVoiceModel),
                        throwable -> evaluationVoiceListener.onErr(throwable.getMessage())
                );
    }

    public void cancel() {
        // Disposing stops the listener from being called for a chain still in flight. The engine
        // cancel below runs even when no chain is held.
        if (mDispose != null && !mDispose.isDisposed()) {
            mDispose.dispose();
            mDispose = null;
        }
        TALVoiceEvalService.getTalVoiceService().cancel();
        LogUtil.d(TAG, () -> ("cancel"));
    }


    /**
     * Equivalent to evaluating raw score 0, giving display score 61. With the default bounds that
     * is band 3 with isRight false, but configured bounds can place it differently.
     */
    public static EvaluationVoiceModel getSpeechTimeOutResult() {
        EvaluationVoiceModel evaluationVoiceModel = new EvaluationVoiceModel();
        evaluationVoiceModel.evaluation(0);
        return evaluationVoiceModel;
    }

    private static void upLoading(String path, AliyunUploadManager.PostResultListener postResultListener) {
        LogUtil.e(TAG, () -> "开始上传音频文件..." + path);
        AliyunUploadManager.getInstance().uploadFile(path, AliyunUploadManager.FileType.AUDIO, postResultListener);
    }

    private static void getSpeechScore(String actId,String path,
                                       String lang, final String speechType,
                                       String answer, final ITALEvalResult evalResult) {
        LogUtil.d(TAG, () -> "getSpeechScore->speechType: " + speechType + ",lang" +
                ": " + lang);
        // Any lang other than "ch", including null, selects the English engine.
        ITALEvalService.LanguageType languageType = ITALEvalService.LanguageType.EN;
        if (TextUtils.equals(lang, "ch")) {
            languageType = ITALEvalService.LanguageType.CH;
        }
        // The evaluation type is chosen and the file evaluated only after the engine switch
        // reports success.
        TALVoiceEvalService.getTalVoiceService().changeEvalEngine(languageType, new ITALEngChangeListener() {
            @Override
            public void onSuccess() {
                // "ch" with "word" gives Chinese word and other "ch" input gives Chinese sentence.
                // "en" with "word" gives English word, and every other case, including an unknown
                // lang with "word", stays English sentence.
                ITALEvalService.VoiceEvalType evalType = ITALEvalService.VoiceEvalType.SPEECH_SENTENCE_TYPE_EN;
                if (TextUtils.equals(lang, "ch")) {
                    evalType = ITALEvalService.VoiceEvalType.SPEECH_SENTENCE_TYPE_CH;
                    if (TextUtils.equals("word", speechType)) {
                        evalType = ITALEvalService.VoiceEvalType.SPEECH_WORD_TYPE_CH;
                    }
                } else if (TextUtils.equals(lang, "en")) {
                    if (TextUtils.equals("word", speechType)) {
                        evalType = ITALEvalService.VoiceEvalType.SPEECH_WORD_TYPE_EN;
                    }
                }
                LogUtil.e(TAG, () -> "开始评测音频文件..." + path);
                TALVoiceEvalService.getTalVoiceService().startEvalWavFile(answer, path, evalType, 0, evalResult);
                //上报
                QuestionVoiceTrackLogic.speechActSdkSucceed(actId);
            }

            @Override
            public void onFail(String msg) {
                // A failed engine switch is reported through onResult with REASON_INIT_ERR rather
                // than onFail. In evaluationVoice this emits that object's getResult() as a score
                // instead of failing the zip.
                if (evalResult != null) {
                    EvalResultMode evalResultMode = new EvalResultMode();
                    evalResultMode.setReason(EvalResultMode.REASON_INIT_ERR);
                    evalResult.onResult(evalResultMode);
                }
            }
        });
    }

}
