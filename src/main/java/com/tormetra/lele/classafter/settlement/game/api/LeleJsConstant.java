package com.tormetra.lele.classafter.settlement.game.api;

/**
 * Description: 游戏 和 app 交互的 JS 指令
 * -----------
 */
public class LeleJsConstant {
    //获取初始化资源标识
    public static final String COMMAND_TYPE_GET_INIT_PARAM = "getInitParam";

    // 上课中 ------ 游戏发送的指令
    //游戏资源加载完成指令类型
    public final static String COMMAND_TYPE_GAME_FRAME_READY = "ready";

    //评测开始
    public final static String COMMAND_TYPE_LELE_EVALUATE_START = "lele_evaluate_start";

    //评测结束
    public final static String COMMAND_TYPE_LELE_EVALUATE_END = "lele_evaluate_end";

    //评测取消
    public final static String COMMAND_TYPE_LELE_EVALUATE_CANCEL = "lele_evaluate_cancel";

    //评测结果上报
    public final static String COMMAND_TYPE_LELE_EVALUATE_REPORT = "lele_evaluate_report";

    // 上课中 ------ 指令通知 游戏
    /** 作答结果 */
    public static final String COMMAND_TYPE_GAME_ANSWER_RESULT = "answerResult";

    /**
     * 结果数据请求
     */
    public final static String COMMAND_TYPE_GAME_START = "gameStart";

    //同步 Event 的数据
    public static final String COMMAND_TYPE_GAME_SEND_EVENT_DATA = "sendEventData";

    //同步 Sync 的数据
    public static final String COMMAND_TYPE_GAME_SEND_SYNC_DATA = "sendSyncData";

    //==============webGl===============
    public static final String COMMAND_TYPE_LELE_WEBGL_CONTEXT_LOST = "onWebglContextLost";

}
