package com.garrora.photo.camera.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square frame shown where the user touched the preview while the camera focuses: white while focusing, green
 * when focused, red when focusing failed; it hides itself a moment after.
 */
public class FocusView extends View {
    private static final long HIDE_DELAY_MS = 800;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hide = () -> setVisibility(INVISIBLE);

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        setVisibility(INVISIBLE);
    }

    /** Shows the frame at its position, in the focusing colour. */
    public void beginFocus() {
        removeCallbacks(hide);
        paint.setColor(Color.WHITE);
        setVisibility(VISIBLE);
        setScaleX(1.2f);
        setScaleY(1.2f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        invalidate();
    }

    /** Shows the focus result and hides the frame shortly after. */
    public void endFocus(boolean success) {
        paint.setColor(success ? Color.GREEN : Color.RED);
        invalidate();
        removeCallbacks(hide);
        postDelayed(hide, HIDE_DELAY_MS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
