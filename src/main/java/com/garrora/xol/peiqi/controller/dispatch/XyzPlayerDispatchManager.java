/*
 * Routes classroom playback between a video player and an interactive courseware player, based on
 * a resource list and on server chat messages. setSourceMessage picks the resource to show,
 * falling back to the first one, switches the mode through the dispatch callback and starts the
 * matching player. onMessage then handles play-control messages (resume, sync, force_sync,
 * seekAndResume) and resource updates ("compose"). While video plays, the position callback looks
 * for interactive segments that pause or skip the video and decides when to preload the next
 * resource. All of these steps share the resources map, the current resource id and the last
 * processed position. init must run before the list arrives, because it creates the map that
 * upDateSourceData fills; the players and the callback are injected through setters and torn down
 * by release.
 */
package com.garrora.xol.peiqi.controller.dispatch;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.courseware.XyzPlayFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.peiqi.IDispatchCallBack;
import com.garrora.xol.newclass.newclassroom.peiqi.IDispatchManager;
import com.garrora.xol.newclass.newclassroom.peiqi.IItsEventCallBack;
import com.garrora.xol.newclass.newclassroom.peiqi.IItsPlayer;
import com.garrora.xol.newclass.newclassroom.peiqi.IXVideoEventCallBack;
import com.garrora.xol.newclass.newclassroom.peiqi.IXVideoPlayer;
import com.garrora.xol.newclass.newclassroom.peiqi.IXVideoStatusCallBack;
import com.garrora.xol.newclass.newclassroom.peiqi.PeiQiSourceModel;
import com.garrora.xol.newclass.newclassroom.peiqi.XyzPlayerState;
import com.garrora.xol.newclass.newclassroom.peiqi.model.XPlayerCurrentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 路由器
 * 负责协调多个播放器，做播放路由
 */
public class XyzPlayerDispatchManager implements IDispatchManager {
    /**
     * Log tag shared by every LogUtil and OnlineLog call in this class.
     */
    private static final String TAG = "XyzPlayerDispatchManager";
    /**
     * Y组件播放器，互动课件
     */
    private IItsPlayer mItsPlayer;
    /**
     * X组件播放器，视频
     */
    private IXVideoPlayer mXVideoPlayer;
    /**
     * 结果回调接口
     */
    private IDispatchCallBack mIDispatchCallBack;
    /**
     * 当前播放器的状态
     */
    private XyzPlayerState currentXyzPlayerState = XyzPlayerState.UNKNOWN;
    /**
     * X,Y资源列表
     */
    private volatile List<PeiQiSourceModel.Resources> mResources;
    /**
     * 当前播放的资源id
     */
    private volatile String mCurrentPlaySourceId = null;
    /**
     * 资源id与资源的映射
     */
    private HashMap<String, PeiQiSourceModel.Resources> resourcesHashMap;
    /**
     * 距视频结束的时间阈值，在此范围内检测是否预加载下一个资源，ms
     */
    private long MaxTime = 10000;
    /**
     * 同步消息，当播放器的currentTime 不在误差范围，最大时间，ms
     */
    private long MaxSeekTime = 5000;

    /**
     * 上一次播放的时间，
     */
    private volatile long lastProcessTime = -1;
    /**
     * 预加载视频与互动课件最后播放的id
     */
    private String preVideoAndItsResId = "";
    /**
     * X组件播放器上一个播放的资源ID,做切换播放的时候使用
     */
    private String lastPlayId;
    /**
     * Buffer of server-versus-local sync snapshots filled by reportSynInfo; it is written to the
     * full-link log and cleared each time it holds 20 entries.
     */
    private List<ServerSynBean> synList;
    /**
     * 是否服务降级
     */
    private boolean isDegradation;

    /**
     * 最大发送次数
     */
    private final int MAX_SEND_INFO = 10;
    /**
     * 已通知开课的次数
     */
    private int senInfoTime = 0;

    /**
     * Does no setup; init creates the collections and reads the seek threshold, and the players
     * and the callback arrive through the setters.
     */
    public XyzPlayerDispatchManager() {

    }

    /**
     * Must run before setSourceMessage, because upDateSourceData and the position checks write to
     * and read from resourcesHashMap without creating it.
     */
    @Override
    public void init() {
        // Creating the collections only when they are null keeps the entries already collected if
        // init is called a second time.
        if (resourcesHashMap == null) {
            resourcesHashMap = new HashMap<>();
        }
        if (synList == null) {
            synList = new ArrayList<>();
        }
        // Each link of the server config chain is checked, so a missing config keeps the 5000 ms
        // default for MaxSeekTime.
        if (AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.xyzPlaySeekTime != null) {
            int behindTime = AppGlobal.getInstance().getServerConfig().mClassConfig.xyzPlaySeekTime.behindTime;
            // behindTime is in seconds; for example 8 becomes MaxSeekTime 8000 ms, while zero or a
            // negative value keeps the current threshold.
            if (behindTime > 0) {
                MaxSeekTime = behindTime * 1000;
            }
            OnlineLog.logI(TAG, "init", "seek时间： " + behindTime);
        }
    }

    @Override
    public void onMessage(TeacherPomeloManager.ChatMessage message) {
        // All chat messages go through dealServerMessage, which acts only on the "playCtr" and
        // "compose" types and ignores the rest.
        dealServerMessage(message);
    }

    @Override
    public void setItsPlayer(IItsPlayer itsPlayer) {
        LogUtil.d(TAG, () -> "setItsPlayer " + itsPlayer);
        // Only stores the reference; the courseware event listener is attached later by
        // loadYItsPlayer, when the player loads for the first time.
        mItsPlayer = itsPlayer;
    }

    @Override
    public void setXVideoPlayer(IXVideoPlayer ixVideoPlayer) {
        LogUtil.d(TAG, () -> "setXVideoPlayer " + ixVideoPlayer);
        // Only stores the reference; the position and status listeners are attached by
        // loadXVideoPlayer when the video player loads for the first time.
        mXVideoPlayer = ixVideoPlayer;
    }

    @Override
    public void setIDispatchCallBack(IDispatchCallBack iDispatchCallBack) {
        // While this is null, sendPlayModeChange neither reports mode switches nor writes their
        // show_video or show_its log.
        mIDispatchCallBack = iDispatchCallBack;
    }

    @Override
    public void setSourceMessage(PeiQiSourceModel peiQiSourceModel) {
        LogUtil.d(TAG, () -> "setSourceMessage ");
        dealSourceListMessage(peiQiSourceModel);
    }

    @Override
    public void setServiceDegradation(boolean enable) {
        // Only checkIsNeedPreLoadSource reads this flag; while it is true no preloading happens,
        // and playback, sync and segment handling go on as before.
        this.isDegradation = enable;
    }

    @Override
    public void release() {
        // Callbacks are cleared before each player is released, so late events from a player no
        // longer reach this manager.
        if (mItsPlayer != null) {
            mItsPlayer.setEventCallBack(null);
            mItsPlayer.release();
        }
        if (mXVideoPlayer != null) {
            mXVideoPlayer.setIXVideoEventCallBack(null);
            mXVideoPlayer.setVideoStatusCallBack(null);
            mXVideoPlayer.release();
        }
        // Only the current id is reset; the mode, the resource list and the map stay as they are,
        // so getCurrentPlayMode still returns the last mode.
        mCurrentPlaySourceId = null;
        OnlineLog.logI(TAG, "release", "释放资源");
    }

    /**
     * Returns the mode last set by dealSourceListMessage or syncPlayerState, or UNKNOWN until one
     * of them has run.
     */
    @Override
    public XyzPlayerState getCurrentPlayMode() {
        return currentXyzPlayerState;
    }


    /**
     * 处理课程列表消息消息
     *
     * @param peiQiSourceModel
     */
    private void dealSourceListMessage(PeiQiSourceModel peiQiSourceModel) {
        // A null model returns before any state changes, so the previous list, map and mode stay
        // in place.
        if (peiQiSourceModel == null) {
            OnlineLog.logI(TAG, "dealSourceListMessage", "处理服务端课件列表消息 peiQiSourceModel = null return ");
            return;
        }
        //如果资源列表有更新则更新
        upDateSourceData(peiQiSourceModel.getResources());
        // These values are read after the list refresh, so the type and page checks below already
        // see the new resources.
        String resId = peiQiSourceModel.getCurResId();
        int curStatus = peiQiSourceModel.getCurStatus();
        int curType = peiQiSourceModel.getCurType();
        long curOffset = peiQiSourceModel.getCurOffset();
        String curPageId = peiQiSourceModel.getCurPageId();

        // With no current id from the server, the first listed resource is used and starts at
        // offset 0; for example, a first resource of type 0 starts the video from 0. curStatus
        // still comes from the model.
        if (TextUtils.isEmpty(resId)) {
            OnlineLog.logI(TAG, "dealSourceListMessage", "处理服务端课件列表消息，未获取当前播放资源，取第一个资源播放");
            if (mResources != null && mResources.size() > 0) {
                PeiQiSourceModel.Resources resources = mResources.get(0);
                resId = resources.getId();
                curType = resources.getType();
                curOffset = 0;
                curPageId = resources.getPageId();
            }
        }

        // Reached with an empty id only when the model has no current id and the list is empty or
        // null; nothing is switched then.
        if (TextUtils.isEmpty(resId)) {
            OnlineLog.logI(TAG, "dealSourceListMessage", "处理服务端课件列表消息 resId = null return");
            return;
        }

        //保存当前需要播放的资源ID
        mCurrentPlaySourceId = resId;
        // mCurrentPlaySourceId is set before this switch, so types other than 0, 1 and 2 store the
        // id but change no mode and start no player.
        switch (curType) {
            case 0:
                //- 0 X视频；1 Y视频； 2 Z游戏
                OnlineLog.logI(TAG, "dealSourceListMessage", "处理服务端课件列表消息 " + "当前X视频 " + resId + " curStatus " + curStatus + " curOffset " + curOffset);
                String resId1 = resId;
                // The field is assigned inside the argument, so it already holds the new mode when
                // the callback runs; showCurrentPlayer inside processXVideoEvent then reads that
                // mode.
                sendPlayModeChange(currentXyzPlayerState = XyzPlayerState.X_PLAYER, resId1, curPageId);
                // curStatus is passed as the play flag; processXVideoEvent starts playback at once
                // only when it equals 1, and otherwise hands the list over paused.
                processXVideoEvent(resId, curStatus, curOffset);
                break;
            case 1:
                //- 0 X视频；1 Y视频； 2 Z游戏
                OnlineLog.logI(TAG, "dealSourceListMessage", "处理服务端课件列表消息 " + "当前Y课件 " + resId + " pageId " + curPageId);
                String resId2 = resId;
                sendPlayModeChange(currentXyzPlayerState = XyzPlayerState.Y_PLAYER, resId2, curPageId);
                // Starts the courseware at curPageId; if that page id is empty, startItsPlayer
                // looks it up from the resource in the map.
                processItsEvent(curPageId);
                break;
            case 2:
                //- 0 X视频；1 Y视频； 2 Z游戏
                OnlineLog.logI(TAG, "dealSourceListMessage", "处理服务端课件列表消息 " + "当前Z课件游戏 " + resId + " pageId " + curPageId);
                // Game mode only notifies the callback with empty ids; no player is loaded, shown
                // or hidden here.
                sendPlayModeChange(currentXyzPlayerState = XyzPlayerState.Z_PLAYER, "", "");
                break;
            default:
                break;
        }
    }

    /**
     * The parameter has the same name as the field and hides it; callers assign the field in the
     * argument expression before calling.
     */
    private void sendPlayModeChange(XyzPlayerState currentXyzPlayerState, String resId, String curPageId) {
        if (mIDispatchCallBack != null) {
            mIDispatchCallBack.onPlayerModeChange(currentXyzPlayerState);
            // Only video and courseware modes write a show log; game mode is reported to the
            // callback without one.
            if (currentXyzPlayerState == XyzPlayerState.X_PLAYER) {
                XyzPlayFullLinkUtils.setFullLinkLog("show_video", "3", "1", resId, curPageId);
            } else if (currentXyzPlayerState == XyzPlayerState.Y_PLAYER) {
                XyzPlayFullLinkUtils.setFullLinkLog("show_its", "3", "1", resId, curPageId);
            }
        }
    }

    /**
     * 处理Y课件事件
     *
     * @param pageId
     */
    private void processItsEvent(String pageId) {
        // Without a courseware player nothing starts, although the mode has already been switched
        // and reported by the caller.
        if (mItsPlayer == null) {
            return;
        }
        // isSyn is false, so the page starts even when the resource id equals the current one.
        startItsPlayer(mCurrentPlaySourceId, pageId, false);
        loadYItsPlayer();
        // showCurrentPlayer calls loadYItsPlayer again, but the isLoad check makes that second
        // call do nothing.
        showCurrentPlayer();
    }

    /**
     * 加载Y组件播放器
     */
    private void loadYItsPlayer() {
        // The listener is attached only on the first load, so reloading the player does not
        // register it twice.
        if (!mItsPlayer.isLoad()) {
            mItsPlayer.load();
            LogUtil.d(TAG, () -> "加载Y组件播放器");
            setYItsPlayerListener();
        }
    }

    private void setYItsPlayerListener() {
        // Load start and load success are ignored; only a loaded page is parsed, and it is logged
        // together with the current mode.
        mItsPlayer.setEventCallBack(new IItsEventCallBack() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadSuccess() {

            }

            @Override
            public void loadPageSuccess(JSONObject jsonObject) {
                if (jsonObject == null) {
                    LogUtil.e(TAG, () -> "loadPageSuccess jsonObject = null return ");
                    return;
                }
                // If parsing gives null, nothing is logged and the event is dropped.
                CourseLoadBean courseLoadBean = GsonUtils.parseJsonWithGson(jsonObject.toString(), CourseLoadBean.class);
                if (courseLoadBean != null) {
                    LogUtil.d(TAG, () -> "loadPageSuccess 当前加载的Y课件 courseLoadBean " + courseLoadBean.toString() + " currentXyzPlayerState " + currentXyzPlayerState);
                }
            }
        });
    }

    /**
     * 释放 Y组件播放器
     */
    private void unLoadYItsPlayer() {
        if (mItsPlayer.isLoad()) {
            mItsPlayer.unload();
        }
    }

    /**
     * 加载X组件播放器
     */
    private void loadXVideoPlayer() {
        // The position and status listeners are attached only together with the first load, so the
        // same callbacks are not set twice.
        if (!mXVideoPlayer.isLoad()) {
            LogUtil.d(TAG, () -> "加载X组件播放器");
            mXVideoPlayer.load();
            setXVideoPlayerListener();
        }
    }

    /**
     * 释放X组件播放器
     */
    private void unLoadXVideoPlayer() {
        if (mXVideoPlayer.isLoad()) {
            mXVideoPlayer.release();
        }
    }

    /**
     * 显示当前的播放器，对应模式加载不同播放器
     */
    private void showCurrentPlayer() {
        // Video mode loads and shows the video player and hides the courseware; courseware mode
        // does the reverse; game and unknown modes change no view.
        switch (currentXyzPlayerState) {
            case X_PLAYER:
                loadXVideoPlayer();
                showXVideoPlayer();
                hideYItsPlayer();
                break;
            case Y_PLAYER:
                loadYItsPlayer();
                showYItsPlayer();
                hideXVideoPlayer();
                break;
            case Z_PLAYER:
                break;
            default:
                break;

        }
    }

    /**
     * 获取当前修需要播放的视频资源列表
     *
     * @param id       当前视频的id
     * @param starPos 当前视频的开始播放的时间
     * @return 资源列表
     */
    private List<PeiQiSourceModel.Resources> getXVideoResource(String id, long starPos) {
        // Builds a continuous play list: the requested resource first, then each following video
        // with play == 1, stopping at the first resource that does not qualify. For example, with
        // [A video, B video play 1, C courseware] and id A, the list is [A, B].
        LogUtil.d(TAG, () -> "getXVideoResource resId " + id + " starPos " + starPos);
        List<PeiQiSourceModel.Resources> preResourcesList = new ArrayList<>();
        boolean isStartAdd = false;
        // An empty list makes setXVideoPlay return, so a missing id or a missing list starts no
        // playback.
        if (TextUtils.isEmpty(id)) {
            OnlineLog.logI(TAG, "getXVideoResource", "获取连续播放资源error，id =null return");
            return preResourcesList;
        }

        if (mResources == null) {
            OnlineLog.logI(TAG, "getXVideoResource", "获取连续播放资源error mResources = null return");
            return preResourcesList;
        }

        // List order decides what plays next; entries before the requested id are skipped because
        // isStartAdd is still false.
        for (int i = 0; i < mResources.size(); i++) {
            PeiQiSourceModel.Resources resources = mResources.get(i);
            if (resources == null) {
                continue;
            }
            //找到当前的播放资源，
            if (TextUtils.equals(resources.getId(), id)) {
                //如果当前的资源播放时长小于传入的seek的时间，就播放到视频播放的最后
                long duration = resources.getDuration();
                // A negative start position leaves the resource's previous startPos unchanged;
                // otherwise the start is capped at the duration. For example, duration 60000 and
                // starPos 75000 give startPos 60000.
                if (starPos >= 0) {
                    if (duration < starPos) {
                        // startPos is written on the shared resource object, which is the same
                        // instance that resourcesHashMap holds for this id when both came from one
                        // list refresh.
                        resources.startPos = duration;
                    } else {
                        resources.startPos = starPos;
                    }
                }
                LogUtil.e(TAG, () -> "getXVideoResource，fist resId " + id + " resources.startPos " + resources.startPos);
                preResourcesList.add(resources);
                isStartAdd = true;
                continue;
            }
            //之后连续的点播视频加入播放列表
            if (isStartAdd) {
                // Only videos marked play == 1 continue the chain; any other type or play value
                // ends the list here.
                if (resources.getType() == 0 && resources.getPlay() == 1) {
                    LogUtil.e(TAG, () -> "getXVideoResource, 连续的X频资源resId " + resources.getId());
                    preResourcesList.add(resources);
                } else {
                    LogUtil.e(TAG, () -> "getXVideoResource, 非视频break " + resources.getId());
                    break;
                }
            }
        }
        return preResourcesList;
    }

    /**
     * 隐藏Y组件播放器
     */
    private void hideYItsPlayer() {
        if (mItsPlayer != null) {
            mItsPlayer.hide();
        }
    }

    /**
     * 显示Y组件播放器
     */
    private void showYItsPlayer() {
        if (mItsPlayer != null) {
            mItsPlayer.show();
        }
    }

    /**
     * 隐藏X组件播放器
     */
    private void hideXVideoPlayer() {
        if (mXVideoPlayer != null) {
            mXVideoPlayer.hide();
        }
    }

    /**
     * 显示X组件播放器
     */
    private void showXVideoPlayer() {
        if (mXVideoPlayer != null) {
            mXVideoPlayer.show();
        }
    }

    private void setXVideoToPlay(String resId, boolean isPlay, long starPos) {
        if (resourcesHashMap == null) {
            LogUtil.d(TAG, () -> "设置x播放器播放 resourcesHashMap = null return ");
            return;
        }
        if (resourcesHashMap.containsKey(resId)) {
            PeiQiSourceModel.Resources resources = resourcesHashMap.get(resId);
            LogUtil.d(TAG, () -> "设置x播放器播放");
            //如果当前的资源播放时长小于传入的seek的时间，就播放到视频播放的最后
            long duration = resources.getDuration();
            if (starPos >= 0) {
                if (duration < starPos) {
                    resources.startPos = duration;
                } else {
                    resources.startPos = starPos;
                }
            }
            LogUtil.d(TAG, () -> "x播放器播放 resources" + resources.toString());
            List<PeiQiSourceModel.Resources> preResourcesList = new ArrayList<>();
            preResourcesList.add(resources);
            if (TextUtils.equals(resId, preVideoAndItsResId)) {
                preVideoAndItsResId = "";
            }
            if (mXVideoPlayer != null) {
                LogUtil.d(TAG, () -> "x播放器播放 resId " + resId + " isPlay " + isPlay);
                mXVideoPlayer.play(preResourcesList, isPlay);
            }
        }
    }

    /**
     * X播放器预缓存
     */
    private void setXVideoPrePlay(List<PeiQiSourceModel.Resources> videoResources) {
        if (mXVideoPlayer != null) {
            LogUtil.d(TAG, () -> "x播放器预缓存");
            mXVideoPlayer.prePlay(videoResources, false);
        }
    }

    /**
     * 设置X播放器播放
     *
     * @param resources         X播放器播放的资源
     * @param isPlayImmediately 是否立即播放
     */
    private void setXVideoPlay(List<PeiQiSourceModel.Resources> resources, Boolean isPlayImmediately) {
        // An empty list, for example when getXVideoResource found no matching id, leaves the
        // player untouched.
        if (resources == null || resources.size() == 0) {
            OnlineLog.logI(TAG, "setXVideoPlay", "设置X播放器播放,资源列表为空 return");
            return;
        }
        if (mXVideoPlayer != null) {
            LogUtil.d(TAG, () -> "设置X播放器播放 是否立即播放 " + isPlayImmediately + " 资源列表 " + resources.toString());
            // The whole list goes to the player, which can then move on to the following videos;
            // OnMediaIdChanged reports each switch back to this class.
            mXVideoPlayer.play(resources, isPlayImmediately);
            XyzPlayFullLinkUtils.setVideoFullLinkLog("video_set_playlist", "4", "1", resources.toString(), isPlayImmediately);
        }
    }

    /**
     * 处理视频事件
     *
     * @param resId             视频id
     * @param isImmediatelyPlay 视频状态
     * @param pos               视频开始播放的位置
     */
    private void processXVideoEvent(String resId, int isImmediatelyPlay, long pos) {
        // Showing the player first loads it and attaches the listeners before the play list
        // arrives, so the first position callbacks already reach this class.
        showCurrentPlayer();
        // A status of 1 starts playback at once; any other value hands the list over without
        // starting it.
        setXVideoPlay(getXVideoResource(resId, pos), isImmediatelyPlay == 1);
    }

    /**
     * 设置X播放器播放器事件监听
     */
    private void setXVideoPlayerListener() {
        mXVideoPlayer.setIXVideoEventCallBack(new IXVideoEventCallBack() {
            @Override
            public void OnCurrentPosition(long pos, String id, long cacheProgress, long totalTime) {
                //检测当前播放位置是否命中互动片段，并处理暂停与视频剪切
                AttachInfo attachInfo = checkAttachPlayState(id, pos, lastProcessTime);
                // lastProcessTime is updated only after the check, so checkAttachPlayState
                // compares this tick with the previous one; for example, a pause at 30000 is hit
                // when the position moves from 29800 to 30100.
                lastProcessTime = pos;
                // Pauses the video or records a skip for the segment found; a null result means no
                // segment was crossed and nothing happens.
                dealXVideoPlayerState(attachInfo);
                // Runs on every position tick; processPreSource skips ids it has already
                // preloaded, so the repeated calls near the end do not reload the same resource.
                checkIsNeedPreLoadSource(id, pos);
            }

            @Override
            public void OnLogger(String log) {

            }

            @Override
            public void OnError(int what, String errId) {
                // Errors are only logged with the current id and URL; playback and the mode are
                // not changed here.
                XyzPlayFullLinkUtils.setVideoEventFullLinkLog("video_error", "4", "1", mCurrentPlaySourceId, getXPlayerCurrentUrl(), what, errId, null, -1L, -1L);

            }

            @Override
            public void OnMediaIdChanged(String id) {
                // lastPlayId changes only when the id really changes, so startXVideoPlayer can
                // refuse a non-forced sync that points back to the previous video.
                if (!TextUtils.equals(id, mCurrentPlaySourceId)) {
                    lastPlayId = mCurrentPlaySourceId;
                }
                mCurrentPlaySourceId = id;
                OnlineLog.logI(TAG, "OnMediaIdChanged", "x播放器播放资源切换 OnMediaIdChanged id " + id + " lastPlayId " + lastPlayId + " mCurrentPlaySourceId " + mCurrentPlaySourceId);
            }

            @Override
            public void onPlayerState(XPlayerCurrentInfo.PLAYER_STATUS stage, String id) {
                // Player state changes are logged only; neither the mode nor the current id
                // depends on them.
                LogUtil.d(TAG, () -> "x播放器播放回调 " + stage + " 回调id " + id + " 当前播放id " + mCurrentPlaySourceId);
            }
        });

        mXVideoPlayer.setVideoStatusCallBack(new IXVideoStatusCallBack() {
            @Override
            public void onFirstFrameShow(String mMediaId) {
                XyzPlayFullLinkUtils.setVideoEventFullLinkLog("video_status", "4", "1", mMediaId, getXPlayerCurrentUrl(), -1, null, "start", -1L, -1L);

            }

            @Override
            public void onBuffingStart(String id) {
                // A stall starts a timer in elapsedRealtime milliseconds, which is not affected by
                // changes to the wall clock.
                bufferTime = SystemClock.elapsedRealtime();
                XyzPlayFullLinkUtils.setVideoEventFullLinkLog("video_stall_start", "4", "1", id, getXPlayerCurrentUrl(), -1, null, null, getXPlayerCurrentTime(), -1L);
            }

            @Override
            public void onBuffingEnd(String id) {
                // The stall length is the time since onBuffingStart; for example, a start at
                // 100000 and an end at 101500 log 1500 ms.
                long durationTime = SystemClock.elapsedRealtime() - bufferTime;
                XyzPlayFullLinkUtils.setVideoEventFullLinkLog("video_stall_end", "4", "1", id, getXPlayerCurrentUrl(), -1, null, null, getXPlayerCurrentTime(), durationTime);
                // Resetting to -1 marks that no stall is open until the next onBuffingStart.
                bufferTime = -1;
            }
        });
    }

    /**
     * 点播回调pos
     *
     * @param id
     * @param pos
     */
    private void checkIsNeedPreLoadSource(String id, long pos) {
        // Preloading is skipped entirely while degradation is on; the other handlers of the
        // position tick still run.
        if (isDegradation) {
            LogUtil.e(TAG, () -> "课件资源预加载检测，服务降级了 return");
            return;
        }
        //播放的X视频的播放器如果是Null，return
        if (mXVideoPlayer == null) {
            LogUtil.e(TAG, () -> "课件资源预加载检测，mXVideoPlayer =null return");
            return;
        }

        // The check runs only within MaxTime (10000 ms) of the end; for example, with duration
        // 120000, position 111000 leaves 9000 and qualifies, while 100000 leaves 20000 and does
        // not.
        if (mXVideoPlayer.getCurrentInfo() != null) {
            //距视频结束不超过最大时间时检测预加载
            if (mXVideoPlayer.getCurrentInfo().getCur_play_duration() - pos <= MaxTime) {
                //过滤题目的分支跳转与彩蛋跳转不跳转的情况
                int branches = checkBranches(id);
                int eggs = checkEggs(id);
                // Preloading happens only when both the branch state and the egg state are 2; a
                // branch or egg still marked play == 1 gives state 1 and blocks it.
                boolean isPreLoad = isPreSource(branches, eggs);
                if (isPreLoad) {
                    // The next resource is found from mCurrentPlaySourceId, not from the id passed
                    // in.
                    PreInfo preInfo = getPreLoadSources(id);
                    processPreSource(preInfo);
                }
            }
        }
    }

    /**
     * Start time of the open stall in elapsedRealtime milliseconds, or -1 when no stall is open.
     */
    private long bufferTime = -1;

    /**
     * 处理播放状态
     *
     * @param attachInfo
     */
    private void dealXVideoPlayerState(AttachInfo attachInfo) {
        // A null result means no segment was crossed on this tick, so the player is left alone.
        if (attachInfo == null) {
            return;
        }
        if (mXVideoPlayer == null) {
            LogUtil.e(TAG, () -> "处理X点播视频播放 mXVideoPlayer=null return");
            return;
        }

        //防止对同一个暂停点多次发送暂停指令
        if (currentAttach != null) {
            // Repeat pauses are filtered through currentAttach's index. For the same resource, an
            // index not above lastIndex is ignored and a higher one becomes the new lastIndex. A
            // different resource resets lastIndex to -1 and stores the new id, and the pause still
            // goes through.
            if (attachInfo.resId.equals(lastResId)) {
                if (currentAttach.getIndex() <= lastIndex) {
                    LogUtil.e(TAG, () -> "处理X点播视频播放 重复暂停点 return time " + attachInfo.time + " currentAttaches.getIndex() " + currentAttach.getIndex() + "lastIndex " + lastIndex);
                    return;
                } else {
                    LogUtil.d(TAG, () -> "处理X点播视频播放，设置index " + currentAttach.getIndex());
                    lastIndex = currentAttach.getIndex();
                }
            } else {
                LogUtil.e(TAG, () -> "处理X点播视频播放 重置index");
                lastIndex = -1;
                lastResId = attachInfo.resId;
            }
        }
        //暂停
        if (attachInfo.type == 1 || attachInfo.type == 2) {
            LogUtil.d(TAG, () -> "处理X点播视频播放 执行暂停 lastIndex " + lastIndex);
            // Type 1 seeks to attachInfo.time and leaves the video paused: that is the pause
            // offset for a pause point, or the clip end for a clip that stays paused. A type -1
            // clip was already sought with playback on in processVideoClip, so it falls through
            // here.
            seekXVideo(attachInfo.resId, attachInfo.time, false);
            if (currentAttach != null) {
                // The attach log needs currentAttach; a clip with pause 0 never sets it, so such a
                // clip leaves the last stored segment in place.
                XyzPlayFullLinkUtils.setVideoEventAttachFullLinkLog("video_attach", "4", "1", mCurrentPlaySourceId, getXPlayerCurrentUrl(), currentAttach.getType(), 1, currentAttach.getFromOffset(), attachInfo.getAttachId());
            }
        }

    }

    /**
     * 检测互动片段
     *
     * @param id
     * @param currentTime
     * @param lastTime
     * @return
     */
    private AttachInfo checkAttachPlayState(String id, long currentTime, long lastTime) {
        // Returns the first segment of the resource that was crossed between lastTime and
        // currentTime, or null for an empty id, a missing map, a negative position or an unknown
        // resource.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (resourcesHashMap == null) {
            return null;
        }
        if (currentTime < 0) {
            return null;
        }

        if (resourcesHashMap.containsKey(id)) {
            PeiQiSourceModel.Resources resources = resourcesHashMap.get(id);
            if (resources == null) {
                return null;
            }
            // Resources without segments return null at once, so ordinary videos cost only a map
            // lookup per tick.
            List<PeiQiSourceModel.Attaches> attaches = resources.getAttaches();
            if (attaches == null || attaches.size() == 0) {
                return null;
            }
            // List order decides which segment wins when two are crossed on one tick; the first
            // match is returned.
            for (int i = 0; i < attaches.size(); i++) {
                PeiQiSourceModel.Attaches attachesBean = attaches.get(i);
                if (attachesBean == null) {
                    continue;
                }
                //视频剪切片段
                Integer videoClip = processVideoClip(currentTime, lastTime, resources, attachesBean, id);
                // Clip segments (type 4) are checked before pause points; processVideoClip has
                // already sought the player, and the result reports the clip end as the time.
                if (videoClip != null) {
                    // The same attachInfo field object is filled and returned on every hit, so
                    // each hit overwrites the values of the one before.
                    attachInfo.setResId(id);
                    attachInfo.setTime(attachesBean.getToOffset());
                    attachInfo.setType(videoClip);
                    attachInfo.setAttachId(attachesBean.getId());
                    return attachInfo;
                }
                //检测 暂停
                if (attachesBean.getPause() == 1 && attachesBean.getFromOffset() <= currentTime && lastTime <= attachesBean.getFromOffset() && currentTime < attachesBean.getToOffset()) {
                    // A pause point is hit only on the tick that crosses fromOffset before
                    // toOffset. For example, with fromOffset 30000, lastTime 29800 and currentTime
                    // 30100 it hits; on the next tick lastTime is 30100, which is above 30000, so
                    // it does not hit again.
                    currentAttach = attachesBean;
                    LogUtil.e(TAG, () -> "互动片段检测暂停点 curTime " + currentTime + " 上次播放lastTime " + lastTime + " attachesId " + attachesBean.getId() + " 暂停点 " + attachesBean.getFromOffset());
                    attachInfo.setResId(id);
                    attachInfo.setTime(attachesBean.getFromOffset());
                    attachInfo.setType(1);
                    attachInfo.setAttachId(attachesBean.getId());
                    return attachInfo;
                }
            }
        }
        return null;
    }

    private Integer processVideoClip(long curTime, long lastTime, PeiQiSourceModel.Resources resources, PeiQiSourceModel.Attaches attachesBean, String resId) {
        // Applies only to type 4 segments whose fromOffset was crossed on this tick and whose end
        // is still ahead. For example, a clip from 20000 to 35000 with lastTime 19900 and curTime
        // 20150 qualifies.
        if (attachesBean.getType() != 4 || attachesBean.getFromOffset() > curTime || lastTime > attachesBean.getFromOffset() || curTime >= attachesBean.getToOffset()) {
            return null;
        }
        // pause == 1 jumps to the clip end and stays paused; currentAttach is set so the repeat
        // filter and the attach log in dealXVideoPlayerState can use it.
        if (attachesBean.getPause() == 1) {
            LogUtil.e(TAG, () -> "互动片段检测视频剪切 暂停 curTime " + curTime + " lastTime " + lastTime + " attachesId " + attachesBean.getId());
            currentAttach = attachesBean;
            seekXVideo(resId, attachesBean.getToOffset(), false);
            return 1;
        }
        // pause == 0 jumps to the clip end and keeps playing; the result -1 tells
        // dealXVideoPlayerState not to pause.
        if (attachesBean.getPause() == 0) {
            LogUtil.e(TAG, () -> "互动片段检测视频剪切 播放 curTime " + curTime + " lastTime " + lastTime + " attachesId " + attachesBean.getId());
            seekXVideo(resId, attachesBean.getToOffset(), true);
            return -1;
        }
        // Other pause values do nothing, and the same segment is then tested as a possible pause
        // point.
        return null;
    }


    /**
     * 拖动X播放器播放
     */
    private void seekXVideo(String resId, long time, boolean isPlay) {
        // Without a video player the seek and its log are skipped without any error.
        if (mXVideoPlayer != null) {
            LogUtil.d(TAG, () -> "seek播放器 " + resId + " offset " + time + " isPlay " + isPlay);
            mXVideoPlayer.seek(resId, time, isPlay);
            XyzPlayFullLinkUtils.setVideoEventFullLinkLog("video_seek", "4", "1", mCurrentPlaySourceId, getXPlayerCurrentUrl(), time, -1.0F, -1L, isPlay ? 0 : 1);
        }
    }

    /**
     * 去预加载视频与互动课件资源
     *
     * @param preInfo
     */
    private void processPreSource(PreInfo preInfo) {
        // A null result from getPreLoadSources means nothing follows that can be preloaded.
        if (preInfo == null) {
            return;
        }
        String id = preInfo.getId();
        // preVideoAndItsResId holds the last preloaded id, so repeated ticks near the end preload
        // each resource once; it is cleared when that resource starts playing.
        if (TextUtils.equals(preVideoAndItsResId, id)) {
            return;
        }
        int type = preInfo.getType();
        // Type 1 is courseware; only its page is preloaded, and the id is recorded only when a
        // courseware player exists.
        if (type == 1) {
            if (resourcesHashMap.containsKey(id)) {
                PeiQiSourceModel.Resources resources = resourcesHashMap.get(id);
                if (resources == null) {
                    return;
                }
                if (mItsPlayer == null) {
                    return;
                }
                preVideoAndItsResId = id;
                LogUtil.d(TAG, () -> "预加载课件资源id " + id);
                mItsPlayer.preLoadPage(resources.getPageId());
            }
        } else if (type == 0) {
            // Type 0 is video; a one-item list is handed to prePlay, and the id is recorded before
            // the call.
            if (resourcesHashMap.containsKey(id)) {
                PeiQiSourceModel.Resources resources = resourcesHashMap.get(id);
                if (resources == null) {
                    return;
                }
                List<PeiQiSourceModel.Resources> temp = new ArrayList<>();
                temp.add(resources);
                LogUtil.d(TAG, () -> "预加载点播视频资源id " + id);
                preVideoAndItsResId = id;
                setXVideoPrePlay(temp);
            }
        }
    }


    /**
     * 获取当前资源之后需要预加载的课件或者视频资源
     *
     * @param id
     * @return
     */
    private PreInfo getPreLoadSources(String id) {
        // The id is only checked for emptiness; the current position in the list comes from
        // mCurrentPlaySourceId.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (mResources == null) {
            LogUtil.e(TAG, () -> "获取课件预加载资源，mResources =null return");
            return null;
        }

        boolean isCollect = false;
        for (int i = 0; i < mResources.size(); i++) {
            PeiQiSourceModel.Resources resources = mResources.get(i);
            if (resources == null) {
                continue;
            }

            //找到当前的播放资源，
            if (TextUtils.equals(resources.getId(), mCurrentPlaySourceId)) {
                // Entries up to and including the current resource are skipped; the search starts
                // after it.
                isCollect = true;
                continue;
            }
            //在当前资源之后查找下一个可预加载的资源
            if (isCollect) {
                // A video counts only with play == 1, and other videos are passed over; courseware
                // is always taken; other types are skipped. For example, [current, video play 0,
                // courseware P] gives P with type 1.
                if (resources.getType() == 0) {
                    if (resources.getPlay() == 1) {
                        return new PreInfo(resources.getId(), resources.getType());
                    }
                } else if (resources.getType() == 1) {
                    return new PreInfo(resources.getId(), resources.getType());
                }
            }
        }
        // Null also results when the current id is not in the list or when nothing qualifies after
        // it.
        return null;
    }

    /**
     * 检测分支跳转资源的播放状态
     *
     * @param resId
     * @return
     */
    private int checkBranches(String resId) {
        // Returns 2 when every branch target has play == 2 or the list is empty, 1 when a target
        // found has play == 1, and 0 otherwise, including when the resource or its branch list is
        // missing.
        if (TextUtils.isEmpty(resId)) {
            return 0;
        }
        if (resourcesHashMap == null) {
            return 0;
        }
        if (resourcesHashMap.containsKey(resId)) {
            PeiQiSourceModel.Resources resources = resourcesHashMap.get(resId);
            if (resources == null) {
                return 0;
            }
            List<String> branches = resources.getBranches();
            if (branches == null) {
                return 0;
            }
            //状态的去重
            int result = 0;
            int isPalyEgg = 0;
            int branchesSize = branches.size();
            // Targets missing from the map count for neither state, so they keep result below
            // branchesSize and lead to 0.
            for (int i = 0; i < branches.size(); i++) {
                if (resourcesHashMap.containsKey(branches.get(i))) {
                    PeiQiSourceModel.Resources tempResources = resourcesHashMap.get(branches.get(i));
                    if (tempResources == null) {
                        continue;
                    }
                    // The first target found with play == 1 stops the loop; targets after it are
                    // not checked.
                    if (tempResources.getPlay() == 1) {
                        isPalyEgg++;
                        break;
                    } else if (tempResources.getPlay() == 2) {
                        result++;
                    }
                }
            }
            //只有为2的时候，才允许预加载下一个资源
            if (isPalyEgg > 0) {
                // For example, branches [a, b] with both at play 2 give 2; a at play 2 and b at
                // play 0 give 0; a at play 1 gives 1 whatever b holds.
                result = 1;
            } else if (result == branchesSize || branchesSize == 0) {
                result = 2;
            } else {
                result = 0;
            }
            return result;
        }
        return 0;
    }

    /**
     * 检测彩蛋资源的播放状态
     *
     * @param id
     * @return
     */
    private int checkEggs(String id) {
        // Applies the same rules as checkBranches to the egg list: 2 when all eggs have play == 2
        // or there are none, 1 when one found has play == 1, otherwise 0.
        if (TextUtils.isEmpty(id)) {
            return 0;
        }

        if (resourcesHashMap.containsKey(id)) {
            PeiQiSourceModel.Resources resources = resourcesHashMap.get(id);
            if (resources == null) {
                return 0;
            }
            List<String> branches = resources.getEggs();
            if (branches == null) {
                return 0;
            }
            //状态的去重
            int result = 0;
            int isPalyEgg = 0;
            int branchesSize = branches.size();
            for (int i = 0; i < branches.size(); i++) {
                if (resourcesHashMap.containsKey(branches.get(i))) {
                    PeiQiSourceModel.Resources tempResources = resourcesHashMap.get(branches.get(i));
                    if (tempResources == null) {
                        continue;
                    }
                    if (tempResources.getPlay() == 1) {
                        isPalyEgg++;
                        break;
                    } else if (tempResources.getPlay() == 2) {
                        result++;
                    }
                }
            }
            //只有为2的时候，才允许预加载下一个资源
            if (isPalyEgg > 0) {
                result = 1;
            } else if (result == branchesSize || branchesSize == 0) {
                result = 2;
            } else {
                result = 0;
            }
            return result;
        }
        return 0;
    }


    /**
     * 更新资源列表
     */
    private void upDateSourceData(List<PeiQiSourceModel.Resources> resources) {
        // An empty or null list keeps the previous one, so a model without resources still lets
        // dealSourceListMessage read the current id.
        if (resources == null || resources.size() == 0) {
            OnlineLog.logI(TAG, "upDateSourceData", "刷新全量资源列表 upDateSourceData resources = null return ");
            return;
        }
        // The list and the map are replaced together under the instance lock.
        synchronized (this) {
            mResources = resources;
            LogUtil.d(TAG, () -> " 刷新全量资源列表 upDateSourceData 资源大小== " + resources.size());
            for (int i = 0; i < resources.size(); i++) {
                // Entries are only added or overwritten, never removed, so ids from an earlier
                // list can still be found in the map.
                if (!TextUtils.isEmpty(resources.get(i).getId())) {
                    resourcesHashMap.put(resources.get(i).getId(), resources.get(i));
                }
            }
        }
        LogUtil.d(TAG, () -> " 刷新全量资源列表 end " + mResources.size());
    }

    private void dealServerMessage(TeacherPomeloManager.ChatMessage chatMessage) {

        // Only "playCtr" (play control) and "compose" (resource update) messages are handled;
        // other types and null messages are ignored.
        if (chatMessage == null) {
            LogUtil.e(TAG, () -> " 处理服务端消息 message=null return ");
            return;
        }

        String type = chatMessage.type;

        if (TextUtils.equals(type, "playCtr")) {
            processPlayEvent(chatMessage.body);
        } else if (TextUtils.equals(type, "compose")) {
            upDateResource(chatMessage.body);
        }
    }


    /**
     * 处理播控消息
     */
    private void processPlayEvent(Map body) {
        // The body's "type" field selects the action; a missing or empty type drops the message.
        if (body == null) {
            return;
        }
        String eventMessage = (String) body.get("type");
        if (TextUtils.isEmpty(eventMessage)) {
            return;
        }
        try {
            String fromId = (String) body.get("fromId");
            // The numeric fields must be Double values in the map; a missing field or another type
            // throws, and the catch at the end logs the error and drops the message.
            long fromOffset = Double.valueOf((double) body.get("fromOffset")).longValue();
            LogUtil.d(TAG, () -> "收到播控消息 消息类型 " + eventMessage + " 播控消息map " + body);
            switch (eventMessage) {
                case "resume":
                    // resume seeks and resumes on the current resource, or switches to the given
                    // one and plays it from the offset.
                    resumeXVideoPlayer(fromId, fromOffset);
                    break;
                case "sync":
                case "force_sync":
                    // Each sync first notifies the video player that class has started, up to
                    // MAX_SEND_INFO times, and then applies the server's resource, offset and
                    // status.
                    sendXPlayerStartClass();
                    processSynEvent(body, fromId, fromOffset, eventMessage);
                    //curStatus 为2且是当前播放的资源时暂停
                    double value = (double) body.get("curStatus");
                    // The status is compared with a tolerance of 0.5, so any value between 1.5 and
                    // 2.5 counts as 2.
                    double temp = Math.abs(value - 2);
                    if (temp < 0.5) {
                        // The pause is issued after processSynEvent, so a seek made by that sync
                        // for the current resource is followed by a pause.
                        if (fromId.equals(mCurrentPlaySourceId)) {
                            mXVideoPlayer.pause();
                        }
                    }

                    break;
                case "seekAndResume":
                    // seekAndResume goes through the non-forced sync path with status 1, so the
                    // player may speed up, seek or switch, and then resume.
                    startXVideoPlayer(fromId, fromOffset, 1, false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            String stackTraceString = Log.getStackTraceString(e);
            OnlineLog.logI(TAG, "processPlayEvent", "收到播控消息 播控消息error " + stackTraceString);
        }
    }

    /**
     * 播放器准备好发送老师开课了，容错处理
     */
    private void sendXPlayerStartClass() {
        // Fires only in video mode with a player present; senInfoTime is only incremented here, so
        // the notice is sent at most MAX_SEND_INFO (10) times over the life of this instance.
        if (currentXyzPlayerState == XyzPlayerState.X_PLAYER && senInfoTime < MAX_SEND_INFO && mXVideoPlayer != null) {
            senInfoTime++;
            LogUtil.d(TAG, () -> "通知X播放器开课了");
            mXVideoPlayer.sendStartClass();
        }
    }

    /**
     * 处理同步消息
     *
     * @param body
     * @param fromId
     * @param fromOffset
     * @param eventMessage
     */
    private void processSynEvent(Map body, String fromId, long fromOffset, String eventMessage) {
        // resourceType and curStatus are truncated from doubles; force_sync differs from sync only
        // through the isSynForce flag passed on.
        double type = (double) body.get("resourceType");
        int resourceType = Double.valueOf(type).intValue();
        double curType = (double) body.get("curStatus");
        //同步处理状态
        int curStatus = Double.valueOf(curType).intValue();
        if ("force_sync".equals(eventMessage)) {
            syncPlayerState(fromId, fromOffset, resourceType, curStatus, true);
        } else {
            syncPlayerState(fromId, fromOffset, resourceType, curStatus, false);
        }
    }

    /**
     * 上一次处理互动片段的资源id
     */
    private String lastResId;
    /**
     * 上一个点的暂停点
     */
    private int lastIndex = -1;
    private AttachInfo attachInfo = new AttachInfo();
    /**
     * 当前命中的互动片段
     */
    private PeiQiSourceModel.Attaches currentAttach;

    /**
     * 开始播放
     * 同一个视频id时，落后不超过最大seek时间则加速追帧，超过则直接seek；
     * 不同的视频id则切换播放
     */
    private void startXVideoPlayer(String id, long offset, int curState, boolean isSynForce) {

        // Handles a sync for the video: on the same resource it speeds up, seeks or resumes; on a
        // different one it switches the play list.
        if (mXVideoPlayer == null) {
            LogUtil.e(TAG, () -> " 播放x视频 mXVideoPlayer =null return ");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The same id as the current resource means the player only needs to catch up; a different
        // id needs a new play list.
        boolean temp = TextUtils.equals(mCurrentPlaySourceId, id);
        if (temp) {
            long xPlayerCurrentTime = getXPlayerCurrentTime();
            // diff is how far the local position trails the server. With MaxSeekTime 5000: diff
            // 3000 speeds up, diff 8000 seeks, and diff 1000 or less, or a local position ahead of
            // the server, changes neither.
            long diff = offset - xPlayerCurrentTime;
            //落后1秒以上且不超过最大seek时间，加速追帧
            if (diff <= MaxSeekTime && diff > 1000) {
                // A null result, which happens when the duration is unknown or 0, returns before
                // the resume step below is reached.
                SpeedInfo speedInfo = getSpeedTime(offset, xPlayerCurrentTime, getXPlayerTotalTime());
                if (speedInfo == null) {
                    LogUtil.e(TAG, () -> "播放x视频 获取追帧的时间及倍速 speedInfo = null return");
                    return;
                }
                LogUtil.d(TAG, () -> "播放x视频 获取追帧的时间及倍速 " + speedInfo.speed + " 时间 " + speedInfo.time);
                //加速播放
                mXVideoPlayer.speedPlay(speedInfo.speed, speedInfo.time);
                XyzPlayFullLinkUtils.setVideoEventFullLinkLog("video_multiple_speed", "4", "1", mCurrentPlaySourceId, getXPlayerCurrentUrl(), offset, speedInfo.speed, speedInfo.time, -1);
            } else if (diff > MaxSeekTime) {
                //落后超过最大seek时间，直接seek
                LogUtil.d(TAG, () -> "播放x视频 seek播放 offset " + offset);
                // The seek plays only when the server status is 1; any other status seeks and
                // stays paused.
                seekXVideo(id, offset, curState == 1);
            }

            // Only a server status of 1 resumes playback; other statuses leave the player as the
            // steps above left it.
            if (curState == 1) {
                //强同步的消息，不判断当前播放时间直接播放
                if (isSynForce) {
                    LogUtil.d(TAG, () -> "播放x视频 强同步消息播放");
                    // A forced sync seeks to the server offset and resumes, whatever the local
                    // position is.
                    seekXVideo(id, offset, true);
                    mXVideoPlayer.resume();
                } else if (getXPlayerCurrentTime() <= offset) {
                    LogUtil.d(TAG, () -> "播放x视频 同步消息播放");
                    // A normal sync resumes only when the local position is not ahead of the
                    // server; a local player that is ahead is left as it is.
                    mXVideoPlayer.resume();
                }
            }
        } else {
            //强同步时清空上一次播放的视频id
            if (isSynForce) {
                // A forced sync clears lastPlayId, so the next non-forced sync may go back to the
                // video that played before.
                lastPlayId = "";
            } else if (TextUtils.equals(lastPlayId, id)) {
                //不切回上一个播放的视频
                LogUtil.e(TAG, () -> "播放x视频，不切换切换播放id " + id + " return ");
                // A non-forced sync that points to the previous video is ignored, so a late sync
                // does not switch playback back.
                return;
            }
            LogUtil.d(TAG, () -> "播放x视频，切换播放id 上一个播放的resId " + mCurrentPlaySourceId + " 当前需要播放的resId " + id + " lastPlayId " + lastPlayId);
            // The id is set before the list is built, so the position callbacks and
            // getPreLoadSources work against the new resource.
            mCurrentPlaySourceId = id;
            setXVideoPlay(getXVideoResource(id, offset), curState == 1);
        }
    }


    /**
     * Returns -1 when there is no player or no info; in startXVideoPlayer that makes diff equal to
     * offset + 1.
     */
    private long getXPlayerCurrentTime() {
        if (mXVideoPlayer == null) {
            return -1;
        }

        if (mXVideoPlayer.getCurrentInfo() != null) {
            return mXVideoPlayer.getCurrentInfo().getCur_play_position();
        }
        return -1;
    }

    /**
     * Maps the player state onto the server status scale: 1 for started, prepared, preparing or
     * buffering, 2 for any other state, and -1 when unknown.
     */
    private int getXPlayerCurrentState() {
        if (mXVideoPlayer == null) {
            return -1;
        }
        if (mXVideoPlayer.getCurrentInfo() != null) {
            XPlayerCurrentInfo.PLAYER_STATUS sdk_state = mXVideoPlayer.getCurrentInfo().getSdk_state();
            if (sdk_state == null) {
                return -1;
            }
            switch (sdk_state) {
                case STARTED:
                case PERPARED:
                case PERPARING:
                case BUFFERING:
                    return 1;
                default:
                    return 2;
            }
        }
        return -1;
    }

    /**
     * Returns an empty string when there is no player or no info, so the full-link logs always get
     * a non-null URL.
     */
    private String getXPlayerCurrentUrl() {
        if (mXVideoPlayer == null) {
            return "";
        }

        if (mXVideoPlayer.getCurrentInfo() != null) {
            return mXVideoPlayer.getCurrentInfo().getCur_play_url();
        }
        return "";
    }

    /**
     * Returns -1 when unknown; getSpeedTime treats any duration of 0 or less as no catch-up.
     */
    private long getXPlayerTotalTime() {
        if (mXVideoPlayer == null) {
            return -1;
        }

        if (mXVideoPlayer.getCurrentInfo() != null) {
            return mXVideoPlayer.getCurrentInfo().getCur_play_duration();
        }

        return -1;
    }

    /**
     * Holds the result of getSpeedTime: how long to play faster and at what rate.
     */
    static class SpeedInfo {

        public SpeedInfo(long time, float speed) {
            this.time = time;
            this.speed = speed;
        }

        public SpeedInfo() {

        }

        /**
         * 需要快进的时间
         */
        private long time;
        /**
         * 快进时的倍速
         */

        private float speed;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }
    }

    /**
     * getSpeedTime fills and returns this single instance on every call, so each result replaces
     * the one before.
     */
    private SpeedInfo speedInfo = new SpeedInfo();

    /**
     * At 1.25x the player gains 0.25 ms of video per ms, so the catch-up time is the gap divided
     * by 0.25; for example, a gap of 3000 gives 12000 ms at 1.25x.
     */
    private SpeedInfo getSpeedTime(long syncTime, long currentTime, long duration) {
        //服务端下发时间与当前播放时间的差值
        long syncTimeDiff = syncTime - currentTime;
        //0.25 追帧的默认倍数
        float speedValue = 0.25f;
        //根据倍数和时间，计算追帧的时间
        long needTime = (long) (syncTimeDiff / speedValue);
        //距视频结束的剩余时间
        long diffDuration = duration - currentTime;
        LogUtil.d(TAG, () -> "获取倍速info getSpeedTime currentTime" + currentTime + " duration " + duration);
        // An unknown or zero duration returns null, and the caller then skips the speed-up.
        if (duration > 0) {
            float speed;
            //剩余时间不足追帧时间时，在视频结束前追上
            if (diffDuration < needTime) {
                // When less video remains than the catch-up time, the rate is (gap + remaining) /
                // remaining and the time is the remaining time. For example, position 50000,
                // duration 56000 and gap 3000 give 12000 > 6000, so the rate is 1.5 for 6000 ms.
                speed = (syncTimeDiff + diffDuration) * 1.0f / (diffDuration * 1.0f);
                needTime = diffDuration;

            } else {
                speed = 1.25f;
            }
            speedInfo.setTime(needTime);
            speedInfo.setSpeed(speed);
            return speedInfo;
        }
        return null;
    }

    /**
     * Unlike startXVideoPlayer, this path does not check lastPlayId, so resume can switch back to
     * the previous video.
     */
    private void resumeXVideoPlayer(String resId, long offset) {
        if (mXVideoPlayer == null) {
            OnlineLog.logI(TAG, "resumeXVideoPlayer", "resumeXVideoPlayer error");
            return;
        }
        if (TextUtils.isEmpty(resId)) {
            OnlineLog.logI(TAG, "resumeXVideoPlayer", "resumeXVideoPlayer error id is null");
            return;
        }
        // On the current resource it seeks and resumes; on another it replaces the play list and
        // starts at once.
        if (TextUtils.equals(resId, mCurrentPlaySourceId)) {
            LogUtil.e(TAG, () -> "resumeXVideoPlayer resume");
            seekXVideo(resId, offset, true);
            mXVideoPlayer.resume();
        } else {
            mCurrentPlaySourceId = resId;
            LogUtil.e(TAG, () -> "resumeXVideoPlayer setXVideoToPlay");
            setXVideoPlay(getXVideoResource(mCurrentPlaySourceId, offset), true);
        }
    }

    /**
     * Starts the courseware page of the resource and makes it the current id; the page comes from
     * the argument, or from the map entry when the argument is empty.
     */
    private void startItsPlayer(String resId, String pageId, boolean isSyn) {
        //如果播放的当前的ID，不用执行播放
        if (isSyn && TextUtils.equals(resId, mCurrentPlaySourceId)) {
            return;
        }

        // An empty page id is looked up from the map; an unknown resource returns before the
        // current id changes.
        if (TextUtils.isEmpty(pageId)) {
            PeiQiSourceModel.Resources resources = resourcesHashMap.get(resId);
            if (resources == null) {
                return;
            }
            pageId = resources.getPageId();
        }
        // Starting the preloaded resource clears the preload marker, so it can be preloaded again
        // later.
        if (TextUtils.equals(resId, preVideoAndItsResId)) {
            preVideoAndItsResId = "";
        }
        mCurrentPlaySourceId = resId;
        // The id is stored even when the page id is empty, but then no page starts.
        if (!TextUtils.isEmpty(pageId)) {
            mItsPlayer.startPlay(pageId);
        }
    }

    private void syncPlayerState(String fromId, long fromOffset, int resourceType, int curStatus, boolean isSynForce) {
        // Type 0 handles a video sync, type 1 a courseware sync; other types are ignored.
        if (resourceType == 0) {
            //resId资源id，rsourceType：资源类型，0=X视频，1=Y课件
            //如果当前已经是点播视频了，播放状态没改变
            if (currentXyzPlayerState != XyzPlayerState.X_PLAYER) {
                // The mode switch and showCurrentPlayer run only when the mode changes; staying in
                // video mode just goes on to the sync.
                sendPlayModeChange(currentXyzPlayerState = XyzPlayerState.X_PLAYER, fromId, getPageIdFromResId(fromId));
                showCurrentPlayer();
            }

            // The snapshot is taken before startXVideoPlayer acts, so it records the local state
            // that the sync found.
            reportSynInfo(fromId, fromOffset, curStatus);

            // Runs on every video sync, whether or not the mode changed.
            startXVideoPlayer(fromId, fromOffset, curStatus, isSynForce);
        } else if (resourceType == 1) {
            // A courseware sync does nothing while already in courseware mode, so a page change
            // within that mode is not applied here.
            if (currentXyzPlayerState != XyzPlayerState.Y_PLAYER) {
                sendPlayModeChange(currentXyzPlayerState = XyzPlayerState.Y_PLAYER, fromId, getPageIdFromResId(fromId));
                // startItsPlayer runs before showCurrentPlayer loads the courseware player, with
                // isSyn true, so an id already current is not restarted.
                startItsPlayer(fromId, "", true);
                showCurrentPlayer();
            }
        }
    }

    /**
     * Stores the server's id, offset and status next to the local ones, and writes the batch to
     * the log after every 20 snapshots.
     */
    private void reportSynInfo(String fromId, long fromOffset, int curStatus) {
        ServerSynBean serverSynBean = new ServerSynBean();
        serverSynBean.server_id = fromId;
        serverSynBean.server_position = fromOffset;
        serverSynBean.server_status = curStatus;
        serverSynBean.local_id = mCurrentPlaySourceId;
        serverSynBean.local_position = getXPlayerCurrentTime();
        // Uses the 1 and 2 status scale from getXPlayerCurrentState, so local and server statuses
        // can be compared in the log.
        serverSynBean.local_status = getXPlayerCurrentState();
        if (synList == null) {
            synList = new ArrayList<>();
        }
        synList.add(serverSynBean);
        // Exactly 20 triggers the flush and the clear, so the list never grows past 20.
        if (synList.size() == 20) {
            XyzPlayFullLinkUtils.setVideoFullLinkLog("video_sync", "4", "1", synList.toString(), false);
            synList.clear();
            LogUtil.d(TAG, () -> "上报同步消息");
        }
    }

    /**
     * 通过服务端下发的资源id，去找pageId，找不到时返回空字符串
     *
     * @param fromId
     * @return
     */
    private String getPageIdFromResId(String fromId) {
        // Returns an empty string for unknown ids, and passes on whatever page id the resource
        // holds, which may be null.
        String pageId = "";
        PeiQiSourceModel.Resources resources = resourcesHashMap.get(fromId);
        if (resources == null) {
            return pageId;
        }
        pageId = resources.getPageId();
        return pageId;
    }


    /**
     * 更新资源列表
     */
    private void upDateResource(Map body) {
        // Merges a "compose" update into the resources held in the map: it sets the play flag and
        // adds or changes the segments; ids not in the map are ignored.
        try {
            if (body == null) {
                LogUtil.e(TAG, () -> " 资源更新消息 map =null return");
                return;
            }
            // The map is turned into JSON and parsed again, so the generic message body can be
            // read as a typed ResourceBean.
            Gson gson = new Gson();
            String jsonString = gson.toJson(body);
            OnlineLog.logI(TAG, "upDateResource", " 资源更新消息 jsonString " + jsonString);
            ResourceBean reason = GsonUtils.parseJsonWithGson(jsonString, ResourceBean.class);
            if (reason == null) {
                return;
            }
            // Only updates of type "update" are applied; other types are parsed and then ignored.
            if (TextUtils.equals(reason.getType(), "update")) {
                List<ResourceBean.Resources> list = reason.getResources();
                if (list == null || list.size() == 0) {
                    LogUtil.d(TAG, () -> " 资源更新消息 list == null or size is 0 return");
                    return;
                }
                LogUtil.d(TAG, () -> " 资源更新消息 list size = " + list.size());
                for (int i = 0; i < list.size(); i++) {
                    String resId = list.get(i).getId();
                    if (resourcesHashMap.containsKey(resId)) {
                        PeiQiSourceModel.Resources resources = resourcesHashMap.get(resId);
                        if (resources == null) {
                            continue;
                        }
                        // The play value is set before the segments are merged, and checkBranches,
                        // checkEggs, getPreLoadSources and getXVideoResource read it.
                        resources.setPlay(list.get(i).getPlay());
                        List<ResourceBean.Attaches> updateAttacheList = list.get(i).getAttaches();
                        // A resource without segment updates keeps only its new play value.
                        if (updateAttacheList == null || updateAttacheList.size() == 0) {
                            continue;
                        }
                        OnlineLog.logI(TAG, "upDateResource", " 资源更新消息 updateAttacheList size = " + updateAttacheList.size() + " resId " + resId);
                        // The resource's own segment list is changed in place; only an empty or
                        // null list is replaced by a new one.
                        List<PeiQiSourceModel.Attaches> oldAttachesList = resources.getAttaches();
                        //互动片段是否为空的标记
                        boolean isNull = false;

                        for (int j = 0; j < updateAttacheList.size(); j++) {
                            ResourceBean.Attaches updateAttaches = updateAttacheList.get(j);
                            if (updateAttaches == null) {
                                continue;
                            }
                            // Once the old list is empty, isNull stays true, and every later
                            // update in this loop is appended without matching by id.
                            if (oldAttachesList == null || oldAttachesList.size() == 0) {
                                isNull = true;
                                //直接创建新的
                                oldAttachesList = new ArrayList<>();
                            }
                            if (isNull) {
                                PeiQiSourceModel.Attaches attaches = new PeiQiSourceModel.Attaches();
                                attaches.setFromOffset(updateAttaches.getFromOffset());
                                attaches.setPause(updateAttaches.getPause());
                                attaches.setType(updateAttaches.getType());
                                attaches.setToOffset(updateAttaches.getToOffset());
                                oldAttachesList.add(attaches);
                                continue;
                            }
                            PeiQiSourceModel.Attaches adAttaches = null;
                            // Each update is matched by id against the existing segments; the
                            // first match is changed in place.
                            for (int k = 0; k < oldAttachesList.size(); k++) {
                                PeiQiSourceModel.Attaches listAttaches = oldAttachesList.get(k);
                                if (listAttaches == null) {
                                    continue;
                                }
                                //如果找到相同的互动片段，执行互动片段刷新，如果找不到就执行新增资源
                                if (TextUtils.equals(listAttaches.getId(), updateAttaches.getId())) {
                                    // Offsets, pause and type are copied, so the next position
                                    // tick already uses the new segment.
                                    listAttaches.setFromOffset(updateAttaches.getFromOffset());
                                    listAttaches.setPause(updateAttaches.getPause());
                                    listAttaches.setType(updateAttaches.getType());
                                    listAttaches.setToOffset(updateAttaches.getToOffset());
                                    LogUtil.d(TAG, () -> " 资源更新消息 oldAttachesList刷新资源 break");
                                    break;
                                } else if (k == oldAttachesList.size() - 1) {
                                    //遍历到最后仍未找到，新增互动片段
                                    if (adAttaches == null) {
                                        // No match after the last entry appends a new segment
                                        // built from the update; for example, old ids [a, b] and
                                        // update c make the list [a, b, c].
                                        adAttaches = new PeiQiSourceModel.Attaches();
                                        adAttaches.setFromOffset(updateAttaches.getFromOffset());
                                        adAttaches.setPause(updateAttaches.getPause());
                                        adAttaches.setType(updateAttaches.getType());
                                        adAttaches.setToOffset(updateAttaches.getToOffset());

                                    }
                                    LogUtil.d(TAG, () -> " 资源更新消息 oldAttachesList增加新的资源");
                                    // The break after the append keeps the loop from reaching the
                                    // segment it has just added.
                                    oldAttachesList.add(adAttaches);
                                    break;
                                }
                            }
                        }
                        OnlineLog.logI(TAG, "upDateResource", "资源更新消息 end " + oldAttachesList.toString() + " oldAttachesList size " + oldAttachesList.size() + "oldResources " + resources.toString());
                        // The list is stored again through the map entry, which matters when a new
                        // list was created above.
                        resourcesHashMap.get(resId).setAttaches(oldAttachesList);
                    }
                }
            }

        } catch (Exception e) {
            // Any error is logged and reported, and updates applied before the error are kept.
            String stackTraceString = Log.getStackTraceString(e);
            LogUtil.e(TAG, () -> "资源更新消息 error  " + stackTraceString);
            XyzPlayFullLinkUtils.setFullLinkLog(-1, stackTraceString, "", "3", "1", "resource_update_error");
        }
    }


    /**
     * @param isBranches 分支资源状态，为2时允许预加载
     * @param isEgg      彩蛋资源状态，为2时允许预加载
     * @return 是否预加载
     */
    private boolean isPreSource(int isBranches, int isEgg) {
        // Both states must equal 2, which means every branch and egg target has play == 2 or there
        // are none.
        return isBranches == 2 && isEgg == 2;
    }

    /**
     * 预加载资源的信息
     * 0 X点播视频
     * 1 Y组件课件
     */
    static class PreInfo {

        /**
         * Holds the next resource found by getPreLoadSources: its id and its type, 0 for video and
         * 1 for courseware.
         */
        public PreInfo(String id, int type) {
            this.id = id;
            this.type = type;
        }

        private String id;
        private int type;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 互动片段的信息
     */
    static class AttachInfo {

        /**
         * type is 1 for a pause point or a clip that stays paused, and -1 for a clip that plays
         * on. time holds the pause offset, or the clip end for clips.
         */
        private String attachId;

        public String getAttachId() {
            return attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }

        public AttachInfo(String resId, long time, int type) {
            this.resId = resId;
            this.time = time;
            this.type = type;
        }

        public AttachInfo() {

        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Resource whose segment was hit; dealXVideoPlayerState compares it with lastResId to
         * filter repeated pauses.
         */
        private String resId;
        private long time;
        private int type;
    }
}
