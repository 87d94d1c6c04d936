package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "now playing" mark of the audio list: three bars that rise and fall while playing and stand still when not.
 * Colour and pace chosen.
 */
public class FrequencySymbol extends View {

    private static final long FRAME_MS = 120;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private int frame;

    public FrequencySymbol(Context context) {
        this(context, null);
    }

    public FrequencySymbol(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF8A00"));
    }

    public void start() {
        playing = true;
        invalidate();
    }

    public void stop() {
        playing = false;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barWidth = getWidth() / 5f;
        for (int i = 0; i < 3; i++) {
            // each bar 30%..100% of the height, out of step with the others
            float level = playing ? 0.3f + 0.7f * (float) Math.abs(Math.sin((frame + i * 2) * 0.6)) : 0.5f;
            float left = barWidth * (i * 2);
            canvas.drawRect(left, getHeight() * (1 - level), left + barWidth, getHeight(), paint);
        }
        if (playing) {
            frame++;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
