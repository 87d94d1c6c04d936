/*
 * Keeps one shared live-stream player from the SDK and drives it for a single playback surface.
 * The first configPlayer call builds the player and starts it. Later calls point the existing
 * player at the new surface, account and line list, then restart it. The inner PlayerListener sets
 * the error flag read by the ping statistics listener, turns on automatic line switching and stall
 * reporting once the first video frame arrives, and passes status, events and errors to the
 * external callback and the simple state listener. The stored mute flag and view mode let the
 * player be restored after backgrounding or recreation, and destroy clears all of this state.
 */
package com.garrora.xol.newclass.online.live;

import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.stealthcopter.networktools.ping.PingStats;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DeviceOSUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.cytato.weiduan.listener.TALLivePlayerListener;
import com.cytato.weiduan.player.ITALLivePlayer;
import com.cytato.weiduan.player.LineInfo;
import com.cytato.weiduan.player.MediaFactory;
import com.cytato.weiduan.player.WCRPlayerStatisticsListener;

import com.tormetra.lele.basic_business.online.live.ILiveManagerCallback;
import com.tormetra.lele.basic_business.online.live.PingCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

// 直播的管理业务类
public class LiveManager {
    public static final String TAG = "LectureLiveManager";
    // 播放视图的弱引用
    private WeakReference<SurfaceView> mPlayerViewRef;
    // 单例声明
    private static volatile LiveManager sInstance = null;
    // 静音设置
    private boolean mute = false;
    /**
     * View mode from the last updatePlayerView call, kept so onLivePlayerCreated can rebind the
     * stored surface with the same mode.
     */
    private int viewModel;
    // SDK 播放器
    private ITALLivePlayer mPlayer;
    // 外部回调接口
    private ILiveManagerCallback mILiveManagerCallback;
    // ping 监听
    private PingCallback pingCallback;
    // 直播播放状态监听
    private LivePlayListener livePlayListener;
    // 播放器是否处于停止状态
    private volatile boolean isPlayerError = false;

    // 获取单例对象
    public static LiveManager getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that skip the lock.
        if (sInstance == null) {
            synchronized (LiveManager.class) {
                if (sInstance == null) {
                    sInstance = new LiveManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private so the only instance comes from getInstance.
     */
    private LiveManager() {
    }

    // 直播播放状态监听
    public interface LivePlayListener {
        /**
         * Receives "success" on the first video frame, and "error" when automatic line switching
         * gives up or playback fails.
         */
        void onLiveState(String state);
    }

    // 配置播放器
    public void configPlayer(String userId, String teacherID, String projectID, String roomID, SurfaceView surfaceView, String instId, List<LineInfo> lines, ILiveManagerCallback liveManagerCallback) {
        // With an empty line list, nothing happens: the callback is not stored and no player is
        // created or restarted; a null list throws NullPointerException here.
        if (lines.isEmpty()) {
            return;
        }
        // Locks on the manager so creation or rebinding cannot interleave with destroy, which uses
        // the same lock.
        synchronized (this) {
            // 初始化回调
            mILiveManagerCallback = liveManagerCallback;
            if (mPlayer == null) {
                // Fallback version, used only when AppGlobal is missing or reports an empty online
                // app version.
                String mVersion = "1.9.26.1-saas";
                if (AppGlobal.getInstance() != null && !TextUtils.isEmpty(AppGlobal.getInstance().getOnlineAppVersion())) {
                    mVersion = AppGlobal.getInstance().getOnlineAppVersion();
                }
                // Stays empty unless AppGlobal holds live info with a non-empty liveId.
                String liveId = "";
                if (AppGlobal.getInstance() != null && AppGlobal.getInstance().getmLiveInfo() != null && !TextUtils.isEmpty(AppGlobal.getInstance().getmLiveInfo().liveId)) {
                    liveId = AppGlobal.getInstance().getmLiveInfo().liveId;
                }
                aliyunLog ("LiveManager", "configPlayer , 创建播放器 : userId: " + userId + " teacherID : " + teacherID + "  roomID: " + roomID + " surfaceView : " + surfaceView);
                // The player is built with view mode 0 and the same instId for both builder
                // arguments. The inner PlayerListener receives the SDK's lifecycle and status
                // callbacks.
                mPlayer = new MediaFactory.Builder(lines, surfaceView, 0, new PlayerListener())
                        .setIsClearWhenStop(false)
                        .setInstId(instId, instId)
                        .setUserId(userId)
                        .setRoomId(roomID)
                        .setVersion(mVersion)
                        .setProjectId(projectID)
                        .setTeacherId(teacherID)
                        .setLiveId(liveId)
                        .setGuid(AppGlobal.getInstance().getUUID())
                        .setDevice_type(DeviceOSUtils.getDeviceType(AppGlobal.application))
                        .setOs_version(DeviceOSUtils.getOsVersion(AppGlobal.application))
                        .build()
                        .getLivePlayer();
                // Both features start off; onStatusChanged turns them on once the first video
                // frame is reported.
                mPlayer.setAutoChangeLineEnable(false);
                mPlayer.setBufferReportEnable(false);
                mPlayer.setEntryMode("0");
                // 开始播放
                start();
            } else {
                aliyunLog ("LiveManager", "configPlayer 当前播放器已经创建更新数据 : userId: " + userId + " teacherID : " + teacherID + "  roomID: " + roomID + " surfaceView : " + surfaceView);
                // Reusing the player: bind the new surface with mode 0 and refresh user, room,
                // teacher and lines. Project, inst id and version keep the values set when the
                // player was built.
                mPlayer.updatePlayView(surfaceView, 0);
                // 更新view ,相关账户信息
                mPlayer.setUserId(userId);
                mPlayer.setRoomId(roomID);
                mPlayer.setTeacherId(teacherID);
                mPlayer.updateLineInfoList(lines);
                // Stop before play so the stream restarts on the updated line list even if it was
                // already playing.
                mPlayer.stop();
                mPlayer.play();
            }
            // Installed on every configPlayer call, for both a new and a reused player.
            mPlayer.setStatisticsListener(new WCRPlayerStatisticsListener() {
                @Override
                public void throwUpPingDataSocialWeb(PingStats pingStats) {
                    Log.d("LiveManager", "network -> " + "throwUpPingDataSocialWeb() PingStats = " + pingStats);
                    if (pingCallback != null) {
                        // Ping starts at 0 and becomes -1 while isPlayerError is set. Any non-null
                        // stats then replace it with the average time cast to int, e.g. 23.7
                        // becomes 23.
                        int ping = 0;
                        if (isPlayerError) {
                            ping = -1;
                        }
                        if (pingStats != null) {
                            ping = (int) pingStats.getAverageTimeTaken();
                        }
                        Log.d("LiveManager ", "network -> " + "throwUpPingDataSocialWeb() ping = " + ping);
                        pingCallback.onUpdate(ping);
                    }
                }
            });
        }

    }

    /**
     * 播放器视图的更新
     **/
    public void updatePlayerView(SurfaceView mPlayerView, int viewMode) {
        LogUtil.e("LectureLiveManager", () -> "updatePlayerView");
        // The mode is stored even when no player exists yet, so onLivePlayerCreated can apply it
        // later.
        this.viewModel = viewMode;
        // The reference is only rebuilt when the view is a different object from the one already
        // held.
        if (mPlayerViewRef == null || mPlayerViewRef.get() != mPlayerView) {
            updateViewReference(mPlayerView);
        }
        // Without a player or a view, only the stored reference and mode change.
        if (mPlayer != null && mPlayerView != null) {
            aliyunLog("LiveManager","updatePlayerView 更新直播view surfaceView : " + mPlayerView);
            mPlayer.updatePlayView(mPlayerView, viewMode);
        }

    }

    // 更新播放视图的弱引用
    private void updateViewReference(SurfaceView mPlayerView) {
        // Detaches the old view, if still alive, before wrapping the new one. The weak reference
        // keeps this long-lived singleton from holding the view in memory.
        if (mPlayerViewRef != null) {
            SurfaceView oldView = this.mPlayerViewRef.get();
            if (oldView != null) {
                oldView.getHolder().removeCallback(null);
            }
            mPlayerViewRef.clear();
        }
        mPlayerViewRef = new WeakReference<>(mPlayerView);
    }

    // 设置老师直播静音
    public void muteTeacherLive(boolean mute) {
        // Remembered so backForeground and a newly created player can apply the user's choice
        // again.
        this.mute = mute;
        if (mPlayer != null) {
            mPlayer.muteStreamAudio(mute);
            aliyunLog("LiveManager","muteTeacherLive 设置静音拉流 : " + mute);
        }
    }

    // 切换到后台时静音
    public void goBackground() {
        if (mPlayer != null) {
            // Forces silence without changing the stored flag, so backForeground can restore it;
            // the log shows the stored value, not true.
            mPlayer.muteStreamAudio(true);
            aliyunLog("LiveManager","goBackground 设置静音拉流 : " + mute);
        }
    }


    // 切换到前台时恢复静音设置
    public void backForeground() {
        if (mPlayer != null) {
            mPlayer.muteStreamAudio(mute);
            aliyunLog("LiveManager","backForeground 设置静音拉流 : " + mute);
        }
    }

    // 设置是否是自动切换路线
    public void setAutoChangeLine(boolean enable) {
        // No effect before configPlayer has created a player.
        if (mPlayer == null) return;
        mPlayer.setAutoChangeLineEnable(enable);
        aliyunLog("LiveManager","setBufferReportEnable 开启自动切换线路 : " + enable);
    }

    // 设置播放器是否开启卡顿上报
    public void setBufferReportEnable(boolean enable) {
        if (mPlayer == null) return;
        mPlayer.setBufferReportEnable(enable);
        aliyunLog("LiveManager","setBufferReportEnable 开启卡顿上报 : " + enable);
    }

    // 开始拉流
    public void start() {
        // Skips play when the player is already playing; configPlayer calls this right after
        // building the player.
        if (mPlayer != null && !isPlaying()) {
            aliyunLog("LiveManager","start : 直播流播放执行" );
            mPlayer.play();
        }
    }
    // 手动切换线路
    public void changeLine(LineInfo lineInfo) {
        if (mPlayer == null || lineInfo == null) return;
        aliyunLog("LiveManager","changeLine : 手动切换线路" );
        // Manual line change; a null line or no player does nothing.
        mPlayer.manualChangeLine(lineInfo);
    }
    // 获取当前线路信息
    public LineInfo getCurrentLineInfo() {
        if (mPlayer == null) return null;
        return mPlayer.getCurrentLineInfo();
    }
    // 切换老师的线路
    public void changeTeacherChannel(List<LineInfo> lineInfos) {
        if (mPlayer == null) return;
        aliyunLog("LiveManager","changeTeacherChannel : 更新线路 : " + lineInfos);
        // Unlike configPlayer, this replaces the lines without stopping and restarting the player.
        mPlayer.updateLineInfoList(lineInfos);
    }
    // 更新ping 消息
    public void onPingUpdate(PingCallback pingCallback) {
        // Only one ping callback is held; each call replaces it, and null stops forwarding.
        this.pingCallback = pingCallback;
    }
    // 终止拉流的动作
    public void stop() {
        // stop only reaches the SDK while it reports playing; otherwise it just logs.
        if (mPlayer != null && mPlayer.isPlaying()){
            mPlayer.stop();
            aliyunLog("LiveManager","stop  停止播放 " );
        }else{
            aliyunLog("LiveManager","stop 当前未播放 " );
        }
    }

    /***
     * 进行销毁拉流的动作
     * **/
    public void destroy() {
        // Stops and destroys the SDK player and nulls it, so the next configPlayer builds a fresh
        // one. It also resets mute, drops every callback and detaches the stored view.
        synchronized (this) {
            if (mPlayer != null) {
                stop();
                mPlayer.destroy();
                mPlayer = null;
            }
            mute = false;
            pingCallback = null;
            mILiveManagerCallback = null;
            livePlayListener = null;
            if (mPlayerViewRef != null) {
                SurfaceView view = mPlayerViewRef.get();
                if (view != null) {
                    view.getHolder().removeCallback(null);
                }
                mPlayerViewRef.clear();
                mPlayerViewRef = null;
            }
        }
        // Logged outside the lock, after teardown.
        aliyunLog("LiveManager"," destroy 销毁播放器 ");
    }

    // 是否正在播放
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }
    // 是否开启了卡顿上报
    public boolean isReportBuffer() {
        return mPlayer != null && mPlayer.isBufferReportEnable();
    }

    public void setLivePlayListener(LivePlayListener livePlayListener) {
        this.livePlayListener = livePlayListener;
    }

    // 播放器监听的函数
    class PlayerListener extends TALLivePlayerListener.SimpleListener {
        @Override
        public void onLivePlayerCreated(ITALLivePlayer iTalLivePlayer) {
            // Adopts the instance the SDK passes in, then reapplies the stored mute and the last
            // surface and mode.
            isPlayerError = false;
            LogUtil.e("LectureLiveManager", () -> "onLivePlayerCreated");
            if (iTalLivePlayer != null) {
                mPlayer = iTalLivePlayer;
                mPlayer.muteStreamAudio(mute);
                if (mPlayerViewRef != null)
                    updatePlayerView(mPlayerViewRef.get(), viewModel);
            }
        }

        @Override
        public void onStatusChanged(ITALLivePlayer.TALLivePlayerStatus status) {
            // The flag is cleared on every status and set again only for Stopped; the ping
            // listener reads it.
            isPlayerError = false;
            if (status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusStopped) {
                // 播放停止
                isPlayerError = true;
            } else if (status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusVideoSize) {
                // 收到首帧回调
                aliyunLog("onStatusChanged", "收到首帧回调");
                // First video frame: enable automatic line switching and stall reporting, which
                // configPlayer left off.
                setAutoChangeLine(true);
                setBufferReportEnable(true);
                if (livePlayListener != null) {
                    livePlayListener.onLiveState("success");
                }
            }
            if (mILiveManagerCallback != null)
                mILiveManagerCallback.onStatusChanged(status);
        }

        @Override
        public void onPlayerEvent(ITALLivePlayer.TALLivePlayerEvent event, ITALLivePlayer.PlayerAutoChangeLineReason... reason) {
            isPlayerError = false;
            // Only the over-times event maps to an "error" state; every event still goes to the
            // external callback.
            if (event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventAutoChangeLineOverTimes) {
                if (livePlayListener != null) {
                    livePlayListener.onLiveState("error");
                }
            }
            if (mILiveManagerCallback != null)
                mILiveManagerCallback.onPlayerEvent(event);
        }

        @Override
        public void onPlayError(ITALLivePlayer.TALLivePlayerError error) {
            // The error goes to the external callback first, then to the state listener as
            // "error".
            isPlayerError = false;
            if (mILiveManagerCallback != null)
                mILiveManagerCallback.onPlayError(error);
            if (livePlayListener != null) {
                livePlayListener.onLiveState("error");
            }
        }
    }

    /**
     * Sends desc under the key "content" to the Aliyun log, tagged "LectureLivePresenter" with
     * method as the second argument. It mirrors the message to the debug log as "method-->desc".
     */
    public static void aliyunLog(String method, String desc) {
        HashMap<String, String> content = new HashMap<>();
        content.put("content", desc);
        AliyunLogManager.logI("LectureLivePresenter", method, "", content);
        LogUtil.d("LectureLivePresenter", () ->method + "-->" + desc);
    }

}
