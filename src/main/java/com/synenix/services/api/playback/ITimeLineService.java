package com.synenix.services.api.playback;

import com.tormetra.lele.lib_base.videoplayer.VideoPlayerStatus;
import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

/**
 * Timeline for playback. It takes player status, position and error events, and can seek the
 * player.
 */
public interface ITimeLineService extends IService ,ICommon {

    /**
     * seek到指定位置
     * @param newPositionInSeconds
     * @param needSeek  是否执行实际seek动作
     * @param needChangeVideoStatus 是否需要改变播放器播放状态,true,播放,false，暂停
     */
    void seekToPosition(long newPositionInSeconds, boolean needSeek, boolean needChangeVideoStatus);

    /**
     * 视频播放器状态变更
     * @param status
     */
    void onPlayerStatus(VideoPlayerStatus status);

    /**
     * 当前播放的位置
     * @param position  回放播放位置
     */
    void onPlayPosition(long position,boolean seekByUser);

    /**
     * Signals that the player hit an error. It carries no details.
     */
    void onPlayErrorInfo();

    /**
     * rtc初始化完成
     */
    void onTEduBoardInitialized();

    /**
     * 信令数据初始化完成
     */
    void handleOnSignalSimulatorInitialized();

    
}
