/*
 * Uploads a recorded audio file and scores it with the voice evaluation engine at the same time,
 * then hands both results to an EvaluationVoiceListener as one ResultBundle. upLoadAndEval wraps
 * each callback API in an Observable that emits one value and completes. Failures become fallback
 * values ("" for the upload, 0 for the score), so a failure still yields a pair that zip delivers
 * on the main thread. getSpeechScore must switch the engine language before evaluation starts, and
 * getSpeechType maps the ext and type pair to an evaluation mode. The upLoading overload reports
 * an upload on its own with score -1.
 */
package com.garrora.xol.newclass.interact.coursegame.model;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.online.voiceeval.EvalResultMode;
import com.garrora.xol.newclass.online.voiceeval.ITALEngChangeListener;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalResult;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalService.LanguageType;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalService.VoiceEvalType;
import com.garrora.xol.newclass.online.voiceeval.TALVoiceEvalService;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SpeechUploadAndEvalLogic {

    private static final String TAG = "SpeechUploadAndEvalLogi";

    /**
     * Precondition: ext must be non-empty; otherwise the call only logs and returns, and
     * voiceListener gets no callback at all. Within this method only onSuccess is ever invoked on
     * the listener.
     */
    public static void upLoadAndEval(String tempPath, String ext, int type, String answer, EvaluationVoiceListener voiceListener) {
        if (TextUtils.isEmpty(ext)) {
            OnlineLog.logI(TAG, "evaluationVoice", "fail by ext==null");
            return;
        }
        // Whichever upload callback fires first decides the value, because the create emitter
        // ignores events after onComplete, so a later path or onSuccess call is dropped. A failed
        // upload emits an empty string rather than an error, which keeps zip alive.
        Observable<String> uploadObv = Observable.create((ObservableOnSubscribe<String>) e -> upLoading(tempPath, new AliyunUploadManager.PostResultListener() {
            @Override
            public void onSuccess(String filePath) {
                e.onNext(filePath);
                e.onComplete();
            }

            @Override
            public void onFailure() {
                e.onNext("");
                e.onComplete();
            }

            @Override
            public void path(String mPath) {
                e.onNext(mPath);
                e.onComplete();
            }
        })).observeOn(Schedulers.io());

        // A failed evaluation, including a failed engine switch, emits 0 instead of an error, so
        // the bundle then carries score 0 next to whatever the upload produced.
        Observable<Integer> speechObv = Observable.create((ObservableOnSubscribe<Integer>) e -> getSpeechScore(tempPath, ext, type, answer, new ITALEvalResult() {
            @Override
            public void onResult(EvalResultMode mode) {
                e.onNext(mode.getResult());
                e.onComplete();
            }

            @Override
            public void onFail(String msg) {
                e.onNext(0);
                e.onComplete();
            }
        })).observeOn(Schedulers.io());
        // zip waits for one item from each source, so the listener fires only after both the
        // upload and the evaluation have reported; duration is never set here and stays 0.
        // Example: a failed upload with a score of 85 gives audioUrl "" and score 85.
        Observable.zip(uploadObv, speechObv, (s, integer) -> {
            ResultBundle resultBundle = new ResultBundle();
            resultBundle.audioUrl = s;
            resultBundle.score = integer;
            return resultBundle;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(resultBundle -> voiceListener.onSuccess(resultBundle));
    }

    private static void upLoading(String localPath, AliyunUploadManager.PostResultListener listener) {
        AliyunUploadManager.getInstance().uploadFile(localPath, AliyunUploadManager.FileType.AUDIO, listener);
    }

    /**
     * Upload-only path: a successful upload is delivered through path with score -1, marking that
     * no evaluation ran. A failure still goes to onSuccess, with the empty URL and -1 values of
     * createNoScoreBunle. A null voiceListener is allowed and simply skipped.
     */
    public static void upLoading(String localPath, EvaluationVoiceListener voiceListener) {
        AliyunUploadManager.getInstance().uploadFile(localPath, AliyunUploadManager.FileType.AUDIO, new AliyunUploadManager.PostResultListener() {
            @Override
            public void path(String mPath) {
                ResultBundle mResultBundle = new ResultBundle();
                mResultBundle.audioUrl = mPath;
                mResultBundle.score = -1;
                if (voiceListener != null) {
                    voiceListener.onSuccess(mResultBundle);
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (voiceListener != null) {
                    voiceListener.onSuccess(ResultBundle.createNoScoreBunle());
                }
            }
        });
    }


    private static void getSpeechScore(String tempPath, String ext, int type, String answer, final ITALEvalResult result) {
        //修改测评语言
        LanguageType languageType = LanguageType.EN;
        // ext "ch" selects the CH engine and every other ext, including null, selects EN, since
        // TextUtils.equals compares null safely.
        if (TextUtils.equals(ext, "ch")) {
            languageType = LanguageType.CH;
        }
        // Evaluation starts only from the engine-switch success callback, so the file is never
        // scored by the engine of the previous language; a failed switch goes to result.onFail
        // when result is non-null.
        TALVoiceEvalService.getTalVoiceService().changeEvalEngine(languageType, new ITALEngChangeListener() {
            @Override
            public void onSuccess() {
                VoiceEvalType evalType = getSpeechType(ext, type);
                TALVoiceEvalService.getTalVoiceService().startEvalWavFile(answer, tempPath, evalType, 10000, result);
            }

            @Override
            public void onFail(String msg) {
                if (result != null) {
                    result.onFail(msg);
                }
            }
        });
    }

    /**
     * type 1 maps to the word mode, 2 to the sentence mode, and any other value, including 0 or
     * negatives, to the PRED mode; the language half uses the same "ch" test as getSpeechScore.
     * Example: ext "en" with type 3 gives SPEECH_PRED_TYPE_EN.
     */
    private static VoiceEvalType getSpeechType(String ext, int type) {
        VoiceEvalType result;
        if ("ch".equals(ext)) {
            if (type == 1) {
                result = VoiceEvalType.SPEECH_WORD_TYPE_CH;
            } else if (type == 2) {
                result = VoiceEvalType.SPEECH_SENTENCE_TYPE_CH;
            } else {
                result = VoiceEvalType.SPEECH_PRED_TYPE_CH;
            }
        } else {
            if (type == 1) {
                result = VoiceEvalType.SPEECH_WORD_TYPE_EN;
            } else if (type == 2) {
                result = VoiceEvalType.SPEECH_SENTENCE_TYPE_EN;
            } else {
                result = VoiceEvalType.SPEECH_PRED_TYPE_EN;
            }
        }
        return result;
    }

    /**
     * Result passed to EvaluationVoiceListener; the factory methods use score -1 and duration -1
     * as "not available", while bundles built in upLoadAndEval leave duration at 0.
     */
    public static class ResultBundle {
        public String audioUrl;
        public int score;
        public int duration;

        static ResultBundle createZeroBundle() {
            return createBundle(0);
        }

        static ResultBundle createNoScoreBunle() {
            ResultBundle bundle = new ResultBundle();
            bundle.score = -1;
            bundle.audioUrl = "";
            bundle.duration = -1;
            return bundle;
        }

        /**
         * Score-only bundle whose URL is an empty string rather than null, so code reading bundles
         * from this factory never gets a null audioUrl.
         */
        static ResultBundle createBundle(int score) {
            ResultBundle bundle = new ResultBundle();
            bundle.score = score;
            bundle.audioUrl = "";
            bundle.duration = -1;
            return bundle;
        }

        public String toJson() {
            return GsonUtils.toJsonWithSerializeNulls(this);
        }

        @Override
        public String toString() {
            return "ResultBundle{" +
                    "score=" + score +
                    ", url='" + audioUrl + '\'' +
                    ", time=" + duration +
                    '}';
        }
    }

    public interface EvaluationVoiceListener {
        void onSuccess(ResultBundle bundle);

        void onErr(String error);
    }
}
