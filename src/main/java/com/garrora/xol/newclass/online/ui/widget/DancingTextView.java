/*
 * Animates a run of digits inside a text, counting from a start value up to the number written
 * there while the rest of the text stays fixed. setDancingIndex picks the digit range [start,
 * end). danceTo checks that range and runs an ObjectAnimator on the factor property, whose setter
 * rebuilds the text on each frame. The duration grows with the target number through
 * calculateString.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrora.xol.base.business.utility.LogUtil;

/**
 * 跳动数字，用于数值展示
 *
 * @Effect 自定义的属性动画，factor从0.1开始。
 * <p>
 * 使用方法
 * mTvScoreNumber.danceTo(String.valueOf(100))
 *
 */
public class DancingTextView extends TextView {

    private int start = 0;
    private int end = 0;
    private String originText = "";
    private float factor = 0;
    private static int TIME_UNIT = 100;
    private int startValue = 0;

    public DancingTextView(Context context) {
        super(context);
    }

    public DancingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DancingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置截取的数字位置，比如122，start=0，end=2，即12
    public void setDancingIndex(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public float getFactor() {
        return factor;
    }

    public void setFactor(float factor) {
        this.factor = factor;

        // Example: originText "Score 250 pts", range 6 to 9, startValue 0 and factor 0.5 give 125
        // and show "Score 125 pts"; the first frame, at factor 0.1, shows 25.
        if (end > originText.length()) {
            end = originText.length();
        }
        String sub = originText.substring(start, end);
        if (TextUtils.isEmpty(sub)) return;
        // A digit run outside the int range makes parseInt throw NumberFormatException.
        int subInt = Integer.parseInt(sub);
        int showText = (int) (startValue + (subInt - startValue) * factor);
        // Replaces the digits at [start, end) in the text.
        setText(originText.substring(0, start) + showText + originText.substring(end));
    }

    public void danceTo(String originText) {
        // Reuses the startValue kept from the previous two-argument call, or 0 if none was made.
        danceTo(originText, startValue);
    }

    public void danceTo(String originText, int startValue) {
        // Only one animation drives factor at a time; cancelling also delivers onAnimationEnd to
        // the listener attached to the old animator.
        if (mDanceAnimator != null) mDanceAnimator.cancel();
        count = 0;
        this.startValue = startValue;
        this.originText = originText;

        //截取的内容不是数字或为空时直接返回，比如
        //ABEF  start 2 end 4

        if (end > originText.length()) end = originText.length();
        if (start > end) return;

        String subToDance = originText.substring(start, end);
        // isDigitsOnly returns true for an empty string, so the emptiness test is what rejects an
        // empty range.
        if (!TextUtils.isDigitsOnly(subToDance) || TextUtils.isEmpty(subToDance)) return;

        // The property name "factor" makes the animator call setFactor and getFactor on this view.
        ObjectAnimator danceTo = ObjectAnimator.ofFloat(DancingTextView.this,
                "factor",
                0.1f,
                1f);

        LogUtil.e("caopan---DancingTextView--danceTo", () -> "---" + calculateString(Integer.parseInt(subToDance)));

        danceTo.setDuration(calculateString(Integer.parseInt(subToDance)));

        // The listener is attached at start time, so setting it later affects only the next
        // danceTo.
        if (mAnimatorListener != null) {
            danceTo.addListener(mAnimatorListener);
        }
        mDanceAnimator = danceTo;
        danceTo.start();
    }

    int count = 0;

    private ObjectAnimator mDanceAnimator;

    public Animator.AnimatorListener getmAnimatorListener() {
        return mAnimatorListener;
    }

    public void setmAnimatorListener(Animator.AnimatorListener mAnimatorListener) {
        this.mAnimatorListener = mAnimatorListener;
    }

    Animator.AnimatorListener mAnimatorListener;

    private long calculateString(int subToDance) {
        // Duration in ms: below 100 it is 15 per unit (60 gives 900), from 100 to 999 it is 900
        // plus the value (250 gives 1150), and from 1000 up it is 2000.
        if (subToDance < 100) {
            return subToDance * 15;
        } else {
            if (subToDance < 1000) {
                int dTime = 1000 + (subToDance - 100);
                return dTime;
            } else {
                return 2000;
            }
        }
    }
}
