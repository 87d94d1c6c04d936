/*
 * Carries out picture-book native actions: phone-only screen rotation, deleting files by path and
 * merging MP3 files through PicbookMp3MergeUtil.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import android.content.pm.ActivityInfo

import androidx.appcompat.app.AppCompatActivity

import com.elbevio.cloudlearning.bcmpt.constant.ClConfig

import java.io.File

object PicbookNativeAbilityUtil {

    /**
     * 设置画本屏幕旋转方向，仅适配xes手机
     * @param activity
     * @param orientation 是否横屏（1：竖屏，0：横屏）
     *
     */
    fun setScreenOrientation(activity: AppCompatActivity, orientation: String) {
        // Rotation is applied only when ClConfig.isXesPhone is true; otherwise every orientation
        // value is ignored.
        if (ClConfig.isXesPhone) {
            if (orientation == "0") {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (orientation == "1") {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }


    fun deleteFiles(files: List<String>) {
        // Paths that do not exist are skipped; an empty list does nothing.
        for (filePath in files) {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        }
    }


    fun mergeMp3Files(files: List<String>, resultFile: File, mergeResultListener: PicbookMp3MergeUtil.MergeResultListener) {
        // The merge result is reported through the listener, not returned.
        PicbookMp3MergeUtil.heBingMp3(files, resultFile, mergeResultListener)
    }
}
