package com.synenix.services.api.playback;

import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

/**
 * 视频播放相关接口
 */
public interface ICourseImportantService extends IService,ICommon {

    /**
     * 当前播放的位置
     * @param position  回放播放位置
     */
    void onPlayPosition(long position,boolean seekByUser);

}
