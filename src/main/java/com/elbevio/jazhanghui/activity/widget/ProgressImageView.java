/*
 * An image view whose drawable must implement Animatable: start shows the view and runs the
 * drawable's animation, and stop halts the animation and removes the view from layout with GONE.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ProgressImageView extends AppCompatImageView {

    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(){
        setVisibility(VISIBLE);
        Drawable drawable = getDrawable();
        // A drawable that is not Animatable throws ClassCastException here, and a missing drawable
        // fails on the isRunning call below.
        Animatable animatable = (Animatable) drawable;
        if (!animatable.isRunning()){
            animatable.start();
        }
    }

    public void stop(){
        Drawable drawable = getDrawable();
        Animatable animatable = (Animatable) drawable;
        if (animatable.isRunning()){
            animatable.stop();
        }
        setVisibility(GONE);
    }
}
