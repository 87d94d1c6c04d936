/*
 * Plays a one-shot reminder sound from a raw resource, holding at most one MediaPlayer at a time.
 * playMedia replaces any earlier player, and pauseMedia/restartMedia follow the countdown's pause
 * state.
 */
package com.tormetra.lele.basic_business.online.countdown;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

//倒计时剩4秒时播放的提示音
public class CountDownMediaPlayer {
    private MediaPlayer mp;
    //已经在声音播报过程中
    private boolean isRemindSound = false;
    //由pauseMedia暂停、尚未恢复
    private boolean isPaused = false;

    public CountDownMediaPlayer() {
    }

    public void playMedia(Context context, int remindSoundId) {
        if (isRemindSound) {
            return;
        }
        // Releases any previous player first so players are never leaked or stacked.
        stopMediaPlayer();
        mp = new MediaPlayer();
        mp.reset();
        mp.setOnCompletionListener(mediaPlayer -> isRemindSound = false);
        // A raw resource sits inside the package, so the descriptor's offset and length select its
        // bytes. Any failure while preparing is printed and the sound is skipped.
        AssetFileDescriptor myFd = context.getResources().openRawResourceFd(remindSoundId);
        try {
            mp.setDataSource(myFd.getFileDescriptor(), myFd.getStartOffset(), myFd.getLength());
            mp.setLooping(false);
            mp.prepare();
            mp.start();
            myFd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseMedia() {
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
                // Set only when something was actually playing, so restartMedia never starts a
                // finished or never-started player.
                isPaused = true;
            }
        }
    }

    public void restartMedia() {
        if (mp != null && isPaused) {
            isPaused = false;
            mp.start();
        }
    }

    public void stopMediaPlayer() {
        try {
            if (mp != null) {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                // Release and null together, and isPaused is cleared so a later restartMedia does
                // nothing. Exceptions from stop or release are printed rather than thrown.
                mp.release();
                mp = null;
                isPaused = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
