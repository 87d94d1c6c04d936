/*
 * Reveals text in a TextView one character at a time by animating an integer from 0 to the text
 * length and showing that many leading characters.
 */
package com.tormetra.lele.enlighten.settlement.components.tip;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class TypeWriterAnimator {
    private TextView textView;
    private ValueAnimator animator;
    private long durationPerChar = 100;

    public TypeWriterAnimator(TextView textView) {
        this.textView = textView;
    }

    public void animateText(CharSequence text) {
        // A running reveal is cancelled first, so two animators never write to the same view.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        textView.setText("");

        animator = ValueAnimator.ofInt(0, text.length());
        // For example, 20 characters at the default 100 ms take 2000 ms.
        animator.setDuration(text.length() * durationPerChar);

        animator.addUpdateListener(animation -> {
            int charCount = (int) animation.getAnimatedValue();
            textView.setText(text.subSequence(0, charCount));
        });

        animator.start();
    }

    public void setDurationPerChar(long durationPerChar) {
        this.durationPerChar = durationPerChar;
    }
}
