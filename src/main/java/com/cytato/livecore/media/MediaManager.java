/*
 * Picks, builds and swaps the live audio/video stream engine for a class and joins it to the class
 * channel. getStreamEngine creates the first engine, hands it to the caller's Callback and joins.
 * A request for a different SDK type, or reloadStreamEngine, goes through changeStreamEngine: it
 * leaves and drops the current engine, copies room config into the static SDKConfig with
 * initStreamConfig, and asks asynchronously for a new engine, which doChangeSuccess installs and
 * joins. changeStreamSdk first fetches the room config from the server and switches only when the
 * SDK name differs. The liveStreamEngine and callback fields are shared by all these paths and by
 * the listener that reports join results.
 */
package com.cytato.livecore.media;

import android.text.TextUtils;
import android.util.Log;

import com.cytato.commonutils.ApplicationUtils;
import com.cytato.commonutils.MainThreadExecutor;
import com.cytato.commonutils.network.ApiErrorRetry;
import com.cytato.commonutils.network.ApiException;
import com.cytato.commonutils.network.BaseSubscriber;
import com.cytato.livecore.WcrContext;
import com.cytato.livecore.listener.CompleteListener;
import com.cytato.livecore.model.RoomLevelConfigInfo;
import com.cytato.livecore.model.WcrClassJoinInfo;
import com.cytato.livecore.model.notify.CompleteResult;
import com.cytato.livecore.network.ApiManger;
import com.cytato.livecore.network.QualityStateManager;
import com.cytato.livecore.utils.CoreLog;
import com.cytato.livesdk.constant.SDKConfig;
import com.cytato.livestream.engine.AbstractLiveStreamEngine;
import com.cytato.livestream.interfaces.IGetLiveStreamEngineListener;
import com.cytato.livestream.interfaces.ILiveStreamCallBack;
import com.cytato.livestream.interfaces.ILiveStreamEngine;
import com.cytato.livestream.manager.LiveStreamManager;
import com.cytato.msgchannel.IChannelService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 1.根据上层的指令切换流媒体sdk
 * 2.管理流媒体sdk的切换状态
 */
public class MediaManager {
    /**
     * Source of the class join info and room config; changeStreamSdk stores freshly fetched config
     * here, and initStreamConfig reads it back.
     */
    private WcrContext wcrContext;
    private IChannelService channelService;
    /**
     * The one engine in use. It is null before the first getStreamEngine, between streamLeave and
     * doChangeSuccess during a switch, after a failed switch, and after destroy.
     */
    private ILiveStreamEngine liveStreamEngine;
    /**
     * The Callback from the latest getStreamEngine or reloadStreamEngine call. Each such call
     * replaces it, so later join results go only to the newest caller.
     */
    private Callback callback;
    /**
     * Registered on every engine this class installs, always before joinChannel, so the channel
     * login result reaches it.
     */
    private ILiveStreamCallBack liveStreamCallBack = new AbstractLiveStreamEngine.SimpleLiveStreamCallback() {
        @Override
        public void onLoginChannelSuccess(String channel) {
            if (liveStreamEngine == null) {
                loge("音视频进房成功，但是 liveStreamEngine == null");
                return;
            }
            log("音视频进房成功 curStreamService = [ %s ]  channel=[ %s ]", liveStreamEngine.getStreamService(), channel);
            // Field values are copied here so the runnable posted to the main thread reports the
            // engine and callback current at success time, even if a switch changes the fields
            // before it runs.
            final ILiveStreamEngine joinedEngine = liveStreamEngine;
            final Callback joinCallback = callback;
            if (joinCallback != null) {
                MainThreadExecutor.getInstance().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        joinCallback.onJoinChannel(joinedEngine, true);
                    }
                });
            }

            // Tells the quality-state singleton which SDK type is now in the channel.
            QualityStateManager.getInstance().setSdkType(liveStreamEngine.getStreamService());
        }

        @Override
        public void onLoginChannelFail(String channel) {
            super.onLoginChannelFail(channel);
            if (liveStreamEngine == null) {
                loge("音视频进房失败，但是 liveStreamEngine == null");
                return;
            }
            // Unlike the success path, failure is reported directly on the calling thread, not
            // posted to the main thread.
            if (callback != null) {
                callback.onJoinChannel(liveStreamEngine, false);
            }
            log("%s channel=%s 音视频进房失败", getCurrentStreamType(), channel);
        }
    };
    private ScheduledExecutorService scheduleTask = new ScheduledThreadPoolExecutor(1, Executors.defaultThreadFactory());
    /**
     * Holds the subscriptions of changeStreamSdk requests; destroy clears it, which disposes
     * requests still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Returns an empty string when no engine is held, so the case-insensitive comparison in
     * changeStreamSdk treats that as a different type and a new engine gets built.
     */
    public String getCurrentStreamType() {
        if (liveStreamEngine != null) {
            return liveStreamEngine.getStreamService();
        }
        loge("getCurrentStreamType liveStreamEngine is null");
        return "";
    }

    public void setChannelService(IChannelService channelService) {
        this.channelService = channelService;
    }

    public void setWcrContext(WcrContext context) {
        this.wcrContext = context;
    }

    public ILiveStreamEngine getLiveStreamEngine() {
        return liveStreamEngine;
    }

    /**
     * 动态下发sdk参数
     */
    private void initStreamConfig(String sdkType) {
        if (wcrContext == null) {
            Log.e("MediaManager", "initStreamConfig: ", new NullPointerException("liveStreamEngine is null , Please check if you have entered the room"));
            CoreLog.loge("MediaManager getCurrentStreamType channelService [ %s ] wcrContext [ %s ] , liveStreamEngine [ %s ]", channelService, wcrContext, liveStreamEngine);
            return;
        }
        RoomLevelConfigInfo roomConfigInfo = wcrContext.getRoomConfigInfo();
        if (roomConfigInfo == null) {
            CoreLog.loge("MediaManager initStreamConfig RoomLevelConfigInfo is null");
            return;
        }
        //视频发布分辨率
        if (!TextUtils.isEmpty(roomConfigInfo.getPreviewResolution())) {
            // A value such as "1280*720" splits on the literal asterisk into {1280, 720}; a value
            // without exactly one asterisk leaves the previous setting.
            String[] split = roomConfigInfo.getPreviewResolution().split("\\*");
            if (split != null && split.length == 2) {
                SDKConfig.previewResolution = new int[]{Integer.parseInt(split[0]), Integer.parseInt(split[1])};
            }
        }
        // 编码视频分辨率
        if (!TextUtils.isEmpty(roomConfigInfo.getEncodedResolution())) {
            String[] split = roomConfigInfo.getEncodedResolution().split("\\*");
            if (split != null && split.length == 2) {
                SDKConfig.encodeResolution = new int[]{Integer.parseInt(split[0]), Integer.parseInt(split[1])};
            }
        }
        // One try covers all five parses, so the first non-numeric value stops the rest: if the
        // preview fps fails, encoded fps, bitrate, AEC and noise modes keep their earlier values.
        // Values parsed before the failure stay set.
        try {
            SDKConfig.preViewFrameRate = Integer.parseInt(roomConfigInfo.getPreviewFps());
            SDKConfig.encodedFps = Integer.parseInt(roomConfigInfo.getEncodedFps());
            SDKConfig.encodedBitrate = Integer.parseInt(roomConfigInfo.getEncodedBitrate());
            if (roomConfigInfo.getAecMode() != null) {
                SDKConfig.aecMode = Integer.parseInt(roomConfigInfo.getAecMode());
            }
            if (roomConfigInfo.getNoiseSuppressMode() != null) {
                SDKConfig.noiseSuppressMode = Integer.parseInt(roomConfigInfo.getNoiseSuppressMode());
            }
        } catch (Exception e) {
            loge("initStreamConfig exception " + Log.getStackTraceString(e));
        }

        // Upper-casing lets "trtc" or "Agora" match; "TM" and "RTC" share one branch.
        switch (sdkType.toUpperCase()) {
            case "AGORA":
                if (!TextUtils.isEmpty(roomConfigInfo.getAppId())) {
                    SDKConfig.AgoraSDKConfig.appID = roomConfigInfo.getAppId();
                }
                break;
            case "TRTC":
                // The user id is set from the join info every time; app id and signature are
                // replaced only when the config has non-empty values.
                SDKConfig.TRTCSDKConfig.userId = wcrContext.getClassJoinInfo().getUser().getUserId();
                if (!TextUtils.isEmpty(roomConfigInfo.getAppId())) {
                    SDKConfig.TRTCSDKConfig.sdkAppId = roomConfigInfo.getAppId();
                }
                if (!TextUtils.isEmpty(roomConfigInfo.getTxRtcKey())) {
                    SDKConfig.TRTCSDKConfig.userSig = roomConfigInfo.getTxRtcKey();
                }
                // Copied even when unset in the config, unlike the app id above.
                SDKConfig.TRTCSDKConfig.audioCollectMode = roomConfigInfo.getAudioCollectMode();
                break;
            case "TM":
            case "RTC":
                if (!TextUtils.isEmpty(roomConfigInfo.getAppId())) {
                    SDKConfig.RTCSDKConfig.appID = roomConfigInfo.getAppId();
                }
                SDKConfig.RTCSDKConfig.userId = wcrContext.getClassJoinInfo().getUser().getUserId();
                SDKConfig.RTCSDKConfig.configId = wcrContext.getClassJoinInfo().getClassInfo().getRealClassID();
                break;
            case "TALRTC":
                if (!TextUtils.isEmpty(roomConfigInfo.getAppId())) {
                    SDKConfig.TalSDKConfig.appID = roomConfigInfo.getAppId();
                }
                break;
            // Any name not matched above, ZEGO included, lands here.
            default:
                // ZEGO 及未识别的类型都按 zego 配置处理
                String zegoAppId = roomConfigInfo.getAppId();
                String zegoKey = roomConfigInfo.getAppKey();
                int businessType = roomConfigInfo.getBusinessType();
                if (!TextUtils.isEmpty(zegoAppId)) {
                    SDKConfig.ZegoSDKConfig.appID = zegoAppId;
                }
                if (!TextUtils.isEmpty(zegoKey)) {
                    SDKConfig.ZegoSDKConfig.signKey = zegoKey;
                }

                // A negative business type keeps the previous value; for example -1 leaves it
                // unchanged and 2 replaces it.
                if (businessType >= 0) {
                    SDKConfig.ZegoSDKConfig.businessType = businessType;
                }
                loge("SDKConfig 没有匹配到：SDKConfig = " + sdkType);
                break;
        }
    }

    /**
     * Runs when the asynchronous factory delivers a new engine: it becomes the held engine, gets
     * the shared listener, then joins with class UUID, user id and user name.
     */
    private void doChangeSuccess(ILiveStreamEngine newInstance) {
        log("音视频切换到 %s 成功", newInstance.getStreamService());
        // 加入频道
        WcrClassJoinInfo classJoinInfo = wcrContext.getClassJoinInfo();
        liveStreamEngine = newInstance;
        liveStreamEngine.addLiveStreamCallBack(liveStreamCallBack);
        liveStreamEngine.joinChannel(classJoinInfo.getClassInfo().getClassUUID(), classJoinInfo.getUser().getUserId(), classJoinInfo.getUser().getUserName());
    }

    /**
     * 切换流媒体接口
     */
    public void changeStreamSdk(Callback callback) {
        // Every failure path (retries exhausted, null config, API error) reports
        // changeStreamFail(0). When the fetched SDK matches the current one, no callback method is
        // called at all.
        WcrClassJoinInfo classJoinInfo = wcrContext.getClassJoinInfo();
        Disposable disposable = ApiManger.getInstance().getRoomConfig(classJoinInfo).retryWhen(new ApiErrorRetry() {
            @Override
            public void onFinalError(Throwable throwable) {
                super.onFinalError(throwable);
                loge("切换互动音视频Sdk 通过云控获取失败 %s ", throwable);
                if (callback != null) {
                    callback.changeStreamFail(0);
                }
            }
        }).subscribeWith(new BaseSubscriber<RoomLevelConfigInfo>(ApplicationUtils.getApplication()) {
            @Override
            public void onSuccess(RoomLevelConfigInfo roomLevelConfigInfo) {
                if (roomLevelConfigInfo == null) {
                    loge("切换互动音视频Sdk 通过云控获取失败 roomLevelConfigInfo null");
                    if (callback != null) {
                        callback.changeStreamFail(0);
                    }
                    return;
                }
                log("切换流媒体sdk 请求云控参数成功 --> " + roomLevelConfigInfo);
                // Saved into the context before the switch so that initStreamConfig, reached
                // through getStreamEngine, reads these new values.
                wcrContext.setRoomConfigInfo(roomLevelConfigInfo);
                if (!roomLevelConfigInfo.getSdkName().equalsIgnoreCase(getCurrentStreamType())) {
                    if (callback != null) {
                        callback.beginChangeStream(getCurrentStreamType(), roomLevelConfigInfo.getSdkName());
                    }

                    // getStreamEngine then builds an engine if none is held, or switches when the
                    // type differs.
                    getStreamEngine(roomLevelConfigInfo.getSdkName(), callback);
                } else {
                    log("云控流媒体类型和本地流媒体使用sdk一致，不需要切换sdk");
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                loge("切换互动音视频Sdk 通过云控获取失败 %s ", e);
                if (callback != null) {
                    callback.changeStreamFail(0);
                }
            }
        });
        // Kept so destroy can cancel the request and its handlers never start a switch afterwards.
        compositeDisposable.add(disposable);
    }

    /**
     * 离开频道
     */
    public void streamLeave() {

        // Tears down in order: server recordings, preview and push stop before leaving the
        // channel, and callbacks are removed last. The field is not cleared here;
        // changeStreamEngine and destroy do that.
        if (liveStreamEngine == null) {
            return;
        }

        liveStreamEngine.stopAllServerRecord();

        liveStreamEngine.stopPreView();

        liveStreamEngine.stopPush();

        liveStreamEngine.leaveChannel();

        liveStreamEngine.removeAllSoundCallback();

        liveStreamEngine.removeAllLiveStreamCallback();
    }

    private void log(String format, Object... args) {
        CoreLog.logInfo(format, args);
    }

    private void loge(String format, Object... args) {
        CoreLog.loge(format, args);
    }

    public void destroy(CompleteListener listener) {
        // Pending config requests are cancelled first so none can start a switch on a destroyed
        // manager.
        compositeDisposable.clear();
        if (liveStreamEngine != null) {
            // With no engine the listener is called at once. The
            // field is cleared without waiting for the asynchronous destroy to finish.
            liveStreamEngine.destroy(() -> listener.onComplete(new CompleteResult()));

            liveStreamEngine = null;
        } else if (listener != null) {
            listener.onComplete(new CompleteResult());
        }
    }

    private boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 获取流媒体
     */
    public void getStreamEngine(String streamType, Callback callback) {
        // The callback is stored before the null checks, so even an early return redirects later
        // join results to it. Three cases follow: no engine builds one at once, a different type
        // switches asynchronously, and the same type reports the existing engine without joining
        // again.
        this.callback = callback;
        if (wcrContext == null) {
            CoreLog.loge("MediaManager getStreamEngine  wcrContext is null");
            return;
        }
        WcrClassJoinInfo classJoinInfo = wcrContext.getClassJoinInfo();
        if (classJoinInfo == null) {
            CoreLog.loge("MediaManager getStreamEngine  WcrClassJoinInfo is null");
            return;
        }
        if (liveStreamEngine == null) {
            // 初始化sdk
            initStreamConfig(streamType);
            // 初始化
            liveStreamEngine = LiveStreamManager.instance.getLiveStreamEngine(streamType);
            liveStreamEngine.addLiveStreamCallBack(liveStreamCallBack);

            if (callback != null) {
                // The caller receives the engine before joinChannel; the join result arrives later
                // through onJoinChannel.
                callback.onStreamEngine(liveStreamEngine, true);
            }
            // 加入频道
            liveStreamEngine.joinChannel(classJoinInfo.getClassInfo().getClassUUID(), classJoinInfo.getUser().getUserId(), classJoinInfo.getUser().getUserName());

        } else if (!streamType.equalsIgnoreCase(liveStreamEngine.getStreamService())) {
            changeStreamEngine(streamType, callback);
        } else {
            if (callback != null) {
                callback.onStreamEngine(liveStreamEngine, true);
            }
        }
    }

    /**
     * 重载流媒体: the engine in use is left and destroyed, and a new one of the same SDK is built and joins the
     * channel again. Nothing happens while no engine is held.
     */
    public void reloadStreamEngine(Callback callback) {
        this.callback = callback;
        if (liveStreamEngine == null) {
            loge("reloadStreamEngine liveStreamEngine is null");
            return;
        }
        // Passing the current type forces changeStreamEngine to leave and rebuild, whereas
        // getStreamEngine with the same type would only hand back the existing engine.
        changeStreamEngine(liveStreamEngine.getStreamService(), callback);
    }

    private void changeStreamEngine(String streamType, Callback callback) {
        log("开始切换音视频SDK从 %s 到 %s", getCurrentStreamType(), streamType);
        // 退出频道
        streamLeave();
        // Clearing the field makes getCurrentStreamType return an empty string and makes the
        // listener ignore login events until doChangeSuccess installs the new engine.
        liveStreamEngine = null;
        // 初始化sdk
        initStreamConfig(streamType);
        // 初始化
        LiveStreamManager.instance.getLiveStreamEngine(streamType, new IGetLiveStreamEngineListener() {
            @Override
            public void onGetSuccess(ILiveStreamEngine liveStreamEngine) {
                // The caller hears of the new engine before doChangeSuccess stores it and joins
                // the channel.
                if (callback != null) {
                    callback.onStreamEngine(liveStreamEngine, true);
                }
                doChangeSuccess(liveStreamEngine);
            }

            @Override
            public void onGetFailed(String error) {
                // On failure the field stays null, so a later getStreamEngine builds an engine
                // synchronously instead of switching.
                if (callback != null) {
                    callback.onStreamEngine(null, false);
                }
            }
        });
    }

    /**
     * Notifications to the owner of a stream request. In this class changeStreamFail is only
     * passed 0, and beginChangeStream gets an empty old type when no engine was held.
     */
    public interface Callback {
        public void changeStreamFail(int retryCnt);

        public void beginChangeStream(String oldType, String newType);

        public void onStreamEngine(ILiveStreamEngine engine, boolean success);

        public void onJoinChannel(ILiveStreamEngine liveStreamEngine, boolean success);
    }

    /**
     * No-op implementation so a caller overrides only the notifications it needs.
     */
    public static class SimpleCallback implements Callback {

        @Override
        public void changeStreamFail(int retryCnt) {

        }

        @Override
        public void beginChangeStream(String oldType, String newType) {

        }

        @Override
        public void onStreamEngine(ILiveStreamEngine engine, boolean success) {

        }

        @Override
        public void onJoinChannel(ILiveStreamEngine liveStreamEngine, boolean success) {

        }
    }

}
