package com.cytato.livesdk.wrapper.trtc;

import android.graphics.Bitmap;

import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livesdk.wrapper.zego.WCRZegoPlayStreamQuality;

/**
 * The render mode values match the 0 fit / 1 fill mapping noted on
 * IBaseLivePlayer.SetPlayerViewContentMode.
 */
public interface ITRTCCallback {
    //RTC 渲染模式：这种模式下，视频会被缩放适应可视区域，可能会有黑边
    int TRTC_MODE_ASPECT_FIT = 0;
    // RTC 渲染模式：这种模式下，视频会被缩放以填充整个可视区域，其中超出部分会被截掉
    int TRTC_MODE_ASPECT_FILL = 1;

    // 摄像头参数：前置
    int CAMERA_FRONT = 0;
    // 摄像头参数：后置
    int CAMERA_BACK = 1;


    /**
     * Success and failure both carry the channel id that was being joined.
     */
    void onLoginChannelSuccess(String channelId);

    void onLoginChannelFail(String channelId);

    /**
     * SDK 不可恢复的错误，一定要监听并分情况给用户适当的界面提示。
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    void onError(int errCode, String errMsg);

    /**
     * SDK 返回的一些警告回调，部分情况下，您可以根据警告信息自行处理。
     * @param warningCode 警告码
     * @param warningMsg 警告信息
     */
    void onWarning(int warningCode, String warningMsg);

    /**
     * 视频分辨率改变
     *
     * @param userId 用户 ID
     * @param width  视频宽度
     * @param height 视频高度
     */
    void onVideoSizeChanged(String userId, int width, int height);

    /**
     * 截图回调
     */
    void onTakeRemoteViewSnapshot(Bitmap image ,String streamId);

    /**
     * 首帧远端音频数据抵达
     */
    void onRecvRemoteAudioFirstFrame(String streamId);

    /**
     * 首帧远端视频数据抵达
     */
    void onRecvRemoteVideoFirstFrame(String streamId);

    /**
     * 首帧远端视频画面已解码成功并渲染，
     */
    void onRenderRemoteVideoFirstFrame(String streamId);

    /**
     * 实时音视频质量和事件
     *
     * @param quality SDK 数据统计对象
     */
    default void onPlayQualityUpdate(String streamId, WCRZegoPlayStreamQuality quality) {}

    /**
     * Abstract, unlike the default overload above, so every implementation must handle
     * WCRLiveStreamQuality. Which overload is called depends on the static type of the quality
     * argument.
     */
    void onPlayQualityUpdate(String streamId, WCRLiveStreamQuality quality);

    /**
     * 音量回调
     * @param userId 用户 ID
     * @param soundLevel 音量
     */
    void onPlaySoundLevelUpdate(String userId, int soundLevel);

    void onPlayAudioFrame(String streamId);

    void onPlayVideoFrame(String streamId);

    /**
     * 收到SEI消息的回调 Play
     *
     * @param userId  用户 ID
     * @param message 数据
     */
    void onRecvMediaSideInfo(String userId, String message);

    /**
     * 服务端录制开始通知
     *
     * @param code     错误码
     * @param recordId 录制任务 ID
     */
    void onServerRecordStart(int code, String streamId, String recordId);

    /**
     * 服务端录制结果停止通知
     * @param code 错误码
     * @param recordId 录制任务 ID
     * @param streamId 主播 userId
     * @param streamUrl 录制视频文件的 URL 地址
     */
    void onServerRecordStop(int code, int recordId, String streamId, String streamUrl);


    //************Play

    /**
     * 播放停止回调
     *
     * @param errorCode 错误码
     * @param streamId  流id
     */
    void onPlayStop( final int errorCode, final String streamId);

    /**
     * Play and publish callbacks are keyed by stream id, while the volume and video size callbacks
     * use a user id.
     */
    void onPlaySuccess(final String streamId);

    //************PUB

    void onPublishStatusChange(final int errorCode, final String streamId);
    void onPublishSuccess(final String streamId);
    void onPublishStop(final int errorCode, final String streamId);
    // 推流质量回调
    void onPublishQualityUpdate(String streamId, WCRLiveStreamQuality qualityInfo);

    /**
     * Unlike onVideoSizeChanged, there is no user id. This reports the size of the local capture.
     */
    void onCaptureVideoSize(int width, int height);

    /**
     * Local capture volume, the counterpart of onPlaySoundLevelUpdate for played streams.
     */
    void onCaptureSoundLevelUpdate(String userId, int soundLevel);


    /**
     * 本地视频截图回调
     *
     * @param image 视频截图数据
     */
    void onTakeLocalViewSnapshot(Bitmap image);

    /**
     * 音频单帧数据
     *
     * @param data
     * @param sampleRate
     * @param channelNum
     */
    void onAudioRecordCallback(byte[] data, int sampleRate, int channelNum);

    /**
     * 网络质量回调
     *
     * @param txQuality 上行质量评估 0：优；1：良；2：中；3：差
     * @param rxQuality 下行质量评估
     */
    void onNetworkQuality(int txQuality, int rxQuality, String userId);
}
