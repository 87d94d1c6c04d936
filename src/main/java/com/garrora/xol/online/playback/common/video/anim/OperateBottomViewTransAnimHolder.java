/*
 * Slides mBottomView between its rest position and one height below it, recording the result in
 * isShow. showAnim posts mFadeOut on the view's queue for showTime ms. When it fires, mFadeOut
 * calls hideAnim, which does nothing while needHide is false. dealAnimView toggles between the two
 * states.
 */
package com.garrora.xol.online.playback.common.video.anim;

import android.view.View;

/**
 * 描述：控制底部view隐藏动画
 */

public class OperateBottomViewTransAnimHolder {

    public static final String TAG = "OperateBottomViewTransAnimHolder";
    private final int mAnimTime = 300;

    private View mBottomView;
    private View mBorronSegment;

    /**
     * Starts true, so the first dealAnimView call hides the view.
     */
    private boolean isShow = true;
    private final int showTime = 3000;
    private boolean needHide = true;

    public OperateBottomViewTransAnimHolder(View bottomView, View borronSegment) {
        mBottomView = bottomView;
        mBorronSegment = borronSegment;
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
     * Posts the fade whatever needHide is; hideAnim applies that check when the fade runs.
     */
    public void showAnim() {
        //显示更多
        mBottomView.animate().setDuration(mAnimTime).translationY(0);
        isShow = true;
        //保证不被重复取消和添加
        mBottomView.removeCallbacks(mFadeOut);
        mBottomView.postDelayed(mFadeOut, showTime);
    }

    /**
     * Returns early when already hidden or when hiding is switched off.
     */
    public void hideAnim() {
        if (!isShow) {
            return;
        }
        if (!needHide) {
            return;
        }
        mBottomView.animate().setDuration(mAnimTime).translationY(mBottomView.getHeight());
        isShow = false;
    }

    public void cancelFadeOutTime() {
        mBottomView.removeCallbacks(mFadeOut);
    }

    /**
     * Only stores the flag and cancels the pending fade; nothing is posted again.
     */
    public void cancelFadeOutTime(boolean needHide) {
        this.needHide = needHide;
        mBottomView.removeCallbacks(mFadeOut);
    }

    /**
     * Single instance so removeCallbacks matches the posted runnable.
     */
    protected final Runnable mFadeOut = () -> hideAnim();

}
