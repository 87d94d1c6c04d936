/*
 * Wraps a single live player in a process-wide singleton and acts as that player's listener.
 * Player callbacks for status, line changes, snapshots and errors are forwarded to
 * PullStreamListeners, which are held by weak reference. configPlayer builds the player on its
 * first call and sets the state to INIT. start and stop play and pause it and move mState to START
 * or STOP. destroy releases the player, clears every listener and returns the state to IDLE, so
 * the next configPlayer builds a new player. The startPull helpers choose between building and
 * rebinding by reading mState and isPlaying.
 */
package com.garrora.xes.library.livepull;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.garrora.xes.app.common.utils.LogUtil;
import com.cytato.livecore.LiveRoomManager;
import com.cytato.livecore.URL;
import com.cytato.weiduan.listener.TALLivePlayerListener;
import com.cytato.weiduan.player.ITALLivePlayer;
import com.cytato.weiduan.player.ITALLivePlayer.PlayerAutoChangeLineReason;
import com.cytato.weiduan.player.ITALLivePlayer.TALLivePlayerError;
import com.cytato.weiduan.player.ITALLivePlayer.TALLivePlayerEvent;
import com.cytato.weiduan.player.ITALLivePlayer.TALLivePlayerStatus;
import com.cytato.weiduan.player.LineInfo;
import com.cytato.weiduan.player.MediaFactory;
import com.cytato.weiduan.player.TALPlayerStaticsModel;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * Description : 拉流管理类
 */
public class XesLivePullManager implements TALLivePlayerListener {


    public enum PlayViewType {
        SURFACE,
        TEXTURE,
    }
    // 播放器
    private ITALLivePlayer mPlayer;

    public static final String APP_ID = "2029";

    public static final String PROJECT_ID = "209";
    // 播放器状态
    public enum XesLiveState {
        IDLE,
        INIT,
        START,
        STOP,
    }

    /**
     * IDLE until configPlayer builds a player, then INIT, START after start() plays, STOP after
     * stop() stops, and back to IDLE in destroy(). Playback resumed by updatePlayerView sets it to
     * START.
     */
    private XesLiveState mState = XesLiveState.IDLE;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static XesLivePullManager INSTANCE = new XesLivePullManager();
    /**
     * Shared with the fragment through getPullStreamListeners. It is emptied only by destroy.
     */
    private LinkedList<WeakReference<PullStreamListener>> pullStreamListeners;

    private XesLivePullManager(){
        pullStreamListeners = new LinkedList<>();
    }

    public static XesLivePullManager getInstance(){
        return INSTANCE;
    }

    /**
     * Static, and it only configures LiveRoomManager for either the online or the test
     * environment. It does not touch the player or the singleton's state.
     */
    public static void init(Application context, boolean onLine){
        LiveRoomManager.init(context, onLine ?URL.ENVIRONMENT_VARIABLE.ONLINE: URL.ENVIRONMENT_VARIABLE.TEST);
    }

    public void configPlayer(String user_id, String role, String projectId, String applyId, View view, List<LineInfo> lines) {
        // Delegates with a fill mode of 1, which is the same default used by the other startPull
        // paths.
        configPlayer(user_id, role, projectId, applyId, view, lines, 1);
    }
    /**
     * 初始化播放配置
     */
    public void configPlayer(String user_id, String role, String projectId, String applyId, View view, List<LineInfo> lines, int fillModel) {
        // An empty list leaves mPlayer and mState untouched. A null list throws
        // NullPointerException here.
        if (lines.size() == 0) {
            return;
        }
        // The player is built only on the first call. Later calls rebind a different view with the
        // fill mode but ignore lines and ids, and still reapply the settings below and reset mState
        // to INIT, even while playing.
        if(mPlayer == null){
            Log.d("LIVE_MANAGER", "开启播放器-------------------------");
            MediaFactory mediaFactory = new MediaFactory.Builder(lines, view, fillModel, this)
                .setUserId(user_id)
                .setInstId(APP_ID, APP_ID) //app id
                .setRoomId(applyId) // 课程applyId
                .setTeacherId(role) //老师ID
                .setProjectId(projectId) //所属项目
                .setVersion("1.4.0.4")    //版本号
                .setIsClearWhenStop(false)
                .build();
            mPlayer = mediaFactory.getLivePlayer();
        } else if (mPlayer.getPlayerView() != view) {
            // The comparison is by reference, so rebinding the same view does nothing.
            mPlayer.updatePlayView(view, fillModel);
        }
        mPlayer.setAutoChangeLineEnable(true); /*打开自动线路选择*/
        mPlayer.setBufferReportEnable(true); /*打开Buffer上报*/
        mPlayer.setEntryMode("0"); /*入口方式*/

        // Reached on every call that has a non-empty list. A player that was playing is reported
        // as INIT even though it has not been stopped.
        mState = XesLiveState.INIT;
    }

    /**
     * Does nothing when no player exists. It never builds a player, so callers in the IDLE state
     * need configPlayer instead.
     */
    public void updatePlayerView(View view, int fillMode){

        if(mPlayer == null){
            return;
        }

        if(mPlayer.getPlayerView() != view){
            mPlayer.updatePlayView(view, fillMode);
        }
        // When the player is already playing, mState is left as it is, so a state of INIT set by a
        // repeated configPlayer stays INIT.
        if(!mPlayer.isPlaying()) {
            mPlayer.play();

            mState = XesLiveState.START;
        }
    }
    /**
     * 配置自动切换
     */
    public void setAutoChangeLine(boolean isAutoChangeLine){
        if(mPlayer == null){
            return;
        }
        mPlayer.setAutoChangeLineEnable(isAutoChangeLine);
    }
    /**
     * 启动播放器
     */
    public void start(){
        // This guard makes repeated calls harmless. It also resumes a player that was stopped,
        // moving STOP back to START.
        if(mPlayer != null &&!mPlayer.isPlaying()){
            mPlayer.play();

            mState = XesLiveState.START;
        }
    }

    public void changeLine(LineInfo lineInfo){
        if(mPlayer == null || lineInfo == null){
            return;
        }
        mPlayer.manualChangeLine(lineInfo);
    }

    public void updateLineInfoList(List<LineInfo> lineInfoList){
        // Null and empty lists are both ignored, so the player keeps its current lines.
        if(mPlayer == null || lineInfoList == null || lineInfoList.size() == 0){
            return;
        }
        mPlayer.updateLineInfoList(lineInfoList);
    }

    public void setTeacherId(String teacherId){
        if(mPlayer == null || TextUtils.isEmpty(teacherId)){
            return;
        }
        mPlayer.setTeacherId(teacherId);
    }
    /**
     * 获取当前线路
     */
    public LineInfo getCurrentLineInfo(){
        if(mPlayer == null){
            return null;
        }
        return mPlayer.getCurrentLineInfo();
    }
    /**
     * 停止播放器
     */
    public void stop(){
        // If the player is not playing, mState keeps its current value; for example, INIT stays
        // INIT rather than becoming STOP.
        if(mPlayer != null &&mPlayer.isPlaying()){
            mPlayer.stop();

            mState = XesLiveState.STOP;
        }
    }
    /**
     * 静音
     */
    public void setMute(boolean mute){
        if(mPlayer != null){
            if(mute) {
                // Logs the stack of whoever requested muting, so each mute can be traced back to
                // its caller. Unmuting is not logged.
                LogUtil.e("Live静音:", Log.getStackTraceString(new Throwable()));
            }
            mPlayer.muteStreamAudio(mute);
        }
    }
    /**
     * 销毁播放器
     */
    public void destroy(){
        if(mPlayer == null){
            return;
        }
        // Calling stop first moves the state through STOP before the player is released.
        stop();
        mPlayer.destroy();
        mPlayer = null;

        // Listeners are dropped together with the player, so any listener needed for the next
        // session must be registered again after configPlayer.
        pullStreamListeners.clear();

        // Returning to IDLE lets the startPull helpers and the fragment take the build path again.
        mState = XesLiveState.IDLE;
    }

    public boolean isPlaying(){
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public void onLivePlayerCreated(ITALLivePlayer italLivePlayer) {

    }

    @Override
    public void onStatusChanged(TALLivePlayerStatus talLivePlayerStatus) {
        LogUtil.i("talLivePlayerStatus:", ""+talLivePlayerStatus);
        // The same listener-dispatch pattern is used in onPlayerEvent, onSnapshot and onPlayError:
        // each live listener is called in the order it was registered.
        for (final WeakReference<PullStreamListener> streamListenerWeakReference :
                pullStreamListeners) {
            if (streamListenerWeakReference == null || streamListenerWeakReference.get() == null) {
                continue;
            }
            // Maps player statuses to listener calls. NetworkConnected and any status not listed
            // here produce no callback.
            if (talLivePlayerStatus == TALLivePlayerStatus.TALLivePlayerStatusStartBuffering) {
                streamListenerWeakReference.get().onPullBuffering(true);
            } else if (talLivePlayerStatus == TALLivePlayerStatus.TALLivePlayerStatusStopBuffering) {
                streamListenerWeakReference.get().onPullBuffering(false);
            } else if (talLivePlayerStatus == TALLivePlayerStatus.TALLivePlayerStatusNetworkConnected) {

            } else if (talLivePlayerStatus == TALLivePlayerStatus.TALLivePlayerStatusStarted) {
                streamListenerWeakReference.get().onStartPull();
            } else if (talLivePlayerStatus == TALLivePlayerStatus.TALLivePlayerStatusStopped) {
                streamListenerWeakReference.get().onStopPull();
            } else if (talLivePlayerStatus == TALLivePlayerStatus.TALLivePlayerRenderFirstFrame) {
                streamListenerWeakReference.get().onFirstFrame();
            }
        }
    }

    @Override
    public void onPlayerEvent(TALLivePlayerEvent talLivePlayerEvent, PlayerAutoChangeLineReason... playerAutoChangeLineReason) {
        LogUtil.i("talLivePlayerEvent:", ""+talLivePlayerEvent);
        for (final WeakReference<PullStreamListener> streamListenerWeakReference :
                pullStreamListeners) {
            if (streamListenerWeakReference == null || streamListenerWeakReference.get() == null) {
                continue;
            }
            if (talLivePlayerEvent == TALLivePlayerEvent.TALLivePlayerEventManualChangeLineSuccess) {

            } else if (talLivePlayerEvent == TALLivePlayerEvent.TALLivePlayerEventManualChangeLineTimeout) {

            } else if (talLivePlayerEvent == TALLivePlayerEvent.TALLivePlayerEventAutoChangeLineStart) {
                // Of all the events, only the start of an automatic line change is forwarded. The
                // reason arguments are ignored.
                streamListenerWeakReference.get().onLineChangeStart();
            } else if (talLivePlayerEvent == TALLivePlayerEvent.TALLivePlayerEventAutoChangeLineSuccess) {

            } else if (talLivePlayerEvent == TALLivePlayerEvent.TALLivePlayerEventAutoChangeLineOverTimes) {

            } else if (talLivePlayerEvent == TALLivePlayerEvent.TALLivePlayerEventSeriousBuffer) {

            } else if (talLivePlayerEvent == TALLivePlayerEvent.TALivePlayerEventReplayTimeout) {

            }
        }

    }

    @Override
    public void onSnapshot(Bitmap bitmap) {
        // The bitmap comes from a request made through snapshot(), and every live listener
        // receives the same Bitmap instance.
        for (final WeakReference<PullStreamListener> streamListenerWeakReference :
                pullStreamListeners) {
            if (streamListenerWeakReference == null || streamListenerWeakReference.get() == null) {
                continue;
            }
            streamListenerWeakReference.get().onSnapshot(bitmap);
        }
    }

    @Override
    public void onPlayerRealTimeVolumeLevelChange(int i) {

    }

    @Override
    public void onRecvMediaSideInfo(String s) {

    }

    @Override
    public void onPlayError(TALLivePlayerError talLivePlayerError) {
        LogUtil.i("onPlayError:", talLivePlayerError.toString());
        for (final WeakReference<PullStreamListener> streamListenerWeakReference :
                pullStreamListeners) {
            if (streamListenerWeakReference == null || streamListenerWeakReference.get() == null) {
                continue;
            }
            // Listeners are told only that an error occurred; the error value itself appears only
            // in the log line above.
            streamListenerWeakReference.get().onPlayError();
        }
    }

    @Override
    public void onStaticsRate(TALPlayerStaticsModel talPlayerStaticsModel) {
        Log.d("", "");
    }

    @Override
    public void onPlayerType(String s) {

    }

    /**
     * Adds a listener rather than replacing one, so registering the same listener twice makes it
     * receive each callback twice. Only a weak reference is kept, so the caller must hold a strong
     * reference or the listener may be collected and silently skipped.
     */
    public void setPullStreamListener(PullStreamListener listener) {
        pullStreamListeners.add(new WeakReference<>(listener));
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public LinkedList<WeakReference<PullStreamListener>> getPullStreamListeners(){
        return pullStreamListeners;
    }

    public void snapshot(){
        if(mPlayer != null) {
            mPlayer.snapshot();
        }
    }

    /**
     * A concrete class with empty methods, so a subclass overrides only the callbacks it needs.
     */
    public static class PullStreamListener {
        public void onPlayerCreated() {}

        public void onLineChangeStart() {}
        public void onStartPull() {}

        public void onStopPull() {}
        /**
         * 第一帧渲染
         */
        public void onFirstFrame() {}

        public void onSnapshot(Bitmap bitmap){}

        public void onPullBuffering(boolean buffering) {}

        public void onPlayError(){}

        public void onPullViewCreated() {}
    }

    public XesLiveState getLiveState(){
        return mState;
    }

    /**
     * Gives the same result as getCurrentLineInfo.
     */
    public LineInfo getCurrentLine(){
        if(mPlayer != null){
            return mPlayer.getCurrentLineInfo();
        }
        return null;
    }

    public void startPull(View playView, String userInfo, String role, List<LineInfo> lineInfoList){
        // A player that exists and is playing is only rebound with fill mode 1. Every other case
        // falls through to configPlayer and start. For example, after stop() the state is STOP and
        // the player is not playing, so configPlayer resets the state to INIT and start then plays
        // it and sets START.
        if (getInstance().getLiveState() != XesLivePullManager.XesLiveState.IDLE) {
            if(isPlaying()){
                getInstance().updatePlayerView(playView, 1);
                return;
            }
        }
        getInstance().configPlayer(userInfo, role,
                XesLivePullManager.PROJECT_ID, "", playView, lineInfoList);
        getInstance().start();
    }

    /**
     * Unlike startPull, this checks only for IDLE. In any other state it rebinds the view with the
     * given fill mode instead of reconfiguring the player.
     */
    public void startPullByMode(View playView, String userInfo, String role, List<LineInfo> lineInfoList, int fillMode){
        //生成一个播放器
        if (getInstance().getLiveState() == XesLivePullManager.XesLiveState.IDLE) {
            getInstance().configPlayer(userInfo, role,
                    XesLivePullManager.PROJECT_ID, "", playView, lineInfoList, fillMode);
        }else {
            getInstance().updatePlayerView(playView, fillMode);
        }
        // Runs in both branches, but after updatePlayerView it finds the player already playing
        // and does nothing.
        getInstance().start();

    }
}
