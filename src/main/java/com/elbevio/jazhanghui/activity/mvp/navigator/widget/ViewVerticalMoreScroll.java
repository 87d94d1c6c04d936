/*
 * Rotates a set of child views one at a time, flipping to the next every five seconds with marquee
 * slide-in and slide-out animations, and reports taps along with the tapped view's position.
 * setViews replaces all children, gives each a click handler and starts flipping.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.elbevio.jazhanghui.activity.R;

import java.util.List;

/**
 * 垂直滚动的view
 */
public class ViewVerticalMoreScroll extends ViewFlipper {

    private Context mContext;

    private boolean isSetAnimDuration = false;
    /**
     * Milliseconds between flips, passed to setFlipInterval in init. animDuration overrides both
     * animations only while isSetAnimDuration is true; otherwise the durations from the anim
     * resources stand.
     */
    private int interval = 5000;
    private int animDuration = 500;
    private OnItemClickListener onItemClickListener;

    public ViewVerticalMoreScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }



    private void init(Context context) {
        this.mContext = context;
        setFlipInterval(interval);
        // 设置进入动画
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        // 设置退出动画
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }


    public void setViews(final List<View> views) {
        // A null or empty list leaves the current children and the flipping state untouched.
        if (views == null || views.size() == 0) return;

        removeAllViews();

        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            final int position=i;
            // The index is copied into a final local for the lambda. The listener is looked up at
            // click time, so it may be set after setViews.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, views.get(position));
                }
            });
            addView(views.get(i));
        }

        // Flipping starts only once every view has been added.
        startFlipping();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion, View view);
    }
}
