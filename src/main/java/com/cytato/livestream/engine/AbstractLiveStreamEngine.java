/*
 * Base for live stream engines that holds the listener lists for stream events, sound levels,
 * device errors and engine destruction, the streams currently playing, and the latest publish and
 * play quality objects. The lists are CopyOnWriteArrayLists, so a listener can be added or removed
 * while another thread iterates a list; the iterating thread sees a snapshot and nothing throws.
 * The protected hooks markPlaySuccess and markPlayStop maintain playSuccessStreams, and
 * getPlaySuccessStreamList hands out copies of it. The AI task methods only log, and
 * getSdkCustomInfo joins getStreamService and getSdkVersion, which this class calls but leaves to
 * implementers.
 */
package com.cytato.livestream.engine;

import android.graphics.Bitmap;

import com.cytato.commonutils.MainThreadExecutor;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livesdk.wrapper.zego.WCRZegoPlayStreamQuality;
import com.cytato.livestream.interfaces.IEngineDestroyCallBack;
import com.cytato.livestream.interfaces.ILiveStreamCallBack;
import com.cytato.livestream.interfaces.ILiveStreamEngine;
import com.cytato.livestream.interfaces.ISoundLevelCallBack;

import com.cytato.livesdk.entity.AigcConfig;
import com.cytato.livesdk.entity.AigcMessageInfo;
import com.cytato.livestream.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 直播引擎抽象类
 */
public abstract class AbstractLiveStreamEngine implements ILiveStreamEngine{

    /**
     * 回调接口
     */
    protected CopyOnWriteArrayList<ILiveStreamCallBack> liveStreamCallbacks;
    protected CopyOnWriteArrayList<ISoundLevelCallBack> soundLevelCallbacks;
    protected CopyOnWriteArrayList<IEngineDestroyCallBack> destroyCallbacks;

    //录制url
    protected CopyOnWriteArrayList<String> recordUrls;

    /**
     * destroy does not clear this list, so device error listeners stay registered after destroy.
     */
    protected final CopyOnWriteArrayList<OnDeviceErrorCallback> deviceErrorCallbacks = new CopyOnWriteArrayList<>();
    /** streams whose play has succeeded and not stopped since, in the order they started */
    protected final CopyOnWriteArrayList<String> playSuccessStreams = new CopyOnWriteArrayList<>();

    /**
     * volatile, so a quality object assigned by one thread is seen by readers on other threads;
     * both start as empty objects in the constructor and are never null before the first update.
     */
    protected volatile WCRLiveStreamQuality publishQuality;
    protected volatile WCRLiveStreamQuality playQuality;

    public AbstractLiveStreamEngine() {
        this.liveStreamCallbacks = new CopyOnWriteArrayList<>();
        this.soundLevelCallbacks = new CopyOnWriteArrayList<>();
        this.destroyCallbacks = new CopyOnWriteArrayList<>();
        this.recordUrls = new CopyOnWriteArrayList<>();

        this.publishQuality = new WCRLiveStreamQuality();
        this.playQuality = new WCRLiveStreamQuality();
    }

    /**
     * 添加回调接口实现
     *
     * @param liveStreamCallback
     */
    @Override
    public void addLiveStreamCallBack(ILiveStreamCallBack liveStreamCallback) {
        // A null listener is ignored, and because add does not check for duplicates, a listener
        // added twice is stored twice.
        if (null != liveStreamCallback) {
            this.liveStreamCallbacks.add(liveStreamCallback);
        }
    }

    /**
     * 添加声音大小更新回调接口实现
     *
     * @param soundLevelUpdateCallback
     */
    @Override
    public void addSoundLevelUpdateCallBack(ISoundLevelCallBack soundLevelUpdateCallback) {
        if (null != soundLevelUpdateCallback) {
            this.soundLevelCallbacks.add(soundLevelUpdateCallback);
        }
    }

    /**
     * 移除所有回调接口
     */
    @Override
    public void removeAllLiveStreamCallback() {
        if (this.liveStreamCallbacks != null && this.liveStreamCallbacks.size() > 0) {
            this.liveStreamCallbacks.clear();
        }
    }

    @Override
    public void removeAllSoundCallback() {
        if (this.soundLevelCallbacks != null && this.soundLevelCallbacks.size() > 0) {
            this.soundLevelCallbacks.clear();
        }
    }

    /**
     * 移除回调接口
     *
     * @param liveStreamCallback
     */
    @Override
    public void removeLiveStreamCallback(ILiveStreamCallBack liveStreamCallback) {
        // The loop walks a snapshot, so removing inside it is allowed. Matching is by reference,
        // and every copy is removed: with [a, b, a] and argument a, the snapshot yields a, b, a,
        // and the list ends as [b].
        for (ILiveStreamCallBack callback : liveStreamCallbacks) {
            if (null != callback) {
                if (liveStreamCallback == callback) {
                    liveStreamCallbacks.remove(callback);
                }
            }

        }
    }

    /**
     * 移除声音大小回调接口
     *
     * @param soundLevelUpdateCallback
     */
    @Override
    public void removeSoundCallback(ISoundLevelCallBack soundLevelUpdateCallback) {
        // Same snapshot removal as removeLiveStreamCallback; a null argument matches nothing
        // because null entries are skipped.
        for (ISoundLevelCallBack callback : soundLevelCallbacks) {
            if (null != callback) {
                if (soundLevelUpdateCallback == callback) {
                    soundLevelCallbacks.remove(callback);
                }
            }
        }
    }

    /**
     * 销毁直播引擎
     *
     * @param destroyCallback
     */
    @Override
    public void destroy(IEngineDestroyCallBack destroyCallback) {
        // The destroy listener is only queued here, not invoked. Stream and sound listeners are
        // dropped from their lists, while device error listeners and playSuccessStreams are left
        // unchanged.
        if (null != destroyCallback) {
            destroyCallbacks.add(destroyCallback);
        }
        this.liveStreamCallbacks.clear();
        this.soundLevelCallbacks.clear();
    }

    @Override
    public void addOnDeviceErrorCallback(OnDeviceErrorCallback callback) {
        if (callback != null) {
            deviceErrorCallbacks.add(callback);
        }
    }

    @Override
    public void removeDeviceErrorCallback(OnDeviceErrorCallback callback) {
        // Removes only the first equal entry, so a listener added twice needs two calls; null
        // removes nothing because add skips nulls.
        deviceErrorCallbacks.remove(callback);
    }

    @Override
    public void removeAllDeviceErrorCallback() {
        deviceErrorCallbacks.clear();
    }

    /** Records a stream whose play succeeded, for getPlaySuccessStreamList. */
    protected void markPlaySuccess(String streamId) {
        // The contains check keeps each id once: success "a", success "a", then stop "a" leaves
        // the list empty instead of still holding "a". A null id is ignored.
        if (streamId != null && !playSuccessStreams.contains(streamId)) {
            playSuccessStreams.add(streamId);
        }
    }

    /** Drops a stream that stopped playing. */
    protected void markPlayStop(String streamId) {
        // Removes the single stored copy; an id that never succeeded, or null, leaves the list
        // unchanged.
        playSuccessStreams.remove(streamId);
    }

    @Override
    public List<String> getPlaySuccessStreamList() {
        // Returns a copy, so callers can change or keep it without touching the tracked streams,
        // and later marks do not alter it.
        return new ArrayList<>(playSuccessStreams);
    }

    /** The stream service and the SDK version, e.g. "TALRTC/4.2". */
    @Override
    public String getSdkCustomInfo() {
        // String concatenation turns a null service or version into the text "null".
        return getStreamService() + "/" + getSdkVersion();
    }

    /**
     * AI tasks run only on SDKs that offer them; this engine's SDK does not, so no task starts and no task id is
     * returned.
     */
    @Override
    public String startAigc(AigcConfig config) {
        // Callers get null instead of a task id.
        LogUtils.loge("%s startAigc: AI tasks are not offered by this SDK", getStreamService());
        return null;
    }

    @Override
    public void stopAigc() {
        LogUtils.loge("%s stopAigc: no AI task is running", getStreamService());
    }

    @Override
    public void sendAigcMessage(AigcMessageInfo aigcMsgInfo) {
        LogUtils.loge("%s sendAigcMessage: no AI task to receive %s", getStreamService(), aigcMsgInfo);
    }

    protected void runOnUiThread(Runnable runnable) {
        // Both helpers pass the runnable to the MainThreadExecutor singleton; postDelay forwards
        // delayMillis unchanged.
        MainThreadExecutor.getInstance().execute(runnable);
    }

    protected void postDelay(Runnable runnable, long delayMillis) {
        MainThreadExecutor.getInstance().executeDelay(runnable, delayMillis);
    }

    /**
     * Every method is empty, so a listener can extend this class and override only the events it
     * handles, then be passed to addLiveStreamCallBack.
     */
    public static class SimpleLiveStreamCallback implements ILiveStreamCallBack {
        @Override
        public void onLoginChannelSuccess(String roomId) {

        }

        @Override
        public void onLoginChannelFail(String roomId) {

        }

        @Override
        public void onPublishSuccess(String streamId) {

        }

        @Override
        public void onPublishStatusChange(int status, String streamId) {

        }

        @Override
        public void onPublishStop(int errorCode, String streamId) {

        }

        @Override
        public void onPlaySuccess(String streamId) {

        }

        @Override
        public void onPlayStop(int errorCode, String streamId) {

        }

        @Override
        public void onServerRecordStart(int errorcode, String streamId, String url) {

        }

        @Override
        public void onServerRecordStop(int errorcode, int reason, String streamId, String url) {

        }

        @Override
        public void onNetworkQuality(int networkQuality, int systemMasterVolume, String streamId) {

        }

        @Override
        public void onError(int errorCode, String streamId) {

        }

        @Override
        public void onPublishQualityUpdate(String streamId, WCRLiveStreamQuality streamQuality) {

        }

        @Override
        public void onPlayQualityUpdate(String streamId, WCRZegoPlayStreamQuality zegoAudioStreamQuality) {

        }

        @Override
        public void onPlayQualityUpdate(String streamId, WCRLiveStreamQuality streamQuality) {

        }

        @Override
        public void onCaptureVideoSize(int width, int height) {

        }

        @Override
        public void onPlayAudioFrame(String streamId) {

        }

        @Override
        public void onPlayVideoFrame(String streamId) {

        }

        @Override
        public void onRecvRemoteAudioFirstFrame(String streamId) {

        }

        @Override
        public void onRecvRemoteVideoFirstFrame(String streamId) {

        }

        @Override
        public void onRenderRemoteVideoFirstFrame(String streamId) {

        }

        @Override
        public void onVideoSizeChanged(String streamId, int width, int height) {

        }

        public void onLiveEvent(int eventId, HashMap<String, String> info) {

        }

        @Override
        public void onTakeLocalViewSnapshot(Bitmap bitmap) {

        }

        @Override
        public void onTakeRemoteViewSnapshot(Bitmap bitmap, String streamId) {

        }

        @Override
        public void onRecvMediaSideInfo(String streamId, String info) {

        }

        /**
         * Unlike IZegoAvkitCallback.onAudioRecordCallback, this listener event carries no bit
         * depth or timestamp.
         */
        @Override
        public void onAudioRecordCallback(byte[] data, int sampleRate, int numChannels) {

        }
    }

    /**
     * Empty adapter for listeners passed to addSoundLevelUpdateCallBack that need only one of the
     * two sound level events.
     */
    public static class SimpleSoundLevelCallback implements ISoundLevelCallBack {
        @Override
        public void onCaptureSoundLevelUpdate(String streamId, int soundLevel) {
        }

        @Override
        public void onPlaySoundLevelUpdate(String streamId, int soundLevel) {
        }
    }
}
