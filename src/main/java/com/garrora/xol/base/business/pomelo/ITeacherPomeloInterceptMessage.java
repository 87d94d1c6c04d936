/*
 * Single-method hook given each TeacherPomeloManager.ChatMessage; its boolean result decides
 * whether the message is delivered.
 */
package com.garrora.xol.base.business.pomelo;

import org.json.JSONObject;

/**
 * Description:拦截消息接口
 * 返回true
 * 将不会回调消息
 */
public interface ITeacherPomeloInterceptMessage {

    boolean interceptMessage(TeacherPomeloManager.ChatMessage message);
}
