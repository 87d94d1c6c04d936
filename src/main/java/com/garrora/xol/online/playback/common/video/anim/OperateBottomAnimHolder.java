/*
 * Slides two bottom panels, mBottomView and mBorronSegment, in and out with translationY so that
 * at most one is on screen, tracking which one in currentShowState. Showing mBottomView puts
 * mBorronSegment below its own height and can post mBottomFadeOut on mBottomView's queue. After
 * showTime, mBottomFadeOut calls hideBottomView, which swaps back to mBorronSegment if the
 * needHide flags allow it. Every timer change removes the single runnable before posting it again,
 * so at most one fade is pending. Hidden positions use each view's getHeight at the moment of the
 * call.
 */
package com.garrora.xol.online.playback.common.video.anim;

import android.view.View;

import com.garrora.xol.base.business.utility.LogUtil;

/**
 * 描述：控制底部view隐藏动画
 */

public class OperateBottomAnimHolder {

    public static final String TAG = "OperateBottomAnimHolder";
    /**
     * Duration in ms for showBottomView and hideBoth. showBorronSegment and hideBorronSegment pass
     * the literal 300 instead.
     */
    private final int mAnimTime = 300;

    private View mBottomView;
    private View mBorronSegment;

    /**
     * needHide is the master switch. hideBottomView also needs needHideBottom, and
     * hideBorronSegment also needs needHideBorron.
     */
    private boolean needHide = true;
    private boolean needHideBottom = true;
    private boolean needHideBorron = true;
    /**
     * The constructor's call to hideBothImmediately sets this to 0, so the initial 2 never reaches
     * callers.
     */
    private int currentShowState = 2;//0 都隐藏 1展示第一个 2展示第二个
    /**
     * Delay in ms from posting mBottomFadeOut until it runs hideBottomView.
     */
    private final int showTime = 5000;

    public OperateBottomAnimHolder(View bottomView, View borronSegment) {
        mBottomView = bottomView;
        mBorronSegment = borronSegment;
        // Starts with both panels pushed down by their heights, with no animation, in state 0.
        hideBothImmediately();
    }

    /**
     * In state 1 this swaps to mBorronSegment. In state 0 or 2 it shows mBottomView and may start
     * the fade timer.
     */
    public void toggleBottomView() {
        // 展示更多信息
        if (currentShowState == 1) {//展示第一个
            LogUtil.e("chg", () -> "开始隐藏");
            showBorronSegment();
        } else {//展示第二个，并且隐藏第一个
            showBottomView();
        }
    }

    /**
     * Overwrites both per-view flags, so call setNeedHideBottom or setNeedHideBorron afterwards to
     * give them different values.
     */
    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
        this.needHideBottom = needHide;
        this.needHideBorron = needHide;
    }

    public void setNeedHideBottom(boolean needHideBottom) {
        this.needHideBottom = needHideBottom;
    }

    public void setNeedHideBorron(boolean needHideBorron) {
        this.needHideBorron = needHideBorron;
    }

    /**
     * Removing before posting restarts the countdown instead of stacking a second fade. For
     * example, with needHide true and needHideBottom false, no timer is posted and mBottomView
     * stays up until another call moves it.
     */
    public void showBottomView() {
        //显示更多
        mBottomView.animate().setDuration(mAnimTime).translationY(0);
        mBorronSegment.animate().setDuration(mAnimTime).translationY(mBorronSegment.getHeight());
        //从第二个界面展示更多的时候，默认还是隐藏的5S
        currentShowState = 1;
        if (needHide && needHideBottom) {
            //保证不被重复取消和添加
            mBottomView.removeCallbacks(mBottomFadeOut);
            mBottomView.postDelayed(mBottomFadeOut, showTime);
        }
    }

    /**
     * Shows mBottomView with no auto-hide. In state 1 it only cancels the pending fade. In any
     * other state it runs the full show path and then cancels.
     */
    public void showBottomViewAlways() {
        if (currentShowState == 1){//在更多界面上
            //从更多界面跳转，所以要把隐藏的消除掉（延迟隐藏）
            mBottomView.removeCallbacks(mBottomFadeOut);
        } else {
            //需要从隐藏的页面5s 切换到更多页面，
            showBottomView();
            //不隐藏并且消除延迟
            currentShowState = 1;
            // Needed because showBottomView may have just posted mBottomFadeOut.
            mBottomView.removeCallbacks(mBottomFadeOut);
        }
    }

    /**
     * Moves no view. It restarts the showTime countdown whatever the flags are. When the fade
     * fires, hideBottomView decides from the flags and state whether anything changes.
     */
    public void hideBottomViewAndReset() {
        //重新设置progress展示时候的隐藏
        //保证不被重复取消和添加
        mBottomView.removeCallbacks(mBottomFadeOut);
        mBottomView.postDelayed(mBottomFadeOut, showTime);
    }

    /**
     * Swaps panels with no flag check and leaves any pending fade posted. If that fade fires while
     * the state is 2, hideBottomView does nothing.
     */
    public void showBorronSegment() {
        LogUtil.e("chg", () -> "完成动画");
        //是否要隐藏进度播放条，播放条
        mBorronSegment.animate().setDuration(300).translationY(0);
        mBottomView.animate().setDuration(300).translationY(mBottomView.getHeight());
        //从更多按钮跳转上去的进度条或者是默认在更多界面播放的。
        currentShowState = 2;
    }

    /**
     * Cancels the pending fade before the jump so the timer cannot swap panels afterwards.
     */
    private void hideBottomViewImmediately() {
        mBottomView.removeCallbacks(mBottomFadeOut);
        mBottomView.setTranslationY(mBottomView.getHeight());
    }

    private void hideBorronSegmentImmediately() {
        mBorronSegment.setTranslationY(mBorronSegment.getHeight());
    }

    /**
     * Runs when mBottomFadeOut fires. It acts only in state 1 with both flags true, and
     * showBorronSegment then sets state 2 again.
     */
    public void hideBottomView() {
        if (needHide && needHideBottom) {
            if ((currentShowState == 1)) {
                LogUtil.e("chg", () -> "执行动画：" + mBottomView.getHeight());
                mBottomView.removeCallbacks(mBottomFadeOut);
                currentShowState = 2;
                showBorronSegment();
            }
        }
    }

    /**
     * From state 2, showBottomView runs right after this slide. It moves mBorronSegment down
     * again, sets state 1 and may post the fade, so the state set just below is replaced.
     */
    public void hideBorronSegment() {
        if (needHide && needHideBorron) {
            if (currentShowState == 2) {
                mBorronSegment.animate().setDuration(300).translationY(mBorronSegment.getHeight());
                currentShowState = 1;
                showBottomView();
            }
        }
    }

    /**
     * Animated hide into state 0, after which toggleBottomView shows mBottomView.
     */
    public void hideBoth() {
        mBottomView.removeCallbacks(mBottomFadeOut);
        mBottomView.animate().setDuration(mAnimTime).translationY(mBottomView.getHeight());
        mBorronSegment.animate().setDuration(mAnimTime).translationY(mBorronSegment.getHeight());
        currentShowState = 0;
    }

    public void hideBothImmediately() {
        mBottomView.removeCallbacks(mBottomFadeOut);
        mBottomView.setTranslationY(mBottomView.getHeight());
        mBorronSegment.setTranslationY(mBorronSegment.getHeight());
        currentShowState = 0;
    }

    public void cancelFadeOutTime() {
        mBottomView.removeCallbacks(mBottomFadeOut);
    }

    /**
     * Sets all three flags to the argument and cancels the pending fade. Only when the argument is
     * true does it post a fresh showTime countdown.
     */
    public void cancelFadeOutTime(boolean needHide) {
        setNeedHide(needHide);
        cancelFadeOutTime();
        if (needHide) {
            //保证不被重复取消和添加
            mBottomView.postDelayed(mBottomFadeOut, showTime);
        }
    }

    /**
     * One shared instance, so removeCallbacks finds the posted runnable. Field initializers run
     * before the constructor body, so the constructor's hideBothImmediately already sees this
     * non-null.
     */
    private final Runnable mBottomFadeOut = () -> hideBottomView();

    /**
     * Returns 0, 1 or 2 with the meanings given at currentShowState.
     */
    public int getCurrentShowState() {
        return currentShowState;
    }

    public boolean isBottomViewShowing() {
        return currentShowState == 1;
    }

    public boolean isBorronSegmentShowing() {
        return currentShowState == 2;
    }

    public boolean isBothHidden() {
        return currentShowState == 0;
    }
}
