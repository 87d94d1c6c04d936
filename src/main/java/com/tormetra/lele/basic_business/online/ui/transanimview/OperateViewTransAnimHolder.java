package com.tormetra.lele.basic_business.online.ui.transanimview;

import android.view.View;

/**
 * Slides a view sideways: showHorizontalAnim moves it by the given distance (px) from where it stands, over
 * TRANS_ANIM_TIME ms.
 */
public class OperateViewTransAnimHolder {
    private static final int TRANS_ANIM_TIME = 300;
    private final View mView;

    public OperateViewTransAnimHolder(View view) {
        this.mView = view;
    }

    public void showHorizontalAnim(int distance) {
        if (mView == null) {
            return;
        }
        mView.animate().setDuration(TRANS_ANIM_TIME).translationXBy(distance);
    }
}
