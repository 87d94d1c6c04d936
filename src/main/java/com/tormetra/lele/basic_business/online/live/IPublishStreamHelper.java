/*
 * Declares the publishing side of a stream room: local camera preview, pushing the stream, audio
 * and video switches, resolution and bit rate settings with matching reset-to-default calls,
 * snapshots, and an Aigc session. Listeners registered through registPublishStreamStatusListener
 * receive volume, publish success, device errors, Aigc output and snapshot events. A separate
 * audio record callback receives raw recorded buffers. Preview views are placed through
 * doQueuePush and taken away through doQueuePop, both keyed by PlayViewKey.
 */
package com.tormetra.lele.basic_business.online.live;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.cytato.livecore.viewmodel.RecordingViewModel;
import com.cytato.livesdk.entity.AigcConfig;
import com.cytato.livesdk.entity.AigcMessageInfo;
import com.cytato.livesdk.entity.AigcStatus;
import com.cytato.livesdk.entity.AigcTextStatus;

public interface IPublishStreamHelper extends IStreamBaseHelper<RecordingViewModel> {

    boolean isPreviewing();

    boolean isPublishing();

    void stopPublish();

    void registPublishStreamStatusListener(IPublishStreamStatusListener listener);

    void removePublishStreamStatusListener(IPublishStreamStatusListener listener);

    void switchCamera(boolean useFront);

    void startPublish();

    void setMirrorMode(int mirrorMode);

    void goBackground();

    void backForeground();

    /**
     * 设置推流是否使用视频
     *
     * @param isRecordVideo true：使用视频
     */
    void setRecordVideo(final boolean isRecordVideo);

    /**
     * 设置推流是否使用音频
     *
     * @param isRecordAudio true：使用音频
     */
    void setRecordAudio(final boolean isRecordAudio);

    boolean isRecordVideo();

    boolean isRecordAudio();

    void startPreview();

    void stopPreview();

    void openAudioRecord();

    void closeAudioRecord();

    //设置本地预览分辨率
    void setPreviewResolution(final int width, final int height);

    //设置预览分辨率为默认大小
    void setPreviewToDefaultResolution();

    //设置推流分辨率
    void setPushingResolution(int width, int height);

    void takeLocalViewSnapshot();

    //设置码率
    void setVideoBitRate(final int kbps);

    //设置默认码率
    void setVideoToDefaultBitRate();

    //设置默认推流分辨率
    void setPushingToDefaultResolution();

    void setAudioRecordCallback(IPublishAudioRecordCallback callback);

    /**
     * Takes a key, a host layout and an alpha adjust value, while doQueuePop takes only the key,
     * so the key alone identifies the entry to remove.
     */
    void doQueuePush(IStreamLiveManager.PlayViewKey key, FrameLayout frameLayout, int adjustAlphaValue);

    void doQueuePop(IStreamLiveManager.PlayViewKey key);

    String startAigc(AigcConfig aigcConfig);

    void stopAigc();

    int sendAigcMessage(AigcMessageInfo aigcMessageInfo);

    /**
     * Gives empty bodies for every IPublishStreamStatusListener method, so callers override only
     * the events they need.
     */
    class SimplePublishStreamStatusListener implements IPublishStreamStatusListener {

        @Override
        public void onAudioVolumeChange(int volume) {

        }

        @Override
        public void publishSuccess(String url) {

        }

        @Override
        public void onDeviceError(String error, int code) {

        }

        @Override
        public void onAigcText(String uid, AigcTextStatus status, String text) {

        }

        @Override
        public void onAigcStatus(AigcStatus status, String taskID) {

        }

        @Override
        public void onAigcTTSMessage(String uid, String message) {

        }

        @Override
        public void onLocalViewSnapshot(Bitmap image) {

        }
    }

    /**
     * Aigc callbacks identify their source by a stream id string, and onAigcStatus also passes the
     * task id.
     */
    interface IPublishStreamStatusListener {

        void onAudioVolumeChange(int volume);

        void publishSuccess(String url);

        void onDeviceError(String deviceName, int code);

        void onAigcText(String streamId, AigcTextStatus aigcTextStatus, String message);

        void onAigcStatus(AigcStatus aigcStatus, String taskID);

        void onAigcTTSMessage(String streamId, String message);

        void onLocalViewSnapshot(Bitmap image);

    }

    /**
     * Receives raw recorded audio as a byte buffer with a length and a sample rate; it is
     * installed through setAudioRecordCallback.
     */
    interface IPublishAudioRecordCallback {

        void recordAudioData(byte[] data, int length, int sampleRate);

    }
}
