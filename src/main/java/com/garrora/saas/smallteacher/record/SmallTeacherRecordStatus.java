package com.garrora.saas.smallteacher.record;

/**
 * States of one recording session, from setup through preview to submission.
 */
public enum SmallTeacherRecordStatus {
    //初始化
    INIT,
    //准备好了
    READY,
    //开始录制了
    START,
    //结束录制了
    STOP,
    //完成录制了(所有文件生成成功)
    COMPLETE,
    //提交数据了
    SUBMIT,
    //预览界面
    PREVIEW,
    //暂停
    PAUSE,
    //预览播放完毕
    PLAY_COMPLETE,
}
