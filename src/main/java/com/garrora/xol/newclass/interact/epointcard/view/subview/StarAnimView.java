/*
 * Sprays a given number of star views outward from the centre of the frame along evenly spaced
 * rays, each with a staggered start. startAnim creates and adds the views, works out each end
 * point, then schedules startSingleStarAnim, which moves the star there while its scale pulses.
 * The radius comes from getWidth at call time, so before layout every end point is worked out from
 * a zero radius.
 */
package com.garrora.xol.newclass.interact.epointcard.view.subview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;

public class StarAnimView extends FrameLayout {
    public StarAnimView(Context context) {
        super(context);
    }

    public StarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始发散动画
     */
    public void startAnim(int starNum, long duration){
        // Stars are 20 dp squares converted to pixels; the same size is the pull-back distance
        // below.
        int starSize = DensityUtil.dip2px(getContext(),20);
        //添加星星icon
        for (int i = 0; i < starNum; i++) {
            View view = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(starSize, starSize);
            layoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
            // Rays are spaced evenly: with starNum 4 the rotations are 0, 90, 180 and 270 degrees,
            // and each star is turned to match its ray.
            float rotation = 360f / starNum * i;
            view.setRotation(rotation);
            view.setBackgroundResource(R.drawable.online_card_dispatch_star);
            addView(view);
            // Half the frame width is used as the radius on both axes, so targets lie on a circle
            // that touches the left and right edges.
            float radius = getWidth() / 2.0f;
            float x = (float) (radius * Math.cos((float) Math.toRadians(rotation)));
            float y = (float) (radius * Math.sin((float) Math.toRadians(rotation)));
            float pullX = (float) (starSize * Math.abs(Math.cos((float) Math.toRadians(rotation))));
            float pullY = (float) (starSize * Math.abs(Math.sin((float) Math.toRadians(rotation))));

            // Each end point is pulled one star size back towards the centre along its ray, so the
            // star stops short of the view's edge.
            if(x > 0){
                x -= pullX;
            }else{
                x += pullX;
            }
            // Example: radius 100 px, star 20 px, rotation 0 gives x = 100 − 20 = 80; y is exactly
            // 0, so it takes the else branch, which is harmless because pullY is 0 too.
            if(y > 0){
                y -= pullY;
            }else{
                y += pullY;
            }
            // Delays spread the starts over one duration: with duration 1000 and starNum 4 they
            // are 0, 250, 500 and 750 ms; a starNum of zero or less skips the loop, so this never
            // divides by zero.
            long currentTimeIndex = i * duration / starNum;
            // These copies are effectively final, which the lambda needs in order to capture them.
            float finalX = x;
            float finalY = y;
            postDelayed(()-> {
                startSingleStarAnim(view, duration, finalX, finalY);
            }, currentTimeIndex);

        }

    }

    private void startSingleStarAnim(View view, long duration, float finalX, float finalY) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", 0, finalX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", 0, finalY);
        // Each star gets its own random peak scale in the range [1, 2).
        float randomScaleE = (float) (1 + Math.random());
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, randomScaleE, 0f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, randomScaleE, 0f);
        // Setting a duration on the set gives each child the full duration, so each scale pass
        // takes that long, and the five repeats keep a star pulsing after it has stopped moving.
        animatorScaleX.setRepeatCount(5);
        animatorScaleY.setRepeatCount(5);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, animatorScaleX, animatorScaleY);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
    }
}
