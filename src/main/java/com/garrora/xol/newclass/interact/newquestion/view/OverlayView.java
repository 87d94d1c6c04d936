/*
 * Hosts one centred child at a time over a dimmed full-screen backdrop. showView swaps in a new
 * child, picks the backdrop shade from the child's type and makes the overlay visible. The overlay
 * also takes clicks and mouse generic-motion events so they stop here.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * Description: 覆盖窗口
 */
public class OverlayView extends FrameLayout {

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default translucent backdrop; showView sets it again on every call because a submit-done
        // child switches it to opaque.
        setBackgroundColor(Color.parseColor("#99000000"));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Swallows clicks so they don't reach the views underneath
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
            }
        });
    }

    public void showView(View view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        // Clearing first keeps exactly one child, so a later showView replaces the earlier view
        // rather than stacking on it.
        removeAllViews();
        addView(view, layoutParams);

        // Submit-done views get a fully opaque backdrop. Every other view gets the same
        // translucent shade as the constructor.
        if (view instanceof AbstractSubmitDoneView) {
            setBackgroundColor(Color.parseColor("#FF000000"));
        } else {
            setBackgroundColor(Color.parseColor("#99000000"));
        }

        setVisibility(VISIBLE);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Consume mouse events
        if ((event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
            // Returning true reports mouse-sourced events as handled. Events from any other source
            // go to FrameLayout's default handling.
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

}
