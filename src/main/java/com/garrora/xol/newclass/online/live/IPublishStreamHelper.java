/*
 * Declares the publishing side of a live stream on top of IStreamBaseHelper typed with
 * RecordingViewModel. It covers local preview and push control, video and audio capture switches,
 * resolution and bitrate settings, camera and mirror options, and background and foreground hooks.
 * Callers register IPublishStreamStatusListener instances for publish, volume and snapshot
 * callbacks, and set an IPublishAudioRecordCallback for raw audio bytes.
 */
package com.garrora.xol.newclass.online.live;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.cytato.livecore.viewmodel.RecordingViewModel;

public
interface IPublishStreamHelper extends IStreamBaseHelper<RecordingViewModel> {

    void registPublishStreamStatusListener(IPublishStreamStatusListener listener);

    void removePublishStreamStatusListener(IPublishStreamStatusListener listener);

    /**
     * Pairs with doQueuePop, which takes only the key, so the key is what later identifies the
     * view to remove.
     */
    void doQueuePush(IStreamLiveManager.PlayViewKey key, FrameLayout view, int viewMode);

    void doQueuePop(IStreamLiveManager.PlayViewKey key);

    void setAudioRecordCallback(IPublishAudioRecordCallback callback);

    void startPublish();

    void stopPublish();

    void setRecordVideo(boolean enable);

    void setRecordAudio(boolean enable);

    void startPreview();

    void stopPreview();

    boolean isPreviewing();

    boolean isPublishing();

    boolean isRecordVideo();

    boolean isRecordAudio();

    // 设置推流分辨率
    void setPushingResolution(int width, int height);

    // 设置为默认推流分辨率
    void setPushingToDefaultResolution();

    // 设置预览分辨率
    void setPreviewResolution(int width, int height);

    // 设置为默认预览分辨率
    void setPreviewToDefaultResolution();

    // 设置推流视频bitrate
    void setVideoBitRate(int bitRate);

    // 设置为默认推流视频bitrate
    void setVideoToDefaultBitRate();

    /**
     * 设置视频镜像模式（不会影响远端用户看到的画面）
     */
    void setMirrorMode(int mode);

    /**
     * 切换摄像头
     */
    void switchCamera(boolean useFrontCamera);

    void openAudioRecord();

    void closeAudioRecord();

    void takeLocalViewSnapshot();

    void goBackground();

    void backForeground();

    void onForeground();

    void onBackground();

    interface IPublishStreamStatusListener {
        void publishSuccess(String streamId);

        void onAudioVolumeChange(int volume);

        void onLocalViewSnapshot(Bitmap bitmap);
    }

    /**
     * Every callback has an empty body, so a subclass overrides only the events it needs before
     * being passed to registPublishStreamStatusListener.
     */
    class SimplePublishStreamStatusListener implements IPublishStreamStatusListener {
        @Override
        public void publishSuccess(String streamId) {
        }

        @Override
        public void onAudioVolumeChange(int volume) {
        }

        @Override
        public void onLocalViewSnapshot(Bitmap bitmap) {

        }
    }

    interface IPublishAudioRecordCallback {
        /**
         * Set through setAudioRecordCallback; audio arrives as a byte array together with the
         * msgId and extraInfo ints.
         */
        void recordAudioData(byte datas[], int msgId, int extraInfo);
    }
}
