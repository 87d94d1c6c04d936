/*
 * Slides one top view up out of sight and back down with a view property animation, and tracks
 * whether it is visible so dealAnimView can toggle.
 */
package com.garrora.xol.newclass.newclassroom.navigation.anim;

import android.view.View;

public class OperateViewTransAnimHolder {

    private boolean isShow = true;
    private View mTopView;
    private final int mAnimTime = 300;

    public OperateViewTransAnimHolder(View mTopView) {
        this.mTopView = mTopView;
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
        // Hiding takes 60 ms (300 / 5) and moves the view up by its bottom edge, e.g. bottom 120
        // gives -120; isShow flips when the animation starts, not when it ends.
        mTopView.animate().setDuration(mAnimTime / 5).translationY(-1 * mTopView.getBottom());
        isShow = false;
    }

    public boolean isShow() {
        return isShow;
    }
}
