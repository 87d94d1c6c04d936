/*
 * Plays a URL with the Android MediaPlayer and reports start, pause, resume, progress and stop to
 * a PlayListener. startPlaying prepares asynchronously. The prepared callback starts playback,
 * reports the duration and schedules a Timer that polls the position every 100 ms on the timer's
 * own thread. Playback ends through the completion listener, through the timer finding position
 * equal to duration, or through an explicit stopPlaying. Each of these cancels the timer, releases
 * the player and calls onStop.
 */
package com.garrora.xol.newclass.online.recorder.player;

import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class RecordPlayer {

    private MediaPlayer player;
    private Timer timer;
    private TimerTask timerTask;
    private PlayListener playListener;

    /**
     * Creates a new MediaPlayer on every call; the previous instance and its timer are released first.
     */
    public void startPlaying(final String url) {
        try {
            if (timer != null) {
                timer.cancel();
            }
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setDataSource(url);
            player.prepareAsync();
            player.setOnPreparedListener(mp -> {
                player.start();
                if (playListener != null) {
                    playListener.onStart(player.getDuration());
                }
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Reads the field once so that a concurrent stopPlaying nulling player
                        // cannot cause a null dereference between the check and the calls. A
                        // released player throws IllegalStateException, which is caught below.
                        MediaPlayer current = player;
                        if (playListener != null && current != null) {
                            try {
                                int position = current.getCurrentPosition();
                                // Equality with the duration counts as the end; at 5000 of 5000
                                // ms, for example, it stops instead of reporting progress.
                                if (position == current.getDuration()) {
                                    stopPlaying();
                                } else {
                                    playListener.onProgress(position);
                                }
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                timer = new Timer();
                // Delay 0 and period 100 give one progress report at once, then one every 100 ms.
                timer.schedule(timerTask, 0, 100);
            });
            player.setOnCompletionListener(mp -> stopPlaying());
        } catch (Exception e) {
            e.printStackTrace();
            if (player != null) {
                player.release();
                player = null;
            }
            if (playListener != null) {
                playListener.onStop();
            }
        }
    }

    public void pausePlay() {
        try {
            if (player != null) {
                player.pause();
            }
            if (playListener != null) {
                playListener.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumePlay() {
        try {
            if (player != null) {
                player.start();
                player.seekTo(player.getCurrentPosition());
            }
            if (playListener != null) {
                playListener.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can run more than once per playback, for example from both completion and the timer's end
     * check. Every call reaches onStop, even when player is already null.
     */
    public void stopPlaying() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            if (player != null) {
                player.stop();
                player.reset();
                player.release();
                player = null;
            }
            if (playListener != null) {
                playListener.onStop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from the player, such as calling it in an invalid state, yields false instead
     * of propagating.
     */
    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (Exception e) {
        }
        return false;
    }

    public int getDuration() {
        try {
            return (player != null) ? player.getDuration() : 0;
        } catch (Exception e) {
        }
        return 0;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public interface PlayListener {
        void onStart(int duration);

        void onPause();

        void onStop();

        void onResume();

        void onProgress(int progress);
    }
}
