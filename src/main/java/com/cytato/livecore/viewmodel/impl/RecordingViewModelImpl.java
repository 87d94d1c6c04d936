/*
 * Drives the local student's publishing side of a live class. It wraps a stream engine for camera
 * preview, pushing, muting and server-side record re-pushes, and it tells room peers about the
 * stream through a message channel. Engine callbacks fan out to registered listeners and to
 * reporters. Incoming channel events are handled at once, or are queued in cacheMsgs until the
 * engine reports channel login and the available flag is set. When the engine becomes available,
 * streamEngineDone replays the queue, and restoreStream reapplies the remembered preview, mute
 * flags, publishing intent, record URLs, camera position and mirror mode. The engine, context,
 * permission requester and channel service should be set before preview or publish, because
 * several paths dereference them without null checks.
 */
package com.cytato.livecore.viewmodel.impl;

import android.Manifest;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.cytato.commonutils.json.JSONUtils;
import com.cytato.commonutils.json.Json;
import com.cytato.livecore.WcrContext;
import com.cytato.livecore.listener.IPermissionsRequester;
import com.cytato.livecore.listener.WCRCommonListener;
import com.cytato.livecore.model.LiveStreamQuality;
import com.cytato.livecore.model.Mute;
import com.cytato.livecore.model.StreamAdd;
import com.cytato.livecore.model.StreamJoin;
import com.cytato.livecore.model.StreamRemove;
import com.cytato.livecore.model.UpdateStreamDeviceStatus;
import com.cytato.livecore.model.WcrClassJoinInfo;
import com.cytato.livecore.model.WcrUser;
import com.cytato.livecore.network.QualityStateManager;
import com.cytato.livecore.network.reporter.IGroupLogReporter;
import com.cytato.livecore.network.reporter.ReportDataManager;
import com.cytato.livecore.room.WcrLiveRoom;
import com.cytato.livecore.utils.CoreLog;
import com.cytato.livecore.viewmodel.AbstractViewModel;
import com.cytato.livecore.viewmodel.RecordingViewModel;
import com.cytato.livesdk.entity.AigcConfig;
import com.cytato.livesdk.entity.AigcMessageInfo;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livestream.engine.AbstractLiveStreamEngine;
import com.cytato.livestream.interfaces.ILiveStreamCallBack;
import com.cytato.livestream.interfaces.ILiveStreamEngine;
import com.cytato.livestream.interfaces.ISoundLevelCallBack;
import com.cytato.logger.log.LogManager;
import com.cytato.msgchannel.IChannelService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordingViewModelImpl extends AbstractViewModel implements RecordingViewModel {
    /**
     * Base URL for record type 1 in startServerRecordWithStreamId and stopServerRecord; a slash
     * and the mix stream id are appended to it.
     */
    private static final String RECORD_URL_CDN = "rtmp://cdn-push.example/live_stream";
    /**
     * VIDEO and AUDIO are the streamType codes passed to updateDeviceStatus, which writes "1" for
     * VIDEO and "2" for any other value into the message.
     */
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;

    private IChannelService channelService;
    private ILiveStreamEngine streamEngine;
    /**
     * Set to true only in streamEngineDone, after the engine reports channel login, and set to
     * false when a teacher join message carries a different stream service. While it is false,
     * channel events are cached and most engine operations return early. volatile makes a write
     * visible to reads on any thread.
     */
    private volatile boolean available;
    private WcrContext wcrContext;
    /**
     * Raw channel_notify messages that arrive while the engine is missing or unavailable.
     * handleCacheMsgs replays them in arrival order and then clears the list.
     */
    private List<String> cacheMsgs = new ArrayList<>();
    /**
     * Kept free of duplicates by addListener. Every engine callback is forwarded to each entry in
     * insertion order.
     */
    private List<Listener> listeners = new ArrayList<>();

    /**
     * The view and mode from the last previewInner call, so restoreStream can reopen the preview.
     * stopPreview and reset clear the view.
     */
    private View playerView;
    private int previewMode;
    /**
     * The requested mic and camera state, with audio off and video on by default. setRecordAudio
     * and setRecordVideo store these before any check, so the request survives a missing engine
     * and is reapplied later. While in the background, mute messages write these flags directly.
     */
    private boolean audioRecord = false;
    private boolean videoRecord = true;
    /**
     * When false, device-status and background messages go directly to the class teacher instead
     * of being broadcast or sent to the given actor.
     */
    private boolean isStreamBroadcast = true;
    private String randomKey;
    /**
     * URLs of server records started through startServerRecordWithStreamId. stopServerRecord only
     * stops URLs found here, and restoreStream restarts every entry. Because it is a set, starting
     * the same URL twice leaves a single entry.
     */
    private HashSet<String> recordUrls = new HashSet<>();
    /**
     * Set only by the FrameLayout overload of startPreview. Its child views are removed by
     * stopPreview and by reset.
     */
    private FrameLayout preView;
    /**
     * Only 0 and 1 are produced by switchCamera. setCameraPosition stores any value it is given,
     * provided an engine is set.
     */
    private int cameraPosition = 0;
    private IPermissionsRequester rxPermissions;
    /**
     * The last mode applied to an engine (1 until changed). restoreStream reapplies it.
     */
    private int currentMirrorMode = 1;
    private IGroupLogReporter mReporter;
    /**
     * Built by WcrLiveRoom.generateStreamId from the context and the engine's stream service. It
     * is regenerated on every preview and in restoreStream when no preview is active, and
     * startPublish creates it only if it is still null.
     */
    private String publishStreamId;
    /**
     * Set together with available = false when a teacher join reports a different stream service.
     * backForeground uses it to run restoreStream once the engine is available again.
     */
    private boolean streamChanged;
    /**
     * Set by goBackground and cleared by backForeground. While it is true, mute messages only
     * change the flags, and streamEngineDone skips restoreStream.
     */
    private boolean inBackground;
    private WCRCommonListener.PublishStatusChangeListener publishStatusChangeListener;
    /**
     * Records the intent to publish. startPublish sets it to true even when it then returns false
     * because the engine is unavailable, so restoreStream publishes once login completes. Only
     * stopPublishNotNofiy clears it.
     */
    private boolean isPublishing;
    /**
     * Holds the result of the last engine startPreview, or the negation of the stopPreView result.
     */
    private boolean previewing;

    public RecordingViewModelImpl() {
        // The reporter is fetched once and may be null; each use in this class is null-checked.
        mReporter = ReportDataManager.getInstance().getReporter();
    }

    /**
     * Registered with the engine in setStreamEngine and removed there and in reset. The
     * server-record listeners also call it directly, so recording results reach listeners through
     * the same path.
     */
    private ILiveStreamCallBack liveStreamCallBack = new AbstractLiveStreamEngine.SimpleLiveStreamCallback() {
        @Override
        public void onLoginChannelSuccess(String streamId) {
            super.onLoginChannelSuccess(streamId);
            // Channel login is the point at which the engine counts as usable. streamEngineDone
            // flips available, replays cached messages and restores state.
            streamEngineDone();
        }

        @Override
        public void onPublishSuccess(String streamId) {
            super.onPublishSuccess(streamId);
            log("推流成功 onPublishSuccess【%s】", streamId);

            String newStreamService = streamEngine.getStreamService();
            // Announces the new stream to the room first, then pushes the current audio and video
            // flags as status "1" when recording and "2" when not.
            addStreamInner(newStreamService, null);

            log("推流成功 更新设备状态 ： audioRecord 【 %s 】videoRecord 【 %s 】", audioRecord, videoRecord);

            updateDeviceStatus(AUDIO, audioRecord ? "1" : "2", null);
            //视频状态
            updateDeviceStatus(VIDEO, videoRecord ? "1" : "2", null);

            if (listeners.size() != 0) {
                for (Listener publishSuccess : listeners) {
                    // Each listener receives an id regenerated from the engine's current stream
                    // service, not the streamId argument of this callback.
                    String publishUrl = WcrLiveRoom.generateStreamId(wcrContext, streamEngine.getStreamService());
                    publishSuccess.onPublishSuccess(publishUrl);
                }
            }

            if (mReporter != null) {
                // Code 0 is reported as the result of a successful publish.
                mReporter.reportPublishResult(streamId, 0, audioRecord, videoRecord);
            }
        }

        @Override
        public void onPublishStop(int nCode, String strMsg) {
            super.onPublishStop(nCode, strMsg);
            // Listeners receive only the code. The reporter receives the message and the current
            // flags.
            if (listeners.size() != 0) {
                for (Listener publishStopped : listeners) {
                    publishStopped.onPublishStop(nCode);
                }
            }
            if (mReporter != null) {
                mReporter.reportPublishResult(strMsg, nCode, audioRecord, videoRecord);
            }
            log("推流停止 onPublishStop【%s】", strMsg);
        }

        @Override
        public void onPublishStatusChange(int status, String streamId) {
            // Status changes go only to the reporter and to the single optional
            // publishStatusChangeListener, not to the listeners list.
            if (mReporter != null) {
                mReporter.reportPublishResult(streamId, status, audioRecord, videoRecord);
            }
            if (publishStatusChangeListener != null) {
                publishStatusChangeListener.onStatusChange(status);
            }
        }

        @Override
        public void onServerRecordStart(int recordType, String streamId, String key) {
            // Also invoked from the RecordSimpleListener in startServerRecordWithStreamId, with
            // the type, stream id and key given to that call.
            if (listeners.size() != 0) {
                for (Listener recordingListener : listeners) {
                    recordingListener.onStartServerRecord(recordType, streamId, key);
                }
            }
        }

        @Override
        public void onServerRecordStop(int code, int recordType, String streamId, String key) {
            // Also invoked from the record listeners in startServerRecordWithStreamId and
            // stopServerRecord, with that call's type, stream id and key.
            if (listeners.size() != 0) {
                for (Listener recordingListener : listeners) {
                    recordingListener.onStopServerRecord(code, recordType, streamId, key);
                }
            }
        }

        @Override
        public void onNetworkQuality(int direction, int quality, String ip) {
            super.onNetworkQuality(direction, quality, ip);
            // Only direction 0 is forwarded to listeners. Other directions stop here after the
            // super call.
            if (direction != 0) {
                return;
            }
            if (listeners.size() != 0) {
                for (Listener publishNetworkStateListener : listeners) {
                    publishNetworkStateListener.onNetworkQuality(quality);
                }
            }
        }

        @Override
        public void onTakeLocalViewSnapshot(Bitmap bitmap) {
            super.onTakeLocalViewSnapshot(bitmap);
            if (listeners.size() != 0) {
                for (Listener takeLocalViewSnapshot : listeners) {
                    takeLocalViewSnapshot.onTakeLocalViewSnapshot(bitmap);
                }
            }
        }

        @Override
        public void onAudioRecordCallback(byte[] buffer, int bufferSize, int sampleRate) {
            // The engine's buffer reference is handed to each listener unchanged.
            if (listeners.size() != 0) {
                for (Listener localAudioRecord : listeners) {
                    localAudioRecord.onAudioRecordCallback(buffer, bufferSize, sampleRate);
                }
            }
        }

        @Override
        public void onError(int errorCode, String desc) {
            super.onError(errorCode, desc);
        }

        @Override
        public void onPublishQualityUpdate(String streamId, WCRLiveStreamQuality wcrLiveStreamQuality) {
            // Stamps the quality with local time plus the time difference from ReportDataManager;
            // for example, local time 1,000,000 ms with a difference of -250 gives 999,750. A
            // clone carrying the current audio and video flags is saved per stream id. Each
            // listener then receives both the transformed LiveStreamQuality and the stamped raw
            // object.
            wcrLiveStreamQuality.setCurrentTime(System.currentTimeMillis() + ReportDataManager.getInstance().getTimeDiff());
            QualityStateManager.getInstance().saveCurrentPublishQuality(streamId, wcrLiveStreamQuality.cloneIntance( isAudioPublish(), isVideoPublish()));

            if (listeners.size() != 0) {
                for (Listener next : listeners) {
                    next.onPublishQualityUpdate(LiveStreamQuality.transform(wcrLiveStreamQuality));
                    next.onPublishQualityUpdate(streamId, wcrLiveStreamQuality);
                }
            }
        }

        @Override
        public void onCaptureVideoSize(int width, int height) {
            super.onCaptureVideoSize(width, height);
            if (listeners.size() != 0) {
                for (Listener listener : listeners) {
                    listener.onCaptureVideoSize(width, height);
                }
            }
        }
    };

    private ISoundLevelCallBack soundLevelCallBack = new AbstractLiveStreamEngine.SimpleSoundLevelCallback() {
        @Override
        public void onCaptureSoundLevelUpdate(String streamId, int soundLevel) {
            // With audio recording off, the reported level is forced to 0 and listeners get no
            // volume update. Otherwise listeners receive the real level and it is reported too.
            if (!audioRecord) {
                ReportDataManager.getInstance().publishSoundLeveUpdate(0);
                return;
            }
            if (listeners.size() != 0) {
                for (Listener recordingListener : listeners) {
                    recordingListener.onAudioVolumeChange(soundLevel);
                }
            }
            ReportDataManager.getInstance().publishSoundLeveUpdate(soundLevel);
        }
    };

    @Override
    public void addListener(Listener listener) {
        // contains uses equals, so a listener equal to one already present is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Single slot: each call replaces the previous listener, and null stops status forwarding.
     */
    public void setPublishStatusChangeListener(WCRCommonListener.PublishStatusChangeListener listener) {
        this.publishStatusChangeListener = listener;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setChannelService(IChannelService service) {
        this.channelService = service;
        service.registerChannelListener(new IChannelService.SimpleChannleListener() {
            @Override
            public void onReconnect(int count) {
                // After a reconnect, the mute flags are reapplied, which resends device status
                // when the engine is available. The stream is announced again if publishing was
                // requested.
                setRecordAudio(audioRecord);
                setRecordVideo(videoRecord);

                if (isPublishing) {
                    String newStreamService = streamEngine.getStreamService();
                    addStreamInner(newStreamService, null);
                }
            }
        });

        service.registerEventListener("channel_notify", new IChannelService.EventListener() {
            @Override
            public void onEvent(String message) {
                loge("------RecordingViewModel--------onEvent----start-------------");
                loge("msg [ %s ]", message);
                loge("------RecordingViewModel--------onEvent----end  -------------");
                JSONObject info;
                // A message that is not valid JSON is logged and dropped, not cached.
                try {
                    info = new JSONObject(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CoreLog.e(LogManager.getErrorInfo(e));
                    CoreLog.e("parse command error: %s", message);
                    return;
                }

                // optString returns an empty string when "api" is absent, so the switch below
                // never sees null and maps such a message to -1.
                String type = info.optString("api");

                if ("join".equals(type)) {
                    StreamJoin join = Json.get().toObject(message, StreamJoin.class);
                    String actorType = join.getActorType();
                    // A teacher join whose stream service differs, ignoring case, from the local
                    // engine's marks the engine unavailable. That message and later ones are then
                    // cached until the engine logs in again.
                    if ("teacher".equals(actorType) && streamEngine != null) {
                        String streamService = streamEngine.getStreamService();
                        String remoteStreamService = join.getStreamService();
                        if (!streamService.equalsIgnoreCase(remoteStreamService)) {
                            available = false;
                            streamChanged = true;
                        }
                    }
                }

                // This check comes after the join check, so the teacher join that triggered it is
                // itself queued and later replayed by handleCacheMsgs.
                if (streamEngine == null || !available) {
                    cacheMsgs.add(message);
                    return;
                }
                int action = 0;
                switch (type) {
                    case "join":
                        action = 0;
                        break;
                    case "muteAudio":
                        action = 1;
                        break;
                    case "muteVideo":
                        action = 2;
                        break;
                    case "changeStream":
                        action = 3;
                        break;
                    default:
                        action = -1;
                        break;
                }

                // Only actions 0, 1 and 2 are handled: join, muteAudio and muteVideo.
                switch (action) {
                    case 0:
                        handleJoinMsg(message);
                        break;
                    case 1:
                        handleMuteAudio(message);
                        break;
                    case 2:
                        handleMuteVideo(message);
                        break;
                }
            }
        });
    }

    /**
     * Acts only when the message's actorId equals the local user id. A muted value of 0 means
     * video is allowed; for example, muted 1 received in the background sets videoRecord to false,
     * and backForeground later sends that state. In the foreground, listeners are told the new
     * state and the flag is not changed here.
     */
    private void handleMuteVideo(String message) {
        Mute mute = Json.get().toObject(message, Mute.class);
        String userId = wcrContext.getClassJoinInfo().getUser().getUserId();
        if (mute.getActorId().equals(userId)) {
            if (inBackground) {
                videoRecord = mute.getMuted() == 0;
            } else {
                if (listeners.size() != 0) {
                    for (Listener recordingListener : listeners) {
                        recordingListener.onUpdateVideoStatus(mute.getMuted() == 0);
                    }
                }
            }
        }
    }

    /**
     * Same rules as handleMuteVideo, applied to the audio flag and to onUpdateAudioStatus.
     */
    private void handleMuteAudio(String message) {
        Mute mute = Json.get().toObject(message, Mute.class);
        String userId = wcrContext.getClassJoinInfo().getUser().getUserId();
        if (mute.getActorId().equals(userId)) {
            if (inBackground) {
                audioRecord = mute.getMuted() == 0;
            } else {
                if (listeners.size() != 0) {
                    for (Listener recordingListener : listeners) {
                        recordingListener.onUpdateAudioStatus(mute.getMuted() == 0);
                    }
                }
            }
        }
    }

    @Override
    public void setStreamEngine(ILiveStreamEngine streamEngine) {
        if (this.streamEngine != null) {
            this.streamEngine.removeLiveStreamCallback(liveStreamCallBack);
            this.streamEngine.removeSoundCallback(soundLevelCallBack);
        }
        this.streamEngine = streamEngine;
        streamEngine.addLiveStreamCallBack(liveStreamCallBack);
        streamEngine.addSoundLevelUpdateCallBack(soundLevelCallBack);
    }

    @Override
    public void setWcrContext(WcrContext context) {
        this.wcrContext = context;
    }

    @Override
    public void setPermissionsRequester(IPermissionsRequester requester) {
        this.rxPermissions = requester;
    }

    @Override
    public boolean isPublishing() {
        return isPublishing;
    }

    public String getPublishStreamId() {
        return publishStreamId;
    }

    /**
     * Responds to a peer join only while publishing is requested, the engine is available and an
     * engine is set. It then sends the stream announcement and both device statuses to the joining
     * actor.
     */
    private void handleJoinMsg(String message) {
        StreamJoin join = Json.get().toObject(message, StreamJoin.class);
        if (!isPublishing || !available || streamEngine == null) {
            log("recordingVM handle join msg publishing is no isPublishing [ %s ] available [ %s ] streamEngine [ %s ]", isPublishing, available, streamEngine);
            return;
        }

        String streamService = streamEngine.getStreamService();
        int classtype = wcrContext.getClassJoinInfo().getClassInfo().getClasstype();
        boolean skipAddStream = false;
        // Class types 1, 2, 5 and 6 skip the per-joiner addStream. Any other value, for example 3,
        // sends addStream directly to the joining actor.
        switch (classtype) {
            case 1:
            case 2:
            case 5:
            case 6:
                skipAddStream = true;
                break;
        }
        if (!skipAddStream) {
            addStreamInner(streamService, join.getActorId());
        }
        // The status messages are addressed to the joiner, unless isStreamBroadcast is false, in
        // which case updateDeviceStatus sends them to the teacher.
        setRecordAudio(audioRecord, join.getActorId());
        setRecordVideo(videoRecord, join.getActorId());
    }

    public void setStreamBroadcast(boolean streamBroadcast) {
        // Affects only device-status and background messages sent after this call.
        isStreamBroadcast = streamBroadcast;
    }

    @Override
    public boolean startPreview(FrameLayout playView, int mode) {
        // Only this overload stores the layout in preView, so stopPreview and reset can remove its
        // children.
        this.preView = playView;
        return previewInner(playView, mode);
    }

    /**
     * With no engine, this clears previewing and still reports the failed camera open. Otherwise
     * it warns listeners about missing camera or mic permissions, stores the view and mode for
     * restoreStream, generates a fresh publishStreamId and starts the engine preview. wcrContext
     * must be set, because the reporter call reads the user id from it.
     */
    private boolean previewInner(View playView, int mode) {
        log("调用预览 streamEngine [ %s ] playView [ %s ] mode [ %s ]", streamEngine, playView, mode);
        if (streamEngine == null) {
            Log.e("RecordingViewModel", "previewInner: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("预览出错 RecordingViewModel previewInner streamEngine is null");
            previewing = false;
        } else {
            boolean granted = rxPermissions.isGrantedCameraPermission();
            boolean grantedAudio = rxPermissions.isGrantedRecordAudioPermission();
            // Missing permissions only notify listeners; the preview is attempted anyway.
            if (!grantedAudio || !granted) {
                if (listeners.size() != 0) {
                    for (Listener next : listeners) {
                        if (!granted) {
                            next.onPermissionDenied(Manifest.permission.CAMERA);
                            log("开始预览: 没有摄像头权限");
                        }
                        if (!grantedAudio) {
                            next.onPermissionDenied(Manifest.permission.RECORD_AUDIO);
                            log("开始预览: 没有麦克风权限");
                        }
                    }
                }
            }
            playerView = playView;
            previewMode = mode;
            // Regenerated on every preview, so a later startPublish reuses this id instead of
            // creating its own.
            publishStreamId = WcrLiveRoom.generateStreamId(wcrContext, streamEngine.getStreamService());
            // The public overloads and the stored playerView only supply a FrameLayout or a
            // TextureView. Any other View would fail the cast.
            if (playView instanceof FrameLayout) {
                previewing = streamEngine.startPreview(publishStreamId, (FrameLayout) playView, mode);
            } else {
                previewing = streamEngine.startPreview(publishStreamId, (TextureView) playView, mode);
            }
        }
        if (mReporter != null) {
            mReporter.reportOpenCamera(previewing, wcrContext.getClassJoinInfo().getUser().getUserId());
        }
        return previewing;
    }

    @Override
    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public void takeLocalViewSnapshot() {
        if (checkedStreamEngineIsNull("takeLocalViewSnapshot")) return;
        streamEngine.takeLocalViewSnapshot();
    }

    /**
     * Returns true when no engine is set, and logs the operation name on every call.
     */
    private boolean checkedStreamEngineIsNull(String operate) {
        boolean streamEngineIsNull = streamEngine == null;
        log("检查 RecordingViewModel streamEngine 是否为null 【 %s 】-> [ %s ]", operate, streamEngineIsNull);
        return streamEngineIsNull;
    }

    @Override
    public boolean startPreview(TextureView textureView, int mode) {
        return previewInner(textureView, mode);
    }

    @Override
    public boolean stopPreview() {
        if (streamEngine != null) {
            // previewing becomes the inverse of the engine's stop result, so a return of true
            // means the preview stopped. Clearing playerView also keeps restoreStream from
            // reopening the preview.
            previewing = !streamEngine.stopPreView();
            if (preView != null) {
                preView.removeAllViews();
                preView = null;
            }
            playerView = null;
            return !previewing;
        } else {
            Log.e("RecordingViewModel", "stopPreview: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("RecordingViewModel stopPreview streamEngine is null");
            return false;
        }
    }

    @Override
    public boolean startPublish() {
        log("调用开始推流");
        if (wcrContext == null || streamEngine == null) {
            Log.e("RecordingViewModel", "startPublish: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("开始推流异常 startPublish streamEngine [ %s ] , wcrContext [ %s ]", streamEngine, wcrContext);
            return false;
        }
        boolean granted = rxPermissions.isGrantedCameraPermission();
        boolean grantedAudio = rxPermissions.isGrantedRecordAudioPermission();
        if (!grantedAudio || !granted) {
            if (listeners.size() != 0) {
                for (Listener next : listeners) {
                    if (!granted) {
                        next.onPermissionDenied(Manifest.permission.CAMERA);
                        log("开始推流: 没有摄像头权限");
                    }
                    if (!grantedAudio) {
                        next.onPermissionDenied(Manifest.permission.RECORD_AUDIO);
                        log("开始推流: 没有麦克风权限");
                    }
                }
            }
        }
        isPublishing = true;
        if (!available) {
            log("开始推流出错: liveStreamEngine not init");
            return false;
        }
        // Only generated here when no preview or restore has already produced an id.
        if (publishStreamId == null) {
            publishStreamId = WcrLiveRoom.generateStreamId(wcrContext, streamEngine.getStreamService());
        }
        ReportDataManager.getInstance().setPublishStreamId(publishStreamId);
        if (mReporter != null) {
            mReporter.reportStartPublish(publishStreamId);
            mReporter.startHeartBeatTimer();
        }
        streamEngine.startPushStream(publishStreamId);
        log("正常开始推流 -> %s", publishStreamId);
        return true;
    }

    @Override
    public boolean stopPublish() {
        log("调用停止推流");
        stopPublishNotNofiy();
        removeStream();
        return true;
    }

    /**
     * Stops the engine push without telling the room. isPublishing is cleared even when the engine
     * is unavailable, so restoreStream does not publish again.
     */
    public boolean stopPublishNotNofiy() {
        if (wcrContext == null || streamEngine == null) {
            Log.e("RecordingViewModel", "stopPublishNotNofiy: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel stopPublishNotNofiy streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
            return false;
        }
        if (!available) {
            log("stopPublish: liveStreamEngine not init");
            isPublishing = false;
            return false;
        }
        if (mReporter != null) {
            mReporter.reportStopPublish(getPublishStreamId());
        }
        streamEngine.stopPush();
        log("stop publish");
        isPublishing = false;
        return true;
    }

    @Override
    public void enableAudioRecord(boolean open, int sampleRate, int channelCount) {
        // Does nothing when no engine is set.
        if (streamEngine != null) {
            streamEngine.enableSelectedAudioRecord(open, sampleRate, channelCount);
        }
    }

    @Override
    public boolean setRecordAudio(boolean record) {
        return setRecordAudio(record, null);
    }

    /**
     * Stores the flag first, so with no engine or an unavailable engine the value is kept for
     * restoreStream; a missing mic permission only warns. When the engine is available it mutes
     * engine audio when record is false, sends status "1" or "2" to actorId or as a broadcast, and
     * updates ReportDataManager and the reporter. The reporter receives "1" or "0" under device
     * code "2".
     */
    private boolean setRecordAudio(boolean record, String actorId) {
        log("调用设备静音推流 -> %s", record);
        audioRecord = record;
        if (streamEngine == null) {
            Log.e("RecordingViewModel", "setRecordAudio: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel setRecordAudio streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
            return false;
        }
        // rxPermissions must be set whenever an engine is present, because it is dereferenced here
        // without a check.
        boolean grantedAudio = rxPermissions.isGrantedRecordAudioPermission();
        if (!grantedAudio) {
            if (listeners.size() != 0) {
                for (Listener next : listeners) {
                    if (!grantedAudio) {
                        next.onPermissionDenied(Manifest.permission.RECORD_AUDIO);
                        log("setRecordAudio : 没有麦克风权限");
                    }
                }
            }
        }
        if (!available) {
            log("setRecordAudio: liveStreamEngine not init");
            return false;
        }

        streamEngine.muteStreamAudio(!record);

        //更新服务端状态
        updateDeviceStatus(AUDIO, audioRecord ? "1" : "2", actorId);
        ReportDataManager.getInstance().setAudioRecord(record);
        if (mReporter != null) {
            mReporter.reportDeviceChange("2", record ? "1" : "0");
            mReporter.reportSetPushVoice(record ? "1" : "0");
        }
        return true;
    }

    @Override
    public boolean setRecordVideo(boolean isRecord) {
        return setRecordVideo(isRecord, null);
    }

    /**
     * Mirrors the audio variant: the flag is stored first and the camera permission only warns.
     * When the engine is available, video push is paused while isRecord is false, and the reporter
     * gets device code "1".
     */
    private boolean setRecordVideo(boolean isRecord, String actorId) {
        log("调用设置是否视频推流 -> %s", isRecord);
        videoRecord = isRecord;
        if (streamEngine == null) {
            Log.e("RecordingViewModel", "setRecordVideo: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel setRecordVideo streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
            return false;
        }
        boolean grantedCamera = rxPermissions.isGrantedCameraPermission();
        if (!grantedCamera) {
            if (listeners.size() != 0) {
                for (Listener next : listeners) {
                    if (!grantedCamera) {
                        next.onPermissionDenied(Manifest.permission.CAMERA);
                        log("setRecordVideo: 没有摄像头权限");
                    }
                }
            }
        }

        if (!available) {
            log("setRecordVideo: liveStreamEngine not init");
            return false;
        }

        streamEngine.pauseVideoPush(!isRecord);
        ReportDataManager.getInstance().setVideoRecord(isRecord);

        //更新服务端状态
        updateDeviceStatus(VIDEO, videoRecord ? "1" : "2", actorId);
        if (mReporter != null) {
            mReporter.reportDeviceChange("1", isRecord ? "1" : "0");
        }
        return true;
    }

    @Override
    public boolean isAudioMute() {
        if (streamEngine != null) {
            return streamEngine.isMutePushAudio();
        } else {
            Log.e("RecordingViewModel", "isAudioMute: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel isAudioMute streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
            return false;
        }
    }

    public boolean isVideoMute() {
        if (streamEngine != null) {
            return streamEngine.isMutePushVideo();
        } else {
            Log.e("RecordingViewModel", "isVideoMute: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel isVideoMute streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
            return false;
        }
    }

    @Override
    public boolean startServerRecordWithStreamId(int type, String streamId, String randomKey) {
        if (streamEngine == null || wcrContext == null) {
            Log.e("RecordingViewModel", "startServerRecordWithStreamId: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel startServerRecordWithStreamId streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
            return false;
        }
        boolean granted = rxPermissions.isGrantedCameraPermission();
        boolean grantedAudio = rxPermissions.isGrantedRecordAudioPermission();
        if (!grantedAudio || !granted) {
            if (listeners.size() != 0) {
                for (Listener next : listeners) {
                    if (!granted) {
                        next.onPermissionDenied(Manifest.permission.CAMERA);
                        log("startServerRecordWithStreamId: 没有摄像头权限");
                    }
                    if (!grantedAudio) {
                        next.onPermissionDenied(Manifest.permission.RECORD_AUDIO);
                        log("startServerRecordWithStreamId: 没有麦克风权限");
                    }
                }
            }
        }

        if (!available) {
            log("startServerRecordWithStreamId: liveStreamEngine not init");
            return false;
        }
        final String mixStreamId = String.format("xrs51_%s_%s", wcrContext.getClassJoinInfo().getClassInfo().getRealClassID(), streamId);
        final String recordUrl;
        if (type == 0) {
            if (TextUtils.isEmpty(randomKey)) {
                recordUrl = String.format("%s/%s", wcrContext.getRoomConfigInfo().getRecordUrl(), mixStreamId);
            } else {
                recordUrl = String.format("%s/%s?seqNum=%s", wcrContext.getRoomConfigInfo().getRecordUrl(), mixStreamId, randomKey);
            }
        } else if (1 == type) {
            recordUrl = String.format("%s/%s", RECORD_URL_CDN, mixStreamId);
        } else {
            log("startServerRecordWithStreamId unknow recordtype [ %s ]", type);
            return false;
        }

        // Success and stop outcomes are routed through liveStreamCallBack, so listeners receive
        // onStartServerRecord and onStopServerRecord just as they do for engine-originated events.
        streamEngine.startServerRecord(recordUrl, new ILiveStreamEngine.RecordSimpleListener() {
            @Override
            public void onRecordSuccess() {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onServerRecordStart(type, streamId, randomKey);
                }
                log("转推成功");
            }

            @Override
            public void onRecordStop(int nCode) {
                if (liveStreamCallBack != null) {
                    liveStreamCallBack.onServerRecordStop(nCode, type, streamId, randomKey);
                }
                log("转推停止 code： 【%s】", nCode);
            }
        });
        log("开始转推 with recordUrl:%s, and mixStreamId:%s", recordUrl, mixStreamId);
        // The URL is remembered as soon as the start is issued, before the engine confirms it, so
        // restoreStream restarts it and stopServerRecord will accept it.
        recordUrls.add(recordUrl);
        this.randomKey = randomKey;
        return true;
    }

    @Override
    public void stopServerRecord(int recordType, String streamId, String randomkey) {
        if (streamEngine == null) {
            Log.e("RecordingViewModel", "stopServerRecord: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel stopServerRecord streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
            return;
        }
        if (!available) {
            log("stopServerRecord: liveStreamEngine not init");
            return;
        }
        final String mixStreamId = String.format("xrs51_%s_%s", wcrContext.getClassJoinInfo().getClassInfo().getRealClassID(), streamId);
        final String recordUrl;
        if (recordType == 0) {
            // must match the url built in startServerRecordWithStreamId
            if (TextUtils.isEmpty(randomkey)) {
                recordUrl = String.format("%s/%s", wcrContext.getRoomConfigInfo().getRecordUrl(), mixStreamId);
            } else {
                recordUrl = String.format("%s/%s?seqNum=%s", wcrContext.getRoomConfigInfo().getRecordUrl(), mixStreamId, randomkey);
            }
        } else if (1 == recordType) {
            recordUrl = String.format("%s/%s", RECORD_URL_CDN, mixStreamId);
        } else {
            log("stopServerRecord unknow recordtype [ %s ]", recordType);
            return;
        }
        if (recordUrls.contains(recordUrl)) {
            streamEngine.stopServerRecord(recordUrl, new ILiveStreamEngine.RecordSimpleListener() {
                @Override
                public void onRecordStop(int nCode) {
                    if (liveStreamCallBack != null) {
                        liveStreamCallBack.onServerRecordStop(nCode, recordType, streamId, randomkey);
                    }
                    log("停止转推回调 code 【 %s 】", nCode);
                }
            });
            recordUrls.remove(recordUrl);
            log("停止转推");
        }
    }

    @Override
    public void setCameraPosition(int position) {
        // The position is stored only when an engine exists, so restoreStream reapplies the last
        // position that reached an engine.
        if (streamEngine != null) {
            cameraPosition = position;
            streamEngine.setCameraPosition(position);
        } else {
            Log.e("RecordingViewModel", "setCameraPosition: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel setCameraPosition streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
        }
    }

    public int getCameraPosition() {
        return cameraPosition;
    }

    @Deprecated
    @Override
    public void switchCamera() {
        if (streamEngine != null) {
            streamEngine.switchCamera();
            // Toggles the stored position: 0 becomes 1, and any other value becomes 0.
            cameraPosition = cameraPosition == 0 ? 1 : 0;
        } else {
            Log.e("RecordingViewModel", "switchCamera: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel switchCamera streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
        }
    }

    @Override
    public void setPreviewResolution(int width, int height) {
        // Passed straight to the engine. Nothing is stored, so restoreStream does not reapply
        // resolution or bitrate changes.
        if (streamEngine != null) {
            this.streamEngine.setPreviewResolution(width, height);
        } else {
            Log.e("RecordingViewModel", "setPreviewResolution: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel setPreviewResolution streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
        }
    }


    @Override
    public void setPreviewToDefaultResolution() {
        if (streamEngine != null) {
            this.streamEngine.restoreDefaultPreviewResolution();
        } else {
            Log.e("RecordingViewModel", "setPreviewToDefaultResolution: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel setPreviewToDefaultResolution streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
        }
    }

    @Override
    public void setPushingResolution(int width, int height) {
        if (streamEngine != null) {
            this.streamEngine.setPushingResolution(width, height);
        } else {
            Log.e("RecordingViewModel", "setPushingResolution: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel setPushingResolution streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
        }
    }

    @Override
    public void setPushingToDefaultResolution() {
        if (streamEngine != null) {
            this.streamEngine.restoreDefaultPushingResolution();
        } else {
            Log.e("RecordingViewModel", "setPushingToDefaultResolution: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel setPushingToDefaultResolution streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
        }
    }

    @Override
    public void setVideoBitRate(int inBitrate) {
        if (streamEngine != null) {
            this.streamEngine.setVideoBitRate(inBitrate);
        } else {
            Log.e("RecordingViewModel", "setVideoBitRate: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel setVideoBitRate streamEngine [ %s ] , wcrContext [ %s ] bitrate [ %s ]", streamEngine, wcrContext, inBitrate);
        }
    }

    @Override
    public void setVideoToDefaultBitRate() {
        if (streamEngine != null) {
            this.streamEngine.setVideoToDefaultBitRate();
        } else {
            Log.e("RecordingViewModel", "setVideoToDefaultBitRate: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel setVideoToDefaultBitRate streamEngine [ %s ] , wcrContext [ %s ]", streamEngine, wcrContext);
        }
    }

    @Override
    public void goBackground() {
        if (streamEngine == null) return;
        streamEngine.pause();
        notifyUserToBackground(null);
        inBackground = true;
        log("RecordingViewModel stream goBackground");
    }

    @Override
    public void backForeground() {
        if (streamEngine == null) return;
        if (inBackground) {
            streamEngine.resume();
            updateDeviceStatus(AUDIO, audioRecord ? "1" : "2", null);
            updateDeviceStatus(VIDEO, videoRecord ? "1" : "2", null);
            for (Listener next : listeners) {
                next.onUpdateVideoStatus(videoRecord);
                next.onUpdateAudioStatus(audioRecord);
            }

            // If the engine has not logged in again yet, streamChanged stays set. The later
            // streamEngineDone still restores, because inBackground is false by then.
            if (streamChanged && available) {
                restoreStream();
                streamChanged = false;
            }
        }
        inBackground = false;
        log("RecordingViewModel stream backForeground");
    }

    @Override
    public void onBackground() {
        if (streamEngine == null || !available) return;
        streamEngine.pauseVideoPush(true);
        log("RecordingViewModel app onBackground");
    }

    @Override
    public void onBackForeground() {
        if (streamEngine == null || !available) return;
        streamEngine.pauseVideoPush(!videoRecord);
        log("RecordingViewModel app onBackForeground videoRecord [ %s ]", videoRecord);
    }

    @Override
    public void setMirrorMode(int mode) {
        log("上层调用镜像模式 【 %s 】", mode);
        setMirrorModeInner(mode);
    }

    private void setMirrorModeInner(int mirrorMode) {
        // The mode is stored only when an engine exists.
        if (streamEngine != null) {
            this.currentMirrorMode = mirrorMode;
            streamEngine.setMirrorMode(mirrorMode);
            log("设置镜像模式 【 %s 】", mirrorMode);
        }
    }

    @Override
    public int getCurrentMirrorMode() {
        return currentMirrorMode;
    }

    @Override
    public void reset() {
        if (streamEngine != null) {
            streamEngine.removeLiveStreamCallback(liveStreamCallBack);
            streamEngine.removeSoundCallback(soundLevelCallBack);
        }
        if (previewing && preView != null) {
            preView.removeAllViews();
        }
        playerView = null;
        preView = null;
    }

    @Override
    public void beginChangeStream() {
        if (streamEngine != null) {
            streamEngine.stopPush();
            streamEngine.stopPreView();
        }
        removeStream();
    }

    @Override
    public void sendMediaSideInfo(String info) {
        if (streamEngine != null) {
            streamEngine.sendMediaSideInfo(info);
        } else {
            Log.e("RecordingViewModel", "sendMediaSideInfo: ", new NullPointerException("streamEngine is null , Please check if you have entered the room"));
            loge("RecordingViewModel sendMediaSideInfo streamEngine");
        }
    }

    /**
     * available must be set before the cached messages are replayed, because handleJoinMsg returns
     * early when it is false. Cached messages are handled before the stream is restored, and the
     * restore is skipped while in the background.
     */
    private void streamEngineDone() {
        available = true;
        handleCacheMsgs();
        if (!inBackground) {
            restoreStream();
        }
    }

    /**
     * Reopens the preview with the stored view, which also regenerates publishStreamId, or only
     * regenerates the id, so a changed stream service yields a new id. It then reapplies the mute
     * flags, publishes again if that was requested, restarts every remembered record URL, and
     * reapplies camera position and mirror mode.
     */
    private void restoreStream() {
        log("恢复各个推流状态");
        if (checkedStreamEngineIsNull("restoreStream")) return;
        if (previewing && playerView != null) {
            previewInner(playerView, previewMode);
        } else {
            publishStreamId = WcrLiveRoom.generateStreamId(wcrContext, streamEngine.getStreamService());
        }
        setRecordAudio(audioRecord);
        setRecordVideo(videoRecord);
        if (isPublishing) {
            startPublish();
        }
        if (!recordUrls.isEmpty()) {
            for (final String url : recordUrls) {
                // A restarted record only logs on success; listeners are not notified.
                streamEngine.startServerRecord(url, new ILiveStreamEngine.RecordSimpleListener() {
                    @Override
                    public void onRecordSuccess() {
                        super.onRecordSuccess();
                        log("流 【 %s 】恢复录制", url);
                    }
                });
            }
        }
        setCameraPosition(cameraPosition);
        setMirrorModeInner(currentMirrorMode);
    }

    /**
     * Uses the same type-to-action dispatch as the live event path, over the queued messages in
     * arrival order, and then empties the queue.
     */
    private void handleCacheMsgs() {
        if (cacheMsgs == null || cacheMsgs.isEmpty()) return;
        for (String msg : cacheMsgs) {
            int action = 0;
            JSONObject info;
            try {
                info = new JSONObject(msg);
            } catch (JSONException e) {
                e.printStackTrace();
                CoreLog.e(CoreLog.getErrorInfo(e));
                CoreLog.e("parse command error: %s", msg);
                return;
            }

            String type = info.optString("api");
            switch (type) {
                case "join":
                    action = 0;
                    break;
                case "muteAudio":
                    action = 1;
                    break;
                case "muteVideo":
                    action = 2;
                    break;
                case "changeStream":
                    action = 3;
                    break;
                default:
                    action = -1;
                    break;
            }

            switch (action) {
                case 0:
                    handleJoinMsg(msg);
                    break;
                case 1:
                    handleMuteAudio(msg);
                    break;
                case 2:
                    handleMuteVideo(msg);
                    break;
            }
        }
        cacheMsgs.clear();
    }

    /**
     * Builds an addStream message that describes the local user as a student. The streamUrl always
     * comes from the engine's current service; the streamService argument fills only the
     * lowercased streamService field. The app id falls back to "0" when the institution id is
     * empty.
     */
    private void addStreamInner(String streamService, String actorId) {
        WcrClassJoinInfo joinInfo = wcrContext.getClassJoinInfo();
        String roomId = joinInfo.getClassInfo().getClassUUID();
        String actorIdMy = joinInfo.getUser().getUserId();

        String streamUrl = WcrLiveRoom.generateStreamId(wcrContext, streamEngine.getStreamService());

        StreamAdd msgBean = new StreamAdd();
        msgBean.setApi("addStream");
        msgBean.setRoomId(roomId);
        msgBean.setActorId(actorIdMy);
        msgBean.setStreamUrl(streamUrl);
        msgBean.setPlayMode("2");
        msgBean.setActorType("student");
        if (!TextUtils.isEmpty(joinInfo.getUser().getUserName())) {
            String name = joinInfo.getUser().getUserName();
            msgBean.setActorName(name);
        }
        msgBean.setStreamType(WcrUser.STREAM_TYPE_ALL);
        if (!TextUtils.isEmpty(streamService)) {
            msgBean.setStreamService(streamService.toLowerCase());
        }
        if (!TextUtils.isEmpty(joinInfo.getClassInfo().getInstitutionID())) {
            msgBean.setAppId(joinInfo.getClassInfo().getInstitutionID());
        } else {
            msgBean.setAppId("0");
        }
        msgBean.setVersion(1);

        String info = JSONUtils.getString(msgBean);
        log("addStreamInner info -> %s", info);

        int classtype = joinInfo.getClassInfo().getClasstype();
        boolean streamBroadcastGlobal = false;
        switch (classtype) {
            case 1:
            case 2:
            case 5:
            case 6:
                streamBroadcastGlobal = true;
                break;
        }
        // Class types 1, 2, 5 and 6 always send directly to the teacher. Otherwise an empty
        // actorId broadcasts; for example, class type 3 with a null actorId broadcasts.
        if (streamBroadcastGlobal) {
            actorId = joinInfo.getClassInfo().getTeacherID();
        }

        if (TextUtils.isEmpty(actorId)) {
            channelService.sendBroadcast(info, result -> log("broadcast sendAddStream---> %s", result));
        } else {
            channelService.sendDirectMessage(info, actorId, result -> log("direct sendAddStream---> %s", result));
        }

    }

    /**
     * Requires an engine, a context and a channel service. Routing follows addStreamInner's
     * class-type rule, except that other class types always broadcast.
     */
    public void removeStream() {
        if (checkedStreamEngineIsNull("removeStream")) return;
        if (wcrContext == null) {
            Log.e("RecordingViewModel", "removeStream: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel removeStream streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
            return;
        }
        WcrClassJoinInfo joinInfo = wcrContext.getClassJoinInfo();
        StreamRemove msgBean = new StreamRemove();
        msgBean.setApi("removeStream");
        msgBean.setStreamUrl(WcrLiveRoom.generateStreamId(wcrContext, streamEngine.getStreamService()));
        msgBean.setActorId(joinInfo.getUser().getUserId());
        msgBean.setActorType("student");
        String info = JSONUtils.getString(msgBean);
        log("removeStream info -> %s", info);

        int classtype = joinInfo.getClassInfo().getClasstype();
        boolean streamBroadcastGlobal = false;
        switch (classtype) {
            case 1:
            case 2:
            case 5:
            case 6:
                streamBroadcastGlobal = true;
                break;
        }
        if (!streamBroadcastGlobal) {
            channelService.sendBroadcast(info, result -> log("remove stream result -> %s", result));
        } else {
            String doubleTeacherUserId = joinInfo.getClassInfo().getTeacherID();
            channelService.sendDirectMessage(JSONUtils.getString(msgBean), doubleTeacherUserId, result -> log("remove stream result -> %s", result));
        }
    }


    /**
     * Routing depends on isStreamBroadcast, not class type. When it is false the message goes to
     * the teacher and any actorId is ignored; when it is true the message goes to actorId, or is
     * broadcast when actorId is empty. A missing channel service is only logged.
     */
    private void updateDeviceStatus(int streamType, String status, String actorId) {
        if (checkedStreamEngineIsNull("updateDeviceStatus")) return;
        if (wcrContext == null) {
            Log.e("RecordingViewModel", "updateDeviceStatus: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel updateDeviceStatus streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
            return;
        }
        WcrClassJoinInfo joinInfo = wcrContext.getClassJoinInfo();

        UpdateStreamDeviceStatus msgBean = new UpdateStreamDeviceStatus();
        msgBean.setActorId(joinInfo.getUser().getUserId());
        msgBean.setActorType("student");
        if (!TextUtils.isEmpty(joinInfo.getClassInfo().getInstitutionID())) {
            msgBean.setAppId(joinInfo.getClassInfo().getInstitutionID());
        } else {
            msgBean.setAppId("0");
        }
        msgBean.setRoomId(joinInfo.getClassInfo().getClassUUID());
        msgBean.setStreamUrl(WcrLiveRoom.generateStreamId(wcrContext, streamEngine.getStreamService()));
        msgBean.setVersion(1);
        // VIDEO maps to "1", and AUDIO or any other code maps to "2".
        msgBean.setStreamType(streamType == VIDEO ? "1" : "2");
        msgBean.setStatus(status);

        if (!isStreamBroadcast) {
            actorId = joinInfo.getClassInfo().getTeacherID();
        }

        log("发送设备状态更新消息 -> %s", msgBean.toString());
        if (TextUtils.isEmpty(actorId)) {
            if (channelService != null) {
                channelService.sendBroadcast(JSONUtils.getString(msgBean), result -> log("broadcast updateStreamDeviceStatus---> %s", result));
            } else {
                loge(" targetId updateDeviceStatus -======= channelService is null");
            }
        } else {
            if (channelService != null) {
                channelService.sendDirectMessage(JSONUtils.getString(msgBean), actorId, result -> log("direct updateStreamDeviceStatus---> %s", result));
            } else {
                loge("updateDeviceStatus -======= channelService is null");
            }
        }
    }

    /**
     * Sends the same message shape as updateDeviceStatus, without an actor type, with stream type
     * "1" and status "6". Routing follows the same isStreamBroadcast rule.
     */
    private void notifyUserToBackground(String actorId) {
        if (checkedStreamEngineIsNull("notifyUserToBackground")) return;
        if (wcrContext == null) {
            Log.e("RecordingViewModel", "notifyUserToBackground: ", new NullPointerException("streamEngine is null or wcrContext is null , Please check if you have entered the room"));
            loge("RecordingViewModel notifyUserToBackground streamEngine [ %s ] , wcrContext [ %s ] available [ %s ]", streamEngine, wcrContext, available);
            return;
        }
        WcrClassJoinInfo joinInfo = wcrContext.getClassJoinInfo();

        UpdateStreamDeviceStatus msgBean = new UpdateStreamDeviceStatus();
        msgBean.setActorId(joinInfo.getUser().getUserId());
        if (!TextUtils.isEmpty(joinInfo.getClassInfo().getInstitutionID())) {
            msgBean.setAppId(joinInfo.getClassInfo().getInstitutionID());
        } else {
            msgBean.setAppId("0");
        }
        msgBean.setRoomId(joinInfo.getClassInfo().getClassUUID());
        msgBean.setStreamUrl(WcrLiveRoom.generateStreamId(wcrContext, streamEngine.getStreamService()));
        msgBean.setVersion(1);
        msgBean.setStreamType("1");
        msgBean.setStatus("6");

        if (!isStreamBroadcast) {
            actorId = joinInfo.getClassInfo().getTeacherID();
        }

        log("update device status -> %s", msgBean.toString());
        if (TextUtils.isEmpty(actorId)) {
            channelService.sendBroadcast(JSONUtils.getString(msgBean), result -> log("broadcast updateStreamDeviceStatus---> %s", result));
        } else {
            channelService.sendDirectMessage(JSONUtils.getString(msgBean), actorId, result -> log("direct updateStreamDeviceStatus---> %s", result));
        }
    }

    @Override
    public boolean isAudioPublish() {
        // Returns the requested flag, not the engine's mute state.
        return audioRecord;
    }

    @Override
    public boolean isVideoPublish() {
        return videoRecord;
    }

    @Override
    public String startAigc(AigcConfig config) {
        // Returns null when no engine is set.
        return streamEngine == null ? null : streamEngine.startAigc(config);
    }

    @Override
    public void stopAigc() {
        if (streamEngine != null) {
            streamEngine.stopAigc();
        }
    }

    @Override
    public int sendAigcMessage(AigcMessageInfo messageInfo) {
        // Returns -1 without an engine. Otherwise it returns 0 once the message is handed to the
        // engine, whatever the engine does with it.
        if (streamEngine == null) {
            return -1;
        }
        streamEngine.sendAigcMessage(messageInfo);
        return 0;
    }
}
