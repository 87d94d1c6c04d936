package com.elbevio.cloudlearning.englishtools.utills.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.xes.app.player.helper.AudioPlayerControlHelper;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shared helpers of the English tools.
 */
public enum EnglishCommonUtils {
    _instance;

    /**
     * An English page starts its own audio: the app's audio player is told to give way (the floating radio control
     * pauses on this broadcast).
     */
    public void sendAudioBroadCast() {
        if (BcmptInitor.context != null) {
            BcmptInitor.context.sendBroadcast(new Intent(AudioPlayerControlHelper.SEIZE_FOCUS_BROADCAST_ACTION));
        }
    }

    /**
     * Sizes a view drawn for a designWidth x designHeight screen to the screen's width, keeping its proportions.
     */
    public void setViewLayoutParams(Context context, View view, int designWidth, int designHeight,
                                    ViewGroup.LayoutParams params) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        params.width = screenWidth;
        params.height = screenWidth * designHeight / designWidth;
        view.setLayoutParams(params);
    }

    /**
     * Writes text to folder + fileName (the folder made when missing; folder ends with a separator), replacing the
     * file.
     */
    public void writeTxtToFile(String text, String folder, String fileName) {
        File dir = new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
