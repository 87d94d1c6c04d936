/*
 * Maps H5 orientation codes to an activity orientation and forwards audio-start notices to the
 * broadcast helper.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import android.content.pm.ActivityInfo

import androidx.appcompat.app.AppCompatActivity

/**
 * 类描述：英语原生能力工具类
 */
object EnNativeAbilityUtil {

     //设置屏幕旋转方向
     // @param activity
     // @param orientation 是否横屏（1：竖屏，0：横屏）
    fun setScreenOrientation(activity: AppCompatActivity, orientation: String) {
        // Only "0" and "1" change the orientation; any other value, including an empty string,
        // leaves it unchanged.
        if (orientation == "0") {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (orientation == "1") {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * 发送音频适配广播
     * 场景：h5播放音频的时候发送广播，客户端音乐状态状态
     */
    fun sendAudioConflictBraodcast() {
        AudioBroadcastUtil.sendMediaBeginPlayBroadcast()
    }


}
