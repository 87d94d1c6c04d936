/*
 * Plays raw-resource audio through one MediaPlayer owned by a lazily created singleton and reused
 * across calls. playMedia stops any current clip, resets the player and starts the new clip
 * synchronously. releaseMediaPlayer frees the player, and the next playMedia creates a new one. No
 * locks are held, so concurrent callers share mp unguarded.
 */
package com.garrora.xol.base.business.utility;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;

public class MediaPlayUtil {

    private MediaPlayUtil() {

    }

    /**
     * The nested holder delays building the instance until getInstance first runs, and class
     * initialization ensures it is built once.
     */
    static class Holder {
        private static final MediaPlayUtil mediaPlayUtil = new MediaPlayUtil();
    }

    public static MediaPlayUtil getInstance() {
        return Holder.mediaPlayUtil;
    }

    private MediaPlayer mp;

    /**
     * 播放媒体资源文件
     * @param context 上下文环境
     * @param id 资源Id
     * @param isLoop 是否循环播放
     * @param iMediaPlayCallBack 播放完成回调，可为null
     */
    public void playMedia(final Context context, final int id, final boolean isLoop, final IMediaPlayCallBack iMediaPlayCallBack) {
        stopMediaPlayer();
        if (mp == null) {
            mp = new MediaPlayer();
        }
        // reset returns the player to the idle state, so setDataSource can be called again after a
        // previous clip.
        mp.reset();
        if (iMediaPlayCallBack != null) {
            mp.setOnCompletionListener(player -> {
                if (iMediaPlayCallBack != null) {
                    iMediaPlayCallBack.onCompletion();
                }
            });
        } else {
            mp.setOnCompletionListener(null);
        }
        Resources resources = context.getResources();
        // An unknown id makes this call throw Resources.NotFoundException outside the try, so that
        // exception reaches the caller.
        AssetFileDescriptor afd = resources.openRawResourceFd(id);
        try {
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.setLooping(isLoop);//设置循环播放
            // prepare blocks until the source is ready, so the calling thread waits for it before
            // playback starts.
            mp.prepare();
            mp.start();
            // On success afd is closed after start; on any failure it is closed through
            // FileUtil.close, and the player stays in its failed state until the next reset.
            afd.close();
        } catch (Exception e) {
            e.printStackTrace();
            FileUtil.close(afd);
        }
    }

    /**
     * 播放媒体资源文件
     * @param context 上下文环境
     * @param id 资源Id
     */
    public void playMedia(final Context context, final int id) {
        playMedia(context, id, false, null);
    }

    /**
     * Only stops playback; the player keeps its resources until releaseMediaPlayer.
     */
    public void stopMediaPlayer() {
        try {
            if (null != mp && mp.isPlaying()) {
                mp.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放媒体资源
     */
    public void releaseMediaPlayer() {
        try {
            if (null != mp) {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                mp = null;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public interface IMediaPlayCallBack {
        void onCompletion();
    }

}
