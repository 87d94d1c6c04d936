/*
 * Defines the callbacks a live-stream SDK wrapper uses to report events back to the app: channel
 * login, the start and stop of publishing and playing, quality statistics, snapshots, captured
 * audio, first frames, side info and server recording. Most events identify their target by a
 * stream or channel string. Stop and error callbacks carry an int code; the playback stop codes
 * are listed in PlayingStopedErrorCode. Only the Zego play-quality overload has a default body, so
 * implementers must supply every other method.
 */
package com.cytato.livestream.interfaces;

import android.graphics.Bitmap;

import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livesdk.wrapper.zego.WCRZegoPlayStreamQuality;

/**
 * @description 直播SDK回调接口
 */

public interface ILiveStreamCallBack {

    /**登录房间成功*/
    void onLoginChannelSuccess(String channelName);
    /**登录房间失败*/
    void onLoginChannelFail(String channelName);
    /**开始推流*/
    void onPublishSuccess(String stream);
    /**推流断开*/
    void onPublishStop(int error, String stream);
    /**开始拉流*/
    void onPlaySuccess(String stream);
    /**拉流停止*/
    void onPlayStop(int error, String stream);
    /**playbackStats 回调函数*/
    void onPlayQualityUpdate(String stream, WCRLiveStreamQuality qualityData);
    /**publishStats 回调函数*/
    void onPublishQualityUpdate(String stream, WCRLiveStreamQuality qualityData);
    /**推流状态变化回调接口*/
    void onPublishStatusChange(int status, String stream);

    void onCaptureVideoSize(int width,int height);

    void onTakeLocalViewSnapshot(Bitmap bitmap);

    void onError(int error, String desc);

    /**
     * The data comes with its sampleRate and channels so the receiver can interpret the captured
     * audio without other state.
     */
    void onAudioRecordCallback(byte[] data, int sampleRate, int channels);

    void onPlayVideoFrame(String streamId);

    void onPlayAudioFrame(String streamId);

    void onRecvRemoteAudioFirstFrame(String streamId);

    void onRecvRemoteVideoFirstFrame(String streamId);

    void onRenderRemoteVideoFirstFrame(String streamId);

    void onTakeRemoteViewSnapshot(Bitmap bitmap,String channelId);

    /**
     * 视频分辨率发生改变回调
     * @param channelId dstream
     * @param width w
     * @param height h
     */
    void onVideoSizeChanged(String channelId,int width,int height);

    /**
     * 实时网络质量 1 获取下行码率 2 上行码率 3 直播主播网络 回调
     * @param direction
     * @param kbPerSecond
     * @param liveId
     */
    void onNetworkQuality(int direction,int kbPerSecond,String liveId);

    /**
     * Interface fields are implicitly public static final. These codes mark retry and stream-break
     * states with values 1 to 10, then 12 and 13; no constant uses 11.
     */
    static final int Play_BeginRetry = 1; //开始尝试重连拉流
    static final int Play_RetrySuccess = 2; //重连成功
    static final int Publish_BeginRetry = 3; //开始尝试重推流
    static final int Publish_RetrySuccess = 4; //重推流成功
    static final int Play_TempDisconnected = 5; //视频掉帧（音频断续）
    static final int Publish_TempDisconnected = 6; //推流视频掉帧（音频断续）
    static final int Play_VideoBreak = 7; //视频掉帧开始
    static final int Play_VideoBreakEnd = 8; //视频掉帧结束
    static final int Play_AudioBreak = 9; //音频断续
    static final int Play_AudioBreakEnd = 10; //音频恢复
    static final int TRACE_EVENT_ADJ_BREAK_CANCEL = 12; //音频断续恢复
    static final int TRACE_EVENT_VDJ_BREAK_CANCEL = 13; //视频掉帧恢复

    /**
     * This annotation type only holds int constants, which are implicitly public static final.
     * Zero marks a normal stop, 1001 to 1005 are network or server causes, and 2003 to 2004 are
     * stream-side causes.
     */
    public @interface PlayingStopedErrorCode {
        /**
         * 对方或自己调用 stopStream。
         * 手机进入后台等特殊操作导致。注意：网络断开的情况下拉流中断不回调。
         */
        int PLAYING_STOPED_ERROR_CODE_NOMAL = 0;

        /**
         * 因网络状况无法继续进行拉流。
         */
        int PLAYING_STOPED_ERROR_CODE_BAD_NETWORK = 1001;

        /**
         * SDK 内部出错导致中断。
         */
        int PLAYING_STOPED_ERROR_CODE_INTERNAL_ERROR = 1002;


        /**
         * 无法建立拉流通道
         */
        int PLAYING_STOPED_ERROR_CODE_SCHEDULE_SERVERL_ERROR = 1003;

        /**
         * 拉流通道中断
         */
        int PLAYING_STOPED_ERROR_CODE_RELAY_SERVERL_ERROR = 1004;


        /**
         * 拉流通道不通，无可用relay接口
         */
        int PLAYING_STOPED_ERROR_CODE_NOAVAILABLE_RELAY_SERVER = 1005;




        int PLAYING_STOPED_ERROR_CODE_STREAM_NOT_READY = 2003; //stream 无效，无法播放，请更换一个自定义流id


        int PLAYING_STOPED_ERROR_CODE_EndOfStream = 2004; //sdk内部容错几次失败之后，服务器端主动关流
    }

    void onRecvMediaSideInfo(String streamId, String msg);

    void onServerRecordStart(int error, String taskId, String serverPath);

    void onServerRecordStop(int error, int streamNum, String taskId, String serverPath);

    /**
     * This overloads the abstract onPlayQualityUpdate by the type of its second parameter, and its
     * body is empty. Implementers that do not use the Zego wrapper's quality type can leave it
     * out.
     */
    default void onPlayQualityUpdate(String streamId, WCRZegoPlayStreamQuality statusArg) {
    }
}
