/*
 * Plays a list of tip audio URLs one after another, each through a new MediaPlayer that releases
 * and replaces the previous one. currentIndex is the shared cursor. It advances when a clip
 * completes, when an error falls through to completion, when setting the source fails, or when a
 * tip has no URL. playNextTip then moves on to the next entry. onAudioComplete fires when the
 * cursor reaches the list size, after which the sequence stops. For example, with three tips where
 * the second has no URL, tip 0 plays, tip 1 is skipped and tip 2 plays. Its completion brings the
 * index to 3 and triggers the callback.
 */
package com.tormetra.lele.interact.interact.calculate.logic;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.tormetra.lele.interact.interact.calculate.compoment.model.PersonalCalculateRankDate;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CalculateTipPlayer {
    private List<PersonalCalculateRankDate.Tip> tipList;
    private int currentIndex = 0;

    /**
     * Fixed at construction, this is the count the end callback compares the cursor against.
     */
    private int tipSize = 0;
    private MediaPlayer mediaPlayer;
    private AudioPlayListener tipListener;
    private boolean isPlaying = false;

    public CalculateTipPlayer(List<PersonalCalculateRankDate.Tip> tipList){
        this.tipList = new ArrayList<>(tipList);
        tipSize = this.tipList.size();
    }


    public void startPlay() {
        if (tipList == null || tipList.isEmpty()) return;
        if (isPlaying) return; // 防止重复启动
        isPlaying = true;
        // Restarting at index 0 means any value set through setCurrentIndex beforehand is ignored.
        currentIndex = 0;
        playNextTip(); // 播放第一条
    }
    private void playNextTip() {
        // Ends the sequence both when playback is stopped and when the cursor has passed the last
        // tip.
        if (!isPlaying || currentIndex >= tipList.size()) {
            isPlaying = false;
            return;
        }

        PersonalCalculateRankDate.Tip tip = tipList.get(currentIndex);
        if (tip != null && !TextUtils.isEmpty(tip.getAudioUrl())) {
            String audioUrl = tip.getAudioUrl();
            playOnlineAudio(audioUrl);
        } else {
            skipCurrentTip();
        }
    }

    private void skipCurrentTip() {
        currentIndex ++;
        // Because this checks for equality, the end callback also fires when the last tip itself
        // has no URL.
        if (currentIndex == tipSize && tipListener != null) {
            tipListener.onAudioComplete();
        }
        playNextTip();
    }


    /**
     * Changes which tip plays next after the current one finishes; it neither starts nor stops
     * playback.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void playOnlineAudio(String audioUrl){
        if (TextUtils.isEmpty(audioUrl)) return;
        try {
            // Only one player exists at a time, and releasing the old one stops any clip that is
            // still playing.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioUrl);

            // 准备播放（异步）
            mediaPlayer.prepareAsync();

            // 准备完成后开始播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    LogUtil.d("AudioPlayer", "开始播放在线音频");
                }
            });

            // 播放错误监听
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.e("AudioPlayer", "播放错误: what=" + what + ", extra=" + extra);

                    // Returning false lets the completion listener run, so the sequence moves on
                    // to the next tip.
                    return false;
                }
            });

            // 播放完成监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.d("AudioPlayer", "音频播放完成");
                    currentIndex ++;

                    // ✅ 最后一条播放完成，立即触发回调
                    if (currentIndex ==  tipSize) {
                        if (tipListener != null) {
                            tipListener.onAudioComplete();
                        }
                    }
                    playNextTip();
                }
            });

        }catch (IOException e) {
            LogUtil.e("AudioPlayer", "设置数据源失败");
            skipCurrentTip();
        }
    }
    /**
     * Frees the current player, if there is one.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release(); // 释放资源
            mediaPlayer = null;
        }
    }

    public void setAudioPlayListener(AudioPlayListener listener) {
        this.tipListener = listener;
    }


    public interface  AudioPlayListener {
        void onTipStart(String audioUrl);
        void onAudioComplete();
    }
}
