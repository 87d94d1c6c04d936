/*
 * Uploads a recorded audio file and scores the same recording with a speech-evaluation engine,
 * then reports both results together in one ResultBundle. upLoadAndEval wraps the upload callback
 * and the evaluation callback each in a one-value Observable and zips them, so its listener fires
 * once, on the Android main thread, after both sides have produced a value. Failures never reach
 * the listener as errors: a failed upload yields an empty URL and a failed evaluation yields a
 * score of 0. The public upLoading overload uploads without scoring and marks its result with a
 * score of -1. getSpeechScore switches the engine language before starting evaluation, and
 * getSpeechType picks the evaluation mode from a type name.
 */
package com.garrora.xol.online.courseware.viewmodel;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.online.voiceeval.EvalResultMode;
import com.garrora.xol.newclass.online.voiceeval.ITALEngChangeListener;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalResult;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalService;
import com.garrora.xol.newclass.online.voiceeval.TALVoiceEvalService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SpeechUploadAndEvalLogic {

    private static final String TAG = "SpeechUploadAndEvalLogiCourse";


    /**
     * link is the local audio path used for both the upload and the evaluation; ext picks the
     * language, where "0" means Chinese and any other non-empty value means English. An empty or
     * null ext is logged and the method returns without ever calling the listener.
     */
    public static void upLoadAndEval(String link, String ext, String semantictype, String answer, final EvaluationVoiceListener listener) {
        if (TextUtils.isEmpty(ext)) {
            OnlineLog.logI(TAG, "evaluationVoice", "fail by ext==null");
            return;
        }

        // Each upload callback emits one value and then completes, so zip gets one remote path, or
        // an empty string when the upload failed.
        Observable<String> upLoadOb = Observable.create(e -> SpeechUploadAndEvalLogic.upLoading(link, new AliyunUploadManager.PostResultListener() {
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
            public void path(String path) {
                e.onNext(path);
                e.onComplete();
            }
        }));

        // A failed evaluation, including a failed engine switch, emits 0 rather than an error, so
        // to the listener a real score of 0 and a failure look the same.
        Observable<Integer> evalOb = Observable.create(e ->
                SpeechUploadAndEvalLogic.getSpeechScore(link, ext, semantictype, answer, new ITALEvalResult() {
                    @Override
                    public void onResult(EvalResultMode evalResultMode) {
                        e.onNext(evalResultMode.getResult());
                        e.onComplete();
                    }

                    @Override
                    public void onFail(String s) {
                        e.onNext(0);
                        e.onComplete();
                    }
                })
        );


        // zip waits until both sources have emitted and builds one bundle from the pair; for
        // example, a failed upload with a score of 85 gives remoteUrl "" and totalScore 85, while
        // duration stays 0 and id stays null. observeOn(Schedulers.io()) only moves where the
        // later steps run, and the create blocks start on the subscribing thread.
        Observable.zip(upLoadOb.observeOn(Schedulers.io()), evalOb.observeOn(Schedulers.io()), (remoteUrl, integer) -> {
            ResultBundle bundle = new ResultBundle();
            bundle.remoteUrl = remoteUrl;
            bundle.totalScore = integer;
            return bundle;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bundle -> listener.onSuccess(bundle));
    }


    /**
     * Always uploads as FileType.AUDIO and hands every upload callback straight to the given
     * listener.
     */
    private static void upLoading(String filePath, AliyunUploadManager.PostResultListener listener) {
        AliyunUploadManager.getInstance().uploadFile(filePath, AliyunUploadManager.FileType.AUDIO, listener);
    }


    /**
     * Upload only, with no scoring: success and failure both arrive through listener.onSuccess,
     * and both carry totalScore -1. A failure is told apart by an empty remoteUrl and duration -1.
     * A null listener is allowed and receives nothing.
     */
    public static void upLoading(String filePath, final EvaluationVoiceListener listener) {
        AliyunUploadManager.getInstance().uploadFile(filePath, AliyunUploadManager.FileType.AUDIO, new AliyunUploadManager.PostResultListener() {
            @Override
            public void path(String path) {
                ResultBundle bundle = new ResultBundle();
                bundle.remoteUrl = path;
                bundle.totalScore = -1;    //上传成功  但是没有得分
                if (listener != null) {
                    listener.onSuccess(bundle);
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (listener != null) {
                    listener.onSuccess(ResultBundle.createNoScoreBunle());
                }
            }
        });
    }


    /**
     * Evaluation starts only from the engine switch's onSuccess callback, so the engine is always
     * in the right language before the file is scored. A failed switch is passed on to
     * listener.onFail with the engine's message.
     */
    private static void getSpeechScore(String link, String ext, String semantictype, String answer, ITALEvalResult listener) {
        ITALEvalService.LanguageType language = TextUtils.equals(ext, "0") ? ITALEvalService.LanguageType.CH : ITALEvalService.LanguageType.EN;
        TALVoiceEvalService.getTalVoiceService().changeEvalEngine(language, new ITALEngChangeListener() {
            @Override
            public void onSuccess() {
                ITALEvalService.VoiceEvalType voiceEvalType = getSpeechType(ext, semantictype);
                TALVoiceEvalService.getTalVoiceService().startEvalWavFile(answer, link, voiceEvalType, 10000, listener);
            }

            @Override
            public void onFail(String s) {
                if (listener != null) {
                    listener.onFail(s);
                }
            }
        });
    }

    /**
     * Returns the first VoiceEvalType whose typeName equals type, checked in the order written. A
     * null or unmatched type falls back by language; for example, type "unknown" with ext "0"
     * gives SPEECH_PRED_TYPE_CH, and with ext "1" gives SPEECH_PRED_TYPE_EN.
     */
    private static ITALEvalService.VoiceEvalType getSpeechType(String ext, String type) {

        if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_WORD_TYPE_CH.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_WORD_TYPE_CH;
        } else if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_SENTENCE_TYPE_CH.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_SENTENCE_TYPE_CH;
        } else if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_PRED_TYPE_CH.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_PRED_TYPE_CH;
        } else if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_WORD_TYPE_EN.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_WORD_TYPE_EN;
        } else if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_SENTENCE_TYPE_EN.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_SENTENCE_TYPE_EN;
        } else if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_PRED_TYPE_EN.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_PRED_TYPE_EN;
        } else if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_REC_TYPE_CN.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_REC_TYPE_CN;
        } else if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_MULTIREC_TYPE_CN.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_MULTIREC_TYPE_CN;
        } else if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_MULTIREC_TYPE_EN.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_MULTIREC_TYPE_EN;
        } else if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_REC_TYPE_EN.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_REC_TYPE_EN;
        } else if (TextUtils.equals(type, ITALEvalService.VoiceEvalType.SPEECH_ALPHA_TYPE_EN.typeName)) {
            return ITALEvalService.VoiceEvalType.SPEECH_ALPHA_TYPE_EN;
        }
        return TextUtils.equals(ext, "0") ? ITALEvalService.VoiceEvalType.SPEECH_PRED_TYPE_CH : ITALEvalService.VoiceEvalType.SPEECH_PRED_TYPE_EN;
    }


    /**
     * Result passed to EvaluationVoiceListener.onSuccess. totalScore -1 means no score was
     * produced, and an empty remoteUrl means no uploaded path is available. Only the factory
     * methods set duration, to -1; otherwise it stays 0.
     */
    public static class ResultBundle {
        public int totalScore;
        public String remoteUrl;
        public int duration;
        public String id;

        static ResultBundle createZeroBundle() {
            return createBundle(0);
        }

        static ResultBundle createNoScoreBunle() {
            ResultBundle bundle = new ResultBundle();
            bundle.totalScore = -1;
            bundle.remoteUrl = "";
            bundle.duration = -1;
            return bundle;
        }

        /**
         * createZeroBundle builds on this method. remoteUrl is set to "" rather than null, and id
         * is left null.
         */
        static ResultBundle createBundle(int totalScore) {
            ResultBundle bundle = new ResultBundle();
            bundle.totalScore = totalScore;
            bundle.remoteUrl = "";
            bundle.duration = -1;
            return bundle;
        }

        public String toJson() {
            return GsonUtils.toJsonWithSerializeNulls(this);
        }

        @Override
        public String toString() {
            return "ResultBundle{" +
                    "totalScore=" + totalScore +
                    ", remoteUrl='" + remoteUrl + '\'' +
                    ", duration=" + duration +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    /**
     * Both upLoadAndEval and upLoading report failures through onSuccess, with sentinel values in
     * the bundle, and never through onErr.
     */
    public interface EvaluationVoiceListener {
        void onErr(String s);

        void onSuccess(ResultBundle result);
    }

}
