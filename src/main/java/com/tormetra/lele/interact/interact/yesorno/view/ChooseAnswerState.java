package com.tormetra.lele.interact.interact.yesorno.view;

/**
 * @Description: 选择题答题状态标识
 */
public enum  ChooseAnswerState {
    //初始化
    INIT,
    //正在提交中
    SUBMITTING,
    //已有答题记录
    SUCCESS,
    //已公布正解或已反馈未作答 不再重复反馈
    ISRIGHTENCOURAGE,
    //已作答或已结束 不再接受提交
    ENCOURAGE,
    //提交失败
    ERROR
}
