/*
 * Shows a treasure-box progress bar whose filled part ends at a guideline, moving the guideline
 * percent to the value passed to setProgress. The first call places it directly, later calls
 * animate over 500 ms from the previous target to the new one, and detaching cancels a running
 * animation. Only the two-argument constructor exists, the one layout inflation uses.
 */
package com.tormetra.lele.incentive.teamtask.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.incentive.R;

/**
 *    Note : 宝箱进度条
 */
public class IncentiveTeamTreasureProgressLayout extends ConstraintLayout {

    private static final String TAG = "IncentiveTeamTreasureProgressLayout";
    private ImageView pro_percent_bar;
    private View pro_percent_bg;
    private Guideline guideline;

    public IncentiveTeamTreasureProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // Attached to this layout, so the child views are found on this view directly.
        LayoutInflater.from(getContext()).inflate(R.layout.lele_view_intentive_team_treasure_progress_widget, this, true);
        pro_percent_bg = findViewById(R.id.pro_percent_bg);
        pro_percent_bar = findViewById(R.id.pro_percent_bar);
        guideline = findViewById(R.id.pro_percent_guideline);
        pro_percent_bg.setBackground(ContextCompat.getDrawable(getContext() , R.drawable.lele_incentive_team_treasure_box_progress_bg));
        pro_percent_bar.setImageResource(R.drawable.lele_incentive_team_treasure_box_progress_bar);
    }


    private ValueAnimator valueAnimator;
    /**
     * Holds the last requested value, not the animated one; it may exceed 1 and is capped only
     * where it is used.
     */
    private float currentProgress = 0;
    private boolean isFirst = true;
    /**
     * 大于0且小于0.05的进度按0.05显示
     * @param percent
     */
    public void setProgress(float percent){
        // Zero and negative values pass through unchanged; for example 0.02 becomes 0.05 while 0
        // stays 0.
        if (percent > 0 && percent < 0.05){
            percent = 0.05f;
        }
        if (isFirst) {
            isFirst = false;
            // The first call jumps without animating. The value is capped at 1f.
            guideline.setGuidelinePercent(Math.min(percent, 1f));
        }else {
            // Starts from the previous request, not the on-screen value, so a call during a
            // running animation restarts from the earlier target; after 1.4, a call with 0.5
            // animates from 1 to 0.5.
            startProgressAnimation(Math.min(currentProgress, 1f) , Math.min(percent, 1f) , 500);
        }
        currentProgress = percent;
    }

    private void startProgressAnimation(float from , float to , long time){
        // Equal capped values skip the animator; for example 1.2 followed by 1.5 leaves the bar at
        // 1.
        if (from == to){
            guideline.setGuidelinePercent(to);
            return;
        }
        // Cancels the previous animator so only the new one updates the guideline.
        releaseAnimation();
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                guideline.setGuidelinePercent(value);
            }
        });
        valueAnimator.setDuration(time);
        valueAnimator.start();
    }


    private void releaseAnimation() {
        // The field keeps the cancelled animator; it is replaced on the next animated call.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAnimation();
    }
}
