/*
 * Draws a fixed 45-position voice waveform in which each index picks a dot or a rounded bar of
 * short, long or maximum height. Sizes start from dp defaults and the item_width attribute.
 * setAutoWidth makes the next layout recompute them once from the view width, and setScaleHeight
 * scales them later. onLayout computes offsets that centre the pattern. onDraw translates by those
 * offsets, then draws each position at a pitch of twice itemMinHeight.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 语音说话的波形面板
 */

public class VoiceWavView extends View {

    private int itemWidth;
    private int itemMaxHeight;
    private int itemMinHeight;
    private int itemShortHeight;
    private int itemLongHeight;
    private int radius;
    private Paint paint;
    private List<Integer> listMin;
    private List<Integer> listMax;
    private List<Integer> listShort;
    private List<Integer> listLong;

    private static final int DEFAULT_ITEM_WIDTH = 4;
    private static final int DEFAULT_ITEM_MAX_HEIGHT = 24;
    private static final int DEFAULT_ITEM_MIN_HEIGHT = 4;
    private static final int DEFAULT_ITEM_SHORT_HEIGHT = 9;
    private static final int DEFAULT_ITEM_LONG_HEIGHT = 16;

    /**
     * The four tables together hold each index from 0 to 44 exactly once (20 + 3 + 14 + 8 = 45).
     * init copies them into lists that onDraw searches.
     */
    private int[] minIndex = {0, 1, 3, 4, 10, 11, 13, 14, 18, 19, 25, 26, 30, 31,
            33, 34, 40, 41, 43, 44}; // 总共45个

    private int[] maxIndex = {7, 22, 37}; // 3个

    private int[] shortIndex = {2, 5, 9, 12, 15, 17, 20, 24, 27, 29, 32, 35, 39, 42};
    private int[] longIndex = {6, 8, 16, 21, 23, 28, 36, 38};

    private float heightPercent = 1.0f;
    private int mCenterOffsetStart = 0;
    private int mCenterOffsetY = 0;
    private boolean isAuto = false;

    public VoiceWavView(Context context) {
        this(context, null);
    }

    public VoiceWavView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWavView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VoiceWavView);
        itemWidth = DensityUtil.dip2px(getContext(), DEFAULT_ITEM_WIDTH);
        itemWidth = a.getDimensionPixelSize(R.styleable.VoiceWavView_item_width, itemWidth);
        a.recycle();
    }


    private void init() {
        itemMaxHeight = DensityUtil.dip2px(getContext(), DEFAULT_ITEM_MAX_HEIGHT);
        itemMinHeight = DensityUtil.dip2px(getContext(), DEFAULT_ITEM_MIN_HEIGHT);
        itemShortHeight = DensityUtil.dip2px(getContext(), DEFAULT_ITEM_SHORT_HEIGHT);
        itemLongHeight = DensityUtil.dip2px(getContext(), DEFAULT_ITEM_LONG_HEIGHT);
        // Dots and bar caps use this radius, which is half the dot size rather than half of
        // itemWidth; with the default 4dp for both, the caps are centred on the bars.
        radius = itemMinHeight / 2;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFD54B"));

        listMin = new ArrayList<>();
        for (int i = 0; i < minIndex.length; i++) {
            listMin.add(minIndex[i]);
        }

        listMax = new ArrayList<>();
        for (int i = 0; i < maxIndex.length; i++) {
            listMax.add(maxIndex[i]);
        }

        listShort = new ArrayList<>();
        for (int i = 0; i < shortIndex.length; i++) {
            listShort.add(shortIndex[i]);
        }

        listLong = new ArrayList<>();
        for (int i = 0; i < longIndex.length; i++) {
            listLong.add(longIndex[i]);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float padLeft = getPaddingStart();
        float padRight = getPaddingEnd();
        float padTop = getPaddingTop();
        float padBottom = getPaddingBottom();

        float mWidth = getWidth() - padLeft - padRight;
        float mHeight = getHeight() - padTop - padBottom;

        if (isAuto) {
            // Auto mode derives every size from the content width, which it divides into 89 units
            // for 45 bars and 44 gaps. For 356px of content: itemWidth 4, max 24, min 4, short 9,
            // long 16, radius 2.
            itemWidth = (int) (mWidth / 89f);
            if (itemWidth < 2) {
                itemWidth = 2;
            }
            itemMaxHeight = itemWidth * 6;
            itemMinHeight = itemWidth;
            itemShortHeight = (int) (itemWidth * 2.25f);
            itemLongHeight = itemWidth * 4;
            radius = (int) (itemWidth / 2f);
            // The flag is cleared so later layouts keep these sizes, including any scaling applied
            // since.
            isAuto = false;
        }

        // The pattern is 89 itemWidths wide; in a narrower view the offset turns negative and the
        // pattern starts left of the padding.
        mCenterOffsetStart = (int) ((mWidth - itemWidth * 89) / 2f); // 居中
        mCenterOffsetY = (int) ((mHeight - itemMaxHeight) / 2f); // 居中
    }

    public void setAutoWidth() {
        // Only onLayout reads this flag, so it has to be set before the next layout pass to take
        // effect.
        isAuto = true;
    }

    public void setScaleHeight(final float scale) {
        // Runs 100 ms later and multiplies the current sizes, so calls compound: two calls with
        // 0.5 leave a quarter of the height. itemWidth and the bar pitch stay unchanged.
        postDelayed(() -> {
            itemMaxHeight = (int) (itemMaxHeight * scale);
            itemMinHeight = (int) (itemMinHeight * scale);
            itemShortHeight = (int) (itemShortHeight * scale);
            itemLongHeight = (int) (itemLongHeight * scale);
            radius = (int) (radius * scale);

            invalidate();
        }, 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 偏移以居中
        canvas.translate(mCenterOffsetStart, mCenterOffsetY);

        for (int i = 0; i < 45; i++) {
            // Dots are tested first; they ignore heightPercent and always sit at the vertical
            // centre.
            if (listMin.contains(i)) {
                // 最短的一个矩形是圆形
                canvas.drawCircle(i * 2 * itemMinHeight + radius, itemMaxHeight / 2, radius, paint);
            } else if (listMax.contains(i)) {
                drawItem(canvas, i, itemMaxHeight);
            } else if (listShort.contains(i)) {
                drawItem(canvas, i, itemShortHeight);
            } else if (listLong.contains(i)) {
                drawItem(canvas, i, itemLongHeight);
            }
        }
    }

    private void drawItem(Canvas canvas, int position, int height) {
        int realHeight = (int) (height * heightPercent);
        Rect mRect = new Rect();
        mRect.left = 2 * position * itemMinHeight;
        mRect.right = mRect.left + itemWidth;
        // The bar is symmetric about itemMaxHeight/2 and inset by radius at each end, so the round
        // caps restore the full height. With max 24, long 16, percent 1 and radius 2: top 6,
        // bottom 18, and the caps reach from 4 to 20, 16px in all.
        mRect.top = itemMaxHeight / 2 - realHeight / 2 + radius;
        mRect.bottom = itemMaxHeight - mRect.top;
        canvas.drawRect(mRect, paint);
        canvas.drawCircle(2 * position * itemMinHeight + radius, mRect.top, radius, paint);
        canvas.drawCircle(2 * position * itemMinHeight + radius, mRect.bottom, radius, paint);
    }

    public void setHeightPercent(float heightPercent) {
        // Negative values become 0.1 and values over 1 become 1. Nothing redraws here, so the new
        // value shows on the next onDraw.
        if (heightPercent < 0) {
            heightPercent = 0.1F;
        } else if (heightPercent > 1.0f) {
            heightPercent = 1.0f;
        }
        this.heightPercent = heightPercent;
    }
}
