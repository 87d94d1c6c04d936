/*
 * Adapts a generic live-streaming interface onto the V2TXLive SDK, with one pusher per push stream
 * id and one player per play stream id, each kept in a map keyed by stream id. Beans are created
 * lazily by getPusherBean and getPlayerBean the first time any method names a stream. Each bean
 * gets an inner observer that forwards SDK events, tagged with the stream id, to every registered
 * ILiveStreamCallBack. Encoder settings start from a shared default template, which is copied into
 * each new pusher and then changed per stream through the setCustomVideoEncParam property. A
 * Handler loop started in the constructor flushes cached statistics to the callbacks on a fixed
 * interval until destroy removes it. Most nonzero SDK return codes go through onError, which logs
 * them and notifies the callbacks with a mapped message.
 */
package com.tencent.live2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.V2TXLivePremier;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLiveDefInner;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.live2.impl.extension.V2TXLiveCDNPublish;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Holds all per-stream state. The maps and the callback stack are plain non-synchronized
 * collections shared by the public methods, the SDK observers and the statistics task, so callers
 * are expected to stay on one thread: the one whose Looper the Handler captured.
 */
public final class ILiveStreamEngineImpl implements ILiveStreamEngine {

    /**
     * Defaults for the shared encoder template: 320x240 at 15 fps, with a bitrate of 375 in the
     * same kbps unit that setDefaultVideoBitrate stores after dividing by 1000.
     */
    private static final int DEFAULT_VIDEO_WIDTH = 320;
    private static final int DEFAULT_VIDEO_HEIGHT = 240;
    private static final int DEFAULT_VIDEO_BITRATE = 375;
    private static final int DEFAULT_VIDEO_FPS = 15;
    /**
     * Starting intervals in milliseconds: volume evaluation every 1000 ms and statistics delivery
     * every 5000 ms. The setters raise smaller values to floors of 300 and 1000.
     */
    private static final int DEFAULT_VOLUME_INTERVAL = 1000;
    private static final int DEFAULT_STATISTICS_INTERVAL = 5000;
    private final String TAG = "xbo_" + ILiveStreamEngineImpl.class.getSimpleName();
    private final Context mContext;
    private final int mSdkappid;
    private final String mUserid;
    private final String mUsersig;
    /**
     * Maps stream id to player state. Entries appear on first lookup through getPlayerBean and
     * leave only through stopPlay or destroy.
     */
    private final HashMap<String, PlayerBean> mV2TXLivePlayerMap;
    /**
     * Maps stream id to pusher state. Entries appear on first lookup through getPusherBean and
     * leave only through destroy.
     */
    private final HashMap<String, PusherBean> mV2TXLivePusherMap;
    /**
     * Registered listeners. Only add, remove, clear and iteration are used, so the Stack acts as
     * an ordered list: events go out in registration order, and a listener added twice is called
     * twice.
     */
    private final Stack<ILiveStreamCallBack> mLiveStreamCallBacks;
    /**
     * Maps an SDK return code to a readable message and is filled in the constructor. A code that
     * is not listed looks up as null, which string concatenation prints as null.
     */
    private final HashMap<Integer, String> mErrorCodeMap;
    /**
     * Created with no arguments, so it binds to the Looper of the constructing thread. The
     * statistics task runs on that thread.
     */
    private final Handler mLoopHandler;
    /**
     * Mutable template for new pushers. The default setters edit it in place and getPusherBean
     * copies it, so changes reach only pushers created later and the two restore methods.
     */
    private final V2TXLiveDefInner.V2TXTRTCCustomVideoEncParam mDefaultPreviewEncoderParam;
    /**
     * Delivers cached statistics. Each observer hands over the last sample it got from
     * onStatisticsUpdate and then clears it, so a stream with no new sample during an interval
     * reports nothing. Beans without an SDK object or an observer are skipped.
     */
    private final Runnable mStatisticsCallBackTask = new Runnable() {
        @Override
        public void run() {
            Set<Map.Entry<String, PlayerBean>> playerSet = mV2TXLivePlayerMap.entrySet();
            for (Map.Entry<String, PlayerBean> entry : playerSet) {
                if (entry == null) {
                    continue;
                }
                PlayerBean playerBean = entry.getValue();
                if (playerBean == null) {
                    continue;
                }
                if (playerBean.v2TXLivePlayer == null) {
                    continue;
                }
                if (playerBean.v2TXLivePlayerObserver == null) {
                    continue;
                }
                playerBean.v2TXLivePlayerObserver.onPlayerStatistics();
            }

            Set<Map.Entry<String, PusherBean>> pusherSet = mV2TXLivePusherMap.entrySet();
            for (Map.Entry<String, PusherBean> entry : pusherSet) {
                if (entry == null) {
                    continue;
                }
                PusherBean pusherBean = entry.getValue();
                if (pusherBean == null) {
                    continue;
                }
                if (pusherBean.v2TXLivePusher == null) {
                    continue;
                }
                if (pusherBean.v2TXLivePusherObserver == null) {
                    continue;
                }
                pusherBean.v2TXLivePusherObserver.onPusherStatistics();
            }
            // The task reposts itself and reads the interval field on each pass, so
            // setStatisticsIntervalMs takes effect only after the run already scheduled. For
            // example, changing 5000 to 2000 mid-wait still fires once at 5000, then every 2000.
            if (mLoopHandler != null) {
                mLoopHandler.postDelayed(mStatisticsCallBackTask, mStatisticsIntervalMs);
            }
        }
    };
    private int mVolumeIntervalMs = DEFAULT_VOLUME_INTERVAL;
    private int mStatisticsIntervalMs = DEFAULT_STATISTICS_INTERVAL;
    private DisplayManager mDisplayManager;
    private DisplayManager.DisplayListener mDisplayListener;
    private WindowManager mWindowManager;
    /**
     * Last display rotation seen by matchRenderRotation. Starting at 0 means the first change away
     * from rotation 0 is acted on.
     */
    private int mRotation = 0;
    /**
     * Tracks whether the display listener is registered. enableOrientationChanged compares against
     * it to ignore repeated requests.
     */
    private boolean mIsOpenOrientationChanged = false;
    /**
     * Volume type applied by enableMicrophone each time it opens a microphone.
     */
    private TXDeviceManager.TXSystemVolumeType mDefaultSystemVolumeType = TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeAuto;

    public ILiveStreamEngineImpl(Context context, int sdkAppId, String userId,
                                 String userSig) {
        // The credentials stored here are appended by toPushUrl and toPlayUrl to every URL, so
        // they are fixed for the engine's lifetime.
        mContext = context;
        mSdkappid = sdkAppId;
        mUserid = userId;
        mUsersig = userSig;
        mV2TXLivePlayerMap = new HashMap<>();
        mV2TXLivePusherMap = new HashMap<>();
        mLiveStreamCallBacks = new Stack<>();
        mErrorCodeMap = new HashMap<>();
        mLoopHandler = new Handler();
        mDefaultPreviewEncoderParam = new V2TXLiveDefInner.V2TXTRTCCustomVideoEncParam(DEFAULT_VIDEO_WIDTH, DEFAULT_VIDEO_HEIGHT, DEFAULT_VIDEO_FPS, DEFAULT_VIDEO_BITRATE);

        //SDK内部定义的错误码定义
        mErrorCodeMap.put(0, "没有错误");
        mErrorCodeMap.put(-1, "暂未归类的通用错误");
        mErrorCodeMap.put(-2, "调用 API 时，传入的参数不合法");
        mErrorCodeMap.put(-3, "API 调用被拒绝");
        mErrorCodeMap.put(-4, "当前 API 不支持调用");
        mErrorCodeMap.put(-5, "license 不合法，调用失败");
        mErrorCodeMap.put(-6, "请求服务器超时");
        mErrorCodeMap.put(-7, "服务器无法处理您的请求");
        mErrorCodeMap.put(1101, "网络状况不佳：上行带宽太小，上传数据受阻");
        mErrorCodeMap.put(2105, "当前视频播放出现卡顿");
        mErrorCodeMap.put(-1301, "摄像头打开失败");
        mErrorCodeMap.put(-1316, "摄像头正在被占用中，可尝试打开其他摄像头");
        mErrorCodeMap.put(-1314, "摄像头设备未授权，通常在移动设备出现，可能是权限被用户拒绝了");
        mErrorCodeMap.put(-1302, "麦克风打开失败");
        mErrorCodeMap.put(-1319, "麦克风正在被占用中，例如移动设备正在通话时，打开麦克风会失败");
        mErrorCodeMap.put(-1317, "麦克风设备未授权，通常在移动设备出现，可能是权限被用户拒绝了");
        mErrorCodeMap.put(-1309, "当前系统不支持屏幕分享");
        mErrorCodeMap.put(-1308, "开始录屏失败，如果在移动设备出现，可能是权限被用户拒绝了");
        mErrorCodeMap.put(-7001, "录屏被系统中断");
        // Starts the statistics loop at once. It keeps running, even with no streams, until
        // destroy removes it.
        mLoopHandler.postDelayed(mStatisticsCallBackTask, mStatisticsIntervalMs);
    }

    //需拷贝，修改后不会改这里的默认参数
    private V2TXLiveDefInner.V2TXTRTCCustomVideoEncParam getCopyDefaultPreviewEncoderParam() {
        // Copies width, height, fps and bitrate field by field. No other field of the template is
        // carried over.
        V2TXLiveDefInner.V2TXTRTCCustomVideoEncParam customVideoEncParam = new V2TXLiveDefInner.V2TXTRTCCustomVideoEncParam();
        customVideoEncParam.width = mDefaultPreviewEncoderParam.width;
        customVideoEncParam.height = mDefaultPreviewEncoderParam.height;
        customVideoEncParam.fps = mDefaultPreviewEncoderParam.fps;
        customVideoEncParam.bitrate = mDefaultPreviewEncoderParam.bitrate;
        return customVideoEncParam;
    }

    @Override
    public void setDefaultPreviewResolution(int width, int height) {
        // Changes only the template. Streams that already have a pusher keep their size until
        // restoreDefaultPreviewResolution or setPushingResolution is called, and no check on zero
        // sizes is made here.
        LogUtil.e(TAG, "setDefaultPreviewResolution width = " + width + " height = " + height);
        mDefaultPreviewEncoderParam.width = width;
        mDefaultPreviewEncoderParam.height = height;
    }

    @Override
    public void setDefaultVideoBitrate(int defaultBitrate) {
        // Takes bits per second and stores kbps by integer division: 1500000 becomes 1500 and 999
        // becomes 0. Zero or negative input stores 0. Only the template changes.
        LogUtil.e(TAG, "setDefaultVideoBitrate defaultBitrate = " + defaultBitrate + "b");
        if (defaultBitrate > 0) {
            //单位为kbps ，需要转换
            defaultBitrate = defaultBitrate / 1000;
        } else {
            defaultBitrate = 0;
        }
        LogUtil.e(TAG, "setDefaultVideoBitrate defaultBitrate = " + defaultBitrate + "kb");
        mDefaultPreviewEncoderParam.bitrate = defaultBitrate;
    }

    @Override
    public void setVideoBitrate(String pushStreamId, int bitrate) {
        // Uses the same conversion as the default setter, then resends the stream's whole stored
        // param, so its current width, height and fps go out again with the new bitrate. An
        // unknown stream id creates a new pusher first.
        LogUtil.e(TAG, "setVideoBitrate bitrate = " + bitrate + "b");
        PusherBean pusherBean = getPusherBean(pushStreamId);
        if (pusherBean.v2TXTRTCCustomVideoEncParam == null) {
            pusherBean.v2TXTRTCCustomVideoEncParam = getCopyDefaultPreviewEncoderParam();
        }
        if (bitrate > 0) {
            //单位为kbps ，需要转换
            bitrate = bitrate / 1000;
        } else {
            bitrate = 0;
        }
        LogUtil.e(TAG, "setVideoBitrate bitrate = " + bitrate + "kb");
        pusherBean.v2TXTRTCCustomVideoEncParam.bitrate = bitrate;
        int errorCode = pusherBean.v2TXLivePusher.setProperty("setCustomVideoEncParam", pusherBean.v2TXTRTCCustomVideoEncParam);
        onError(errorCode, "setVideoBitRate -> pusherBean.v2TXLivePusher.setVideoQuality bitrate = " + bitrate);
    }

    @Override
    public void setDefaultMinVideoBitrate(int defaultMinBitrate) {
        LogUtil.e(TAG, "setDefaultMinVideoBitrate defaultMinBitrate = " + defaultMinBitrate + "b");
    }

    @Override
    public void setMinVideoBitrate(String pushStreamId, int minVideoBitrate) {
        LogUtil.e(TAG, "setMinVideoBitrate minVideoBitrate = " + minVideoBitrate + "b");
        //暂不实现最小比特率
    }

    @Override
    public void setDefaultVideoFps(int defaultFps) {
        // Changes only the template; the value reaches a stream when its pusher is created.
        LogUtil.e(TAG, "setDefaultVideoFps defaultFps = " + defaultFps);
        mDefaultPreviewEncoderParam.fps = defaultFps;
    }

    @Override
    public void setVideoFps(String pushStreamId, int fps) {
        // Writes fps into the stream's stored param unvalidated and resends the whole param. A
        // nonzero result also reaches the callbacks through onError.
        LogUtil.e(TAG, "setVideoFps streamId = " + pushStreamId + " fps = " + fps);
        PusherBean pusherBean = getPusherBean(pushStreamId);
        if (pusherBean.v2TXTRTCCustomVideoEncParam == null) {
            pusherBean.v2TXTRTCCustomVideoEncParam = getCopyDefaultPreviewEncoderParam();
        }
        pusherBean.v2TXTRTCCustomVideoEncParam.fps = fps;
        int errorCode = pusherBean.v2TXLivePusher.setProperty("setCustomVideoEncParam", pusherBean.v2TXTRTCCustomVideoEncParam);
        onError(errorCode, "setVideoFps -> pusherBean.v2TXLivePusher.setVideoQuality fps = " + fps);
    }

    @Override
    public void enableOrientationChanged(boolean enabled) {
        // The early return makes the call idempotent. Because the flag starts false, it also keeps
        // the disable branch from unregistering a listener that was never created.
        if (enabled == mIsOpenOrientationChanged) {
            return;
        }
        mIsOpenOrientationChanged = enabled;
        if (mDisplayManager == null) {
            mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
        }
        if (enabled) {
            if (mDisplayListener == null) {
                mDisplayListener = new DisplayManager.DisplayListener() {
                    @Override
                    public void onDisplayAdded(int displayId) {

                    }

                    @Override
                    public void onDisplayRemoved(int displayId) {

                    }

                    @Override
                    public void onDisplayChanged(int displayId) {
                        // Only display changes matter here; added and removed displays are
                        // ignored.
                        matchRenderRotation();
                    }

                };
            }
            // A null Handler makes DisplayManager deliver callbacks on the calling thread's
            // Looper, the same thread that uses the maps.
            mDisplayManager.registerDisplayListener(mDisplayListener, null);
        } else {
            // The listener is dropped, so the next enable builds a new one.
            mDisplayManager.unregisterDisplayListener(mDisplayListener);
            mDisplayListener = null;
        }
    }

    private void matchRenderRotation() {
        // Acts only when the default display's rotation differs from mRotation, so repeated
        // display events with the same rotation do nothing. On a change, every existing pusher's
        // render rotation is set to 0; players are not touched.
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        }
        int rotation = mWindowManager.getDefaultDisplay().getRotation();
        if (mRotation == rotation) {
            return;
        }
        mRotation = rotation;
        Set<Map.Entry<String, PusherBean>> pusherSet = mV2TXLivePusherMap.entrySet();
        for (Map.Entry<String, PusherBean> entry : pusherSet) {
            if (entry == null) {
                continue;
            }
            PusherBean pusherBean = entry.getValue();
            if (pusherBean == null) {
                continue;
            }
            if (pusherBean.v2TXLivePusher == null) {
                continue;
            }
            pusherBean.v2TXLivePusher.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0);
        }
    }

    @Override
    public void setLicenceURL(String licenceURL, String licenceKey) {
        // Registers the licence through the static premier API, using the application context
        // rather than the engine's own context.
        V2TXLivePremier.setLicence(mContext.getApplicationContext(), licenceURL, licenceKey);
    }

    @Override
    public void setVolumeIntervalMs(int volumeIntervalMs) {
        // Floors the interval at 300 ms, so 100 becomes 300. The value is read only by
        // startPushStream and startPlay, so streams already started keep their old interval.
        if (volumeIntervalMs < 300) {
            volumeIntervalMs = 300;
        }
        mVolumeIntervalMs = volumeIntervalMs;
    }

    @Override
    public void setStatisticsIntervalMs(int statisticsIntervalMs) {
        // Floors the interval at 1000 ms, so 500 becomes 1000. The statistics task picks it up
        // when it next reposts itself.
        if (statisticsIntervalMs < 1000) {
            statisticsIntervalMs = 1000;
        }
        mStatisticsIntervalMs = statisticsIntervalMs;
    }

    @Override
    public void enableLog(boolean enabled) {
        // Switches LogUtil between levels 5 and 0; the setting applies to every LogUtil call in
        // this class.
        if (enabled) {
            LogUtil.setLogLevel(5);
        } else {
            LogUtil.setLogLevel(0);
        }
    }

    @Override
    public String getStreamService() {
        // Returns a fixed identifier for the backing service that does not depend on any stream.
        return "TRTC";
    }

    @Override
    public String getSdkVersion() {
        return V2TXLivePremier.getSDKVersionStr();
    }

    @Override
    public boolean startServerRecord(String streamId, V2TXLiveCDNPublish.V2TXLiveRelayCDNParam param, V2TXLiveCDNPublish.V2TXLiveRelayCDNObserver observer) {
        // The relay is configured through the pusher's setCDNRelayParam property, and the caller's
        // param object is modified to carry the observer. True means only that the SDK accepted
        // the property with 0; progress arrives through the observer and the pusher callbacks.
        PusherBean pusherBean = getPusherBean(streamId);
        param.observer = observer;
        int errorCode = pusherBean.v2TXLivePusher.setProperty("setCDNRelayParam", param);
        onError(errorCode, "startServerRecord -> v2TXLivePusher.setProperty");
        return errorCode == 0;
    }

    @Override
    public boolean stopServerRecord(String streamId, V2TXLiveCDNPublish.V2TXLiveRelayCDNObserver observer) {
        // Sends a newly constructed relay param carrying only the observer, on the same property
        // that starts the relay. Like the other pusher methods, it creates a pusher if the stream
        // id is new.
        PusherBean pusherBean = getPusherBean(streamId);
        V2TXLiveCDNPublish.V2TXLiveRelayCDNParam param = new V2TXLiveCDNPublish.V2TXLiveRelayCDNParam();
        param.observer = observer;
        int errorCode = pusherBean.v2TXLivePusher.setProperty("setCDNRelayParam", param);
        onError(errorCode, "stopServerRecord -> v2TXLivePusher.setProperty");
        return errorCode == 0;
    }

    @Override
    public void stopAllServerRecord() {
        // Works on a copy of the pusher ids, so an empty map returns at once and the loop never
        // walks the live key set. A null observer is passed, so no relay observer receives the
        // stop result.
        Set<String> set = new HashSet<>(mV2TXLivePusherMap.keySet());
        int roomCount = set.size();
        if (roomCount == 0) {
            return;
        }
        for (String roomId : set) {
            stopServerRecord(roomId, null);
        }
    }

    @Override
    public void enableSelectedAudioRecord(boolean enabled, V2TXLiveDef.V2TXLiveAudioFrameCallbackFormat audioFormat) {
        // A null format is replaced by a default-constructed one. The observer is installed on the
        // static premier API, so this setting is shared process-wide rather than held per stream.
        if (audioFormat == null) {
            audioFormat = new V2TXLiveDef.V2TXLiveAudioFrameCallbackFormat();
        }
        // When enabled, each captured frame's data, channel count and sample rate go to every
        // callback, and null frames are dropped. Passing null when disabled clears the observer.
        V2TXLivePremier.setObserver(enabled ? new V2TXLivePremier.V2TXLivePremierObserver() {
            @Override
            public void onCaptureAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame audioFrame) {
                if (audioFrame == null) {
                    return;
                }
                for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                    callBack.onAudioRecordCallback(audioFrame.data, audioFrame.channel, audioFrame.sampleRate);
                }
            }
        } : null);
        // The observer is set before capture observation is toggled, so frames that arrive right
        // after enabling already have a receiver.
        V2TXLivePremier.enableAudioCaptureObserver(enabled, audioFormat);
    }

    @Override
    public int setPushProperty(String streamId, String key, Object value) {
        // Passes the key and value straight to the pusher. A nonzero result is returned to the
        // caller and also goes to the callbacks through onError.
        V2TXLivePusher v2TXLivePusher = getPusherBean(streamId).v2TXLivePusher;
        int ret = v2TXLivePusher.setProperty(key, value);
        onError(ret, "v2TXLivePusher.setProperty(" + key + "," + value + ")");
        return ret;
    }

    @Override
    public boolean takeLocalViewSnapshot(String streamId) {
        LogUtil.e(TAG, "takeLocalViewSnapshot");
        // True means the request was accepted. The bitmap arrives later through the pusher
        // observer's onSnapshotComplete as onTakeLocalViewSnapshot.
        V2TXLivePusher v2TXLivePusher = getV2TXLivePusher(streamId);
        int i = v2TXLivePusher.snapshot();
        onError(i, "takeLocalViewSnapshot -> v2TXLivePusher.snapshot()");
        return i == 0;
    }

    @Override
    public int startPushStream(String pushStreamId) {
        LogUtil.e(TAG, "startPushStream streamId = " + pushStreamId);
        PusherBean pusherBean = getPusherBean(pushStreamId);
        int errorCode = 0;

        // Steps run in this order: volume evaluation at the current interval, then the camera,
        // then the push. Camera and volume failures are reported through onError but do not stop
        // the push attempt; only the startPush result is returned.
        String url = toPushUrl(pushStreamId);
        errorCode = pusherBean.v2TXLivePusher.enableVolumeEvaluation(mVolumeIntervalMs);
        onError(errorCode, "startPushStream -> v2TXLivePusher.enableVolumeEvaluation");

        TXDeviceManager deviceManager = pusherBean.v2TXLivePusher.getDeviceManager();
        // Restarts the camera on whichever side the device manager reports now, so an earlier
        // switchCamera or setCameraPosition is kept.
        errorCode = pusherBean.v2TXLivePusher.startCamera(deviceManager.isFrontCamera());
        onError(errorCode, "startPushStream -> v2TXLivePusher.startCamera " + deviceManager.isFrontCamera());

        int i = pusherBean.v2TXLivePusher.startPush(url);
        // A failed start is reported twice: as onPublishStop with the code to every callback, and
        // as onError below.
        if (i != 0) {
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                callBack.onPublishStop(i, pushStreamId);
            }
        } else {
            // Video is marked live only on success. isMuteAudio is left to enableMicrophone and
            // pauseAudioPush.
            pusherBean.isMuteVideo = false;
        }
        LogUtil.e(TAG, "startPushStream: i = " + i + " streamId:" + pushStreamId);
        onError(i, "startPushStream -> v2TXLivePusher.startPush");
        return i;
    }

    @Override
    public int stopPush(String pushStreamId) {
        LogUtil.e(TAG, "stopPush");
        PusherBean pusherBean = getPusherBean(pushStreamId);
        // On success, isSelfStop is set so the Disconnected status that follows reports code 0
        // instead of -1, and video is marked muted. The pusher stays in the map and can be started
        // again.
        int ret = pusherBean.v2TXLivePusher.stopPush();
        if (ret == 0) {
            pusherBean.isMuteVideo = true;
            pusherBean.isSelfStop = true;
        }
        onError(ret, "stopPush -> v2TXLivePusher.stopPush");
        return ret;
    }

    @Override
    public int pauseVideoPush(String pushStreamId, boolean pause) {
        LogUtil.e(TAG, "pauseVideoPush pushStreamId = " + pushStreamId + " pause = " + pause);
        // Flags change only when the SDK returns 0, so isMutePushVideo reflects the last
        // successful pause or resume.
        PusherBean pusherBean = getPusherBean(pushStreamId);
        int ret;
        if (pause) {
            ret = pusherBean.v2TXLivePusher.pauseVideo();
            if (ret == 0) {
                pusherBean.isMuteVideo = true;
            }
            onError(ret, "pauseVideoPush -> v2TXLivePusher.pauseVideo");
        } else {
            ret = pusherBean.v2TXLivePusher.resumeVideo();
            if (ret == 0) {
                pusherBean.isMuteVideo = false;
            }
            onError(ret, "pauseVideoPush -> v2TXLivePusher.resumeVideo");
        }
        return ret;
    }

    @Override
    public int pauseAudioPush(String pushStreamId, boolean pause) {
        LogUtil.e(TAG, "pauseAudioPush pushStreamId = " + pushStreamId + " pause = " + pause);
        // Follows the same pattern as pauseVideoPush for audio. enableMicrophone writes the same
        // isMuteAudio flag, so the two calls share one state.
        PusherBean pusherBean = getPusherBean(pushStreamId);
        int ret;
        if (pause) {
            ret = pusherBean.v2TXLivePusher.pauseAudio();
            if (ret == 0) {
                pusherBean.isMuteAudio = true;
            }
            onError(ret, "pauseAudioPush -> v2TXLivePusher.pauseAudio");
        } else {
            ret = pusherBean.v2TXLivePusher.resumeAudio();
            if (ret == 0) {
                pusherBean.isMuteAudio = false;
            }
            onError(ret, "pauseAudioPush -> v2TXLivePusher.resumeAudio");
        }
        return ret;
    }

    @Override
    public boolean isMutePushVideo(String streamId) {
        LogUtil.e(TAG, "isMutePushVideo");
        // Reports the tracked flag rather than querying the SDK. A new pusher starts with both
        // flags true, so asking about an unknown stream creates one and returns true.
        PusherBean pusherBean = getPusherBean(streamId);
        return pusherBean.isMuteVideo;
    }

    @Override
    public boolean isMutePushAudio(String streamId) {
        LogUtil.e(TAG, "isMutePushAudio");
        PusherBean pusherBean = getPusherBean(streamId);
        return pusherBean.isMuteAudio;
    }

    @Override
    public boolean startPreview(String pushStreamId, FrameLayout preView) {
        LogUtil.e(TAG, "startPreview FrameLayout preView = " + preView);
        // Replaces every child of the container with one full-size TextureView, so repeated calls
        // do not stack views, then delegates to the TextureView overload.
        preView.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        TextureView textureView = new TextureView(preView.getContext());
        textureView.setLayoutParams(params);
        preView.addView(textureView);
        return startPreview(pushStreamId, textureView);
    }

    @Override
    public boolean startPreview(String pushStreamId, TextureView preview) {
        LogUtil.e(TAG, "startPreview TextureView preview = " + preview);
        V2TXLivePusher v2TXLivePusher = getV2TXLivePusher(pushStreamId);
        // Binds the render view and always opens the front camera, whatever side was used before.
        // Only the camera result decides the return value; a render-view failure is just reported.
        int ret = v2TXLivePusher.setRenderView(preview);
        onError(ret, "setRenderView -> v2TXLivePusher.setRenderView");
        int i = v2TXLivePusher.startCamera(true);
        onError(i, "startPreview -> v2TXLivePusher.startCamera");
        return i == 0;
    }

    @Override
    public boolean startPreview(String pushStreamId, TextureView preview, V2TXLiveDef.V2TXLiveFillMode liveFillMode) {
        return startPreview(pushStreamId, preview);
    }

    @Override
    public boolean startPreview(String pushStreamId, FrameLayout preView, V2TXLiveDef.V2TXLiveFillMode liveFillMode) {
        return startPreview(pushStreamId, preView);
    }

    @Override
    public boolean stopPreView(String pushStreamId) {
        LogUtil.e(TAG, "stopPreView");
        PusherBean pusherBean = getPusherBean(pushStreamId);
        // Stops the camera but leaves the render view bound and the pusher in the map.
        int i = pusherBean.v2TXLivePusher.stopCamera();
        onError(i, "stopPreView -> v2TXLivePusher.stopCamera");
        return i == 0;
    }

    @Override
    public int enableMicrophone(String pushStreamId, boolean openOrClose) {
        LogUtil.e(TAG, "enableMicrophone pushStreamId = " + pushStreamId + " openOrClose = " + openOrClose);
        PusherBean pusherBean = getPusherBean(pushStreamId);
        int i;
        // Opening also reapplies mDefaultSystemVolumeType to the stream's device manager. That
        // result is reported separately and does not change the return value, which stays the
        // microphone call's code.
        if (openOrClose) {
            i = pusherBean.v2TXLivePusher.startMicrophone();
            if (i == 0) {
                pusherBean.isMuteAudio = false;
            }
            onError(i, "enableMicrophone -> v2TXLivePusher.startMicrophone true");
            int errorCode = setSystemVolumeType(pushStreamId, mDefaultSystemVolumeType);
            onError(errorCode, "enableMicrophone -> setSystemVolumeType: " + mDefaultSystemVolumeType);
        } else {
            i = pusherBean.v2TXLivePusher.stopMicrophone();
            if (i == 0) {
                pusherBean.isMuteAudio = true;
            }
            onError(i, "enableMicrophone -> v2TXLivePusher.stopMicrophone false");
        }
        return i;
    }

    @Override
    public void setDefaultSystemVolumeType(TXDeviceManager.TXSystemVolumeType volumeType) {
        LogUtil.e(TAG, "setDefaultSystemVolumeType volumeType: " + volumeType);
        // Affects only later enableMicrophone(true) calls. Streams already open keep their type
        // unless setSystemVolumeType is called.
        mDefaultSystemVolumeType = volumeType;
    }

    @Override
    public int setSystemVolumeType(String streamId, TXDeviceManager.TXSystemVolumeType volumeType) {
        LogUtil.e(TAG, "setSystemVolumeType volumeType: " + volumeType);
        PusherBean pusherBean = getPusherBean(streamId);
        // Goes through the pusher's device manager and creates a pusher if the id is new.
        TXDeviceManager deviceManager = pusherBean.v2TXLivePusher.getDeviceManager();
        int errorCode = deviceManager.setSystemVolumeType(volumeType);
        onError(errorCode, "setSystemVolumeType -> v2TXLivePusher.TXDeviceManager.setSystemVolumeType: " + volumeType);
        return errorCode;
    }

    @Override
    public int setPushingResolution(String pushStreamId, int width, int height) {
        // Zero in either dimension returns -1 before any lookup, so no pusher is created and
        // nothing reaches the callbacks. Other values, negatives included, are written into the
        // stream's param and the whole param is resent.
        if (width == 0 || height == 0) {
            return -1;
        }
        LogUtil.e(TAG, "setPreviewResolution pushStreamId = " + pushStreamId + " width = " + width + " , height = " + height);
        PusherBean pusherBean = getPusherBean(pushStreamId);
        if (pusherBean.v2TXTRTCCustomVideoEncParam == null) {
            pusherBean.v2TXTRTCCustomVideoEncParam = getCopyDefaultPreviewEncoderParam();
        }
        pusherBean.v2TXTRTCCustomVideoEncParam.width = width;
        pusherBean.v2TXTRTCCustomVideoEncParam.height = height;
        int errorCode = pusherBean.v2TXLivePusher.setProperty("setCustomVideoEncParam", pusherBean.v2TXTRTCCustomVideoEncParam);
        onError(errorCode, "setPushingResolution -> v2TXLivePusher.setProperty: setCustomVideoEncParam");
        return errorCode;
    }

    @Override
    public int setPreviewResolution(String pushStreamId, V2TXLiveDef.V2TXLiveVideoResolution videoResolution, V2TXLiveDef.V2TXLiveVideoResolutionMode resolutionMode) {
        return 0;
    }

    @Override
    public int restoreDefaultPreviewResolution(String pushStreamId) {
        LogUtil.e(TAG, "restoreDefaultPreviewResolution pushStreamId = " + pushStreamId);
        PusherBean pusherBean = getPusherBean(pushStreamId);
        // Copies only width and height back from the template; fps and bitrate stay as last set.
        // For example, a stream at 640x480 and 25 fps, with the template at 320x240 and 15 fps,
        // ends up at 320x240 and 25 fps.
        V2TXLiveDefInner.V2TXTRTCCustomVideoEncParam customVideoEncParam = getCopyDefaultPreviewEncoderParam();
        pusherBean.v2TXTRTCCustomVideoEncParam.width = customVideoEncParam.width;
        pusherBean.v2TXTRTCCustomVideoEncParam.height = customVideoEncParam.height;
        int errorCode = pusherBean.v2TXLivePusher.setProperty("setCustomVideoEncParam", pusherBean.v2TXTRTCCustomVideoEncParam);
        onError(errorCode, "restoreDefaultPreviewResolution -> v2TXLivePusher.setVideoQuality");
        return errorCode;
    }

    @Override
    public int restoreDefaultPreviewBitrate(String pushStreamId) {
        LogUtil.e(TAG, "restoreDefaultPreviewBitrate pushStreamId = " + pushStreamId);
        PusherBean pusherBean = getPusherBean(pushStreamId);
        // Copies only the bitrate back from the template; width, height and fps stay as last set
        // for this stream.
        V2TXLiveDefInner.V2TXTRTCCustomVideoEncParam customVideoEncParam = getCopyDefaultPreviewEncoderParam();
        pusherBean.v2TXTRTCCustomVideoEncParam.bitrate = customVideoEncParam.bitrate;
        int errorCode = pusherBean.v2TXLivePusher.setProperty("setCustomVideoEncParam", pusherBean.v2TXTRTCCustomVideoEncParam);
        onError(errorCode, "restoreDefaultPreviewBitrate -> v2TXLivePusher.setVideoQuality");
        return errorCode;
    }

    @Override
    public boolean setCameraPosition(String pushStreamId, boolean isFrontMode) {
        LogUtil.e(TAG, "setCameraPosition pushStreamId = " + pushStreamId + " isFront = " + isFrontMode);
        V2TXLivePusher v2TXLivePusher = getV2TXLivePusher(pushStreamId);
        // Moves to the requested side through the device manager and returns true only when the
        // SDK returns 0.
        TXDeviceManager deviceManager = v2TXLivePusher.getDeviceManager();
        int errorCode = deviceManager.switchCamera(isFrontMode);
        onError(errorCode, "setCameraPosition -> deviceManager.switchCamera()");
        return errorCode == 0;
    }

    @Override
    public boolean switchCamera(String pushStreamId) {
        LogUtil.e(TAG, "switchCamera");
        V2TXLivePusher v2TXLivePusher = getV2TXLivePusher(pushStreamId);
        TXDeviceManager deviceManager = v2TXLivePusher.getDeviceManager();
        // Toggles relative to the side the device manager reports at call time.
        int errorCode = deviceManager.switchCamera(!deviceManager.isFrontCamera());
        onError(errorCode, "switchCamera -> deviceManager.switchCamera()");
        return errorCode == 0;
    }

    @Override
    public boolean setMirrorMode(String pushStreamId, int mirrorMode) {
        LogUtil.e(TAG, "setMirrorMode mirrorMode = " + mirrorMode);
        V2TXLivePusher v2TXLivePusher = getV2TXLivePusher(pushStreamId);
        V2TXLiveDef.V2TXLiveMirrorType livePushMirrorType;
        boolean encoderMirror = false;
        // The mode maps to two independent settings. 0 means no preview mirror and no encoder
        // mirror; 1 means auto preview mirror only; 2 means encoder mirror only; 3 means both; any
        // other value behaves like 1.
        switch (mirrorMode) {
            case 0: {
                livePushMirrorType = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable;
                encoderMirror = false;
                break;
            }
            case 1: {
                livePushMirrorType = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeAuto;
                encoderMirror = false;
                break;
            }
            case 2: {
                livePushMirrorType = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable;
                encoderMirror = true;
                break;
            }
            case 3: {
                livePushMirrorType = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeAuto;
                encoderMirror = true;
                break;
            }
            default: {
                livePushMirrorType = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeAuto;
                encoderMirror = false;
                break;
            }
        }
        int errorCode1 = v2TXLivePusher.setRenderMirror(livePushMirrorType);
        onError(errorCode1, "setMirrorMode -> v2TXLivePusher.setRenderMirror(" + livePushMirrorType.toString() + ")");
        // The encoder mirror is applied even when the render call failed, and true requires both
        // calls to succeed.
        boolean errorCode2 = setEncoderMirrorMode(pushStreamId, encoderMirror);
        return errorCode1 == 0 && errorCode2;
    }

    @Override
    public boolean setEncoderMirrorMode(String pushStreamId, boolean open) {
        LogUtil.e(TAG, "setEncoderMirrorMode isMirror = " + open);
        // Kept separate from the render mirror set in setMirrorMode. Returns true only when the
        // SDK returns 0.
        V2TXLivePusher v2TXLivePusher = getV2TXLivePusher(pushStreamId);
        int errorCode = v2TXLivePusher.setEncoderMirror(open);
        onError(errorCode, "setEncoderMirrorMode -> v2TXLivePusher.setEncoderMirror(" + open + ")");
        return errorCode == 0;
    }

    @Override
    public int sendSeiMessage(String pushStreamId, int payloadType, byte[] payloadData) {
        LogUtil.e(TAG, "sendSeiMessage payloadType = " + payloadType + ", content = " + payloadData);
        // Passes the payload type and bytes straight to the pusher and returns the SDK code; a
        // nonzero code also reaches onError.
        V2TXLivePusher v2TXLivePusher = getPusherBean(pushStreamId).v2TXLivePusher;
        int errorCode = v2TXLivePusher.sendSeiMessage(payloadType, payloadData);
        onError(errorCode, "v2TXLivePusher.sendSeiMessage(" + payloadType + ", " + payloadData + ")");
        return errorCode;
    }

    private V2TXLivePusher getV2TXLivePusher(String pushStreamId) {
        // Inherits the lazy creation in getPusherBean, so a new id yields a newly made pusher
        // rather than null.
        PusherBean pusherBean = getPusherBean(pushStreamId);
        return pusherBean.v2TXLivePusher;
    }

    private PusherBean getPusherBean(String pushStreamId) {
        LogUtil.e(TAG, "getPusherBean: mV2TXLivePusherMap = " + pushStreamId);
        // Works as lookup-or-create. Every public pusher method goes through here, so any stream
        // id gets its own RTC-mode pusher, observer and template copy, kept until destroy. Callers
        // can use the result without null checks.
        PusherBean pusherBean = mV2TXLivePusherMap.get(pushStreamId);
        //为空
        if (pusherBean == null) {
            pusherBean = new PusherBean();
            pusherBean.v2TXLivePusher = new V2TXLivePusherImpl(mContext, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
            V2TXLivePusherObserverImpl v2TXLivePusherObserver = new V2TXLivePusherObserverImpl(pushStreamId);
            // The observer carries the stream id so SDK events can be tagged for the callbacks. It
            // is also kept on the bean so the statistics task can reach it.
            pusherBean.v2TXLivePusher.setObserver(v2TXLivePusherObserver);
            pusherBean.v2TXLivePusherObserver = v2TXLivePusherObserver;
            pusherBean.v2TXTRTCCustomVideoEncParam = getCopyDefaultPreviewEncoderParam();
            mV2TXLivePusherMap.put(pushStreamId, pusherBean);
        }
        return pusherBean;
    }

    @Override
    public int setPlayProperty(String streamId, String key, Object value) {
        // Passes the key and value to the player, creating it if the id is new. A nonzero result
        // also reaches onError.
        V2TXLivePlayer v2TXLivePlayer = getPlayerBean(streamId).v2TXLivePlayer;
        int ret = v2TXLivePlayer.setProperty(key, value);
        onError(ret, "v2TXLivePlayer.setProperty(" + key + "," + value + ")");
        return ret;
    }

    @Override
    public int startPlay(String streamId, FrameLayout playView, V2TXLiveDef.V2TXLiveFillMode liveFillMode) {
        LogUtil.e(TAG, "startPlay streamId = " + streamId + " FrameLayout playView = " + playView + " mode = " + liveFillMode);
        // Replaces every child of the container with one full-size TextureView, then delegates to
        // the TextureView overload.
        playView.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        TextureView textureView = new TextureView(playView.getContext());
        textureView.setLayoutParams(params);
        playView.addView(textureView);
        return startPlay(streamId, textureView, liveFillMode);
    }

    @Override
    public int startPlay(String streamId, TextureView playView, V2TXLiveDef.V2TXLiveFillMode liveFillMode) {
        LogUtil.e(TAG, "startPlay streamId = " + streamId + " TextureView playView = " + playView + " mode = " + liveFillMode);
        // Steps run in this order: bind the view, apply the fill mode, enable volume evaluation at
        // the current interval, then start. Fill-mode and volume errors are reported but do not
        // block the start.
        PlayerBean playerBean = getPlayerBean(streamId);
        playerBean.v2TXLivePlayer.setRenderView(playView);
        setPlayMode(streamId, liveFillMode);
        int errorCode = playerBean.v2TXLivePlayer.enableVolumeEvaluation(mVolumeIntervalMs);
        onError(errorCode, "getPlayerBean -> v2TXLivePlayer.enableVolumeEvaluation");
        String url = toPlayUrl(streamId);
        int i = playerBean.v2TXLivePlayer.startPlay(url);
        LogUtil.e(TAG, "startPlay i = " + i + " streamId:" + streamId);
        // On failure every callback gets onPlayStop with the code. Unlike in startPushStream, the
        // failure is only logged here and is not passed to onError.
        if (i != 0) {
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                callBack.onPlayStop(i, streamId);
            }
        }
        LogUtil.e(TAG, "startPlay: i = " + i + " msg = " + mErrorCodeMap.get(i));
        return i;
    }

    private void removeV2TXLivePlayer(String streamId) {
        LogUtil.e(TAG, "removeV2TXLivePlayer streamId = " + streamId);
        // Only removes the map entry, so a later call with the same id builds a new player.
        mV2TXLivePlayerMap.remove(streamId);
    }

    private String toPlayUrl(String streamId) {
        // Builds the play address with the app id, user id and signature appended as query
        // parameters. Values are concatenated as given, without URL encoding.
        return "trtc://cloud.tencent.com/play/" +
                streamId + "?sdkappid=" +
                mSdkappid +
                "&userid=" +
                mUserid +
                "&usersig=" +
                mUsersig;
    }

    private String toPushUrl(String streamId) {
        // Has the same shape as toPlayUrl but uses the push path; it is used only by
        // startPushStream.
        return "trtc://cloud.tencent.com/push/" +
                streamId + "?sdkappid=" +
                mSdkappid +
                "&userid=" +
                mUserid +
                "&usersig=" +
                mUsersig;
    }

    @Override
    public int setPlayMode(String streamId, V2TXLiveDef.V2TXLiveFillMode liveFillMode) {
        LogUtil.e(TAG, "setPlayMode streamId = " + streamId + " mode = " + liveFillMode);
        // Creates a player if the id is new, like every player method.
        V2TXLivePlayer v2TXLivePlayer = getV2TXLivePlayer(streamId);
        int i = v2TXLivePlayer.setRenderFillMode(liveFillMode);
        onError(i, "setPlayMode -> v2TXLivePlayer.setRenderFillMode");
        return i;
    }

    @Override
    public int stopPlay(String streamId) {
        LogUtil.e(TAG, "stopPlay streamId = " + streamId);
        V2TXLivePlayer v2TXLivePlayer = getV2TXLivePlayer(streamId);
        // Stops the player, then drops its map entry, so later pause, volume or isMute calls act
        // on a new player. The observer keeps its stream id, so a Stopped status that arrives
        // after removal still reaches the callbacks.
        int i = v2TXLivePlayer.stopPlay();
        LogUtil.e(TAG, "stopPlay: i = " + i);
        onError(i, "stopPlay -> v2TXLivePlayer.stopPlay");
        removeV2TXLivePlayer(streamId);
        return i;
    }

    @Override
    public int pauseVideoPlay(String streamId, boolean pause) {
        LogUtil.e(TAG, "pauseVideoPlay streamId = " + streamId + " pause = " + pause);
        // Flags change only when the SDK returns 0, so isMuteVideo reflects the last successful
        // pause or resume of this stream.
        PlayerBean playerBean = getPlayerBean(streamId);
        int ret;
        if (pause) {
            ret = playerBean.v2TXLivePlayer.pauseVideo();
            if (ret == 0) {
                playerBean.isMuteVideo = true;
            }
            onError(ret, "pauseVideoPlay -> v2TXLivePlayer.pauseVideoPlay");

        } else {
            ret = playerBean.v2TXLivePlayer.resumeVideo();
            if (ret == 0) {
                playerBean.isMuteVideo = false;
            }
            onError(ret, "pauseVideoPlay -> v2TXLivePlayer.resumeVideo");
        }
        return ret;
    }

    @Override
    public int pauseAudioPlay(String streamId, boolean pause) {
        LogUtil.e(TAG, "pauseAudioPlay streamId = " + streamId + " pause = " + pause);
        // Follows the same pattern as pauseVideoPlay for audio. setAudioMixMode also calls this,
        // so mixing changes isMuteAudio too.
        PlayerBean playerBean = getPlayerBean(streamId);
        int ret;
        if (pause) {
            ret = playerBean.v2TXLivePlayer.pauseAudio();
            if (ret == 0) {
                playerBean.isMuteAudio = true;
            }
            onError(ret, "pauseAudioPlay -> v2TXLivePlayer.pauseAudio");
        } else {
            ret = playerBean.v2TXLivePlayer.resumeAudio();
            if (ret == 0) {
                playerBean.isMuteAudio = false;
            }
            onError(ret, "pauseAudioPlay -> v2TXLivePlayer.resumeAudio");
        }
        return ret;
    }

    @Override
    public void pauseAllVideoPlay(boolean pause) {
        LogUtil.e(TAG, "pauseAllVideoPlay pause = " + pause);
        // Iterates the live key set, which pauseVideoPlay leaves unchanged because every id it
        // receives is already present. Adding or removing entries inside this loop would throw
        // ConcurrentModificationException.
        Set<String> streamIds = mV2TXLivePlayerMap.keySet();
        for (String streamId : streamIds) {
            pauseVideoPlay(streamId, pause);
        }
    }

    @Override
    public void pauseAllAudioPlay(boolean pause) {
        LogUtil.e(TAG, "pauseAllAudioPlay pause = " + pause);
        // Relies on the same condition as pauseAllVideoPlay: pauseAudioPlay finds every id already
        // present and so never changes the map during the loop.
        Set<String> streamIds = mV2TXLivePlayerMap.keySet();
        for (String streamId : streamIds) {
            pauseAudioPlay(streamId, pause);
        }
    }

    @Override
    public int setAudioVolume(String streamId, int audioVolume) {
        LogUtil.e(TAG, "setAudioVolume streamId = " + streamId + " volume = " + audioVolume);
        // Sets playout volume for one stream and leaves isMuteAudio untouched.
        V2TXLivePlayer v2TXLivePlayer = getV2TXLivePlayer(streamId);
        int i = v2TXLivePlayer.setPlayoutVolume(audioVolume);
        onError(i, "setAudioVolume -> v2TXLivePlayer.setPlayoutVolume");
        return i;
    }

    @Override
    public boolean takeRemoteViewSnapshot(String streamId) {
        LogUtil.e(TAG, "takeRemoteViewSnapshot streamId = " + streamId);
        // True means the request was accepted; the image arrives later through
        // onTakeRemoteViewSnapshot with the stream id. A failed request is not sent to onError.
        V2TXLivePlayer v2TXLivePlayer = getV2TXLivePlayer(streamId);
        int snapshot = v2TXLivePlayer.snapshot();
        return snapshot == 0;
    }

    @Override
    public boolean isMuteAudio(String streamId) {
        LogUtil.e(TAG, "isMuteAudio streamId = " + streamId);
        // Returns the tracked flag. A new player starts with both flags false.
        PlayerBean playerBean = getPlayerBean(streamId);
        return playerBean.isMuteAudio;
    }

    @Override
    public boolean isMuteVideo(String streamId) {
        LogUtil.e(TAG, "isMuteVideo streamId = " + streamId);
        PlayerBean playerBean = getPlayerBean(streamId);
        return playerBean.isMuteVideo;
    }

    @Override
    public boolean setAudioMixMode(int audioFrequency, String[] streamIdMain) {
        if (mV2TXLivePlayerMap == null) {
            return false;
        }
        // Chooses which played streams are heard. Existing streams in streamIdMain are unpaused at
        // volume 100 and counted first, while ids missing from the map are skipped and not
        // counted. The rest follow in HashSet order, so which of them land in each tier is not
        // fixed. Returns false when nothing is playing.
        Set<String> set = new HashSet<>(mV2TXLivePlayerMap.keySet());
        int roomCount = set.size();
        if (roomCount == 0) {
            return false;
        }
        // Mode 0 plays up to eight streams in total at full volume and pauses the rest. For
        // example, with 2 main and 10 others, the others take indexes 2 to 11, so six play at 100
        // and four are paused.
        if (audioFrequency == 0) {
            //音量均分
            int index = 0;
            // A main id listed twice is looked up twice and counts twice toward index.
            if (streamIdMain != null) {
                for (int i = 0; i < streamIdMain.length; i++) {
                    PlayerBean playerBean = mV2TXLivePlayerMap.get(streamIdMain[i]);
                    if (playerBean != null) {
                        pauseAudioPlay(streamIdMain[i], false);
                        playerBean.v2TXLivePlayer.setPlayoutVolume(100);
                        index++;
                        set.remove(streamIdMain[i]);
                    }
                }
            }
            int roomSize = set.size();
            String[] keys = new String[roomSize];
            set.toArray(keys);
            for (int i = 0; i < roomSize; i++) {
                PlayerBean playerBean = mV2TXLivePlayerMap.get(keys[i]);
                if (playerBean == null) {
                    continue;
                }
                if (playerBean.v2TXLivePlayer == null) {
                    continue;
                }
                if (index < 8) {
                    pauseAudioPlay(keys[i], false);
                    playerBean.v2TXLivePlayer.setPlayoutVolume(100);
                } else {
                    pauseAudioPlay(keys[i], true);
                }
                index++;
            }
        } else {
            //音量递减
            int index = 0;
            // Any nonzero mode uses three tiers: positions 0 to 3 at 100, 4 to 7 at 50, the rest
            // paused. For example, with 1 main and 9 others, the others at indexes 1 to 3 play at
            // 100, 4 to 7 at 50, and 8 and 9 are paused.
            if (streamIdMain != null) {
                for (int i = 0; i < streamIdMain.length; i++) {
                    PlayerBean playerBean = mV2TXLivePlayerMap.get(streamIdMain[i]);
                    if (playerBean != null) {
                        pauseAudioPlay(streamIdMain[i], false);
                        playerBean.v2TXLivePlayer.setPlayoutVolume(100);
                        index++;
                        set.remove(streamIdMain[i]);
                    }
                }
            }
            int roomSize = set.size();
            String[] keys = new String[roomSize];
            set.toArray(keys);
            for (int i = 0; i < roomSize; i++) {
                PlayerBean playerBean = mV2TXLivePlayerMap.get(keys[i]);
                if (playerBean == null) {
                    continue;
                }
                if (playerBean.v2TXLivePlayer == null) {
                    continue;
                }
                if (index < 4) {
                    pauseAudioPlay(keys[i], false);
                    playerBean.v2TXLivePlayer.setPlayoutVolume(100);
                } else if (index < 8) {
                    // Only the volume changes here, so a stream paused earlier stays paused in
                    // this tier.
                    playerBean.v2TXLivePlayer.setPlayoutVolume(50);
                } else {
                    pauseAudioPlay(keys[i], true);
                }
                index++;
            }
        }
        return true;
    }

    private void muteAllPlayerAudio() {
        // Silences each player two ways, volume 0 and paused audio, without updating isMuteAudio.
        Set<Map.Entry<String, PlayerBean>> playerSet = mV2TXLivePlayerMap.entrySet();
        for (Map.Entry<String, PlayerBean> entry : playerSet) {
            if (entry == null) {
                continue;
            }
            PlayerBean playerBean = entry.getValue();
            if (playerBean == null) {
                continue;
            }
            if (playerBean.v2TXLivePlayer == null) {
                continue;
            }
            int errorCode1 = playerBean.v2TXLivePlayer.setPlayoutVolume(0);
            onError(errorCode1, "pause -> v2TXLivePlayer.pauseVideo()");
            int errorCode2 = playerBean.v2TXLivePlayer.pauseAudio();
            onError(errorCode2, "pause -> v2TXLivePlayer.pauseAudio()");
        }
    }

    private V2TXLivePlayer getV2TXLivePlayer(String streamId) {
        // Inherits the lazy creation in getPlayerBean, so a new id yields a newly made player
        // rather than null.
        LogUtil.e(TAG, "getV2TXLivePlayer streamId = " + streamId);
        PlayerBean playerBean = getPlayerBean(streamId);
        return playerBean.v2TXLivePlayer;
    }

    private PlayerBean getPlayerBean(String streamId) {
        LogUtil.e(TAG, "getPlayerBean streamId = " + streamId);
        // Works as lookup-or-create for players, mirroring getPusherBean. A new id gets a player
        // and a stream-tagged observer and stays in the map until stopPlay or destroy. Player
        // beans hold no encoder param.
        PlayerBean playerBean = mV2TXLivePlayerMap.get(streamId);
        //为空
        if (playerBean == null) {
            playerBean = new PlayerBean();
            playerBean.v2TXLivePlayer = new V2TXLivePlayerImpl(mContext);
            //设置事件监听
            LogUtil.e(TAG, "getPlayerBean: setObserver V2TXLivePlayerObserverImpl");
            V2TXLivePlayerObserverImpl observer = new V2TXLivePlayerObserverImpl(streamId);
            playerBean.v2TXLivePlayer.setObserver(observer);
            playerBean.v2TXLivePlayerObserver = observer;
            mV2TXLivePlayerMap.put(streamId, playerBean);
        }
        return playerBean;
    }

    @Override
    public void pause() {
        LogUtil.e(TAG, "pause");
        // Pauses audio and video of every player and pusher but leaves the isMute flags as they
        // were, so isMute methods still report the values from before this call.
        Set<Map.Entry<String, PlayerBean>> playerSet = mV2TXLivePlayerMap.entrySet();
        for (Map.Entry<String, PlayerBean> entry : playerSet) {
            if (entry == null) {
                continue;
            }
            PlayerBean playerBean = entry.getValue();
            if (playerBean == null) {
                continue;
            }
            if (playerBean.v2TXLivePlayer == null) {
                continue;
            }
            int errorCode = playerBean.v2TXLivePlayer.pauseVideo();
            onError(errorCode, "pause -> v2TXLivePlayer.pauseVideo()");
            errorCode = playerBean.v2TXLivePlayer.pauseAudio();
            onError(errorCode, "pause -> v2TXLivePlayer.pauseAudio()");
        }
        Set<Map.Entry<String, PusherBean>> pusherSet = mV2TXLivePusherMap.entrySet();
        for (Map.Entry<String, PusherBean> entry : pusherSet) {
            if (entry == null) {
                continue;
            }
            PusherBean pusherBean = entry.getValue();
            if (pusherBean == null) {
                continue;
            }
            if (pusherBean.v2TXLivePusher == null) {
                continue;
            }
            int errorCode = pusherBean.v2TXLivePusher.pauseVideo();
            onError(errorCode, "pause -> v2TXLivePusher.pauseVideo()");
            errorCode = pusherBean.v2TXLivePusher.pauseAudio();
            onError(errorCode, "pause -> v2TXLivePusher.pauseAudio()");
        }
    }

    @Override
    public void resume() {
        LogUtil.e(TAG, "resume");
        // Resumes every player and pusher, including streams paused one by one before pause(). The
        // flags are not updated.
        Set<Map.Entry<String, PlayerBean>> playerSet = mV2TXLivePlayerMap.entrySet();
        for (Map.Entry<String, PlayerBean> entry : playerSet) {
            if (entry == null) {
                continue;
            }
            PlayerBean playerBean = entry.getValue();
            if (playerBean == null) {
                continue;
            }
            if (playerBean.v2TXLivePlayer == null) {
                continue;
            }
            int errorCode = playerBean.v2TXLivePlayer.resumeVideo();
            onError(errorCode, "resume -> v2TXLivePlayer.resumeVideo()");
            errorCode = playerBean.v2TXLivePlayer.resumeAudio();
            onError(errorCode, "resume -> v2TXLivePlayer.resumeAudio()");
        }
        Set<Map.Entry<String, PusherBean>> pusherSet = mV2TXLivePusherMap.entrySet();
        for (Map.Entry<String, PusherBean> entry : pusherSet) {
            if (entry == null) {
                continue;
            }
            PusherBean pusherBean = entry.getValue();
            if (pusherBean == null) {
                continue;
            }
            if (pusherBean.v2TXLivePusher == null) {
                continue;
            }
            int errorCode = pusherBean.v2TXLivePusher.resumeVideo();
            onError(errorCode, "resume -> v2TXLivePusher.resumeVideo()");
            errorCode = pusherBean.v2TXLivePusher.resumeAudio();
            onError(errorCode, "resume -> v2TXLivePusher.resumeAudio()");
        }
    }

    @Override
    public void destroy(IEngineDestroyCallBack engineDestroyCallBack) {
        // Teardown order: stop and drop players; stop relays and the static audio observer; then
        // stop each pusher and its capture sources; then end the statistics loop. Registered
        // callbacks are kept, and the destroy callback fires before the display listener is
        // removed.
        Set<Map.Entry<String, PlayerBean>> playerSet = mV2TXLivePlayerMap.entrySet();
        for (Map.Entry<String, PlayerBean> entry : playerSet) {
            if (entry == null) {
                continue;
            }
            PlayerBean playerBean = entry.getValue();
            if (playerBean == null) {
                continue;
            }
            if (playerBean.v2TXLivePlayer == null) {
                continue;
            }
            playerBean.v2TXLivePlayer.stopPlay();
            playerBean.v2TXLivePlayer = null;
        }
        mV2TXLivePlayerMap.clear();

        // Runs while pushers are still in the map. stopAllServerRecord reaches them through
        // getPusherBean, which after the clear below would have nothing to find.
        stopAllServerRecord();
        enableSelectedAudioRecord(false, null);
        Set<Map.Entry<String, PusherBean>> pusherSet = mV2TXLivePusherMap.entrySet();
        for (Map.Entry<String, PusherBean> entry : pusherSet) {
            if (entry == null) {
                continue;
            }
            PusherBean pusherBean = entry.getValue();
            if (pusherBean == null) {
                continue;
            }
            if (pusherBean.v2TXLivePusher == null) {
                continue;
            }

            pusherBean.v2TXLivePusher.stopPush();
            // Marks the stop as requested so a later Disconnected status reports 0. Once the map
            // is cleared below, the observer also treats a missing bean as 0.
            pusherBean.isSelfStop = true;


            pusherBean.v2TXLivePusher.stopScreenCapture();
            pusherBean.v2TXLivePusher.stopCamera();
            pusherBean.v2TXLivePusher.stopVirtualCamera();
            pusherBean.v2TXLivePusher.stopMicrophone();

            pusherBean.v2TXLivePusher = null;
        }
        mV2TXLivePusherMap.clear();

        if (mLoopHandler != null) {
            // Removing the pending post ends the self-reposting loop; otherwise the task would
            // keep firing on empty maps.
            mLoopHandler.removeCallbacks(mStatisticsCallBackTask);
        }
        engineDestroyCallBack.destroySuccess();
        enableOrientationChanged(false);
    }

    @Override
    public boolean addLiveStreamCallBack(ILiveStreamCallBack liveStreamCallBack) {
        LogUtil.e(TAG, "addSoundLevelUpdateCallBack liveStreamCallBack = " + liveStreamCallBack);
        // Appends with no duplicate check. Stack.add always returns true.
        return mLiveStreamCallBacks.add(liveStreamCallBack);
    }

    @Override
    public boolean removeLiveStreamCallback(ILiveStreamCallBack callBack) {
        LogUtil.e(TAG, "removeLiveStreamCallback callBack = " + callBack);
        // Removes only the first matching entry and returns false if the listener was not
        // registered.
        return mLiveStreamCallBacks.remove(callBack);
    }

    @Override
    public void removeAllLiveStreamCallback() {
        LogUtil.e(TAG, "removeAllLiveStreamCallback");
        mLiveStreamCallBacks.clear();
    }

    private void onError(int errorCode, String path) {
        // Acts as the central error sink. Code 0 returns after the first log line; any other code
        // is logged with its mapped message and sent to every callback as path plus message. The
        // observers pass the SDK message as path, so callbacks see that text followed by the
        // mapped one.
        LogUtil.e(TAG, "path = " + path + " errorCode:" + errorCode);
        if (errorCode != 0) {
            LogUtil.e(TAG, "path = " + path + " errorCode:" + errorCode + " errorMsg:" + mErrorCodeMap.get(errorCode));
        } else {
            return;
        }
        for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
            callBack.onError(errorCode, path + " errorMsg:" + mErrorCodeMap.get(errorCode));
        }
    }

    public V2TXLiveDef.V2TXLiveVideoResolution toResolution(int width, int height) {
        LogUtil.e(TAG, "toResolution width = " + width + " height = " + height);
        // Normalises to landscape by swapping so width is the longer side, so 240x320 becomes
        // 320x240. Widths 160, 270, 960, 1280 and 1920 match whatever the height; 320, 480 and 640
        // need a listed height. Any other pair, such as 320x200, falls back to 320x240.
        if (width < height) {
            int temp = width;
            width = height;
            height = temp;
        }
        switch (width) {
            case 160: {
                return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution160x160;
            }
            case 270: {
                return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution270x270;
            }
            case 320: {
                if (height == 240) {
                    return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution320x240;
                } else if (height == 180) {
                    return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution320x180;
                }
                break;
            }
            case 480: {
                if (height == 480) {
                    return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution480x480;
                } else if (height == 360) {
                    return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution480x360;
                } else if (height == 270) {
                    return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution480x270;
                }
                break;
            }
            case 640: {
                if (height == 480) {
                    return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x480;
                } else if (height == 360) {
                    return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360;
                }
                break;
            }
            case 960: {
                return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
            }
            case 1920: {
                return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
            }
            case 1280: {
                return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720;
            }
        }
        return V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution320x240;
    }

    public V2TXLiveDef.V2TXLiveVideoResolutionMode toResolutionMode(int width, int height) {
        LogUtil.e(TAG, "toResolutionMode width = " + width + " height = " + height);
        // Returns portrait only when width is strictly smaller, so a square size counts as
        // landscape.
        if (width < height) {
            return V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
        }
        return V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape;
    }

    //网络质量等级：数值越大网络越差，两个参数都为负时返回 0
    public int getNetworkQuality(int rtt, int packetLoss) {
        // Checks run from worst to best, and the first threshold passed wins: rtt 400 with loss 5
        // gives 4, rtt 150 gives 2, rtt 50 gives 1. Exact threshold values fall to the better
        // level, so rtt 500 gives 4. A single negative value still gives 1, as with rtt -1 and
        // loss 5.
        if (packetLoss > 50 || rtt > 500) {
            return 5;
        }
        if (packetLoss > 30 || rtt > 350) {
            return 4;
        }
        if (packetLoss > 20 || rtt > 200) {
            return 3;
        }
        if (packetLoss > 10 || rtt > 100) {
            return 2;
        }
        if (packetLoss < 0 && rtt < 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Bridges SDK player events for one stream to the callbacks, tagging each with the stream id
     * it was created for. It keeps only the newest statistics sample until the engine's timer
     * collects it.
     */
    private class V2TXLivePlayerObserverImpl extends V2TXLivePlayerObserver {

        String TAG = "xbo_" + V2TXLivePlayerObserverImpl.class.getSimpleName();
        private final String streamId;

        public V2TXLivePlayerObserverImpl(String streamId) {
            LogUtil.e(TAG, "V2TXLivePlayerObserverImpl: streamId = " + streamId);
            this.streamId = streamId;
        }

        /**
         * Overwritten on every onStatisticsUpdate and reset after each timer flush, so
         * intermediate samples are dropped.
         */
        private V2TXLiveDef.V2TXLivePlayerStatistics v2TXLivePlayerStatistics = null;

        public void onPlayerStatistics() {
            // Called by the timer task. With no sample since the last flush, the callbacks get
            // nothing.
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                if (v2TXLivePlayerStatistics != null) {
                    callBack.onPlayQualityUpdate(streamId, v2TXLivePlayerStatistics);
                }
            }
            v2TXLivePlayerStatistics = null;
        }

        /*============================================================ 腾讯云 SDK 推拉流回调（转发） ====================================================*/

        @Override
        public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
            LogUtil.e(TAG, "onError: player = " + player + " code = " + code + " msg = " + msg);
            // Delegates to the engine's onError with the SDK message as path, so the code is also
            // looked up in mErrorCodeMap.
            ILiveStreamEngineImpl.this.onError(code, msg);
        }

        @Override
        public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
            LogUtil.e(TAG, "onWarning: player = " + player + " code = " + code + " msg = " + msg);
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                callBack.onWarning(code, msg);
            }
        }

        @Override
        public void onVideoPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
            // Stopped becomes onPlayStop with code 0. Playing becomes onPlaySuccess plus both
            // first-frame callbacks, sent on every Playing transition. Other statuses are only
            // logged. onAudioPlayStatusUpdate also sends onPlayStop and onPlaySuccess, so a stream
            // with both tracks can produce each of these twice.
            LogUtil.e(TAG, "onVideoPlayStatusUpdate: player = " + player + " status = " + status.toString() + " reason = " + reason.toString());
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusStopped) {
                    callBack.onPlayStop(0, streamId);
                } else if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying) {
                    callBack.onPlaySuccess(streamId);

                    callBack.onRecvRemoteVideoFirstFrame(streamId);
                    callBack.onRenderRemoteVideoFirstFrame(streamId);
                }
            }
        }

        @Override
        public void onAudioPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
            // Stopped becomes onPlayStop with code 0. Playing sends the first-audio-frame
            // callback, onPlaySuccess and onPlayAudioFrame in that order to each callback.
            LogUtil.e(TAG, "onAudioPlayStatusUpdate: player = " + player + " status = " + status.toString() + " reason = " + reason.toString());
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusStopped) {
                    callBack.onPlayStop(0, streamId);
                } else if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying) {
                    callBack.onRecvRemoteAudioFirstFrame(streamId);
                    callBack.onPlaySuccess(streamId);
                    callBack.onPlayAudioFrame(streamId);
                }
            }
        }

        @Override
        public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
            // Forwards every volume report straight away; it arrives at the interval passed to
            // enableVolumeEvaluation in startPlay.
            LogUtil.e(TAG, "onPlayoutVolumeUpdate: player = " + player + " volume = " + volume);
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                callBack.onPlaySoundLevelUpdate(streamId, volume);
            }
        }

        @Override
        public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
            LogUtil.i(TAG, "onStatisticsUpdate: player = " + player + " statistics = " + statistics);
            // Only caches the sample; the callbacks receive it at the engine's statistics interval
            // through onPlayerStatistics.
            v2TXLivePlayerStatistics = statistics;
        }

        @Override
        public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
            // Completes takeRemoteViewSnapshot by handing the bitmap and this observer's stream id
            // to every callback.
            LogUtil.e(TAG, "onSnapshotComplete: player = " + player + " image = " + image);
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                callBack.onTakeRemoteViewSnapshot(image, streamId);
            }
        }

        @Override
        public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
            LogUtil.e(TAG, "onRenderVideoFrame: player = " + player + " videoFrame = " + videoFrame);
        }
    }

    /**
     * Bridges SDK pusher events for one stream to the callbacks. Like the player side, it caches
     * the newest statistics sample for the engine's timer.
     */
    private class V2TXLivePusherObserverImpl extends V2TXLivePusherObserver {

        String TAG = "xbo_" + V2TXLivePusherObserverImpl.class.getSimpleName();
        private final String streamId;

        public V2TXLivePusherObserverImpl(String streamId) {
            LogUtil.e(TAG, "V2TXLivePusherObserverImpl streamId = " + streamId);

            this.streamId = streamId;
        }

        private V2TXLiveDef.V2TXLivePusherStatistics v2TXLivePusherStatistics = null;

        public void onPusherStatistics() {
            // Called by the timer task. With no sample since the last flush, the callbacks get
            // nothing.
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                if (v2TXLivePusherStatistics != null) {
                    callBack.onPublishQualityUpdate(streamId, v2TXLivePusherStatistics);
                }
            }
            v2TXLivePusherStatistics = null;
        }

        /*============================================================ 腾讯云 SDK 推拉流回调（转发） ====================================================*/

        @Override
        public void onError(int code, String msg, Bundle extraInfo) {
            LogUtil.e(TAG, "onError code = " + code + " msg = " + msg);
            // Delegates to the engine's onError with the SDK message as path, so the mapped
            // message is appended for the callbacks.
            ILiveStreamEngineImpl.this.onError(code, msg);
        }

        @Override
        public void onWarning(int code, String msg, Bundle extraInfo) {
            LogUtil.e(TAG, "onWarning code = " + code + " msg = " + msg);
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                callBack.onWarning(code, msg);
            }
        }

        @Override
        public void onCaptureFirstAudioFrame() {
            LogUtil.e(TAG, "onCaptureFirstAudioFrame");
        }

        @Override
        public void onCaptureFirstVideoFrame() {
            LogUtil.e(TAG, "onCaptureFirstVideoFrame");
        }

        @Override
        public void onMicrophoneVolumeUpdate(int volume) {
            // Forwards microphone level tagged with this stream, at the interval set by
            // enableVolumeEvaluation in startPushStream.
            LogUtil.i(TAG, "onMicrophoneVolumeUpdate volume = " + volume);
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                callBack.onCaptureSoundLevelUpdate(streamId, volume);
            }
        }

        @Override
        public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
            LogUtil.e(TAG, "onPushStatusUpdate status = " + status + " msg = " + msg);
            // ConnectSuccess is reported both as publish success and as a server record start with
            // code 0.
            if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess) {
                for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                    callBack.onPublishSuccess(streamId);
                    callBack.onServerRecordStart(0, streamId, "");
                }
            } else if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected) {
                // On Disconnected, the isSelfStop flag is read and reset in one step, so only the
                // first disconnect after stopPush or destroy reports 0; a drop with no stop call
                // reports -1. A bean already cleared from the map counts as a requested stop, and
                // each disconnect also sends onServerRecordStop.
                PusherBean pusherBean = mV2TXLivePusherMap.get(streamId);
                // 主动停止推流时回调 0，否则回调 -1
                boolean isSelfStop = pusherBean == null || pusherBean.isSelfStop;
                if (pusherBean != null) {
                    pusherBean.isSelfStop = false;
                }
                for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                    if (isSelfStop) {
                        callBack.onPublishStop(0, streamId);
                    } else {
                        callBack.onPublishStop(-1, streamId);
                    }
                    callBack.onServerRecordStop(0, 0, streamId, "");
                }
            }
        }

        @Override
        public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
            LogUtil.i(TAG, "onStatisticsUpdate statistics = " + statistics);
            // Caches the sample for the timer. Unlike the player side, it also forwards the
            // captured width and height to every callback on each update.
            v2TXLivePusherStatistics = statistics;
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                callBack.onCaptureVideoSize(statistics.width, statistics.height);
            }

        }

        @Override
        public void onSnapshotComplete(Bitmap image) {
            // Completes takeLocalViewSnapshot. The bitmap goes to every callback without a stream
            // id.
            LogUtil.e(TAG, "onSnapshotComplete image = " + image);
            for (ILiveStreamCallBack callBack : mLiveStreamCallBacks) {
                callBack.onTakeLocalViewSnapshot(image);
            }
        }

        @Override
        public void onGLContextCreated() {
            LogUtil.e(TAG, "onGLContextCreated");
        }

        @Override
        public int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcVideoFrame, V2TXLiveDef.V2TXLiveVideoFrame dstVideoFrame) {
            LogUtil.e(TAG, "onProcessVideoFrame srcFrame = " + srcVideoFrame + "  dstFrame = " + dstVideoFrame);
            return 0;
        }

        @Override
        public void onGLContextDestroyed() {
            LogUtil.e(TAG, "onGLContextDestroyed");
        }

        @Override
        public void onSetMixTranscodingConfig(int code, String msg) {
            LogUtil.e(TAG, "onSetMixTranscodingConfig: code = " + code + " msg = " + msg);
        }
    }

    /**
     * Holds per-stream player state. Both mute flags start false and change only on successful
     * pause or resume calls.
     */
    static class PlayerBean {
        public V2TXLivePlayer v2TXLivePlayer;
        public V2TXLivePlayerObserverImpl v2TXLivePlayerObserver;
        public boolean isMuteAudio;
        public boolean isMuteVideo;
    }

    /**
     * Holds per-stream pusher state. Both mute flags start true, so a new pusher reads as muted
     * until startPushStream, enableMicrophone or a resume succeeds. isSelfStop is set by stopPush
     * and destroy and consumed by onPushStatusUpdate.
     */
    static class PusherBean {
        public boolean isMuteAudio = true;
        public boolean isMuteVideo = true;
        public V2TXLivePusher v2TXLivePusher;
        public V2TXLivePusherObserverImpl v2TXLivePusherObserver;
        /**
         * Set by getPusherBean at creation. Every per-stream resolution, fps and bitrate setter
         * edits this object and resends it whole.
         */
        public V2TXLiveDefInner.V2TXTRTCCustomVideoEncParam v2TXTRTCCustomVideoEncParam;
        public boolean isSelfStop;
    }

}
