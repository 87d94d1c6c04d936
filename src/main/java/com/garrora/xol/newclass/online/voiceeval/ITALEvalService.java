package com.garrora.xol.newclass.online.voiceeval;

import android.content.Context;

/**
 * Usual order: init, then changeEvalEngine, then startEvalWavFile; cancel and destroy end the
 * work.
 */
public interface ITALEvalService {
    /**
     * NO is the starting state before any engine switch; TALVoiceEvalService treats it like EN
     * when it picks a model and a language.
     */
    enum LanguageType {
        NO,
        CH,
        EN
    }

    /**
     * Each constant carries the core type string that TALVoiceEvalService sends as "core_type" in
     * the request JSON.
     */
    enum VoiceEvalType {
        /**
         * couple type
         */
        SPEECH_SENTENCE_TYPE_EN("en.snt.score"),
        /**
         * single word type
         */
        SPEECH_WORD_TYPE_EN("en.word.score"),
        /**
         * sentence
         */
        SPEECH_SENTENCE_TYPE_CH("cn.snt.score"),
        /**
         * single word
         */
        SPEECH_WORD_TYPE_CH("cn.word.score"),
        /**
         * predict type
         */
        SPEECH_PRED_TYPE_CH("cn.pred.score"),
        /**
         * predict type
         */
        SPEECH_PRED_TYPE_EN("en.pred.score"),
        /**
         * repeator type
         */
        SPEECH_REC_TYPE_CN("cn.rec.score"),
        /**
         * voice recognition with repeator
         */
        SPEECH_MULTIREC_TYPE_CN("cn.multirec.score"),
        /**
         * repeator type
         */
        SPEECH_REC_TYPE_EN("en.rec.score"),
        /**
         * voice recognition with repeator
         */
        SPEECH_MULTIREC_TYPE_EN("en.multirec.score"),
        /**
         * asic letter pronounce
         */
        SPEECH_ALPHA_TYPE_EN("en.alpha.score");


        /**
         * The field is public and not final, and enum constants are shared, so changing it affects
         * every later request of that type.
         */
        public String typeName;

        VoiceEvalType(String type) {
            typeName = type;
        }
    }

    /**
     * 初始化
     *
     * @param context
     */
    void init(Context context, String appId, String appKey);

    /**
     * 切换语音评测引擎
     *
     * @param languageType 评测语种
     */
    void changeEvalEngine(LanguageType languageType, ITALEngChangeListener listener);

    /**
     * 评测录制的音频
     *
     * @param content 评测文本
     * @param wavFile 录制的音频文件
     * @param listener
     */
    void startEvalWavFile(String content, String wavFile, VoiceEvalType voiceEvalType, int gradeLevel, ITALEvalResult listener);

    /**
     * 取消评测
     */
    void cancel();

    /**
     * 需要回收资源
     */
    void destroy();

}
