/*
 * Draws a floating bubble with a rounded body and a triangular arrow, holds one content view, and
 * places the bubble beside an anchor given either as a view or as a screen point. Position
 * requests pass through a throttle that runs at most one placement per 16 ms and folds extra calls
 * into one trailing update on a main-thread handler. Each placement works out screen coordinates
 * from the anchor, the bubble's size and the direction. It keeps the bubble on screen along the
 * arrow's axis, records that shift in triangleOffset, and writes parent-relative margins into the
 * layout params. Measure and layout reserve a triangleSize strip on the arrow's side, and drawing
 * fills the body outside that strip and draws the arrow inside it, moved by triangleOffset.
 */
package com.garrora.xol.online.playback.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.utility.DensityUtil;

public class TooltipView extends FrameLayout {

    /**
     * Each direction names where the bubble sits relative to the anchor, and the arrow is drawn on
     * the opposite edge. For example, DIRECTION_TOP places the bubble above the target with the
     * arrow along its bottom edge, pointing down.
     */
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_LEFT = 2;
    public static final int DIRECTION_RIGHT = 3;

    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#1A1A1A");
    private static final int DEFAULT_TRIANGLE_COLOR = DEFAULT_BACKGROUND_COLOR;

    private View targetView;
    private View contentView;

    private Path trianglePath;
    private Paint trianglePaint;
    private Paint backgroundPaint;
    private RectF backgroundRect;
    private int triangleSize;
    private int triangleMargin;
    private int triangleDirection;
    private int cornerRadius;
    /**
     * Signed pixel shift of the arrow from the centre of its edge, set by doUpdatePosition and
     * read by the triangle drawing methods. It is negative when the bubble was pushed right or
     * down and positive when it was pushed left or up.
     */
    private int triangleOffset;

    /**
     * Anchor point in screen coordinates; for a target view it is the view's centre.
     */
    private int targetX;
    private int targetY;

    private static final long UPDATE_THROTTLE_MS = 16;
    /**
     * Wall-clock time in milliseconds of the last placement, used by the throttle.
     */
    private long lastUpdateTime;
    private boolean isUpdatePending;
    private Handler updateHandler;
    private Runnable updateRunnable;

    public TooltipView(Context context) {
        this(context, null);
    }

    public TooltipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trianglePaint.setColor(DEFAULT_TRIANGLE_COLOR);
        trianglePaint.setStyle(Paint.Style.FILL);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(DEFAULT_BACKGROUND_COLOR);
        backgroundPaint.setStyle(Paint.Style.FILL);

        trianglePath = new Path();
        backgroundRect = new RectF();
        triangleSize = DensityUtil.dip2px(getContext(), 8);
        triangleMargin = DensityUtil.dip2px(getContext(), 12);
        cornerRadius = DensityUtil.dip2px(getContext(), 8);
        triangleOffset = 0;

        triangleDirection = DIRECTION_TOP;

        // The transparent background leaves only the shapes drawn in onDraw visible. Clipping to
        // the outline is turned off so the arrow outside the body is not cut.
        setBackgroundColor(Color.TRANSPARENT);
        setClipToOutline(false);

        // Posts to the main looper, so every trailing update runs on the UI thread.
        updateHandler = new Handler(Looper.getMainLooper());
        lastUpdateTime = 0;
        isUpdatePending = false;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
        updateTargetPosition();
        updatePosition();
    }

    public void setTargetPosition(int x, int y) {
        // Clearing the target view stops doUpdatePosition from overwriting these coordinates with
        // the old view's centre.
        this.targetView = null;
        this.targetX = x;
        this.targetY = y;
        updatePosition();
    }

    /**
     * Reads the target's on-screen centre. The width and height are 0 until the target has been
     * laid out, so an earlier call yields its top-left corner.
     */
    private void updateTargetPosition() {
        if (targetView != null) {
            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            targetX = location[0] + targetView.getWidth() / 2;
            targetY = location[1] + targetView.getHeight() / 2;
        }
    }

    public void setContentView(View contentView) {
        if (this.contentView != null) {
            removeView(this.contentView);
        }
        this.contentView = contentView;
        if (this.contentView != null) {
            addView(contentView);
        }
        // Posted rather than run at once so the placement happens on a later message-loop turn,
        // once the new child has a chance to be measured.
        post(new Runnable() {
            @Override
            public void run() {
                updatePosition();
            }
        });
    }

    public void updatePosition() {
        updatePosition(false);
    }

    /**
     * With force set, the throttle is skipped: any queued trailing update is cancelled and the
     * timestamp is reset, so a normal call within the next 16 ms is deferred.
     */
    public void updatePosition(boolean force) {
        if (force) {
            lastUpdateTime = System.currentTimeMillis();
            if (updateRunnable != null) {
                updateHandler.removeCallbacks(updateRunnable);
                updateRunnable = null;
            }
            isUpdatePending = false;
            doUpdatePosition();
        } else {
            throttleUpdatePosition();
        }
    }

    /**
     * Leading-edge throttle with a single trailing call. Example: the last update was at t=100 and
     * a call arrives at t=105, so a run is queued with delay 11 and fires near t=116. Calls
     * arriving while that run is pending are dropped, because the queued run reads the latest
     * state when it executes.
     */
    private void throttleUpdatePosition() {
        long currentTime = System.currentTimeMillis();
        long timeSinceLastUpdate = currentTime - lastUpdateTime;

        if (timeSinceLastUpdate >= UPDATE_THROTTLE_MS) {
            lastUpdateTime = currentTime;
            isUpdatePending = false;
            if (updateRunnable != null) {
                updateHandler.removeCallbacks(updateRunnable);
                updateRunnable = null;
            }
            doUpdatePosition();
        } else if (!isUpdatePending) {
            isUpdatePending = true;
            long delay = UPDATE_THROTTLE_MS - timeSinceLastUpdate;
            if (updateRunnable != null) {
                updateHandler.removeCallbacks(updateRunnable);
            }
            updateRunnable = new Runnable() {
                @Override
                public void run() {
                    lastUpdateTime = System.currentTimeMillis();
                    isUpdatePending = false;
                    updateRunnable = null;
                    doUpdatePosition();
                }
            };
            updateHandler.postDelayed(updateRunnable, delay);
        }
    }

    private void doUpdatePosition() {
        // Re-reads the target each time so the bubble follows a target view that has moved.
        if (targetView != null) {
            updateTargetPosition();
        }

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int tooltipWidth = getWidth();
        int tooltipHeight = getHeight();

        // Before the first layout the view has no size, so it measures itself with zero specs,
        // which are unspecified, to get the wrapped size of its content.
        if (tooltipWidth == 0 || tooltipHeight == 0) {
            measure(0, 0);
            tooltipWidth = getMeasuredWidth();
            tooltipHeight = getMeasuredHeight();
        }

        int x = 0;
        int y = 0;

        // Only the axis along the arrow's edge is clamped to the screen. Example with screen width
        // 1080, bubble width 200 and targetX 1050: x becomes 950, which overflows by 70, so
        // triangleOffset is 70 and x is 880. The arrow is then drawn at 100 + 70 = 170, which is
        // screen x 1050.
        if (triangleDirection == DIRECTION_TOP || triangleDirection == DIRECTION_BOTTOM) {
            x = targetX - tooltipWidth / 2;
            if (x < 0) {
                triangleOffset = x;
                x = 0;
            } else if (x + tooltipWidth > screenWidth) {
                triangleOffset = x + tooltipWidth - screenWidth;
                x = screenWidth - tooltipWidth;
                if (x < 0) {
                    x = 0;
                }
            } else {
                triangleOffset = 0;
            }

            // triangleMargin is the gap between the anchor point and the bubble's arrow-side edge.
            if (triangleDirection == DIRECTION_TOP) {
                y = targetY - tooltipHeight - triangleMargin;
            } else {
                y = targetY + triangleMargin;
            }
        } else {
            y = targetY - tooltipHeight / 2;
            if (y < 0) {
                triangleOffset = y;
                y = 0;
            } else if (y + tooltipHeight > screenHeight) {
                triangleOffset = y + tooltipHeight - screenHeight;
                y = screenHeight - tooltipHeight;
                if (y < 0) {
                    y = 0;
                }
            } else {
                triangleOffset = 0;
            }

            if (triangleDirection == DIRECTION_LEFT) {
                x = targetX - tooltipWidth - triangleMargin;
            } else {
                x = targetX + triangleMargin;
            }
        }

        // The results so far are screen coordinates. Subtracting the parent's screen origin turns
        // them into margins inside the parent. This expects the parent to supply
        // FrameLayout.LayoutParams, otherwise the cast throws. With no parent, only a redraw
        // happens.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            int[] parentLocation = new int[2];
            parent.getLocationOnScreen(parentLocation);
            x -= parentLocation[0];
            y -= parentLocation[1];

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.leftMargin = x;
            params.topMargin = y;
            setLayoutParams(params);
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip leaves out the arrow strip so the body and any drawing by super stay inside it.
        // The clip is restored before the arrow is drawn, because the arrow lies in the excluded
        // strip.
        int save = canvas.save();
        if (triangleDirection == DIRECTION_TOP || triangleDirection == DIRECTION_BOTTOM) {
            int triangleY = getHeight() - triangleSize;
            if (triangleDirection == DIRECTION_TOP) {
                canvas.clipRect(0, 0, getWidth(), triangleY);
            } else {
                canvas.clipRect(0, triangleSize, getWidth(), getHeight());
            }
        } else {
            int triangleX = getWidth() - triangleSize;
            if (triangleDirection == DIRECTION_LEFT) {
                canvas.clipRect(0, 0, triangleX, getHeight());
            } else {
                canvas.clipRect(triangleSize, 0, getWidth(), getHeight());
            }
        }
        drawRoundedBackground(canvas);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        drawTriangle(canvas);
    }

    private void drawRoundedBackground(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        if (width <= 0 || height <= 0) {
            return;
        }

        // For the vertical directions the body rectangle spans the full width and the height minus
        // the arrow strip. For left and right it spans the full height minus the strip on the
        // arrow's side.
        if (triangleDirection == DIRECTION_TOP || triangleDirection == DIRECTION_BOTTOM) {
            int bgHeight = height - triangleSize;
            backgroundRect.set(0, 0, width, bgHeight);
        } else {
            int bgWidth = width - triangleSize;
            if (triangleDirection == DIRECTION_LEFT) {
                backgroundRect.set(0, 0, bgWidth, height);
            } else {
                backgroundRect.set(triangleSize, 0, width, height);
            }
        }

        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
    }

    private void drawTriangle(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        if (width <= 0 || height <= 0) {
            return;
        }

        // The path object is reused across frames, so it is reset here to keep earlier arrows from
        // building up in it.
        trianglePath.reset();

        // The switch maps the bubble's direction to the opposite edge, where the arrow points
        // toward the anchor.
        switch (triangleDirection) {
            case DIRECTION_TOP:
                drawTriangleBottom(canvas, width, height);
                break;
            case DIRECTION_BOTTOM:
                drawTriangleTop(canvas, width, height);
                break;
            case DIRECTION_LEFT:
                drawTriangleRight(canvas, width, height);
                break;
            case DIRECTION_RIGHT:
                drawTriangleLeft(canvas, width, height);
                break;
        }
    }


    private void drawTriangleBottom(Canvas canvas, int width, int height) {
        float centerX = width / 2f + triangleOffset;
        // The apex is clamped so the arrow's base, triangleSize wide, stays inside the bubble.
        // Example with width 200, size 24 and offset -100: the centre is 0, which is clamped to
        // 12.
        float triangleX = Math.max(triangleSize / 2f, Math.min(width - triangleSize / 2f, centerX));
        int triangleY = height - triangleSize;

        // The apex sits on the outer edge and the base lies triangleSize inward, so the arrow is
        // triangleSize wide and triangleSize tall.
        trianglePath.moveTo(triangleX, height);
        trianglePath.lineTo(triangleX - triangleSize / 2f, triangleY);
        trianglePath.lineTo(triangleX + triangleSize / 2f, triangleY);
        trianglePath.close();

        canvas.drawPath(trianglePath, trianglePaint);
    }

    private void drawTriangleTop(Canvas canvas, int width, int height) {
        float centerX = width / 2f + triangleOffset;
        float triangleX = Math.max(triangleSize / 2f, Math.min(width - triangleSize / 2f, centerX));
        int triangleY = triangleSize;

        trianglePath.moveTo(triangleX, 0);
        trianglePath.lineTo(triangleX - triangleSize / 2f, triangleY);
        trianglePath.lineTo(triangleX + triangleSize / 2f, triangleY);
        trianglePath.close();

        canvas.drawPath(trianglePath, trianglePaint);
    }

    private void drawTriangleRight(Canvas canvas, int width, int height) {
        float centerY = height / 2f + triangleOffset;
        float triangleY = Math.max(triangleSize / 2f, Math.min(height - triangleSize / 2f, centerY));
        int triangleX = width - triangleSize;

        trianglePath.moveTo(width, triangleY);
        trianglePath.lineTo(triangleX, triangleY - triangleSize / 2f);
        trianglePath.lineTo(triangleX, triangleY + triangleSize / 2f);
        trianglePath.close();

        canvas.drawPath(trianglePath, trianglePaint);
    }

    private void drawTriangleLeft(Canvas canvas, int width, int height) {
        float centerY = height / 2f + triangleOffset;
        float triangleY = Math.max(triangleSize / 2f, Math.min(height - triangleSize / 2f, centerY));
        int triangleX = triangleSize;

        trianglePath.moveTo(0, triangleY);
        trianglePath.lineTo(triangleX, triangleY - triangleSize / 2f);
        trianglePath.lineTo(triangleX, triangleY + triangleSize / 2f);
        trianglePath.close();

        canvas.drawPath(trianglePath, trianglePaint);
    }

    /**
     * super measures the children with the current padding. The padding is then removed and
     * triangleSize is added on the arrow's axis, so the result is the same before and after
     * onLayout sets the padding. Example with 80 px content and 24 px bottom padding: super gives
     * 104, and 104 - 24 + 24 = 104. With no padding yet: 80 + 24 = 104.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        if (triangleDirection == DIRECTION_TOP || triangleDirection == DIRECTION_BOTTOM) {
            height += triangleSize;
        } else {
            width += triangleSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The padding must be set before super.onLayout so the children are placed outside the
        // arrow strip. The padding always equals triangleSize on exactly one side.
        if (triangleDirection == DIRECTION_TOP) {
            setPadding(0, 0, 0, triangleSize);
        } else if (triangleDirection == DIRECTION_BOTTOM) {
            setPadding(0, triangleSize, 0, 0);
        } else if (triangleDirection == DIRECTION_LEFT) {
            setPadding(0, 0, triangleSize, 0);
        } else {
            setPadding(triangleSize, 0, 0, 0);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    public void setTriangleColor(int color) {
        trianglePaint.setColor(color);
        invalidate();
    }

    /**
     * Sets both paints, so a later setTriangleColor call is needed for an arrow that differs from
     * the body.
     */
    public void setTooltipBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        trianglePaint.setColor(color);
        invalidate();
    }

    /**
     * The argument goes through DensityUtil.dip2px, and the result is used as pixels when drawing.
     */
    public void setCornerRadius(int cornerRadiusDp) {
        this.cornerRadius = DensityUtil.dip2px(getContext(), cornerRadiusDp);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        // Called after the bubble becomes visible, so a bubble shown at a new anchor moves there,
        // subject to the throttle.
        updatePosition();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The size feeds measure, padding and drawing, so this needs a new layout as well as a redraw.
     */
    public void setTriangleSize(int sizeDp) {
        this.triangleSize = DensityUtil.dip2px(getContext(), sizeDp);
        requestLayout();
        invalidate();
    }

    public void setTriangleMargin(int marginDp) {
        this.triangleMargin = DensityUtil.dip2px(getContext(), marginDp);
        updatePosition();
    }

    public void setTriangleDirection(int direction) {
        // Values outside 0..3 are ignored and leave the current direction in place.
        if (direction >= DIRECTION_TOP && direction <= DIRECTION_RIGHT) {
            this.triangleDirection = direction;
            requestLayout();
            updatePosition();
        }
    }

    public int getTriangleDirection() {
        return triangleDirection;
    }

    /**
     * Drops any queued trailing update so it does not run after the view has left the window, and
     * clears the pending flag so the throttle starts fresh on reattach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (updateHandler != null && updateRunnable != null) {
            updateHandler.removeCallbacks(updateRunnable);
            updateRunnable = null;
        }
        isUpdatePending = false;
    }
}
