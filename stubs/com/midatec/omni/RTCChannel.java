// Stand-in for the omni RTC SDK's channel (com.midatec.omni.RTCChannel). The SDK is a media device/service that is not
// rebuilt here: a channel joins, leaves, sends stream messages and keeps per-user mute, volume, view and render
// settings in this process, and answers through its event listener on the main thread, as the SDK would.
package com.midatec.omni;

import android.graphics.Bitmap;

import com.midatec.omni.listener.RTCConnectionStateType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RTCChannel {

    /** Channel events; every method is optional. */
    public abstract static class IRTCChannelEventListenerEx {
        public void onVideoSizeChanged(String cid, long uid, int width, int height, int rotation, String path) {}
        public void onLeaveChannel(String cid) {}
        public void onStreamMessage(String channelId, long uid, byte[] data) {}
        public void localUserJoinedWithUid(String channel, long uid) {}
        public void remotefirstVideoRecvWithUid(String channel, long uid, String sdpName) {}
        public void remotefirstAudioRecvWithUid(String channel, long uid) {}
        public void remoteUserJoinWithUid(String channel, long uid) {}
        public void didOfflineOfUid(String channel, long uid) {}
        public void didAudioMuted(String channel, long uid, boolean muted) {}
        public void didVideoMuted(String channel, long uid, boolean muted, String reason) {}
        public void didOccurError(String channel, RTCEngine.RTCEngineErrorCode errorCode) {}
        public void connectionChangedToState(String channel, RTCConnectionStateType state, String reason) {}
        public void onRemoteVideoStateChanged(String channel, long uid, int status, String reason) {}
        public void onNetworkQuality(String channelId, long uid, int txQuality, int rxQuality) {}
        public void onRemoteAudioStats(String channelId, RTCEngine.RemoteAudioStats remoteAudioStats) {}
        public void onRemoteVideoStats(String channelId, RTCEngine.RemoteVideoStats remoteVideoStats) {}
        public void onTakeRemoteViewSnapshot(String channelId, long uid, Bitmap bmp, String path) {}
    }

    private final RTCEngine engine;
    private IRTCChannelEventListenerEx listener;
    private String channelId;
    private boolean joined;
    private RTCEngine.RTCRole role = RTCEngine.RTCRole.RTCRoleAudience;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean defaultMuteRemoteAudio;
    private boolean defaultMuteRemoteVideo;
    private final Set<Long> mutedRemoteAudio = new HashSet<>();
    private final Set<String> mutedRemoteVideo = new HashSet<>();
    private final Map<Long, Integer> remoteVolumes = new HashMap<>();
    private final Map<String, Object> remoteViews = new HashMap<>();
    private final Map<String, RTCEngine.RTCVideoRenderMode> renderModes = new HashMap<>();

    public RTCChannel(RTCEngine engine) {
        this.engine = engine;
    }

    /** 0 on success, -1 without an engine or channel name. */
    public int init(String channelId) {
        if (engine == null || channelId == null || channelId.isEmpty()) return -1;
        this.channelId = channelId;
        engine.channels.add(this);
        return 0;
    }

    public void setEventListenerEx(IRTCChannelEventListenerEx listener) {
        this.listener = listener;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isJoined() {
        return joined;
    }

    /** Joins the channel: the listener hears the connection, then the local user joined with the engine's uid. */
    public int joinChannel() {
        if (channelId == null) return -1;
        joined = true;
        final String cid = channelId;
        final long uid = engine.uid;
        post(l -> {
            l.connectionChangedToState(cid, RTCConnectionStateType.RTCConnectionStateTypeConnected, "");
            l.localUserJoinedWithUid(cid, uid);
        });
        return 0;
    }

    public int leaveChannel() {
        if (!joined) return -1;
        joined = false;
        final String cid = channelId;
        post(l -> l.onLeaveChannel(cid));
        return 0;
    }

    public void destroy() {
        joined = false;
        remoteViews.clear();
        engine.channels.remove(this);
    }

    public int setRole(RTCEngine.RTCRole role) {
        if (role == null) return -1;
        this.role = role;
        return 0;
    }

    public RTCEngine.RTCRole getRole() {
        return role;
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

    public int muteRemoteAudio(long uid, boolean muted) {
        if (muted) mutedRemoteAudio.add(uid); else mutedRemoteAudio.remove(uid);
        return 0;
    }

    public int muteRemoteVideo(long uid, boolean muted, String streamId) {
        String key = key(uid, streamId);
        if (muted) mutedRemoteVideo.add(key); else mutedRemoteVideo.remove(key);
        return 0;
    }

    public boolean isRemoteAudioMuted(long uid) {
        return mutedRemoteAudio.contains(uid);
    }

    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        defaultMuteRemoteAudio = muted;
        return 0;
    }

    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        defaultMuteRemoteVideo = muted;
        return 0;
    }

    public int setRemoteVolume(long uid, int volume) {
        remoteVolumes.put(uid, volume);
        return 0;
    }

    public int setupRemoteVideo(Object view, long uid, String streamId) {
        if (view == null) remoteViews.remove(key(uid, streamId)); else remoteViews.put(key(uid, streamId), view);
        return 0;
    }

    public int setRemoteRenderMode(long uid, RTCEngine.RTCVideoRenderMode mode, String streamId) {
        renderModes.put(key(uid, streamId), mode);
        return 0;
    }

    /** Sends a data message to the channel; -1 when not joined. */
    public int sendStreamMessage(long timestamp, byte[] data) {
        // In this stub nothing is transmitted: a joined channel with non-null data gets 0, but no
        // other member ever receives the message.
        if (!joined || data == null) return -1;
        return 0;
    }

    boolean takeRemoteViewSnapshot(long uid, String streamId) {
        if (!joined || !remoteViews.containsKey(key(uid, streamId))) return false;
        // A remote snapshot in this stub is always a blank 320x240 bitmap, whatever the remote
        // view's real size, rather than a picture of the rendered stream.
        deliverRemoteSnapshot(uid, streamId, 320, 240);
        return true;
    }

    void deliverRemoteSnapshot(final long uid, final String streamId, int width, int height) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final String cid = channelId;
        post(l -> l.onTakeRemoteViewSnapshot(cid, uid, bitmap, streamId));
    }

    private static String key(long uid, String streamId) {
        return uid + "/" + (streamId == null ? "" : streamId);
    }

    private interface Event {
        void on(IRTCChannelEventListenerEx listener);
    }

    private void post(Event event) {
        engine.handler.post(() -> {
            IRTCChannelEventListenerEx l = listener;
            if (l != null) event.on(l);
        });
    }
}
