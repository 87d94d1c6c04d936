package com.garrora.xol.newclass.newclassroom.channeldispatch.pomelodispatch;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;

/**
 * 频道板块 业务消息定义，子类实现具体业务
 */
public interface IChannelDispatchPomeloAction {

    //处理Pomelo 所有消息
    void actionPomeloMessage(TeacherPomeloManager.ChatMessage message);

    //处理Pomelo 顶号
    default void actionKickMessage() {

    }

    //处理Pomelo 重连
    default void actionReconnectMessage() {

    }

    //处理Pomelo 连接状态
    default void actionPomeloConnectState(boolean bool) {

    }

    //讲述模式更新
    default void actionCourseModeMessage(Integer courseMode) {

    }

}
