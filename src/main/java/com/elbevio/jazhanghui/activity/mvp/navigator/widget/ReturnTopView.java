/*
 * Image view that starts hidden and toggles with animation. show makes it visible with the
 * right-in animation only when it is GONE, and disMiss hides it with the left-out animation only
 * when it is VISIBLE, so repeated calls do not restart an animation. A view left INVISIBLE is
 * ignored by both.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.elbevio.jazhanghui.activity.R;

/**
 * 一键置顶控件
 */
public class ReturnTopView extends AppCompatImageView {
    public ReturnTopView(Context context) {
        super(context);
        init();
    }

    public ReturnTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReturnTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVisibility(GONE);
    }

    public void show() {
        if(getVisibility() == GONE) {
            setVisibility(VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_right_in);
            startAnimation(anim);
        }
    }

    public void disMiss() {
        if(getVisibility() == VISIBLE) {
            setVisibility(GONE);
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_left_out);
            startAnimation(anim);
        }
    }
}
