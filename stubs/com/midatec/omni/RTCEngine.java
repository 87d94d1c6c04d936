// Stand-in for the omni RTC SDK's engine (com.midatec.omni.RTCEngine). The SDK is a media device/service that is not
// rebuilt here: this keeps the wrapper's calls and callbacks flowing in one process. It records the settings it is
// given, answers joins, leaves, publishes and snapshots through the event listener on the main thread, and sends no
// media anywhere.
package com.midatec.omni;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import com.midatec.omni.listener.RTCConnectionStateType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RTCEngine {

    public enum EngineType {OMNI, Agora}

    public enum RTCRole {RTCRoleAudience, RTCRoleBroadcaster}

    public enum RTCAudioMode {Mode_Music}

    public enum RTCEngineLogLevel {RTCENGINE_LOG_FILTER_DEBUG}

    public enum RTC_ORIENTATION_MODE {RTC_ORIENTATION_MODE_FIXED_LANDSCAPE, RTC_ORIENTATION_MODE_FIXED_PORTRAIT}

    public enum RTC_LASTMILE_QUALITY {RTC_QUALITY_UNKNOWN, RTC_QUALITY_EXCELLENT, RTC_QUALITY_GOOD, RTC_QUALITY_POOR, RTC_QUALITY_BAD, RTC_QUALITY_DOWN}

    public enum RTCVideoRenderMode {
        RTCVideoRenderModeHidden(1), RTCVideoRenderModeFit(2);

        private final int value;

        RTCVideoRenderMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RTCEngineErrorCode {
        RTCEngineErrorCodeInvalidState(1), RTCEngineErrorCodeNotInitialized(2);

        private final int value;

        RTCEngineErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class RTCAudioData {
        public byte[] buffer;
        public int channels;
        public int samplesPerSec;
    }

    public static class RTCPlayBackAudioFrame {
        public byte[] buffer;
        public int channels;
        public int samplesPerSec;
    }

    public static class LocalAudioStats {
        public int sentBitrate;
        public int audioFps;
        public int rtt;
        public int txPacketLossRate;
    }

    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
        public int rtt;
        public int packetLossRate;
    }

    public static class RemoteAudioStats {
        public long uid;
        public int receivedBitrate;
        public int audioFps;
        public int rtt;
        public int avDiff;
        public int audioLossRate;
    }

    public static class RemoteVideoStats {
        public long uid;
        public int receivedBitrate;
        public int rendererOutputFrameRate;
        public int rtt;
        public int avDiff;
        public int packetLossRate;
    }

    public static class ReportRtcStats {
    }

    /** Engine events; every method is optional. */
    public abstract static class IRTCEngineEventListenerEx {
        public void localUserJoindWithUid(long uid) {}
        public void remoteUserJoinWitnUid(long uid) {}
        public void remotefirstAudioRecvWithUid(long uid) {}
        public void remotefirstVideoRecvWithUid(long uid, String trackId) {}
        public void connectionChangedToState(RTCConnectionStateType state, String reason) {}
        public void didOfflineOfUid(long uid) {}
        public void didAudioMuted(long uid, boolean muted) {}
        public void didVideoMuted(long uid, boolean muted, String reason) {}
        public void didOccurError(RTCEngineErrorCode errorCode) {}
        public void reportAudioVolumeOfSpeaker(long uid, int speakerAudioLevel) {}
        public void onRemoteVideoStateChanged(long uid, int status, String reason) {}
        public void onOnceLastMileQuality(RTC_LASTMILE_QUALITY quality) {}
        public void reportRtcStats(ReportRtcStats stats) {}
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {}
        public void onStreamPublished(String url, int error) {}
        public void onStreamUnpublished(String url) {}
        public void onTakeLocalViewSnapshot(Bitmap bitmap, String path) {}
        public void onCaptureVideoSize(int width, int height, String uid) {}
        public void onLocalAudioStats(LocalAudioStats localAudioStats) {}
        public void onLocalVideoStats(LocalVideoStats localVideoStats) {}
        public void reportAudioVolumeOfSpeaker(String channelId, long uid, int volume) {}
    }

    public interface IRTCMediaAudioProcess {
        void didCapturedAuidoData(RTCAudioData rtcAudioData);

        void didRenderAudioData(long uid, RTCAudioData rtcAudioData);
    }

    public static class IRTCAudioObserver {
        public void onPlaybackAudioData(RTCPlayBackAudioFrame frame) {}
    }

    static final String SDK_VERSION = "omni-standin-1.0";

    final Handler handler = new Handler(Looper.getMainLooper());
    final Context context;
    private IRTCEngineEventListenerEx listener;
    private IRTCMediaAudioProcess mediaAudioProcess;
    private IRTCAudioObserver audioObserver;
    private EngineType engineType;
    long uid;
    private String appId;
    private String roomChannel;
    private boolean inRoom;
    private boolean destroyed;
    RTCRole role = RTCRole.RTCRoleAudience;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean localAudioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean allRemoteAudioMuted;
    private boolean allRemoteVideoMuted;
    private final Set<Long> mutedRemoteAudio = new HashSet<>();
    private final Set<Long> mutedRemoteVideo = new HashSet<>();
    private final Map<Long, Integer> remoteVolumes = new HashMap<>();
    private int remoteMixedVolume = 100;
    private final Set<String> publishUrls = new HashSet<>();
    private final Map<String, String> params = new HashMap<>();
    private int previewWidth = 320;
    private int previewHeight = 240;
    private int encodeWidth = 320;
    private int encodeHeight = 240;
    private int encodeFps = 15;
    private int encodeKbps = 400;
    private RTC_ORIENTATION_MODE orientation = RTC_ORIENTATION_MODE.RTC_ORIENTATION_MODE_FIXED_LANDSCAPE;
    private RTCAudioMode audioMode;
    private int cameraPosition;
    private boolean mirror;
    private boolean remoteMirror;
    private int recordingSampleRate;
    private int recordingChannels;
    private Object localView;
    private final Map<Long, Object> remoteViews = new HashMap<>();
    private RTCVideoRenderMode localRenderMode = RTCVideoRenderMode.RTCVideoRenderModeHidden;
    private final Map<Long, RTCVideoRenderMode> remoteRenderModes = new HashMap<>();

    public RTCEngine(Context context, IRTCEngineEventListenerEx listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setEngineEventListenerEx(IRTCEngineEventListenerEx listener) {
        this.listener = listener;
    }

    IRTCEngineEventListenerEx listener() {
        return listener;
    }

    public int init(EngineType engineType, long uid, String appId, String channel) {
        this.engineType = engineType;
        this.uid = uid;
        this.appId = appId;
        this.roomChannel = channel;
        return 0;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public void setMediaAudioProcessListener(IRTCMediaAudioProcess process) {
        this.mediaAudioProcess = process;
    }

    public void setAudioObserver(IRTCAudioObserver observer) {
        this.audioObserver = observer;
    }

    /** Hands captured microphone audio to the audio-process listener, as the device does for each captured frame. */
    public void deliverCapturedAudio(RTCAudioData data) {
        if (mediaAudioProcess != null && localAudioEnabled && !localAudioMuted) {
            mediaAudioProcess.didCapturedAuidoData(data);
        }
    }

    public void setRtcEngineLog(String path, RTCEngineLogLevel level) {
        params.put("log.path", path);
    }

    public void setRole(RTCRole role) {
        this.role = role;
    }

    public int muteLocalAudio(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideo(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public void enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
    }

    public void enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
    }

    public void enableVideo() {
        videoEnabled = true;
    }

    public void muteAllRemoteAudio(boolean muted) {
        allRemoteAudioMuted = muted;
    }

    public void muteAllRemoteVideo(boolean muted) {
        allRemoteVideoMuted = muted;
    }

    public int muteRemoteAudio(long uid, boolean muted) {
        if (muted) mutedRemoteAudio.add(uid); else mutedRemoteAudio.remove(uid);
        return 0;
    }

    public int muteRemoteVideo(long uid, boolean muted) {
        if (muted) mutedRemoteVideo.add(uid); else mutedRemoteVideo.remove(uid);
        return 0;
    }

    public void setRemoteVolume(long uid, int volume) {
        remoteVolumes.put(uid, volume);
    }

    public void setRemoteMixedVolume(int volume) {
        remoteMixedVolume = volume;
    }

    public void setParams(String param) {
        params.put(param, param);
    }

    public void setVideoEncoderConfiguration(int width, int height, int fps, int kbps, RTC_ORIENTATION_MODE orientation) {
        encodeWidth = width;
        encodeHeight = height;
        encodeFps = fps;
        encodeKbps = kbps;
        this.orientation = orientation;
    }

    public void setPreviewResolution(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void setAudioMode(RTCAudioMode mode) {
        audioMode = mode;
    }

    public void setCameraPosition(int position) {
        cameraPosition = position;
    }

    public void switchCamera() {
        cameraPosition = cameraPosition == 0 ? 1 : 0;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setRemoteMirror(boolean mirror) {
        remoteMirror = mirror;
    }

    public void setRecordingAudioParameters(int sampleRate, int channels) {
        recordingSampleRate = sampleRate;
        recordingChannels = channels;
    }

    public SurfaceView createRendererView() {
        return new SurfaceView(context);
    }

    public void setupLocalVideo(SurfaceView view) {
        localView = view;
    }

    public void setupLocalVideo(TextureView view) {
        localView = view;
    }

    public void setupRemoteVideo(SurfaceView view, long uid) {
        remoteViews.put(uid, view);
    }

    public void setupRemoteVideo(TextureView view, long uid) {
        remoteViews.put(uid, view);
    }

    public void setLocalRenderMode(RTCVideoRenderMode mode) {
        localRenderMode = mode;
    }

    public void setRemoteRenderMode(long uid, RTCVideoRenderMode mode) {
        remoteRenderModes.put(uid, mode);
    }

    /** Starts the camera preview; the capture size is reported to the listener. */
    public void startPreview() {
        previewing = true;
        final int w = previewWidth;
        final int h = previewHeight;
        // In this stub no camera is opened: the size reported is just the stored preview
        // resolution, 320x240 unless setPreviewResolution changed it, whereas the SDK's preview
        // captures real camera frames.
        post(() -> listener.onCaptureVideoSize(w, h, String.valueOf(uid)));
    }

    public void stopPreview() {
        previewing = false;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /** Joins the engine's room: the listener hears the connection and the local join. */
    public int joinRoom() {
        if (destroyed) return -1;
        inRoom = true;
        final long localUid = uid;
        post(() -> {
            listener.connectionChangedToState(RTCConnectionStateType.RTCConnectionStateTypeConnected, "");
            listener.localUserJoindWithUid(localUid);
        });
        return 0;
    }

    public int leaveRoom() {
        if (!inRoom) return -1;
        inRoom = false;
        post(() -> listener.connectionChangedToState(RTCConnectionStateType.RTCConnectionStateTypeDisconnected, "leave"));
        return 0;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    /** Adds a CDN/record target for the published stream; the listener hears it published. */
    public int addPublishStreamUrl(final String url, boolean transcodingEnabled) {
        if (url == null || url.isEmpty()) return -2;
        publishUrls.add(url);
        post(() -> listener.onStreamPublished(url, 0));
        return 0;
    }

    public int removePublishStreamUrl(final String url) {
        if (!publishUrls.remove(url)) return -1;
        post(() -> listener.onStreamUnpublished(url));
        return 0;
    }

    public Set<String> getPublishStreamUrls() {
        return new HashSet<>(publishUrls);
    }

    /** Takes a picture of the local preview: an image of the preview size, handed to the listener. */
    public int takeLocalViewSnapshot() {
        if (!previewing) return -1;
        // The snapshot here is a newly created bitmap whose pixels are all transparent, not a
        // captured frame of the preview as the SDK's snapshot would be.
        final Bitmap bitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
        post(() -> listener.onTakeLocalViewSnapshot(bitmap, ""));
        return 0;
    }

    /** Takes a picture of a remote user's view set up on the engine: handed to the listener of the first joined channel. */
    public int takeRemoteViewSnapshot(long uid) {
        return takeRemoteViewSnapshot(uid, null);
    }

    /**
     * Takes a picture of one remote stream, found on a channel that shows it (or on the engine's own remote views), and
     * hands it to that channel's listener. -1 when no view shows this user.
     */
    public int takeRemoteViewSnapshot(long uid, String streamId) {
        for (RTCChannel channel : channels) {
            if (channel.takeRemoteViewSnapshot(uid, streamId)) return 0;
        }
        if (remoteViews.containsKey(uid)) {
            for (RTCChannel channel : channels) {
                if (channel.isJoined()) {
                    channel.deliverRemoteSnapshot(uid, streamId, previewWidth, previewHeight);
                    return 0;
                }
            }
        }
        return -1;
    }

    final java.util.List<RTCChannel> channels = new java.util.concurrent.CopyOnWriteArrayList<>();

    public int setAudioMixMode(int channel, long[] uids) {
        return uids == null ? -1 : 0;
    }

    public void uploadLog(int level, String log) {
        android.util.Log.println(level <= 0 ? android.util.Log.INFO : android.util.Log.ERROR, "omni", log);
    }

    public void destory() {
        destroyed = true;
        inRoom = false;
        for (RTCChannel channel : channels) channel.destroy();
        previewing = false;
        publishUrls.clear();
        remoteViews.clear();
    }

    void post(Runnable r) {
        handler.post(() -> {
            if (listener != null) r.run();
        });
    }
}
