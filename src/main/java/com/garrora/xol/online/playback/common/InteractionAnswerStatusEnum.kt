/*
 * Pairs each playback answer result with its status string and a Chinese display label.
 */
package com.garrora.xol.online.playback.common

/**
 *
 * 回播 答题结果
 */
enum class InteractionAnswerStatusEnum(val status: String, val value: String) {
    RIGHT("right", "正确"),
    WRONG("wrong", "错误"),
    BLANK("blank", "未答"),
    COMPLETE("complete", "已参与"),
    INCOMPLETE("incomplete", "未参与")
}
