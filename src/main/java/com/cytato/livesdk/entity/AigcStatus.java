package com.cytato.livesdk.entity;

/**
 * The state of an AI voice task (AIGC) of the stream SDK: its voice starting and stopping to speak, or the task
 * failing because the AI's stream could not be pulled in time.
 */
public enum AigcStatus {
    STATE_AUDIO_SPEAKING_START,
    STATE_AUDIO_SPEAKING_STOP,
    STATE_ERROR_PULL_STREAM_TIMEOUT
}
