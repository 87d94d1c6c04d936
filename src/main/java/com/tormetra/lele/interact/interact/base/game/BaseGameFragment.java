/*
 * Links a countdown-driven game screen to the shared CourseInteractServiceVM obtained through
 * getOuterVm. Answer commits observed on that service view model flow into this fragment's game
 * view model. start, stop, finish, stopGame and revertStartGame push "start" or "stop" notices
 * outward with the view model's interactType, interactID and pageID. Only the start notice also
 * carries gameExt, which BaseGameVM builds in interactData.
 */
package com.tormetra.lele.interact.interact.base.game;

import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.servicevm.CourseInteractServiceVM;
import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownFragment;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

/**
 * desc   : 游戏的模板页面
 */

public abstract class BaseGameFragment<T extends ViewBinding, M extends BaseGameVM> extends BaseCountDownFragment<T, M> {

    @Override
    protected void initData() {
        super.initData();
        // Bound to this fragment's view lifecycle. Null answer models
        // are dropped here and never reach the view model.
        getOuterVm(CourseInteractServiceVM.class).getCommitAnswerData().observe(getViewLifecycleOwner(), answerModel -> {
            if (answerModel != null) {
                BaseGameLog.serverLog("getCommitAnswerData", answerModel.toString());
                viewModel.dealCommitAnswerData(answerModel);
            }
        });
    }

    @Override
    protected void start(InteractModel interactModel) {
        super.start(interactModel);
        // Runs after the base countdown start, so the start notice follows whatever super.start
        // has set up.
        startGame();
    }

    @Override
    protected void stop(InteractModel interactModel) {
        super.stop(interactModel);
        BaseGameVM gameVM = viewModel;
        getOuterVm(CourseInteractServiceVM.class).handleGameDataToCourse("stop", gameVM.interactType, gameVM.interactID, gameVM.pageID);
    }

    @Override
    protected void finish(InteractModel interactModel) {
        BaseGameLog.serverLog("BaseGameLog", "finish");
        // The stop notice is sent from finish only for playback or recorded lessons; for other
        // course types this override sends nothing outward and does not call super.finish.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            BaseGameVM gameVM = viewModel;
            getOuterVm(CourseInteractServiceVM.class).handleGameDataToCourse("stop", gameVM.interactType, gameVM.interactID, gameVM.pageID);
        }
    }

    /**
     * 暂停或恢复游戏
     */
    protected void pauseOrResumeGame(boolean isPause) {
        BaseGameVM gameVM = viewModel;
        // Only interactType and the pause flag are sent; the interact and page IDs are not part of
        // this notice.
        getOuterVm(CourseInteractServiceVM.class).handlePauseOrResumeGame(gameVM.interactType, isPause);
    }

    /**
     * 整体页面开始游戏
     */
    private void startGame() {
        BaseGameLog.serverLog("BaseGameLog", "startGame");
        BaseGameVM gameVM = viewModel;
        getOuterVm(CourseInteractServiceVM.class).handleGameDataToCourse("start", gameVM.interactType, gameVM.interactID, gameVM.pageID, gameVM.gameExt);
    }

    /**
     * 恢复倒计时并重新开始游戏
     */
    protected void revertStartGame(InteractModel interactModel) {
        //1.恢复倒计时
        revertCountDownTime(interactModel);
        //2.重新开始当前的游戏
        startGame();
    }

    /**
     * Sends the same stop notice as stop does, but without calling super.stop.
     */
    protected void stopGame() {
        BaseGameVM gameVM = viewModel;
        getOuterVm(CourseInteractServiceVM.class).handleGameDataToCourse("stop", gameVM.interactType, gameVM.interactID, gameVM.pageID);
    }

}
