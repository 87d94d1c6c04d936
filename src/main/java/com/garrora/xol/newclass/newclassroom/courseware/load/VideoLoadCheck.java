/*
 * Preloads course videos into a local cache through the PSMediaPlayer SDK, one URL after another,
 * and reports progress, success and failure to an IVideoLoadCheck callback. startDownload checks
 * free storage, then initPsPlayer logs the player in if needed, which on first login also installs
 * a log listener and prunes old cache folders before calling download. download configures a
 * per-liveId cache folder and starts a preload whose single shared listener advances to the next
 * bean when a URL finishes, or retries once on certain errors. release detaches the listeners and
 * stops playback, and is the counterpart callers must invoke when the page goes away.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.PSPlayerManager;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.elbevio.sdk.rabbitplayer.player.PsLoginParams;

import java.io.File;
import java.util.List;

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer;

/**
 * 视频加载进度
 */
public class VideoLoadCheck {
    private static final String TAG = "VideoLoadCheck";

    /**
     * Bean currently being preloaded; progress and success callbacks read its video id, and
     * reProLoad and the one-time retry restart it.
     */
    private VideoAndLiveIdBean currentBean;
    /**
     * Index into urls of the entry being preloaded; advanced in preloadSuccess until it reaches
     * urls.size().
     */
    private int downLoadNum;
    private List<VideoAndLiveIdBean> urls;
    private IVideoLoadCheck iVideoLoadCheck;
    /**
     * Set by release and cleared by startDownload; while true, download still configures the cache
     * and listener but never calls preloadStart.
     */
    private boolean isRelease = false;
    private boolean isNotion = false;
    /**
     * Used squared, so minMb * minMb * 3 gives the 3 * 1024 * 1024 free-storage floor checked in
     * startDownload.
     */
    public static final int minMb = 1024;
    /**
     * Last downloadSegs and total reported by preloadSuccess; release compares them to record
     * whether loading finished.
     */
    private int currentIndex, totalIntex;
    public static final String DOWNVIDOEPATH = "downloadvideo";
    /**
     * 24 * 60 * 60 * 1000 * 7 = 604,800,000 ms, seven days; clearCache deletes cache folders last
     * modified longer ago than this.
     */
    public static final int ONE_DAY_MS = 24 * 60 * 60 * 1000 * 7;
    //重试一次的标志
    private boolean isReDownload = true;
    /**
     * Start time of the current preload, used to compute the elapsed time reported on success or
     * failure.
     */
    private long currentDownTime = 0;
    private String scene;
    private PSMediaPlayer.PreloadListener preloadListener;
    private PSMediaPlayer.LogListener logListener;

    /**
     * Entry point: the list is kept and walked in order, and cbyId is passed to the player only if
     * a login is needed.
     */
    public void startDownload(List<VideoAndLiveIdBean> urllist, String cbyId, String scenceStr) {
        isRelease = false;
        scene = scenceStr;
        //判断本地可用存储
        DeviceInfoUtility.StorageInfo storageInfo = DeviceInfoUtility.getStorageInfo(true);
        // A null StorageInfo skips the storage check, so loading goes ahead.
        if (storageInfo != null) {
            // For example an availSize of 2,000,000 is under 3,145,728, so the caller gets
            // getLoadUrlFail and nothing is stored or loaded.
            if (storageInfo.availSize < minMb * minMb * 3) {
                handleUrlNull();
                aliyunLog("getVideoUrl", "设备可用存储过低：" + storageInfo.availSize);
                return;
            }
        }
        // urls is assigned before the empty check, so a null or empty list is logged as-is and
        // reported through getLoadUrlFail.
        urls = urllist;
        if (urllist == null || urllist.size() <= 0) {
            handleUrlNull();
            aliyunLog("getVideoUrl", "下载链接:" + urls);
        } else {
            // Restarting always begins from the first URL, discarding any position from an earlier
            // run.
            downLoadNum = 0;
            currentBean = urls.get(0);
            initPsPlayer(currentBean, cbyId);
        }

    }

    private void handleUrlNull() {
        if (iVideoLoadCheck != null) iVideoLoadCheck.getLoadUrlFail();
    }

    /**
     * When already logged in, download starts at once and the log listener setup and clearCache
     * are skipped; those only run after a fresh login.
     */
    private void initPsPlayer(final VideoAndLiveIdBean url, final String cbyId) {
        //登录
        if (PSMediaPlayer.isLogin()) {
            download(url);
        } else {
            PsLoginParams loginParams = RabbitPlayerSingleton.Companion.getInstance(AppGlobal.application).getRabbitPlayer().getBuilder().getLoginParams();

            //登录
            PSMediaPlayer.login(AppGlobal.application, loginParams.getAppID(), loginParams.getAppKey(), loginParams.getPsID(), loginParams.getPassword(),
                                loginParams.getUuid(), new PSMediaPlayer.LoginCallback() {
                        @Override
                        public void onError(int errCode, String errInfo) {
                            aliyunLog("initPsPlayer", "播放器登录失败errCode：" + errCode + "--errInfo：" + errInfo);
                            if (iVideoLoadCheck != null) {
                                // A login failure is reported through loadUrlFail with an empty
                                // id, unlike preload failures, which pass the preload id.
                                iVideoLoadCheck.loadUrlFail("");
                            }
                        }

                        @Override
                        public void onSuccess() {
                            PSMediaPlayer.setUserInfo("", cbyId);
                            //每次初始化都需要设置该字段
                            PSMediaPlayer.psSetLogCallbackSwitch(PSMediaPlayer.PSLogLevel.PSLogLevel_Info.getLevel());
                            logListener = new PSMediaPlayer.LogListener() {
                                @Override
                                public void recvLogMsg(int level, String msg) {
                                    LogUtil.e("PSMediaPlayerLog", () -> msg);
                                    aliyunLog("PSMediaPlayerLog", msg);
                                }
                            };
                            PSMediaPlayer.setLogListener(logListener);
                            LogUtil.e(TAG, () -> "登录成功");
                            //清除缓存
                            clearCache();
                            LogUtil.e(TAG, () -> "清除完成");
                            download(url);
                        }
                    });

        }
    }

    public void stopDownload() {
        // Stopping goes through the shared PSPlayerManager instance rather than a preload-specific
        // call.
        PSPlayerManager._instance.stopPlayback();
    }

    /**
     * Restarts the current bean from segment 0, but only when the network is available, a bean is
     * set and the player is already logged in; otherwise it does nothing.
     */
    public void reProLoad() {
        if (NetworkUtil.isNetAvailable(AppGlobal.application)) {
            if (currentBean != null) {
                if (PSMediaPlayer.isLogin()) {
                    download(currentBean);
                }
            }
        }
    }

    /**
     * Each bean gets its own cache folder, named after its liveId, under the downloadvideo
     * directory.
     */
    private void download(final VideoAndLiveIdBean bean) {
        if (bean != null) {
            PSMediaPlayer.setCacheConfig(FileUtil.crateFileInner(DOWNVIDOEPATH, bean.getLiveId()),
                                         2048);
            PSMediaPlayer.CacheItem cacheItem = new PSMediaPlayer.CacheItem();
            cacheItem.url = bean.getUrl();
            cacheItem.pos = 0;
            // pos 0 makes every preload start from the beginning of the stream.
            cacheItem.duration = -1;
            //预加载5个切片
            if (!isRelease) {
                currentDownTime = System.currentTimeMillis();
                // Reports a load start under code 1000; the matching completion (1002) and failure
                // (1001) reports carry the elapsed time since currentDownTime.
                CourseFullLinkUtils.setStudyRoomResLoad("1000", "", getDownloadScene(), -1);
                PSMediaPlayer.preloadStart(cacheItem, 0, 5);
            }
            // The listener is created once and reused for every bean, so its callbacks always act
            // on the current values of currentBean and downLoadNum rather than the bean passed
            // here.
            if (preloadListener == null) {
                preloadListener = new PSMediaPlayer.PreloadListener() {
                    @Override
                    public void preloadProgress(String id, int progress) {

                    }

                    @Override
                    public void preloadSuccess(String id, final int curIndex, final int total, final int downloadSegs, long downloadSizeKB, long curSegSizeKB, final long curSpeedKBps) {

                        LogUtil.e(TAG, () -> "回调成功curIndex：" + curIndex + "--total" + total + "--downloadSegs：" + downloadSegs);
                        //成功以后允许这个地址重试一次
                        isReDownload = true;
                        // Callbacks with curIndex 0 update the counters below but are not
                        // forwarded as progress.
                        if (iVideoLoadCheck != null && curIndex != 0) {
                            iVideoLoadCheck.loadProgress(downloadSegs, total, curSpeedKBps, currentBean.getVideoId(), downloadSizeKB);
                        }
                        currentIndex = downloadSegs;
                        totalIntex = total;
                        // A URL counts as done only when downloadSegs equals total; then the next
                        // URL in urls is preloaded through the same listener.
                        if (downloadSegs == total) {
                            if (iVideoLoadCheck != null) {
                                iVideoLoadCheck.loadUrlSuccess(id, currentBean.getVideoId());
                            }
                            long loadTime = System.currentTimeMillis() - currentDownTime;
                            CourseFullLinkUtils.setStudyRoomResLoad("1002", "", getDownloadScene(), loadTime);
                            try {
                                //完成一个地址以后下载下一个
                                downLoadNum++;
                                // Example with three URLs: after the third finishes downLoadNum
                                // becomes 3, which is not below 3, so the chain stops with nothing
                                // further started.
                                if (downLoadNum < urls.size()) {
                                    currentBean = urls.get(Math.min(downLoadNum, urls.size() - 1));
                                    download(currentBean);
                                }
                                aliyunLog("preloadSuccess", "下载完成");
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void preloadFail(String id, int errorCode, int curIndex, int startIndex, int endIndex, long downloadSizeKB, long curSegSizeKB, long curSpeedKBps) {
                        LogUtil.e("psplayer", () -> "下载失败code:" + errorCode);
                        aliyunLog("psplayer", "下载失败code:" + errorCode);
                        long loadTime = System.currentTimeMillis() - currentDownTime;
                        int sceneType = getDownloadScene();
                        CourseFullLinkUtils.setStudyRoomResLoad("1001", errorCode + "", sceneType, loadTime);
                        //特定错误码时当前地址重试一次
                        if (isReDownload && (errorCode == -104 || errorCode == -102)) {
                            download(currentBean);
                            isReDownload = false;
                        } else {

                            if (null != iVideoLoadCheck) {
                                iVideoLoadCheck.loadUrlFail(id);
                            }
                        }
                    }
                };
            }
            PSMediaPlayer.setPreloadListener(preloadListener);
        }
    }


    /**
     * Maps the scene passed to startDownload to the type sent with load reports: "preparation"
     * gives 2, anything else, including null, gives 1.
     */
    private int getDownloadScene() {
        if ("preparation".equals(scene)) {
            return 2;
        } else {
            return 1;
        }
    }

    public void setiVideoLoadCheck(IVideoLoadCheck iVideoLoadCheck) {
        this.iVideoLoadCheck = iVideoLoadCheck;
    }

    /**
     * @param pageName 页面销毁时停止下载，并记录是否完整加载
     */
    public void release(String pageName) {
        // Setting isRelease first makes any later download call skip preloadStart.
        isRelease = true;
        LogUtil.e(TAG, () -> pageName + "release");
        aliyunLog("preloadSuccess", "curIndex:" + currentIndex + "---endIndex:" + totalIntex);
        aliyunLog("release", pageName + "页面销毁暂停下载");
        // Records whether the last reported downloadSegs equalled total.
        AppGlobal.getInstance().videoLoadIsComplete = currentIndex == totalIntex ? true : false;
        PSMediaPlayer.setLogListener(null);
        PSMediaPlayer.setPreloadListener(null);
        logListener = null;
        preloadListener = null;
        stopDownload();
    }

    /**
     * Walks the children of filesDir/downloadvideo and asks the player to clean each one older
     * than ONE_DAY_MS, timed with SyncTimerManager's clock; the "video" preference is emptied for
     * each folder cleaned.
     */
    public void clearCache() {
        String chatPath =
                OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + File.separator + DOWNVIDOEPATH;
        File file = new File(chatPath);
        if ((file.exists())) {
            if (PSMediaPlayer.isLogin()) {
                File[] childFiles = file.listFiles();
                if (childFiles != null) {
                    for (File child : childFiles) {
                        long time = child.lastModified();
                        long currentTime =
                                SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                        //清除超过7天的数据
                        if (currentTime - time > ONE_DAY_MS) {
                            if (PSMediaPlayer.isLogin()) {
                                aliyunLog("clearCache", "清除超过24h以上数据path：" + child.getAbsolutePath());
                                SpUtil.getInstance(OnlineApplication.APPLICATION).put("video",
                                                                                      "");
                                PSMediaPlayer.cleanCacheData(child.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every remote log entry from this class goes under the main module "VideoLoadCheck", with the
     * given sub-module and text.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "VideoLoadCheck";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
