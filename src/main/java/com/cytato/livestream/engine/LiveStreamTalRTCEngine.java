/*
 * Adapts the live-stream engine interface to an RTC SDK wrapper. Business stream ids are parsed
 * into a channel and a user id, then turned into SDK channels, numeric RTC uids and SDK stream
 * ids. Public calls take the static API_LOCK, return early once destroy has nulled mTalEngine,
 * then find or create an RTCChannel and render, mute or unmute remote uids or the local push.
 * joinChannel must run first: it initialises the wrapper and sets mLocalUid, and without that no
 * channel can be created for push or play. SDK events come in through three listener objects, are
 * mapped back to business stream ids through the static id maps, and are posted to registered
 * callbacks, mostly on the main thread. The main and aux streams of one uid share a single audio
 * switch, so mute records decide when audio is really muted.
 */
package com.cytato.livestream.engine;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.midatec.omni.RTCChannel;
import com.midatec.omni.RTCEngine;
import com.midatec.omni.listener.RTCConnectionStateType;
import com.cytato.commonutils.MainThreadExecutor;
import com.cytato.livesdk.wrapper.talrtc.TalRTCChannelEventListener;
import com.cytato.livesdk.wrapper.talrtc.TalRTCEngineEventListener;
import com.cytato.livesdk.wrapper.talrtc.TalRTCEngineEventObserver;
import com.cytato.livesdk.wrapper.talrtc.TalRTCEngineWrapperNew;
import com.cytato.livesdk.wrapper.talrtc.WCRTalRTCStreamQuality;
import com.cytato.livesdk.wrapper.zego.IMiracastAudioPostpCallback;
import com.cytato.livestream.interfaces.IEngineDestroyCallBack;
import com.cytato.livestream.interfaces.ILiveStreamCallBack;
import com.cytato.livestream.interfaces.ILiveStreamEngine;
import com.cytato.livestream.interfaces.ISoundLevelCallBack;
import com.cytato.livestream.utils.StreamInfoParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * All channel, id and mute-record maps are static and are cleared by the constructor and by
 * leaveChannelInternal, so at any time only one instance's channel state is live. API_LOCK is also
 * static, so calls are serialized across every instance.
 */
public class LiveStreamTalRTCEngine extends AbstractLiveStreamEngine {

    private static final int ENGINE_TYPE_AGORA = 1;
    private static final int ENGINE_TYPE_CORE = 7;

    private static final String VERSION = "3.1.50.5-SNAPSHOT";

    /**
     * 这个常量用来重构UID
     */
    private static final long UID_PREFIX = 1000L * 1000L * 1000L;

    /**
     * One monitor guards the public API of every instance. Java monitors are reentrant, which lets
     * stopAllServerRecord call stopServerRecord while it already holds this lock.
     */
    private static final Object API_LOCK = new Object();

    /**
     * Maps a channel name to its RTCChannel. createChannelWhenEmpty fills it and
     * leaveChannelInternal leaves and destroys every entry before clearing it; most calls warn and
     * do nothing when their channel has no entry.
     */
    private static final ConcurrentHashMap<String, RTCChannel> CHANNEL_MAPPING = new ConcurrentHashMap<>();
    /**
     * Only two values are ever written: ConnectionConnected by localUserJoinWithUid and
     * ConnectionFailed by connectionChangedToState. A missing key compares unequal to
     * ConnectionConnected, so startPushStream and pauseVideoPushInternal then wait for the join
     * event before reporting publish success.
     */
    private static final ConcurrentHashMap<String, ChannelStatus> CHANNEL_CONNECTION_STATUS_MAPPING = new ConcurrentHashMap<>();
    /**
     * Key is channel + "_" + rtcUid and value is the business id of the main stream for that key,
     * for played and pushed streams alike. For example, channel "room" and rtcUid 42 give the key
     * "room_42". Entries are added by startPlayInternal and startPushStream and are removed only
     * in bulk by leaveChannelInternal.
     */
    private static final ConcurrentHashMap<String, String> CHANNEL_ID_RTC_UID_MAPPING = new ConcurrentHashMap<>();
    /**
     * Same key format as the main map but for non-main streams. One key can hold a main entry and
     * an aux entry at once, and both then share the same remote uid and its single audio switch.
     */
    private static final ConcurrentHashMap<String, String> CHANNEL_ID_RTC_UID_MAPPING_AUX = new ConcurrentHashMap<>();
    /**
     * Filled only by realUidToRtcUid for business uids that are not all digits, so that
     * rtcUidToRealUid can turn a prefixed RTC uid back into the original string.
     */
    private static final ConcurrentHashMap<Long, String> USER_ID_MAPPING = new ConcurrentHashMap<>();

    /**
     * A record under a key means the main stream stored in it has asked for its audio to be muted.
     * The SDK mutes audio per uid, not per stream, so the ByRecord helpers check the other
     * stream's record before they really mute.
     */
    private static final ConcurrentHashMap<String, StreamAudioMuteRecord> MAIN_MUTED_AUDIO_RECORD_MAPPING = new ConcurrentHashMap<>();
    /**
     * Aux counterpart of the main mute records. It is cleared together with it in the constructor,
     * in leaveChannelInternal and per key when pauseAllAudioPlay resumes.
     */
    private static final ConcurrentHashMap<String, StreamAudioMuteRecord> AUX_MUTED_AUDIO_RECORD_MAPPING = new ConcurrentHashMap<>();

    /**
     * Business id of the stream being pushed. It is null or empty when nothing is pushed, and
     * startPushStream allows only one push at a time.
     */
    private String pushStreamId;
    /**
     * Holds 0 until joinChannel sets it and again after leaveChannelInternal;
     * createChannelWhenEmpty refuses to create any channel while it is 0.
     */
    private long mLocalUid;
    /**
     * Both flags are reported inverted by isMutePushAudio and isMutePushVideo. Only the
     * pause*PushInternal helpers change them, and destroy sets both to false.
     */
    private boolean audioPush = true;
    private boolean videoPush = true;
    /**
     * Local mirror choice from bit 0 of setMirrorMode. setCameraPosition re-applies it whenever
     * the front camera is chosen, and leaveChannelInternal resets it to true.
     */
    private boolean mLocalVideoMirror = true;
    /**
     * Business stream id to "playing" (true) or "paused" (false); the audio map below works the
     * same way. Ids never paused have no entry, and isMuteVideo and isMuteAudio read them as not
     * muted.
     */
    private final ConcurrentHashMap<String, Boolean> playerVideoPauseState = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Boolean> playerAudioPauseState = new ConcurrentHashMap<>();
    /**
     * Camera facing is tracked here rather than read back from the SDK and is assumed to be front
     * at start. setCameraPosition compares against it to decide whether to call switchCamera.
     */
    private boolean mIsFrontCamera = true;
    /**
     * Set by muteStreamAudio even when nothing is pushed, so that a later startPushStream starts
     * with audio muted. leaveChannelInternal resets it to false.
     */
    private boolean mAudioLocalMuted = false;

    /**
     * Per-URL record listeners, fired from mRtcEventObserver when the wrapper reports RTMP publish
     * state for an URL added by startServerRecord.
     */
    private final RecordEventManager mRecordEventManager = new RecordEventManager();

    private final String mAppId;

    private final int mEngineType;

    /**
     * Set to null by destroy; checkIfEngineEmpty tests this field, so every guarded call becomes a
     * no-op afterwards.
     */
    private TalRTCEngineWrapperNew mTalEngine;

    /**
     * Clearing the static maps here drops any channel state left by an earlier instance without
     * leaving or destroying its RTCChannels. The wrapper is created here but is initialised only
     * later, in joinChannel.
     */
    public LiveStreamTalRTCEngine(int engineType, String appId) {
        this.mAppId = appId;
        this.mEngineType = engineType;

        CHANNEL_MAPPING.clear();
        CHANNEL_ID_RTC_UID_MAPPING.clear();
        CHANNEL_ID_RTC_UID_MAPPING_AUX.clear();
        MAIN_MUTED_AUDIO_RECORD_MAPPING.clear();
        AUX_MUTED_AUDIO_RECORD_MAPPING.clear();
        USER_ID_MAPPING.clear();
        CHANNEL_CONNECTION_STATUS_MAPPING.clear();

        mTalEngine = new TalRTCEngineWrapperNew();

        logI("TAL RtcEngine Created, address = " + this);
    }

    /**
     * A uid made only of digits is used as the RTC uid directly. Any other uid becomes UID_PREFIX
     * plus the number StreamInfoParser takes from its tail, and the pair is stored so it can be
     * reversed.
     */
    private long realUidToRtcUid(String uid) {
        long rtcUid;
        // TextUtils.isDigitsOnly returns true for an empty string, so an empty uid reaches
        // Long.parseLong and throws NumberFormatException. A tail that cannot be parsed throws the
        // same way.
        if (TextUtils.isDigitsOnly(uid)) {
            rtcUid = Long.parseLong(uid);
        } else {
            // If the parser returns "42" for a uid, the RTC uid is 1000000000 + 42 = 1000000042,
            // and USER_ID_MAPPING maps 1000000042 back to the original uid string.
            rtcUid = UID_PREFIX + Long.parseLong(StreamInfoParser.getTailedNumberFromUid(uid));
            USER_ID_MAPPING.put(rtcUid, uid);
        }
        return rtcUid;
    }

    /**
     * Values above UID_PREFIX are resolved only through USER_ID_MAPPING and yield null when no
     * entry exists. Smaller values, and UID_PREFIX itself, become their decimal string.
     */
    private String rtcUidToRealUid(long rtcUid) {
        String uid;
        if (rtcUid > UID_PREFIX) {
            uid = USER_ID_MAPPING.get(rtcUid);
        } else {
            uid = String.valueOf(rtcUid);
        }
        return uid;
    }

    /**
     * Returns the main ids first and then the aux ids. A stream present in both maps appears
     * twice, and connectionChangedToState then notifies it twice.
     */
    private List<String> getAllCachedStreamIds() {
        List<String> allCachedStreamIds = new ArrayList<>();
        allCachedStreamIds.addAll(CHANNEL_ID_RTC_UID_MAPPING.values());
        allCachedStreamIds.addAll(CHANNEL_ID_RTC_UID_MAPPING_AUX.values());
        return allCachedStreamIds;
    }

    /**
     * Only the exact value of the Hidden mode selects Hidden; every other int, including unknown
     * values, falls back to Fit.
     */
    private RTCEngine.RTCVideoRenderMode intToModeInEnum(int mode) {
        return mode == RTCEngine.RTCVideoRenderMode.RTCVideoRenderModeHidden.getValue() ?
                RTCEngine.RTCVideoRenderMode.RTCVideoRenderModeHidden : RTCEngine.RTCVideoRenderMode.RTCVideoRenderModeFit;
    }

    /**
     * The container's existing children are removed and replaced by a new SurfaceView from the
     * wrapper that fills it. setZOrderMediaOverlay(true) places that surface above ordinary
     * SurfaceViews in the window. channelId is only logged; the channel always comes from the
     * stream id.
     */
    @Override
    public void startPlay(String playStreamId, FrameLayout playView, int mode, String channelId) {

        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + playStreamId + ", playView: " + playView + ", mode: " + mode + ", roomId: " + channelId);

            // After destroy the call returns silently, and no play callbacks are fired.
            if (checkIfEngineEmpty()) {
                return;
            }

            // An empty stream id is ignored without any callback, and the container is left
            // untouched.
            if (TextUtils.isEmpty(playStreamId)) {
                return;
            }

            SurfaceView surfaceView = mTalEngine.createRendererView();
            playView.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            surfaceView.setZOrderMediaOverlay(true);
            surfaceView.setLayoutParams(params);
            playView.addView(surfaceView);

            startPlayInternal(playStreamId, surfaceView, null, intToModeInEnum(mode));
        }
    }

    /**
     * The caller's TextureView is handed to the SDK as is, with no view created or removed.
     */
    @Override
    public void startPlay(String playStreamId, TextureView playView, int mode, String channelId) {
        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + playStreamId + ", playView: " + playView + ", mode: " + mode + ", roomId: " + channelId);

            if (checkIfEngineEmpty()) {
                return;
            }

            if (TextUtils.isEmpty(playStreamId)) {
                return;
            }

            startPlayInternal(playStreamId, null, playView, intToModeInEnum(mode));
        }
    }

    /**
     * Only changes the render mode of a stream already set up. The channel must exist from an
     * earlier startPlay or startPushStream, otherwise only a warning is logged.
     */
    @Override
    public void setPlayMode(String playStreamId, int mode) {

        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + playStreamId + ", mode: " + mode);

            if (checkIfEngineEmpty()) {
                return;
            }

            StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(playStreamId);
            String[] array = info.group;
            String channel = array[0];
            String uid = array[1];
            long rtcUid = realUidToRtcUid(uid);

            RTCChannel rtcChannel = CHANNEL_MAPPING.get(channel);
            if (rtcChannel == null) {
                interfaceLogW("Operation invalid! RTCChannel is null! channel: " + channel);
                return;
            }

            // The mode is applied per uid and SDK stream id, so the main and aux streams of one
            // uid can have different modes.
            rtcChannel.setRemoteRenderMode(rtcUid, intToModeInEnum(mode), StreamInfoParser.businessStreamIdToSDKStreamId(playStreamId,
                    rtcUid));
        }
    }

    /**
     * Stops one played stream without leaving the channel. The uid, the key "channel_rtcUid" and
     * the SDK stream id are rebuilt from the business id exactly as startPlayInternal built them.
     */
    @Override
    public void stopPlay(String streamId) {

        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId);

            if (checkIfEngineEmpty()) {
                return;
            }

            StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(streamId);
            String[] array = info.group;
            String channel = array[0];
            String uid = array[1];
            long rtcUid = realUidToRtcUid(uid);

            String sdkStreamId = StreamInfoParser.businessStreamIdToSDKStreamId(streamId, rtcUid);
            String msg = "channel: " + channel + ", businessUid: " + uid + ", rtcUid: "
                    + rtcUid + ", streamId: " + streamId + ", sdkStreamId: " + sdkStreamId;

            RTCChannel rtcChannel = CHANNEL_MAPPING.get(channel);
            if (rtcChannel == null) {
                interfaceLogW("Operation invalid! RTCChannel is null! " + msg);
                return;
            }

            interfaceLogI(msg);

            String stringUid = channel + "_" + rtcUid;
            // Audio goes through the record logic, so it is really muted only when the uid's other
            // stream does not still need it. Video is muted by SDK stream id, so only this
            // stream's video stops.
            muteRemoteAudioByRecord(rtcChannel, stringUid, streamId, rtcUid);
            rtcChannel.muteRemoteVideo(rtcUid, true, sdkStreamId);

            // The stream keeps its entry in the id maps. That lets muteRemoteAudioByRecord later
            // see it as a sibling with a mute record, and SDK callbacks for it can still be
            // matched. Callbacks receive onPlayStop with code 1001.
            onPlayStopInternal(streamId);
        }
    }

    /**
     * Requires joinChannel first, because createChannelWhenEmpty returns null while mLocalUid is
     * 0. The channel then joins as audience and is switched to broadcaster here.
     */
    @Override
    public void startPushStream(String pushStreamId) {

        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + pushStreamId + ", currentPushStreamId: " + this.pushStreamId);

            if (checkIfEngineEmpty()) {
                return;
            }

            StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(pushStreamId);
            String[] array = info.group;
            String channel = array[0];
            String uid = array[1];
            long rtcUid = realUidToRtcUid(uid);

            StreamInfoParser.businessStreamIdToSDKStreamId(pushStreamId, rtcUid);

            // Calling again with the same id returns without any change; calling with a different
            // id while a push is active throws RuntimeException. Both cases leave the running push
            // untouched.
            String currentStream = this.pushStreamId;
            if (!TextUtils.isEmpty(currentStream)) {
                if (!currentStream.equals(pushStreamId)) {
                    throw new RuntimeException("Pushing stream has started. the new streamId not equals current.");
                }

                return;
            }

            RTCChannel rtcChannel = createChannelWhenEmpty(channel);
            if (rtcChannel == null) {
                interfaceLogE("Create RTCChannel operation failed, channel = " + channel);
                return;
            }
            // The status is read before the wrapper starts pushing. If the channel had already
            // connected, success is reported at the end of this method; otherwise
            // localUserJoinWithUid reports it when the join event arrives.
            ChannelStatus currentStatus = CHANNEL_CONNECTION_STATUS_MAPPING.get(channel);
            boolean ifChannelAlreadyConnected = (ChannelStatus.ConnectionConnected == currentStatus);

            mTalEngine.startPushStream(channel);

            // The push is recorded in the same id maps as played streams, so SDK callbacks and the
            // mute-record helpers treat the local key like any other.
            if (info.isMain) {
                CHANNEL_ID_RTC_UID_MAPPING.put(channel + "_" + rtcUid, pushStreamId);
            } else {
                CHANNEL_ID_RTC_UID_MAPPING_AUX.put(channel + "_" + rtcUid, pushStreamId);
            }

            int roleRet = rtcChannel.setRole(RTCEngine.RTCRole.RTCRoleBroadcaster);
            int videoRet = rtcChannel.muteLocalVideo(false);

            int audioRet;
            // A mute requested earlier through muteStreamAudio is applied through the records.
            // Otherwise audio is unmuted and any stale record for this stream is dropped.
            if (mAudioLocalMuted) {
                audioRet = muteLocalPushAudioByRecord(rtcChannel, channel + "_" + rtcUid, pushStreamId);
            } else {
                audioRet = rtcChannel.muteLocalAudio(false);
                clearAudioMuteRecordByStreamId(channel + "_" + rtcUid, pushStreamId);
            }

            interfaceLogI("roleRet = " + roleRet + ", audioRet = " + audioRet + ", videoRet = " + videoRet + ", ifChannelAlreadyConnected = " +ifChannelAlreadyConnected);

            // Must be assigned before onPublishSuccessInternal, which reads this field and returns
            // early when it is empty.
            this.pushStreamId = pushStreamId;
            if (ifChannelAlreadyConnected) {

                onPublishSuccessInternal();
            }
        }
    }

    /**
     * Undoes startPushStream in reverse: audio and video are muted, the role goes back to
     * audience, the wrapper stops pushing, and the field is cleared. The channel stays joined, so
     * a later push or play reuses it.
     */
    @Override
    public void stopPush() {

        synchronized (API_LOCK) {

            interfaceLogI("currentPushStreamId: " + pushStreamId);

            if (checkIfEngineEmpty()) {
                return;
            }

            String currentStream = this.pushStreamId;
            if (TextUtils.isEmpty(currentStream)) {
                return;
            }

            StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(currentStream);
            String[] array = info.group;
            String channel = array[0];
            String uid = array[1];
            long rtcUid = realUidToRtcUid(uid);
            StreamInfoParser.businessStreamIdToSDKStreamId(currentStream, rtcUid);

            RTCChannel rtcChannel = CHANNEL_MAPPING.get(channel);
            if (rtcChannel == null) {
                interfaceLogW("Operation invalid! RTCChannel is null! channel: " + channel);
                return;
            }

            // Local audio is muted through the records. If another stream under the same key still
            // has no mute record, only a record is written and the SDK audio stays on; audioRet is
            // then 0.
            int audioRet = muteLocalPushAudioByRecord(rtcChannel, channel + "_" + rtcUid, currentStream);
            int videoRet = rtcChannel.muteLocalVideo(true);
            int roleRet = rtcChannel.setRole(RTCEngine.RTCRole.RTCRoleAudience);

            mTalEngine.stopPush();
            this.pushStreamId = null;

            interfaceLogI("audioRet: " + audioRet + ", videoRet: " + videoRet + ", roleRet: " + roleRet);

            // Code 0 marks a stop the caller asked for; connectionChangedToState reports 1001 when
            // the connection fails.
            onPublishStopInternal(0, currentStream);
        }
    }

    /**
     * Does nothing when no stream is pushed; pauseVideoPushInternal checks pushStreamId itself.
     */
    @Override
    public void pauseVideoPush(boolean pause) {

        synchronized (API_LOCK) {

            interfaceLogI("paused: " + pause + ", currentPushStreamId: " + pushStreamId);

            if (checkIfEngineEmpty()) {
                return;
            }

            pauseVideoPushInternal(pause);
        }
    }

    /**
     * Does nothing when no stream is pushed; pauseAudioPushInternal checks pushStreamId itself.
     */
    @Override
    public void pauseAudioPush(boolean pause) {

        synchronized (API_LOCK) {

            interfaceLogI("paused: " + pause + ", currentPushStreamId: " + pushStreamId);

            if (checkIfEngineEmpty()) {
                return;
            }

            pauseAudioPushInternal(pause);
        }
    }

    /**
     * Pauses or resumes one played stream's video by SDK stream id and stores the inverse of pause
     * as its "playing" state for isMuteVideo.
     */
    @Override
    public void pauseVideoPlay(String streamId, boolean pause) {
        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId + ", paused: " + pause);

            if (checkIfEngineEmpty()) {
                return;
            }

            StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(streamId);
            String[] array = info.group;
            String channel = array[0];
            String uid = array[1];
            long rtcUid = realUidToRtcUid(uid);

            String sdkStreamId = StreamInfoParser.businessStreamIdToSDKStreamId(streamId, rtcUid);
            String msg = "channel: " + channel + ", businessUid: " + uid
                    + ", rtcUid: " + rtcUid + ", sdkStreamId: " + sdkStreamId;

            RTCChannel rtcChannel = CHANNEL_MAPPING.get(channel);
            if (rtcChannel == null) {
                interfaceLogW("Operation invalid! RTCChannel is null! channel: " + channel);
                return;
            }
            interfaceLogI(msg);

            // The state is stored even if the SDK call below fails, so isMuteVideo reports the
            // requested state.
            playerVideoPauseState.put(streamId, !pause);
            rtcChannel.muteRemoteVideo(rtcUid, pause, sdkStreamId);

            if (!pause) {
                // 恢复播放后延迟重新通知首帧
                onRecvRemoteVideoFirstFrameInternal(channel, rtcUid, streamId, 100L);
                onRenderRemoteVideoFirstFrameInternal(channel, rtcUid, streamId, 100L);
            }
        }
    }

    /**
     * Pausing and resuming are not symmetric. Pausing goes through muteRemoteAudioByRecord and may
     * only write a record, while resuming unmutes the uid at once.
     */
    @Override
    public void pauseAudioPlay(String streamId, boolean pause) {

        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId + ", paused: " + pause);

            if (checkIfEngineEmpty()) {
                return;
            }

            StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(streamId);
            String[] array = info.group;
            String channel = array[0];
            String uid = array[1];
            long rtcUid = realUidToRtcUid(uid);

            String sdkStreamId = StreamInfoParser.businessStreamIdToSDKStreamId(streamId, rtcUid);

            RTCChannel rtcChannel = CHANNEL_MAPPING.get(channel);
            String msg = "channel = " + channel + ", businessUid = " + uid + ", rtcUid = " + rtcUid + ", sdkStreamId = " + sdkStreamId;
            if (rtcChannel == null) {
                interfaceLogW("Operation invalid! RTCChannel is null! channel: " + channel);
                return;
            }

            interfaceLogI(msg);
            if (pause) {
                muteRemoteAudioByRecord(rtcChannel, channel + "_" + rtcUid, streamId, rtcUid);
            } else {
                // Resuming unmutes the whole uid and drops only this stream's record; a record
                // held by the sibling stream under the same key is kept.
                rtcChannel.muteRemoteAudio(rtcUid, false);
                clearAudioMuteRecordByStreamId(channel + "_" + rtcUid, streamId);
                // The audio first-frame event is fired again 100 ms later on the main thread, as
                // pauseVideoPlay does for video.
                onRecvRemoteAudioFirstFrameInternal(channel, rtcUid, streamId, 100L);
            }

            playerAudioPauseState.put(streamId, !pause);
        }
    }

    /**
     * Applies to every stream in both id maps, main entries first and then aux, using each entry's
     * own SDK stream id.
     */
    @Override
    public void pauseAllVideoPlay(boolean pause) {
        synchronized (API_LOCK) {

            interfaceLogI("paused: " + pause);

            if (checkIfEngineEmpty()) {
                return;
            }

            for (Map.Entry<String, String> map : CHANNEL_ID_RTC_UID_MAPPING.entrySet()) {
                pauseAllVideoPlayInternal(pause, map);
            }

            for (Map.Entry<String, String> map : CHANNEL_ID_RTC_UID_MAPPING_AUX.entrySet()) {
                pauseAllVideoPlayInternal(pause, map);
            }

            // Only ids already in the map are updated. Streams never paused one by one keep no
            // entry and still read as not muted.
            for (Map.Entry<String, Boolean> map : playerVideoPauseState.entrySet()) {
                map.setValue(!pause);
            }
        }
    }

    /**
     * Pausing records both streams of each key and mutes the uid. Resuming removes both records
     * and unmutes, so per-stream records do not survive a resume-all.
     */
    @Override
    public void pauseAllAudioPlay(boolean pause) {
        synchronized (API_LOCK) {

            interfaceLogI("paused: " + pause);

            if (checkIfEngineEmpty()) {
                return;
            }

            for (Map.Entry<String, String> map : CHANNEL_ID_RTC_UID_MAPPING.entrySet()) {
                pauseAllAudioPlayInternal(pause, map);
            }

            for (Map.Entry<String, String> map : CHANNEL_ID_RTC_UID_MAPPING_AUX.entrySet()) {
                pauseAllAudioPlayInternal(pause, map);
            }

            for (Map.Entry<String, Boolean> map : playerAudioPauseState.entrySet()) {
                map.setValue(!pause);
            }
        }
    }

    /**
     * Only logs the request. It takes no lock, does not check the engine, and does not touch the
     * SDK.
     */
    @Override
    public void activeControlAudioFocus(boolean focus) {
        interfaceLogI("active: " + focus);
    }

    /**
     * Initialises the wrapper and sets mLocalUid; startPushStream and startPlay fail to create a
     * channel until this has run.
     */
    @Override
    public void joinChannel(String channelId, String uid, String userName) {

        synchronized (API_LOCK) {

            interfaceLogI("roomId: " + channelId + ", userId: " + uid + ", userName: " + userName);

            if (checkIfEngineEmpty()) {
                return;
            }

            // The RTC channel name is the text before the first "_", and only when the id has at
            // least two parts. For example, "room1_abc" gives "room1", while "room1" or an empty
            // id gives "".
            String channel = "";
            if (!TextUtils.isEmpty(channelId)) {
                String[] strings = channelId.split("_");
                if (strings != null && strings.length > 1) {
                    channel = strings[0];
                }
            }

            long rtcUid = realUidToRtcUid(uid);
            // mLocalUid is set before init, so channel creation, which reads it, only needs this
            // method to have run.
            mLocalUid = rtcUid;

            mTalEngine.init(mEngineType, rtcUid, mAppId, channel, mRtcEventObserver, mRtcEventListener);

            interfaceLogI("businessChannel = " + channelId + ", businessUid = " + uid
                    + ", rtcChannelName = " + channel + ", rtcUid = " + rtcUid + ", version = " + VERSION);

            // Success is posted to the main thread right after init, not on an SDK event, and
            // carries the original channelId. userName is only logged.
            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback != null) {
                    MainThreadExecutor.getInstance().execute(() -> liveStreamCallback.onLoginChannelSuccess(channelId));
                }
            }
        }
    }

    /**
     * Leaves and destroys every channel and clears the shared maps, but keeps the wrapper, so
     * joinChannel can be called again.
     */
    @Override
    public void leaveChannel() {

        synchronized (API_LOCK) {

            interfaceLogI("");

            if (checkIfEngineEmpty()) {
                return;
            }

            leaveChannelInternal();
        }
    }

    /**
     * Returns true even after destroy. streamId is only logged, and the overloads without a mode
     * pass render mode 0.
     */
    @Override
    public boolean startPreview(String streamId, FrameLayout preView) {

        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId + ", preView: " + preView);

            if (checkIfEngineEmpty()) {
                return true;
            }

            return startPreviewInternal(preView, 0);
        }
    }

    @Override
    public boolean startPreview(String streamId, TextureView textureView) {
        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId + ", preview: " + textureView);

            if (checkIfEngineEmpty()) {
                return true;
            }

            return startPreviewInternal(textureView, 0);
        }
    }

    @Override
    public boolean startPreview(String streamId, TextureView textureView, int renderMode) {
        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId + ", preview: " + textureView + ", mode: " + renderMode);

            if (checkIfEngineEmpty()) {
                return true;
            }

            return startPreviewInternal(textureView, renderMode);
        }
    }

    @Override
    public boolean startPreview(String streamId, FrameLayout frameLayout, int renderMode) {
        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId + ", preview: " + frameLayout + ", mode: " + renderMode);

            if (checkIfEngineEmpty()) {
                return true;
            }

            return startPreviewInternal(frameLayout, renderMode);
        }
    }

    /**
     * Every stream id is turned into its RTC uid, keeping order, and the uid array is passed to
     * the wrapper. Only a return value of 0 counts as success.
     */
    @Override
    public boolean setAudioMixMode(int mode, String[] streamArray) {

        synchronized (API_LOCK) {

            interfaceLogI("mixMode: " + mode + ", stream array = " + Arrays.toString(streamArray));

            if (checkIfEngineEmpty()) {
                return true;
            }

            // -10 is never 0, so a parse exception inside the loop leaves ret unchanged and the
            // method returns false. A null array throws at the length read before the try.
            int ret = -10;
            long[] rtcUid = new long[streamArray.length];
            try {
                for (int i = 0; i < streamArray.length; i++) {

                    StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(streamArray[i]);
                    String[] array = info.group;
                    String uid = array[1];
                    rtcUid[i] = realUidToRtcUid(uid);
                }

                ret = mTalEngine.setAudioMixMode(mode, rtcUid);
            } catch (Exception e) {
                interfaceLogE("Operation exception, message: " + e.getLocalizedMessage());
            }

            return ret == 0;
        }
    }

    /**
     * Always returns true, including after destroy.
     */
    @Override
    public boolean stopPreView() {
        synchronized (API_LOCK) {

            interfaceLogI("");

            if (checkIfEngineEmpty()) {
                return true;
            }

            mTalEngine.stopPreview();

            return true;
        }
    }

    /**
     * Adds an RTMP publish URL for the current push and registers the listener under that URL.
     * Returns false only for an empty URL or when nothing is pushed.
     */
    @Override
    public boolean startServerRecord(String recordUrl, ILiveStreamEngine.RecordListener recordListener) {
        synchronized (API_LOCK) {

            interfaceLogI("recordUrl: " + recordUrl + ", recordListener: " + recordListener + ", pushStreamId: " + pushStreamId);

            if (checkIfEngineEmpty()) {
                return true;
            }

            if (TextUtils.isEmpty(recordUrl) || TextUtils.isEmpty(pushStreamId)) {
                return false;
            }

            // A duplicate URL returns true without registering the new listener, so only the
            // listeners added with the first call are notified.
            if (recordUrls.contains(recordUrl)) {
                interfaceLogW("Operation invalid, Already contain this url! recordUrl: " + recordUrl);
                return true;
            }

            recordUrls.add(recordUrl);
            mTalEngine.addPublishStreamUrl(recordUrl);

            mRecordEventManager.addListener(recordUrl, recordListener);

            return true;
        }
    }

    /**
     * Removes the URL from the set and from the wrapper. Nothing happens for an empty URL, when
     * nothing is pushed, or when the URL was never added.
     */
    @Override
    public void stopServerRecord(String recordUrl, ILiveStreamEngine.RecordListener recordListener) {
        synchronized (API_LOCK) {

            interfaceLogI("recordUrl: " + recordUrl + ", recordListener: " + recordListener + ", pushStreamId: " + pushStreamId);

            if (checkIfEngineEmpty()) {
                return;
            }

            if (TextUtils.isEmpty(recordUrl) || TextUtils.isEmpty(pushStreamId)) {
                return;
            }
            if (!recordUrls.contains(recordUrl)) {
                interfaceLogW("Operation invalid, Doesn't contain this url! recordUrl: " + recordUrl);
                return;
            }

            recordUrls.remove(recordUrl);
            mTalEngine.removePublishStreamUrl(recordUrl);

            // A non-null listener is added under the URL, so it receives the stop event that the
            // observer fires when the wrapper reports the URL as unpublished.
            if (recordListener != null) {
                mRecordEventManager.addListener(recordUrl, recordListener);
            }
        }
    }

    /**
     * Stops each URL through stopServerRecord with a null listener, re-entering API_LOCK, and then
     * clears the set. Nothing happens unless a push is active.
     */
    @Override
    public void stopAllServerRecord() {
        synchronized (API_LOCK) {

            interfaceLogI("size: " + recordUrls.size() + ", pushStreamId: " + pushStreamId);

            if (checkIfEngineEmpty()) {
                return;
            }

            if (TextUtils.isEmpty(pushStreamId) || recordUrls.isEmpty()) {
                return;
            }

            for (String recordUrl : recordUrls) {
                stopServerRecord(recordUrl, null);
            }

            recordUrls.clear();
        }
    }

    /**
     * Passes straight to the wrapper without changing audioPush, so isMutePushAudio does not
     * reflect this switch.
     */
    @Override
    public void enableMicrophone(boolean openOrClose) {
        synchronized (API_LOCK) {

            interfaceLogI("openOrClose: " + openOrClose);

            if (checkIfEngineEmpty()) {
                return;
            }

            mTalEngine.enableLocalAudio(openOrClose);
        }
    }

    @Override
    public void muteStreamAudio(boolean muted) {
        synchronized (API_LOCK) {

            interfaceLogI("muted: " + muted + ", pushStreamId: " + pushStreamId);

            if (checkIfEngineEmpty()) {
                return;
            }

            // Stored before the push check so that startPushStream can apply it later, even when
            // no stream is pushed now.
            mAudioLocalMuted = muted;

            String currentStream = this.pushStreamId;
            if (TextUtils.isEmpty(currentStream)) {
                return;
            }

            StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(currentStream);
            String[] array = info.group;
            String channel = array[0];
            String uid = array[1];
            long rtcUid = realUidToRtcUid(uid);

            RTCChannel rtcChannel = CHANNEL_MAPPING.get(channel);
            if (rtcChannel == null) {
                interfaceLogW("Operation invalid! RTCChannel is null! channel: " + channel);
                return;
            }

            // Muting goes through the record logic for the push key. Unmuting calls the SDK at
            // once and clears only this stream's record.
            if (muted) {
                muteLocalPushAudioByRecord(rtcChannel, channel + "_" + rtcUid, currentStream);
            } else {
                rtcChannel.muteLocalAudio(false);
                clearAudioMuteRecordByStreamId(channel + "_" + rtcUid, currentStream);
            }
        }
    }

    /**
     * Volume is set per RTC uid, so it affects the main and aux streams of that uid alike. The
     * value is passed through unchecked.
     */
    @Override
    public void setAudioVolume(String playStreamId, int volume) {
        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + playStreamId + ", volume: " + volume);

            if (checkIfEngineEmpty()) {
                return;
            }

            StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(playStreamId);
            String[] array = info.group;
            String channel = array[0];
            String uid = array[1];

            RTCChannel rtcChannel = CHANNEL_MAPPING.get(channel);
            if (rtcChannel == null) {
                interfaceLogW("Operation invalid! RTCChannel is null! channel: " + channel);
                return;
            }

            rtcChannel.setRemoteVolume(realUidToRtcUid(uid), volume);
        }
    }

    /**
     * One volume for all remote uids, passed straight to the wrapper.
     */
    @Override
    public void setPlayVolume(int voice) {
        synchronized (API_LOCK) {

            interfaceLogI("volume: " + voice);

            if (checkIfEngineEmpty()) {
                return;
            }

            mTalEngine.setRemoteVolumeAll(voice);
        }
    }

    /**
     * Passed through to the wrapper; the next call restores its default preview size.
     */
    @Override
    public void setPreviewResolution(int width, int height) {
        synchronized (API_LOCK) {

            interfaceLogI("width: " + width + ", height: " + height);

            if (checkIfEngineEmpty()) {
                return;
            }

            mTalEngine.setPreviewResolution(width, height);
        }
    }

    @Override
    public void restoreDefaultPreviewResolution() {
        synchronized (API_LOCK) {

            interfaceLogI("");

            if (checkIfEngineEmpty()) {
                return;
            }

            mTalEngine.restoreDefaultPreviewResolution();
        }
    }

    /**
     * Passed through to the wrapper; the next call restores its default pushing size.
     */
    @Override
    public void setPushingResolution(int width, int height) {

        synchronized (API_LOCK) {

            interfaceLogI("width: " + width + ", height: " + height);

            if (checkIfEngineEmpty()) {
                return;
            }

            mTalEngine.setPushingResolution(width, height);
        }
    }

    @Override
    public void restoreDefaultPushingResolution() {
        synchronized (API_LOCK) {

            interfaceLogI("");

            if (checkIfEngineEmpty()) {
                return;
            }

            mTalEngine.restoreDefaultPushingResolution();
        }
    }

    /**
     * The kbps argument is passed to the wrapper unchanged.
     */
    @Override
    public void setVideoBitRate(int kbps) {
        synchronized (API_LOCK) {

            interfaceLogI("bitrate: " + kbps);

            if (checkIfEngineEmpty()) {
                return;
            }

            mTalEngine.setVideoTargetEncoderBitrate(kbps);
        }
    }

    /**
     * Sets the fixed value 400000 through the same wrapper call as setVideoBitRate.
     */
    @Override
    public void setVideoToDefaultBitRate() {
        synchronized (API_LOCK) {

            interfaceLogI("");

            if (checkIfEngineEmpty()) {
                return;
            }

            mTalEngine.setVideoTargetEncoderBitrate(400000);
        }
    }

    /**
     * @param pos 0为前置1为后置
     */
    @Override
    public boolean setCameraPosition(int pos) {
        // pos 0 means front and any other value means back. For example, pos 1 while the front
        // camera is tracked calls switchCamera, sets mIsFrontCamera to false, turns mirroring off
        // and passes 1 to setCameraPosition.
        synchronized (API_LOCK) {

            interfaceLogI("cameraPos: " + pos);

            if (checkIfEngineEmpty()) {
                return true;
            }

            // SDK camera: 1-后置 0-前置
            boolean isFrontCamera = (pos == 0);
            // switchCamera toggles facing, so it is called only when the requested side differs
            // from the tracked one. Calling it when they match would flip to the wrong camera.
            if (isFrontCamera != mIsFrontCamera) {
                mTalEngine.switchCamera();
                mIsFrontCamera = isFrontCamera;
            }

            // The back camera is never mirrored. The front camera gets the choice last made by
            // setMirrorMode, which is kept in mLocalVideoMirror.
            if (!isFrontCamera) {
                mTalEngine.setMirror(false);
            } else {
                mTalEngine.setMirror(mLocalVideoMirror);
            }
            mTalEngine.setCameraPosition(pos == 0 ? 0 : 1);

            return true;
        }
    }

    /**
     * Flips only the tracked flag and the camera. Mirroring is not re-applied here, unlike in
     * setCameraPosition.
     */
    @Override
    public boolean switchCamera() {
        synchronized (API_LOCK) {

            interfaceLogI("");

            if (checkIfEngineEmpty()) {
                return true;
            }

            mIsFrontCamera = !mIsFrontCamera;
            mTalEngine.switchCamera();

            return true;
        }
    }

    /**
     * Has no engine check. After destroy, audioPush and videoPush are false, so both isMutePush
     * methods return true.
     */
    @Override
    public boolean isMutePushVideo() {
        synchronized (API_LOCK) {

            interfaceLogI("currentVideoPush: " + videoPush);

            return !videoPush;
        }
    }

    @Override
    public boolean isMutePushAudio() {
        synchronized (API_LOCK) {

            interfaceLogI("currentAudioPush: " + audioPush);

            return !audioPush;
        }
    }

    /**
     * @param streamId 需要查询的流ID
     * @return true-静音 false-没有静音
     */
    @Override
    public boolean isMuteVideo(String streamId) {

        // Returns true after destroy and for an empty id. An id with no stored state returns
        // false, because only pauseVideoPlay and pauseAllVideoPlay write that state.
        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId);

            if (checkIfEngineEmpty()) {
                return true;
            }

            if (TextUtils.isEmpty(streamId)) {
                return true;
            }

            Boolean play = playerVideoPauseState.get(streamId);
            boolean mute = false;
            if (play != null) {
                mute = !play;
            }

            interfaceLogI("playing: " + play + ", muted: " + mute);

            return mute;
        }
    }

    /**
     * Affects only the local push, through enableLocalAudio and enableLocalVideo, and does nothing
     * when no stream is pushed. Remote playback is not touched.
     */
    @Override
    public void pause() {

        synchronized (API_LOCK) {

            interfaceLogI("");

            if (checkIfEngineEmpty()) {
                return;
            }

            pauseAudioPushInternal(true);
            pauseVideoPushInternal(true);
        }
    }

    @Override
    public void resume() {

        // Re-enables local audio and video. The video helper also reports publish success again if
        // the channel is connected.
        synchronized (API_LOCK) {

            interfaceLogI("");

            if (checkIfEngineEmpty()) {
                return;
            }

            pauseAudioPushInternal(false);
            pauseVideoPushInternal(false);
        }
    }

    @Override
    public boolean isMuteAudio(String streamId) {

        // Same rules as isMuteVideo, read from the audio pause map.
        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId);

            if (checkIfEngineEmpty()) {
                return true;
            }

            if (TextUtils.isEmpty(streamId)) {
                return true;
            }

            Boolean play = playerAudioPauseState.get(streamId);
            boolean mute = false;
            if (play != null) {
                mute = !play;
            }

            interfaceLogI("playing: " + play + ", muted: " + mute);

            return mute;
        }
    }

    /**
     * Bit 0 selects local mirroring and bit 1 remote mirroring. For example, mode 3 turns both on,
     * and mode 2 turns remote on and local off. The local choice is stored for setCameraPosition.
     */
    @Override
    public boolean setMirrorMode(int mode) {
        synchronized (API_LOCK) {

            interfaceLogI("mirrorMode: " + mode);

            if (checkIfEngineEmpty()) {
                return true;
            }

            boolean isLocalMirrorMode = (mode & 1) == 1;
            mLocalVideoMirror = isLocalMirrorMode;
            mTalEngine.setMirror(isLocalMirrorMode);
            boolean isRemoteMirrorMode = (mode & 2) == 2;
            mTalEngine.setRemoteMirror(isRemoteMirrorMode);

            return true;
        }
    }

    /**
     * Enabling sets the capture format and registers a callback that forwards raw frames to
     * onAudioRecordCallback. Passing null to the wrapper disables the callback.
     */
    @Override
    public void enableSelectedAudioRecord(boolean enabled, int sampleRate, int channel) {
        synchronized (API_LOCK) {

            interfaceLogI("enable: " + enabled + ", sampleRate: " + sampleRate + ", channels: " + channel);

            if (checkIfEngineEmpty()) {
                return;
            }

            if (enabled) {

                mTalEngine.setRecordingAudioParameters(sampleRate, channel);
                mTalEngine.enableLocalCapturingAudioDataCallback(new IMiracastAudioPostpCallback() {
                    @Override
                    public void onAudioPostp(byte[] audio, int sampleRate, int channels) {

                        // Runs on whatever thread the wrapper calls back on; onAudioRecordCallback
                        // calls the listeners directly, not through MainThreadExecutor.
                        onAudioRecordCallback(audio, sampleRate, channels);
                    }
                });
            } else {
                mTalEngine.enableLocalCapturingAudioDataCallback(null);
            }
        }
    }

    @Override
    public void setAudioPostCallBack(IMiracastAudioPostpCallback callBack) {
        synchronized (API_LOCK) {

            interfaceLogI("callback: " + callBack);

            if (checkIfEngineEmpty()) {
                return;
            }

            mTalEngine.setAudioPostCallBack(callBack);
        }
    }

    /**
     * An empty stream id passes RTC uid 0 to the wrapper; otherwise the stream's uid is used.
     */
    @Override
    public void enablePostP(String streamId, boolean enabled) {
        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId + ", enable: " + enabled);

            if (checkIfEngineEmpty()) {
                return;
            }

            long rtcUid = 0;
            if (!TextUtils.isEmpty(streamId)) {

                StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(streamId);
                String[] array = info.group;
                String uid = array[1];
                rtcUid = realUidToRtcUid(uid);
            }

            mTalEngine.enablePostp(rtcUid, enabled);
        }
    }

    /**
     * The return value only reports the request. The bitmap arrives later through
     * onTakeLocalViewSnapshot.
     */
    @Override
    public boolean takeLocalViewSnapshot() {

        synchronized (API_LOCK) {

            interfaceLogI("");

            if (checkIfEngineEmpty()) {
                return true;
            }

            return mTalEngine.takeLocalViewSnapshot();
        }
    }

    /**
     * The bitmap arrives through onTakeRemoteViewSnapshot, which maps the SDK stream id back to
     * this business id.
     */
    @Override
    public boolean takeRemoteViewSnapshot(String streamId) {
        synchronized (API_LOCK) {

            interfaceLogI("streamId: " + streamId);

            if (checkIfEngineEmpty()) {
                return true;
            }

            StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(streamId);
            String[] array = info.group;
            String uid = array[1];
            long rtcUid = realUidToRtcUid(uid);

            return mTalEngine.takeRemoteViewSnapshot(rtcUid,
                    StreamInfoParser.businessStreamIdToSDKStreamId(streamId, rtcUid));
        }
    }

    /**
     * Always returns "talrtc".
     */
    @Override
    public String getStreamService() {
        return "TALRTC".toLowerCase();
    }

    /**
     * Takes no lock and returns an empty string after destroy.
     */
    @Override
    public String getSdkVersion() {
        if (checkIfEngineEmpty()) {
            return "";
        }

        return mTalEngine.getSdkVersion();
    }

    /**
     * 说明
     * 请在startPushStream调用之后调用才有效
     *
     * @param messageInfo 消息
     */
    @Override
    public void sendMediaSideInfo(String messageInfo) {

        synchronized (API_LOCK) {

            String currentPushStreamId = this.pushStreamId;
            interfaceLogI("content: " + messageInfo + ", currentPushStreamId: " + currentPushStreamId);

            if (checkIfEngineEmpty()) {
                return;
            }

            if (TextUtils.isEmpty(messageInfo)) {
                return;
            }

            String currentStreamId = this.pushStreamId;
            if (TextUtils.isEmpty(currentStreamId)) {
                return;
            }

            StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(currentStreamId);
            String[] array = info.group;
            String channel = array[0];
            String uid = array[1];
            long rtcUid = realUidToRtcUid(uid);

            String msg = "channel = " + channel + ", businessUid = " + uid + ", rtcUid = " + rtcUid;
            RTCChannel rtcChannel = CHANNEL_MAPPING.get(channel);
            if (rtcChannel == null) {
                interfaceLogW("Operation invalid! RTCChannel is null! channel: " + channel);
                return;
            }
            interfaceLogI(msg);

            // The current time in milliseconds goes as the first argument, and the text is sent as
            // UTF-8 bytes. A negative result is only logged.
            int ret = rtcChannel.sendStreamMessage(System.currentTimeMillis(), messageInfo.getBytes(StandardCharsets.UTF_8));
            if (ret < 0) {
                interfaceLogW("ret = " + ret);
            }
        }
    }

    @Override
    public void destroy(IEngineDestroyCallBack destroyCallBack) {

        synchronized (API_LOCK) {

            // A second destroy returns at once, before logging or calling super.destroy, so its
            // callback is not handled.
            if (mTalEngine == null) {
                return;
            }

            interfaceLogI("engine = " + mTalEngine + ", pushStreamId = " + pushStreamId + ", callback = " + System.identityHashCode(destroyCallBack));

            super.destroy(destroyCallBack);

            // Channels are left and destroyed while the wrapper still exists, because the
            // RTCChannels were created by it.
            leaveChannelInternal();
            audioPush = false;
            videoPush = false;
            playerVideoPauseState.clear();
            playerAudioPauseState.clear();

            mTalEngine.destroy();
            // From here on every guarded public method returns early, and log() stops writing.
            mTalEngine = null;

            // After 500 ms each non-null callback in destroyCallbacks gets destroySuccess on the
            // delayed task and is then removed.
            postDelay(() -> {
                for (IEngineDestroyCallBack callback : destroyCallbacks) {
                    if (callback != null) {

                        callback.destroySuccess();
                        destroyCallbacks.remove(callback);
                    }
                }
            }, 500L);
        }
    }

    private boolean checkIfEngineEmpty() {
        return mTalEngine == null;
    }

    /**
     * Returns the cached channel for the name, or creates, configures and joins a new one. Returns
     * null only when mLocalUid is 0, meaning joinChannel has not run or the channels have been
     * left since.
     */
    private RTCChannel createChannelWhenEmpty(String channel) {

        long localUid = mLocalUid;
        if (localUid == 0) {
            logE("RTC isn't init yet! channel = " + channel + ", listener = " + mRtcChannelEventListener
                    + ", version = " + VERSION);
            return null;
        }

        String uid = rtcUidToRealUid(localUid);
        RTCChannel rtcChannel = CHANNEL_MAPPING.get(channel);
        if (rtcChannel != null) {

            logW("The Channel has exist! channel = " + channel + ", rtcUid = " + localUid + ", businessUid = " + uid
                    + ", channelObj = " + rtcChannel + ", listener = " + mRtcChannelEventListener
                    + ", version = " + VERSION);

            return rtcChannel;
        }

        rtcChannel = mTalEngine.createChannel(channel, mRtcChannelEventListener);
        logI("channel = " + channel + ", rtcUid = " + localUid + ", businessUid = " + uid +
                ", channelObj = " + rtcChannel + ", listener = " + mRtcChannelEventListener
                + ", version = " + VERSION);

        // A new channel starts as audience and is cached before joining, so later lookups find it
        // even before the connection event.
        rtcChannel.setRole(RTCEngine.RTCRole.RTCRoleAudience);
        CHANNEL_MAPPING.put(channel, rtcChannel);

        // Remote audio and video start muted for every uid. Only streams later unmuted by
        // startPlayInternal, or by a resume, are received.
        rtcChannel.setDefaultMuteAllRemoteAudioStreams(true);
        rtcChannel.setDefaultMuteAllRemoteVideoStreams(true);
        rtcChannel.joinChannel();

        return rtcChannel;
    }

    /**
     * Whichever view is non-null is used; the FrameLayout overload passes the surface and the
     * TextureView overload passes the texture.
     */
    private void startPlayInternal(String playStreamId, SurfaceView surfaceView,
                                   TextureView textureView, RTCEngine.RTCVideoRenderMode mode) {

        View videoView = surfaceView;
        if (videoView == null) {
            videoView = textureView;
        }

        StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(playStreamId);
        String[] array = info.group;
        String channel = array[0];
        String uid = array[1];
        long rtcUid = realUidToRtcUid(uid);

        String sdkStreamId = StreamInfoParser.businessStreamIdToSDKStreamId(playStreamId, rtcUid);

        RTCChannel rtcChannel = createChannelWhenEmpty(channel);
        if (rtcChannel == null) {
            interfaceLogE("Create RTCChannel operation failed, channel = " + channel);
            return;
        }

        // The id map is filled before the SDK calls, so callbacks fired for this uid can already
        // be mapped back to the business id.
        if (info.isMain) {
            CHANNEL_ID_RTC_UID_MAPPING.put(channel + "_" + rtcUid, playStreamId);
        } else {
            CHANNEL_ID_RTC_UID_MAPPING_AUX.put(channel + "_" + rtcUid, playStreamId);
        }

        // The view and render mode are bound before audio and video are unmuted, so video does not
        // start without a target view.
        rtcChannel.setupRemoteVideo(videoView, rtcUid, sdkStreamId);

        rtcChannel.setRemoteRenderMode(rtcUid, mode, sdkStreamId);

        // Audio is unmuted for the whole uid, and this stream's earlier mute record is dropped.
        rtcChannel.muteRemoteAudio(rtcUid, false);
        clearAudioMuteRecordByStreamId(channel + "_" + rtcUid, playStreamId);
        rtcChannel.muteRemoteVideo(rtcUid, false, sdkStreamId);

        // Reports play success right away, without waiting for media from the SDK.
        onPlaySuccessInternal(channel, rtcUid, playStreamId);
    }

    /**
     * Does nothing when no stream is pushed. Otherwise it turns local capture on or off and keeps
     * audioPush equal to its inverse.
     */
    private void pauseAudioPushInternal(boolean pause) {
        interfaceLogI("paused: " + pause + ", currentPushStreamId: " + pushStreamId);

        String currentStringId = this.pushStreamId;
        if (TextUtils.isEmpty(currentStringId)) {
            return;
        }

        StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(currentStringId);
        String[] array = info.group;

        audioPush = !pause;
        mTalEngine.enableLocalAudio(!pause);
    }

    /**
     * Does nothing when no stream is pushed. On resume it reports publish success again, but only
     * if the push channel is marked connected.
     */
    private void pauseVideoPushInternal(boolean pause) {

        interfaceLogI("paused: " + pause + ", currentPushStreamId: " + pushStreamId);

        String currentStringId = this.pushStreamId;
        if (TextUtils.isEmpty(currentStringId)) {
            return;
        }

        StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(currentStringId);
        String[] array = info.group;
        String channel = array[0];

        mTalEngine.enableLocalVideo(!pause);
        videoPush = !pause;

        if (!pause) {
            ChannelStatus currentStatus = CHANNEL_CONNECTION_STATUS_MAPPING.get(channel);
            boolean ifChannelAlreadyConnected = (ChannelStatus.ConnectionConnected == currentStatus);

            if (ifChannelAlreadyConnected) {

                onPublishSuccessInternal();
            }
        }
    }

    /**
     * The SDK mutes audio per uid, so a stream is muted for real only if it is alone under its key
     * or its sibling already holds a mute record. Otherwise only its record is written. Returns
     * whether the SDK mute happened.
     */
    private boolean muteRemoteAudioByRecord(RTCChannel rtcChannel, String streamIdKey, String stringId, long rtcUid) {

        logI("streamIdKey: " + streamIdKey + ", businessStreamId: " + stringId + ", uid: " + rtcUid);

        boolean muted = true;

        // Example with key "room_5", main "m" and aux "a": stopping "m" while "a" has no record
        // writes a main record and returns false. Stopping "a" afterwards finds that record, mutes
        // uid 5 and writes the aux record.
        if (!TextUtils.isEmpty(CHANNEL_ID_RTC_UID_MAPPING.get(streamIdKey))
                && Objects.equals(CHANNEL_ID_RTC_UID_MAPPING.get(streamIdKey), stringId)) {

            if (TextUtils.isEmpty(CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamIdKey))) {

                rtcChannel.muteRemoteAudio(rtcUid, true);
                MAIN_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
            } else {

                if (AUX_MUTED_AUDIO_RECORD_MAPPING.get(streamIdKey) != null) {

                    rtcChannel.muteRemoteAudio(rtcUid, true);
                    MAIN_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
                } else {
                    MAIN_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));

                    muted = false;
                }
            }
        } else if (!TextUtils.isEmpty(CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamIdKey))
                && Objects.equals(CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamIdKey), stringId)) {

            if (TextUtils.isEmpty(CHANNEL_ID_RTC_UID_MAPPING.get(streamIdKey))) {

                rtcChannel.muteRemoteAudio(rtcUid, true);
                AUX_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
            } else {

                if (MAIN_MUTED_AUDIO_RECORD_MAPPING.get(streamIdKey) != null) {

                    rtcChannel.muteRemoteAudio(rtcUid, true);
                    AUX_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
                } else {
                    AUX_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
                    muted = false;
                }
            }
        } else {
            // The id is neither the main nor the aux stream for this key, so nothing is muted or
            // recorded.
            muted = false;
        }

        logI("hasRealMute: " + muted);
        return muted;
    }

    /**
     * The local-push version of the record logic. It returns the SDK result when local audio is
     * really muted and 0 when only a record is written or the id does not match the key.
     */
    private int muteLocalPushAudioByRecord(RTCChannel rtcChannel, String streamIdKey, String stringId) {

        logI("channel: " + rtcChannel + ", streamIdKey: " + streamIdKey + ", businessStreamId: " + stringId);

        int ret = 0;

        if (!TextUtils.isEmpty(CHANNEL_ID_RTC_UID_MAPPING.get(streamIdKey))
                && Objects.equals(CHANNEL_ID_RTC_UID_MAPPING.get(streamIdKey), stringId)) {

            if (!TextUtils.isEmpty(CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamIdKey))) {

                if (AUX_MUTED_AUDIO_RECORD_MAPPING.get(streamIdKey) != null) {

                    ret = rtcChannel.muteLocalAudio(true);
                    MAIN_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
                } else {
                    MAIN_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
                }
            } else {
                ret = rtcChannel.muteLocalAudio(true);
                MAIN_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
            }

        } else if (!TextUtils.isEmpty(CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamIdKey))
                && Objects.equals(CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamIdKey), stringId)) {

            if (!TextUtils.isEmpty(CHANNEL_ID_RTC_UID_MAPPING.get(streamIdKey))) {

                if (MAIN_MUTED_AUDIO_RECORD_MAPPING.get(streamIdKey) != null) {

                    ret = rtcChannel.muteLocalAudio(true);
                    AUX_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
                } else {
                    AUX_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
                }
            } else {
                ret = rtcChannel.muteLocalAudio(true);
                AUX_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(stringId));
            }
        }

        return ret;
    }

    /**
     * A record is removed only if it stores exactly this business id, so clearing one stream never
     * drops the sibling's record. A null id removes nothing.
     */
    private void clearAudioMuteRecordByStreamId(String streamIdKey, String stringId) {

        logI("streamIdKey: " + streamIdKey + ", businessStreamId: " + stringId);

        StreamAudioMuteRecord mainRecord = MAIN_MUTED_AUDIO_RECORD_MAPPING.get(streamIdKey);
        if (mainRecord != null) {
            String mainStreamId = mainRecord.streamId;

            if (stringId != null && stringId.equals(mainStreamId)) {
                MAIN_MUTED_AUDIO_RECORD_MAPPING.remove(streamIdKey);
            }
        }

        StreamAudioMuteRecord auxRecord = AUX_MUTED_AUDIO_RECORD_MAPPING.get(streamIdKey);
        if (auxRecord != null) {
            String auxStream = auxRecord.streamId;

            if (stringId != null && stringId.equals(auxStream)) {
                AUX_MUTED_AUDIO_RECORD_MAPPING.remove(streamIdKey);
            }
        }
    }

    /**
     * The key is split back into channel and RTC uid. An empty channel, uid 0 or a missing
     * RTCChannel is logged and skipped without failing the loop.
     */
    private void pauseAllVideoPlayInternal(boolean pause, Map.Entry<String, String> map) {

        String key = map.getKey();
        String stringId = map.getValue();

        String channel = key.split("_")[0];
        long rtcUid = Long.parseLong(key.split("_")[1]);
        String playerUid = rtcUidToRealUid(rtcUid);

        if (TextUtils.isEmpty(channel) || rtcUid == 0) {
            logE("pauseAllVideoPlay -> Can't pause for invalid stream, channel = " + channel
                    + ", rtcUid = " + rtcUid + ", realUid = " + playerUid
                    + ", streamId = " + stringId + ", pause = " + pause);
            return;
        }

        RTCChannel rtcChannel = CHANNEL_MAPPING.get(channel);
        if (rtcChannel == null) {
            logE("pauseAllVideoPlay -> Can't pause for invalid channel = " + channel
                    + ", rtcUid = " + rtcUid + ", realUid = " + playerUid
                    + ", streamId = " + stringId + ", pause = " + pause);
            return;
        }

        String sdkStreamId = StreamInfoParser.businessStreamIdToSDKStreamId(stringId, rtcUid);
        logI("pauseAllVideoPlay -> channel = " + channel + ", rtcUid = " + rtcUid + ", realUid = " + playerUid
                + ", streamId = " + stringId + ", sdkStreamId = " +
                sdkStreamId + ", pause = " + pause);

        rtcChannel.muteRemoteVideo(rtcUid, pause, sdkStreamId);
    }

    /**
     * Works on the uid of one map entry. Pausing adds a record for each stream under the key that
     * has none, then mutes the uid; resuming drops both records and unmutes it.
     */
    private void pauseAllAudioPlayInternal(boolean pause, Map.Entry<String, String> map) {

        RTCChannel rtcChannel;

        if (mTalEngine == null) {
            return;
        }

        String invokedMethodName = mTalEngine.getInvokedMethodName();
        String key = map.getKey();
        String[] keys = key.split("_");
        String channel = "";
        long rtcUid = 0;
        String businessUid = "";

        if (keys != null) {
            channel = keys[0];
            rtcUid = Long.parseLong(keys[1]);
            businessUid = rtcUidToRealUid(rtcUid);
        }

        String msg = "channel = " + channel + ", businessUid = " + businessUid + ", rtcUid = " + rtcUid + ", pause = " + pause;
        if (TextUtils.isEmpty(channel) || rtcUid == 0) {
            logW(invokedMethodName + "Can't pauseAllAudioPlay when channel not exist! " + msg);
            return;
        }

        rtcChannel = CHANNEL_MAPPING.get(channel);
        if (rtcChannel == null) {
            logW(invokedMethodName + "Can't pauseAllAudioPlay for invalid stream! " + msg);
            return;
        }

        String streamIdKey = channel + "_" + rtcUid;
        logI(invokedMethodName + msg);

        // Existing records are kept rather than replaced, so stream ids already recorded stay as
        // they are.
        if (pause) {
            String mainStreamId = CHANNEL_ID_RTC_UID_MAPPING.get(streamIdKey);
            String auxStreamId = CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamIdKey);

            if (!TextUtils.isEmpty(mainStreamId) && MAIN_MUTED_AUDIO_RECORD_MAPPING.get(streamIdKey) == null) {
                MAIN_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(mainStreamId));
            }
            if (!TextUtils.isEmpty(auxStreamId) && AUX_MUTED_AUDIO_RECORD_MAPPING.get(streamIdKey) == null) {
                AUX_MUTED_AUDIO_RECORD_MAPPING.put(streamIdKey, new StreamAudioMuteRecord(auxStreamId));
            }

            rtcChannel.muteRemoteAudio(rtcUid, true);
        } else {
            StreamAudioMuteRecord mainRecord = MAIN_MUTED_AUDIO_RECORD_MAPPING.get(streamIdKey);
            StreamAudioMuteRecord auxRecord = AUX_MUTED_AUDIO_RECORD_MAPPING.get(streamIdKey);

            if (mainRecord != null) {
                MAIN_MUTED_AUDIO_RECORD_MAPPING.remove(streamIdKey);
            }
            if (auxRecord != null) {
                AUX_MUTED_AUDIO_RECORD_MAPPING.remove(streamIdKey);
            }

            rtcChannel.muteRemoteAudio(rtcUid, false);
        }
    }

    /**
     * Resets record listeners, leaves and destroys every channel, and clears all shared maps and
     * per-session flags. Afterwards mLocalUid is 0, so a new joinChannel is needed before any push
     * or play.
     */
    private void leaveChannelInternal() {

        logI("Channel size = " + CHANNEL_MAPPING.size());
        mRecordEventManager.reset();

        for (Map.Entry<String, RTCChannel> entry : CHANNEL_MAPPING.entrySet()) {
            String channel = entry.getKey();
            RTCChannel rtcChannel = entry.getValue();

            logI("Destroy channel: " + channel + ", obj: " + rtcChannel);
            rtcChannel.leaveChannel();
            rtcChannel.destroy();
        }
        CHANNEL_MAPPING.clear();
        CHANNEL_ID_RTC_UID_MAPPING.clear();
        CHANNEL_ID_RTC_UID_MAPPING_AUX.clear();
        MAIN_MUTED_AUDIO_RECORD_MAPPING.clear();
        AUX_MUTED_AUDIO_RECORD_MAPPING.clear();
        USER_ID_MAPPING.clear();
        CHANNEL_CONNECTION_STATUS_MAPPING.clear();
        mLocalUid = 0;
        mIsFrontCamera = true;
        mLocalVideoMirror = true;
        mAudioLocalMuted = false;
    }

    /**
     * A FrameLayout receives a new full-size SurfaceView from the wrapper. Any other view is cast
     * to TextureView, which throws ClassCastException for other view types.
     */
    private boolean startPreviewInternal(View previewView, int mode) {

        if (previewView instanceof FrameLayout) {

            FrameLayout frameLayout = ((FrameLayout) previewView);
            frameLayout.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            SurfaceView surfaceView = mTalEngine.createRendererView();
            surfaceView.setZOrderMediaOverlay(true);
            surfaceView.setLayoutParams(layoutParams);
            frameLayout.addView(surfaceView);
            mTalEngine.setLocalView(surfaceView);
        } else {

            TextureView textureView = (TextureView) previewView;
            mTalEngine.setLocalView(textureView);
        }
        // The mode is passed unchanged to the wrapper; the overloads without a mode pass 0.
        mTalEngine.setLocalRenderMode(mode);
        mTalEngine.startPreview();

        return true;
    }

    /**
     * The I, W and E helpers pass level 1, 2 and 3. The INTERFACE and CALLBACK prefixes tell calls
     * made by clients apart from events coming from the SDK.
     */
    private void interfaceLogI(String msg) {
        log("INTERFACE " + msg, 1, 5);
    }

    private void interfaceLogW(String msg) {
        log("INTERFACE " + msg, 2, 5);
    }

    private void interfaceLogE(String msg) {
        log("INTERFACE " + msg, 3, 5);
    }

    private void callbackLogI(String msg) {
        log("CALLBACK " + msg, 1, 5);
    }

    private void callbackLogW(String msg) {
        log("CALLBACK " + msg, 2, 5);
    }

    private void callbackLogE(String msg) {
        log("CALLBACK " + msg, 3, 5);
    }

    /**
     * The Inner variants pass 6 instead of 5 as the stack depth; they are used by the listener
     * objects below.
     */
    private void callbackLogInnerI(String msg) {
        log("CALLBACK " + msg, 1, 6);
    }

    private void callbackLogInnerW(String msg) {
        log("CALLBACK " + msg, 2, 6);
    }

    private void callbackLogInnerE(String msg) {
        log("CALLBACK " + msg, 3, 6);
    }

    private void logI(String msg) {
        log(msg, 1, 5);
    }

    private void logW(String msg) {
        log(msg, 2, 5);
    }

    private void logE(String msg) {
        log(msg, 3, 5);
    }

    /**
     * The engine is appended to each message, and logging is skipped entirely once destroy has
     * nulled mTalEngine.
     */
    private void log(String msg, int level, int stackDepth) {
        if (mTalEngine != null) {
            msg = msg + ", engine: " + mTalEngine;
            mTalEngine.log(msg, level, stackDepth);
        }
    }

    /**
     * Channel-level SDK events. Each handler rebuilds the key "channel_rtcUid" and maps it, plus
     * the SDK stream id, back to business stream ids before notifying callbacks.
     */
    private final TalRTCChannelEventListener mRtcChannelEventListener = new TalRTCChannelEventListener() {

        @Override
        public void localUserJoinWithUid(String channel, long rtcUid) {

            // pushStreamId is read once, so the checks below all see the same value even if a push
            // starts or stops meanwhile.
            final String currentPushStreamId = pushStreamId;
            callbackLogInnerI("channelId: " + channel + ", uid: " + rtcUid
                    + ", currentPushStreamId: " + currentPushStreamId);
            rtcUidToRealUid(rtcUid);

            // This is the only place a channel is marked connected. startPushStream reads that
            // mark to decide whether to report success itself.
            CHANNEL_CONNECTION_STATUS_MAPPING.put(channel, ChannelStatus.ConnectionConnected);
            if (TextUtils.isEmpty(currentPushStreamId)) {
                return;
            }

            StreamInfoParser.StreamParseInfo info =
                    StreamInfoParser.parse(currentPushStreamId);
            String[] array = info.group;

            // Success is reported only when the joined channel is the push stream's channel; joins
            // of other channels used for play are ignored here.
            if (!TextUtils.equals(channel, array[0])) {
                callbackLogInnerW("The channelId of pushing stream isn't equals channelId of received!"
                        + " receive = " + channel + ", pushing = " + array[0]);
                return;
            }

            onPublishSuccessInternal();
        }

        // An event whose SDK stream id cannot be mapped to a business id under its key is logged
        // and dropped.
        @Override
        public void onVideoSizeChanged(String channel, long rtcUid, int width, int height, String streamId) {

            callbackLogInnerI("channelId: " + channel + ", uid: " + rtcUid
                    + ", width: " + width + ", height: " + height
                    + ", streamId: " + streamId);

            String streamKey = channel + "_" + rtcUid;
            String businessStreamId = StreamInfoParser.getBusinessStreamIdFromSDKStreamId(
                    CHANNEL_ID_RTC_UID_MAPPING, CHANNEL_ID_RTC_UID_MAPPING_AUX, streamId, streamKey);
            if (TextUtils.isEmpty(businessStreamId)) {
                callbackLogInnerE("Business streamId is empty! streamKey: " + streamKey);
                return;
            }

            if (!liveStreamCallbacks.isEmpty()) {
                for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                    if (liveStreamCallback == null) {
                        continue;
                    }

                    MainThreadExecutor.getInstance().execute(() ->
                            liveStreamCallback.onVideoSizeChanged(businessStreamId, width, height));
                }
            }
        }

        // Reports the render first-frame event with no delay; onPlaySuccessInternal also fires
        // this event 100 ms after play starts.
        @Override
        public void onRenderRemoteVideoFirstFrame(String channel, long rtcUid, String streamId) {
            callbackLogInnerI("channelId: " + channel + ", uid: " + rtcUid
                    + ", streamId: " + streamId);

            String streamKey = channel + "_" + rtcUid;
            String businessStreamId = StreamInfoParser.getBusinessStreamIdFromSDKStreamId(
                    CHANNEL_ID_RTC_UID_MAPPING, CHANNEL_ID_RTC_UID_MAPPING_AUX, streamId, streamKey);
            if (TextUtils.isEmpty(businessStreamId)) {
                callbackLogInnerE("Business streamId is empty! streamKey: " + streamKey);
                return;
            }

            int delay = 0;
            onRenderRemoteVideoFirstFrameInternal(channel, rtcUid, businessStreamId, delay);
        }

        // Reports the receive first-frame event with no delay; onPlaySuccessInternal also fires
        // this event 100 ms after play starts.
        @Override
        public void remoteFirstVideoRecvWithUid(String channel, long rtcUid, String streamId) {
            callbackLogInnerI("channelId: " + channel + ", uid: " + rtcUid
                    + ", streamId: " + streamId);

            String streamKey = channel + "_" + rtcUid;
            String businessStreamId = StreamInfoParser.getBusinessStreamIdFromSDKStreamId(
                    CHANNEL_ID_RTC_UID_MAPPING, CHANNEL_ID_RTC_UID_MAPPING_AUX, streamId, channel + "_" + rtcUid);
            if (TextUtils.isEmpty(businessStreamId)) {
                callbackLogInnerE("Business streamId is empty! streamKey: " + streamKey);
                return;
            }

            int delay = 0;
            onRecvRemoteVideoFirstFrameInternal(channel, rtcUid, businessStreamId, delay);
        }

        // The audio event has no stream id. The parser picks the business streams under the key
        // from both id maps and both mute-record maps, and each stream it returns is notified.
        @Override
        public void remoteFirstAudioRecvWithUid(String channel, long rtcUid) {
            callbackLogInnerI("channelId: " + channel + ", uid: " + rtcUid);

            String streamKey = channel + "_" + rtcUid;
            List<String> validStreamIds = StreamInfoParser.getValidAudioStreamIds(
                    CHANNEL_ID_RTC_UID_MAPPING,
                    CHANNEL_ID_RTC_UID_MAPPING_AUX,
                    MAIN_MUTED_AUDIO_RECORD_MAPPING,
                    AUX_MUTED_AUDIO_RECORD_MAPPING,
                    streamKey);

            if (validStreamIds.size() == 0) {
                callbackLogInnerE("validStreamIds is empty! streamKey: " + streamKey);
                return;
            }

            for (String businessStreamId : validStreamIds) {
                callbackLogInnerI("streamId: " + businessStreamId);
                int delay = 0;
                onRecvRemoteAudioFirstFrameInternal(channel, rtcUid, businessStreamId, delay);
            }
        }

        // Only logs the stream ids known for the joining uid; no callback is fired.
        @Override
        public void remoteUserJoinWithUid(String channel, long rtcUid) {
            callbackLogInnerI("channelId: " + channel + ", uid: " + rtcUid);
            rtcUidToRealUid(rtcUid);

            String streamKey = channel + "_" + rtcUid;
            String mainSteamId = CHANNEL_ID_RTC_UID_MAPPING.get(streamKey);
            String auxSteamId = CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamKey);

            if (TextUtils.isEmpty(mainSteamId) && TextUtils.isEmpty(auxSteamId)) {
                callbackLogInnerW("Both mainSteamId and auxSteamId is empty! streamIdKey: " + streamKey);
                return;
            }

            if (!TextUtils.isEmpty(mainSteamId)) {
                callbackLogInnerI("mainSteamId: " + mainSteamId);
            }
            if (!TextUtils.isEmpty(auxSteamId)) {
                callbackLogInnerI("auxSteamId: " + auxSteamId);
            }
        }

        // Only logs the stream ids known for the leaving uid; no callback is fired and the id maps
        // are not changed.
        @Override
        public void didOfflineOfUid(String channel, long rtcUid) {
            callbackLogInnerI("channelId: " + channel + ", uid: " + rtcUid);

            String streamKey = channel + "_" + rtcUid;
            String mainSteamId = CHANNEL_ID_RTC_UID_MAPPING.get(streamKey);
            String auxSteamId = CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamKey);

            if (TextUtils.isEmpty(mainSteamId) && TextUtils.isEmpty(auxSteamId)) {
                callbackLogInnerW("Both mainSteamId and auxSteamId is empty! streamIdKey: " + streamKey);
                return;
            }

            if (!TextUtils.isEmpty(mainSteamId)) {
                callbackLogInnerI("mainSteamId: " + mainSteamId);
            }
            if (!TextUtils.isEmpty(auxSteamId)) {
                callbackLogInnerI("auxSteamId: " + auxSteamId);
            }
        }

        // The channel name is not passed on; callbacks get the numeric code and a text built from
        // it, on the main thread.
        @Override
        public void didOccurError(String channel, RTCEngine.RTCEngineErrorCode code) {
            callbackLogInnerI("channel = " + channel + ", code = " + code);

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                MainThreadExecutor.getInstance().execute(() -> liveStreamCallback.onError(code.getValue(),
                        "TALRTC onError code: " + code));
            }
        }

        // Only the failed state is acted on. Other states are logged and do not change the status
        // map.
        @Override
        public void connectionChangedToState(String channel, RTCConnectionStateType state, String extra) {
            callbackLogInnerI("channelId = " + channel + ", state = " + state
                    + ", reason = " + extra);

            // The status is written under API_LOCK, and after destroy the event is ignored. The
            // callbacks below run outside the lock.
            synchronized (API_LOCK) {
                if (checkIfEngineEmpty()) {
                    return;
                }

                if (state == RTCConnectionStateType.RTCConnectionStateTypeFailed) {
                    CHANNEL_CONNECTION_STATUS_MAPPING.put(channel, ChannelStatus.ConnectionFailed);
                }
            }

            // On failure the push stream gets onPublishStop with code 1001, whatever its channel.
            // Every other cached stream of the failed channel gets onPlayStop, and the id maps
            // stay as they are.
            if (state == RTCConnectionStateType.RTCConnectionStateTypeFailed) {

                for (String businessStreamId : getAllCachedStreamIds()) {
                    StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(businessStreamId);
                    String[] array = info.group;

                    String channelId = array[0];
                    String businessUid = array[1];
                    callbackLogInnerI("businessStreamId = " + businessStreamId
                            + ", channel = " + channelId
                            + ", businessUid = " + businessUid);

                    if (TextUtils.equals(pushStreamId, businessStreamId)) {

                        onPublishStopInternal(1001, businessStreamId);
                    } else {

                        if (TextUtils.equals(channel, channelId)) {
                            onPlayStopInternal(businessStreamId);
                        }
                    }
                }

                callbackLogInnerE("Developer should call stopPushStream/stopPlay and call startPushStream/startPlay again");
            }
        }

        // The payload is decoded as UTF-8 and given to each callback once per known stream id of
        // the sender. These calls run on the SDK callback thread, not the main thread.
        @Override
        public void onStreamMessage(String channel, long rtcUid, byte[] messageInfo) {

            String streamKey = channel + "_" + rtcUid;
            String mainSteamId = CHANNEL_ID_RTC_UID_MAPPING.get(streamKey);
            String auxSteamId = CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamKey);

            if (TextUtils.isEmpty(mainSteamId) && TextUtils.isEmpty(auxSteamId)) {
                callbackLogInnerE("Both mainSteamId and auxSteamId are empty! streamIdKey: " + streamKey);
                return;
            }

            if (!TextUtils.isEmpty(mainSteamId)) {
                callbackLogInnerI("mainSteamId: " + mainSteamId);
            }
            if (!TextUtils.isEmpty(auxSteamId)) {
                callbackLogInnerI("auxSteamId: " + auxSteamId);
            }
            if (liveStreamCallbacks.isEmpty()) {
                return;
            }

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                if (!TextUtils.isEmpty(mainSteamId)) {
                    liveStreamCallback.onRecvMediaSideInfo(mainSteamId, new String(messageInfo, StandardCharsets.UTF_8));
                }
                if (!TextUtils.isEmpty(auxSteamId)) {
                    liveStreamCallback.onRecvMediaSideInfo(auxSteamId, new String(messageInfo, StandardCharsets.UTF_8));
                }
            }
        }

        // A report with channel "" and uid 0 is for the local push and is delivered through
        // onPublishQualityUpdate. Any other report is for a remote uid and is delivered through
        // onPlayQualityUpdate under that uid's main and aux stream ids.
        @Override
        public void reportRtcQuality(String channel, WCRTalRTCStreamQuality qualityInfo) {

            String streamIdPush = null;
            String streamIdMain = null;
            String streamIdAux = null;
            // With no active push the stored publishQuality is set to null and the local report is
            // dropped.
            if ("".equals(channel) && qualityInfo.getUid() == 0) {
                streamIdPush = pushStreamId;

                if (TextUtils.isEmpty(pushStreamId)) {
                    publishQuality = null;
                    return;
                }
            } else {
                rtcUidToRealUid(qualityInfo.getUid());

                String streamKey = channel + "_" + qualityInfo.getUid();
                streamIdMain = CHANNEL_ID_RTC_UID_MAPPING.get(streamKey);
                streamIdAux = CHANNEL_ID_RTC_UID_MAPPING_AUX.get(streamKey);
            }

            // Reports that match no known stream are dropped before the shared quality fields are
            // touched.
            if (TextUtils.isEmpty(streamIdPush) && TextUtils.isEmpty(streamIdMain) && TextUtils.isEmpty(streamIdAux)) {
                return;
            }

            // The play quality object comes from the receive side of the report, and its quality
            // level is set from getRxQuality.
            playQuality = qualityInfo.mRxStreamQuality;
            playQuality.setQuality(qualityInfo.getRxQuality());
            if (!liveStreamCallbacks.isEmpty() && playQuality != null && qualityInfo.getUid() != 0) {
                for (final ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                    if (liveStreamCallback == null) {
                        continue;
                    }

                    final String finalStreamIdPush = streamIdPush;
                    final String finalStreamIdMain = streamIdMain;
                    final String finalStreamIdAux = streamIdAux;
                    MainThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {

                            if (!TextUtils.isEmpty(finalStreamIdPush)) {
                                liveStreamCallback.onPlayQualityUpdate(finalStreamIdPush, playQuality);
                            }
                            if (!TextUtils.isEmpty(finalStreamIdMain)) {
                                liveStreamCallback.onPlayQualityUpdate(finalStreamIdMain, playQuality);
                            }
                            if (!TextUtils.isEmpty(finalStreamIdAux)) {
                                liveStreamCallback.onPlayQualityUpdate(finalStreamIdAux, playQuality);
                            }
                        }
                    });
                }
            }

            // The publish quality object comes from the send side of the report, and its quality
            // level is set from getTxQuality.
            publishQuality = qualityInfo.mTxStreamQuality;
            publishQuality.setQuality(qualityInfo.getTxQuality());
            if (!liveStreamCallbacks.isEmpty() && publishQuality != null && qualityInfo.getUid() == 0) {
                for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                    if (liveStreamCallback == null) {
                        continue;
                    }

                    final String finalStreamIdPush = streamIdPush;
                    final String finalStreamIdMain = streamIdMain;
                    final String finalStreamIdAux = streamIdAux;

                    MainThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {

                            if (!TextUtils.isEmpty(finalStreamIdPush)) {
                                liveStreamCallback.onPublishQualityUpdate(finalStreamIdPush, publishQuality);
                            }
                            if (!TextUtils.isEmpty(finalStreamIdMain)) {
                                liveStreamCallback.onPublishQualityUpdate(finalStreamIdMain, publishQuality);
                            }
                            if (!TextUtils.isEmpty(finalStreamIdAux)) {
                                liveStreamCallback.onPublishQualityUpdate(finalStreamIdAux, publishQuality);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onTakeRemoteViewSnapshot(String channel, long rtcUid, Bitmap bitmap, String streamId) {

            // The engine is copied into a local so a concurrent destroy cannot null it between the
            // check and its use.
            TalRTCEngineWrapperNew engine = mTalEngine;
            if (engine == null) {
                return;
            }

            String methodName = engine.getInvokedCallbackMethodName();
            String realUid = rtcUidToRealUid(rtcUid);

            String businessStreamId = StreamInfoParser.getBusinessStreamIdFromSDKStreamId(CHANNEL_ID_RTC_UID_MAPPING,
                    CHANNEL_ID_RTC_UID_MAPPING_AUX,
                    streamId, channel + "_" + rtcUid);

            if (TextUtils.isEmpty(businessStreamId)) {
                logE(methodName + "Filed to get businessStreamId! channel = " + channel +
                        ", rtcUid = " + rtcUid + ", realUid = " + realUid
                        + ", sdkStreamId = " + streamId + ", businessStreamId = " + businessStreamId);
                return;
            }

            logI(methodName + "channel = " + channel +
                    ", rtcUid = " + rtcUid + ", realUid = " + realUid
                    + ", sdkStreamId = " + streamId + ", businessStreamId = " + businessStreamId);
            if (liveStreamCallbacks.isEmpty()) {
                return;
            }

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                MainThreadExecutor.getInstance().execute(() -> liveStreamCallback.onTakeRemoteViewSnapshot(bitmap, businessStreamId));
            }
        }
    };

    /**
     * Engine-level events. RTMP publish state goes to mRecordEventManager by URL, and snapshots,
     * capture size and volume levels go to the callbacks.
     */
    private final TalRTCEngineEventObserver mRtcEventObserver = new TalRTCEngineEventObserver() {
        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {

            callbackLogInnerI("url: " + url + ", state: " + state + ", errCode: " + errCode);

            // Only state 4 becomes a stop event, with errCode as the reason; other states are only
            // logged.
            if (state == 4) {
                mRecordEventManager.fireRecordStopEvent(url, errCode);
            }
        }

        @Override
        public void onStreamPublished(String url) {

            callbackLogInnerI("url: " + url);
            // Listeners registered for the URL by startServerRecord get onRecordSuccess; URLs
            // without listeners are ignored.
            mRecordEventManager.fireRecordSuccessEvent(url);
        }

        @Override
        public void onStreamUnpublished(String url) {

            callbackLogInnerI("url: " + url);
            // Reason 0 is used for a normal unpublish.
            mRecordEventManager.fireRecordStopEvent(url, 0);
        }

        @Override
        public void onTakeLocalViewSnapshot(Bitmap bitmap, String streamId) {
            callbackLogInnerI("bitmap: " + bitmap + ", streamId: " + streamId);
            if (liveStreamCallbacks.isEmpty()) {
                return;
            }

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                MainThreadExecutor.getInstance().execute(() -> liveStreamCallback.onTakeLocalViewSnapshot(bitmap));
            }
        }

        @Override
        public void onCaptureVideoSize(int width, int height, String streamId) {
            callbackLogInnerI("width: " + width + ", height: " + height + ", streamId: " + streamId);

            if (liveStreamCallbacks.isEmpty()) {
                return;
            }

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                MainThreadExecutor.getInstance().execute(() -> liveStreamCallback.onCaptureVideoSize(width, height));
            }
        }

        // uid 0 means the local push and is delivered as capture sound level. Other uids are
        // delivered as play sound level for each stream the parser picks for the key.
        @Override
        public void reportAudioVolumeOfSpeaker(String channel, long rtcUid, int volume) {

            String pushStreamId = null;
            List<String> validStreamIds = null;

            if (rtcUid == 0) {
                // The local variable hides the field, so the field is read through the outer
                // instance.
                pushStreamId = LiveStreamTalRTCEngine.this.pushStreamId;
            } else {
                validStreamIds = StreamInfoParser.getValidAudioStreamIds(
                        CHANNEL_ID_RTC_UID_MAPPING,
                        CHANNEL_ID_RTC_UID_MAPPING_AUX,
                        MAIN_MUTED_AUDIO_RECORD_MAPPING,
                        AUX_MUTED_AUDIO_RECORD_MAPPING,
                        channel + "_" + rtcUid);
            }

            if (TextUtils.isEmpty(pushStreamId) && (validStreamIds == null || validStreamIds.size() == 0)) {
                return;
            }

            if (!TextUtils.isEmpty(pushStreamId)) {
                StreamInfoParser.StreamParseInfo info = StreamInfoParser.parse(pushStreamId);
                String[] array = info.group;
                String channelId = array[0];
                long rtcUid2 = realUidToRtcUid(array[1]);

                // The push matches when the channel equals the push channel or is empty, and the
                // uid equals the push uid or is 0. For example, channel "" with uid 0 always
                // matches while a push is active.
                if ((channelId.equals(channel) || TextUtils.isEmpty(channel))
                        && (rtcUid2 == rtcUid || rtcUid == 0)) {

                    if (!soundLevelCallbacks.isEmpty()) {
                        for (ISoundLevelCallBack soundLevelCallback : soundLevelCallbacks) {
                            if (soundLevelCallback == null) {
                                continue;
                            }

                            final String finalPushId = pushStreamId;
                            MainThreadExecutor.getInstance().execute(() -> soundLevelCallback
                                    .onCaptureSoundLevelUpdate(finalPushId, volume));
                        }
                    }

                    return;
                }
            }

            // Reached only for a non-zero uid that did not match the push, so only the remote
            // stream ids remain to be reported.
            if (validStreamIds == null || validStreamIds.size() <= 0) {
                return;
            }

            if (soundLevelCallbacks.isEmpty()) {
                return;
            }

            for (ISoundLevelCallBack soundLevelCallback : soundLevelCallbacks) {
                if (soundLevelCallback == null) {
                    continue;
                }

                for (String businessStreamId : validStreamIds) {
                    MainThreadExecutor.getInstance().execute(() -> soundLevelCallback.onPlaySoundLevelUpdate(businessStreamId, volume));
                }
            }
        }
    };

    /**
     * Engine-level errors are forwarded like channel errors, with the code value and a text on the
     * main thread.
     */
    private final TalRTCEngineEventListener mRtcEventListener = new TalRTCEngineEventListener() {
        @Override
        public void didOccurError(RTCEngine.RTCEngineErrorCode code) {

            callbackLogInnerI("code: " + code);

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                MainThreadExecutor.getInstance().execute(() -> liveStreamCallback.onError(code.getValue(),
                        "TALRTC onError code: " + code));
            }
        }
    };

    /**
     * Reads pushStreamId, so callers must set it first. With no push it fires nothing.
     */
    private void onPublishSuccessInternal() {

        String pushId = pushStreamId;

        callbackLogI("currentPushStreamId: " + pushId);
        if (TextUtils.isEmpty(pushId)) {
            return;
        }

        for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
            if (liveStreamCallback == null) {
                continue;
            }

            MainThreadExecutor.getInstance().execute(() -> liveStreamCallback.onPublishSuccess(pushId));
        }
    }

    /**
     * Streams with an empty id are not reported. The code is passed through: 0 from stopPush and
     * 1001 from connectionChangedToState.
     */
    private void onPublishStopInternal(int code, String streamId) {
        callbackLogI("code: " + code + ", businessStreamId: " + streamId);
        if (TextUtils.isEmpty(streamId)) {
            return;
        }

        for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
            if (liveStreamCallback == null) {
                continue;
            }

            MainThreadExecutor.getInstance().execute(() -> liveStreamCallback.onPublishStop(code, streamId));
        }
    }

    /**
     * Marks the stream as playing and posts onPlaySuccess. It then schedules both video
     * first-frame events 100 ms later, whether or not media has arrived, so callbacks may also get
     * them a second time from the SDK.
     */
    private void onPlaySuccessInternal(String channel, long rtcUid, String businessStreamId) {

        callbackLogI("channelId = " + channel + ", rtcUid = " + rtcUid + ", businessStreamId = " + businessStreamId);
        markPlaySuccess(businessStreamId);

        if (!liveStreamCallbacks.isEmpty()) {

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                MainThreadExecutor.getInstance().execute(() -> liveStreamCallback.onPlaySuccess(businessStreamId));
            }
        }
        onRecvRemoteVideoFirstFrameInternal(channel, rtcUid, businessStreamId, 100L);
        onRenderRemoteVideoFirstFrameInternal(channel, rtcUid, businessStreamId, 100L);
    }

    /**
     * Marks the stream stopped and posts onPlayStop with code 1001 to each callback.
     */
    private void onPlayStopInternal(String streamId) {
        callbackLogI("businessStreamId: " + streamId);

        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        markPlayStop(streamId);

        for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
            if (liveStreamCallback == null) {
                continue;
            }

            MainThreadExecutor.getInstance().execute(() -> liveStreamCallback.onPlayStop(1001, streamId));
        }
    }

    /**
     * Posts the event through executeDelay; a delay of 0 comes from SDK callbacks and 100 comes
     * from resumes.
     */
    private void onRecvRemoteAudioFirstFrameInternal(String channel, long rtcUid, String businessStreamId, long delayMilli) {

        callbackLogI("channelId: " + channel + ", rtcUid: " + rtcUid + ", businessStreamId: " + businessStreamId
                + ", delay: " + delayMilli);

        rtcUidToRealUid(rtcUid);

        if (TextUtils.isEmpty(businessStreamId)) {
            return;
        }

        if (!liveStreamCallbacks.isEmpty()) {

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                MainThreadExecutor.getInstance().executeDelay(() -> liveStreamCallback.onRecvRemoteAudioFirstFrame(businessStreamId), delayMilli);
            }
        }
    }

    /**
     * Posts the receive first-frame event through executeDelay; SDK events use delay 0, play start
     * and video resume use 100.
     */
    private void onRecvRemoteVideoFirstFrameInternal(String channel, long rtcUid, String businessStreamId, long delayMilli) {

        callbackLogI("channelId: " + channel + ", rtcUid: " + rtcUid + ", businessStreamId: " + businessStreamId
                + ", delay: " + delayMilli);

        if (TextUtils.isEmpty(businessStreamId)) {
            return;
        }

        if (!liveStreamCallbacks.isEmpty()) {

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                MainThreadExecutor.getInstance().executeDelay(() -> liveStreamCallback.onRecvRemoteVideoFirstFrame(businessStreamId), delayMilli);
            }
        }
    }

    /**
     * Posts the render first-frame event through executeDelay; SDK events use delay 0, play start
     * and video resume use 100.
     */
    private void onRenderRemoteVideoFirstFrameInternal(String channel, long rtcUid, String businessStreamId, long delayMilli) {

        callbackLogI("channelId: " + channel + ", rtcUid: " + rtcUid + ", businessStreamId: " + businessStreamId
                + ", delay: " + delayMilli);

        if (TextUtils.isEmpty(businessStreamId)) {
            return;
        }

        if (!liveStreamCallbacks.isEmpty()) {

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                MainThreadExecutor.getInstance().executeDelay(() -> liveStreamCallback.onRenderRemoteVideoFirstFrame(businessStreamId), delayMilli);
            }
        }
    }

    /**
     * Calls each listener directly on the capture thread with the same buffer, so listeners must
     * not keep it past the call.
     */
    private void onAudioRecordCallback(final byte[] audio, final int sampleRate, final int channels) {
        if (!liveStreamCallbacks.isEmpty()) {

            for (ILiveStreamCallBack liveStreamCallback : liveStreamCallbacks) {
                if (liveStreamCallback == null) {
                    continue;
                }

                liveStreamCallback.onAudioRecordCallback(audio, sampleRate, channels);
            }
        }
    }

    /**
     * Connection state per channel as stored in CHANNEL_CONNECTION_STATUS_MAPPING.
     */
    private enum ChannelStatus {
        ConnectionConnected,
        ConnectionFailed,
        ConnectedConnecting
    }

    /**
     * Stores which business stream asked for the mute, so clearAudioMuteRecordByStreamId removes a
     * record only for that same stream.
     */
    public static class StreamAudioMuteRecord {
        public String streamId;

        public StreamAudioMuteRecord(String streamId) {
            this.streamId = streamId;
        }
    }

    /**
     * Keeps a set of record listeners for each RTMP URL and notifies them when the observer
     * reports publish success or stop for that URL.
     */
    static class RecordEventManager {

        private final ConcurrentHashMap<String, CopyOnWriteArraySet<ILiveStreamEngine.RecordListener>>
                mRecordListener = new ConcurrentHashMap<>();

        /**
         * The check-then-put is not atomic by itself; in this class it is only called from methods
         * that hold API_LOCK. Adding the same listener twice keeps one copy.
         */
        void addListener(String url, ILiveStreamEngine.RecordListener listener) {
            CopyOnWriteArraySet<ILiveStreamEngine.RecordListener> listeners = mRecordListener.get(url);
            if (listeners == null) {
                listeners = new CopyOnWriteArraySet<>();
                mRecordListener.put(url, listeners);
            }

            listeners.add(listener);
        }

        /**
         * URLs with no registered set are ignored; each listener in the set gets onRecordSuccess
         * in turn.
         */
        void fireRecordSuccessEvent(String url) {
            CopyOnWriteArraySet<ILiveStreamEngine.RecordListener> listeners = mRecordListener.get(url);
            if (listeners == null) {
                return;
            }

            for (ILiveStreamEngine.RecordListener listener : listeners) {
                listener.onRecordSuccess();
            }
        }

        /**
         * Each listener registered for the URL gets onRecordStop with the given reason.
         */
        void fireRecordStopEvent(String url, int reason) {
            CopyOnWriteArraySet<ILiveStreamEngine.RecordListener> listeners = mRecordListener.get(url);
            if (listeners == null) {
                return;
            }

            for (ILiveStreamEngine.RecordListener listener : listeners) {
                listener.onRecordStop(reason);
            }
        }

        /**
         * Each set is emptied before the map is cleared, so a set still held by a firing loop
         * notifies nobody else afterwards.
         */
        void reset() {
            for (CopyOnWriteArraySet<ILiveStreamEngine.RecordListener> listeners : mRecordListener.values()) {
                listeners.clear();
            }
            mRecordListener.clear();
        }
    }
}
