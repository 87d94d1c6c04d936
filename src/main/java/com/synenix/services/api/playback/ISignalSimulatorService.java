package com.synenix.services.api.playback;

import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

/**
 * Drives simulated video signals during playback. isInitialized reports whether it has finished
 * setting up.
 */
public interface ISignalSimulatorService extends IService,ICommon {

    /**
     * 是否完成初始化
     * @return
     */
    boolean isInitialized();

    /**
     * 立即处理当前时间点的视频信号模拟
     */
    void seekToCurrent();

    /**
     * 立即处理当前时间点的视频信号模拟
     * @param isSeek 是否是seek(取消触发重置)
     * @param position  动效触发点
     */
    void dispatchSEI(boolean isSeek,long position);


}
