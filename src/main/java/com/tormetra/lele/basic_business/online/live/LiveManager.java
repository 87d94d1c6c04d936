/*
 * Keeps one shared live-stream player and routes its callbacks to the app. getInstance creates the
 * manager lazily. configPlayer either builds the player or re-targets the existing one, then
 * starts playback. The nested PlayerListener tracks an error flag and forwards status, event and
 * error callbacks to the registered ILiveManagerCallback and LivePlayListener. The flag feeds the
 * ping value passed to PingCallback. The mute choice and the last requested view are stored in
 * fields so they can be reapplied later, when the player reports creation or the app returns to
 * the foreground. destory tears everything down and drops the instance, so the next getInstance
 * starts from a fresh, unmuted manager.
 */
package com.tormetra.lele.basic_business.online.live;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DeviceOSUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.stealthcopter.networktools.ping.PingStats;
import com.cytato.weiduan.listener.TALLivePlayerListener;
import com.cytato.weiduan.player.ITALLivePlayer;
import com.cytato.weiduan.player.LineInfo;
import com.cytato.weiduan.player.MediaFactory;
import com.cytato.weiduan.player.WCRPlayerStatisticsListener;

import java.util.HashMap;
import java.util.List;

public class LiveManager {
    /**
     * The user's chosen audio state. goBackground forces mute without touching this field, so
     * backForeground can restore the choice.
     */
    private boolean mute;
    /**
     * The last view and mode passed to updatePlayerView, kept so onLivePlayerCreated can apply
     * them to a player created afterwards.
     */
    private View playerView;
    private int viewModel;
    /**
     * Volatile because the player callbacks write it and the statistics listener reads it. Every
     * callback clears it, and only a Stopped status sets it, so it means the last reported status
     * was Stopped.
     */
    private volatile boolean isPlayerError = false;

    private ITALLivePlayer mPlayer;
    private PingCallback pingCallback;
    private com.tormetra.lele.basic_business.online.live.ILiveManagerCallback mILiveManagerCallback;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     * destory sets it back to null.
     */
    private static volatile LiveManager sIntance = null;

    public static LiveManager getInstance() {

        if (sIntance == null) {
            synchronized (LiveManager.class) {
                if (sIntance == null) {
                    sIntance = new LiveManager();
                }
            }
        }
        return sIntance;
    }

    private LiveManager() {
        mute = false;
    }

    /**
     * Receives player lifecycle callbacks. Each handler first clears isPlayerError, so a Stopped
     * status marks an error only until the next callback of any kind.
     */
    class PlayerListener extends TALLivePlayerListener.SimpleListener {

        @Override
        public void onLivePlayerCreated(final ITALLivePlayer livePlayer) {
            // The player handed over here replaces mPlayer and gets the stored mute state, plus
            // the stored view if one was set earlier.
            isPlayerError = false;
            if (null != livePlayer) {
                mPlayer = livePlayer;
                mPlayer.muteStreamAudio(mute);
                if (null != playerView) {
                    updatePlayerView(playerView, viewModel);
                }
            }
        }

        @Override
        public void onStatusChanged(ITALLivePlayer.TALLivePlayerStatus status) {
            isPlayerError = false;
            if (status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusStartBuffering
                    || status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusStopBuffering
                    || status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusNetworkConnected
                    || status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusStarted) {

            } else if (status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusStopped) {
                isPlayerError = true;
            } else if (status == ITALLivePlayer.TALLivePlayerStatus.TALLivePlayerStatusVideoSize) {
                //收到首帧回调后开启 BufferReportEnable 和自动切换线路功能
                aliyunLog("onStatusChanged", "收到首帧回调");
                setAutoChangeLine(true);
                setBufferReportEnable(true);
                if (livePlayListener != null)
                    livePlayListener.onLiveState("success");

            }
            if (mILiveManagerCallback != null) {
                mILiveManagerCallback.onStatusChanged(status);
            }
        }

        @Override
        public void onPlayerEvent(ITALLivePlayer.TALLivePlayerEvent event, ITALLivePlayer.PlayerAutoChangeLineReason... reasons) {
            isPlayerError = false;
            if (event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventManualChangeLineSuccess ||
                    event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventManualChangeLineTimeout ||
                    event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventAutoChangeLineSuccess) {
            } else if (event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventAutoChangeLineOverTimes) {
                //自动切换线路检测所有线路，都无法切换成功
                if (livePlayListener != null)
                    livePlayListener.onLiveState("error");
            } else if (event == ITALLivePlayer.TALLivePlayerEvent.TALivePlayerEventReplayTimeout ||
                    event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventAutoChangeLineStart) {

            } else if (event == ITALLivePlayer.TALLivePlayerEvent.TALLivePlayerEventSeriousBuffer) {

            }
            if (mILiveManagerCallback != null) {
                mILiveManagerCallback.onPlayerEvent(event);
            }
        }

        @Override
        public void onPlayError(ITALLivePlayer.TALLivePlayerError error) {
            isPlayerError = false;
            if (mILiveManagerCallback != null) {
                mILiveManagerCallback.onPlayError(error);
            }
            if (livePlayListener != null) {
                livePlayListener.onLiveState("error");
            }

        }

    }

    /**
     * Builds the player on first use, or updates the live one on later calls. An empty lineInfos
     * returns before anything is stored, including the callback, and a null list throws
     * NullPointerException. The statistics listener is registered on every call, in both branches.
     */
    public void configPlayer(String userId, String teacherId, String projectID, String roomID, SurfaceView view,
                             String instId, List<LineInfo> lineInfos, ILiveManagerCallback iLiveManagerCallback) {
        if (lineInfos.size() == 0) return;
        mILiveManagerCallback = iLiveManagerCallback;
        if (null == mPlayer) {
            // Fallback version string, used unless AppGlobal reports a non-empty online app
            // version.
            String version = "1.9.26.1-saas";
            if (AppGlobal.getInstance() != null
                    && !TextUtils.isEmpty(AppGlobal.getInstance().getOnlineAppVersion())) {
                 version = AppGlobal.getInstance().getOnlineAppVersion();
            }
            String liveId = "";
            if (AppGlobal.getInstance() != null && AppGlobal.getInstance().getmLiveInfo() != null && !TextUtils.isEmpty(AppGlobal.getInstance().getmLiveInfo().liveId)) {
                liveId = AppGlobal.getInstance().getmLiveInfo().liveId;
            }
            aliyunLog("LiveManager", "configPlayer , 创建播放器 : userId: " + userId + " teacherID : " + teacherId + "  roomID: " + roomID + " surfaceView : " + view);

            // The builder uses view mode 0. A different mode needs a later updatePlayerView call.
            mPlayer = new MediaFactory.Builder(lineInfos, view, 0, new PlayerListener())
                    .setIsClearWhenStop(false)
                    .setInstId(instId, instId)
                    .setUserId(userId)
                    .setRoomId(roomID)
                    .setVersion(version)
                    .setProjectId(projectID)
                    .setTeacherId(teacherId)
                    .setLiveId(liveId)
                    .setGuid(AppGlobal.getInstance().getUUID())
                    .setDevice_type(DeviceOSUtils.getDeviceType(AppGlobal.application))
                    .setOs_version(DeviceOSUtils.getOsVersion(AppGlobal.application))
                    .build().getLivePlayer();

            // Line switching and stutter reporting stay off until onStatusChanged sees the first
            // frame and enables them.
            mPlayer.setAutoChangeLineEnable(false);
            // 是否上报卡顿信息
            mPlayer.setBufferReportEnable(false);
            // 设置进入直播间的方式
            mPlayer.setEntryMode("0");
            // start plays only if the player is not already playing.
            start();
        } else {
            aliyunLog("LiveManager", "configPlayer 当前播放器已经创建更新数据 : userId: " + userId + " teacherID : " +
                    teacherId + "  roomID: " + roomID + " surfaceView : " + view);
            // The existing player is pointed at the new view with mode 0, given the new ids and
            // lines, then stopped and played again so the new lines take effect.
            mPlayer.updatePlayView(view, 0);
            mPlayer.setUserId(userId);
            mPlayer.setRoomId(roomID);
            mPlayer.setTeacherId(teacherId);
            mPlayer.updateLineInfoList(lineInfos);
            mPlayer.stop();
            mPlayer.play();
        }

        mPlayer.setStatisticsListener(new WCRPlayerStatisticsListener() {

            @Override
            public void throwUpPingDataSocialWeb(PingStats pingStats) {
                LogUtil.d(
                        "LiveManager", "network -> throwUpPingDataSocialWeb() PingStats = " + pingStats);
                if (null != pingCallback) {
                    // The value is 0 by default and -1 while isPlayerError holds, but any non-null
                    // stats override both. For example, an error with null stats gives -1, while
                    // an average of 42.7 gives 42 because the cast truncates.
                    int ping = 0;
                    if (isPlayerError) {
                        ping = -1;
                    }
                    if (null != pingStats) {
                        ping = (int) pingStats.getAverageTimeTaken();
                    }
                    LogUtil.d(
                            "LiveManager ", "network -> throwUpPingDataSocialWeb() ping = " + ping);

                    pingCallback.onUpdate(ping);
                }
            }
        });
    }

    /**
     * The view and mode are stored even when no player exists yet, so onLivePlayerCreated can
     * apply them later. A null view is stored but not pushed to the player.
     */
    public void updatePlayerView(View view, int viewModel) {
        playerView = view;
        this.viewModel = viewModel;
        if (null != mPlayer && null != view) {
            aliyunLog("LiveManager", "updatePlayerView 更新直播view surfaceView : " + view);
            mPlayer.updatePlayView(view, viewModel);
        }
    }

    public void muteTeacherLive(boolean mute) {
        this.mute = mute;
        if (mPlayer != null) {
            mPlayer.muteStreamAudio(mute);
            aliyunLog("LiveManager", "muteTeacherLive 设置静音拉流 : " + mute);
        }
    }

    /**
     * Mutes the stream without changing the mute field, so backForeground restores whatever the
     * user chose.
     */
    public void goBackground() {
        if (mPlayer != null) {
            mPlayer.muteStreamAudio(true);
            aliyunLog("LiveManager", "goBackground 设置静音拉流 : " + mute);
        }
    }

    public void backForeground() {
        if (mPlayer != null) {
            mPlayer.muteStreamAudio(mute);
            aliyunLog("LiveManager", "backForeground 设置静音拉流 : " + mute);
        }
    }

    public void setAutoChangeLine(boolean enable) {
        if (null == mPlayer) return;
        mPlayer.setAutoChangeLineEnable(enable);
        aliyunLog("LiveManager", "setBufferReportEnable 开启自动切换线路 : " + enable);
    }

    public void setBufferReportEnable(boolean enable) {
        if (null == mPlayer) return;
        mPlayer.setBufferReportEnable(enable);
        aliyunLog("LiveManager", "setBufferReportEnable 开启卡顿上报 : " + enable);
    }

    public void start() {
        if (mPlayer != null && !isPlaying()) {
            aliyunLog("LiveManager", "start : 直播流播放执行");
            mPlayer.play();
        }
    }

    public void changeLine(LineInfo info) {
        if (mPlayer != null && info != null) {
            aliyunLog("LiveManager", "changeLine : 手动切换线路");
            mPlayer.manualChangeLine(info);
        }
    }

    public LineInfo getCurrentLineInfo() {
        if (null == mPlayer) return null;
        return mPlayer.getCurrentLineInfo();
    }

    public void changeTeacherChannel(List<LineInfo> list) {
        if (null == mPlayer) return;
        aliyunLog("LiveManager", "changeTeacherChannel : 更新线路 : " + list);
        mPlayer.updateLineInfoList(list);
    }

    public void onPingUpdate(PingCallback pingCallbackLis) {
        this.pingCallback = pingCallbackLis;
    }

    /**
     * stop is a no-op apart from logging when there is no player or it is not playing.
     */
    public void stop() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            aliyunLog("LiveManager", "stop  停止播放 ");
        } else {
            aliyunLog("LiveManager", "stop 当前未播放 ");
        }
    }

    /**
     * The ping callback is always cleared. Everything else is released only when a player exists:
     * playback stops before destroy, the references are dropped, and the singleton is reset.
     */
    public void destory() {
        if (pingCallback != null) {
            this.pingCallback = null;
        }

        if (null == mPlayer) return;
        stop();
        removemLiveManagerCallback();
        mPlayer.destroy();
        mPlayer = null;
        playerView = null;
        sIntance = null;
        aliyunLog("LiveManager", " destory 销毁播放器 ");
    }

    private void removemLiveManagerCallback() {
        if(mILiveManagerCallback != null){
            mILiveManagerCallback = null;
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public boolean isReportBuffer() {
        return mPlayer != null && mPlayer.isBufferReportEnable();
    }

    private LivePlayListener livePlayListener;

    public void setLivePlayListener(LivePlayListener livePlayListener) {
        this.livePlayListener = livePlayListener;
    }

    public interface LivePlayListener {
        //直播状态回调
        void onLiveState(String error_code);
    }


    /**
     * Sends each message as a "content" entry to AliyunLogManager and to LogUtil, both under the
     * fixed tag "LectureLivePresenter", with the given tag as the sub-tag.
     */
    public static void aliyunLog(String tag, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        AliyunLogManager.logI("LectureLivePresenter", tag, "", map);
        LogUtil.d("LectureLivePresenter", tag + "-->" + content);
    }
}
