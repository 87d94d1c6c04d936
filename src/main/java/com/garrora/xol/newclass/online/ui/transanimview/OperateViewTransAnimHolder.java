/*
 * Slides one or two views along Y with ViewPropertyAnimator to hide or reveal them, and tracks the
 * visible state in a single isShow flag that starts as true. Hiding moves both views down by their
 * own heights or by a given offset, and showing returns them to translationY 0. The show and hide
 * methods return early when already in the target state, and dealAnimView picks between them to
 * toggle.
 */
package com.garrora.xol.newclass.online.ui.transanimview;

import android.view.View;

import com.garrora.xol.base.business.utility.LogUtil;

public class OperateViewTransAnimHolder {
    /**
     * 是否展示
     */
    private boolean isShow = true;
    public boolean isShow() {
        return isShow;
    }
    /**
     * Duration in milliseconds for every animation here, 200 by default; setAnimTime returns this
     * so it can be chained after the constructor.
     */
    private int mAnimTime = 200;
    private View mFirstView;
    private View mSecondView;
    /**
     * With this constructor mSecondView stays null, and every method skips it.
     */
    public OperateViewTransAnimHolder(View mFirstView) {
        this.mFirstView = mFirstView;
    }

    public OperateViewTransAnimHolder(View mFirstView, View mSecondView) {
        this.mFirstView = mFirstView;
        this.mSecondView = mSecondView;
    }

    public OperateViewTransAnimHolder setAnimTime(int animTime){
        mAnimTime = animTime;
        return this;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Toggles the views: when shown, each hides by its own height; when hidden, they animate back
     * to 0.
     */
    public void dealAnimView(){
        LogUtil.d(()->"dealAnimView-----isShow "+isShow);
        if(isShow){
            hideAnim();
        }else{
            showAnim();
        }
    }

    public void dealAnimView(int showTransY) {
        LogUtil.d(()->"dealAnimView-----isShow "+isShow);
        if(isShow){
            hideAnim(showTransY);
        }else{
            showAnim();
        }
    }
    /**
     * Same toggle as above, but when isNeedAnim is false the views snap back to 0 with no
     * animation.
     */
    public void dealAnimView(int showTransY,boolean isNeedAnim) {
        LogUtil.d(()->"dealAnimView-----isShow "+isShow);
        if(isShow){
            hideAnim(showTransY);
        }else{
            showAnim( isNeedAnim);
        }
    }

    public void showAnim(){
        LogUtil.d(()->"showAnim-----isShow "+isShow);
        // Guard against a repeat call, so an already shown pair does not restart its animation.
        if(isShow){
            return ;
        }
        if(mSecondView!=null){
            mSecondView.animate().setDuration(mAnimTime).translationY(0);
        }
        if(mFirstView!=null){
            mFirstView.animate().setDuration(mAnimTime).translationY(0);
        }
        // The flag flips as soon as the animation starts, not when it ends, so an immediate second
        // call already sees the new state.
        isShow = true;
    }

    public void hideAnim() {
        LogUtil.d(()->"hideAnim-----isShow "+isShow);
        if(!isShow){
            return;
        }
        if (mSecondView != null) {
            // Height is read at call time; before layout it is 0 and the view does not move, while
            // a 120 px tall view ends at translationY 120, just out of its own bounds below.
            mSecondView.animate().setDuration(mAnimTime).translationY(mSecondView.getHeight());
        }
        if (mFirstView != null) {
            mFirstView.animate().setDuration(mAnimTime).translationY(mFirstView.getHeight());
        }

        isShow = false;
    }
    public void hideAnim(int showTransY) {
        LogUtil.d(()->"hideAnim-----isShow "+isShow+showTransY);
        if(!isShow){
            return;
        }
        if (mSecondView != null) {
            // Both views move by the same offset regardless of their heights, e.g. 300 moves each
            // 300 px down.
            mSecondView.animate().setDuration(mAnimTime).translationY(showTransY);
        }
        if (mFirstView != null) {
            mFirstView.animate().setDuration(mAnimTime).translationY(showTransY);
        }

        isShow = false;
    }
    public void showAnim(boolean isNeedAnim) {
        LogUtil.d(()->"showAnim-----isShow "+isShow+isNeedAnim);
        if(isShow){
            return ;
        }
        if(isNeedAnim){
            if(mSecondView!=null){
                mSecondView.animate().setDuration(mAnimTime).translationY(0);
            }
            if(mFirstView!=null){
                mFirstView.animate().setDuration(mAnimTime).translationY(0);
            }
        }else {
            if(mSecondView!=null){
                // setTranslationY applies at once, with no animation and no use of mAnimTime.
                mSecondView.setTranslationY(0);
            }
            if(mFirstView!=null){
                mFirstView.setTranslationY(0);
            }
        }
        isShow = true;
        LogUtil.d(()->"showAnim-end "+"----isShow "+isShow);
    }
    /**
     * Has no isShow guard and leaves Y untouched, yet still marks the views as shown, so a
     * following hide call will run.
     */
    public void showHorizontalAnim(int translationX){
        if(mSecondView!=null){
            mSecondView.animate().setDuration(mAnimTime).translationX(translationX);
        }
        if(mFirstView!=null){
            mFirstView.animate().setDuration(mAnimTime).translationX(translationX);
        }
        isShow = true;
    }
}
