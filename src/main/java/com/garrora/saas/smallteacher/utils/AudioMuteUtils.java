/*
 * Mutes and unmutes the music stream through a static AudioManager that init fills and release
 * clears. While that reference is null, setMediaMute does nothing and isMediaMute reports not
 * muted. Below Android 6.0, muting is modelled by setting the volume to 0.
 */
package com.garrora.saas.smallteacher.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class AudioMuteUtils {

    // 持有系统音频管理器的引用
    private static AudioManager sAudioManager;

    /**
     * 初始化工具类，必须在调用其他方法前调用
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Using the application context keeps the static field from holding an Activity.
        sAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 设置媒体音频的静音状态
     *
     * @param mute true为静音，false为取消静音
     */
    public static void setMediaMute(boolean mute) {
        if (sAudioManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0 及以上使用此API
            sAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
        } else {
            // Android 6.0 以下用音量值0来模拟静音，取消静音时不恢复音量
            if (mute) {
                sAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Flag 0 changes the volume without asking the system to show its volume UI.
                sAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            }
        }
    }

    /**
     * 获取媒体音频是否已静音
     *
     * @return true 如果已静音，false 如果未静音
     */
    public static boolean isMediaMute() {
        if (sAudioManager == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return sAudioManager.isStreamMute(AudioManager.STREAM_MUSIC);
        } else {
            // 在低版本上，通过检测音量是否为0来间接判断
            return sAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
        }
    }

    /**
     * 切换当前媒体音频的静音状态（工具方法）
     */
    public static void toggleMediaMute() {
        // Reads the state and then inverts it, so below Android 6.0 a stream at volume 0 reads as
        // muted, and the resulting unmute call leaves the volume at 0.
        boolean isMute = isMediaMute();
        setMediaMute(!isMute);
    }

    /**
     * 释放持有的资源，可在场景销毁时调用
     */
    public static void release() {
        if (sAudioManager != null) {
            // After this, every method here is a no-op until init runs again.
            sAudioManager = null;
        }
    }

}
