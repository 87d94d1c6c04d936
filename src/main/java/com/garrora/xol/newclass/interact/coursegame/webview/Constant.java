/*
 * Holds the message type strings exchanged with the game page over the bridge. Incoming types are
 * matched in the switch in GameBridgeHandler.dispatch. Outgoing types are written into the "type"
 * field of the messages that GameProxy builds.
 */
package com.garrora.xol.newclass.interact.coursegame.webview;

public class Constant {
    public static final String ON_WEBGL_CONTEXT_LOST = "onWebglContextLost";
    //接收游戏消息事件
    static final String RECEIVE_ACTION_RECORD = "data_archival";//游戏中发送谈题存档数据
    static final String RECEIVE_ACTION_ACTION = "action_sync_send";//推送同步动作
    static final String RECEIVE_ACTION_GAME_RESULT = "answer_sync_send";//游戏状态回答问题

    static final String RECEIVE_STATE_GAME_QUIT = "finished";//游戏状态结束
    static final String RECEIVE_STATE_GAME_START = "game_start";//游戏开始状态
    static final String RECEIVE_STATE_GAME_OVER = "game_over";//游戏状态结束
    static final String RECEIVE_STATE_LOAD_COMPLETE = "engine_load_complete";//加载游戏引擎完毕
    static final String RECEIVE_STATE_START = "engine_load_start";//加载游戏引擎
    static final String RECEIVE_STATE_RES_START = "res_load_start";// 进度条
    static final String RECEIVE_STATE_RES_COMPLETE = "res_load_complete";// 加载资源
    static final String RECEIVE_STATE_RES_PROGRESS = "res_load_process";// 加载资源
    static final String RECEIVE_STATE_MICPHONE_RIGHTS = "get_microphone_rights";// 获取麦克风权限
    static final String SPEECH_RECORD_START = "speech_recognition_start";// 开始录音
    static final String SPEECH_RECORD_END = "speech_recognition_over";// 录音结束

    //native回传订阅到APP,至游戏
    static final String STATISTIC_DATA = "game_statistic_data";//回传游戏统计
    /**
     * Sent by GameProxy.reportTalResult. The parsed result ends up nested one level deeper, under
     * data.data.
     */
    static final String REPORT_TAL_RESULT = "speech_recognition_report";//语音识别结果上报
    /**
     * Sent by GameProxy.returnMicPhoneRights. The parsed JSON is placed directly in the "data"
     * field.
     */
    static final String RETURN_STATE_MICPHONE_RIGHTS = "return_microphone_rights";//上报麦克风权限

    /**
     * GameProxy.restart sends this type with no data field, so the message is exactly
     * {"type":"init"}.
     */
    static final String SEND_INIT = "init";
    static final String SEND_SET_THRESHHOLD = "threshhold";
    /**
     * Public, unlike most of its neighbours, so code outside this package can reference it.
     */
    public static final String SEND_ = "action_sync_receive";//发消息通知游戏同步
    static final String SEND_PAUSE_GAME = "disabled";//屏蔽游戏功能
    static final String SEND_STOP = "stop";//停止游戏
    static final String SEND_RECOVERY = "data_recovery";//恢复游戏数据
    static final String SEND_RELOAD = "reload";//重新加载
}
