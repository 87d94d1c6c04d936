/*
 * Plays raw sound resources, with one MediaPlayer per resource id, kept in a shared concurrent
 * map. playMedia returns early if that id is already playing; otherwise it releases the idle
 * player, then creates, stores and starts a new one. Players that do not loop are released on the
 * main thread 100 ms after they complete, and a player that hits an error is released at once.
 * safeReleasePlayer does every release and removes the map entry only while it still points at the
 * player being released.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public class MediaPlayUtil {

    private String TAG = "MediaPlayUtil";

    // 用于跟踪所有正在播放的 MediaPlayer
    private final ConcurrentHashMap<Integer, MediaPlayer> activePlayers = new ConcurrentHashMap<>();

    //计划中的回收任务
    private static final long RELEASE_DELAY_MS = 100; // 延迟100ms释放
    /**
     * Delayed releases are posted to the main looper, whatever thread started playback.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MediaPlayUtil() {
    }

    /**
     * Holder idiom: the instance is created lazily, and thread-safely, the first time getInstance
     * touches Holder.
     */
    static class Holder {
        private static final MediaPlayUtil mediaPlayUtil = new MediaPlayUtil();
    }

    public static MediaPlayUtil getInstance() {
        return Holder.mediaPlayUtil;
    }

    public void playMedia(Context context, int rawId, boolean loop ,IMediaPlayCallBack mediaPlayCallBack) {
        // Resource ids of zero or less are rejected with a log line and nothing plays.
        if (rawId <= 0) {
            LogUtil.e(TAG, "无效的资源ID: "+ rawId);
            return;
        }

        // 检查是否已经正在播放
        MediaPlayer existingPlayer = activePlayers.get(rawId);

        try {
            // A second request for a sound that is still playing is ignored rather than restarted.
            if (existingPlayer != null) {
                if (existingPlayer.isPlaying()) {
                    LogUtil.d(TAG, "资源已在播放中: "+ rawId);
                    return;
                }
                // 释放旧的 MediaPlayer
                safeReleasePlayer(rawId,existingPlayer);
            }

            // 创建新的 MediaPlayer
            MediaPlayer newPlayer = createPlayer(context, rawId, loop, mediaPlayCallBack);
            // The map entry is stored before start(), so isPlaying and stopAllSounds can see the
            // player right away.
            activePlayers.put(rawId, newPlayer);
            newPlayer.start();

            LogUtil.d(TAG, "开始播放音频: "+ rawId);
        } catch (Exception e) {
            LogUtil.e(TAG, "播放失败: "+ e.getMessage());
        }
    }


    private MediaPlayer createPlayer(Context context, int rawId, boolean loop ,IMediaPlayCallBack mediaPlayCallBack) throws Exception {
        MediaPlayer player = new MediaPlayer();

        // Returning true marks the error as handled, so the completion listener is not also
        // invoked for this error.
        player.setOnErrorListener((mp, what, extra) -> {
            LogUtil.e(TAG, "播放错误 [" + rawId + "]: " + what + ", " + extra);
            safeReleasePlayer(rawId, player);
            return true;
        });

        // A looping player with no callback gets no completion listener, because nothing needs to
        // happen when it completes.
        if (mediaPlayCallBack != null || !loop) {
            player.setOnCompletionListener(mp -> {
                if (mediaPlayCallBack != null) {
                    mediaPlayCallBack.onCompletion();
                }

                if (!loop) {
                    // Release is deferred by RELEASE_DELAY_MS instead of happening inside the
                    // completion callback.
                    mainHandler.postDelayed(() -> {
                        safeReleasePlayer(rawId, player);
                    }, RELEASE_DELAY_MS);
                }
            });
        }

        // try-with-resources closes the descriptor after prepare(); the player has been given the
        // file offset and length by then.
        try (AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId)) {
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setLooping(loop);
            player.prepare();
        } catch (Exception e) {
            // On any setup failure the half-built player is released and the exception is
            // rethrown, so playMedia logs it and stores nothing.
            player.release();
            throw e;
        }

        return player;
        }

    public void playMedia(Context context, int rawId) {
        playMedia(context, rawId, false, null);
    }

    // 停止所有音效
    public void stopAllSounds() {
        LogUtil.d(TAG, "停止所有播放器");
        // The concurrent map's key iterator stays valid while safeReleasePlayer removes entries,
        // and a null from get is skipped by the null check.
        for (Integer rawId : activePlayers.keySet()) {
            safeReleasePlayer(rawId, activePlayers.get(rawId));
        }
        activePlayers.clear();
    }

    // 安全释放播放器
    private void safeReleasePlayer(Integer rawId, MediaPlayer player) {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                LogUtil.d(TAG, "safeReleasePlayer release "+rawId);
            } catch (Exception e) {
                LogUtil.d(TAG, "safeReleasePlayer exception "+ e.getMessage());
            } finally {
                // Two-argument remove deletes the mapping only if it still holds this player, so a
                // late delayed release of an old player cannot evict a newer player for the same
                // id.
                activePlayers.remove(rawId, player);
                LogUtil.d(TAG, "safeReleasePlayer remove");
            }
        }
    }

    // 释放特定音效
    public void releasePlayer(final Integer rawId) {
        // -1 is treated as "no sound" and ignored.
        if (rawId == -1) return;

        MediaPlayer player = activePlayers.get(rawId);
        if (player != null) {
            safeReleasePlayer(rawId,player);
            LogUtil.d(TAG, "releasePlayer: "+ rawId);
        }
    }

    // 检查播放状态
    public boolean isPlaying(int rawId) {
        MediaPlayer player = activePlayers.get(rawId);
        // A released or never-played id reports false.
        return player != null && player.isPlaying();
    }

    public void stopMediaPlayer(){
        stopAllSounds();
    }


    public interface IMediaPlayCallBack{
        void onCompletion();
    }

}
