/*
 * Plays one audio source at a time through a single MediaPlayer held in mediaPlayer, either from a
 * packaged resource or from a URL or Uri. Each play call first stops and releases the previous
 * player, then builds a new one and re-attaches the internal listeners, which forward prepare,
 * completion and error events to the caller's listeners. Remote sources prepare asynchronously and
 * start from the prepared callback. Local resources start at once. stop releases the player
 * instead of only halting it, so a new play call is needed afterwards.
 */
package com.garrora.saas.base.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * 音频播放工具类
 * 支持本地音频资源和远程音频URL播放
 */
public class AudioPlayerManager {

    private static final String TAG = "AudioPlayerManager";

    /**
     * Replaced on every play call and set to null by stop or release. Each public accessor
     * null-checks it, so after stop the position and duration read 0 until the next play.
     */
    private MediaPlayer mediaPlayer;
    private OnAudioCompletionListener completionListener;
    private OnAudioErrorListener errorListener;
    private OnAudioPreparedListener preparedListener;

    /**
     * 播放完成监听器
     */
    public interface OnAudioCompletionListener {
        void onCompletion();
    }

    /**
     * 播放错误监听器
     */
    public interface OnAudioErrorListener {
        void onError(Exception e);
    }

    /**
     * 音频准备完成监听器
     */
    public interface OnAudioPreparedListener {
        void onPrepared();
    }

    /**
     * The player created here is released by the stop at the start of either play method, which
     * then builds its own.
     */
    public AudioPlayerManager() {
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        initPlayerListeners();
    }

    /**
     * 初始化播放监听器
     */
     private void initPlayerListeners() {
        // Listeners bind to one player instance, so this runs again every time mediaPlayer is
        // replaced.
        if(mediaPlayer == null) {
            return;
        }
         // 准备完成监听
         mediaPlayer.setOnPreparedListener(mp -> {
             Log.d(TAG, "音频准备完成，开始播放");
             // The caller's prepared callback runs before start, so it sees a prepared player that
             // is not yet playing. This path is reached after prepareAsync in playRemote.
             if (preparedListener != null) {
                 preparedListener.onPrepared();
             }
             mp.start();
         });

         // 播放完成监听
         mediaPlayer.setOnCompletionListener(mp -> {
             Log.d(TAG, "音频播放完成");
             if (completionListener != null) {
                 completionListener.onCompletion();
             }
         });

         // 错误监听
         mediaPlayer.setOnErrorListener((mp, what, extra) -> {
             String errorMsg = "播放错误: what=" + what + ", extra=" + extra;
             Log.e(TAG, errorMsg);
             // Returning true below also keeps MediaPlayer from calling the completion listener
             // after an error, so a failed play reports through onError rather than onCompletion.
             if (errorListener != null) {
                 errorListener.onError(new Exception(errorMsg));
             }
             return true; // 返回true表示错误被处理
         });

         // 信息监听
         mediaPlayer.setOnInfoListener((mp, what, extra) -> {
             if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                 Log.d(TAG, "开始缓冲...");
             } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                 Log.d(TAG, "缓冲完成");
             }
             // Returning false leaves info events unhandled. Buffering start and end are only
             // logged.
             return false;
         });
     }

    /**
     * 播放本地音频资源
     *
     * @param context 上下文
     * @param resourceId 本地音频资源ID（R.raw.xxx）
     */
    public void playLocal(Context context, int resourceId) {
        try {
            stop();

            // MediaPlayer.create returns an already prepared player, or null when the resource
            // cannot be loaded. So start is called directly below, and the prepared callback is
            // not part of this path.
            mediaPlayer = MediaPlayer.create(context, resourceId);
            if (mediaPlayer == null) {
                // A null player is turned into an exception so it reaches the same catch and error
                // listener as other failures.
                throw new Exception("资源ID无效: " + resourceId);
            }

            initPlayerListeners();
            mediaPlayer.start();
            Log.d(TAG, "播放本地音频，资源ID: " + resourceId);

        } catch (Exception e) {
            Log.e(TAG, "本地音频播放失败", e);
            if (errorListener != null) {
                errorListener.onError(e);
            }
        }
    }

    /**
     * 播放远程音频URL
     *
     * @param url 音频URL
     */
    public void playRemote(String url) {
        try {
            stop();
            // stop has released and nulled the player, so a fresh idle one is built here before
            // setDataSource.
            initMediaPlayer();

            // Playback starts later from the prepared listener once async preparation finishes.
            // Load failures after this point arrive through the error listener rather than the
            // catch below.
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync(); // 使用异步准备，避免阻塞主线程
            Log.d(TAG, "加载远程音频URL: " + url);

        } catch (IOException e) {
            Log.e(TAG, "远程URL加载失败", e);
            if (errorListener != null) {
                errorListener.onError(e);
            }
        }
    }

    /**
     * 播放远程音频URI
     *
     * @param context 上下文
     * @param uri 音频URI
     */
    public void playRemote(Context context, Uri uri) {
        try {
            stop();
            initMediaPlayer();

            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
            Log.d(TAG, "加载远程音频Uri: " + uri.toString());

        } catch (IOException e) {
            Log.e(TAG, "远程Uri加载失败", e);
            if (errorListener != null) {
                errorListener.onError(e);
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            Log.d(TAG, "暂停播放");
        }
    }

    /**
     * 继续播放
     */
    public void resume() {
        // After stop the player is null, so resume only continues a paused player and cannot
        // restart a stopped one.
        if (!isPlaying() && mediaPlayer != null) {
            mediaPlayer.start();
            Log.d(TAG, "继续播放");
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // The native player is always released here, so any later play call must build a new
            // one.
            releaseMediaPlayer();
            Log.d(TAG, "停止播放");
        }
    }

    /**
     * 释放资源
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 获取播放状态
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 获取当前播放位置
     *
     * @return 当前播放位置（毫秒）
     */
    public int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * 获取总时长
     *
     * @return 总时长（毫秒）
     */
    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    /**
     * 设置播放完成监听器
     *
     * @param listener 监听器
     */
    public void setOnCompletionListener(OnAudioCompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * 设置错误监听器
     *
     * @param listener 监听器
     */
    public void setOnErrorListener(OnAudioErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * 设置准备完成监听器
     *
     * @param listener 监听器
     */
    public void setOnPreparedListener(OnAudioPreparedListener listener) {
        this.preparedListener = listener;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Listeners are cleared after stop, so a later play call still works but reports to no
        // listener.
        stop();
        completionListener = null;
        errorListener = null;
        preparedListener = null;
    }

}
