/*
 * Rounds the frame's corners by clipping it to its outline. The provider builds a rounded
 * rectangle from the current size and radius, and setRadius turns clipping on only for a positive
 * radius and refreshes the outline.
 */
package com.garrora.xes.app.resource.widget.roundlayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import android.widget.FrameLayout;

/**
 * A FrameLayout whose content is clipped to rounded corners of the given radius (in px; 0, the default,
 * clips nothing).
 */
public class GeneralRoundFrameLayout extends FrameLayout {

    private float radius;

    public GeneralRoundFrameLayout(Context context) {
        this(context, null);
    }

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // With a radius of zero or less nothing is clipped.
        setClipToOutline(radius > 0);
        // This makes the outline be rebuilt with the new radius rather than the cached one.
        invalidateOutline();
    }

    public float getRadius() {
        return radius;
    }
}
