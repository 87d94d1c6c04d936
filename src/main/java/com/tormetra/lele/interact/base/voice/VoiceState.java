package com.tormetra.lele.interact.base.voice;

/**
 * VoiceStateHelper's handlers set only PREPARING, RECORDING, STOP, UPLOADING and the two upload
 * results.
 */
public enum VoiceState {
    IDLE,               // 空闲状态
    PREPARING,          // 准备中
    RECORDING,          // 录音中
    PAUSED,            // 录音暂停
    STOP,              // 停止
    PLAYING,           // 播放中
    UPLOADING,         // 上传中
    UPLOAD_SUCCESS,    // 上传成功
    UPLOAD_FAILED,     // 上传失败
    EVALUATING,         // 评测中
    EVALUATION_FINISHED  // 评测完成
}
