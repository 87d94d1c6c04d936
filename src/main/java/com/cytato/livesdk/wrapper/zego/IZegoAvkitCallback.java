package com.cytato.livesdk.wrapper.zego;

import android.graphics.Bitmap;

import com.cytato.livesdk.entity.WCRLiveStreamQuality;

import java.util.HashMap;

/**
 * ZegoAVKit 回调类
 */
public interface IZegoAvkitCallback {

    /**
     * Interface fields are implicitly public, static and final, so these are compile-time
     * constants that the compiler copies into every class that reads them; after changing a value,
     * every user must be recompiled or it keeps the old number.
     */
    int ZEGO_MODE_ASPECT_FIT = 0;

    /**
     * Only 0 and 1 are named here. The two values must stay different, or code that compares a
     * mode against them cannot tell the modes apart.
     */
    int ZEGO_MODE_ASPECT_FILL = 1;

    /**
     * 登陆房间结果
     *
     * @param roomID
     * @param errorCode
     */
    void onLoginChannel(String roomID, int errorCode);


    /**
     * 推流成功
     *
     * @param steamID
     * @param inforMap
     */
    void onPublishSucc(String steamID, HashMap<String, Object> inforMap);

    /**
     * 推流停止
     *
     * @param errorCode
     * @param streamID
     */
    void onPublishStop(int errorCode, String streamID);

    /**
     * 当拉流成功时回调该消息
     *
     * @param streamID
     * @param streamInfo
     */
    void onPlaySucc(String streamID, String streamInfo);


    /**
     * 拉流停止
     *
     * @param errorCode
     * @param streamID
     * @param type
     */
    void onPlayStop(int errorCode, String streamID, String type);


    /**
     * kit发生了错误回调
     *
     * @param code
     * @param message
     */
    void onError(int code, String message);


    /**
     * 推流质量更新
     *
     * @param streamID       推流的流id
     * @param streamQuality
     */

    void onPublishQualityUpdate(String streamID, WCRLiveStreamQuality streamQuality);

    /**
     * 拉流质量更新
     *
     * @param streamID       拉流的流id
     * @param zegoAudioStreamQuality
     */
    default void onPlayQualityUpdate(String streamID, WCRZegoPlayStreamQuality zegoAudioStreamQuality){}

    /**
     * 拉流质量更新
     *
     * @param streamID       拉流的流id
     * @param streamQuality
     */
    default void onPlayQualityUpdate(String streamID, WCRLiveStreamQuality streamQuality){}

    /**
     * 当本地预览画面的采集分辨率发生变化时回调
     *
     * @param width
     * @param height
     */
    void onCaptureVideoSize(int width, int height);


    /**
     * 当拉流接收到第一帧音频包时
     *
     * @param streamID
     */
    void onRecvRemoteAudioFirstFrame(String streamID);


    /**
     * 当拉流接收到第一帧视频包时
     *
     * @param streamID
     */
    void onRecvRemoteVideoFirstFrame(String streamID);

    /**
     * 当拉流收到第一帧画面时
     *
     * @param streamID
     */
    void onRenderRemoteVideoFirstFrame(String streamID);

    /**
     * 远端视频大小变化
     *
     * @param streamID
     * @param width
     * @param height
     */
    void onVideoSizeChanged(String streamID, int width, int height);

    /**
     * 采集声音大小
     *
     * @param soundLevelInfo
     */
    void onCaptureSoundLevelUpdate(WCRZegoSoundLevelInfo soundLevelInfo);


    /**
     * 拉流声音大小
     *
     * @param soundLevelInfos
     */
    void onSoundLevelUpdate(WCRZegoSoundLevelInfo[] soundLevelInfos);

    /**
     * kit发生直播事件回调
     *
     * @param event
     * @param streamMap
     */
    void onLiveEvent(int event, HashMap<String, String> streamMap);

    /**
     * 本地视频快照
     *
     * @param bitmap
     */
    void onTakeLocalViewSnapshot(Bitmap bitmap);

    /**
     * 远程视频快照
     *
     * @param bitmap
     */
    void onTakeRemoteViewSnapshot(Bitmap bitmap, String streamID);


    /**
     * @param streamID
     * @param info
     */
    void onRecvMediaSideInfo(String streamID, String info);

    /**
     * 混流消息
     *
     * @param streamid
     * @param data
     */
    void onRecvMixStreamUserData(String streamid, String data);

    /**
     * @param data:        采集到的音频数据
     * @param sampleRate:  音频的采样率
     * @param numChannels: 音频通道的数量
     * @param bitDepth:    采样精度（位深）
     * @param timestamp
     */
    void onAudioRecordCallback(byte[] data, int sampleRate, int numChannels, int bitDepth, int timestamp);

    /**
     * engine销毁
     */
    void onDestroy();
}
