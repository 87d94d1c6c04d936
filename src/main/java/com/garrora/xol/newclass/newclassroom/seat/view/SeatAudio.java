/*
 * Plays a short raw sound with at most one MediaPlayer held at a time, through a singleton created
 * on first use. playMedia first releases the held player, then builds a new one from the
 * resource's file descriptor and prepares it synchronously. Playback starts in the prepared
 * listener, which also closes the descriptor. When playback completes, the listener releases that
 * player and clears the field if it is still the current one. stopMediaPlayer stops and releases
 * whatever player is held.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;

import java.io.IOException;

public class SeatAudio {
    private MediaPlayer mp;
    /**
     * Created by the first getInstance call and kept afterwards.
     */
    private static SeatAudio instance;

    private SeatAudio() {
    }

    public static SeatAudio getInstance() {
        if (instance == null) {
            instance = new SeatAudio();
        }
        return instance;
    }

    /**
     * Each call releases any earlier player before creating a new one, so stopMediaPlayer reaches
     * the only live one.
     */
    public void playMedia(int whichMidi) {
        // Each call releases any earlier player before creating a new one, so stopMediaPlayer
        // reaches the only live one.
        stopMediaPlayer();
        mp = new MediaPlayer();//重新设置要播放的音频
        mp.reset();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // A later playMedia may already have replaced the field, so it is cleared only
                // when it still points to this player.
                if (SeatAudio.this.mp == mp) {
                    SeatAudio.this.mp = null;
                }
            }
        });

        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false means MediaPlayer then calls the completion listener, which
                // releases the player after an error.
                return false;
            }
        });
        // Opened from the application's resources so no Context is needed; the prepared listener
        // closes it after playback starts.
        final AssetFileDescriptor file =
            OnlineApplication.APPLICATION.getResources().openRawResourceFd(whichMidi);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                try {
                    file.close();
                } catch (Exception e1) {
                    SeatLog.error("SeatAudio onPrepared -> ", Log.getStackTraceString(e1));
                }
            }
        });
        try {
            // Offset and length are needed because the descriptor covers a region of a larger
            // file, not the raw resource alone.
            mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            mp.setLooping(false);
            mp.prepare();
        } catch (IOException e) {
            // On failure the unprepared player stays in mp until the next playMedia or
            // stopMediaPlayer releases it.
            SeatLog.error("SeatAudio playMedia  -> ", Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    public void stopMediaPlayer() {
        if (mp != null) {
            // release
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }
    }
}
