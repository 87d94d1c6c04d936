package com.cytato.livesdk.entity;

/**
 * Where a piece of an AI task's text stands in its sentence: the first piece, one in the middle, the last.
 */
public enum AigcTextStatus {
    TEXT_STATUS_BEGIN,
    TEXT_STATUS_MIDDLE,
    TEXT_STATUS_END
}
