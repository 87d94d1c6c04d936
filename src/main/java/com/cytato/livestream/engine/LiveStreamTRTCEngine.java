/*
 * Adapts the live-stream engine interface onto a TRTC wrapper, and also receives that wrapper's
 * events. Most control calls (channel, preview, push, play, pause, recording, camera, resolution,
 * bitrate, snapshots) go straight to the one TrtcWrapper obtained in the constructor. Each event
 * the wrapper reports through ITRTCCallback is passed on to every non-null listener in the
 * inherited liveStreamCallbacks, or soundLevelCallbacks for sound levels. The engine keeps little
 * state of its own: the stream id last given to startPreview, a front-camera flag, and two lists
 * of active server recordings that the record start and stop paths keep in step. destroy hands
 * teardown to the base class and the wrapper, then logs out of the channel.
 */
package com.cytato.livestream.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.cytato.livesdk.constant.SDKConfig;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livesdk.wrapper.trtc.ITRTCCallback;
import com.cytato.livesdk.wrapper.trtc.ITRTCEngineDestroyCallBack;
import com.cytato.livesdk.wrapper.trtc.TrtcWrapper;
import com.cytato.livestream.interfaces.IEngineDestroyCallBack;
import com.cytato.livestream.interfaces.ILiveStreamCallBack;
import com.cytato.livestream.interfaces.ILiveStreamEngine;
import com.cytato.livestream.interfaces.ISoundLevelCallBack;
import com.cytato.livestream.utils.LogUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes itself to the wrapper as its ITRTCCallback, so this class both drives the wrapper and
 * receives its events.
 */
public class LiveStreamTRTCEngine extends AbstractLiveStreamEngine implements ITRTCCallback {
    /**
     * Assigned once in the constructor. Most methods test it for null and then do nothing or
     * return false, but stopPreView, isMuteVideo, isMuteAudio, pause, resume,
     * enableSelectedAudioRecord, getSdkVersion, sendMediaSideInfo and destroy call it directly.
     */
    protected final TrtcWrapper mTrtcWrapper;
    /**
     * URLs of recordings the wrapper confirmed as started. onRecordSuccess appends to it,
     * stopServerRecord removes one entry and stopAllServerRecord clears it. Iterators over this
     * copy-on-write list see a snapshot, so an add from the record callback does not disturb an
     * iteration in progress.
     */
    protected CopyOnWriteArrayList<String> recordUrls = new CopyOnWriteArrayList<>();
    /**
     * Holds one stream id for each confirmed recording, in the same order as recordUrls. It can
     * hold duplicates when several recordings start while mStreamId is unchanged.
     */
    private List<String> recordStreams = new LinkedList<>();
    /**
     * Holds the stream id from the most recent startPreview call. The recording paths read it when
     * they add or remove entries in recordStreams.
     */
    private String mStreamId;
    /**
     * Only assigned here, so every preview request asks the wrapper for the front camera.
     * setCameraPosition and switchCamera do not update it.
     */
    private boolean isFrontCamera = true;

    public LiveStreamTRTCEngine(Context context) {
        // Integer.parseInt throws NumberFormatException if the configured app id is not a decimal
        // int, and then construction fails. The wrapper comes from getInstance(), so engines share
        // whatever instance that returns.
        mTrtcWrapper = TrtcWrapper.getInstance()
                .init(context, this, Integer.parseInt(SDKConfig.TRTCSDKConfig.sdkAppId), SDKConfig.TRTCSDKConfig.userId,
                        SDKConfig.TRTCSDKConfig.userSig);
    }

    /**
     * Passes the user id, FrameLayout container, render mode and type to the wrapper unchanged.
     */
    @Override
    public void startPlay(String uid, FrameLayout view, int renderMode, String type) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.startPlay(uid, view, renderMode, type);
        }
    }

    /**
     * Does the same as the FrameLayout overload, for a TextureView target.
     */
    @Override
    public void startPlay(String uid, TextureView view, int renderMode, String type) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.startPlay(uid, view, renderMode, type);
        }
    }

    /**
     * Applies the play mode to the stream of this uid only.
     */
    @Override
    public void setPlayMode(String uid, int videoPlayMode) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.setPlayMode(uid, videoPlayMode);
        }
    }

    /**
     * Logs, then forwards the channel, uid and token. onLoginChannelSuccess and onLoginChannelFail
     * below relay login outcomes to listeners.
     */
    @Override
    public void joinChannel(String channel, String uid, String token) {
        LogUtils.logi("joinChannel");
        if (mTrtcWrapper != null) {
            mTrtcWrapper.joinChannel(channel, uid, token);
        }
    }

    /**
     * Maps to logoutChannel, the same wrapper call that destroy makes after teardown.
     */
    @Override
    public void leaveChannel() {
        LogUtils.logi("leaveChannel");
        if (mTrtcWrapper != null) {
            mTrtcWrapper.logoutChannel();
        }
    }

    @Override
    public void stopPlay(String streamId) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.stopPlay(streamId);
        }
    }

    /**
     * Pushing is keyed by streamId, but stopPush takes no id, so it stops whatever the wrapper is
     * pushing.
     */
    @Override
    public void startPushStream(String streamId) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.startPushStream(streamId);
        }
    }

    @Override
    public void stopPush() {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.stopPush();
        }
    }

    /**
     * pause true stops sending local video; false resumes it.
     */
    @Override
    public void pauseVideoPush(boolean pause) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.pauseVideoPush(pause);
        }
    }

    @Override
    public void pauseAudioPush(boolean pause) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.pauseAudioPush(pause);
        }
    }

    /**
     * Affects only the named remote stream. pauseAllVideoPlay covers every stream at once.
     */
    @Override
    public void pauseVideoPlay(String streamId, boolean pause) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.pauseVideoPlay(streamId, pause);
        }
    }

    @Override
    public void pauseAudioPlay(String streamId, boolean pause) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.pauseAudioPlay(streamId, pause);
        }
    }

    @Override
    public void pauseAllVideoPlay(boolean pause) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.pauseAllVideoPlay(pause);
        }
    }

    @Override
    public void pauseAllAudioPlay(boolean pause) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.pauseAllAudioPlay(pause);
        }
    }

    /**
     * Delegates with videoDisplay 0, so this overload also records uid into mStreamId.
     */
    @Override
    public boolean startPreview(String uid, FrameLayout view) {
        return startPreview(uid, view, 0);
    }

    @Override
    public boolean startPreview(String uid, TextureView view) {
        return startPreview(uid, view, 0);
    }

    /**
     * mStreamId is stored before the null check, so it changes even when the wrapper is missing
     * and false is returned. The wrapper's boolean is returned as is.
     */
    @Override
    public boolean startPreview(String streamId, TextureView view, int videoDisplay) {
        mStreamId = streamId;
        if (mTrtcWrapper != null) {
            return mTrtcWrapper.startPreview(streamId, view, videoDisplay, isFrontCamera);
        }
        return false;
    }

    @Override
    public boolean startPreview(String streamId, FrameLayout view, int videoDisplay) {
        mStreamId = streamId;
        if (mTrtcWrapper != null) {
            return mTrtcWrapper.startPreview(streamId, view, videoDisplay, isFrontCamera);
        }
        return false;
    }

    /**
     * Returns the wrapper's result, or false when there is no wrapper.
     */
    @Override
    public boolean setAudioMixMode(int publish, String[] localIndexArray) {
        if (mTrtcWrapper != null) {
            return mTrtcWrapper.setAudioMixMode(publish, localIndexArray);
        }
        return false;
    }

    /**
     * Returns the wrapper's result directly. mStreamId keeps the last preview id after the preview
     * stops.
     */
    @Override
    public boolean stopPreView() {
        return mTrtcWrapper.stopPreView();

    }

    /**
     * The boolean is the wrapper's immediate answer. The bookkeeping lists change only once
     * onRecordSuccess fires. For example, after startPreview("s1") a confirmed
     * startServerRecord("u1") leaves recordUrls [u1] and recordStreams [s1].
     */
    @Override
    public boolean startServerRecord(String recordUrl, ILiveStreamEngine.RecordListener recordListener) {
        if (mTrtcWrapper != null) {
            return mTrtcWrapper.startServerRecord(recordUrl, new TrtcWrapper.RecordListener() {
                @Override
                public void onRecordSuccess() {
                    // The caller's listener runs before the lists are updated. mStreamId is read
                    // now, not when startServerRecord was called, so a preview of another stream
                    // in between records the newer id.
                    recordListener.onRecordSuccess();
                    recordUrls.add(recordUrl);
                    recordStreams.add(mStreamId);
                }

                @Override
                public void onRecordStop(int retCode) {
                    // The stop code only reaches the caller; recordUrls and recordStreams are left
                    // unchanged here.
                    recordListener.onRecordStop(retCode);
                }
            });
        } else {
            return false;
        }
    }

    @Override
    public void stopServerRecord(String recordUrl, ILiveStreamEngine.RecordListener recordListener) {
        if (mTrtcWrapper != null) {
            // The caller's listener is wrapped only to pass through both outcomes; this path does
            // no list changes inside the callbacks.
            mTrtcWrapper.stopServerRecord(recordUrl, new TrtcWrapper.RecordListener() {
                @Override
                public void onRecordSuccess() {
                    recordListener.onRecordSuccess();
                }

                @Override
                public void onRecordStop(int retCode) {
                    recordListener.onRecordStop(retCode);
                }
            });
            // 录制停止后，去掉流
            recordStreams.remove(mStreamId);
            // Both removals run straight after the request is handed to the wrapper, whatever its
            // later outcome. remove(Object) drops only the first equal entry and does nothing if
            // there is none. For example, recordStreams [s1, s1] becomes [s1] after stopping one
            // recording.
            recordUrls.remove(recordUrl);
        }
    }

    /**
     * Logs how many URLs are being tracked, then asks the wrapper to stop every recording. Both
     * lists are cleared even when the wrapper is null.
     */
    @Override
    public void stopAllServerRecord() {
        LogUtils.logi("TRTCEngine stopServerRecord recordUrls size [ %s ]", recordUrls.size());
        if (mTrtcWrapper != null) {
            mTrtcWrapper.stopAllServerRecord();
        }
        // 去除所有流
        recordStreams.clear();
        recordUrls.clear();
    }

    /**
     * Inverts the flag: enabled true becomes pauseAudioPush(false), so the microphone audio keeps
     * being sent.
     */
    @Override
    public void enableMicrophone(boolean enabled) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.pauseAudioPush(!enabled);
        }
    }

    /**
     * Uses the same wrapper call as pauseAudioPush without inverting, so mute true pauses the
     * local audio push.
     */
    @Override
    public void muteStreamAudio(boolean mute) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.pauseAudioPush(mute);
        }
    }

    /**
     * Volume applies to the playback of the given uid.
     */
    @Override
    public void setAudioVolume(String uid, int volume) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.setAudioVolume(uid, volume);
        }
    }

    /**
     * Sets the local preview size; restoreDefaultPreviewResolution undoes it.
     */
    @Override
    public void setPreviewResolution(int width, int height) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.setPreviewResolution(width, height);
        }
    }

    @Override
    public void restoreDefaultPreviewResolution() {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.restoreDefaultPreviewResolution();
        }
    }

    /**
     * Sets the size of the pushed video, separately from the preview size;
     * restoreDefaultPushingResolution undoes it.
     */
    @Override
    public void setPushingResolution(int width, int height) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.setPushingResolution(width, height);
        }
    }

    @Override
    public void restoreDefaultPushingResolution() {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.restoreDefaultPushingResolution();
        }
    }

    /**
     * Sets the pushed video bitrate; setVideoToDefaultBitRate undoes it.
     */
    @Override
    public void setVideoBitRate(int videoBitRate) {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.setVideoBitRate(videoBitRate);
        }
    }

    @Override
    public void setVideoToDefaultBitRate() {
        if (mTrtcWrapper != null) {
            mTrtcWrapper.setVideoToDefaultBitRate();
        }
    }

    /**
     * Returns false without a wrapper, otherwise the wrapper's result. isFrontCamera is left as it
     * is.
     */
    @Override
    public boolean setCameraPosition(int position) {
        if (mTrtcWrapper == null) {
            return false;
        }
        return mTrtcWrapper.setCameraPosition(position);
    }

    /**
     * Returns false without a wrapper. Later previews still pass isFrontCamera true.
     */
    @Override
    public boolean switchCamera() {
        if (mTrtcWrapper == null) {
            return false;
        }
        return mTrtcWrapper.switchCamera();
    }

    /**
     * Without a wrapper this returns false, which reads the same as "not muted".
     */
    @Override
    public boolean isMutePushVideo() {
        if (mTrtcWrapper == null) {
            return false;
        }
        return mTrtcWrapper.isMutePushVideo();
    }

    @Override
    public boolean isMutePushAudio() {
        if (mTrtcWrapper == null) {
            return false;
        }
        return mTrtcWrapper.isMutePushAudio();
    }

    /**
     * Reports the wrapper's mute state for the remote stream of this id.
     */
    @Override
    public boolean isMuteVideo(String streamID) {
        return mTrtcWrapper.isMuteVideo(streamID);
    }

    /**
     * Pauses through the wrapper; resume is its counterpart.
     */
    @Override
    public void pause() {
        mTrtcWrapper.pause();
    }

    @Override
    public void resume() {
        mTrtcWrapper.resume();
    }

    /**
     * Reports the wrapper's audio mute state for the remote stream of this id.
     */
    @Override
    public boolean isMuteAudio(String streamID) {
        return mTrtcWrapper.isMuteAudio(streamID);
    }

    /**
     * Returns false without a wrapper, otherwise the wrapper's result for this mirror mode.
     */
    @Override
    public boolean setMirrorMode(int mirrorMode) {
        if (mTrtcWrapper == null) {
            return false;
        }
        return mTrtcWrapper.setMirrorMode(mirrorMode);
    }

    @Override
    public void enableSelectedAudioRecord(boolean enable, int audioRecordSource, int enumAudioRecordType) {
        LogUtils.logi("TRTC enableSelectedAudioRecord [ %s ]", enable);
        // Logs only the enable flag; the source and type values go to the wrapper unchanged.
        mTrtcWrapper.enableSelectedAudioRecord(enable, audioRecordSource, enumAudioRecordType);
    }

    @Override
    public boolean takeLocalViewSnapshot() {
        // The && short-circuits: with no wrapper it returns false without calling anything.
        // Bitmaps that arrive at onTakeLocalViewSnapshot are relayed to listeners further down.
        return mTrtcWrapper != null && mTrtcWrapper.takeLocalViewSnapshot();
    }

    @Override
    public boolean takeRemoteViewSnapshot(String streamID) {
        // Follows the same short-circuit rule for a remote stream's view.
        return mTrtcWrapper != null && mTrtcWrapper.takeRemoteViewSnapshot(streamID);
    }

    @Override
    public String getStreamService() {
        // Lowercasing the fixed literal always yields "trtc".
        return "TRTC".toLowerCase();
    }

    /**
     * 获取sdk版本
     */
    @Override
    public String getSdkVersion() {
        // Returns the wrapper's version string.
        return mTrtcWrapper.getSdkVersion();
    }

    @Override
    public void sendMediaSideInfo(String info) {
        // Sends the string through the wrapper. Incoming side info arrives separately through
        // onRecvMediaSideInfo.
        mTrtcWrapper.sendMediaSideInfo(info);
    }

    @Override
    public void destroy(IEngineDestroyCallBack engineDestroyCallBack) {
        // The base class deals with engineDestroyCallBack first. Then the wrapper is asked to
        // destroy, and logoutChannel runs straight after without waiting for destroySuccess.
        super.destroy(engineDestroyCallBack);
        mTrtcWrapper.destroy(new ITRTCEngineDestroyCallBack() {
            @Override
            public void destroySuccess() {
                LogUtils.logi("TRTCEngine destroySuccess（引擎销毁成功");
                // On success each non-null callback in destroyCallbacks is notified and then
                // removed, so a later destroy does not notify it again.
                for (IEngineDestroyCallBack callBack : destroyCallbacks) {
                    if (callBack != null) {
                        callBack.destroySuccess();
                        destroyCallbacks.remove(callBack);
                    }
                }
            }
        });
        // 所有流停止，以后退出频道
        mTrtcWrapper.logoutChannel();

    }

    @Override
    public void onPublishStop(int retCode, String streamId) {
        // This begins the relay pattern used by the event methods below. An empty collection skips
        // the loop, null entries are skipped, and listeners are called in collection order on the
        // thread that delivered the wrapper event.
        LogUtils.logi("TRTCEngine onPublishStop (推流停止): retCode [ %s ] , streamID [ %s ] ", retCode, streamId);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onPublishStop(retCode, streamId);
                }
            }
        }
    }

    @Override
    public void onVideoSizeChanged(String streamID, int width, int height) {
        // Relays remote video size changes per stream.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onVideoSizeChanged(streamID, width, height);
                }
            }
        }
    }

    @Override
    public void onCaptureVideoSize(int width, int height) {
        // Relays the local capture size; no stream id is involved.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onCaptureVideoSize(width, height);
                }
            }
        }
    }

    @Override
    public void onPlayQualityUpdate(String streamId, WCRLiveStreamQuality playQuality) {
        // The latest value is cached in the inherited playQuality field before relaying, so it
        // stays readable after the event. Listeners get that same object.
        this.playQuality = playQuality;
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onPlayQualityUpdate(streamId, this.playQuality);
                }
            }
        }
    }

    @Override
    public void onPublishQualityUpdate(String streamId, WCRLiveStreamQuality publishQuality) {
        // Likewise caches the inherited publishQuality field before listeners see it.
        this.publishQuality = publishQuality;
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onPublishQualityUpdate(streamId, this.publishQuality);
                }
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Listeners are notified before the error is logged.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onError(errorCode, errorMsg);
                }
            }

        }
        LogUtils.loge("trtcengine onError code [ %s ] , errorMsg [ %s ]", errorCode, errorMsg);
    }

    @Override
    public void onWarning(int warnCode, String warnMsg) {
        // Warnings are only logged, with the error-worded format, and listeners never receive
        // them.
        LogUtils.loge("trtcengine onError code [ %s ] , errorMsg [ %s ]", warnCode, warnMsg);
    }

    /**
     * 控制音频功能，当前TRTC暂不支持
     */
    @Override
    public void activeControlAudioFocus(boolean isShow) {

    }

    /******************************************************
     *                                                       *
     *                   TRTC事件回调                         *
     *                                                       *
     *******************************************************/

    @Override
    public void onRecvRemoteVideoFirstFrame(String uid) {
        // The log labels the value as a stream id, but it is relayed as the uid the wrapper
        // supplied.
        LogUtils.logi("TRTCEngine onPlayVideoFrame（视频首帧）:  StreamId [ %s ] ", uid);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onRecvRemoteVideoFirstFrame(uid);
                }
            }
        }
    }

    @Override
    public void onRecvRemoteAudioFirstFrame(String uid) {
        // Relays the first remote audio frame, logged in the same way as video.
        LogUtils.logi("TRTCEngine onPlayAudioFrame（音频首帧）:  StreamId [ %s ] ", uid);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onRecvRemoteAudioFirstFrame(uid);
                }
            }
        }
    }

    @Override
    public void onRenderRemoteVideoFirstFrame(String uid) {
        // Relays the first rendered remote frame without logging, unlike the received-frame events
        // above.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onRenderRemoteVideoFirstFrame(uid);
                }
            }
        }
    }

    @Override
    public void onRecvMediaSideInfo(String streamID, String data) {
        // Relays side info as the wrapper delivered it, with no parsing here.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onRecvMediaSideInfo(streamID, data);
                }
            }
        }
    }

    @Override
    public void onTakeRemoteViewSnapshot(Bitmap bitmap, String streamID) {
        // Hands the same Bitmap object to every listener.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onTakeRemoteViewSnapshot(bitmap, streamID);
                }
            }
        }
    }

    @Override
    public void onTakeLocalViewSnapshot(Bitmap bitmap) {
        // Hands the same local Bitmap object to every listener.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onTakeLocalViewSnapshot(bitmap);
                }
            }
        }
    }

    @Override
    public void onLoginChannelSuccess(String streamID) {
        // Logs this engine instance, which tells engines apart in logs, then relays the success.
        LogUtils.logi("TRTCEngine onLoginChannelSuccess: liveChannel [ %s ] TRTCEngine [ %s ]", streamID, this);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onLoginChannelSuccess(streamID);
                }
            }
        }
    }

    @Override
    public void onLoginChannelFail(String streamID) {
        // Failure is logged at info level, the same as success.
        LogUtils.logi("TRTCEngine onLoginChannelFail: liveChannel [ %s ] TRTCEngine [ %s ]", streamID, this);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onLoginChannelFail(streamID);
                }
            }
        }
    }

    /**
     * 播放成功
     */
    @Override
    public void onPlaySuccess(String streamID) {
        // Relays that play started for the stream.
        LogUtils.logi("TRTC Engine onPlaySucc(播放成功): StreamId [ %s ]", streamID);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onPlaySuccess(streamID);
                }
            }
        }
    }

    @Override
    public void onPlayStop(int retCode, String streamID) {
        // Passes the stop code through uninterpreted.
        LogUtils.logi("TRTCEngine onPlayStop（播放停止）: retcode [ %s ] , StreamId [ %s ] ", retCode, streamID);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onPlayStop(retCode, streamID);
                }
            }
        }
    }

    /**
     * Relays per-frame play notices without logging.
     */
    @Override
    public void onPlayVideoFrame(String streamID) {
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onPlayVideoFrame(streamID);
                }
            }
        }
    }

    @Override
    public void onPublishStatusChange(int state, String streamID) {
        // The state value is passed through without being interpreted.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onPublishStatusChange(state, streamID);
                }
            }
        }
    }

    /**
     * 推流成功
     */
    @Override
    public void onPublishSuccess(String streamID) {
        // Relays successful publishing after logging it.
        LogUtils.logi("TRTCEngine onPublishSuccess（推流成功）:  StreamId [ %s ] ", streamID);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onPublishSuccess(streamID);
                }
            }
        }
    }

    @Override
    public void onNetworkQuality(int txQuality, int rxQuality, String userID) {
        // Passes the send and receive quality values as received, along with the user they belong
        // to.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onNetworkQuality(txQuality, rxQuality, userID);
                }
            }
        }
    }

    @Override
    public void onServerRecordStart(int retCode, String uid, String recordId) {
        // Only relays the event. recordUrls and recordStreams change through startServerRecord's
        // listener, not here.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onServerRecordStart(retCode, uid, recordId);
                }
            }
        }
    }

    @Override
    public void onServerRecordStop(int retCode, int recordTime, String uid, String recordId) {
        // Relays record time and ids as received, with no list bookkeeping.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onServerRecordStop(retCode, recordTime, uid, recordId);
                }
            }
        }
    }

    @Override
    public void onAudioRecordCallback(byte[] data, int dataSize, int timeStamp) {
        // Every listener receives the same byte array, so changes one listener makes are seen by
        // the listeners after it.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onAudioRecordCallback(data, dataSize, timeStamp);
                }
            }
        }
    }

    @Override
    public void onPlayAudioFrame(String userID) {
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack liveStreamCallBack : liveStreamCallbacks) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onPlayAudioFrame(userID);
                }
            }
        }
    }

    @Override
    public void onPlaySoundLevelUpdate(String userID, int volume) {
        // Uses soundLevelCallbacks, a separate collection from liveStreamCallbacks, so only
        // listeners registered for sound levels get this.
        if (!soundLevelCallbacks.isEmpty()) {
            for (ISoundLevelCallBack soundLevelCallback : soundLevelCallbacks) {
                if (soundLevelCallback != null) {
                    soundLevelCallback.onPlaySoundLevelUpdate(userID, volume);
                }
            }
        }
    }

    @Override
    public void onCaptureSoundLevelUpdate(String userID, int volume) {
        // Capture levels go through the same separate sound-level collection.
        if (!soundLevelCallbacks.isEmpty()) {
            for (ISoundLevelCallBack soundLevelCallback : soundLevelCallbacks) {
                if (soundLevelCallback != null) {
                    soundLevelCallback.onCaptureSoundLevelUpdate(userID, volume);
                }
            }
        }
    }
}
