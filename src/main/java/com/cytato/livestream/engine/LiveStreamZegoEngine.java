/*
 * Adapts the Zego wrapper to the engine interface used by the rest of the live-stream module.
 * Calls from the app (join, preview, push, play, record, mute, mirror, camera) are checked and
 * forwarded to the ZegoAvkitWrapper singleton. Events coming back from that wrapper through
 * IZegoAvkitCallback are fanned out to every non-null listener in the inherited
 * liveStreamCallbacks, soundLevelCallbacks or destroyCallbacks lists. The engine keeps some local
 * state of its own: the current push stream id, which gates server recording, the mute flags
 * reported for pushed audio and video, and which camera it believes is active. Joining a channel
 * must come before playing, because play requests check the wrapper's joined state, and pushing
 * must come before server recording, because record targets are attached to the pushed stream id.
 */
package com.cytato.livestream.engine;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.cytato.commonutils.MainThreadExecutor;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livesdk.wrapper.zego.IMiracastAudioPostpCallback;
import com.cytato.livesdk.wrapper.zego.IZegoAvkitCallback;
import com.cytato.livesdk.wrapper.zego.WCRZegoPlayStreamQuality;
import com.cytato.livesdk.wrapper.zego.WCRZegoSoundLevelInfo;
import com.cytato.livesdk.wrapper.zego.ZegoAvkitWrapper;
import com.cytato.livestream.interfaces.IEngineDestroyCallBack;
import com.cytato.livestream.interfaces.ILiveStreamCallBack;
import com.cytato.livestream.interfaces.ILiveStreamEngine;
import com.cytato.livestream.interfaces.ISoundLevelCallBack;
import com.cytato.livestream.utils.LogUtils;

import java.util.HashMap;

/**
 * Passes itself to the wrapper as its event callback in the constructor, so the same instance both
 * issues commands and receives their results.
 */
public class LiveStreamZegoEngine extends AbstractLiveStreamEngine implements IZegoAvkitCallback {

    /**
     * Final and assigned once, so every call on this engine goes to the wrapper instance returned
     * by init at construction.
     */
    protected final ZegoAvkitWrapper mZegoAVKit;
    /**
     * Set by startPushStream and reset to an empty string by stopPush; startServerRecord,
     * stopServerRecord and stopAllServerRecord do nothing while it is empty or null.
     */
    private String pushStreamId;
    private FrameLayout localView;
    /**
     * Last value passed to pauseVideoPush, returned as is by isMutePushVideo; true means video
     * push is paused.
     */
    private boolean pushVideoState;
    /**
     * Written by pauseAudioPush, enableMicrophone and muteStreamAudio, whichever ran last; true
     * means pushed audio is muted, so enableMicrophone(false) leaves it true.
     */
    private boolean pushAudioState;
    private boolean resumed;
    //默认摄像头状态是 前置状态
    private boolean isFrontCamera = true;

    /**
     * The arguments go straight to the shared wrapper's init with this engine as the callback; no
     * validation happens here.
     */
    public LiveStreamZegoEngine(String liveAppId, String appSign, int env) {
        mZegoAVKit = ZegoAvkitWrapper.getIntance().init(liveAppId, appSign, env, this);
    }

    @Override
    public void joinChannel(String liveChannel, String uid, String userName) {
        // Each failed check reports through onError with its own code (0 for no wrapper, 1 for an
        // empty channel, 2 for an empty uid) and returns without joining; an empty userName is
        // allowed.
        if (mZegoAVKit == null) {
            onError(0 , "zegoAvkit is not init");
            return;
        }

        if (TextUtils.isEmpty(liveChannel)) {
            onError(1 , "zego join room id empty");
            return;
        }

        if (TextUtils.isEmpty(uid)) {
            onError(2 , "zego join user id empty");
            return;
        }

        // The wrapper takes the user first and the channel last, the reverse of this method's
        // order; the outcome comes back later through onLoginChannel.
        mZegoAVKit.joinChannel(uid, userName, liveChannel);
    }

    /**
     * Notifies every non-null listener and then logs; the engine also calls this itself for its
     * own validation codes 0 to 3.
     */
    @Override
    public void onError(int code, String message) {
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onError(code, message);
                }
            }
        }
        LogUtils.loge("zegoengine onError code [ %s ] , errorMsg [ %s ]", code, message);
    }

    @Override
    public void onRecvRemoteVideoFirstFrame(String streamId) {
        // Like the other first-frame and side-info events, this is forwarded directly on the
        // calling thread, unlike the snapshot events, which are posted to the main thread.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onRecvRemoteVideoFirstFrame(streamId);
                }
            }
        }
        LogUtils.logi("onRecvRemoteVideoFirstFrame streamid [%s]",streamId);
    }

    @Override
    public void onRecvRemoteAudioFirstFrame(String streamId) {
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onRecvRemoteAudioFirstFrame(streamId);
                }
            }
        }
        LogUtils.logi("onRecvRemoteAudioFirstFrame streamid [%s]",streamId);
    }

    @Override
    public void onRenderRemoteVideoFirstFrame(String streamId) {
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onRenderRemoteVideoFirstFrame(streamId);
                }
            }
        }
        LogUtils.logi("onRenderRemoteVideoFirstFrame streamid [%s]",streamId);
    }

    @Override
    public void onRecvMixStreamUserData(String streamId, String data) {

    }

    @Override
    public void onRecvMediaSideInfo(String streamId, String content) {
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onRecvMediaSideInfo(streamId, content);
                }
            }
        }
        LogUtils.logi("onRecvMediaSideInfo streamid [%s] content [%s]", streamId,content);
    }

    @Override
    public void onCaptureSoundLevelUpdate(WCRZegoSoundLevelInfo wcrZegoSoundLevelInfo) {
        // A null info or an empty listener list drops the event.
        if (wcrZegoSoundLevelInfo != null && !soundLevelCallbacks.isEmpty()) {
            for (ISoundLevelCallBack callBack : soundLevelCallbacks) {
                if (callBack != null) {
                    // The level is capped at 100 and then truncated to int, so 134.6 becomes 100
                    // and 57.8 becomes 57; the cap is written back into the wrapper's info object
                    // and gives the same result for every later listener. Values below 100 pass
                    // unchanged.
                    wcrZegoSoundLevelInfo.soundLevel = wcrZegoSoundLevelInfo.soundLevel > 100 ? 100 : wcrZegoSoundLevelInfo.soundLevel;
                    int soundLevel = (int) wcrZegoSoundLevelInfo.soundLevel;
                    callBack.onCaptureSoundLevelUpdate(wcrZegoSoundLevelInfo.streamID, soundLevel);
                }
            }
        }
    }

    @Override
    public void onSoundLevelUpdate(final WCRZegoSoundLevelInfo[] soundLevelInfos) {
        // Null or empty arrays are dropped; otherwise every entry is reported to each listener
        // separately, so two listeners and three streams give six onPlaySoundLevelUpdate calls.
        if (soundLevelInfos != null && soundLevelInfos.length > 0 && !soundLevelCallbacks.isEmpty()) {
            for (ISoundLevelCallBack callBack : soundLevelCallbacks) {
                if (callBack != null) {
                    for (final WCRZegoSoundLevelInfo info : soundLevelInfos) {
                        // Capped in place as in the capture case, so after the first listener the
                        // stored levels are already at most 100.
                        info.soundLevel = info.soundLevel > 100 ? 100 : info.soundLevel;
                        int soundLevel = (int) info.soundLevel;
                        callBack.onPlaySoundLevelUpdate(info.streamID, soundLevel);
                    }
                }
            }
        }
    }

    @Override
    public void onTakeRemoteViewSnapshot(final Bitmap bitmap, final String streamID) {
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    // Each listener gets its own task on the main thread; the lambda captures the
                    // bitmap and stream id, so delivery can happen after this method has returned.
                    MainThreadExecutor.getInstance().execute(() -> callBack.onTakeRemoteViewSnapshot(bitmap, streamID));
                }
            }
        }
    }

    @Override
    public void onTakeLocalViewSnapshot(final Bitmap bitmap) {
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    // Posted to the main thread per listener in the same way as the remote
                    // snapshot.
                    MainThreadExecutor.getInstance().execute(() -> callBack.onTakeLocalViewSnapshot(bitmap));
                }
            }
        }
    }

    @Override
    public void onAudioRecordCallback(byte[] bytes, int sampleRate, int numChannels, int bitDepth, int timestamp) {
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    // The first two ints reach listeners in swapped order (numChannels before sampleRate), and bitDepth
                    // and timestamp are not forwarded.
                    callBack.onAudioRecordCallback(bytes,numChannels,sampleRate);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each notified callback is removed from destroyCallbacks as it is reported, so a
        // registered destroy listener hears destroySuccess once.
        for (IEngineDestroyCallBack callBack : destroyCallbacks) {
            if (callBack != null) {
                callBack.destroySuccess();
                destroyCallbacks.remove(callBack);
            }
        }
    }

    @Override
    public void destroy(IEngineDestroyCallBack callBack) {
        // The inherited destroy handles the caller's callback first; only then is the wrapper's
        // teardown called with this engine as its argument.
        super.destroy(callBack);
        mZegoAVKit.destory(this);
    }

    @Override
    public boolean isMutePushVideo() {
        // Returns the engine's own flag, not a value read back from the wrapper, so it reflects
        // only the last pauseVideoPush call.
        return pushVideoState;
    }

    @Override
    public boolean isMutePushAudio() {
        return pushAudioState;
    }

    @Override
    public boolean isMuteVideo(String streamId) {
        // Per-stream mute state, unlike the push flags, is asked of the wrapper on every call.
        return mZegoAVKit.isMuteVideo(streamId);
    }


    @Override
    public void pause() {
        mZegoAVKit.pause();
    }

    @Override
    public void resume() {
        resumed = true;
        mZegoAVKit.resume();
    }


    @Override
    public boolean isMuteAudio(String streamId) {
        return mZegoAVKit.isMuteAudio(streamId);
    }

    @Override
    public boolean setMirrorMode(int mirrorMode) {
        boolean success = false;
        switch (mirrorMode) {
            case 2: //预览镜像 推流镜像
                success = mZegoAVKit.enableCaptureMirror(true) && mZegoAVKit.enablePreviewMirror(true);
                break;
            case 1://仅 预览镜像
                success = mZegoAVKit.enableCaptureMirror(false) && mZegoAVKit.enablePreviewMirror(true);
                break;
            case 3://推流镜像
                success = mZegoAVKit.enableCaptureMirror(true) && mZegoAVKit.enablePreviewMirror(false);
                break;
            default: //不镜像
                success = mZegoAVKit.enableCaptureMirror(false) && mZegoAVKit.enablePreviewMirror(false);
                break;
        }
        return success;
    }

    @Override
    public void enableSelectedAudioRecord(boolean isOpen, int sampleRate, int channel) {
        LogUtils.logi("ZEGO enableSelectedAudioRecord [ %s ]",isOpen);
        // The sample rate and channel count go to the wrapper unchanged; captured audio then
        // arrives through onAudioRecordCallback.
        mZegoAVKit.enableSelectedAudioRecord(isOpen, sampleRate, channel);
    }

    @Override
    public boolean takeLocalViewSnapshot() {
        // Returns false when there is no wrapper; the image itself is not returned here but
        // delivered through onTakeLocalViewSnapshot.
        return mZegoAVKit != null && mZegoAVKit.takeLocalViewSnapshot();
    }

    @Override
    public boolean takeRemoteViewSnapshot(String streamId) {
        // Same pattern for a remote stream, whose image comes back through
        // onTakeRemoteViewSnapshot with its stream id.
        return mZegoAVKit != null && mZegoAVKit.takeRemoteViewSnapshot(streamId);
    }

    @Override
    public String getStreamService() {
        // Returns the lowercase name "zego".
        String name = "ZEGO";
        return name.toLowerCase();
    }

    @Override
    public String getSdkVersion() {
        return mZegoAVKit.getSdkVsersion();
    }

    @Override
    public void sendMediaSideInfo(String info) {
        if (mZegoAVKit != null) {
            mZegoAVKit.sendMediaSideInfo(info);
        }
    }

    @Override
    public void startPlay(String streamID, FrameLayout playContainer, int playMaskListSize, String liveChannel) {
        LogUtils.logi("zegoEngine startPlay: StreamId [ %s ]",streamID);
        // The TextureView overload further down reaches the same startPlayInner without logging;
        // both pass the container as a plain View.
        startPlayInner(streamID, playContainer, playMaskListSize);
    }

    private void startPlayInner(String streamID, View playContainer, int playMaskListSize) {
        LogUtils.logi("zegoEngine startPlayInner: StreamId [ %s ] isjoinChannel [ %s ]",streamID,isJoinChannel());
        if (mZegoAVKit != null) {
            // Playing requires the wrapper to report a joined channel; otherwise listeners get
            // error 3 and nothing plays. With no wrapper the call is dropped without any error.
            if (isJoinChannel()) {
                mZegoAVKit.startPlayInner(streamID, playContainer, playMaskListSize);
            } else {
                onError(3, "登录状态为:");
            }
        }
    }

    @Override
    public void startPushStream(String streamID) {
        if (mZegoAVKit != null) {
            mZegoAVKit.startPublish(streamID);
            // The id is stored after the wrapper call whatever the publish outcome, so server
            // recording can attach targets to it.
            pushStreamId = streamID;
        }
    }

    @Override
    public void stopPush() {
        if (mZegoAVKit != null) {
            mZegoAVKit.stopPush();
            // Clearing the id makes later record start and stop calls return early until the next
            // startPushStream.
            pushStreamId = "";
        }
    }

    @Override
    public void leaveChannel() {
        mZegoAVKit.logoutChannel();
    }

    @Override
    public void pauseVideoPush(boolean mutePushVideo) {
        // The camera gets the inverted value: muting video (true) turns the camera off, and the
        // flag keeps the mute sense.
        mZegoAVKit.enableCamera(!mutePushVideo);
        pushVideoState = mutePushVideo;
    }

    @Override
    public void pauseAudioPush(boolean mutePushAudio) {
        // Same inversion for the microphone, storing the mute sense in pushAudioState.
        mZegoAVKit.enableMic(!mutePushAudio);
        pushAudioState = mutePushAudio;
    }

    @Override
    public void setAudioVolume(String streamID, int volume) {
        if (mZegoAVKit != null) {
            mZegoAVKit.setPlayVolume(volume, streamID);
        }
    }

    @Override
    public void setPreviewResolution(int width, int height) {
        if (mZegoAVKit != null) {
            mZegoAVKit.setPreviewResolution(width, height);
        }
    }

    @Override
    public void restoreDefaultPreviewResolution() {
        if (mZegoAVKit != null) {
            mZegoAVKit.restoreDefaultPreviewResolution();
        }
    }

    @Override
    public void setPushingResolution(int width, int height) {
        if (mZegoAVKit != null) {
            mZegoAVKit.setPushingResolution(width, height);
        }
    }

    @Override
    public void restoreDefaultPushingResolution() {
        if (mZegoAVKit != null) {
            mZegoAVKit.restoreDefaultPushingResolution();
        }
    }

    @Override
    public void setVideoBitRate(int bitrate) {
        if (mZegoAVKit != null) {
            mZegoAVKit.setVideoBitRate(bitrate);
        }
    }

    @Override
    public void setVideoToDefaultBitRate() {
        if (mZegoAVKit != null) {
            mZegoAVKit.setVideoToDefaultBitRate();
        }
    }

    @Override
    public boolean setCameraPosition(int position) {
        // Position 0 selects the front camera and any other value the back; the flag is updated
        // before the wrapper call and kept even if that call returns false.
        isFrontCamera = (position == 0);
        return mZegoAVKit.setFrontCam(isFrontCamera);
    }

    @Override
    public boolean switchCamera() {
        // Flips the locally tracked side instead of asking the wrapper, so it stays correct only
        // while every camera change goes through setCameraPosition or switchCamera.
        isFrontCamera = !isFrontCamera;
        return mZegoAVKit.setFrontCam(isFrontCamera);
    }

    @Override
    public void pauseVideoPlay(String streamID, boolean block) {
        if (mZegoAVKit != null) {
            mZegoAVKit.pauseVideoPlay(streamID, block);
        }
    }

    @Override
    public void pauseAudioPlay(String streamID, boolean block) {
        if (mZegoAVKit != null) {
            mZegoAVKit.pauseAudioPlay(streamID, block);
        }
    }

    @Override
    public void pauseAllVideoPlay(boolean block) {
        if (mZegoAVKit != null) {
            mZegoAVKit.pauseAllVideoPlay(block);
        }
    }

    @Override
    public void pauseAllAudioPlay(boolean block) {
        if (mZegoAVKit != null) {
            mZegoAVKit.pauseAllAudioPlay(block);
        }
    }

    @Override
    public boolean startPreview(String streamID, FrameLayout localContainer) {
        // Delegates to the three-argument FrameLayout overload with a play mask list size of 0.
        return startPreview(streamID, localContainer, 0);
    }

    @Override
    public boolean startPreview(String streamID, TextureView localView) {
        // Equivalent to the three-argument TextureView overload with a mask size of 0; only the
        // view and size reach the wrapper.
        return  mZegoAVKit != null && mZegoAVKit.startPreView(localView,  0);
    }

    @Override
    public boolean startPreview(String streamID, TextureView localView, int playMaskListSize) {
        return  mZegoAVKit != null && mZegoAVKit.startPreView(localView, playMaskListSize);
    }

    @Override
    public void startPlay(String streamID, TextureView playContainer, int playMaskListSize, String liveChannel) {
        startPlayInner(streamID, playContainer, playMaskListSize);
    }

    @Override
    public void setPlayMode(String streamID, int mode) {
        if (mZegoAVKit != null) {
            mZegoAVKit.setPlayMode(streamID, mode);
        }
    }

    @Override
    public boolean startPreview(String streamID, FrameLayout localContainer, int playMaskListSize) {
        return mZegoAVKit != null && mZegoAVKit.startPreView(localContainer, playMaskListSize);
    }

    @Override
    public boolean setAudioMixMode(int position, String[] s) {
        if (mZegoAVKit != null) {
            // Returns the wrapper's result, or false when there is no wrapper.
            return mZegoAVKit.setAudioMixMode(position, s);
        }
        return false;
    }

    @Override
    public boolean stopPreView() {
        return mZegoAVKit.stopPreview();
    }

    @Override
    public void activeControlAudioFocus(boolean focus) {
    }

    @Override
    public boolean startServerRecord(String recordUrl, ILiveStreamEngine.RecordListener recordListener) {
        LogUtils.logi("zegoEngine startServerRecord recordUrl [ %s ]", recordUrl);
        // Recording needs both a URL and a current push stream id; without them false is returned
        // and nothing is stored.
        if (TextUtils.isEmpty(recordUrl) || TextUtils.isEmpty(pushStreamId)) {
            return false;
        }
        // The URL is stored before the wrapper call, so it stays in recordUrls even when
        // addPublishTarget returns false, and stopAllServerRecord will later pass it to
        // stopServerRecord.
        recordUrls.add(recordUrl);
        // The target state arrives later through this lambda: code 0 means success, and any other
        // code reaches the listener as onRecordStop with that code, so 7 gives onRecordStop(7).
        boolean success = mZegoAVKit.addPublishTarget(recordUrl, pushStreamId, (i, s) -> {
            LogUtils.logi("zegoEngine onUpdatePublishTargetState: code [ %s ] streamId [ %s ]",i, s);
            if (i == 0) {
                if (recordListener != null) {
                    recordListener.onRecordSuccess();
                }
            } else if (recordListener != null) {
                recordListener.onRecordStop(i);
            }
        });
        LogUtils.logi("startServerRecord success [ %s ]",success);
        return success;
    }

    @Override
    public void stopServerRecord(String recordUrl, ILiveStreamEngine.RecordListener recordListener) {
        LogUtils.logi("zegoEngine stopServerRecord recordUrl [ %s ]", recordUrl);
        // Returns early under the same conditions as startServerRecord, and the URL then stays in
        // recordUrls.
        if (TextUtils.isEmpty(recordUrl) || TextUtils.isEmpty(pushStreamId)) {
            return;
        }
        recordUrls.remove(recordUrl);

        mZegoAVKit.deletePublishTarget(recordUrl, pushStreamId, (i, s) -> {
            LogUtils.logi("zegoEngine deletePublishTarget code [ %s ] streamId [ %s ]", i, s);
            // The wrapper's code is collapsed: 0 becomes 11 and any other value becomes 12, so a
            // wrapper code of 5 reaches the listener as 12 and the original is only logged.
            int code = (i == 0) ? 11 : 12;
            if (recordListener != null) {
                recordListener.onRecordStop(code);
            }
        });
    }

    @Override
    public synchronized void stopAllServerRecord() {
        LogUtils.logi("zegoEngine deletePublishTarget pushStreamId [ %s ] recordUrls size [ %s ]",
                pushStreamId, recordUrls.size());
        if (!TextUtils.isEmpty(pushStreamId) && !recordUrls.isEmpty()) {
            for (String url : recordUrls) {
                stopServerRecord(url, null);
            }
            recordUrls.clear();
        }
    }

    @Override
    public void enableMicrophone(boolean enable) {
        // Uses the opposite sense from pauseAudioPush: enable true clears the mute flag.
        mZegoAVKit.enableMic(enable);
        pushAudioState = !enable;
    }

    @Override
    public void muteStreamAudio(boolean mute) {
        // Mutes through the stream rather than the mic, but writes the same flag that
        // pauseAudioPush and enableMicrophone use.
        mZegoAVKit.muteStreamAudio(mute);
        pushAudioState = mute;
    }

    @Override
    public void stopPlay(String streamId) {
        mZegoAVKit.stopPlayStream(streamId);
    }

    @Override
    public void setAudioPostCallBack(IMiracastAudioPostpCallback iMiracastAudioPostpCallback) {
        LogUtils.logi("setAudioPostCallBack -> iMiracastAudioPostpCallback is null 【 %s 】", iMiracastAudioPostpCallback == null);
        if (mZegoAVKit != null) {
            mZegoAVKit.setAudioPostCallBack(iMiracastAudioPostpCallback);
        }
    }

    @Override
    public void enablePostP(String streamId, boolean isOpenPostp) {
        LogUtils.logi("enablePostP -> streamId:" + streamId + " enable:" + isOpenPostp);
        if (mZegoAVKit != null)
            mZegoAVKit.enablePostp(streamId, isOpenPostp);
    }

    @Override
    public void enableSpeaker(boolean isOpenPostp) {
        LogUtils.logi("enableSpeaker -> isPostp:" + isOpenPostp);
        if (mZegoAVKit != null)
            mZegoAVKit.enableSpeaker(isOpenPostp);
    }


    @Override
    public void setPlayVolume(int volume) {
        mZegoAVKit.setPlayVolume(volume);
    }

    @Override
    public void onLoginChannel(String liveChannel, int retCode) {
        LogUtils.logi("zegoEngine onLoginChannel: liveChannel [ %s ] retCode [ %s ] zegoEngine [ %s ]",
                liveChannel, retCode,this);
        // Return code 0 counts as success; any other code becomes onLoginChannelFail, and the code
        // itself is passed only to the log.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    if (retCode == 0) {
                        callBack.onLoginChannelSuccess(liveChannel);
                    } else {
                        callBack.onLoginChannelFail(liveChannel);
                    }
                }
            }
        }
    }

    @Override
    public void onPublishSucc(String streamID, HashMap<String, Object> hashMap) {
        // The wrapper's extra map is only logged; listeners receive just the stream id.
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onPublishSuccess(streamID);
                }
            }
        }
        LogUtils.logi("zegoEngine onPublishSucc (推流成功): streamId [ %s ] , hashMap [ %s ]",
                streamID, hashMap);
    }

    @Override
    public void onPublishStop(int retCode, String streamID) {
        LogUtils.logi("zegoEngine onPublishStop (推流停止): retCode [ %s ] , streamID [ %s ] ",retCode,streamID);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    // Code 3 first adds onError(6, ...); code 1 is then reported as 0 and other
                    // codes pass through, so 3 yields onError(6) followed by onPublishStop(3).
                    if (3 == retCode){
                        callBack.onError(6,"com.cytato.talmedialibrary.zego 直播遇到严重问题");
                    }
                    if (1 == retCode) {
                        callBack.onPublishStop(0,streamID);
                    } else {
                        callBack.onPublishStop(retCode, streamID);
                    }
                }
            }
        }
    }

    @Override
    public void onPlaySucc(String streamID, String liveChannel) {
        LogUtils.logi("zego Engine onPlaySucc(播放成功): StreamId [ %s ] , liveChannel [ %s ]",
                streamID, liveChannel);
        // markPlaySuccess runs before any listener is notified, and also when there are no
        // listeners at all.
        markPlaySuccess(streamID);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onPlaySuccess(streamID);
                }
            }
        }
    }

    @Override
    public void onPlayStop(int retcode, String streamID, String liveChannel) {
        LogUtils.logi("zegoEngine onPlayStop（播放停止）: retcode [ %s ] , StreamId [ %s ] , liveChannel [ %s ]",
                retcode, streamID, liveChannel);
        // markPlayStop runs first, also when no listeners are registered.
        markPlayStop(streamID);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    // Stop codes map as in onPublishStop (1 becomes 0). Here an error always
                    // follows: code 3 gives onError(6, ...), and every other code, including 0 and
                    // 1, gives onError with the raw code, so 1 yields onPlayStop(0) then
                    // onError(1).
                    if (1 == retcode){
                        callBack.onPlayStop(0, streamID);

                    }else {
                        callBack.onPlayStop(retcode, streamID);
                    }
                    if(3 == retcode){
                        callBack.onError(6,"com.cytato.talmedialibrary.zego 直播遇到严重问题");
                    }else {
                        callBack.onError(retcode,"其他错误");
                    }
                }
            }
        }
    }

    @Override
    public void onVideoSizeChanged(String streamID, int width, int height) {
        LogUtils.logi("zegoEngine onVideoSizeChanged:  StreamId [ %s ] , width [ %s ] , height [ %s ]",
                streamID, width, height);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onVideoSizeChanged(streamID, width, height);
                }
            }
        }
    }

    @Override
    public void onCaptureVideoSize(int width, int height) {
        LogUtils.logi("zegoEngine onCaptureVideoSize:  width [ %s ] , height [ %s ]",
                width, height);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onCaptureVideoSize(width, height);
                }
            }
        }
    }

    @Override
    public void onPlayQualityUpdate(String streamID, WCRLiveStreamQuality wcrLiveStreamQuality) {
        // Stored in the inherited playQuality field before forwarding, so the latest value stays
        // readable; only this overload stores it, and the WCRZegoPlayStreamQuality one below just
        // forwards.
        playQuality = wcrLiveStreamQuality;
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onPlayQualityUpdate(streamID, playQuality);
                }
            }
        }
    }

    @Override
    public void onPlayQualityUpdate(String streamID, WCRZegoPlayStreamQuality playStreamQuality) {
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onPlayQualityUpdate(streamID, playStreamQuality);
                }
            }
        }
    }

    @Override
    public void onPublishQualityUpdate(String streamID, WCRLiveStreamQuality publishStreamQuality) {
        // Kept in the inherited publishQuality field in the same way before listeners are told.
        publishQuality = publishStreamQuality;
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                if (callBack != null) {
                    callBack.onPublishQualityUpdate(streamID, publishQuality);
                }
            }
        }
    }

    @Override
    public void onLiveEvent(int eventID, HashMap<String, String> hashMap) {
        LogUtils.logi("zegoEngine onLiveEvent:  code [ %s ] , hashMap [ %s ]",
                eventID, hashMap);
        if (!liveStreamCallbacks.isEmpty()) {
            for (ILiveStreamCallBack callBack : liveStreamCallbacks) {
                // Only listeners that are SimpleLiveStreamCallback instances receive live events;
                // listeners of any other type are skipped without notice.
                if (callBack != null && callBack instanceof SimpleLiveStreamCallback) {
                    ((SimpleLiveStreamCallback) callBack).onLiveEvent(eventID, hashMap);
                }
            }
        }
    }

    private enum LoginStateMachine {
        //尚未登录播放
        NOT_LOGIN_IN,
        //开始登录播放
        START_LOG_IN,
        //登录播放 成功
        LOGIN_IN_SUCCESS,
        //登录播放 失败
        LOGIN_IN_FAIL,
        //退出登录
        LOGIN_OUT
    }

    /**
     * Asked of the wrapper on every call rather than cached; startPlayInner relies on it to decide
     * between playing and error 3.
     */
    protected boolean isJoinChannel() {
        return mZegoAVKit.isJoinChannel();
    }

    /**
     * Not an override; the view is passed untyped to the wrapper together with the mask size, and
     * nothing happens without a wrapper.
     */
    public void updatePlayerView(String streamId, Object view, int playMaskListSize) {
        if (mZegoAVKit != null) {
            mZegoAVKit.updatePlayerView(streamId, view, playMaskListSize);
        }
    }
}
