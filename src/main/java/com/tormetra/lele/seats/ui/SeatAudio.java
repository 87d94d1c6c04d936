/*
 * Plays one short raw-resource sound at a time through a single shared MediaPlayer held by a
 * lazily created singleton. playMedia replaces any current player, loads the resource from the
 * application's resources and starts it once prepared. stopMediaPlayer stops and frees the player.
 */
package com.tormetra.lele.seats.ui;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.lib_base.business.OnlineApplication;

import java.io.IOException;

public class SeatAudio {

    private static SeatAudio instance;

    private MediaPlayer mp;

    private SeatAudio(){}

    /**
     * Created on the first call and kept afterwards.
     */
    public static SeatAudio getInstance(){
        if(null == instance){
            instance = new SeatAudio();
        }
        return instance;
    }

    /**
     * Each call releases any earlier player and builds a new one. Playback starts in onPrepared,
     * which also closes the resource descriptor.
     */
    public void playMedia(int resId) {
        stopMediaPlayer();
        mp = new MediaPlayer();
        mp.reset();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // Releases the finished player but clears the field only if it is still the
                // current one, so an older player finishing cannot drop a newer one.
                if (SeatAudio.this.mp == mp) {
                    SeatAudio.this.mp = null;
                }
            }
        });

        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer call the completion listener, which releases
                // the player after an error.
                return false;
            }
        });

        AssetFileDescriptor file = OnlineApplication.APPLICATION.getResources().openRawResourceFd(resId);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
                try {
                    file.close();
                } catch (Exception e) {
                    SeatLog.error("SeatAudio onPrepared -> ", Log.getStackTraceString(e));

                }
            }
        });
        // prepare() runs synchronously. If it or setDataSource throws, the error is logged and the
        // unprepared player stays in mp until the next stop or play call releases it.
        try {
            mp.setDataSource(file.getFileDescriptor(),
                    file.getStartOffset(), file.getLength());
            mp.setLooping(false);
            mp.prepare();
        } catch (IOException ex) {
            SeatLog.error("SeatAudio playMedia  -> ", Log.getStackTraceString(ex));
            ex.printStackTrace();
        }

    }

    /**
     * The only live player is stopped. It is then released and set to null, so a repeated call
     * does nothing.
     */
    public void stopMediaPlayer(){
        if(mp!=null){
            if(mp.isPlaying()){
                mp.stop();
            }
            mp.release();
            mp=null;
        }
    }
}
