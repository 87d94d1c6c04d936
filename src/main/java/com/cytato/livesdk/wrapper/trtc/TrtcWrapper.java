/*
 * Wraps a single live-stream engine behind a process-wide singleton and gives the rest of the SDK
 * one entry point for preview, publishing, playback, server recording and snapshots. init builds
 * the engine once and registers each distinct ITRTCCallback through a TRTCCallBack forwarder,
 * which hands every engine event to its callback via ThreadTransformUtils.transform. startPreview
 * records the current stream id in mStreamId, and most push-side calls reuse it. Nearly every
 * public method first calls checkedTrtcAvKitNull and returns early while no engine exists. destroy
 * releases the engine and drops the singleton so the next getInstance builds a fresh wrapper.
 */
package com.cytato.livesdk.wrapper.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.adapter.IEngineDestroyCallBack;
import com.tencent.live2.adapter.ILiveStreamCallBack;
import com.tencent.live2.adapter.ILiveStreamEngineImpl;
import com.tencent.live2.impl.extension.V2TXLiveCDNPublish;
import com.cytato.livesdk.constant.SDKConfig;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livesdk.utils.SdkLogPrinter;
import com.cytato.livesdk.utils.ThreadTransformUtils;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public class TrtcWrapper {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built wrapper
     * to another thread; destroy sets it back to null.
     */
    private static volatile TrtcWrapper instance = null;
    private TrtcWrapper() { }
    /**
     * The first null test skips the lock once the wrapper exists, and the second test inside the
     * lock stops two racing threads from each creating one.
     */
    public static TrtcWrapper getInstance() {
        if (instance == null) {
            synchronized (TrtcWrapper.class) {
                if (instance == null) {
                    instance = new TrtcWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Created once by the first init and reused by every later init; all other methods treat null
     * as "not initialised" through checkedTrtcAvKitNull.
     */
    private ILiveStreamEngineImpl mTrtcAVKit;
    private Context mContext;
    /**
     * Last view handed to startPreview, kept so that a preview on a different view can stop the
     * old preview first.
     */
    private View localView;
    /**
     * Stream id of the local preview and push, set only by startPreview; until then it is null,
     * and the methods that use it pass null to the engine.
     */
    private String mStreamId;
    /**
     * Holds strong references to the registered callbacks; joinChannel broadcasts to all of them,
     * and destroy logs its size.
     */
    private HashSet<ITRTCCallback> liveStreamTRTCEngines = new HashSet<>();

    /**
     * Returns this so calls can be chained. The sdkAppId, userId and userSig only take effect on
     * the first call that creates the engine; later calls keep that engine and only update
     * mContext and add a callback.
     */
    public synchronized TrtcWrapper init(Context context, ITRTCCallback callback, int sdkAppId, String userId,
        String userSig) {
        mContext = context;
        logi("init: appid [ %s ] , userid [ %s ], engine [ %s ]", sdkAppId, userId, callback);
        // Guarded so repeated init calls, one per callback, share one engine instead of replacing
        // it.
        if (mTrtcAVKit == null) {
            mTrtcAVKit = new ILiveStreamEngineImpl(mContext, sdkAppId, userId, userSig);
        }
        mTrtcAVKit.enableLog(true);
        // A forwarding wrapper is registered with the engine only when the callback is new to the
        // set below, which keeps each callback once, because HashSet ignores duplicates. While a
        // callback stays in the set, the weak reference in its wrapper cannot clear.
        ILiveStreamCallBack callBack = new TRTCCallBack(callback);
        if (liveStreamTRTCEngines.add(callback)) {
            mTrtcAVKit.addLiveStreamCallBack(callBack);
        }
        return this;
    }

    /**
     * Applies the defaults from SDKConfig to the stream in mStreamId, so it only targets the real
     * stream when called after mStreamId is set, as startPreview does just before previewing.
     */
    public void initConfig() {
        logi("TRTC init sdk 's version is [ %s ] ", mTrtcAVKit.getSdkVersion());
        // The preview size is converted to the engine's resolution type and always applied in
        // landscape mode; the push size, bitrate and fps are set both for this stream and as
        // engine-wide defaults.
        V2TXLiveDef.V2TXLiveVideoResolution videoResolution =
                mTrtcAVKit.toResolution(SDKConfig.previewResolution[0], SDKConfig.previewResolution[1]);
        mTrtcAVKit.setPreviewResolution(mStreamId, videoResolution,
                V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape);
        mTrtcAVKit.setPushingResolution(mStreamId, SDKConfig.encodeResolution[0], SDKConfig.encodeResolution[1]);
        mTrtcAVKit.setDefaultPreviewResolution(SDKConfig.previewResolution[0], SDKConfig.previewResolution[1]);
        mTrtcAVKit.setVideoBitrate(mStreamId, SDKConfig.encodedBitrate);
        mTrtcAVKit.setDefaultVideoBitrate(SDKConfig.encodedBitrate);
        mTrtcAVKit.setVideoFps(mStreamId, SDKConfig.encodedFps);
        mTrtcAVKit.setDefaultVideoFps(SDKConfig.encodedFps);

        //切换麦克风麦克风采集方式
        int audioCollectMode = SDKConfig.TRTCSDKConfig.audioCollectMode;
        logi("TRTCWrapper audioCollectMode = " + audioCollectMode);
        // Mode 2 selects automatic volume type and mode 4 the media volume type; any other value
        // leaves the engine's volume type untouched.
        if (audioCollectMode == 2) {
            mTrtcAVKit.setSystemVolumeType(mStreamId, TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeAuto);
        } else if (audioCollectMode == 4) {
            mTrtcAVKit.setSystemVolumeType(mStreamId, TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeMedia);
        }

        // The microphone starts capturing but audio push is paused right after, so no audio is
        // sent until pauseAudioPush(false) is called.
        mTrtcAVKit.enableMicrophone(mStreamId, true);
        mTrtcAVKit.pauseAudioPush(mStreamId, true);
        mTrtcAVKit.enableOrientationChanged(true);
    }

    /**
     * The engine is not called here and none of the arguments reach it; the method only reports
     * the outcome to every registered callback, failure when no engine exists and success
     * otherwise, each with a null argument.
     */
    public void joinChannel(String roomId, String token, String userId) {
        logi("joinChannel: " + userId+" "+roomId);
        // When the engine is missing the failure is still delivered through
        // ThreadTransformUtils.transform, the same path the success case uses.
        if (checkedTrtcAvKitNull("joinChannel")) {
            ThreadTransformUtils.transform(() -> {
                if (!liveStreamTRTCEngines.isEmpty()) {
                    for (ITRTCCallback callback : liveStreamTRTCEngines) {
                        callback.onLoginChannelFail(null);
                    }
                }
            });
        } else {
            synchronized (this){
                ThreadTransformUtils.transform(() -> {
                    if (!liveStreamTRTCEngines.isEmpty()) {
                        for (ITRTCCallback callback : liveStreamTRTCEngines) {
                            callback.onLoginChannelSuccess(null);
                        }
                    }
                });
            }
        }
    }

    public void logoutChannel() {

    }

    /**
     * Only FrameLayout and TextureView can host playback; any other view type is logged as an
     * error and nothing is played.
     */
    public void startPlay(String streamId, View playView, int mode, String userId) {
        if (checkedTrtcAvKitNull("startPlay")) {
            return;
        }
        logi("startPlay: streamId [ %s ] , playView [ %s ], mode [ %s ] ", streamId, playView, mode);

        V2TXLiveDef.V2TXLiveFillMode fillMode;
        // Mode 1 selects fill and every other value selects fit, so mode 0 or 2 both give fit;
        // setPlayMode uses the same mapping.
        if (mode == 1) {
            fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
        } else {
            fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
        }

        if (playView instanceof FrameLayout) {
            mTrtcAVKit.startPlay(streamId, (FrameLayout) playView, fillMode);
        } else if (playView instanceof TextureView) {
            mTrtcAVKit.startPlay(streamId, (TextureView) playView, fillMode);
        } else {
            loge("暂不支持该View去进行播放视频流");
        }
    }

    public void setPlayMode(String streamId, int mode) {
        if (checkedTrtcAvKitNull("setPlayMode")) {
            return;
        }
        V2TXLiveDef.V2TXLiveFillMode fillMode;
        if (mode == 1) {
            fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
        } else {
            fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
        }
        mTrtcAVKit.setPlayMode(streamId, fillMode);
    }

    public void stopPlay(String streamId) {
        if (checkedTrtcAvKitNull("stopPlay")) {
            return;
        }
        logi("stopPlay: streamId [ %s ] ", streamId);
        mTrtcAVKit.stopPlay(streamId);
    }

    /**
     * Pushes the given streamId, which is independent of mStreamId; the stop and pause push
     * methods below act on mStreamId instead.
     */
    public void startPushStream(String streamId) {
        if (checkedTrtcAvKitNull("startPushStream")) {
            return;
        }
        logi("startPushStream: streamId [ %s ] ", streamId);
        mTrtcAVKit.startPushStream(streamId);
    }

    /**
     * 开始视频预览
     *
     * @param streamId  指定流id
     * @param localView 指定预览view
     * @param mode      设置预览模式
     * @param mirror    指定是否需要镜像操作
     * @return
     */
    public boolean startPreview(String streamId, View localView, int mode, boolean mirror) {
        // The mirror and mode arguments are not used by this method; the engine's current mirror
        // setting is changed through setMirrorMode.
        if (checkedTrtcAvKitNull("startPreView")) {
            return false;
        }

        // On a first preview the view is just stored; if a different view arrives later, the
        // running preview is stopped first, and a repeated call with the same view skips the stop.
        if (this.localView == null) {
            this.localView = localView;
        } else if (this.localView != localView) {
            // Must run before mStreamId is replaced below, because stopPreView stops the stream
            // held in mStreamId, which is still the old one here.
            stopPreView();
            this.localView = localView;
        }
        mStreamId = streamId;
        // Re-applies the SDKConfig resolution, bitrate, fps and audio defaults to the new stream
        // on every preview start, so earlier runtime changes to those values are overwritten.
        initConfig();
        logi("start preview");
        // Returns the engine's result for supported view types and false for any other type, after
        // logging the error.
        if (localView instanceof FrameLayout) {
            return mTrtcAVKit.startPreview(streamId, (FrameLayout) localView);
        } else if (localView instanceof TextureView) {
            return mTrtcAVKit.startPreview(streamId, (TextureView) localView);
        } else {
            loge("暂不支持该View去进行预览");
            return false;
        }
    }

    /**
     * 停止预览
     *
     * @return
     */
    public boolean stopPreView() {
        if (checkedTrtcAvKitNull("stopPreview")) {
            return false;
        }
        logi("stop preview.");
        // Stops the preview of mStreamId, so it has no effect on a specific stream until
        // startPreview has set one.
        return mTrtcAVKit.stopPreView(mStreamId);
    }

    /**
     * 停止推流
     */
    public void stopPush() {
        if (checkedTrtcAvKitNull("stopPush")) {
            return;
        }
        logi("stop publish.");
        // Stops the push for mStreamId, not for a streamId passed to startPushStream, so the two
        // match only when the same id was used for both.
        mTrtcAVKit.stopPush(mStreamId);
    }

    /**
     * 静音视频推流
     *
     * @param muted
     */
    public void pauseVideoPush(boolean muted) {
        if (checkedTrtcAvKitNull("muteLocalVideo")) {
            return;
        }
        logi("pauseVideoPush:" + muted);
        // True pauses the outgoing video of the local stream and false resumes it.
        mTrtcAVKit.pauseVideoPush(mStreamId, muted);
    }

    /**
     * 静音音频推流
     *
     * @param muted
     */
    public void pauseAudioPush(boolean muted) {
        if (checkedTrtcAvKitNull("muteLocalAudio")) {
            return;
        }
        logi("muteLocalAudio:" + muted);
        mTrtcAVKit.pauseAudioPush(mStreamId, muted);
    }

    /**
     * 静音视频播放
     *
     * @param streamId 指定流id
     * @param muted    是否静音
     */
    public void pauseVideoPlay(String streamId, boolean muted) {
        if (checkedTrtcAvKitNull("muteRemoteVideo")) {
            return;
        }
        logi("pauseVideoPlay:" + muted);
        // Acts on a remote stream by its own id, unlike the push methods that use mStreamId.
        mTrtcAVKit.pauseVideoPlay(streamId, muted);
    }

    /**
     * 静音音频播放
     *
     * @param muted
     */
    public void pauseAudioPlay(String streamId, boolean muted) {
        if (checkedTrtcAvKitNull("muteRemoteAudio")) {
            return;
        }
        mTrtcAVKit.pauseAudioPlay(streamId, muted);
    }

    /**
     * 静音所有音频流的播放
     *
     * @param paused
     */
    public void pauseAllAudioPlay(boolean paused) {
        if (checkedTrtcAvKitNull("pauseAllAudioPlay")) {
            return;
        }
        mTrtcAVKit.pauseAllAudioPlay(paused);
    }

    /**
     * 暂停所有视频播放
     *
     * @param paused
     */
    public void pauseAllVideoPlay(boolean paused) {
        if (checkedTrtcAvKitNull("pauseAllAudioPlay")) {
            return;
        }
        mTrtcAVKit.pauseAllVideoPlay(paused);
    }

    /**
     * Passes the mix mode and stream ids straight to the engine and returns its result, or false
     * when no engine exists.
     */
    public boolean setAudioMixMode(int mode, String[] streamIds) {
        if (checkedTrtcAvKitNull("setAudioMixMode")) return false;
        return mTrtcAVKit.setAudioMixMode(mode, streamIds);
    }

    /**
     * Receives the outcome of startServerRecord and stopServerRecord: success from a started
     * relay, or a stop code on failure or stop.
     */
    public interface RecordListener {

        void onRecordSuccess();

        void onRecordStop(int errorCode);
    }

    /**
     * Returns false without calling the engine unless a preview has set mStreamId; otherwise
     * returns the engine's result for the request, while the actual outcome arrives later on the
     * observer.
     */
    public boolean startServerRecord(String taskId, RecordListener recordListener) {
        if (checkedTrtcAvKitNull("startServerRecord")) return false;
        if (TextUtils.isEmpty(mStreamId)) {
            return false;
        }

        V2TXLiveCDNPublish.V2TXLiveRelayCDNParam param =
                new V2TXLiveCDNPublish.V2TXLiveRelayCDNParam();
        // The observer turns the start result into listener calls: code 0 gives onRecordSuccess
        // and any other code gives onRecordStop with that code. It calls the listener without a
        // null check, so a listener must be passed.
        param.observer = new V2TXLiveCDNPublish.V2TXLiveRelayCDNObserver() {

            @Override
            public void onStartRelayCDNStream(int errorCode, String errorMsg) {
                if (errorCode == 0) {
                    recordListener.onRecordSuccess();
                } else {
                    recordListener.onRecordStop(errorCode);
                }
            }

            @Override
            public void onStopRelayCDNStream(int errorCode, String errorMsg) {
            }
        };
        // App id and biz id come from SDKConfig, and the task id doubles as the relay url.
        param.appId = SDKConfig.TRTCSDKConfig.appID;
        param.bizId = SDKConfig.TRTCSDKConfig.bizid;
        param.url = taskId;
      return   mTrtcAVKit.startServerRecord(taskId, param, param.observer);
    }

    /**
     * Like startServerRecord, does nothing until mStreamId is set, and the listener may be null
     * here because the observer checks it.
     */
    public void stopServerRecord(String taskId, RecordListener recordListener) {

        if (checkedTrtcAvKitNull("stopServerRecord")) return;

        if (TextUtils.isEmpty(mStreamId)) {
            return;
        }

        V2TXLiveCDNPublish.V2TXLiveRelayCDNObserver observer =
                new V2TXLiveCDNPublish.V2TXLiveRelayCDNObserver() {
                    @Override
                    public void onStartRelayCDNStream(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onStopRelayCDNStream(int errorCode, String errorMsg) {

                        // Maps the engine's stop code onto the listener's codes: 0 becomes 11 and
                        // any other value, such as -1, becomes 12.
                        int errCode = errorCode == 0 ? 11 : 12;
                        if (recordListener != null) {
                            recordListener.onRecordStop(errCode);
                        }
                    }
                };
        // The start callback of this observer is left empty since only the stop result is of
        // interest here.
        mTrtcAVKit.stopServerRecord(taskId, observer);
    }

    public void stopAllServerRecord() {
        if (checkedTrtcAvKitNull("stopAllServerRecord")) {
            return;
        }
        mTrtcAVKit.stopAllServerRecord();
    }

    /**
     * 设置播放音量
     *
     * @param streamId 指定流id
     * @param volume   要设置的音量大小
     */
    public void setAudioVolume(String streamId, int volume) {
        if (checkedTrtcAvKitNull("setPlayVolume")) {
            return;
        }
        mTrtcAVKit.setAudioVolume(streamId, volume);
    }

    /**
     * 设置预览分辨率
     *
     * @param width
     * @param height
     */
    public void setPreviewResolution(int width, int height) {
        if (checkedTrtcAvKitNull("setPreviewResolution")) {
            return;
        }
        // The width and height go through the engine's toResolution conversion before use, and the
        // mode is fixed to landscape as in initConfig.
        V2TXLiveDef.V2TXLiveVideoResolution videoResolution = mTrtcAVKit.toResolution(width, height);
        mTrtcAVKit.setPreviewResolution(mStreamId, videoResolution,
                V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape);
    }

    /**
     * 恢复默认预览分辨率
     */
    public void restoreDefaultPreviewResolution() {
        if (checkedTrtcAvKitNull("restoreDefaultPreviewResolution")) {
            return;
        }
        // Restores the default preview resolution for mStreamId, the value set through
        // setDefaultPreviewResolution in initConfig.
        mTrtcAVKit.restoreDefaultPreviewResolution(mStreamId);
    }

    /**
     * 设置推流分辨率
     *
     * @param width
     * @param height
     */
    public void setPushingResolution(int width, int height) {
        if (checkedTrtcAvKitNull("setPushingResolution")) {
            return;
        }
        mTrtcAVKit.setPushingResolution(mStreamId, width, height);
    }

    /**
     * 恢复默认推流分辨率
     */
    public void restoreDefaultPushingResolution() {
        if (checkedTrtcAvKitNull("restoreDefaultPushingResolution")) {
            return;
        }
        // Re-applies the push size from SDKConfig.encodeResolution to mStreamId, the same value
        // initConfig sets, instead of calling an engine restore method.
        mTrtcAVKit.setPushingResolution(mStreamId, SDKConfig.encodeResolution[0], SDKConfig.encodeResolution[1]);
    }

    /**
     * 设置视频码率
     *
     * @param videoBitRate
     */
    public void setVideoBitRate(int videoBitRate) {
        if (checkedTrtcAvKitNull("setVideoBitRate")) {
            return;
        }
        mTrtcAVKit.setVideoBitrate(mStreamId, videoBitRate);
    }

    /**
     * 恢复默认码率
     */
    public void setVideoToDefaultBitRate() {
        if (checkedTrtcAvKitNull("setVideoToDefaultBitRate")) {
            return;
        }
        // Restores through the engine's preview bitrate default, the value set through
        // setDefaultVideoBitrate in initConfig.
        mTrtcAVKit.restoreDefaultPreviewBitrate(mStreamId);
    }

    /**
     * 设置摄像头位置
     *
     * @param cameraId 1为后置, 其他为前置
     * @return
     */
    public boolean setCameraPosition(int cameraId) {
        if (checkedTrtcAvKitNull("setCameraPosition")) {
            return false;
        }
        // Only 1 selects the rear camera; any other id, for example 0 or 2, selects the front
        // camera.
        boolean isFrontCamera = (cameraId != 1);
        return mTrtcAVKit.setCameraPosition(mStreamId, isFrontCamera);
    }

    /**
     * 切换前置后置摄像头
     *
     * @return
     */
    public boolean switchCamera() {
        if (checkedTrtcAvKitNull("switchCamera")) {
            return false;
        }
        return mTrtcAVKit.switchCamera(mStreamId);
    }

    /**
     * 当屏幕暂停时调用
     */
    public void pause() {
        // Lifecycle hook: sets the audio push pause state of mStreamId and then pauses the engine;
        // resume does the opposite pair in the same way.
        if (checkedTrtcAvKitNull("pause")) {
            return;
        }
        logi("pause");
        mTrtcAVKit.pauseAudioPush(mStreamId, false);
        mTrtcAVKit.pause();
    }

    /**
     * 当屏幕重新启动时调用
     */
    public void resume() {
        if (checkedTrtcAvKitNull("resume")) {
            return;
        }
        mTrtcAVKit.pauseAudioPush(mStreamId, true);
        logi("resume");
        mTrtcAVKit.resume();
    }

    /**
     * These four queries call the engine directly without the null check the other methods use, so
     * they need init to have run first.
     */
    public boolean isMuteAudio(String streamId) {
        return mTrtcAVKit.isMuteAudio(streamId);
    }

    public boolean isMuteVideo(String streamId) {
        return mTrtcAVKit.isMuteVideo(streamId);
    }

    /**
     * Reports the state of the local stream in mStreamId, while the two queries above take a
     * remote stream id.
     */
    public boolean isMutePushVideo() {
        return mTrtcAVKit.isMutePushVideo(mStreamId);
    }

    public boolean isMutePushAudio() {
        return mTrtcAVKit.isMutePushAudio(mStreamId);
    }

    /**
     * 设置镜像模式
     *
     * @param mirrorType
     * @return
     */
    public boolean setMirrorMode(int mirrorType) {
        if (checkedTrtcAvKitNull("setMirrorMode")) {
            return false;
        }
        // The mirror type integer is passed through unchanged to the engine for the local stream.
        return mTrtcAVKit.setMirrorMode(mStreamId, mirrorType);
    }

    /**
     * 启动音频录制
     *
     * @param enable     是否需要录制本地某个流的音频
     * @param sampleRate 音频回调的采样率
     * @param channels   采样数据的通道数
     */
    public void enableSelectedAudioRecord(boolean enable, int sampleRate, int channels) {
        if (checkedTrtcAvKitNull("enableSelectedAudioRecord")) {
            return;
        }
        // Builds the frame format the engine should use for the audio it hands back; the frames
        // are delivered through onAudioRecordCallback in the forwarder below.
        V2TXLiveDef.V2TXLiveAudioFrameCallbackFormat audioFormat;
        audioFormat = new V2TXLiveDef.V2TXLiveAudioFrameCallbackFormat();
        audioFormat.sampleRate = sampleRate;
        audioFormat.channels = channels;

        mTrtcAVKit.enableSelectedAudioRecord(enable, audioFormat);
    }

    /**
     * 本地截图
     *
     * @return
     */
    public boolean takeLocalViewSnapshot() {
        if (checkedTrtcAvKitNull("takeLocalViewSnapshot")) {
            return false;
        }
        logi("takeLocalViewSnapshot");
        // Returns only whether the engine accepted the request; the bitmap arrives later through
        // onTakeLocalViewSnapshot in the forwarder.
        return mTrtcAVKit.takeLocalViewSnapshot(mStreamId);
    }

    /**
     * 远端截图
     *
     * @param streamId 流id
     * @return
     */
    public boolean takeRemoteViewSnapshot(String streamId) {
        if (checkedTrtcAvKitNull("takeRemoteViewSnapshot")) {
            return false;
        }
        logi("takeRemoteViewSnapshot:" + streamId);
        // As with the local snapshot, the image comes back through onTakeRemoteViewSnapshot
        // together with the user id.
        return mTrtcAVKit.takeRemoteViewSnapshot(streamId);
    }

    /**
     * Returns null instead of a version string while no engine exists.
     */
    public String getSdkVersion() {
        if (checkedTrtcAvKitNull("getSdkVersion")) {
            return null;
        }
        return mTrtcAVKit.getSdkVersion();
    }

    public void sendMediaSideInfo(String msg) {
        if (checkedTrtcAvKitNull("sendMediaSideInfo")) {
            return;
        }
        // Sends the message as side information on mStreamId; getBytes uses the platform default
        // charset, and a null msg throws before the engine is called.
        mTrtcAVKit.sendSeiMessage(mStreamId, 5, msg.getBytes());
    }

    /**
     * Forwarder from the engine's callback interface to one ITRTCCallback. Each event is wrapped
     * in ThreadTransformUtils.transform, and the referent is read inside that task, so an event is
     * dropped silently if the callback has been collected by then.
     */
    private class TRTCCallBack implements ILiveStreamCallBack {

        /**
         * Weak so this forwarder, once registered with the engine, does not by itself keep the
         * callback alive.
         */
        private WeakReference<ITRTCCallback> callbackRef = null;

        public TRTCCallBack(ITRTCCallback callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onPlaySuccess(String streamId) {
            //播放视频成功
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onPlaySuccess(streamId);
                }
            });
        }

        @Override
        public void onPlayStop(int code, String userId) {
            //视频流播放失败
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onPlayStop(code, userId);
                }
            });
        }

        @Override
        public void onPlayQualityUpdate(String streamId, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    // Player statistics are converted to WCRLiveStreamQuality before delivery, so
                    // callbacks never see the engine's raw statistics type.
                    callback.onPlayQualityUpdate(streamId, WCRLiveStreamQuality.transform(statistics));
                }
            });
        }

        @Override
        public void onRecvRemoteVideoFirstFrame(String streamId) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onRecvRemoteVideoFirstFrame(streamId);
                }
            });
        }

        @Override
        public void onRecvRemoteAudioFirstFrame(String streamId) {
            //播放音频成功
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onRecvRemoteAudioFirstFrame(streamId);
                }
            });
        }

        @Override
        public void onRenderRemoteVideoFirstFrame(String streamId) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onRenderRemoteVideoFirstFrame(streamId);
                }
            });
        }

        @Override
        public void onVideoSizeChanged(String streamId, int width, int height) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onVideoSizeChanged(streamId, width, height);
                }
            });
        }

        @Override
        public void onRecvMediaSideInfo(String streamId, String data) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onRecvMediaSideInfo(streamId, data);
                }
            });
        }

        @Override
        public void onPlayVideoFrame(String streamId) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onPlayVideoFrame(streamId);
                }
            });
        }

        @Override
        public void onPublishStatusChange(int errorCode, String errorMag) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onPublishStatusChange(errorCode, errorMag);
                }
            });
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onError(errorCode, errorMsg);
                }
            });
        }

        @Override
        public void onWarning(int warningCode, String warningMsg) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onWarning(warningCode, warningMsg);
                }
            });
        }

        @Override
        public void onPublishSuccess(String streamId) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onPublishSuccess(streamId);
                }
            });
        }

        @Override
        public void onPublishStop(int code, String message) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onPublishStop(code, message);
                }
            });
        }

        @Override
        public void onPublishQualityUpdate(String streamId, V2TXLiveDef.V2TXLivePusherStatistics statistics) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    // Pusher statistics are converted through the same
                    // WCRLiveStreamQuality.transform as player statistics, giving callbacks one
                    // quality type for both directions.
                    callback.onPublishQualityUpdate(streamId, WCRLiveStreamQuality.transform(statistics));
                }
            });
        }

        @Override
        public void onCaptureVideoSize(int width, int height) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onCaptureVideoSize(width, height);
                }
            });
        }

        @Override
        public void onNetworkQuality(int localQuality, int remoteQuality, String userId) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onNetworkQuality(localQuality, remoteQuality, userId);
                }
            });
        }

        @Override
        public void onServerRecordStart(int errorCode, String errorMsg, String taskId) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onServerRecordStart(errorCode, errorMsg, taskId);
                }
            });
        }

        @Override
        public void onServerRecordStop(int errorCode, int code, String errorMsg, String taskId) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onServerRecordStop(errorCode, code, errorMsg, taskId);
                }
            });
        }

        @Override
        public void onAudioRecordCallback(byte[] buffer, int sampleRate, int channels) {
            // The buffer reference itself is handed on inside the task, not a copy made here, so
            // it is read when the task runs.
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onAudioRecordCallback(buffer, sampleRate, channels);
                }
            });
        }

        @Override
        public void onTakeRemoteViewSnapshot(Bitmap srcBitmap, String userId) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onTakeRemoteViewSnapshot(srcBitmap, userId);
                }
            });
        }

        @Override
        public void onTakeLocalViewSnapshot(Bitmap srcBitmap) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onTakeLocalViewSnapshot(srcBitmap);
                }
            });
        }

        @Override
        public void onPlayAudioFrame(String streamId) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onPlayAudioFrame(streamId);
                }
            });
        }

        @Override
        public void onPlaySoundLevelUpdate(String streamId, int soundLevel) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onPlaySoundLevelUpdate(streamId, soundLevel);
                }
            });
        }

        @Override
        public void onCaptureSoundLevelUpdate(String streamId, int soundLevel) {
            ThreadTransformUtils.transform(() -> {
                ITRTCCallback callback = callbackRef.get();
                if (null != callback) {
                    callback.onCaptureSoundLevelUpdate(streamId, soundLevel);
                }
            });
        }
    }

    /**
     * Logs the result at error level on every call, whether or not the engine exists, and returns
     * true when it is absent, in which case callers return early.
     */
    private boolean checkedTrtcAvKitNull(String operateTip) {
        SdkLogPrinter.loge("%s ---> mTrtcAVKit is null 【 %s 】", operateTip, mTrtcAVKit == null);
        return mTrtcAVKit == null;
    }

    private void loge(String s, Object... args) {
        SdkLogPrinter.loge(s, args);
    }

    private void logi(String s, Object... args) {
        SdkLogPrinter.logi(s, args);
    }

    /**
     * Does nothing while no engine exists. Otherwise it clears the singleton first, so a later
     * getInstance builds a new wrapper, then asks the engine to destroy itself.
     */
    public void destroy(ITRTCEngineDestroyCallBack engine) {
        logi("TRTCWrapper destory liveStreamTRTCEngines.size "+liveStreamTRTCEngines.size());
        if (checkedTrtcAvKitNull("destory")) {
            return;
        } else {
            //清空对象
            instance=null;
            //释放对象
            mTrtcAVKit.destroy(new IEngineDestroyCallBack() {
                @Override
                public void destroySuccess() {
                    // The caller's callback is invoked from the engine's completion callback, so
                    // it fires when the engine reports success, after this method may already have
                    // returned.
                    engine.destroySuccess();
                }
            });
            logi("TRTCWrapper destory");
        }

    }
}
