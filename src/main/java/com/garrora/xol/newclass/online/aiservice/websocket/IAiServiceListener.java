/*
 * Callback contract for the WebSocket client: auth and ASR messages must be handled, while failure
 * and close default to doing nothing.
 */
package com.garrora.xol.newclass.online.aiservice.websocket;

import java.util.Map;

public abstract class IAiServiceListener {
    /**
     * 认证的信息返回
     */
    public abstract void onAuthMessage(Map map);

    /**
     * asr的结果返回
     */
    public abstract  void onAsrResult(Map map);

    /**
     * socket 异常
     */
    public void onFailure(String msg){ }

    /**
     * 连接关闭
     */
    public void onClose(){ }
}
