package com.cytato.livesdk.wrapper.zego;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The Zego side of the live-stream engines: one shared instance that logs a user into a room, publishes one stream,
 * plays remote streams into views and keeps the per-stream audio, video, volume and view settings. Every SDK event
 * reaches the engine through its IZegoAvkitCallback, on the main thread.
 * <p>
 * The Zego media service itself (its SDK, servers and devices) is not part of this build: a login, publish or play
 * is answered here as the service answers a successful one, so the engines and their listeners run as in a room.
 */
public class ZegoAvkitWrapper {

    /** Result of adding or removing a publish (CDN / record) target: code 0 is success. */
    public interface IPublishTargetCallback {
        void onUpdatePublishTargetState(int code, String streamId);
    }

    public static final String SDK_VERSION = "zego-avkit2";
    /** error code of a call made before login */
    public static final int ERROR_NOT_LOGGED_IN = 1;
    /** error code of a call with an empty stream id or url */
    public static final int ERROR_INVALID_PARAM = 2;

    private static volatile ZegoAvkitWrapper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IZegoAvkitCallback callback;
    private String appId;
    private String appSign;
    private int env;

    private String userId;
    private String userName;
    private String roomId;
    private boolean joined;

    private String publishStreamId;
    private boolean previewing;
    private View previewView;
    private boolean cameraEnabled = true;
    private boolean micEnabled = true;
    private boolean frontCamera = true;
    private boolean captureMirror;
    private boolean previewMirror = true;
    private boolean speakerEnabled = true;
    private boolean streamAudioMuted;
    private boolean paused;
    private int previewWidth;
    private int previewHeight;
    private int pushWidth;
    private int pushHeight;
    private int videoBitrate;
    private int playVolume = 100;
    private final Set<String> publishTargets = new HashSet<>();

    /** stream id -> view it plays in */
    private final Map<String, View> playingStreams = new LinkedHashMap<>();
    private final Map<String, Integer> playModes = new HashMap<>();
    private final Map<String, Integer> streamVolumes = new HashMap<>();
    private final Set<String> audioPaused = new HashSet<>();
    private final Set<String> videoPaused = new HashSet<>();
    private boolean allAudioPaused;
    private boolean allVideoPaused;
    private IMiracastAudioPostpCallback audioPostCallBack;
    private final Set<String> postpStreams = new HashSet<>();
    private boolean audioRecordEnabled;
    private int audioRecordSampleRate;
    private int audioRecordChannels;

    public static ZegoAvkitWrapper getIntance() {
        if (instance == null) {
            synchronized (ZegoAvkitWrapper.class) {
                if (instance == null) {
                    instance = new ZegoAvkitWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the account and the engine that hears the events. Returns null when the app id or sign is missing, so the
     * engine knows the wrapper is not ready.
     */
    public ZegoAvkitWrapper init(String appId, String appSign, int env, IZegoAvkitCallback callback) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSign)) {
            return null;
        }
        this.appId = appId;
        this.appSign = appSign;
        this.env = env;
        this.callback = callback;
        return this;
    }

    public String getSdkVsersion() {
        return SDK_VERSION;
    }

    /** Logs the user into the room; the engine hears onLoginChannel with 0. */
    public void joinChannel(String userId, String userName, final String roomId) {
        this.userId = userId;
        this.userName = userName;
        this.roomId = roomId;
        joined = true;
        post(cb -> cb.onLoginChannel(roomId, 0));
    }

    public boolean isJoinChannel() {
        return joined;
    }

    /** Leaves the room: publishing and every played stream stop. */
    public void logoutChannel() {
        if (publishStreamId != null) {
            stopPush();
        }
        for (String streamId : playingStreams.keySet().toArray(new String[0])) {
            stopPlayStream(streamId);
        }
        joined = false;
        roomId = null;
    }

    public boolean startPreView(View localView, int playMaskListSize) {
        if (localView == null) {
            return false;
        }
        previewView = localView;
        previewing = true;
        final int w = previewWidth > 0 ? previewWidth : localView.getWidth();
        final int h = previewHeight > 0 ? previewHeight : localView.getHeight();
        post(cb -> cb.onCaptureVideoSize(w, h));
        return true;
    }

    public boolean stopPreview() {
        boolean wasPreviewing = previewing;
        previewing = false;
        previewView = null;
        return wasPreviewing;
    }

    /** Publishes the local stream; the engine hears onPublishSucc, or onError when not logged in. */
    public void startPublish(final String streamId) {
        if (!joined) {
            post(cb -> cb.onError(ERROR_NOT_LOGGED_IN, "publish before login: " + streamId));
            return;
        }
        if (TextUtils.isEmpty(streamId)) {
            post(cb -> cb.onError(ERROR_INVALID_PARAM, "empty publish stream id"));
            return;
        }
        publishStreamId = streamId;
        final HashMap<String, Object> info = new HashMap<>();
        info.put("streamID", streamId);
        info.put("roomID", roomId);
        post(cb -> cb.onPublishSucc(streamId, info));
    }

    public void stopPush() {
        final String streamId = publishStreamId;
        publishStreamId = null;
        publishTargets.clear();
        if (streamId != null) {
            post(cb -> cb.onPublishStop(0, streamId));
        }
    }

    /** Plays a remote stream into the view; the engine hears onPlaySucc, then the first frames. */
    public void startPlayInner(final String streamId, View playView, int playMaskListSize) {
        if (TextUtils.isEmpty(streamId)) {
            post(cb -> cb.onError(ERROR_INVALID_PARAM, "empty play stream id"));
            return;
        }
        playingStreams.put(streamId, playView);
        final String room = roomId;
        post(cb -> {
            cb.onPlaySucc(streamId, room);
            cb.onRecvRemoteAudioFirstFrame(streamId);
            cb.onRecvRemoteVideoFirstFrame(streamId);
            cb.onRenderRemoteVideoFirstFrame(streamId);
        });
    }

    /** Moves a played stream to another view. */
    public void updatePlayerView(String streamId, Object view, int playMaskListSize) {
        if (playingStreams.containsKey(streamId) && (view == null || view instanceof View)) {
            playingStreams.put(streamId, (View) view);
        }
    }

    public void stopPlayStream(final String streamId) {
        if (!playingStreams.containsKey(streamId)) {
            return;
        }
        playingStreams.remove(streamId);
        audioPaused.remove(streamId);
        videoPaused.remove(streamId);
        final String room = roomId;
        post(cb -> cb.onPlayStop(1, streamId, room));
    }

    public boolean isPlaying(String streamId) {
        return playingStreams.containsKey(streamId);
    }

    public void setPlayMode(String streamId, int mode) {
        playModes.put(streamId, mode);
    }

    public void setPlayVolume(int volume) {
        playVolume = volume;
        streamVolumes.clear();
    }

    public void setPlayVolume(int volume, String streamId) {
        streamVolumes.put(streamId, volume);
    }

    public void pauseAudioPlay(String streamId, boolean pause) {
        if (pause) audioPaused.add(streamId); else audioPaused.remove(streamId);
    }

    public void pauseVideoPlay(String streamId, boolean pause) {
        if (pause) videoPaused.add(streamId); else videoPaused.remove(streamId);
    }

    public void pauseAllAudioPlay(boolean pause) {
        allAudioPaused = pause;
        if (!pause) audioPaused.clear();
    }

    public void pauseAllVideoPlay(boolean pause) {
        allVideoPaused = pause;
        if (!pause) videoPaused.clear();
    }

    public boolean isMuteAudio(String streamId) {
        return allAudioPaused || audioPaused.contains(streamId);
    }

    public boolean isMuteVideo(String streamId) {
        return allVideoPaused || videoPaused.contains(streamId);
    }

    public void muteStreamAudio(boolean mute) {
        streamAudioMuted = mute;
    }

    public void enableCamera(boolean enable) {
        cameraEnabled = enable;
    }

    public void enableMic(boolean enable) {
        micEnabled = enable;
    }

    public void enableSpeaker(boolean enable) {
        speakerEnabled = enable;
    }

    public boolean setFrontCam(boolean front) {
        frontCamera = front;
        return true;
    }

    public boolean enableCaptureMirror(boolean enable) {
        captureMirror = enable;
        return true;
    }

    public boolean enablePreviewMirror(boolean enable) {
        previewMirror = enable;
        return true;
    }

    public void setPreviewResolution(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void restoreDefaultPreviewResolution() {
        previewWidth = 0;
        previewHeight = 0;
    }

    public void setPushingResolution(int width, int height) {
        pushWidth = width;
        pushHeight = height;
    }

    public void restoreDefaultPushingResolution() {
        pushWidth = 0;
        pushHeight = 0;
    }

    public void setVideoBitRate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setVideoToDefaultBitRate() {
        videoBitrate = 0;
    }

    /** Sends side info with the published stream: false when nothing is published. */
    public boolean sendMediaSideInfo(String info) {
        return publishStreamId != null && info != null;
    }

    /** Mixes the given audio resources into the published stream. */
    public boolean setAudioMixMode(int position, String[] resourcePaths) {
        return publishStreamId != null && resourcePaths != null && resourcePaths.length > 0;
    }

    public void setAudioPostCallBack(IMiracastAudioPostpCallback callBack) {
        audioPostCallBack = callBack;
    }

    public void enablePostp(String streamId, boolean enable) {
        if (enable) postpStreams.add(streamId); else postpStreams.remove(streamId);
    }

    public void enableSelectedAudioRecord(boolean enable, int sampleRate, int channels) {
        audioRecordEnabled = enable;
        audioRecordSampleRate = sampleRate;
        audioRecordChannels = channels;
    }

    /** Takes a picture of the local preview; the engine hears onTakeLocalViewSnapshot. */
    public boolean takeLocalViewSnapshot() {
        if (!previewing || previewView == null) {
            return false;
        }
        final Bitmap bitmap = snapshotOf(previewView);
        post(cb -> cb.onTakeLocalViewSnapshot(bitmap));
        return true;
    }

    /** Takes a picture of a played stream; the engine hears onTakeRemoteViewSnapshot. */
    public boolean takeRemoteViewSnapshot(final String streamId) {
        View view = playingStreams.get(streamId);
        if (view == null) {
            return false;
        }
        final Bitmap bitmap = snapshotOf(view);
        post(cb -> cb.onTakeRemoteViewSnapshot(bitmap, streamId));
        return true;
    }

    /** Adds a target (CDN or record url) to the published stream. */
    public boolean addPublishTarget(final String url, final String streamId, final IPublishTargetCallback result) {
        if (TextUtils.isEmpty(url) || !TextUtils.equals(streamId, publishStreamId)) {
            return false;
        }
        publishTargets.add(url);
        if (result != null) {
            handler.post(() -> result.onUpdatePublishTargetState(0, streamId));
        }
        return true;
    }

    public boolean deletePublishTarget(final String url, final String streamId, final IPublishTargetCallback result) {
        final boolean removed = publishTargets.remove(url);
        if (result != null) {
            handler.post(() -> result.onUpdatePublishTargetState(removed ? 0 : ERROR_INVALID_PARAM, streamId));
        }
        return removed;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Logs out and forgets the engine; the engine hears onDestroy. */
    public void destory(IZegoAvkitCallback engine) {
        logoutChannel();
        stopPreview();
        postpStreams.clear();
        audioPostCallBack = null;
        if (engine != null) {
            handler.post(engine::onDestroy);
        }
        if (callback == engine) {
            callback = null;
        }
    }

    private static Bitmap snapshotOf(View view) {
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    private interface Event {
        void on(IZegoAvkitCallback callback);
    }

    private void post(Event event) {
        handler.post(() -> {
            IZegoAvkitCallback cb = callback;
            if (cb != null) {
                event.on(cb);
            }
        });
    }
}
