/*
 * Slides a bottom bar made of one or two views out of sight and back with ViewPropertyAnimator,
 * while isShow records which state it is in (shown at first). Hiding moves the views down by each
 * view's own height or by a given offset, and showing puts translationY back to 0, animated or at
 * once. The dealAnimView overloads toggle between the two states. Show and hide calls do nothing
 * when the bar is already in that state, and setShow changes the flag without moving any view,
 * which lets a caller bring the flag back in line with the views.
 */
package com.tormetra.lele.interact.interact.noteseal.view;

import android.view.View;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

/**
 * 底部操作栏动画封装.
 */
public class OperateViewTransAnimHolder {

    /*操作栏是否是显示的*/
    private boolean isShow = true;

    public boolean isShow() {
        return isShow;
    }

    private View mFirstView;
    private View mSecondView;
    /**
     * Duration in milliseconds for every animation here; setAnimTime returns this so it can be
     * chained after the constructor.
     */
    private int mAnimTime = 200;

    public OperateViewTransAnimHolder(View firstView) {
        mFirstView = firstView;
    }

    public OperateViewTransAnimHolder(View firstView, View secondView) {
        mFirstView = firstView;
        mSecondView = secondView;
    }

    public OperateViewTransAnimHolder setAnimTime(int animTime) {
        mAnimTime = animTime;
        return this;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Toggles the bar: a shown bar is hidden and a hidden one is shown.
     */
    public void dealAnimView(){
        LogUtil.d("dealAnimView-----isShow "+isShow);
        if (isShow) {
            hideAnim();
        } else {
            showAnim();
        }
    }

    public void dealAnimView(int heihgt){
        LogUtil.d("dealAnimView-----isShow "+isShow);
        if (isShow) {
            hideAnim(heihgt);
        } else {
            showAnim();
        }
    }

    /**
     * isNeedTime applies only on the show branch and picks an animated return or an instant one.
     */
    public void dealAnimView(int heihgt,boolean isNeedTime){
        LogUtil.d("dealAnimView-----isShow "+isShow);
        if (isShow) {
            hideAnim(heihgt);
        } else {
            showAnim(isNeedTime);
        }
    }

    public void showAnim() {
        LogUtil.d("showAnim-----isShow "+isShow);
        if (isShow){
            return;
        }

        if(mSecondView!=null) {
            mSecondView.animate().setDuration(mAnimTime)
                    .translationY(0);
        }
        if (mFirstView!=null) {
            mFirstView.animate().setDuration(mAnimTime)
                    .translationY(0);
        }
        isShow = true;
    }

    public void hideAnim() {
        LogUtil.d("hideAnim-----isShow "+isShow);
        if (!isShow){
            return;
        }

        // Each view moves down by its own height as read now; a view not yet laid out has height
        // 0, so it stays in place while isShow still becomes false.
        if(mSecondView!=null) {
            mSecondView.animate().setDuration(mAnimTime)
                    .translationY(mSecondView.getHeight());
        }
        if (mFirstView!=null) {
            mFirstView.animate().setDuration(mAnimTime)
                    .translationY(mFirstView.getHeight());
        }
        isShow = false;
    }

    /**
     * Both views move by the same offset: with 120, each ends 120 px below its laid-out position,
     * because positive translationY moves downward.
     */
    public void hideAnim(int heihgt) {
        LogUtil.d("hideAnim-----isShow "+isShow+heihgt);
        if (!isShow){
            return;
        }

        if(mSecondView!=null) {
            mSecondView.animate().setDuration(mAnimTime)
                    .translationY(heihgt);
        }
        if (mFirstView!=null) {
            mFirstView.animate().setDuration(mAnimTime)
                    .translationY(heihgt);
        }
        isShow = false;
    }

    public void showAnim(boolean isNeedTime) {
        LogUtil.d("showAnim-----isShow "+isShow+isNeedTime);
        if (isShow){
            return;
        }

        // With isNeedTime false the translation is set directly, so the views jump back at once
        // with no animation.
        if (isNeedTime) {
            if(mSecondView!=null) {
                mSecondView.animate().setDuration(mAnimTime)
                        .translationY(0);
            }
            if (mFirstView!=null) {
                mFirstView.animate().setDuration(mAnimTime)
                        .translationY(0);
            }
        } else {
            if(mSecondView!=null) {
                mSecondView.setTranslationY(0);
            }
            if (mFirstView!=null) {
                mFirstView.setTranslationY(0);
            }
        }

        isShow = true;
        LogUtil.d("showAnim-end ----isShow "+isShow);
    }

    /**
     * Slides both views sideways to moveX and sets isShow to true whatever its old value; vertical
     * translation is left unchanged.
     */
    public void showHorizontalAnim(int moveX) {
        if(mSecondView!=null) {
            mSecondView.animate().setDuration(mAnimTime)
                    .translationX(moveX);
        }
        if (mFirstView!=null) {
            mFirstView.animate().setDuration(mAnimTime)
                    .translationX(moveX);
        }
        isShow = true;
    }
}
