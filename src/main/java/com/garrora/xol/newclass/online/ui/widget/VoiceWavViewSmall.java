/*
 * Draws five rounded bars whose heights follow the last three values passed to setHeightPercent,
 * with the newest in the middle and older ones mirrored outward. onSizeChanged stores the padded
 * content size. onLayout turns that size into offsets that centre a pattern nine itemWidths wide.
 * onDraw translates by those offsets before drawing each bar at a pitch of twice itemWidth.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.online.R;

/**
 * 语音说话的波形面板
 */

public class VoiceWavViewSmall extends View {

    private Paint paint;
    private Paint mCirclePaint;

    private int itemWidth;
    private int itemMaxHeight;

    private int radius;

    private static final int DEFAULT_ITEM_WIDTH = 6;
    private static final int DEFAULT_ITEM_MAX_HEIGHT = 14;

    private float mWidth;
    private float mHeight;

    private int mCenterOffsetStart = 0;
    private int mCenterOffsetY = 0;
    private float[] itemPercent = {0f, 0f, 0f, 0f, 0f};

    public VoiceWavViewSmall(Context context) {
        this(context, null);
    }

    public VoiceWavViewSmall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWavViewSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(context, attrs);
        // initAttr has to run first because init derives radius from itemWidth.
        init();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Reads the same item_width attribute as VoiceWavView, but with a 6dp default.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VoiceWavView);
        itemWidth = DensityUtil.dip2px(getContext(), DEFAULT_ITEM_WIDTH);
        itemWidth = a.getDimensionPixelSize(R.styleable.VoiceWavView_item_width, itemWidth);
        a.recycle();
    }


    private void init() {
        itemMaxHeight = DensityUtil.dip2px(getContext(), DEFAULT_ITEM_MAX_HEIGHT);
        radius = itemWidth / 2;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFD54B"));

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(Color.parseColor("#1C1F35"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float padLeft = getPaddingStart();
        float padRight = getPaddingEnd();
        float padTop = getPaddingTop();
        float padBottom = getPaddingBottom();

        mWidth = getWidth() - padLeft - padRight;
        mHeight = getHeight() - padTop - padBottom;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // mWidth and mHeight come from onSizeChanged, which runs before onLayout when the size
        // changes. Five bars and four gaps make nine widths.
        mCenterOffsetStart = (int) ((mWidth - itemWidth * 9) / 2f); // 居中
        mCenterOffsetY = (int) ((mHeight - itemMaxHeight) / 2f); // 居中
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 偏移以居中
        canvas.translate(mCenterOffsetStart, mCenterOffsetY);

        for (int i = 0; i < itemPercent.length; i++) {
            drawItem(canvas, i);
        }
    }

    private void drawItem(Canvas canvas, int position) {
        float height = itemPercent[position] * itemMaxHeight;
        Rect mRect = new Rect();
        mRect.left = 2 * position * itemWidth;
        mRect.right = mRect.left + itemWidth;
        // The bar is centred in itemMaxHeight and inset by radius, so the round caps restore the
        // full height. With itemMaxHeight 28, itemWidth 12, radius 6 and percent 0.5: height 14,
        // top 13, bottom 15, and the caps span 7 to 21.
        mRect.top = (int) (itemMaxHeight / 2 - height / 2f + radius);
        mRect.bottom = itemMaxHeight - mRect.top;
        canvas.drawRect(mRect, paint);
        canvas.drawCircle(2 * position * itemWidth + radius, mRect.top, radius, paint);
        canvas.drawCircle(2 * position * itemWidth + radius, mRect.bottom, radius, paint);
    }

    public void setHeightPercent(float heightPercent) {
        // Only negative values are clamped, to 0.1; values over 1 draw bars taller than
        // itemMaxHeight. No redraw is requested here.
        if (heightPercent < 0) {
            heightPercent = 0.1F;
        }
        changeItemPercent(heightPercent);
    }

    // 新值放在中间，旧值向两侧扩散
    private void changeItemPercent(float height) {
        // Each stored value moves one step outward before the new one lands in the middle. From
        // all zeros, 0.5 then 0.8 gives 0, 0.5, 0.8, 0.5, 0; a further 0.3 then gives 0.5, 0.8,
        // 0.3, 0.8, 0.5.
        itemPercent[0] = itemPercent[4] = itemPercent[1];
        itemPercent[1] = itemPercent[3] = itemPercent[2];

        itemPercent[2] = height;
    }
}
