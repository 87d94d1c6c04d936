/*
 * Slides a view from the right screen edge to just past the left edge over the given duration,
 * notifying the listener. The work is posted so it runs after layout, when the view's width is
 * known; a width of 0 falls back to the screen width.
 */
package com.garrora.xol.newclass.interact.voicebarrage.subview.barrage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.garrora.xol.base.business.utility.DensityUtil;

public class BarrageAnimationHelper {

	public static void startObjectAnim(final View view, final long duration, Animator.AnimatorListener listener) {
		view.post(() -> {
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX",
					DensityUtil.getScreenWidth(view.getContext()),
					-(view.getWidth() == 0 ? DensityUtil.getScreenWidth(view.getContext()) : view.getWidth()));
			objectAnimator.setDuration(duration);
			objectAnimator.addListener(listener);
			objectAnimator.start();
			// The view becomes visible only once the animator has started, so it never flashes at
			// its laid-out position.
			view.setVisibility(View.VISIBLE);
		});
	}
}
