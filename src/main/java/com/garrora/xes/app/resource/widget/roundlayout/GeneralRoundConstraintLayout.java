/*
 * Clips the layout and its children to a rounded rectangle through the view outline. The outline
 * provider reads radius each time the outline is asked for. setRadius stores the radius, turns
 * outline clipping on only when it is positive, and asks for the outline again.
 */
package com.garrora.xes.app.resource.widget.roundlayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout whose content is clipped to rounded corners of the given radius (in px; 0, the default,
 * clips nothing).
 */
public class GeneralRoundConstraintLayout extends ConstraintLayout {

    private float radius;

    public GeneralRoundConstraintLayout(Context context) {
        this(context, null);
    }

    public GeneralRoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralRoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // A zero or negative radius turns clipping off, which leaves square corners.
        setClipToOutline(radius > 0);
        // The outline is cached, so this call makes the provider run again with the new radius.
        invalidateOutline();
    }

    public float getRadius() {
        return radius;
    }
}
