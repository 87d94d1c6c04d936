package com.tormetra.lele.interact.base.manager;

import com.tormetra.lele.lib_base.model.incentive.AnswerFeedbackBundle;

/**
 * Per-type incentive callbacks handed to interact fragments. InteractFragmentManager keeps one per
 * type string and attaches it to a fragment when the fragment is created. Only getSeatServiceData
 * must be implemented; every other method defaults to doing nothing.
 */
public interface IInteractRequestIncentiveListener {

    /**
     * 获取阶梯对阵、同组pk阶段性排名大乱斗排名
     *
     * @return seat service data
     */
    String getSeatServiceData();


    /**
     * 暂停或恢复游戏
     *
     * @param pause true: 暂停游戏，false: 恢复游戏
     */
    default void handlePauseOrResumeGame(boolean pause) {
    }


    /**
     * pk互动状态
     *
     * @param isStart
     * @param isRevert
     * @param actId
     */
    default void handlePkInteractStatus(boolean isStart, boolean isRevert, String actId) {
    }

    /**
     * 评选MVP时，触发登台
     *
     * @param stuId
     */
    default void handleSeatServicePkGroupMvpStage(String stuId) {
    }


    /**
     * 阶梯对阵、同组pk、分组赛、全场乱斗互动激励
     *
     * @param isStage isStage
     */
    default void handleSeatServiceSameGroupStage(boolean isStage, String json) {
    }

    /**
     * 阶梯对阵互动激励
     *
     * @param isStage isStage
     */
    default void handleSeatServiceSameGroupStageAlignment(boolean isStage) {
    }

    /**
     * 动效课：回答动画
     */
    default void handleAnswerFeedBack(AnswerFeedbackBundle.AnswerPatternResultType answerPatternResultType) {

    }


    /**
     * 动效课：手势操作动画
     */

    default void handleGestureFeedBack(AnswerFeedbackBundle.AnswerPatternResultType answerPatternResultType) {

    }


}
