package com.cytato.livecore.viewmodel;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.cytato.livecore.WcrContext;
import com.cytato.livecore.listener.IPermissionsRequester;
import com.cytato.livecore.model.LiveStreamQuality;
import com.cytato.livesdk.entity.AigcConfig;
import com.cytato.livesdk.entity.AigcMessageInfo;
import com.cytato.livesdk.entity.AigcStatus;
import com.cytato.livesdk.entity.AigcTextStatus;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livestream.interfaces.ILiveStreamEngine;
import com.cytato.msgchannel.IChannelService;

/**
 * The local user's camera and microphone in the live room: preview, publish the stream, record on the server,
 * the camera's position, resolution, bitrate and mirror, and the listeners told of what happens.
 */
public interface RecordingViewModel extends ViewModel {
    void addListener(Listener listener);

    void setChannelService(IChannelService service);

    void setStreamEngine(ILiveStreamEngine streamEngine);

    void setWcrContext(WcrContext context);

    void setPermissionsRequester(IPermissionsRequester requester);

    boolean isPublishing();

    boolean startPreview(FrameLayout playView, int mode);

    boolean isPreviewing();

    void takeLocalViewSnapshot();

    boolean startPreview(TextureView textureView, int mode);

    boolean stopPreview();

    boolean startPublish();

    boolean stopPublish();

    void enableAudioRecord(boolean open, int sampleRate, int channelCount);

    boolean setRecordAudio(boolean record);

    boolean setRecordVideo(boolean isRecord);

    boolean isAudioMute();

    boolean startServerRecordWithStreamId(int type, String streamId, String randomKey);

    void stopServerRecord(int recordType, String streamId, String randomkey);

    void setCameraPosition(int position);

    void switchCamera();

    void setPreviewResolution(int width, int height);

    void setPreviewToDefaultResolution();

    void setPushingResolution(int width, int height);

    void setPushingToDefaultResolution();

    void setVideoBitRate(int inBitrate);

    void setVideoToDefaultBitRate();

    void goBackground();

    void backForeground();

    /**
     * The app went to the background: the system takes the camera from it, so the video push pauses (the room is
     * not told, unlike goBackground); what is published stays as it was set.
     */
    void onBackground();

    /** The app is in the foreground again: the video push goes on if video is published. */
    void onBackForeground();

    void setMirrorMode(int mode);

    int getCurrentMirrorMode();

    void reset();

    void beginChangeStream();

    void sendMediaSideInfo(String info);

    boolean isAudioPublish();

    boolean isVideoPublish();

    /** Starts the stream SDK's AI task (AIGC); its id, or null when the SDK can't. */
    String startAigc(AigcConfig config);

    void stopAigc();

    /** Hands a message to the running AI task: 0 handed on, -1 without a stream engine. */
    int sendAigcMessage(AigcMessageInfo messageInfo);

    /** What the local stream reports: publishing, server recording, quality, volume, device state, snapshots. */
    interface Listener {
        void onPublishSuccess(String streamId);

        void onPublishStop(int errorCode);

        void onStartServerRecord(int recordType, String streamId, String key);

        void onStopServerRecord(int code, int recordType, String streamId, String key);

        void onNetworkQuality(int quality);

        void onTakeLocalViewSnapshot(Bitmap bitmap);

        void onAudioRecordCallback(byte[] buffer, int bufferSize, int sampleRate);

        void onPublishQualityUpdate(LiveStreamQuality quality);

        void onPublishQualityUpdate(String streamId, WCRLiveStreamQuality quality);

        void onCaptureVideoSize(int width, int height);

        void onAudioVolumeChange(int soundLevel);

        void onUpdateAudioStatus(boolean open);

        void onUpdateVideoStatus(boolean open);

        void onPermissionDenied(String permission);

        void onDeviceError(String deviceName, int errorCode, boolean isReload);

        void onAigcStatus(AigcStatus status, String reason);

        void onAigcText(String uid, AigcTextStatus textStatus, String text);

        void onAigcTTSMessage(String uid, String ttsText);
    }

    /** A Listener that ignores what it is not overridden for. */
    class SimpleListener implements Listener {
        @Override
        public void onPublishSuccess(String streamId) {
        }

        @Override
        public void onPublishStop(int errorCode) {
        }

        @Override
        public void onStartServerRecord(int recordType, String streamId, String key) {
        }

        @Override
        public void onStopServerRecord(int code, int recordType, String streamId, String key) {
        }

        @Override
        public void onNetworkQuality(int quality) {
        }

        @Override
        public void onTakeLocalViewSnapshot(Bitmap bitmap) {
        }

        @Override
        public void onAudioRecordCallback(byte[] buffer, int bufferSize, int sampleRate) {
        }

        @Override
        public void onPublishQualityUpdate(LiveStreamQuality quality) {
        }

        @Override
        public void onPublishQualityUpdate(String streamId, WCRLiveStreamQuality quality) {
        }

        @Override
        public void onCaptureVideoSize(int width, int height) {
        }

        @Override
        public void onAudioVolumeChange(int soundLevel) {
        }

        @Override
        public void onUpdateAudioStatus(boolean open) {
        }

        @Override
        public void onUpdateVideoStatus(boolean open) {
        }

        @Override
        public void onPermissionDenied(String permission) {
        }

        @Override
        public void onDeviceError(String deviceName, int errorCode, boolean isReload) {
        }

        @Override
        public void onAigcStatus(AigcStatus status, String reason) {
        }

        @Override
        public void onAigcText(String uid, AigcTextStatus textStatus, String text) {
        }

        @Override
        public void onAigcTTSMessage(String uid, String ttsText) {
        }
    }
}
