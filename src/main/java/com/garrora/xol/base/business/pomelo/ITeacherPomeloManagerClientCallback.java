/*
 * Single-method listener, so it can be a lambda; client messages arrive as raw org.json JSONObject
 * values.
 */
package com.garrora.xol.base.business.pomelo;

import org.json.JSONObject;

public interface ITeacherPomeloManagerClientCallback {

    /**
     * 收到pomelo客户端消息
     * @param message 收到的消息内容。
     */
    void clientMessage(JSONObject message);
}
