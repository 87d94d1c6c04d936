package com.tormetra.lele.basic_business.newclassroom.rtcshare;

import android.widget.FrameLayout;

/**
 * @Description: 推拉流的屏幕共享处理接口
 */
public interface IRtcScreenShare {

    /**
     * 处理开始屏幕共享
     * @param frameLayout
     * @param rtcSharingModel
     */
    void onSharingStart(FrameLayout frameLayout, IRtcSharingModel rtcSharingModel);

    /**
     * 处理结束屏幕共享
     * @param rtcSharingModel
     */
    void onSharingStop(IRtcSharingModel rtcSharingModel);

    /**
     * 音频播放状态
     * @param rtcSharingModel
     */
    default void changeAudioStatus(IRtcSharingModel rtcSharingModel) {

    }

    /**
     * 播放状态
     * @param play
     */
    default void changePlayStatus(Boolean play) {

    }

    /**
     * 是否在进行屏幕共享
     */
    boolean isRtcSharing();

    /**
     * 释放资源
     */
    void release();

}
