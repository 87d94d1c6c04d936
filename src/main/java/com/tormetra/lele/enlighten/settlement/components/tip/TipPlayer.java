/*
 * Plays a list of tip audio clips one after another from their URLs, using one MediaPlayer that is
 * replaced for each tip. startPlay resets to the first tip, and playNextTip plays the tip at
 * currentIndex. When a clip completes, or its data source cannot be set, the index advances and
 * the next tip plays, until the index passes the end of the list and isPlaying is cleared. The
 * listener gets each tip's description when its playback starts, and gets onAudioComplete when the
 * index reaches the size captured at construction. release clears the state on the calling thread
 * and releases the old player on an IO task.
 */
package com.tormetra.lele.enlighten.settlement.components.tip;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.tormetra.lele.enlighten.init.logics.model.SettlementEntity;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TipPlayer {

    /**
     * Index of the tip being played. Completion and data-source failure advance it, and startPlay
     * sets it back to 0.
     */
    private int currentIndex=0;
    /**
     * Fixed at construction and compared with currentIndex to decide when onAudioComplete fires.
     */
    private int tipSize=0;
    private List<SettlementEntity.TipItemDTO> tipList;
    /**
     * Blocks a second startPlay during playback. playNextTip checks it, so clearing it in release
     * stops the chain.
     */
    private boolean isPlaying=false;

    public interface AudioPlayListener {
        void onTipStart(String tipDesc);
        void onAudioComplete();
    }

    private AudioPlayListener tipListener;

    public TipPlayer(List<SettlementEntity.TipItemDTO> tipItems) {
        // The list is copied, so later changes to the caller's list do not alter the sequence.
        tipList=new ArrayList<>(tipItems);
        tipSize=tipList.size();
    }
    public void startPlay(){
        if (tipList==null||tipList.isEmpty())return;
        if (isPlaying)return;
        isPlaying=true;
        currentIndex=0;
        playNextTip();
    }

    private void playNextTip() {
        // With 3 tips, the index is 3 after the third clip completes, so the sequence stops here.
        if (!isPlaying || currentIndex >= tipList.size()) {
            isPlaying=false;
            return;
        }
        playOnlineAudio(tipList.get(currentIndex));
    }
    /**
     * The completion handler increments the index before playNextTip, so setting k during playback
     * makes tip k+1 play next.
     */
    public void setCurrentIndex(int index){
        this.currentIndex=index;
    }
    private MediaPlayer mediaPlayer;
    public void playOnlineAudio(SettlementEntity.TipItemDTO currentTip) {

        String audioUrl = currentTip.getAudioUrl();
        final String tipDesc= currentTip.getDesc();

        try {
            // The previous tip's player is released before a new one is built, so at most one
            // MediaPlayer is held.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioUrl);
            // Preparation is asynchronous, and playback starts only in onPrepared.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Ignores a prepare callback from a player that has since been replaced, or
                    // cleared by release.
                    if (mp != mediaPlayer) return;
                    mp.start();
                    LogUtil.d("AudioPlayer","开始播放在线音频");
                    if(tipListener!=null){
                        tipListener.onTipStart(tipDesc);
                    }
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.e("AudioPlayer","播放错误: what=" + what + ", extra=" + extra);
                    // Returning false lets onCompletion fire, so the sequence moves on past this
                    // tip.
                    return false;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.d("AudioPlayer","音频播放完成");
                    // With 2 tips, finishing index 1 makes it 2, fires onAudioComplete, and
                    // playNextTip then ends the chain.
                    currentIndex++;
                    if(currentIndex==tipSize&&tipListener!=null){
                        tipListener.onAudioComplete();
                    }
                    playNextTip();
                }
            });

        } catch (IOException e) {
            // A data source that fails to set skips this tip the same way a completed clip would.
            LogUtil.e("AudioPlayer","设置数据源失败");
            currentIndex++;
            if(currentIndex==tipSize&&tipListener!=null){
                tipListener.onAudioComplete();
            }
            playNextTip();
        }
    }

    public void release() {
        // The field is cleared before the handoff, so a pending onPrepared no longer matches, and
        // the actual release runs off the calling thread.
        final MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        isPlaying = false;
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("TipPlayerRelease") {
            @Override
            public void runTask() {
                LogUtil.d("AudioPlayer","TipPlayer Release");
                if (player != null) {
                    player.release();
                }
            }
        });
    }

    public void setAudioPlayListener(AudioPlayListener listener){
        this.tipListener=listener;
    }
}
