/*
 * Draws coloured segments on a seek bar, each filled to show how much of it has been played.
 * setCustomRectList stores the list and invalidates, and onDraw walks it, choosing for each
 * CustomRect a fully played, fully unplayed or split fill from getPlayedPercent. Colours come from
 * getTypeColor, which gives visible colours only to the "keysection" and "keypage" types. The
 * rects are drawn exactly as given, so callers must compute them in this view's coordinates.
 */
package com.garrora.xol.online.playback.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.garrora.xol.base.business.utility.LogUtil;

import java.util.List;

public class StructureClassSeekBarView extends View {
    public static final String TAG = "StructureClassSeekBarView";
    private List<CustomRect> mCustomRectList;// 绘制列表
    private Paint mPaint;
    /**
     * Scratch rects reused by drawPartialRect, so drawing allocates nothing per frame.
     */
    private final Rect mTempRect1 = new Rect();
    private final Rect mTempRect2 = new Rect();

    public StructureClassSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public StructureClassSeekBarView(Context context) {
        this(context, null);
    }

    public StructureClassSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCustomRectList(List<CustomRect> customRectList) {
        LogUtil.e(TAG, () -> "set custom rect list");
        mCustomRectList = customRectList;
        // Keeps the caller's list reference, so later changes to that list show on the next
        // redraw.
        invalidate();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a non-empty list has been set.
        if (mCustomRectList == null || mCustomRectList.isEmpty()) {
            return;
        }
        final List<CustomRect> customRectList = this.mCustomRectList;
        final int size = customRectList.size();
        for (int i = 0; i < size; i++) {
            final CustomRect customRect = customRectList.get(i);
            final float playedPercent = customRect.getPlayedPercent();
            final Rect rect = customRect.getRect();
            // Exact float comparison: only a percent of exactly 1 or 0 takes a plain fill, and
            // every other value, including values outside 0 to 1, takes the split fill.
            if (playedPercent == 1f) {
                drawFullRect(canvas, rect, customRect.getType());
            } else if (playedPercent == 0f) {
                drawEmptyRect(canvas, rect, customRect.getType());
            } else {
                drawPartialRect(canvas, rect, playedPercent, customRect.getType());
            }
        }

    }

    private void drawFullRect(Canvas canvas, Rect rect, String type) {
        mPaint.setColor(getTypeColor(type, true));
        canvas.drawRect(rect, mPaint);
    }

    private void drawEmptyRect(Canvas canvas, Rect rect, String type) {
        mPaint.setColor(getTypeColor(type, false));
        canvas.drawRect(rect, mPaint);
    }

    private void drawPartialRect(Canvas canvas, Rect rect, float percent, String type) {
        // The played part runs from the left edge over the truncated share of the width. Width 200
        // at 0.25 ends at left + 50, and the rest, up to right, gets the unplayed colour.
        mTempRect1.set(rect.left, rect.top, rect.left + (int) (rect.width() * percent), rect.bottom);
        mPaint.setColor(getTypeColor(type, true));
        canvas.drawRect(mTempRect1, mPaint);
        mTempRect2.set(mTempRect1.right, rect.top, rect.right, rect.bottom);
        mPaint.setColor(getTypeColor(type, false));
        canvas.drawRect(mTempRect2, mPaint);
    }

    private int getTypeColor(String type, boolean isPlayed) {
        final int played = Color.parseColor("#FA9E00");
        final int unPlayed = Color.parseColor("#52FFFFFF");
        // Null and unknown types return 0, a fully transparent colour, so those segments draw
        // nothing visible.
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "keysection":
            case "keypage":
                return isPlayed ? played : unPlayed;
        }
        return 0;
    }
}
