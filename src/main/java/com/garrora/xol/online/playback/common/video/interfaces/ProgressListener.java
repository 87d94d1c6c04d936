/*
 * Playback progress callbacks: first play, play end, and seek bar tracking and progress. The
 * remaining hooks have empty default bodies, so implementers override only those they use.
 */
package com.garrora.xol.online.playback.common.video.interfaces;

import android.widget.SeekBar;

import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;

public interface ProgressListener {
    void onFirstPlay();

    void onPlayEnd();


    //设置播放进度条
    void onStopTrackingTouch(SeekBar seekBar);

    void onProgress(SeekBar seekBar, int progress, boolean fromUser);

    /**
     * 标记区间操作监听器
     */
    default void isShowMark(boolean isTouch) { }

    //标记/下个关键点预览-切换英文关键点
    default void changePlayerLine(PlaybackAIViewModel mViewAIModel) {
    };

    default void classStatus(String status) {
    };
}
