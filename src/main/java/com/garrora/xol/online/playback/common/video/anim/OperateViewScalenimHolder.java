/*
 * Toggles videoLayer between a full layout and one narrowed by a 320 dp end margin. Each direction
 * animates scaleX on videoLayer's ViewPropertyAnimator. A listener then applies the margin when
 * that animation ends and, 10 ms later, sets true on the "redraw_interact_point" LiveDataBus
 * channel. isShow flips at call time, not when the animation ends.
 */
package com.garrora.xol.online.playback.common.video.anim;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;

import com.garrora.xol.base.business.classdispatch.view.DispatchLottieListener;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;

public class OperateViewScalenimHolder {

    public static final String TAG = "OperateViewScaleAnimHolder";
    private final int mAnimTime = 300;
    private View videoLayer;
    private View imView;
    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    public OperateViewScalenimHolder(View videoLayer, View imView) {
        this.videoLayer = videoLayer;
        this.imView = imView;
    }

    public void dealAnimView() {
        if (isShow) {
            hideAnim();
        } else {
            showAnim();
        }
    }

    public void showAnim() {
        // Pivot at the bottom-left corner keeps that corner fixed while the layer scales.
        videoLayer.setPivotX(0);
        videoLayer.setPivotY(videoLayer.getHeight());
        videoLayer.animate().setDuration(mAnimTime).scaleX(0.75f);
        videoLayer.animate().setDuration(mAnimTime).scaleX(1.0f);
        // The listener stays on the view's animator until replaced; hideAnim swaps in its own.
        videoLayer.animate().setListener(new DispatchLottieListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The cast requires videoLayer's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoLayer.getLayoutParams();
                layoutParams.setMarginEnd(DensityUtil.dip2px(AppGlobal.application, 320));
                videoLayer.setLayoutParams(layoutParams);
                // Posting delivers the redraw signal after this callback returns and after
                // setLayoutParams has requested a new layout.
                videoLayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LiveDataBus.get().with("redraw_interact_point").setValue(true);
                    }
                }, 10);
            }
        });
        // Set immediately, so a second dealAnimView during the animation already takes the hide
        // path.
        isShow = true;
    }

    /**
     * Returns when already hidden. Otherwise it scales back to 1.0 and clears the end margin when
     * the animation ends.
     */
    public void hideAnim() {
        if (!isShow) {
            return;
        }
        videoLayer.animate().setDuration(mAnimTime).scaleX(1.0f);
        videoLayer.animate().setListener(new DispatchLottieListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoLayer.getLayoutParams();
                layoutParams.setMarginEnd(DensityUtil.dip2px(AppGlobal.application, 0));
                videoLayer.setLayoutParams(layoutParams);
                videoLayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LiveDataBus.get().with("redraw_interact_point").setValue(true);
                    }
                }, 10);
            }
        });
        isShow = false;
    }

}
