/*
 * Contract for the playback video view: section and catalog setup, speed modes, play, pause, seek
 * and release. It also exposes the navigation, bottom and full-frame layouts, error screens and
 * visibility toggles, and wires the view model and the callback, refresh and progress listeners.
 * Durations and positions are passed as ints.
 */
package com.garrora.xol.online.playback.common.video.interfaces;

import android.view.ViewGroup;

import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackVideoTimeModel;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;
import com.garrora.xol.online.playback.common.video.view.BaseTrisecPlaybackViedeoView;
import com.garrora.xol.online.playback.common.vm.PlaybackCoursewareUtil;

import java.util.List;

public interface IPlaybackVideo {

    /**
     * secondCours is passed on as given, with catalogInfos.
     */
    void setCatalogInfo(List<? extends PlaybackCoursewareUtil.CatalogInfo> catalogInfos, int secondCours);

    /**
     * 初始化多节进度条
     *
     * @param catalogInfos
     */
    void setMultSection(List<? extends CatalogItem> catalogInfos, int duration);

    /**
     * 设置滑动播放速度显示
     *
     * @param speedModes
     */
    void setSpeedMode(List<PlaybackViewModel.SpeedMode> speedModes);

    /**
     * 开始
     */
    void restart();

    /**
     * 暂停
     */
    void pause();

    /**
     * 设置进度条
     *
     * @param position
     */
    void setProgress(int position);

    /**
     * Returns long while getCurrentPlayTime returns int, so widen the int before comparing the
     * two.
     */
    long getVideoDuration();

    /**
     * 获取播放进度
     */
    int getCurrentPlayTime();

    /**
     * @return 获取当前倍数
     */
    float getCurrentPlaySpeed();

    /**
     * 回调时间-键入点
     * @param popList 时间
     */
    public void setSectionRect(List<? extends PlaybackVideoTimeModel> popList, int duration);
    public void resetSpeed();

    void dealSeekProgressAndTime(PlaybackVideoTimeModel popinfo, String title, boolean isTemp);


    void release();

    ViewGroup getNaviIdleView();//控制播放消息的显隐

    ViewGroup getBottomFrameView(); //获取底部布局的

    ViewGroup getCustomFrameView(); //获取整个布局的


    //流量播放
    void showNetErr();

    //数据异常
    void showDataErr();


    void showCatalog(boolean isShow); //目录
    void showTopNavigation(boolean isShow); //顶部导航
    void showDefination(boolean isShow); //清晰度


    void setViewModel(PlaybackAIViewModel viewAIModel);


    void setPlaybackViewCallBack(BaseTrisecPlaybackViedeoView.IPlaybackViewCallBack playbackViewCallBack);

    void setOnRefreshListener(BaseTrisecPlaybackViedeoView.IOnRefreshListener onRefreshListener);

    /**
     * Receives the seek bar, first-play and play-end callbacks.
     */
    void setProgressListener(ProgressListener listener);

    //获取座位号
    int getSeatId();

}
