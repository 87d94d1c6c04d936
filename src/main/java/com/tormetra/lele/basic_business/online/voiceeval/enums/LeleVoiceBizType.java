/*
 * Voice business types, each with a lowercase code; GameVoiceEvalManager switches on the type and
 * passes the code along with uploads.
 */
package com.tormetra.lele.basic_business.online.voiceeval.enums;

/**
 * 语音相关业务类型
 *
 */
public enum LeleVoiceBizType {
    SPEECH_RECOGNITION("speech_recognition"),
    VOICE_VALUATION("voice_valuation"),
    AUDIO_RECORDING("audio_recording");

    LeleVoiceBizType(String code) {
        this.code = code;
    }

    private final String code;

    public String getCode() {
        return code;
    }
}
