package com.cytato.livestream.interfaces;

import android.view.TextureView;
import android.widget.FrameLayout;

import com.cytato.livesdk.entity.AigcConfig;
import com.cytato.livesdk.entity.AigcMessageInfo;
import com.cytato.livesdk.wrapper.zego.ICaptureVideoDataCallback;
import com.cytato.livesdk.wrapper.zego.IMiracastAudioPostpCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Common contract for the streaming engines. LiveStreamManager returns its TALRTC, ZEGO and RTC
 * engines through this type, so callers do not depend on which SDK is active.
 */
public interface ILiveStreamEngine {

    int MODE_ASPECT_FIT = 0;

    int MODE_ASPECT_FILL = 1;

    int CAMERA_FRONT = 0;
    int CAMERA_BACK = 1;

    /**
     * SOURCE retention drops the annotation after compilation, so it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewMode {
    }

    // 镜像模式
    @interface MirrorMode {
        /**
         * 无镜像
         */
        int Video_Mirror_None = 0;
        /**
         * 只镜像本地预览
         */
        int Video_Mirror_Only_Preview = 1;

        /**
         * 只镜像推流端
         */
        int Video_Mirror_Only_Remote = 2;

        /**
         * 同时镜像本地预览和推流端
         */
        int Video_Mirror_Preview_Remote = 3;

    }

    /**
     * No-op adapter, so a caller can override only the record callback it needs.
     */
    class RecordSimpleListener implements RecordListener {

        @Override
        public void onRecordStop(int errorCode) {

        }

        @Override
        public void onRecordSuccess() {

        }

    }

    interface RecordListener {

        /**
         * Receives an error code when recording stops; onRecordSuccess reports a successful
         * outcome separately.
         */
        void onRecordStop(int errorCode);

        void onRecordSuccess();

    }

    @Retention(RetentionPolicy.SOURCE)
    @interface CameraPosition {
    }


    /**
     * Default does nothing, so engines without speaker control need not implement it.
     */
    default void enableSpeaker(boolean enable) {
    }

    /**
     * 是否开启麦克风
     *
     * @param enable
     */
    void enableMicrophone(boolean enable);

    /**
     * 添加直播流回调
     *
     * @param liveStreamCallBack
     */
    void addLiveStreamCallBack(ILiveStreamCallBack liveStreamCallBack);

    /**
     * 设置音量
     *
     * @param streamID
     * @param volume
     */
    void setAudioVolume(String streamID, int volume);

    /**
     * 静音
     *
     * @param isMute
     */
    void muteStreamAudio(boolean isMute);

    /**
     * 是否静音推流音频
     *
     * @return
     */
    boolean isMutePushAudio();

    /**
     * 是否静音播放端音频
     *
     * @return
     */
    boolean isMuteAudio(String streamID);

    /**
     * 是否静音推流视频
     *
     * @return
     */
    boolean isMutePushVideo();

    /**
     * 是否静音播放端视频
     *
     * @return
     */
    boolean isMuteVideo(String streamID);

    /**
     * 添加音量回调
     *
     * @param callBack
     */
    void addSoundLevelUpdateCallBack(ISoundLevelCallBack callBack);

    /**
     * 发送一条 SEI 消息，消息会和音视频帧一起发出去。
     */
    void sendMediaSideInfo(String sideInfo);

    /**
     * 加入视频channel
     *
     * @param roomID
     * @param userID
     * @param token
     */
    void joinChannel(String roomID, String userID, String token);

    /**
     * 离开channel
     */
    void leaveChannel();

    /**
     * 开始预览
     *
     * @param streamID
     * @param textureview
     */
    boolean startPreview(String streamID, TextureView textureview, @ViewMode final int viewMode);

    /**
     * @param streamID
     * @param frameLayout
     */
    boolean startPreview(String streamID, FrameLayout frameLayout, @ViewMode final int viewMode);

    /**
     * Overload without a view mode; the implementation chooses the fill behaviour.
     */
    boolean startPreview(String streamID, FrameLayout frameLayout);

    boolean startPreview(String streamID, TextureView textureview);

    /**
     * 停止预览
     */
    boolean stopPreView();

    /**
     * 开始推流
     */
    void startPushStream(String sessionID);

    /**
     * 停止推流
     */
    void stopPush();

    /**
     * 推流视频 true 停止推流视频（不推送采集摄像头的数据）；false 恢复推流视频
     */
    void pauseVideoPush(boolean ispause);

    /**
     * 推流音频 true 停止推流音频；false 恢复推流音频
     */
    void pauseAudioPush(boolean ispause);

    /**
     * 开始播放视频
     *
     * @param streamID
     * @param channelId the room (channel) the stream is in
     */
    void startPlay(String streamID, TextureView textureview, @ViewMode int viewMode, String channelId);


    /**
     * @param streamID
     * @param frameLayout
     * @param channelId the room (channel) the stream is in
     */
    void startPlay(String streamID, FrameLayout frameLayout, @ViewMode final int viewMode, String channelId);

    /**
     * 停播某个视频
     *
     * @param streamID
     */
    void stopPlay(String streamID);

    /**
     * 暂停/恢复播放指定流的音频
     *
     * @param streamID
     * @param ispause
     */
    void pauseAudioPlay(String streamID, boolean ispause);

    /**
     * 暂停/恢复音频播放
     *
     * @param ispause
     */
    void pauseAllAudioPlay(boolean ispause);

    /**
     * @param streamID true 停止播放该路流的视频（不拉取该路流的视频数据）；false 恢复播放该路流的视频
     * @param ispause
     */
    void pauseVideoPlay(String streamID, boolean ispause);

    /**
     * @param ispause true 停止播放所有视频（不拉取所有流的视频数据）；false 恢复播放所有流的视频
     */
    void pauseAllVideoPlay(boolean ispause);

    /**
     * 设置指定流的播放模式
     *
     * @param streamID
     * @param mFillMode
     */
    void setPlayMode(String streamID, int mFillMode);

    /**
     * 添加设备错误回调
     *
     * @param callback
     */
    void addOnDeviceErrorCallback(OnDeviceErrorCallback callback);

    /**
     * Removes one callback added through addOnDeviceErrorCallback; removeAllDeviceErrorCallback
     * drops them all.
     */
    void removeDeviceErrorCallback(OnDeviceErrorCallback callback);

    void removeAllDeviceErrorCallback();

    /**
     * 移除直播流回调
     *
     * @param callBack
     */
    void removeLiveStreamCallback(ILiveStreamCallBack callBack);

    /**
     * 移除所有直播流回调
     */
    void removeAllLiveStreamCallback();

    /**
     * 移除音量回调
     *
     * @param soundLevelCallBack
     */
    void removeSoundCallback(ISoundLevelCallBack soundLevelCallBack);

    /**
     * 移除所有音量回调
     */
    void removeAllSoundCallback();


    /**
     * 能否启用旁路录制
     *
     * @param enable
     */
    void enableSelectedAudioRecord(boolean enable, int audioType, int sampleRate);

    /**
     * 切换摄像头
     *
     * @return
     */
    boolean switchCamera();

    /**
     * 设置摄像头
     *
     * @param position CAMERA_FRONT or CAMERA_BACK
     */
    boolean setCameraPosition(@CameraPosition int position);

    /**
     * 设置摄像头镜像
     *
     * @param mirrorMode
     */
    boolean setMirrorMode(@MirrorMode int mirrorMode);


    String getSdkCustomInfo();

    String getSdkVersion();

    String getStreamService();


    String startAigc(AigcConfig config);

    void stopAigc();

    void sendAigcMessage(AigcMessageInfo aigcMsgInfo);

    /**
     * setVideoToDefaultBitRate undoes this call.
     */
    void setVideoBitRate(int videoBitRate);

    void setVideoToDefaultBitRate();

    /**
     * 设置推流分辨率
     *
     * @param videoWidth
     * @param videoHeight
     */
    void setPushingResolution(int videoWidth, int videoHeight);

    /**
     * Undoes setPushingResolution.
     */
    void restoreDefaultPushingResolution();

    /**
     * 设置预览分辨率
     *
     * @param videoWidth
     * @param videoHeight
     */
    void setPreviewResolution(int videoWidth, int videoHeight);

    /**
     * Undoes setPreviewResolution.
     */
    void restoreDefaultPreviewResolution();

    /**
     * 开启服务器端录制
     *
     * @param taskid
     * @param listener
     */
    boolean startServerRecord(String taskid, RecordListener listener);

    /**
     * The boolean reports whether the snapshot request was accepted.
     */
    boolean takeLocalViewSnapshot();

    boolean takeRemoteViewSnapshot(String streamID);

    /**
     * Stops the server recording started with the same taskid through startServerRecord.
     */
    void stopServerRecord(String taskid, RecordListener whproomname);

    void stopAllServerRecord();

    /**
     * Pairs with resume.
     */
    void pause();

    void resume();

    /**
     * Teardown is reported through callBack. LiveStreamManager creates the next engine only inside
     * destroySuccess, so an engine that never calls it stalls an SDK switch.
     */
    void destroy(IEngineDestroyCallBack callBack);

    void activeControlAudioFocus(boolean active);


    ////////////////////// 混音部分 //////////////////////////////


    /**
     * 设置混音
     *
     * @param audioMixMode
     */
    boolean setAudioMixMode(int audioMixMode, String[] resoucePath);


    /**
     * 获取当前播流列表
     *
     * @return
     */
    List<String> getPlaySuccessStreamList();

    /**
     * 抓屏
     */
    default void toggleScreenCasting(boolean isOpen) {
    }

    /**
     * 开启关闭采集视频数据回调
     */
    default void enableCaptureVideoDataCallback(boolean enable) {
    }

    /**
     * 自采集回调
     *
     * @param callback
     */
    default void setCaptureVideoDataCallback(ICaptureVideoDataCallback callback){
    }

    /**
     * Default does nothing, so engines without post-processing need not implement it.
     */
    default void enablePostP(String modeName, boolean enable) {
    }

    /**
     * Default does nothing; the callback is ignored unless an engine overrides this.
     */
    default void setAudioPostCallBack(IMiracastAudioPostpCallback iAudioPostCallBack) {
    }


    /**
     * Default does nothing; unlike setAudioVolume, it takes no stream ID.
     */
    default void setPlayVolume(int volume){
    }


    /**
     * Error codes arrive as strings, not ints.
     */
    interface OnDeviceErrorCallback {

        void onError(String errorCode, String streamId, String error);

    }


}
