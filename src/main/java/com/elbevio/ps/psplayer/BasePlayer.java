/*
 * Holds the state of one player for one media item and wraps static calls into PSMediaPlayer. An
 * instance carries its parent view and surface, URL index, position, flag fields and a
 * PLAYER_STATUS that starts at IDLE. The static methods pass straight through to PSMediaPlayer for
 * login and logout, cache configuration, preloading and log forwarding. setBaseInfo is the path by
 * which the player library receives the app and user credentials.
 */
package com.elbevio.ps.psplayer;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.util.List;

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer;
import tv.danmaku.ijk.media.psplayer.pragma.DebugLog;

/**
 *1、播放器状态管理程类。播放器的生命周期的修改除了播放器本身，只能走这里
 *2、自有的功能都放在这里处理
 */
public class BasePlayer {
    private static final String TAG = "BasePlayer";
    /**
     * Each status carries a fixed int that rises in declaration order, from 0 for idle to 7 for
     * error. getValue exposes that int, so a numeric state can be matched back to its constant.
     */
    public enum PLAYER_STATUS {
        /* idle */
        TalMMP_BASEPLAYER_IDLE(0),
        /* preparing */
        TalMMP_BASEPLAYER_PERPARING(1),
        /* prepared */
        TalMMP_BASEPLAYER_PERPARED(2),
        /* playing */
        TalMMP_BASEPLAYER_STARTED(3),
        TalMMP_BASEPLAYER_PAUSED(4),
        /* buffering */
        TalMMP_BASEPLAYER_BUFFERING(5),
        TalMMP_BASEPLAYER_COMPLETED(6),
        TalMMP_BASEPLAYER_ERROR(7);

        private int value;

        PLAYER_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public ViewGroup viewGroup;//根
    public SurfaceView surfaceView;//视频展示
    public String url;
    /**
     * The item is typed as the controller's source item, which carries HLS and MP4 URL lists, a
     * start position and a media ID.
     */
    public TalMMPController.TalMMPSourceItem item;
    public boolean isShow;
    public boolean isCreated;//记录是否createPlayer
    public boolean islock;//用于控制播放器何时add surfaceview，何时setDisplay
    public long duration;
    public boolean resume;
    public boolean firstStart;
    public int urlIndex;//该BasePlayer的url索引
    public boolean isSeek;
    public boolean useHlsUrlList;//传long hls m3u8的话，该值为true
    public String mediaId;
    public boolean isComplete;//the item played to its end and was reported

    /*播放器内部参数*/
    PLAYER_STATUS state = PLAYER_STATUS.TalMMP_BASEPLAYER_IDLE;

    public long startPos=0;


    /**
     * The view is removed only when both the parent and the surface are set. This lets the method
     * be called before any surface exists without touching the layout.
     */
    public void removeFromSuperview() {
        if (viewGroup != null && surfaceView != null) {
            viewGroup.removeView(surfaceView);
        }

    }

    void createPlayer() {

    }

    void Init(Context pContext, String pAppid, String pAccessKey, String pPassword, String pUuid, String pSsid) {


    }

    void volume(float left, float right) {

    }

    void playRate(float rate){


    }



    void Resume() {

    }

    void Pause() {

    }

    void stop() {

    }

    void Seek(long sec, boolean seekFrameEnable) {

    }

    void SeekByFrames() {

    }


    /**
     * 换url和addview
     * @param url 播放地址
     */
    void Play(String url, boolean onlyFirstTime) {
    }

    void SetAllLoadUrls(List<String> urls) {
    }

    /**
     * 获取播放器播放状态以及异步加载状态
     */
    int getState() {
        return -1;
    }

    /**
     * 获取总时长
     */
    long getDuration(){
        return  0;
    }

    void setPlayerStatusListener(PlayerStatusListener statusListener) {
    }

    /**
     * 获取当前播放的位置
     */
    long GetPosition(){
        return  -1;
    }

    /*获取缓冲的最大位置*/
    long getPlayablePosition(){
        return  -1;
    }



    /**
     * 设置播放器视频显示控件
     */
    void setDisplay(SurfaceView sv) {

    }

    /**
     * 返回播放器状态
     */
    PLAYER_STATUS getPlayStatus() {
        return PLAYER_STATUS.TalMMP_BASEPLAYER_IDLE;
    }

    PlayerStatusListener statusListener;


    static void enableLog(boolean enable){

    }

    /**
     * Installs a DebugLog callback that forwards both log forms, with and without a Throwable, to
     * the given listener with level, tag and message unchanged.
     */
    static void setPsLogListener(final TalMMPController.PsPlayerLogListener psLogListener) {
        DebugLog.setLogCallback(new DebugLog.OnLogCallback() {
            @Override
            public void onLog(int level, String tag, String message) {
                psLogListener.onLog(level, tag, message);
            }

            @Override
            public void onLog(int level, String tag, String message, Throwable tr) {
                psLogListener.onLog(level, tag, message, tr);
            }
        });
    }
    /**
     * 初始化播放环境
     */
    public static void setBaseInfo(Context pContext, String pAppid, String pAccessKey, String pPassword, String pUuid, String pSsid, final TalMMPController.LoginListener mListener) {
        // The login call takes its arguments as context, app ID, access key, sid, password, uuid,
        // which differs from this method's own parameter order. Both orders must be kept in step
        // when either one changes.
        PSMediaPlayer.login(pContext, pAppid,pAccessKey, pSsid, pPassword, pUuid, new PSMediaPlayer.LoginCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // A null listener is allowed; in that case the login result is simply not
                // reported.
                if (mListener != null ) {
                    Log.e(TAG, "LoginListener  onError------0" );
                    mListener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                if (mListener != null ) {
                    Log.e(TAG, "LoginListener  onSuccess------"+0 );
                    mListener.onSuccess();
                }
            }
        });

        // The user info is set as soon as the login call has been made, without waiting for either
        // callback. Its first argument is an empty string.
        PSMediaPlayer.setUserInfo("",pSsid);
    }

    public static void loginOut(){
        // Both logout callbacks are empty, so the outcome of the logout does not reach any caller.
        PSMediaPlayer.logout(new PSMediaPlayer.LogoutCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 预下载
     */
    static void setCacheConfig(String pAppid, int path) {
       // The app ID and the int path value are passed unchanged to the library's cache
       // configuration.
       PSMediaPlayer.setCacheConfig(pAppid,path);

    }

    /**
     * 预加载
     */
    static void PreLoadStart(PSMediaPlayer.CacheItem[] items, int use8Ports) {
        // use8Ports is an int flag; TalMMPController.PreLoadFiles passes 1 or 0, derived from its
        // boolean.
        PSMediaPlayer.preloadStart(items, use8Ports);
    }

    /**
     * 退出预加载
     */
    static void PreLoadStop() {
        PSMediaPlayer.preloadStop();
    }

    /**
     * 清理预加载缓存
     */
    static void clearCache(String pUrl) {
        PSMediaPlayer.cleanCacheData(pUrl);
    }

    /**
     * 预加载进度信息
     */
    static PSMediaPlayer.CacheInfo getDownLoadInfo(String pUrl, long pos) {
        // Returns the library's CacheInfo for this URL and position as is. TalMMPController copies
        // its fields into a DownLoadInfo.
        return PSMediaPlayer.getCacheInfo(pUrl, pos);
    }

    /*预加载进度回调*/
    static void setPreLoadListener(PSMediaPlayer.PreloadListener preloadListener) {
        // TalMMPController wraps its own PreloadMediaListener into this library type before
        // calling this method.
        PSMediaPlayer.setPreloadListener(preloadListener);
    }
}
