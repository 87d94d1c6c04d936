/*
 * Slides mTopView up and mBottomView down by their own heights to hide them, and back to
 * translation 0 to show them, tracked by a single isShow. showAnim posts mFadeOut for showTime ms
 * on mBottomView's queue, and mFadeOut calls hideAnim. hideAnim does nothing while already hidden
 * or while needHide is false.
 */
package com.garrora.xol.online.playback.common.video.anim;

import android.view.View;

/**
 * 描述：控制顶部和底部view隐藏动画
 */

public class OperateViewTransAnimHolder {

    public static final String TAG = "OperateViewTransAnimHolder";
    private final int mAnimTime = 300;

    private View mTopView;
    private View mBottomView;


    private boolean isShow = true;
    private final int showTime = 3000;
    private boolean needHide = true;

    public OperateViewTransAnimHolder(View topView, View bottomView) {
        mTopView = topView;
        mBottomView = bottomView;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public void dealAnimView() {
        if (isShow) {
            hideAnim();
        } else {
            showAnim();
        }
    }

    /**
     * Removing first keeps only one fade pending, so each call restarts the 3000 ms countdown.
     */
    public void showAnim() {
        //显示更多
        mBottomView.animate().setDuration(mAnimTime).translationY(0);
        mTopView.animate().setDuration(mAnimTime).translationY(0);
        isShow = true;
        //保证不被重复取消和添加
        mBottomView.removeCallbacks(mFadeOut);
        mBottomView.postDelayed(mFadeOut, showTime);
    }

    /**
     * Moves only the top view and posts no fade. Yet it sets isShow, so a later hideAnim slides
     * both views.
     */
    public void showTopAnim(){
        mTopView.animate().setDuration(mAnimTime).translationY(0);
        isShow = true;
    }

    public void hideAnim() {
        if (!isShow) {
            return;
        }
        if (!needHide) {
            return;
        }
        mBottomView.animate().setDuration(mAnimTime).translationY(mBottomView.getHeight());
        // A negative height places the top view above its rest position.
        mTopView.animate().setDuration(mAnimTime).translationY(mTopView.getHeight() * -1);
        isShow = false;
    }

    public void cancelFadeOutTime() {
        mBottomView.removeCallbacks(mFadeOut);
    }

    /**
     * Stores the flag and cancels the pending fade; nothing is posted again.
     */
    public void cancelFadeOutTime(boolean needHide) {
        this.needHide = needHide;
        mBottomView.removeCallbacks(mFadeOut);
    }

    protected final Runnable mFadeOut = () -> hideAnim();

}
