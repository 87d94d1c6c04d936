/*
 * Declares the event reports a live classroom client sends: device checks, stream SDK switches,
 * volume changes, room join and leave, camera opening, publish and pull start, stop and result,
 * first frames and custom parameters. It also starts and stops the heartbeat timer, accepts a
 * reporter interceptor and tears the reporter down. ReportDataManager builds one implementation
 * per instance and hands it out through getReporter.
 */
package com.cytato.livecore.network.reporter;

import com.cytato.livecore.listener.ILogReporterInterceptor;
import com.cytato.livecore.viewmodel.ReporterViewModel;

public interface IGroupLogReporter {

    /**
     * 上报设备检测结果
     *
     * @param cPass 摄像头检测
     * @param mPass 麦克风检测
     * @param spPass 扬声器检测
     */
    void reportDeviceTestEvent(boolean cPass,boolean mPass, boolean spPass);

    /**
     * 切换组件事件上报
     * @param from 切换前SDK
     * @param to 切换后SDK
     */
    void reportChangeStreamSDK(String from,String to);
    /**
     * 设置麦克风音量事件上报
     */
    void reportSetPushVoice(String volume);

    /**
     * 点击进入课堂事件上报
     */
    void reportJoinRoomEvent();

    /**
     * 进入课堂结果上报
     */
    void reportJoinRoomResult(@JoinRoomResultCode int resultCode);

    /**
     * 离开课堂事件上报
     */
    void reportLeaveRoomEvent();
    /**
     * 修改摄像头或麦克风或扬声器上报
     * @param deviceType 设备类型
     * @param deviceName 设备名称
     */
    void reportDeviceChange(String deviceType,String deviceName);

    /**
     * 打开摄像头事件上报
     */
    void reportOpenCamera(boolean success,String deviceName);

    /**
     * 开始推流事件上报
     */
    void reportStartPublish(String streamId);

    /**
     * 停止推流事件上报
     */
    void reportStopPublish(String streamId);

    /**
     * 推流结果事件上报
     */
    void reportPublishResult(String streamId,int code,boolean videoPublish,boolean audioPublish);

    /**
     * 开始拉流事件上报
     */
    void reportStartPull(String streamId,String pullUser);

    /**
     * 停止拉流事件上报
     */
    void reportStopPull(String streamId,String pullUser);

    /**
     * 拉流结果事件上报
     */
    void reportPullResult(String streamId,String pullUser,String code);

    /**
     * 首帧上报
     */
    void ReportFirstFrame(int kind, String streamid, String pulluid, String data);

    /**
     * 拉流事件音量上报
     */
    void reportSetPullVoice(String streamId,String pullUser,String volume);

    /**
     * 初始化的时候加载自定义Model
     */
    void reportCustom(ReporterViewModel.ParamBuilder autoReportBuilder);

    /**
     * 切换模块增加首帧上报
     */
    void ReportFirstFrame(String streamId, String pullUser);

    void startHeartBeatTimer();

    void stopHeartBeatTimer();

    void setReporterInterceptor(ILogReporterInterceptor interceptor);

    void destory();

    /**
     * Result codes for reportJoinRoomResult: 0 means the room was joined, and 1 to 6 each name the
     * stage that failed, from cloud init through channel connection and authentication to the
     * stream SDK init.
     */
    @interface JoinRoomResultCode {
        int JOIN_ROOM_RESULT_CODE_SUCCESS = 0;
        int JOIN_ROOM_RESULT_CODE_CLOUD_INIT_ERROR = 1;
        int JOIN_ROOM_RESULT_CODE_CHANNEL_URL_GET_FAIL = 2;
        int JOIN_ROOM_RESULT_CODE_CHANNEL_CONNECT_ERROR = 3;
        int JOIN_ROOM_RESULT_CODE_CHANNEL_AUTHENTICATE_ERROR = 4;
        int JOIN_ROOM_RESULT_CODE_SEND_JOINROOM_MESSAGE_ERROR = 5;
        int JOIN_ROOM_RESULT_CODE_STREAM_SDK_INIT_ERRROR = 6;
    }
}
