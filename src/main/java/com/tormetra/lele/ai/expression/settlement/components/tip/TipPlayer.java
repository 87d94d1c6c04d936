/*
 * Plays the audio URLs of a list of tips one after another, building a fresh MediaPlayer for each
 * tip. startPlay resets to index 0 and calls playNextTip. Each tip's completion, or an error
 * (onError returns false), or an IOException, increments currentIndex and calls playNextTip again
 * until the index passes the list and isPlaying is cleared. The listener gets onTipStart with a
 * tip's desc when its playback begins, and onAudioComplete when currentIndex reaches tipSize.
 * release clears the state at once and releases the player on an IO task.
 */
package com.tormetra.lele.ai.expression.settlement.components.tip;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.tormetra.lele.ai.expression.model.AiSettlementEntity;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TipPlayer {


    /**
     * Holds the current tip's player; callbacks compare against it to ignore players already
     * replaced or released.
     */
    private MediaPlayer mediaPlayer;
    private AudioPlayListener tipListener;
    private int currentIndex = 0;
    /**
     * Fixed at construction from the copied list; onAudioComplete fires only when currentIndex
     * reaches exactly this value.
     */
    private int tipSize = 0;

    // 播放状态标记
    private boolean isPlaying = false;

    //提示语列表
    private List<AiSettlementEntity.TipItemDTO> tipList = null;

    /**
     * Copies the list, so later changes to the caller's list don't affect playback; a null list
     * throws from the ArrayList constructor.
     */
    public TipPlayer( List<AiSettlementEntity.TipItemDTO> mtipList) {
        tipList = new ArrayList<>(mtipList);
        tipSize = tipList.size();
    }

    /**
     * 外部调用入口 -- 开始播放
     */
    public void startPlay( ) {
        if (tipList == null || tipList.isEmpty() ) {
            return;
        }
        // A call while a sequence runs is ignored; isPlaying is cleared when playNextTip passes
        // the end or on release.
        if (isPlaying) {
            return;  // 防重复初始化
        }

        // 重置状态
        isPlaying = true;
        currentIndex = 0;

        // 开始播放第一条
        playNextTip();
    }

    /**
     * 播放下一段语音
     */
    private void playNextTip() {
        // Running past the last tip, or a release, ends the sequence and clears isPlaying so
        // startPlay can begin again from index 0.
        if (!isPlaying ||  currentIndex >= tipList.size()) {
            isPlaying = false;
            return;
        }

        // 播放当前语音
       playOnlineAudio( tipList.get(currentIndex));

    }


    /**
     * Sets the tip that the next playNextTip plays. An index at or past the list end ends the
     * sequence there without calling onAudioComplete.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * 通过 URL 播放在线音频
     * @param currentTip 当前提示语条目
     */
    public void playOnlineAudio(AiSettlementEntity.TipItemDTO currentTip) {
        String audioUrl = currentTip.getAudioUrl();
        final String tipDesc = currentTip.getDesc();
        try {
            // 释放之前的资源
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // 初始化MediaPlayer
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // 设置数据源
            mediaPlayer.setDataSource(audioUrl);

            // 准备播放（异步方式）
            mediaPlayer.prepareAsync();

            // 设置准备监听器
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // Drops a prepare callback from a player that a later tip or release has already
                // replaced, since mediaPlayer then differs or is null.
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 音频准备完成后开始播放
                    if (mp != mediaPlayer) return;
                    mp.start();
                    LogUtil.d("AudioPlayer", "开始播放在线音频");
                    if(tipListener!=null){
                        tipListener.onTipStart(tipDesc);
                    }
                }
            });

            // 设置错误监听器
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    LogUtil.e("AudioPlayer", "播放错误: what=" + what + ", extra=" + extra);
                    // Returning false lets OnCompletionListener run, so the sequence moves on past
                    // this tip.
                    return false;
                }
            });

            // 设置播放完成监听器
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.d("AudioPlayer", "音频播放完成");
                    // With three tips, the third completion raises currentIndex to 3, equal to
                    // tipSize, so onAudioComplete fires. playNextTip then sees 3 >= 3 and clears
                    // isPlaying.
                    currentIndex++;
                    if (currentIndex == tipSize) {
                            if(tipListener!=null){
                                tipListener.onAudioComplete();
                            }
                        }
                    playNextTip();
                }
            });

        } catch (IOException e) {
            // If the data source fails, the sequence moves on past this tip.
            LogUtil.e("AudioPlayer", "设置数据源失败");
            currentIndex++;
            if (currentIndex == tipSize && tipListener != null) {
                tipListener.onAudioComplete();
            }
            playNextTip();
        }
    }

    /**
     * 释放播放器
     */
    public void release() {
        // The field and flag are cleared at once so pending callbacks see the player as replaced
        // and playNextTip stops; the captured player is released later on the IO task service.
        final MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        isPlaying = false;
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("TipPlayerRelease") {
            @Override
            public void runTask() {
                LogUtil.d("AudioPlayer", "TipPlayer Release");
                if (player != null) {
                    player.release();
                }
            }
        });

    }

    //回调事件
    public interface AudioPlayListener {
        /**
         * onAudioComplete follows the last tip ending or failing; onTipStart receives each tip's
         * desc when its playback starts.
         */
        void onAudioComplete();
        void onTipStart(String tip);
    }

    public void setAudioPlayListener(AudioPlayListener tipListener) {
        this.tipListener = tipListener;
    }
}
