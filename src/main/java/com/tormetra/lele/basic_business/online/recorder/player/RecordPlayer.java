/*
 * Plays one audio URL at a time with Android's MediaPlayer and reports to a PlayListener.
 * startPlaying releases any earlier player and prepares a new one asynchronously. Once prepared,
 * it starts playback, and a Timer polls the position every 100 ms on its own thread. Both the poll
 * reaching the duration and the completion callback end in stopPlaying, which cancels the timer,
 * releases the player and sends onStop.
 */
package com.tormetra.lele.basic_business.online.recorder.player;

import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 公共播放器
 */
public class RecordPlayer {
    /**
     * Volatile because the Timer thread reads it while the calling thread may replace it or set it
     * to null.
     */
    private volatile MediaPlayer player;
    private Timer timer;
    private TimerTask timerTask;
    private PlayListener playListener;

    /**
     * 开始播放音频
     *
     * @param url 音频地址
     */
    public void startPlaying(String url) {
        try {
            // Cancelling the old timer first stops its task from polling while the old player is
            // released.
            if (timer != null) {
                timer.cancel();
            }
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setDataSource(url);
            player.prepareAsync();
            // Runs after prepareAsync finishes; onStart gets the duration in milliseconds.
            player.setOnPreparedListener(mp -> {
                mp.start();
                if (playListener != null) {
                    playListener.onStart(mp.getDuration());
                }

                // 每100ms回调一次进度，播放到结尾时停止
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Copied to a local so that the null check and both reads use the same
                        // instance, even if stopPlaying nulls the field in the meantime.
                        MediaPlayer current = player;
                        if (playListener != null && current != null) {
                            try {
                                int duration = current.getCurrentPosition();
                                // When the position equals the duration, the tick ends playback
                                // instead of reporting progress.
                                if (duration == current.getDuration()) {
                                    stopPlaying();
                                } else {
                                    playListener.onProgress(duration);
                                }
                            } catch (IllegalStateException e) {
                                // Released by a stop on another thread during this tick.
                                e.printStackTrace();
                            }
                        }
                    }
                };

                // A fresh Timer is needed because a cancelled java.util.Timer cannot schedule
                // again.
                timer = new Timer();
                timer.schedule(timerTask, 0, 100);
            });
            player.setOnCompletionListener(mp -> stopPlaying());
        } catch (Exception e) {
            e.printStackTrace();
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
            // Sent on every call, even when player is already null, so the tick and the completion
            // callback can both deliver it.
            if (playListener != null) {
                playListener.onStop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors from the player, such as calls made in a wrong state, fall back to false here and to
     * 0 in getDuration.
     */
    public boolean isPlaying() {
        try {
            if (player != null) {
                return player.isPlaying();
            }
        } catch (Exception e) {
        }

        return false;
    }

    public int getDuration() {
        try {
            if (player != null) {
                return player.getDuration();
            }
        } catch (Exception e) {
        }

        return 0;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public interface PlayListener {
        void onPause();

        void onProgress(int progress);

        void onResume();

        void onStart(int duration);

        void onStop();
    }
}
