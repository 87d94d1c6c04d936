package com.cytato.livesdk.entity;

/**
 * Kind of AI task an engine starts on the stream.
 */
public enum AigcTaskType {
    VOICE_CHAT
}
