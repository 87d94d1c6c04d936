/*
 * String constants of the stage-game bridge: the message type and its keys, the command names the
 * client sends, and the page states the fragment checks.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility;

public class StageGameConstant {

    public static final String MESSAGE_TYPE = "stageGame";
    public static final String COMMAND = "command";
    public static final String PARAM = "param";

    /**
     * 客户端发送指令枚举
     */
    // sdk头部信息初始化命令
    public static final String COMMAND_TYPE_HEAD_DATA = "SendHeadData";
    // sdk开始资源下载命令
    public static final String COMMAND_TYPE_LOAD_START = "LoadingStart";
    // sdk资源下载完成命令
    public static final String COMMAND_TYPE_LOAD_COMPLETE = "LoadingComplate";
    // 逃生游戏答案消息（大白话：恢复信息）
    public static final String COMMAND_TYPE_LOAD_ANSWER = "AnswerDataSync";


    /**
     * 客户端游戏状态
     */
    public static final String GAME_STATE_START = "start";
    /**
     * Only these two state strings are acted on by the fragment; any other state is stored in the
     * view model but changes nothing on screen.
     */
    public static final String GAME_STATE_COMPLETE = "complete";


}
