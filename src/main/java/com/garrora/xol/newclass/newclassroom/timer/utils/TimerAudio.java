/*
 * Plays a raw resource sound once through a single MediaPlayer. Each playMedia call resets the
 * player, opens the resource descriptor and prepares synchronously; playback starts in the
 * prepared callback, which also closes the descriptor. stopMediaPlayer stops and releases the
 * player, and the next playMedia call builds a new one.
 */
package com.garrora.xol.newclass.newclassroom.timer.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.FileUtil;

import java.io.IOException;

/**
 *播放计时器音乐 文件
 */

public class TimerAudio {
    /**
     * Reused across playMedia calls until stopMediaPlayer releases it and sets it back to null.
     */
    private MediaPlayer mp;

    /**
     * @param rawId 文件id
     */
    public void playMedia(int rawId) {
        if (mp == null) {
            mp = new MediaPlayer();
        }
        // reset returns a reused player to its idle state, which setDataSource needs before a new
        // source can be set.
        mp.reset();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        final AssetFileDescriptor afd = OnlineApplication.APPLICATION.getResources().openRawResourceFd(rawId);
        // Playback starts only from this callback, and the descriptor is closed only after the
        // player has been prepared.
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                try {
                    afd.close();
                } catch (Exception e) {
                }
            }
        });
        try {
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            mp.setLooping(false);
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // When setup fails the prepared callback never runs, so the descriptor is closed here
            // instead.
            FileUtil.close(afd);
        }
    }

    public void stopMediaPlayer() {
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }
    }
}
