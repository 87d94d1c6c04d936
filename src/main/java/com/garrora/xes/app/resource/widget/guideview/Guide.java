/*
 * Lays a guide over an activity. show measures the target relative to the decor view, builds a
 * MaskView holding each component's view, adds it across the whole decor and tells the listener.
 * MaskView darkens everything, cuts a rounded hole over the target and places each child against
 * the target by its component's anchor, fit and offsets. A Guide has at most one mask at a time:
 * dismiss removes it and clears the field, so show can run again.
 */
package com.garrora.xes.app.resource.widget.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide overlay made by GuideBuilder, laid over an Activity's window: a dark mask with the target view cut out
 * (rounded by the builder's corner), each component's view placed against the target. A component's anchor is the
 * target's side it stands on (ANCHOR_*), its fit position how it lines up along that side (FIT_*), then its offsets
 * in pixels.
 */
public class Guide {
    /**
     * Any anchor value not listed here falls through to ANCHOR_TOP in onLayout.
     */
    public static final int ANCHOR_LEFT = 1;
    public static final int ANCHOR_TOP = 2;
    public static final int ANCHOR_RIGHT = 3;
    public static final int ANCHOR_BOTTOM = 4;
    public static final int ANCHOR_OVER = 5;
    /**
     * along treats any fit other than FIT_END or FIT_CENTER as FIT_START.
     */
    public static final int FIT_START = 16;
    public static final int FIT_END = 32;
    public static final int FIT_CENTER = 48;

    private final GuideBuilder builder;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /** Shows the guide over the activity's window; a guide already shown stays as it is. */
    public void show(Activity activity) {
        // Calling show while the guide is shown, or with no target, does nothing, and the listener
        // is not told.
        if (maskView != null || builder.targetView == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        // The target's position is taken relative to the decor's own position, because the mask
        // fills the decor and lays out in the decor's coordinates. It is read only here, so the
        // hole does not follow the target if it moves later.
        int[] decorAt = new int[2];
        decor.getLocationInWindow(decorAt);
        int[] at = new int[2];
        builder.targetView.getLocationInWindow(at);
        maskView.target.set(at[0] - decorAt[0], at[1] - decorAt[1],
                at[0] - decorAt[0] + builder.targetView.getWidth(), at[1] - decorAt[1] + builder.targetView.getHeight());
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            // A component without a view is left out of both lists. Children and components then
            // keep the same order and count, which onLayout relies on when it pairs child i with
            // component i.
            if (view != null) {
                maskView.components.add(component);
                maskView.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        maskView.setOnClickListener(v -> {
            if (builder.autoDismiss) dismiss();
        });
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.visibilityChangedListener != null) builder.visibilityChangedListener.onShown();
    }

    /** Takes the guide off the window. */
    public void dismiss() {
        // A second dismiss returns here, so onDismiss is told only once for each show.
        if (maskView == null) return;
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) parent.removeView(maskView);
        maskView = null;
        if (builder.visibilityChangedListener != null) builder.visibilityChangedListener.onDismiss();
    }

    @SuppressLint("ViewConstructor")
    private class MaskView extends FrameLayout {
        final RectF target = new RectF();
        final List<Component> components = new ArrayList<>();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            // FrameLayout skips onDraw by default; without this the mask would never paint.
            setWillNotDraw(false);
            // A clickable mask takes every tap, so the views below cannot be reached while it is
            // shown.
            setClickable(true);
            // The CLEAR mode wipes pixels to transparent, which is how the hole over the target is
            // cut.
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                switch (component.getAnchor()) {
                    case ANCHOR_LEFT:
                        // LEFT puts the view's right edge on the target's left edge. TOP, below,
                        // puts its bottom on the target's top in the same way.
                        x = (int) target.left - w;
                        y = along(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case ANCHOR_RIGHT:
                        x = (int) target.right;
                        y = along(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case ANCHOR_BOTTOM:
                        x = along(component.getFitPosition(), target.left, target.right, w);
                        y = (int) target.bottom;
                        break;
                    case ANCHOR_OVER:
                        // OVER ignores the component's fit and centres the view on the target in
                        // both directions.
                        x = along(FIT_CENTER, target.left, target.right, w);
                        y = along(FIT_CENTER, target.top, target.bottom, h);
                        break;
                    case ANCHOR_TOP:
                    default:
                        x = along(component.getFitPosition(), target.left, target.right, w);
                        y = (int) target.top - h;
                        break;
                }
                // The offsets are added after placement, so they shift the view from its anchored
                // position.
                x += component.getXOffset();
                y += component.getYOffset();
                child.layout(x, y, x + w, y + h);
            }
        }

        /**
         * Places a span of the given size within start..end. For example, with start 100, end 300
         * and size 50 it returns 250 for FIT_END, 175 for FIT_CENTER and 100 for anything else.
         */
        private int along(int fit, float start, float end, int size) {
            if (fit == FIT_END) return (int) end - size;
            if (fit == FIT_CENTER) return (int) ((start + end - size) / 2);
            return (int) start;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Drawing goes into an offscreen layer, so CLEAR erases only the dark fill and not the
            // window beneath; restoring the layer composites the result.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            float corner = builder.highTargetCorner;
            canvas.drawRoundRect(target, corner, corner, clear);
            canvas.restoreToCount(layer);
        }
    }
}
