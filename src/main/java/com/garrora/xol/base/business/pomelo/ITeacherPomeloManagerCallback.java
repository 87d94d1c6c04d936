package com.garrora.xol.base.business.pomelo;

import org.json.JSONObject;

/**
 * Description:主要用于回调客户端类型的消息
 */
public interface ITeacherPomeloManagerCallback {


    /**
     * 踢出或者禁言。
     */
    void kickPomelo();

    /**
     * 关闭gate，跳转到重进界面。
     */
    void closeGatePomelo();

    /**
     * gate失败，并且重试机制用完了。
     */
    void gateErrorPomelo();

    /**
     * 网络连接失败，点击进行重新连接。
     */
    void connectErrorPomelo();

    /**
     * 聊天消息。
     *
     * @param message 收到的消息内容。
     */
    void haveChatMessage(TeacherPomeloManager.ChatMessage message);

    /**
     * 收到的pomelo的数据。
     *
     * @param message 收到的消息内容。
     */
    void getPomeloMessage(JSONObject message);

    /**
     * pomelo连接结束。
     */
    void connectClosePomelo();

}
