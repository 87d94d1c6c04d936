/*
 * Draws the inherited round avatar first, then, when a flag text is set, paints that text in
 * white, centred, across the view's bottom edge. setFlagText stores the text and asks for a
 * redraw. onDraw works out the text size from the current height on every pass, so the label
 * scales with the view.
 */
package com.garrora.xol.newclass.online.ui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * The classroom's round avatar: lele's round image view (the same circle and border), plus the
 * flag text the answer bubbles print across the avatar's foot (a student's name).
 */
public class CircleImageView extends com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView {
    private final Paint flagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String flagText;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        flagPaint.setColor(Color.WHITE);
        flagPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setFlagText(String flagText) {
        this.flagText = flagText;
        invalidate();
    }

    public String getFlagText() {
        return flagText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(flagText) && getHeight() > 0) {
            // The text is a fifth of the view's height, so a 100 px avatar gets 20 px text.
            flagPaint.setTextSize(getHeight() / 5f);
            // The baseline sits one descent above the bottom, so letters that drop below the line
            // stay inside the view.
            canvas.drawText(flagText, getWidth() / 2f, getHeight() - flagPaint.descent(), flagPaint);
        }
    }
}
