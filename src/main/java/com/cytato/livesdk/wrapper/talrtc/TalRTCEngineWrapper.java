/*
 * Wraps one RTC engine instance behind null-checked calls for setup, channel creation, local
 * capture and preview, remote rendering, muting, encoder settings and stream publishing. It also
 * turns the engine's callbacks into calls on the SDK's own listener and observer types. init must
 * run first: it builds the engine with an inner engine listener, puts it in a muted audience role
 * and applies encoder, audio and media-data settings. destroy stops every channel's stats timer
 * and releases the engine, after which init can build a new one. Engine and channel stats feed one
 * shared map of per-stream quality, keyed by channel id and uid, which each channel listener's
 * timer reports every five seconds, while log lines go to logcat and, for the OMNI engine type,
 * through the engine's log upload.
 */
package com.cytato.livesdk.wrapper.talrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.WindowManager;

import com.midatec.omni.EngineConfig;
import com.midatec.omni.RTCChannel;
import com.midatec.omni.RTCEngine;
import com.midatec.omni.listener.RTCConnectionStateType;
import com.midatec.omni.urls.UrlManager;
import com.cytato.commonutils.ApplicationUtils;
import com.cytato.livesdk.constant.SDKConfig;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livesdk.wrapper.zego.IMiracastAudioPostpCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TalRTCEngineWrapper {
    private static final String LOG_TAG = "WCR";
    /**
     * DEBUG only chooses the value written to the engine config's log level in init; with false
     * that value is 0.
     */
    private static final boolean DEBUG = false;

    /* config */
    public static final int DEFAULT_VIDEO_SENDING_WIDTH = 320;
    public static final int DEFAULT_VIDEO_SENDING_HEIGHT = 240;
    public static final int DEFAULT_VIDEO_SENDING_FPS = 15;
    /**
     * Bitrates are kept in bits per second and divided by 1000 when handed to the encoder, so the
     * default 400_000 is passed as 400.
     */
    public static final int DEFAULT_VIDEO_SENDING_BITRATE = 400_000;

    /* interface */
    private IMiracastAudioPostpCallback miracastAudioPostpCallback;
    /**
     * Receives locally captured audio with its sample rate and channel count; unlike the playback
     * path it is not gated by mEnableMediaDataCallback, only by being non-null.
     */
    private IMiracastAudioPostpCallback mLocalCapturingAudioDataCallback;
    /**
     * Written by enablePostp on the caller's thread and read inside audio callbacks on engine
     * threads, so both flags are volatile.
     */
    private volatile boolean mEnableMediaDataCallback = false;
    /**
     * Selects the playback source: 0 means mixed playback frames from the audio observer, and any
     * other value means only that uid's rendered audio is forwarded.
     */
    private volatile long mTargetAudioDataWithThisUid = 0;

    /* others */
    private final DateFormat mLogUploadFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
    // 流质量
    final private ConcurrentHashMap<String, WCRTalRTCStreamQuality> STREAM_QUALITY_MAPPING = new ConcurrentHashMap<>();
    // Channel listeners whose stats timers are still running
    private final List<RtcChannelEventListenerInner> mChannelListeners = new CopyOnWriteArrayList<>();

    /**
     * Stays OMNI until init reads the requested type, so log lines written before init also take
     * the upload branch, which does nothing while no engine exists.
     */
    private RTCEngine.EngineType mEngineType = RTCEngine.EngineType.OMNI;
    protected RTCEngine mRTCEngine;

    /**
     * Last requested sending size, fps and bitrate; they are stored even without an engine and
     * reused whenever setPushingResolution or setVideoTargetEncoderBitrate reconfigures the
     * encoder.
     */
    protected int mVideoSendingWidth = DEFAULT_VIDEO_SENDING_WIDTH;
    protected int mVideoSendingHeight = DEFAULT_VIDEO_SENDING_HEIGHT;
    protected int mVideoSendingFps = DEFAULT_VIDEO_SENDING_FPS;
    protected int mVideoSendingBitrate = DEFAULT_VIDEO_SENDING_BITRATE;

    /* 检查RTC引擎是否为空 */
    protected boolean checkedTalRtcEngineNull() {
        // True when no engine exists; the caller then returns a neutral value such as null, 0,
        // false or "unknown" after this logs an error.
        boolean checked = mRTCEngine == null;
        if (checked) {
            // The depth is fixed at 3, so the logged name comes from a set number of frames above
            // this check. It only points at the intended method while the check is called directly
            // from a wrapper method. Calling it through another helper shifts the name by one
            // frame.
            final String invokedMethodName = Thread.currentThread().getStackTrace()[3].getMethodName() + " -> ";
            logE(invokedMethodName + "RtcEngine is empty!");
        }
        return checked;
    }

    public void init(int engineType, long uid, String appid, String channel, TalRTCEngineEventObserver eventObserver, TalRTCEngineEventListener listener) {
        // Logged before the early return, so a repeated init call is still recorded with its
        // arguments.
        logI(getInvokedMethodName() + "engineType = " + engineType + ", engine = " + mRTCEngine + ", appId = " + appid + ", channelId = " + channel + ", uid = " + uid + ", observer = " + eventObserver + ", listener = " + listener);

        // A second init while an engine exists is ignored completely, including a different engine
        // type, uid, channel or listeners; destroy has to run first to change any of them.
        if (mRTCEngine != null) {
            return;
        }

        // The same inner object is passed to the constructor and to setEngineEventListenerEx, so
        // both the base and the extended engine callbacks reach the listener and observer.
        final RtcEngineEventListenerInner eventListenerEx = new RtcEngineEventListenerInner(listener, eventObserver);
        mRTCEngine = new RTCEngine(ApplicationUtils.getApplication(), eventListenerEx);
        mRTCEngine.setEngineEventListenerEx(eventListenerEx);
        UrlManager.getInstance().setUrlKibana("http://log-collector.example/stream.gif");
        // 7: OMNI 引擎
        mEngineType = (engineType == SDKConfig.TalSDKConfig.ENGINE_TYPE_OMNI ? RTCEngine.EngineType.OMNI : RTCEngine.EngineType.Agora);
        mRTCEngine.init(mEngineType, uid, appid, channel);
        // Starts as audience with local audio and video muted, so nothing is sent until the caller
        // unmutes.
        mRTCEngine.setRole(RTCEngine.RTCRole.RTCRoleAudience);
        mRTCEngine.muteLocalAudio(true);
        mRTCEngine.muteLocalVideo(true);
        mRTCEngine.setRtcEngineLog("", RTCEngine.RTCEngineLogLevel.RTCENGINE_LOG_FILTER_DEBUG);
        EngineConfig.LogLevelConfig = DEBUG ? 1 : (0);// debug
        // 设置预览分辨率
        setPreviewResolution(SDKConfig.previewResolution[0], SDKConfig.previewResolution[1]);
        RTCEngine.RTC_ORIENTATION_MODE orientation = RTCEngine.RTC_ORIENTATION_MODE.RTC_ORIENTATION_MODE_FIXED_LANDSCAPE;
        // Rotation 90 or 270 fixes the encoder to landscape, 0 or 180 to portrait, and any other
        // value keeps the landscape default set above.
        switch (getSurfaceRotation()) {
            case Surface.ROTATION_270:
            case Surface.ROTATION_90:
                orientation = RTCEngine.RTC_ORIENTATION_MODE.RTC_ORIENTATION_MODE_FIXED_LANDSCAPE;
                break;
            case Surface.ROTATION_180:
            case Surface.ROTATION_0:
                orientation = RTCEngine.RTC_ORIENTATION_MODE.RTC_ORIENTATION_MODE_FIXED_PORTRAIT;
                break;
        }

        // Same division as elsewhere: SDKConfig.encodedBitrate in bits per second becomes kilobits
        // for the encoder.
        mRTCEngine.setVideoEncoderConfiguration(SDKConfig.encodeResolution[0], SDKConfig.encodeResolution[1], SDKConfig.preViewFrameRate, SDKConfig.encodedBitrate / 1000, orientation);
        mRTCEngine.setAudioMode(RTCEngine.RTCAudioMode.Mode_Music);
        // 信令超时 2小时
        mRTCEngine.setParams("ComLatSdkSetSignalTimeout:" + 120 * 60 + "");
        // 编码
        mRTCEngine.setParams("ComLatSdkVideoEncoderFocusSoft:true");

        // Both run last, after the engine exists, so the audio callbacks and the audio parameters
        // are in place before any channel is joined.
        initMediaDataObserver();
        initAudioByConfig();
    }

    private void initAudioByConfig() {
        // Only the cloud-disabled cases touch the engine: echo cancellation and noise suppression
        // are each switched off with a JSON parameter. The local and cloud-enabled branches only
        // log and leave the engine setting as it is.
        if (checkedTalRtcEngineNull()) return;
        logI("initAudioByConfig setAECMode = " + SDKConfig.aecMode + ", setNoiseSuppressModeMode = " + SDKConfig.noiseSuppressMode);
        if (SDKConfig.isEnableAECMode()) {
            // 本地配置优先
            if (SDKConfig.isAECLocalMode()) {
                logI("initAudioByConfig 默认配置不处理");
            } else {
                // 根据云控配置设置回声消除模式
                logI("initAudioByConfig 根据云控配置设置回声消除模式为：" + (SDKConfig.aecMode));
            }
        } else {
            logI("initAudioByConfig 根据云控配置关闭回声消除模式");
            mRTCEngine.setParams("{\"che.audio.enable.aec\":false}");
        }

        if (SDKConfig.isEnableNoiseMode()) {
            // 本地配置优先
            if (SDKConfig.isNoiseLocalMode()) {
                logI("initAudioByConfig 默认配置不处理");
            } else {
                // 根据云控配置设置噪声消除模式
                logI("initAudioByConfig 根据云控配置设置噪声消除模式为：" + (SDKConfig.noiseSuppressMode));
            }
        } else {
            logI("initAudioByConfig 根据云控配置关闭噪声消除模式");
            mRTCEngine.setParams("{\"che.audio.enable.ns\":false}");
        }

    }

    private void initMediaDataObserver() {
        if (checkedTalRtcEngineNull()) return;
        // Local capture is forwarded whenever a capture callback is set, while rendered audio per
        // uid is forwarded only when the uid matches the target and forwarding is enabled.
        mRTCEngine.setMediaAudioProcessListener(new RTCEngine.IRTCMediaAudioProcess() {
            @Override
            public void didCapturedAuidoData(RTCEngine.RTCAudioData rtcAudioData) {
                if (mLocalCapturingAudioDataCallback != null) {
                    mLocalCapturingAudioDataCallback.onAudioPostp(rtcAudioData.buffer, rtcAudioData.samplesPerSec, rtcAudioData.channels);
                }
            }

            @Override
            public void didRenderAudioData(long uid, RTCEngine.RTCAudioData rtcAudioData) {
                // Only the one targeted uid passes here; when the target is 0, mixed frames come
                // from the audio observer below instead.
                if (mTargetAudioDataWithThisUid == uid) {
                    if (mEnableMediaDataCallback && miracastAudioPostpCallback != null) {
                        miracastAudioPostpCallback.onAudioPostp(rtcAudioData.buffer, rtcAudioData.samplesPerSec, rtcAudioData.channels);
                    }
                }
            }
        });

        // Mixed playback of the remote streams, forwarded only while no single uid is targeted:
        // enablePostp(0, true) forwards these frames, while enablePostp(42, true) forwards only
        // uid 42's rendered audio from the callback above.
        mRTCEngine.setAudioObserver(new RTCEngine.IRTCAudioObserver() {
            @Override
            public void onPlaybackAudioData(RTCEngine.RTCPlayBackAudioFrame frame) {
                super.onPlaybackAudioData(frame);
                if (mTargetAudioDataWithThisUid == 0) {
                    if (mEnableMediaDataCallback && miracastAudioPostpCallback != null) {
                        miracastAudioPostpCallback.onAudioPostp(frame.buffer, frame.samplesPerSec, frame.channels);
                    }
                }
            }
        });
    }

    public RTCChannel createChannel(String channel, TalRTCChannelEventListener listener) {
        // Returns the channel even when its init reports a failure; that return code is only
        // logged.
        if (checkedTalRtcEngineNull()) return null;
        // Taken here, before other calls, because the stack index used by getInvokedMethodName
        // counts from this method's frame.
        final String methodName = getInvokedMethodName();
        final RTCChannel rtcChannel = new RTCChannel(mRTCEngine);
        final int iRet = rtcChannel.init(channel);
        final RtcChannelEventListenerInner channelListener = new RtcChannelEventListenerInner(listener);
        // Registered before being attached, so destroy can cancel its timer even if the channel
        // never raises onLeaveChannel.
        mChannelListeners.add(channelListener);
        rtcChannel.setEventListenerEx(channelListener);
        logI(methodName + "engineType = " + mEngineType + ", engine = " + mRTCEngine + ", channel = " + channel + ", listener = " + listener + ", init ret = " + iRet);

        return rtcChannel;
    }

    public String getSdkVersion() {
        if (checkedTalRtcEngineNull()) return "unknown";
        return mRTCEngine.getSdkVersion();
    }

    public void setAudioPostCallBack(IMiracastAudioPostpCallback callback) {
        // Both playback paths read this receiver; null stops forwarding whatever enablePostp set.
        this.miracastAudioPostpCallback = callback;
    }

    public void enablePostp(long uid, boolean enableMediaDataCallback) {
        // The uid chooses the source as described on mTargetAudioDataWithThisUid, and the flag
        // gates both playback paths but not local capture.
        mTargetAudioDataWithThisUid = uid;
        mEnableMediaDataCallback = enableMediaDataCallback;
    }

    public void enableLocalCapturingAudioDataCallback(IMiracastAudioPostpCallback callback) {
        this.mLocalCapturingAudioDataCallback = callback;
    }

    public void setCaptureResolution(int width, int height) {
        // Only stored; the size reaches the encoder the next time setVideoTargetEncoderBitrate
        // runs, and with no engine the check just logs.
        mVideoSendingWidth = width;
        mVideoSendingHeight = height;
        if (checkedTalRtcEngineNull()) return;
    }

    public void setCameraPosition(int position) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setCameraPosition(position);
    }

    public void setPreviewResolution(int video_width, int video_height) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setPreviewResolution(video_width, video_height);
    }

    public void restoreDefaultPreviewResolution() {
        // Goes back to the SDKConfig preview size; it only logs when there is no engine.
        setPreviewResolution(SDKConfig.previewResolution[0], SDKConfig.previewResolution[1]);
    }

    public void setPushingResolution(int video_width, int video_height) {
        // Stored before the null check so later bitrate changes reuse this size; unlike init, the
        // encoder is always set to fixed landscape here.
        mVideoSendingWidth = video_width;
        mVideoSendingHeight = video_height;
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setVideoEncoderConfiguration(mVideoSendingWidth, mVideoSendingHeight, mVideoSendingFps, mVideoSendingBitrate / 1000, RTCEngine.RTC_ORIENTATION_MODE.RTC_ORIENTATION_MODE_FIXED_LANDSCAPE);
    }

    public void restoreDefaultPushingResolution() {
        // Applies the SDKConfig defaults directly without resetting the stored sending fields, so
        // a later setVideoTargetEncoderBitrate re-applies the size and fps stored earlier.
        if (checkedTalRtcEngineNull()) return;
        // 使用默认分辨率和码率
        mRTCEngine.setVideoEncoderConfiguration(SDKConfig.encodeResolution[0], SDKConfig.encodeResolution[1], SDKConfig.preViewFrameRate, SDKConfig.encodedBitrate / 1000, RTCEngine.RTC_ORIENTATION_MODE.RTC_ORIENTATION_MODE_FIXED_LANDSCAPE);
    }

    public void joinChannel() {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.joinRoom();
    }

    public void leaveChannel() {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.leaveRoom();
    }

    // 资源销毁
    public void destroy() {
        // Timers are cancelled before the engine is released. The list is copy-on-write, so an
        // onLeaveChannel removing a listener during this loop does not disturb the iteration.
        logI(getInvokedMethodName() + "engine = " + mRTCEngine);
        for (RtcChannelEventListenerInner channelListener : mChannelListeners) {
            channelListener.cancelTimer();
        }
        mChannelListeners.clear();
        // A second destroy finds the engine null and only cancels timers of listeners added since;
        // after this, init can build a new engine.
        if (mRTCEngine != null) {
            mRTCEngine.destory();
            mRTCEngine = null;
        }
    }

    public void enableVideo() {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.enableVideo();
    }

    public void setRemoteVolume(long uid, int volume){
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setRemoteVolume(uid, volume);
    }

    public void setRemoteVolumeAll(int volume) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setRemoteMixedVolume(volume);
    }

    public SurfaceView createRendererView() {
        if (checkedTalRtcEngineNull()) {
            return null;
        }
        return mRTCEngine.createRendererView();
    }

    public void setLocalView(SurfaceView surfaceView) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setupLocalVideo(surfaceView);
    }

    public void setLocalView(TextureView textureView) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setupLocalVideo(textureView);
    }

    public void setLocalRenderMode(int mode) {
        if (checkedTalRtcEngineNull()) return;
        // Only the exact Fit value selects Fit; every other int, including unknown ones, selects
        // Hidden.
        if (mode == RTCEngine.RTCVideoRenderMode.RTCVideoRenderModeFit.getValue()) {
            mRTCEngine.setLocalRenderMode(RTCEngine.RTCVideoRenderMode.RTCVideoRenderModeFit);
        } else {
            mRTCEngine.setLocalRenderMode(RTCEngine.RTCVideoRenderMode.RTCVideoRenderModeHidden);
        }
    }

    public void setRemoteView(SurfaceView sufaceView, long uid) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setupRemoteVideo(sufaceView, uid);
    }

    public void setRemoteView(long uid, TextureView textureView) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setupRemoteVideo(textureView, uid);
    }

    public void setRemoteRenderMode(long uid, int mode) {
        if (checkedTalRtcEngineNull()) return;
        // Same mapping as setLocalRenderMode, applied to one remote uid.
        if (mode == RTCEngine.RTCVideoRenderMode.RTCVideoRenderModeFit.getValue()) {
            mRTCEngine.setRemoteRenderMode(uid, RTCEngine.RTCVideoRenderMode.RTCVideoRenderModeFit);
        } else {
            mRTCEngine.setRemoteRenderMode(uid, RTCEngine.RTCVideoRenderMode.RTCVideoRenderModeHidden);
        }
    }

    public int muteRemoteAudioStream(long uid, boolean muted) {
        // Returns 0 whether or not an engine exists; the engine's result is not read.
        if (checkedTalRtcEngineNull()) return 0;
        mRTCEngine.muteRemoteAudio(uid, muted);
        return 0;
    }

    private int muteRemoteVideoStream(long uid, boolean muted) {
        // Returns 0 in both cases, as muteRemoteAudioStream does.
        if (checkedTalRtcEngineNull()) return 0;
        mRTCEngine.muteRemoteVideo(uid, muted);
        return 0;
    }

    public void enableLocalAudio(boolean enabled) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.enableLocalAudio(enabled);
    }

    public void enableLocalVideo(boolean enabled) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.enableLocalVideo(enabled);
    }

    public int muteLocalAudioStream(boolean muted) {
        if (checkedTalRtcEngineNull()) return 0;
        return mRTCEngine.muteLocalAudio(muted);
    }

    public int muteLocalVideoStream(boolean muted) {
        if (checkedTalRtcEngineNull()) return 0;
        return mRTCEngine.muteLocalVideo(muted);
    }

    public void muteAllAudioPlay(boolean muted) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.muteAllRemoteAudio(muted);
    }

    public void muteAllVideoPlay(boolean muted) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.muteAllRemoteVideo(muted);
    }

    public void setRecordingAudioParameters(int sampleRate, int channel) {
        if (checkedTalRtcEngineNull()) return;
       mRTCEngine.setRecordingAudioParameters(sampleRate, channel);
    }

    public void setVideoTargetEncoderBitrate(int bps) {
        // Stored before the null check. For example, setVideoTargetEncoderBitrate(800_000) passes
        // 800 to the encoder together with the stored size and fps, in fixed landscape.
        mVideoSendingBitrate = bps;
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setVideoEncoderConfiguration(mVideoSendingWidth, mVideoSendingHeight, mVideoSendingFps, mVideoSendingBitrate / 1000, RTCEngine.RTC_ORIENTATION_MODE.RTC_ORIENTATION_MODE_FIXED_LANDSCAPE);
    }

    public void startPreview() {
        // Local video and audio capture are switched on before the preview starts, and stopPreview
        // reverses the same three steps.
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.enableLocalVideo(true);
        mRTCEngine.enableLocalAudio(true);
        mRTCEngine.startPreview();
    }

    public void stopPreview() {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.enableLocalVideo(false);
        mRTCEngine.enableLocalAudio(false);
        mRTCEngine.stopPreview();
    }

    public void startPushStream(String streamId) {
        // streamId is not used: pushing here means enabling local capture and starting preview, so
        // stopPush does the same as stopPreview.
        startPreview();
    }

    public void stopPush() {
        stopPreview();
    }

    public void switchCamera() {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.switchCamera();
    }

    public void setMirror(boolean mirror) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setMirror(mirror);
    }

    public void setRemoteMirror(boolean mirror) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setRemoteMirror(mirror);
    }

    public void setParameters(String params) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.setParams(params);
    }

    public void addPublishStreamUrl(String url) {
        // Publishing results from the engine reach the observer through the inner engine
        // listener's onRtmpStreamingStateChanged, onStreamPublished and onStreamUnpublished.
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.addPublishStreamUrl(url, false);
    }

    public void removePublishStreamUrl(String url) {
        if (checkedTalRtcEngineNull()) return;
        mRTCEngine.removePublishStreamUrl(url);
    }

    public boolean takeLocalViewSnapshot() {
        // True only when the engine returns 0; the bitmap itself comes later through
        // onTakeLocalViewSnapshot on the observer.
        if (checkedTalRtcEngineNull()) return false;
        return mRTCEngine.takeLocalViewSnapshot() == 0;
    }

    public boolean takeRemoteViewSnapshot(long uid) {
        // The remote image comes later through onTakeRemoteViewSnapshot on the channel listener.
        if (checkedTalRtcEngineNull()) return false;
        return mRTCEngine.takeRemoteViewSnapshot(uid) == 0;
    }

    /* 设置混音 */
    public int setAudioMixMode(int channel, long[] uid) {
        // A plain null test with no error log; 0 is returned without an engine.
        if (mRTCEngine == null) {
            return 0;
        }
        return mRTCEngine.setAudioMixMode(channel, uid);
    }

    public void uploadLog(int level, String log) {
        // Tests the engine directly instead of calling checkedTalRtcEngineNull, because log calls
        // uploadLog: with a null engine that check would call logE, which calls log and uploadLog
        // again without end.
        if (mRTCEngine != null) {
            mRTCEngine.uploadLog(level, log);
        }
    }



    /**
     * Forwards user, mute, error, speaker volume, remote video state and last-mile events to the
     * listener, and publishing, snapshot, capture size and per-channel volume events to the
     * observer. Each forward is skipped when its target is null. Local audio and video stats go
     * into the shared quality map instead.
     */
    class RtcEngineEventListenerInner extends RTCEngine.IRTCEngineEventListenerEx {

        TalRTCEngineEventListener mListener;
        TalRTCEngineEventObserver mObserver;

        RtcEngineEventListenerInner(TalRTCEngineEventListener listener) {
            // Leaves mObserver null, so every observer-bound event is dropped for an instance
            // built this way.
            mListener = listener;
        }

        RtcEngineEventListenerInner(TalRTCEngineEventListener listener, TalRTCEngineEventObserver observer) {
            mListener = listener;
            mObserver = observer;
        }

        /**
         * These engine-level callbacks are accepted and not forwarded; the channel listener
         * forwards join, first-frame and connection events per channel.
         */
        @Override
        public void localUserJoindWithUid(long uid) {
        }

        @Override
        public void remoteUserJoinWitnUid(long uid) {
            if (mListener != null) {
                mListener.remoteUserJoinWithUid(uid);
            }
        }

        @Override
        public void remotefirstAudioRecvWithUid(long uid) {
        }

        @Override
        public void remotefirstVideoRecvWithUid(long uid, String trackId) {
        }

        @Override
        public void connectionChangedToState(RTCConnectionStateType state, String reason) {
        }

        @Override
        public void didOfflineOfUid(long uid) {
            if (mListener != null) {
                mListener.didOfflineOfUid(uid);
            }
        }

        @Override
        public void didAudioMuted(long uid, boolean muted) {
            if (mListener != null) {
                mListener.didAudioMuted(uid, muted);
            }
        }

        @Override
        public void didVideoMuted(long uid, boolean muted, String reason) {
            if (mListener != null) {
                mListener.didVideoMuted(uid, muted, reason);
            }
        }

        @Override
        public void didOccurError(RTCEngine.RTCEngineErrorCode errorCode) {
            if (mListener != null) {
                mListener.didOccurError(errorCode);
            }
        }

        @Override
        public void reportAudioVolumeOfSpeaker(long uid, int SpeakerAudioLevel) {
            if (mListener != null) {
                mListener.reportAudioVolumeOfSpeaker(uid, SpeakerAudioLevel);
            }
        }

        @Override
        public void onRemoteVideoStateChanged(long uid, int status, String reason) {
            if (mListener != null) {
                mListener.onRemoteVideoStateChanged(uid, status, reason);
            }
        }

        @Override
        public void onOnceLastMileQuality(RTCEngine.RTC_LASTMILE_QUALITY quality) {
            if (mListener != null) {
                mListener.onOnceLastMileQuality(quality);
            }
        }

        /**
         * Engine-wide stats are ignored; the quality map is fed from the per-stream audio and
         * video stats.
         */
        @Override
        public void reportRtcStats(RTCEngine.ReportRtcStats stats) {

        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            if (mObserver != null) {
                mObserver.onRtmpStreamingStateChanged(url, state, errCode);
            }
        }

        @Override
        public void onStreamPublished(String url, int error) {
            // The error code is not passed on; the observer receives only the url.
            if (mObserver != null) {
                mObserver.onStreamPublished(url);
            }
        }

        @Override
        public void onStreamUnpublished(String url) {
            if (mObserver != null) {
                mObserver.onStreamUnpublished(url);
            }
        }

        @Override
        public void onTakeLocalViewSnapshot(Bitmap bitmap, String path) {
            if (mObserver != null) {
                mObserver.onTakeLocalViewSnapshot(bitmap, path);
            }
        }

        @Override
        public void onCaptureVideoSize(int width, int height, String uid) {
            if (mObserver != null) {
                mObserver.onCaptureVideoSize(width, height, uid);
            }
        }

        @Override
        public void onLocalAudioStats(RTCEngine.LocalAudioStats localAudioStats) {
            super.onLocalAudioStats(localAudioStats);
            // Local stats use uid 0 and an empty channel, so they land under key "_0". Audio and
            // video both write the same sending side, so rtt and packet loss hold whichever of the
            // two reported last, and the A/V timestamp diff is always 0 for sent streams.
            if (localAudioStats == null) return;
            final long uid = 0;
            final String cid = "";
            WCRTalRTCStreamQuality streamQuality = STREAM_QUALITY_MAPPING.get(cid + "_" + uid);
            if (streamQuality == null) {
                streamQuality = new WCRTalRTCStreamQuality(uid, new WCRLiveStreamQuality(), new WCRLiveStreamQuality());
                STREAM_QUALITY_MAPPING.put(cid + "_" + uid, streamQuality);
            }
            streamQuality.mTxStreamQuality.setAudioBitrate(localAudioStats.sentBitrate);
            streamQuality.mTxStreamQuality.setAudioFps(localAudioStats.audioFps);
            streamQuality.mTxStreamQuality.setRtt(localAudioStats.rtt);
            streamQuality.mTxStreamQuality.setAvTimestampDiff(0);
            streamQuality.mTxStreamQuality.setPktLostRate(localAudioStats.txPacketLossRate);
        }

        @Override
        public void onLocalVideoStats(RTCEngine.LocalVideoStats localVideoStats) {
            super.onLocalVideoStats(localVideoStats);
            // Writes the same "_0" entry and sending side as onLocalAudioStats.
            if (localVideoStats == null) return;
            final long uid = 0;
            final String cid = "";
            WCRTalRTCStreamQuality streamQuality = STREAM_QUALITY_MAPPING.get(cid + "_" + uid);
            if (streamQuality == null) {
                streamQuality = new WCRTalRTCStreamQuality(uid, new WCRLiveStreamQuality(), new WCRLiveStreamQuality());
                STREAM_QUALITY_MAPPING.put(cid + "_" + uid, streamQuality);
            }
            streamQuality.mTxStreamQuality.setVideoBitrate(localVideoStats.sentBitrate);
            streamQuality.mTxStreamQuality.setVideoFPS(localVideoStats.sentFrameRate);
            streamQuality.mTxStreamQuality.setRtt(localVideoStats.rtt);
            streamQuality.mTxStreamQuality.setAvTimestampDiff(0);
            streamQuality.mTxStreamQuality.setPktLostRate(localVideoStats.packetLossRate);
        }

        @Override
        public void reportAudioVolumeOfSpeaker(String channelId, long uid, int volume) {
            super.reportAudioVolumeOfSpeaker(channelId, uid, volume);
            if (mObserver != null) {
                mObserver.reportAudioVolumeOfSpeaker(channelId, uid, volume);
            }
        }
    }

    /**
     * One is made per createChannel call. It forwards channel events to the channel listener,
     * fills the receiving side of remote entries in the shared quality map, and owns a timer that
     * reports the whole map until the channel is left or the wrapper is destroyed.
     */
    class RtcChannelEventListenerInner extends RTCChannel.IRTCChannelEventListenerEx {
        TalRTCChannelEventListener mListener;
        private Timer mAVStatsTimer;

        RtcChannelEventListenerInner(TalRTCChannelEventListener listener) {
            mListener = listener;
            // The timer starts as soon as the listener exists, before it is attached to the
            // channel.
            initTimer();
        }

        @Override
        public void onVideoSizeChanged(String cid, long uid, int width, int height, int rotation, String path) {
            super.onVideoSizeChanged(cid, uid, width, height, rotation, path);
            if (mListener != null) {
                // The local user's video size is reported with an empty channel id, matching the
                // "_0" key convention.
                if (uid == 0) {
                    cid = "";
                }
                mListener.onVideoSizeChanged(cid, uid, width, height, path);
            }
        }

        @Override
        public void onLeaveChannel(String cid) {
            super.onLeaveChannel(cid);
            // Also removes itself from the wrapper's list so the list keeps only listeners whose
            // timers still run.
            cancelTimer();
            mChannelListeners.remove(this);
        }

        /**
         * Synchronized because onLeaveChannel and destroy can run on different threads; nulling
         * the field turns a second cancel into a no-op.
         */
        private synchronized void cancelTimer() {
            if (mAVStatsTimer != null) {
                mAVStatsTimer.cancel();
                mAVStatsTimer = null;
            }
        }

        @Override
        public void onStreamMessage(String channelId, long uid, byte[] data) {
            super.onStreamMessage(channelId, uid, data);
            if (mListener != null) {
                mListener.onStreamMessage(channelId, uid, data);
            }
        }

        @Override
        public void localUserJoinedWithUid(String channel, long uid) {
            if (mListener != null) {
                mListener.localUserJoinWithUid(channel, uid);
            }
        }

        @Override
        public void remotefirstVideoRecvWithUid(String channel, long uid, String sdpName) {
            if (mListener != null) {
                mListener.remoteFirstVideoRecvWithUid(channel, uid, sdpName);
            }
        }

        @Override
        public void remotefirstAudioRecvWithUid(String channel, long uid) {
            if (mListener != null) {
                mListener.remoteFirstAudioRecvWithUid(channel, uid);
            }
        }

        @Override
        public void remoteUserJoinWithUid(String channel, long uid) {
            if (mListener != null) {
                mListener.remoteUserJoinWithUid(channel, uid);
            }
        }

        @Override
        public void didOfflineOfUid(String channel, long uid) {
            if (mListener != null) {
                mListener.didOfflineOfUid(channel, uid);
            }
        }

        @Override
        public void didAudioMuted(String channel, long uid, boolean muted) {
            if (mListener != null) {
                mListener.didAudioMuted(channel, uid, muted);
            }
        }

        @Override
        public void didVideoMuted(String channel, long uid, boolean muted, String reason) {
            if (mListener != null) {
                mListener.didVideoMuted(channel, uid, muted, reason);
            }
        }

        @Override
        public void didOccurError(String channel, RTCEngine.RTCEngineErrorCode errorCode) {
            if (mListener != null) {
                mListener.didOccurError(channel, errorCode);
            }
        }

        @Override
        public void connectionChangedToState(String channel, RTCConnectionStateType state, String reason) {
            if (mListener != null) {
                mListener.connectionChangedToState(channel, state, reason);
            }
        }

        @Override
        public void onRemoteVideoStateChanged(String channel, long uid, int status, String reason) {
            if (mListener != null) {
                mListener.onRemoteVideoStateChanged(channel, uid, status, reason);
            }
        }

        @Override
        public void onNetworkQuality(String channelId, long uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(channelId, uid, txQuality, rxQuality);
            // uid 0 is folded to channel "" so it finds the "_0" key. Only existing entries are
            // updated, so quality for a stream with no stats yet is dropped.
            if (uid == 0) {
                channelId = "";
            }
            final WCRTalRTCStreamQuality streamQuality = STREAM_QUALITY_MAPPING.get(channelId + "_" + uid);
            if (streamQuality == null) return;
            // Converted by getNetworkQuality: for example rx 2 becomes 1 and tx 5 becomes 3.
            streamQuality.setRxQuality(getNetworkQuality(rxQuality));
            streamQuality.setTxQuality(getNetworkQuality(txQuality));
        }

        @Override
        public void onRemoteAudioStats(String channelId, RTCEngine.RemoteAudioStats remoteAudioStats) {
            super.onRemoteAudioStats(channelId, remoteAudioStats);
            // uid 0 is skipped, so the "_0" entry only ever holds sending values from the engine
            // listener's local stats.
            if (remoteAudioStats == null || remoteAudioStats.uid == 0) return;
            final long uid = remoteAudioStats.uid;
            WCRTalRTCStreamQuality streamQuality = STREAM_QUALITY_MAPPING.get(channelId + "_" + uid);
            if (streamQuality == null) {
                streamQuality = new WCRTalRTCStreamQuality(uid, new WCRLiveStreamQuality(), new WCRLiveStreamQuality());
                STREAM_QUALITY_MAPPING.put(channelId + "_" + uid, streamQuality);
            }
            streamQuality.mRxStreamQuality.setAudioBitrate(remoteAudioStats.receivedBitrate);
            streamQuality.mRxStreamQuality.setAudioFps(remoteAudioStats.audioFps);
            streamQuality.mRxStreamQuality.setRtt(remoteAudioStats.rtt);
            streamQuality.mRxStreamQuality.setAvTimestampDiff(remoteAudioStats.avDiff);
            streamQuality.mRxStreamQuality.setPktLostRate(remoteAudioStats.audioLossRate);
        }

        @Override
        public void onRemoteVideoStats(String channelId, RTCEngine.RemoteVideoStats remoteVideoStats) {
            super.onRemoteVideoStats(channelId, remoteVideoStats);
            if (remoteVideoStats == null || remoteVideoStats.uid == 0) return;
            final long uid = remoteVideoStats.uid;
            WCRTalRTCStreamQuality streamQuality = STREAM_QUALITY_MAPPING.get(channelId + "_" + uid);
            if (streamQuality == null) {
                streamQuality = new WCRTalRTCStreamQuality(uid, new WCRLiveStreamQuality(), new WCRLiveStreamQuality());
                STREAM_QUALITY_MAPPING.put(channelId + "_" + uid, streamQuality);
            }
            streamQuality.mRxStreamQuality.setVideoBitrate(remoteVideoStats.receivedBitrate);
            // Video fps comes from the renderer output frame rate, not the received frame rate.
            streamQuality.mRxStreamQuality.setVideoFPS(remoteVideoStats.rendererOutputFrameRate);
            streamQuality.mRxStreamQuality.setRtt(remoteVideoStats.rtt);
            streamQuality.mRxStreamQuality.setAvTimestampDiff(remoteVideoStats.avDiff);
            streamQuality.mRxStreamQuality.setPktLostRate(remoteVideoStats.packetLossRate);
        }

        @Override
        public void onTakeRemoteViewSnapshot(String channelId, long uid, Bitmap bmp, String path) {
            super.onTakeRemoteViewSnapshot(channelId, uid, bmp, path);
            if (mListener != null) {
                mListener.onTakeRemoteViewSnapshot(channelId, uid, bmp, path);
            }
        }

        private void initTimer() {
            mAVStatsTimer = new Timer();
            // The first report comes 5000 ms after the listener is created, then every 5000 ms.
            // The timer stops in onLeaveChannel, or when the wrapper is destroyed.
            mAVStatsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread while stats callbacks keep writing; the
                    // concurrent map lets iteration continue alongside them. Every listener walks
                    // the whole map, including other channels' entries and "_0", so with two
                    // channels open each entry is reported to both listeners every period.
                    for (Map.Entry<String, WCRTalRTCStreamQuality> entry : STREAM_QUALITY_MAPPING.entrySet()) {
                        String streamId = entry.getKey();
                        WCRTalRTCStreamQuality streamQuality = entry.getValue();
                        if (streamQuality == null) continue;
                        // Keys are built as channelId + "_" + uid, and the channel is read back as
                        // the text before the last underscore. For example, key "room_7" reports
                        // channel "room", and the local key "_0" reports "".
                        String channelId = streamId.substring(0, streamId.lastIndexOf('_'));
                        if (mListener != null) {
                            mListener.reportRtcQuality(channelId, streamQuality);
                        }
                    }
                }
            }, 5000, 5000);
        }

        /* 转换网络质量等级 */
        private int getNetworkQuality(int level) {
            // Engine levels 1, 2 and 3 become 0, 1 and 2; every other value, including 0 and
            // anything above 3, becomes 3.
            int talNetworkQuality;
            switch (level) {
                case 1:
                    talNetworkQuality = 0;
                    break;
                case 2:
                    talNetworkQuality = 1;
                    break;
                case 3:
                    talNetworkQuality = 2;
                    break;
                default:
                    talNetworkQuality = 3;
                    break;
            }
            return talNetworkQuality;
        }
    }

    private void logI(String log) {
        // Index 4 is the stack frame whose class and method name head the log line; logE uses the
        // same depth, so both must call log directly.
        log(log, 1, 4);
    }

    private void logE(String log) {
        log(log, 3, 4);
    }

    /* level: 1 = info, 2 = warn, 3 = error */
    public void log(String log, int level, int indexOfFullTrace) {
        // Writes to logcat under "WCR", then, only for OMNI, uploads a copy prefixed with a level
        // letter, the time and the thread id. Unknown levels skip logcat but are still uploaded
        // marked "I". For example, level 3 gives "E/OMNI: [time][12] ClassName(t)::method ->
        // message".
        StackTraceElement stackTraces[] = Thread.currentThread().getStackTrace();
        StackTraceElement stackTrace = stackTraces[indexOfFullTrace];
        String className = stackTrace.getClassName();
        String methodName = stackTrace.getMethodName();
        String[] nameParts = className.split("\\.");
        // The package is dropped: "a.b.C" becomes "C", while an inner class keeps its "$" suffix.
        className = nameParts[nameParts.length - 1];
        String logLineFirst = className + "(" + getEngineTypeName() + ")::" + methodName + " -> " + log;
        switch (level) {
            case 2:
                android.util.Log.w(LOG_TAG, logLineFirst);
                break;
            case 1:
                android.util.Log.i(LOG_TAG, logLineFirst);
                break;
            case 3:
                android.util.Log.e(LOG_TAG, logLineFirst);
                break;
        }
        if (mEngineType != RTCEngine.EngineType.OMNI) return;
        // upload
        final String time = "[" + mLogUploadFormat.format(System.currentTimeMillis()) + "]";
        String logLine;
        switch (level) {
            case 2:
                logLine = "W";
                break;
            case 3:
                logLine = "E";
                break;
            default:
                logLine = "I";
                break;
        }
        logLine += "/OMNI: ";
        logLine += time + ("[" + Thread.currentThread().getId() + "] ");
        logLine += (logLineFirst);
        // Always uploaded at level 3, whatever the line's own level; uploadLog does nothing when
        // no engine exists.
        uploadLog(3, logLine);
    }

    private int getSurfaceRotation() {
        // Returns one of the Surface.ROTATION_* values for the default display; init reads it once
        // to pick the encoder orientation.
        return ((WindowManager) ApplicationUtils.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }

    private String getEngineTypeName() {
        // "t" for OMNI and "a" for the other type, shown in parentheses in each log line.
        return mEngineType == RTCEngine.EngineType.OMNI ? "t" : "a";
    }

    public String getInvokedMethodName() {
        // Returns the method name at stack index 3 plus " -> "; which method that is depends on
        // the frames above it, so adding a helper between the caller and this method moves the
        // name one frame off.
        return Thread.currentThread().getStackTrace()[3].getMethodName() + " -> ";
    }

    public String getInvokedCallbackMethodName() {
        return getInvokedCallbackMethodName(3);
    }

    public String getInvokedCallbackMethodName(int level) {
        // The caller picks the stack index; the no-argument form uses 3.
        return Thread.currentThread().getStackTrace()[level].getMethodName() + " -> ";
    }
}
