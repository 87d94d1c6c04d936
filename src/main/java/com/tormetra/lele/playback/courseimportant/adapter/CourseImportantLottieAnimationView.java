/*
 * Keeps in isAnimation whether autoPlayAnimation was last requested, so onAttachedToWindow starts
 * the animation again after the view is detached and reattached; cancelAutoPlayAnimation clears
 * that request.
 */
package com.tormetra.lele.playback.courseimportant.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public class CourseImportantLottieAnimationView extends TALLottieAnimationView {

    private boolean isAnimation = false;

    public CourseImportantLottieAnimationView(Context context) {
        super(context);
    }

    public CourseImportantLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseImportantLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void autoPlayAnimation(){
        isAnimation = true;
        // The isAnimating check avoids calling playAnimation again while a run is already going.
        if(!isAnimating()){
            playAnimation();
        }
    }

    public void cancelAutoPlayAnimation(){
        // Clearing the flag first stops the next attach from starting playback. All animator
        // listeners are removed too, so callers must add again any they still need.
        isAnimation = false;
        cancelAnimation();
        clearAnimation();
        removeAllAnimatorListeners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(isAnimation){
            if(!isAnimating()){
                playAnimation();
            }
        }
    }


}
