/*
 * Animates a number that sits inside a text. The characters between a start and an end index are
 * parsed as an integer. An ObjectAnimator drives the "factor" property so that the view counts
 * from a start value up to that integer, rewriting the whole text with the current number on each
 * frame. setDancingIndex must be called before danceTo to choose the digit span. danceTo cancels
 * any running animation, stores the text and starts a new animator whose duration grows with the
 * target. The optional listener is added to each new animator.
 */
package com.tormetra.lele.basic_business.online.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class DancingTextView extends AppCompatTextView {
    /**
     * Index range [start, end) of the digits in originText; end is clamped to the text length
     * before it is used.
     */
    private int start = 0, end = 0;
    /**
     * The number shown at factor 0; danceTo(String) reuses the value from the previous call.
     */
    private int startValue = 0;
    private String originText = "";
    private float factor = 0;
    Animator.AnimatorListener mAnimatorListener;

    public DancingTextView(Context context) {
        super(context);
    }

    public DancingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DancingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDancingIndex(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public float getFactor() {
        return factor;
    }

    /**
     * ObjectAnimator calls this setter by reflection through the property name "factor", so
     * renaming it stops the animation from updating the text.
     */
    public void setFactor(float factor) {
        this.factor = factor;

        if (end > originText.length()) {
            end = originText.length();
        }
        // An empty span leaves the text unchanged; danceTo only starts animating once the span
        // holds digits only, so parseInt gets a number here.
        String s = originText.substring(start, end);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // Shows startValue + (target - startValue) * factor, cut to an int: start 0, target 50,
        // factor 0.5 gives 25. It replaces the digits at [start, end) in the text.
        setText(originText.substring(0, start) + (int) (startValue + (Integer.parseInt(s) - startValue) * factor) + originText.substring(end));
    }

    public void danceTo(String text) {
        danceTo(text, startValue);
    }

    public void danceTo(String text, int startValue) {
        // Cancels the previous animator so that two animators do not write the text at the same
        // time.
        if (mDanceAnimator != null) mDanceAnimator.cancel();
        count = 0;
        this.startValue = startValue;
        originText = text;
        // The text is only shown through setFactor, so if this method returns early the view keeps
        // whatever text it showed before.
        if (end > text.length()) end = text.length();
        if (start > end) {
            return;
        }
        String dancingText = text.substring(start, end);
        // TextUtils.isDigitsOnly returns true for an empty string, so the separate empty check is
        // what rejects a zero-length span.
        if (!TextUtils.isDigitsOnly(dancingText) || TextUtils.isEmpty(dancingText)) {
            return;
        }
        // Starts at 0.1 rather than 0, so the first frame already covers a tenth of the distance:
        // counting from 0 to 50 first shows 5.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "factor", 0.1f, 1);
        LogUtil.e("caopan---DancingTextView--danceTo", "---" + calculateString(Integer.parseInt(dancingText)));
        // The duration follows calculateString: a target of 40 gives 600 ms, 500 gives 1400 ms,
        // and 1000 or more gives 2000 ms.
        animator.setDuration( calculateString(Integer.parseInt(dancingText)));
        if (mAnimatorListener != null) {
            animator.addListener(mAnimatorListener);
        }
        mDanceAnimator = animator;
        animator.start();
    }

    private static int TIME_UNIT = 100;
    int count = 0;

    private ObjectAnimator mDanceAnimator;

    public Animator.AnimatorListener getmAnimatorListener() {
        return mAnimatorListener;
    }

    public void setmAnimatorListener(Animator.AnimatorListener mAnimatorListener) {
        this.mAnimatorListener = mAnimatorListener;
    }

    /**
     * Maps the target number to a duration in milliseconds: 15 ms per unit below 100, then 1000
     * plus the amount above 100, capped at 2000 from 1000 upward.
     */
    private long calculateString(int num) {

        if(num < 100) {
            return num * 15;
        }  else  if(num >= 1000) {
            return 2000;
        }else {
            return num - 100 + 1000;
        }
    }
}
