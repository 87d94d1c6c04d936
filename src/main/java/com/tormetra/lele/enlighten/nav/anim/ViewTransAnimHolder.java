/*
 * Slides one top view in and out vertically and records which state was last requested, so
 * dealAnimView can toggle between them.
 */
package com.tormetra.lele.enlighten.nav.anim;

import android.view.View;

/**
 * 顶部视图平移显示/隐藏动画执行类
 */
public class ViewTransAnimHolder {

    private View mTopView;

    private final int mAnimTime = 300;

    /**
     * Flips as soon as an animation is started, not when it finishes.
     */
    private boolean isShow = false;

    public ViewTransAnimHolder(View view) {
        mTopView = view;
    }

    public void dealAnimView() {
        if (isShow) {
            hideAnim();
        } else {
            showAnim();
        }
    }

    public void showAnim() {
        if (mTopView == null) return;
        mTopView.animate().setDuration(mAnimTime).translationY(0);
        isShow = true;
    }

    public void hideAnim() {
        if (mTopView == null) return;
        // Hiding takes 300 / 5 = 60 ms and moves the view up by its bottom coordinate, so bottom
        // 120 gives translationY -120.
        mTopView.animate().setDuration(mAnimTime / 5).translationY(mTopView.getBottom() * -1);
        isShow = false;
    }

    /**
     * 判断是否显示
     *
     * @return true显示 false隐藏
     */
    public boolean isShow() {
        return isShow;
    }
}
