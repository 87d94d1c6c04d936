/*
 * Drives one MediaPlayer that plays a single source at a time, from a URL or an asset descriptor,
 * keeping its own idle, preparing, playing or paused state and holding audio focus through the
 * inner AudioFocusManager. Loading is asynchronous: play sets the data source and calls
 * prepareAsync, and the prepared callback starts playback, marks the audio ready and notifies the
 * listener, so later play calls on that source start at once. Switching to another URL resets the
 * player first, and playback changes are reported to an optional OnEnAudioPlayerListener.
 */
package com.elbevio.cloudlearning.englishtools.utills.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.englishtools.utills.dtoast.EnToastUtil;

import java.io.IOException;

public class EnComAudioPlayer {
    // 播放状态
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private MediaPlayer mediaPlayer;
    /**
     * Kept apart from MediaPlayer.isPlaying: the toggle methods ask the player, while the isX
     * queries read only this field.
     */
    private int state;
    private OnEnAudioPlayerListener mAudioPlayerListener;
    // 是否音频资源已经被加载
    private boolean audioReady;
    // 音频辅助类
    private AudioFocusManager mAudioFocusManager;
    /**
     * Source passed to listener callbacks; resetMedia and destroy clear it, so callbacks sent
     * before withUrl runs again get null.
     */
    private String mUrl;

    public EnComAudioPlayer() {
        state = STATE_IDLE;
        mAudioFocusManager = new AudioFocusManager(BcmptInitor.context);
        mediaPlayer = new MediaPlayer();
        // playAudio runs before audioReady is set, so the listener sees play first and
        // onAudioReady second.
        mediaPlayer.setOnPreparedListener (player -> {
            playAudio();
            audioReady = true;
            sendCallbackAudioReady();
        });
        mediaPlayer.setOnCompletionListener (mediaPlayer -> sendCallbackAudioFinished());
        // Returning false makes MediaPlayer also call the completion listener after the error, so
        // sendCallbackAudioFinished runs as well, setting idle and dropping focus.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            EnToastUtil.showShortToast(BcmptInitor.context,"音频无法播放");
            if(mAudioPlayerListener != null) {
                mAudioPlayerListener.onErrorListener("音频无法播放");
            }
            return false;
        });
    }


    public interface OnEnAudioPlayerListener {

        void onAudioPreparing(String url);

        void play(String url);

        void onPauseListener(String url);

        void stop();

        void onAudioFinished(String url);

        void onErrorListener(String errorMsg);

        void onAudioReady(String url);
    }

    public void setAudioPlayerListener(OnEnAudioPlayerListener listener) {
        mAudioPlayerListener = listener;
    }

    /**
     * Runs on completion: marks idle and gives up audio focus before telling the listener.
     */
    private void sendCallbackAudioFinished() {
        state = STATE_IDLE;
        if (mAudioFocusManager != null) {
            mAudioFocusManager.abandonAudioFocus();
        }
        if (mAudioPlayerListener != null) {
            mAudioPlayerListener.onAudioFinished(mUrl);
        }
    }

    private void sendCallbackAudioReady() {
        if (mAudioPlayerListener != null) {
            mAudioPlayerListener.onAudioReady(mUrl);
        }
    }

    /**
     * Plays the URL, or stops it if the player is playing; an empty URL only shows a toast, and a
     * broadcast is sent before any player work.
     */
    public void toggleAudio(String url) {
        if (StringUtils.isNullOrEmpty(url)) {
            EnToastUtil.showShortToast(BcmptInitor.context, "录音Url为空！");
            return;
        }
        EnglishCommonUtils._instance.sendAudioBroadCast();
        // A new URL needs a reset because MediaPlayer accepts setDataSource only in its idle
        // state.
        if (!TextUtils.isEmpty(mUrl)) {
            if (!mUrl.equals(url) && mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    stop();
                    resetMedia();

                }
                resetMedia();
            }
        }
        withUrl(url);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stop();
        } else {
            // resetMedia clears mUrl and audioReady, so withUrl must run again and play always
            // takes the prepareAsync path, restarting from the beginning even for the same URL.
            resetMedia();
            withUrl(url);
            try {
                play(url);
                // Focus is requested once preparation has been started; the grant result is not
                // checked.
                if (mAudioFocusManager != null) {
                    mAudioFocusManager.requestAudioFocus();
                }
            } catch (IOException e) {
                e.printStackTrace();
                sendCallbackError();
            }
        }

    }

    /**
     * Same play/stop toggle for an asset descriptor; nothing sets mUrl here, so listener callbacks
     * receive null, and no audio focus is requested.
     */
    public void toggleAudio(AssetFileDescriptor afd) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stop();
            resetMedia();

        } else {
            resetMedia();
            try {
                EnglishCommonUtils._instance.sendAudioBroadCast();
                if (!audioReady) {
                    // The stream type has to be set before the player is prepared.
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    prepareAsync();
                } else {
                    playAudio();
                }
            } catch (IOException e) {
                e.printStackTrace();
                sendCallbackError();
            }
        }
    }

    private void withUrl(String url) {
        this.mUrl = url;
    }

    private void sendCallbackError() {
        EnToastUtil.showShortToast(BcmptInitor.context, "音频无法播放");
        if (mAudioPlayerListener != null) {
            mAudioPlayerListener.onErrorListener("音频无法播放");
        }
    }

    /**
     * When not prepared, sets the source and starts async preparation so playback begins in the
     * prepared listener; the player must be idle then or setDataSource throws
     * IllegalStateException. When prepared, starts at once.
     */
    public void play(String url) throws IOException {
        if (!audioReady) {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            prepareAsync();
            state = STATE_PREPARING;
        } else {
            playAudio();
        }
    }

    /**
     * Resets first, so a source can be set whatever state the player was in.
     */
    public void play(String url, int currentPosition) throws IOException {
        if (!audioReady) {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            prepareAsync();
            state = STATE_PREPARING;
        } else {
            playAudio(currentPosition);
        }
    }

    /**
     * The preparing callback is sent even when no player exists.
     */
    private void prepareAsync() {
        if (mediaPlayer != null)
            mediaPlayer.prepareAsync();
        sendCallbackAudioPreparing();
    }

    private void sendCallbackAudioPreparing() {
        if (mAudioPlayerListener != null)
            mAudioPlayerListener.onAudioPreparing(mUrl);
    }

    private void playAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            state = STATE_PLAYING;
        }
        if (mAudioPlayerListener != null)
            mAudioPlayerListener.play(mUrl);
    }

    /**
     * seekTo takes milliseconds and is applied after start.
     */
    private void playAudio(int currentPosition) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            mediaPlayer.seekTo(currentPosition);
            state = STATE_PLAYING;
        }
        if (mAudioPlayerListener != null)
            mAudioPlayerListener.play(mUrl);
    }

    /**
     * The listener is told of a pause even when nothing was playing and the state did not change.
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            state = STATE_PAUSE;
        }
        if (mAudioPlayerListener != null)
            mAudioPlayerListener.onPauseListener(mUrl);
    }

    //从暂停状态启动播放
    public void startPlayerAudio() {
        // Does nothing unless the tracked state is PAUSE.
        if (isPausing()) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                state = STATE_PLAYING;
            }
            if (mAudioPlayerListener != null)
                mAudioPlayerListener.play(mUrl);
        }
    }


    /**
     * Pauses and rewinds to 0 rather than calling MediaPlayer.stop, so the source stays prepared
     * and audioReady stays true; a later play on the same source starts without preparing again.
     * Focus is dropped and the listener notified even if nothing was playing.
     */
    public void stop() {
        if (mAudioFocusManager != null) {
            mAudioFocusManager.abandonAudioFocus();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            state = STATE_IDLE;
        }

        if (mAudioPlayerListener != null && mediaPlayer != null)
            mAudioPlayerListener.stop();

    }

    //真正停止
    public void realStop() {
        // Unlike stop, reset discards the source and requires a new prepare; mUrl is kept and no
        // callback is sent.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            audioReady = false;
            state = STATE_IDLE;
        }
    }

    /**
     * Handles a new URL like toggleAudio, but a same URL is not reset, so an already prepared
     * source starts at currentPosition without preparing again; no audio focus is requested here.
     */
    public void seekTo(String url, int currentPosition) {
        if (TextUtils.isEmpty(url)) {
            EnToastUtil.showShortToast(BcmptInitor.context, "音频url为空！");
            return;
        }
        if (!TextUtils.isEmpty(mUrl)) {
            if (!mUrl.equals(url) && mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    stop();
                    resetMedia();
                }
                resetMedia();
            }
        }
        withUrl(url);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stop();
        } else {
            try {
                play(url, currentPosition);
            } catch (IOException e) {
                e.printStackTrace();
                sendCallbackError();
            }
        }


    }

    /**
     * Releases the player and sets it to null; only the constructor creates one, so this instance
     * cannot play again.
     */
    public void destroy() {
        if (mediaPlayer != null) {
            if (mAudioFocusManager != null) {
                mAudioFocusManager.abandonAudioFocus();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            audioReady = false;
            state = STATE_IDLE;
            mUrl = null;
        }
    }

    /**
     * Returns the player to idle so a new data source can be set, clearing the ready flag and URL
     * without notifying the listener.
     */
    private void resetMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            audioReady = false;
            mUrl = null;
            state = STATE_IDLE;
        }
    }


    /**
     * Requests and answers audio focus for the outer player, calling its pause, stop and
     * startPlayerAudio as focus is lost or regained.
     */
    class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
        /**
         * Set on a transient loss so the next gain resumes; a gain without such a loss does not
         * start playback.
         */
        private boolean isPausedByFocusLossTransient;
        private AudioManager audioManager;

        AudioFocusManager(Context context) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        public boolean requestAudioFocus() {
            // Uses the AudioManager call that takes the stream type with AUDIOFOCUS_GAIN, a
            // long-term request.
            int ret = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            return (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }

        public void abandonAudioFocus() {
            audioManager.abandonAudioFocus(this);
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (isPausedByFocusLossTransient) {
                        // Resumes only if the tracked state is PAUSE, meaning the transient loss
                        // actually paused playing audio.
                        startPlayerAudio();
                    }
                    if (mediaPlayer != null)
                        mediaPlayer.setVolume(1.0f, 1.0f);
                    isPausedByFocusLossTransient = false;
                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                    stop();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    pause();
                    isPausedByFocusLossTransient = true;
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Ducks to half volume while another app briefly plays; the next gain sets it
                    // back to 1.0.
                    if (mediaPlayer != null)
                        mediaPlayer.setVolume(0.5f, 0.5f);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the tracked state, which completion sets to idle while the player itself still holds
     * the source.
     */
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }
}
