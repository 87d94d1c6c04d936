/*
 * Slides a top view down into place or up out of sight with its view animator, and remembers which
 * way it last moved so dealAnimView can toggle between the two.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.anim;

import android.view.View;

public class OperateViewTransAnimHolder {
    private View mTopView;
    /**
     * Flipped as soon as an animation starts, not when it ends, so a second toggle during a slide
     * reverses it at once.
     */
    private boolean isShow = false;
    private final int TRANS_ANIM_TIME = 300;

    public OperateViewTransAnimHolder(View topView) {
        this.mTopView = topView;
    }

    public void dealAnimView(){
        if(isShow){
            hideAnim();
        }else {
            showAnim();
        }
    }

    public void showAnim(){
        if(mTopView == null) {
            return;
        }
        mTopView.animate().setDuration(TRANS_ANIM_TIME).translationY(0);
        isShow = true;
    }

    public void hideAnim(){
        if(mTopView == null) {
            return;
        }
        // Moving up by the view's bottom coordinate lifts its lower edge to the parent's top; for
        // example, bottom 120 gives translationY -120. Hiding runs in 60 ms against 300 ms for
        // showing.
        mTopView.animate().setDuration(60).translationY(mTopView.getBottom() * -1);
        isShow = false;
    }

    public boolean isShow() {
        return isShow;
    }
}
