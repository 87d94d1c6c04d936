/*
 * Receives classroom state. From the instance recovery it runs on the main thread and may get null
 * when parsing fails.
 */
package com.tormetra.lele.basic_business.online.base;

import com.tormetra.lele.lib_base.model.ClassStateMessage;

public interface IClassRoomStateListener {
    /**
     * 收到指令消息后 成功拿到msg，在回调里进行业务逻辑处理
     */
    void onReceiveNewState(ClassStateMessage classStateMessage);
}
