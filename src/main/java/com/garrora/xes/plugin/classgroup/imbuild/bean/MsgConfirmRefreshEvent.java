/*
 * Carries no data; its type alone is the signal to whatever receives it.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

/**
 * 消息确认状态刷新
 *
 */

public class MsgConfirmRefreshEvent {

    public MsgConfirmRefreshEvent(){

    }

}
