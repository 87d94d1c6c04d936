/*
 * Reveals text in a TextView one character at a time. animateText cancels any running animation,
 * clears the view and drives a ValueAnimator from 0 to the text length, setting the prefix of that
 * length on each frame.
 */
package com.tormetra.lele.ai.expression.settlement.components.tip;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class TypeWriterAnimator {
    private TextView textView;
    private ValueAnimator animator;
    private long durationPerChar = 100; // 每字符显示时间

    public TypeWriterAnimator(TextView textView) {
        this.textView = textView;
    }

    public void animateText(final CharSequence text) {
        // 停止之前的动画
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        textView.setText("");

        // 创建值动画器
        animator = ValueAnimator.ofInt(0, text.length());
        // Duration scales with length: 12 characters at the default 100 ms gives 1200 ms, and
        // empty text gives 0.
        animator.setDuration(text.length() * durationPerChar);

        animator.addUpdateListener(animation -> {
            int currentPos = (int) animation.getAnimatedValue();
            textView.setText(text.subSequence(0, currentPos));
            // 设置文本：0 到 currentPos 的子字符串
        });

        animator.start();
    }

    /**
     * Takes effect at the next animateText call; a running animation keeps its duration.
     */
    public void setDurationPerChar(long durationPerChar) {
        this.durationPerChar = durationPerChar;
    }
}
