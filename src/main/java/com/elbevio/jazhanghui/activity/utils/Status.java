package com.elbevio.jazhanghui.activity.utils;

/**
 * 控件所有状态枚举
 */
enum Status {
    /**
     * 未准备
     * */
    STATUS_NO_READY,

    /**
     * 准备完成
     * */
    STATUS_READY,

    /**
     * 停止
     * */
    STATUS_STOP,

    /**
     * 开始播放
     * */
    STATUS_START
}
