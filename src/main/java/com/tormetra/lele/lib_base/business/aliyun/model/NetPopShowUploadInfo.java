/*
 * Wraps one network popup report: an event name plus an EventContent whose public fields the
 * caller fills after construction. Both the pomelo and the ping delay fields are always present,
 * whatever show_type holds.
 */
package com.tormetra.lele.lib_base.business.aliyun.model;

import java.io.Serializable;

public class NetPopShowUploadInfo {
    private String event_name;

    private EventContent event_content;

    public NetPopShowUploadInfo(String event_name, EventContent event_content) {
        this.event_name = event_name;
        this.event_content = event_content;
    }

    /**
     * Serializable on its own, apart from the outer wrapper; unset fields stay false, 0 or 0L.
     */
    public static class EventContent implements Serializable {
        // 是否启用了弹窗
        public boolean autoshow;
        // 上传的是pomelo延时还是ping的延时值
        public int show_type;
        // 网络状态值
        public int network_states;
        // 实际pomelo延时（ms）
        public int pomelo_delay;
        // 实际ping延时（ms）
        public int ping_delay;
        // 实际ping丢包率（%）
        public int ping_loss;
        // 时间戳
        public long timestamp;
    }
}
