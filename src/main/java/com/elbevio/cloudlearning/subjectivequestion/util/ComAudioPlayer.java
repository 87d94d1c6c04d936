/*
 * Plays one audio source at a time, from a URL or an asset descriptor, through a single
 * MediaPlayer and reports each transition to an optional listener. Playback is asynchronous: a
 * play call sets the data source and starts prepareAsync, and the prepared listener set up in the
 * constructor then starts playback and marks audioReady. The int state field tracks idle,
 * preparing, playing and paused for the query methods. mUrl and audioReady decide whether a call
 * reuses the prepared source or resets and prepares again. The inner AudioFocusManager requests
 * and gives up audio focus and pauses, stops, ducks or resumes this player when focus changes.
 */
package com.elbevio.cloudlearning.subjectivequestion.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;

import java.io.IOException;

public class ComAudioPlayer {
    private MediaPlayer mediaPlayer;

    private String mUrl;
    /**
     * Becomes true when onPrepared fires and false again on resetMedia, realStop or destroy; while
     * true, the play methods start the existing source instead of preparing a new one.
     */
    private boolean audioReady;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    /**
     * Changed only by this class's own calls and callbacks and never read back from MediaPlayer,
     * so isPlaying, isPausing, isPreparing and isIdle report this field.
     */
    private int state = STATE_IDLE;
    //事件监听
    private OnEnAudioPlayerListener mAudioPlayerListener;

    private AudioFocusManager mAudioFocusManager;

    public ComAudioPlayer() {
        mAudioFocusManager = new AudioFocusManager(BcmptInitor.context);
        //初始化
        mediaPlayer = new MediaPlayer();
        // 准备监听
        mediaPlayer.setOnPreparedListener(mp -> {
            playAudio();
            audioReady = true;
            sendCallbackAudioReady();
        });
        mediaPlayer.setOnCompletionListener(mp -> sendCallbackAudioFinished());
        // Returning false tells MediaPlayer the error was not handled, so it then also calls the
        // completion listener, which resets state to idle, abandons focus and sends
        // onAudioFinished.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            //网络错误，资源加载失败等
            if (mAudioPlayerListener != null) {
                mAudioPlayerListener.onErrorListener("音频无法播放");
            }
            return false;
        });
    }

    public void setAudioPlayerListener(OnEnAudioPlayerListener audioPlayerListener) {
        this.mAudioPlayerListener = audioPlayerListener;
    }


    /**
     * 播放完毕
     */
    private void sendCallbackAudioFinished() {
        // 播放完毕后回到空闲状态
        state = STATE_IDLE;
        if (mAudioFocusManager != null) {
            mAudioFocusManager.abandonAudioFocus();
        }
        if (mAudioPlayerListener != null) {
            mAudioPlayerListener.onAudioFinished(mUrl);
        }
    }

    /**
     * 准备完毕
     */
    private void sendCallbackAudioReady() {
        if (mAudioPlayerListener != null) {
            mAudioPlayerListener.onAudioReady(mUrl);
        }
    }

    /**
     * 暂停-播放
     *
     * @param url
     */
    public void toggleAudio(String url) {
        if (StringUtils.isNullOrEmpty(url)) {
            return;
        }
        // A URL different from the recorded one resets the player, which also clears audioReady
        // and mUrl before the new URL is recorded.
        if (!TextUtils.isEmpty(mUrl) && !mUrl.equals(url)) {
            // 和上一次播放的链接不一样，要切换链接，播放新的音频
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    stop();
                    resetMedia();
                }
                resetMedia();
            }
        }
        // 记录新的链接
        withUrl(url);
        // For the same URL while playing, the toggle stops, meaning it pauses and rewinds to 0
        // without resetting.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // 正在播放，执行停止
            stop();
        } else {

            // resetMedia clears mUrl, so withUrl must run again or the callbacks would report
            // null. Since audioReady is now false, play always prepares anew from the start.
            // Example: toggling A prepares and plays it, toggling A again stops it at 0, and a
            // third toggle resets and prepares A again.
            resetMedia();
            withUrl(url);
            //开始播放,网络链接
            try {
                play(url);
                // 申请音频焦点
                if (mAudioFocusManager != null) {
                    // Focus is requested once preparation has started, before the prepared
                    // listener begins playback.
                    mAudioFocusManager.requestAudioFocus();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mAudioPlayerListener != null) {
                    mAudioPlayerListener.onErrorListener("音频无法播放");
                }
            }
        }
    }

    /**
     * 暂停-播放 音频资源
     */
    public void toggleAudio(AssetFileDescriptor afd) {
        // This overload records no URL, so after resetMedia the listener callbacks receive a null
        // mUrl, and no audio focus is requested here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // 正在播放，执行停止

            stop();
            resetMedia();
        } else {
            //开始播放
            resetMedia();
            try {
                if (!audioReady) {
                    //尚未准备，这里只准备，准备完毕后在回调中播放
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
                    // The prepared listener starts playback once the descriptor's byte range has
                    // been buffered.
                    prepareAsync();
                } else {
                    playAudio();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mAudioPlayerListener != null) {
                    mAudioPlayerListener.onErrorListener("音频无法播放");
                }
            }
        }
    }

    private void withUrl(String url) {
        mUrl = url;
    }


    public void play(String URL) throws IOException {
        // setDataSource is only valid on a reset player, so callers reset before reaching this
        // branch; toggleAudio does that through resetMedia.
        if (!audioReady) {
            //尚未准备，这里只准备，准备完毕后在回调中播放
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(URL);
            prepareAsync();
            state = STATE_PREPARING;
        } else {
            playAudio();
        }
    }

    /**
     * startTime is in milliseconds, as MediaPlayer.seekTo uses, and takes effect only on the ready
     * branch; on the preparing branch playback begins from the prepared listener.
     */
    public void play(String URL,int startTime) throws IOException {
        if (!audioReady) {
            //尚未准备，这里只准备，准备完毕后在回调中播放
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(URL);
            prepareAsync();
            state = STATE_PREPARING;
        } else {
            playAudio(startTime);
        }
    }

    /**
     * 准备
     */
    private void prepareAsync() {
        //准备开始播放 异步准备,系统内部缓冲好后才会回调onPrepared
        if (mediaPlayer != null) {
            mediaPlayer.prepareAsync();
        }
        // Listeners get onAudioPreparing right after prepareAsync is issued; the matching
        // onAudioReady comes later from the prepared listener.
        sendCallbackAudioPreparing();
    }

    /**
     * 准备中..
     */
    private void sendCallbackAudioPreparing() {
        if (mAudioPlayerListener != null) {
            mAudioPlayerListener.onAudioPreparing(mUrl);
        }
    }

    /**
     * 播放
     */
    private void playAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            state = STATE_PLAYING;
        }
        if (mAudioPlayerListener != null) {
            mAudioPlayerListener.play(mUrl);
        }
    }
    /**
     * 从指定位置播放
     */
    private void playAudio(int startTime) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // The seek follows start, so playback begins and then jumps to startTime.
            mediaPlayer.seekTo(startTime);
            state = STATE_PLAYING;
        }
        if (mAudioPlayerListener != null) {
            mAudioPlayerListener.play(mUrl);
        }
    }
    /**
     * 暂停
     */
    public void pause() {
        // The state changes only if the player is actually playing, but the listener is told of
        // the pause in either case.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            state = STATE_PAUSE;
        }
        if (mAudioPlayerListener != null) {
            // 通知暂停
            mAudioPlayerListener.onPauseListener(mUrl);
        }
    }

    /**
     * 此方法不会触发准备监听，直接启动播放。
     */
    public void startPlayerAudio() {
        // 仅在暂停状态下启动播放
        if (isPausing()) {
            // Resumes without preparing, so it relies on the source still being prepared from an
            // earlier start; AudioFocusManager uses this path after a transient focus loss.
            if (mediaPlayer != null) {
                mediaPlayer.start();
                state = STATE_PLAYING;
            }
            if (mAudioPlayerListener != null) {
                mAudioPlayerListener.play(mUrl);
            }
        }
    }

    public void stop() {
        if (mAudioFocusManager != null) {
            mAudioFocusManager.abandonAudioFocus();
        }
        // Only a playing player is paused and rewound; a paused one keeps STATE_PAUSE, yet the
        // listener's stop is still called whenever the player exists.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            //回到开头
            mediaPlayer.seekTo(0);
            state = STATE_IDLE;
        }
        if (mAudioPlayerListener != null) {
            if (mediaPlayer != null) {
                mAudioPlayerListener.stop();
            }
        }
    }

    /**
     * Resets the player and clears audioReady, so the next play sets the source again; mUrl is
     * left unchanged.
     */
    public void realStop() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            audioReady = false;
            state = STATE_IDLE;
        }
    }

    public void seekTo(String url,int startTme){
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Unlike toggleAudio, the same URL on a player that is not playing causes no reset, so
        // audioReady stays true and play(url, startTme) seeks within the prepared source. For
        // example, after A was prepared and then paused, seekTo(A, 5000) starts A and jumps to 5
        // seconds. No audio focus is requested on this path.
        if (!TextUtils.isEmpty(mUrl) && !mUrl.equals(url)) {
            // 和上一次播放的链接不一样，要切换链接，播放新的音频
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    stop();
                    resetMedia();
                }
                resetMedia();
            }
        }
        // 记录新的链接
        withUrl(url);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // 正在播放，执行停止
            stop();
        } else {
            //开始播放,网络链接
            try {
                play(url,startTme);
            } catch (IOException e) {
                e.printStackTrace();
                if (mAudioPlayerListener != null) {
                    mAudioPlayerListener.onErrorListener("音频无法播放");
                }
            }
        }
    }

    /**
     * Differs from realStop by also clearing mUrl, which is why toggleAudio records the URL again
     * after calling it.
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
     * The player is released and set to null, and nothing in this class creates a new one, so this
     * instance cannot play again afterwards.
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

    /***********************************
     * 播放器状态回调
     **********************************
     */
    public interface OnEnAudioPlayerListener {
        void stop(); //停止

        /**
         * 异常错误
         *
         * @param error
         */
        void onErrorListener(String error);

        /**
         * 播放完毕
         *
         * @param url
         */
        void onAudioFinished(String url);

        void play(String url);// 播放

        void onAudioPreparing(String url);//准备中

        void onAudioReady(String url); //准备完毕

        void onPauseListener(String url);//暂停
    }


    /**
     * 音频焦点帮助类
     */
    class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

        private AudioManager audioManager;
        /**
         * Set when focus is lost temporarily, so a later gain resumes only pauses caused by focus
         * and not pauses requested through pause().
         */
        private boolean isPausedByFocusLossTransient;

        /**
         * Created in the ComAudioPlayer constructor with BcmptInitor.context, from which it takes
         * the AudioManager system service.
         */
        AudioFocusManager(Context context) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        /**
         * 请求音频焦点
         * 在播放开始之前调用
         */
        public boolean requestAudioFocus() {
            //该函数返回了是否获得了焦点
            int requestResult = audioManager.requestAudioFocus(this,
                    //申请音频焦点的音频流类型。
                    AudioManager.STREAM_MUSIC,
                    //永久性申请焦点
                    AudioManager.AUDIOFOCUS_GAIN);

            // AUDIOFOCUS_GAIN asks for focus with no expected end, and the result reports whether
            // the system granted it.
            return requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

        /**
         * 放弃音频焦点
         */
        public void abandonAudioFocus() {
            audioManager.abandonAudioFocus(this);
        }

        /**
         * As an inner class it calls the enclosing player's pause, stop and startPlayerAudio
         * directly.
         */
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    //重新获得焦点
                    if (isPausedByFocusLossTransient) {
                        //恢复播放
                        startPlayerAudio();
                    }
                    // Volume is restored on every gain, which undoes the halving from a ducking
                    // loss.
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(1.0f, 1.0f);  //恢复音量
                    }
                    isPausedByFocusLossTransient = false;
                    break;
                // A permanent loss stops and rewinds without setting the resume flag, so a later
                // gain does not restart playback.
                case AudioManager.AUDIOFOCUS_LOSS:
                    //永久丢失焦点
                    stop();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    //暂时丢失焦点
                    pause();
                    isPausedByFocusLossTransient = true;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    //暂时丢失焦点，可降低音量
                    if (mediaPlayer != null) {
                        // Ducking lowers the volume to half without pausing; the next
                        // AUDIOFOCUS_GAIN sets it back to full.
                        mediaPlayer.setVolume(0.5f, 0.5f);  //设置音量为一半
                    }
                    break;
            }
        }
    }

}
