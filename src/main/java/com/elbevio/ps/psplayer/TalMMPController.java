/*
 * Public entry point for playback. Static methods handle login, logout, cache configuration,
 * preloading and logging, while instance methods drive one TalMMPPlayerManager bound to its own
 * MyViewGroup. init has to run first, because it stores the context that the constructor uses to
 * build the view group. Most instance calls take the static gLock, so calls from all controllers
 * run one at a time, and they return -1 once UnInit has dropped the manager. The nested classes
 * are plain data holders passed into and out of these calls.
 */
package com.elbevio.ps.psplayer;

import android.content.Context;

import com.elbevio.ps.psplayer.listener.PlayerStateListener;
import com.elbevio.ps.psplayer.logger.AndroidLogAdapter;
import com.elbevio.ps.psplayer.logger.DiskLogAdapter;
import com.elbevio.ps.psplayer.logger.LogDecorateUtils;
import com.elbevio.ps.psplayer.logger.Logger;
import com.elbevio.ps.psplayer.logger.MemoryLogAdapter;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer;

/**
 * 控制播放器
 */

public class TalMMPController {

    /**
     * The lock is static, so one lock is shared by every controller instance and also by the
     * static clearCache and getDownLoadInfo.
     */
    private static final Object gLock = new Object();
    public  MyViewGroup TalViewGroup;
    /**
     * This is null after UnInit. Every guarded method checks it and answers -1, or an empty Info,
     * instead of calling through.
     */
    TalMMPPlayerManager PlayManager;
    private static String appid;
    private static String sid;
    private static String uid;
    /**
     * Set by init and cleared by loginOut; the constructor builds its view group from it.
     */
    private static Context mContext;
    public interface  PreloadMediaListener{
        void preloadSuccess(String url);
        void preloadFail(String url,int error);
        void preloadProgress(String url,int progress);
    }
    public interface LoginListener {

        void onError(int errorCode, String errorMsg);

        void onSuccess();

    }

    public interface PsPlayerLogListener{
        void onLog(int level,String tag,String message);

        void onLog(int level,String tag,String message,Throwable tr);
    }

    /**
     * Each controller gets its own view group and its own manager, and the manager is given that
     * view group as its player view.
     */
    public TalMMPController() {
        TalViewGroup = new MyViewGroup(mContext);
        if(PlayManager== null) {
            PlayManager = new TalMMPPlayerManager();
            PlayManager.setPlayerView(TalViewGroup);
        }
    }

    /**
     * When there is no manager, the result is a new Info whose URL, state and media ID are null
     * and whose times are zero, not a null reference.
     */
    public Info getCurrentInfo(){
        synchronized (gLock) {
            Info currentInfo = new Info();
            if (PlayManager != null) {
               currentInfo = PlayManager.updateCurrentPlayinfo();
            }
            return currentInfo;
        }
    }

    public void setOnPlayerStateListener(PlayerStateListener listener) {
        if (PlayManager != null) {
            PlayManager.setOnPlayerStateListener(listener);
        }
    }

    /**
     * 初始化。首个控制播放器的类调用
     */
    public static boolean init(Context mContext,String appid, String accessKey, String password, String uid, String sid, final LoginListener listener) {
        // These values are stored before login starts, so controllers built afterwards see the
        // context.
        TalMMPController.appid = appid;
        TalMMPController.uid = uid;
        TalMMPController.sid = sid;
        TalMMPController.mContext = mContext;
        // Login starts through the manager, and its success or failure reaches the caller only
        // through the listener. This method returns true in every case.
        TalMMPPlayerManager.setBaseInfo(mContext,appid, accessKey, password, uid, sid, listener);

        //log配置
        Logger.clearLogAdapters();
        // Log output goes to memory, the Android log and disk; these adapters are registered after
        // the adapter list is cleared.
        Logger.addLogAdapter(new MemoryLogAdapter());
        Logger.addLogAdapter(new AndroidLogAdapter());
        Logger.addLogAdapter(new DiskLogAdapter());
        // access key and password are secrets and are not written to the log
        LogDecorateUtils.getInstance().log("init---------pAppid："+appid+" ak:***"+" password:***"+" uuid:"+uid+" pSid:"+sid);
        return true;
    }

    /**
     * 退出登录
     */
    public static  void loginOut(){
        // Clearing the saved context means that a controller constructed after this, and before
        // the next init, gets a null context for its view group.
        if(mContext != null){
            mContext = null;
        }

        TalMMPPlayerManager.loginOut();
    }


    /**
     * 预下载
     */
    public static void SetCacheInfo(String pAppid, int path) {
        TalMMPPlayerManager.setCacheConfig(pAppid,path);
    }

    /**
     * 销毁播放器
     */
    public int UnInit() {
        // Teardown runs under the lock: child views are removed from the root first, then the
        // manager is uninitialised and dropped. The first call returns 0; a second call finds no
        // manager and returns -1.
        synchronized (gLock) {
            if (PlayManager == null) {
                return -1;
            }

            if (TalViewGroup != null) {
                TalViewGroup.removeAllViews();
            }

            if (PlayManager != null) {
                PlayManager.UnInit();
            }

            PlayManager = null;

            return 0;
        }
    }

    /**
     * 每次播放前传入所有分段
     */
    public int UpdateFileInfo(TalMMPSource pTalMMPSource) {
        synchronized (gLock) {
            // Returns the manager's own result, or -1 when UnInit has already run. The playback
            // methods below follow the same pattern.
            return (PlayManager != null) ? PlayManager.update(pTalMMPSource) : -1;
        }
    }

    /**
     * 播放
     */
    public   int  play(TalMMPSource pTalMMPSource){
        synchronized (gLock) {
            return (PlayManager != null) ? PlayManager.Play(pTalMMPSource) : -1;
        }
    }




    /**
     * 预加载
     */
    public   int  prePlay(TalMMPSource pTalMMPSource){

        synchronized (gLock) {
            return (PlayManager != null) ? PlayManager.prePlay(pTalMMPSource) : -1;
        }

    }

    public  int activePrePlay(boolean show){
        synchronized (gLock) {
            return (PlayManager != null) ? PlayManager.activePrePlay(show) : -1;
        }
    }

    public int resume() {
        synchronized (gLock) {
            return (PlayManager != null) ? PlayManager.Resume() : -1;
        }
    }

    public int pause() {
        synchronized (gLock) {
            return (PlayManager != null) ? PlayManager.Pause() : -1;
        }
    }

    public int stop() {
        synchronized (gLock) {
            return (PlayManager != null) ? PlayManager.Stop() : -1;
        }
    }

    public  int setVolume(float volume){
        synchronized (gLock){
            return (PlayManager != null) ? PlayManager.setVolume(volume): -1;
        }
    }

    public  int seek(String url,long currentPostion,boolean seekThisPlayer){
        synchronized (gLock) {
            return (PlayManager != null) ? PlayManager.Seek(url, currentPostion,seekThisPlayer) : -1;
        }
    }

    public  int speedPlay(float rate,long selfStop){
        synchronized (gLock){

            return (PlayManager != null) ? PlayManager.speedPlay(rate,selfStop): -1;
        }
    }

    public static void PreLoadFiles(ArrayList<CacheMediaItem> Files,boolean EightPorts) {
        // An empty list does nothing. Otherwise each item's URL, position and duration are copied,
        // in list order, into a library CacheItem, and the whole batch starts with a single call.
        // For example, two items become a two-element array, and EightPorts=true sends 1.
        if(Files.size()>0) {
            ArrayList<PSMediaPlayer.CacheItem> cacheItemArrayList = new ArrayList<>();
            for (CacheMediaItem item : Files) {
                PSMediaPlayer.CacheItem cacheItem = new PSMediaPlayer.CacheItem();
                cacheItem.url = item.url;
                cacheItem.pos=item.pos;
                cacheItem.duration=item.duration;
                cacheItemArrayList.add(cacheItem);
            }
            // The array is sized from Files, which matches the item list because exactly one
            // CacheItem is added per file.
            TalMMPPlayerManager.preLoadStart(cacheItemArrayList.toArray(new PSMediaPlayer.CacheItem[Files.size()]), EightPorts?1:0);
        }
    }

    public static  void PreLoadStop(){
       TalMMPPlayerManager.PreLoadStop();
    }

    public static void clearCache(String pUrl) {
       // Although this method is static, it takes gLock, so it waits for any controller's running
       // playback call to finish.
       synchronized (gLock) {
           TalMMPPlayerManager.clearCache(pUrl);
       }
    }

    public static DownLoadInfo getDownLoadInfo(String url, long pos) {
        synchronized (gLock){
            DownLoadInfo downLoadInfo = new DownLoadInfo();
            // Only pos, cacheDuration, isCache and isFinish are copied, into a new DownLoadInfo
            // that is separate from the library object.
            PSMediaPlayer.CacheInfo cacheInfo=TalMMPPlayerManager.getDownLoadInfo(url, pos);
            downLoadInfo.pos=cacheInfo.pos;
            downLoadInfo.cacheDuration=cacheInfo.cacheDuration;
            downLoadInfo.isCache=cacheInfo.isCache;
            downLoadInfo.isFinish=cacheInfo.isFinish;
            return downLoadInfo;
        }

    }

    public long getPlayablePosition() {
        synchronized (gLock) {
            return (PlayManager != null) ? PlayManager.getPlayablePosition() : -1;
        }
    }

    public static void setPreLoadListener(final PreloadMediaListener listener) {
        // A null listener returns before anything is registered, so it does not replace a listener
        // set earlier.
        if(listener==null)return;
        // The adapter forwards each library callback to the caller's listener with the same URL,
        // error code or progress value.
        TalMMPPlayerManager.setPreLoadListener( new PSMediaPlayer.PreloadListener() {
            @Override
            public void preloadSuccess(String url) {
                listener.preloadSuccess(url);

            }

            @Override
            public void preloadFail(String url, int error) {
                listener.preloadFail(url,error);
            }

            @Override
            public void preloadProgress(String url, int progress) {
                listener.preloadProgress(url,progress);
            }
        });
    }

    /**
     * 获取目前播放某段的播放时长
     */
    public long GetDuration() {

        synchronized (gLock) {
            return (PlayManager != null) ? PlayManager.getDuration() : -1;
        }
    }

    /**
     * 获取播放状态
     */
    public int getStatus() {
        synchronized (gLock) {
            return (PlayManager != null) ? PlayManager.getStatus() : -1;
        }
    }

    /*移交打印日志控制*/
    public static void setPsLogListener(PsPlayerLogListener listener){
        TalMMPPlayerManager.setPsLogListener(listener);
    }

    public static void enableLog(boolean enable) {
        TalMMPPlayerManager.enableLog(enable);
    }

    /**
     * A snapshot that the manager fills for getCurrentInfo; its fields keep their null or zero
     * defaults when no manager exists.
     */
    public static class Info {
        public BasePlayer.PLAYER_STATUS sdk_state;
        public String cur_play_url;
        public long cur_play_duration;
        public long cur_play_position;
        public String mediaId;

        @Override
        public String toString() {
            return "Info{" +
                    "mediaId='" + mediaId + '\'' +
                    ", sdk_state=" + sdk_state +
                    ", cur_play_url='" + cur_play_url + '\'' +
                    ", cur_play_duration=" + cur_play_duration +
                    ", cur_play_position=" + cur_play_position +
                    '}';
        }
    }

    public static class TalErrorInfo {
        public int mErrorCode;
        public int mPlayerErrorCode;
        public String mErrorMsg;

        @Override
        public String toString() {
            return "TalErrorInfo{" +
                    "mErrorCode=" + mErrorCode +
                    ", mPlayerErrorCode=" + mPlayerErrorCode +
                    ", mErrorMsg='" + mErrorMsg + '\'' +
                    '}';
        }
    }

    /**
     * A playback request: an ordered list of media items, each with its own URL lists and start
     * position, plus an openMode flag. The whole request is passed to the manager.
     */
    public static class TalMMPSource {
        public  List<TalMMPSourceItem> mediaItems;
        public  boolean openMode;
    }
    public static class TalMMPSourceItem {
       public long startPos;
       /**
        * Both URL lists start empty rather than null, so an item built without URLs still has
        * lists that can be iterated.
        */
       public List<String> hlsUrlList = new ArrayList<>();
       public List<String> mp4UrlList = new ArrayList<String>();
       public String mediaId;

        @Override
        public String toString() {
            return "TalMMPSourceItem{" +
                    "hlsUrlList=" + hlsUrlList +
                    ", mp4UrlList=" + mp4UrlList +
                    ", mediaId='" + mediaId + '\'' +
                    ", startPos=" + startPos +
                    '}';
        }
    }
    /**
     * Holds the fields that getDownLoadInfo copies from the library's CacheInfo.
     */
    public static class DownLoadInfo{
        public boolean isCache;
        public long pos;
        public long cacheDuration;
        public boolean isFinish;

        @Override
        public String toString() {
            return "DownLoadInfo{" +
                    "isCache=" + isCache +
                    ", pos=" + pos +
                    ", cacheDuration=" + cacheDuration +
                    ", isFinish=" + isFinish +
                    '}';
        }
    }
    /**
     * Input to PreLoadFiles; its url, pos and duration go one-to-one into a library CacheItem.
     */
    public static class CacheMediaItem {

         public String url;
         public int pos;
         public int duration;
    }

}
