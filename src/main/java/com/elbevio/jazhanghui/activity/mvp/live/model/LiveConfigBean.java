/*
 * Global live settings: a message flag and a list refresh time.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;

/**
 * @function：全局直播配置
 */

public class LiveConfigBean implements Serializable {

    /**
     * 是否可以接收聊天直播数据 0：否，1：是
     */
    private int messageFlag;
    /** 观看列表刷新频率,具体时间 */
    public int  time;


    public boolean canReceiveMessage() {
        // Only exactly 1 counts, so 0 or any other value disables receiving.
        return  messageFlag == 1;
    }

}
