/*
 * Clickable text span that paints its text in a fixed color with no underline and forwards taps to
 * an optional listener.
 */
package com.garrora.user.fusion.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

public class TalAccClickSpan extends ClickableSpan {
    private int color;
    private View.OnClickListener mOnClickListener;

    public TalAccClickSpan(int color, View.OnClickListener onClickListener) {
        this.color = color;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View widget) {
        MethodAgent.onViewClicked(widget);
        MethodAgent.visualizedOnViewClicked(widget);
        // When trackSwitch is set, only the two MethodAgent calls run and the listener is skipped.
        if (MethodAgent.trackSwitch) {
            return;
        }
        // With a null listener the span stays clickable but does nothing.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
