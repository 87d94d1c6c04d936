package com.synenix.signal.dispatcher;

import org.json.JSONObject;

/**
 * 【Class desc】: 信号消息模型
 */
public class SignalModel {

    /**
     * 信号消息类型(msgNo)
     */
    public String type;

    /**
     * 信号消息渠道
     */
    public String channel;

    /**
     * 当前信令是否是恢复直播或者回放 恢复时特殊处理
     */
    public boolean isFromRecover;


    /**
     * Signal data.
     */
    public JSONObject data;

    /**
     * 是否离线包信令的判断方法
     * @return
     */
    public boolean isOfflineMode() {
        // Offline-file signals carry _from_offline_file = -1. A missing key reads as 0 through
        // optInt, so the signal counts as not offline.
        return data.optInt("_from_offline_file") == -1;
    }
}
