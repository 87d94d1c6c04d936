/*
 * Temporarily lowers the media (STREAM_MUSIC) volume and later restores it, through one shared
 * instance. downVolume saves the current level and sets a flag. recoverVolume acts only while that
 * flag is set and puts the saved level back, so the calls pair as down, then recover.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.content.Context;
import android.media.AudioManager;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;

/**
 * 系统音效控制工具类
 */
public class SystemVolumeController {

    /**
     * The instance is created when the nested holder class is first used, which is on the first
     * getInstance call.
     */
    public static SystemVolumeController getInstance() {
        return SystemVolumeControllerSingle.instance;
    }

    public static class SystemVolumeControllerSingle {
        static SystemVolumeController instance = new SystemVolumeController();
    }

    //当前是否是降低主音量的
    private boolean isDownVolume;
    private int preVolume;
    private String tag = "";

    /**
     * 降低主音量
     */
    public void downVolume(Context context, String tag) {
        try {
            // A second call while the volume is lowered returns here, so preVolume keeps the level
            // from before the first call.
            if (isDownVolume) return;
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            preVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The target is a fifth of the maximum, at least 1. Example: with a maximum of 15 the
            // target is 3, so a current level of 10 drops to 3, while a level of 2 stays at 2
            // because this never raises the volume. Flag 0 shows no UI and plays no sound.
            int newVolume = Math.max(1, maxVolume / 5);
            int targetVolume = Math.min(preVolume, newVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
            isDownVolume = true;
            this.tag = tag;
        } catch (Exception e) {
            AliyunLogManager.logger().addMainModule("SystemVolumeController")
                    .addSubModule("downVolume").addObjContent("降低主音量异常" + tag + e.getMessage()).log();
            e.printStackTrace();
        }
    }

    /**
     * 恢复主音量
     */
    public void recoverVolume(Context context, String tag) {
        try {
            if (!isDownVolume) return;
            // The state is reset before the restore, so if setStreamVolume throws, the next
            // downVolume still runs. The tag argument is used only in the log message.
            isDownVolume = false;
            this.tag = "";
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, preVolume, 0);
        } catch (Exception e) {
            AliyunLogManager.logger().addMainModule("SystemVolumeController")
                    .addSubModule("downVolume").addObjContent("恢复主音量异常" + tag + e.getMessage()).log();
        }
    }
}
