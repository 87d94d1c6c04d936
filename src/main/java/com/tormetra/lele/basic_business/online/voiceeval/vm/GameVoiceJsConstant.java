/*
 * String constants that name the voice recording actions (start, end, cancel) and the speech
 * evaluator actions (start, stop, cancel and a permission-denied handler).
 */
package com.tormetra.lele.basic_business.online.voiceeval.vm;

public class GameVoiceJsConstant {

    public static final String LELE_VOICE_RECORD_START = "lele_record_start";
    public static final String LELE_VOICE_RECORD_END = "lele_record_end";
    public static final String LELE_VOICE_RECORD_CANCEL = "lele_record_cancel";

    /**
     * These four use camel-case action names, without the lele_ prefix that the recording
     * constants carry.
     */
    public static final String LELE_VOICE_EVAL_STARTSPEECHEVALUATOR = "startSpeechEvaluator";
    public static final String LELE_VOICE_EVAL_STOPSPEECHEVALUATOR = "stopSpeechEvaluator";
    public static final String LELE_VOICE_EVAL_CANCELSPEECHEVALUATOR = "cancelSpeechEvaluator";
    public static final String LELE_VOICE_EVAL_PERMISSIONDENIEDHANDLER = "permissionDeniedHandler";

}
