/*
 * An EasyPopup that plays the top_popshow_anim animation on its content view each time it is shown
 * beside an anchor or as a drop-down. On API 24 the drop-down is first sized to reach from the
 * anchor's visible bottom to the screen's bottom.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup;

public class AnimEasyPopup extends EasyPopup {

    private Animation animationShow;
    private Animation animationHide;

    public AnimEasyPopup(Context mContext) {
        super(mContext);
        // Loaded once in the constructor and reused for every show.
        animationShow = AnimationUtils.loadAnimation(getContext(),
                R.anim.top_popshow_anim);
    }

    @Override
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        super.showAtAnchorView(anchor, vertGravity, horizGravity);
        // clearAnimation comes first, so showing the popup again restarts the animation from its
        // start instead of leaving a running one in place.
        if (mContentView != null && animationShow != null) {
            mContentView.clearAnimation();
            mContentView.startAnimation(animationShow);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (mPopupWindow != null
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect vrect = new Rect();
            anchor.getGlobalVisibleRect(vrect);
            // On API 24, size the popup from below the anchor down to the screen bottom
            int offsetHeight = anchor.getResources().getDisplayMetrics().heightPixels - vrect.bottom;
            // When the anchor's visible bottom equals the display height, nothing is left below
            // it, so the popup keeps its configured height.
            if (offsetHeight != 0) {
                mPopupWindow.setHeight(offsetHeight);
            }
        }
        super.showAsDropDown(anchor);
        if (mContentView != null && animationShow != null) {
            mContentView.clearAnimation();
            mContentView.startAnimation(animationShow);
        }
    }

}
