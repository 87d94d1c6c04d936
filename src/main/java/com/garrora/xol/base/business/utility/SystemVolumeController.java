/*
 * Lowers the music stream volume and later restores it. It is a process-wide singleton, so the
 * saved level and the lowered state are shared by every caller. downVolume records the current
 * level and sets a reduced one, and recoverVolume puts the recorded level back. The isDownVolume
 * flag pairs the two: repeated downs keep the first saved level, and a recover with nothing
 * lowered does nothing. Exceptions are caught and sent to the remote log.
 */
package com.garrora.xol.base.business.utility;

import android.content.Context;
import android.media.AudioManager;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;

public class SystemVolumeController {

    /**
     * Holder class: the JVM creates the instance when getInstance first touches this class.
     */
    public static class SystemVolumeControllerSingle {
        static SystemVolumeController instance = new SystemVolumeController();
    }

    public static SystemVolumeController getInstance() {
        return SystemVolumeControllerSingle.instance;
    }

    private int preVolume;
    private boolean isDownVolume;
    private String tag = "";

    /**
     * 如果是false，降低主音量，否则不操作
     */
    public void downVolume(Context context, String classType) {
        try {
            // Without this guard a second call would overwrite preVolume with the already lowered
            // level, and recovery would then restore the low value.
            if (!isDownVolume) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int tempMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                preVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // The target is one fifth of the maximum, at least 1, and never above the current
                // level. With max 15 and current 10 it sets 3, while current 2 stays 2. Flag 0
                // shows no volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.min(preVolume, Math.max(1, tempMax / 5)), 0); //音量绝对值
                isDownVolume = true;
                tag = classType;
            }
        } catch (Exception e) {
            AliyunLogManager.logger().addMainModule("SystemVolumeController").addSubModule("downVolume")
                    .addObjContent("降低主音量异常" + classType + e.getMessage())
                    .log();
            e.printStackTrace();
        }
    }


    /**
     * 如果是false，说明都操作过了，否则需要恢复主音量
     */
    public void recoverVolume(Context context, String classType) {
        try {
            if (isDownVolume) {
                // State is cleared before the volume is set, so if setStreamVolume throws, the
                // controller still counts as restored.
                isDownVolume = false;
                tag = "";
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, preVolume, 0);//音量绝对值
            }
        } catch (Exception e) {
            AliyunLogManager.logger().addMainModule("SystemVolumeController").addSubModule("downVolume")
                    .addObjContent("恢复主音量异常" + classType + e.getMessage())
                    .log();
        }
    }
}
