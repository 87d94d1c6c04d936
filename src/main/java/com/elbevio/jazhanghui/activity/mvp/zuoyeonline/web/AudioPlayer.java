/*
 * Plays a local audio file through a MediaPlayer and, when built with an ImageView, runs that
 * view's frame animation during playback. playMedia resets the player, hands it the file
 * descriptor and prepares asynchronously; onPrepared then starts sound and animation and tells the
 * listener. Completion notifies the listener and then calls stop, which releases and nulls the
 * player, so the next playMedia builds a new one. Creation and loading errors are shown as toasts
 * rather than thrown.
 */
package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.web;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.jazhanghui.activity.R;

import java.io.FileInputStream;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    /**
     * Optional; every callback site checks it for null first.
     */
    private AudioOnPlayListener listener;

    private final Context context;

    private MediaPlayer mediaPlayer;

    /**
     * Remembered from the last playAudioAnimation so stopAudioAnimation can halt it. It stays null
     * without an ImageView, so stopping is then a no-op.
     */
    private AnimationDrawable animationDrawable;

    private ImageView animationImageView;//带动画的图片 可以不传

    /**
     * 带动画的播放器
     *
     * @param context            context
     * @param animationImageView 带动画的图片
     */
    public AudioPlayer(Context context, ImageView animationImageView) {
        this.animationImageView = animationImageView;
        this.context = context;
        createMediaPlayer();
    }

    /**
     * 不带动画的播放器
     *
     * @param context context
     */
    public AudioPlayer(Context context) {
        this.context = context;
        createMediaPlayer();
    }

    /**
     * Registers this object for both prepared and completion callbacks. If creation throws, a
     * toast shows the message after a localized prefix.
     */
    private void createMediaPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            ToastUtil.show(context, context.getString(R.string.hk_player_error) + (e != null ? e.getMessage() : context.getString(R.string.hk_media_creat_error)));
        }
    }

    public void setAudioOnPlayListener(AudioOnPlayListener listener) {
        this.listener = listener;
    }

    public void playMedia(String path) {
        // Rebuilds the player after stop has released it.
        if (mediaPlayer == null) {
            createMediaPlayer();
        }
        FileInputStream fis = null;
        try {
            // Reset returns the player to idle, so a new source can be set even when a previous
            // one is still loaded or playing.
            mediaPlayer.reset();
            fis = new FileInputStream(path);
            // Passes the stream's descriptor instead of the path; the stream is closed in finally
            // once preparation has been requested.
            mediaPlayer.setDataSource(fis.getFD());
            // Returns before the player is ready; playback begins only in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Puts the player back to idle after a bad path or source, so a later playMedia starts
            // from a known state.
            mediaPlayer.reset();
            e.printStackTrace();
            ToastUtil.show(context, context.getString(R.string.hk_player_error) + (e != null ? e.getMessage() : context.getString(R.string.hk_media_creat_error)));
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Calls the player directly, so it needs a player that stop has not released.
     */
    public void pause() {
        mediaPlayer.pause();
        if (listener != null) {
            listener.onPause();
        }
        stopAudioAnimation();
    }


    /**
     * Releases the player and nulls it. The listener still gets onStop and the animation is reset
     * even when no player existed.
     */
    public void stop() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (listener != null) {
            listener.onStop();
        }
        stopAudioAnimation();

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback and animation start here because prepareAsync signals readiness only through
        // this callback.
        mp.start();
        playAudioAnimation();
        if (listener != null) {
            listener.onPlaying();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion();
        }
        // The listener sees onCompletion before stop fires onStop, and the player is released
        // after every finished track.
        stop();
    }

    private void playAudioAnimation() {
        if (null == animationImageView) {
            return;
        }
        // The cast requires the ImageView's current drawable to be an AnimationDrawable; any other
        // drawable throws ClassCastException.
        animationDrawable = (AnimationDrawable) animationImageView.getDrawable();
        animationDrawable.start();
    }

    private void stopAudioAnimation() {
        if (null != animationDrawable) {
            animationDrawable.stop();
            // Rewinds to the first frame so the image rests on its start frame instead of wherever
            // the animation stopped.
            animationDrawable.selectDrawable(0);
        }
    }


    public boolean isPlaying() {
        // False after stop has released the player, as well as while paused or preparing.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public interface AudioOnPlayListener {

        void onPlaying();

        void onPause();

        void onStop();

        void onCompletion();
    }

}
