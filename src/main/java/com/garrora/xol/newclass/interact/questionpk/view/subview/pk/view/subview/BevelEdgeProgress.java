/*
 * Draws a horizontal bar as two filled shapes, mLColor on the left and mRColor on the right, split
 * by a slanted seam at x = LeftLength with a small gap on each side. onSizeChanged puts the seam
 * at half the width. setLeftNum and setLeftVoiceQuesNum move it right, and setRightNum and
 * setRightVoiceQuesNum move it left, each by a share of half the width, then post a redraw.
 * resetStatus moves it back to the centre. The seam position and the two counters are shared by
 * all setters and onDraw. The setters read getWidth(), so before layout they move nothing, and
 * onSizeChanged then overwrites the seam anyway.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.subview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.R;

public class BevelEdgeProgress extends View {

    private String TAG = "BevelEdgeProgress";
    /**
     * A single paint is used for both halves; its color is switched before each drawPath.
     */
    private Paint mPaint;

    /**
     * 倾斜度
     */
    private int mInclination;

    /**
     * 布局设置的倾斜度
     */
    private int mSlant = 30;

    /**
     * 右侧完成条目
     */
    private float mRightNum = 0;

    /**
     * 左侧完成条目
     */
    private float mLeftNum = 0;
    /**
     * 左分割线位置
     */
    private float LeftLength;

    private int mLColor = Color.parseColor("#6E9FFF");
    private int mRColor = Color.parseColor("#9E6CFF");

    /**
     * 空白处
     */
    private float gapLength = 2;

    public BevelEdgeProgress(Context context) {
        this(context, null);
    }

    public BevelEdgeProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BevelEdgeProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // getIndexCount only covers attributes actually set in the layout, so a missing attribute
        // leaves the field at its initializer, not at the default passed to the getter.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BevelEdge, defStyle, 0);

        int n = a.getIndexCount();

        for (int i = 0; i < n; i++) {

            int attr = a.getIndex(i);

            // Sets the baseline that the first setLeftNum delta is measured from.
            if (attr == R.styleable.BevelEdge_num) {
                mLeftNum = a.getFloat(attr, 0);

            } else if (attr == R.styleable.BevelEdge_color) {
                mLColor = a.getColor(attr, Color.parseColor("#FAD21D"));

            } else if (attr == R.styleable.BevelEdge_inclination) {
                // mSlant is the horizontal offset in px between the seam's top and bottom ends;
                // onDraw copies it into mInclination.
                mSlant = a.getInt(attr, DensityUtil.dip2px(context, 16));

            }

        }

        a.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setStrokeWidth(5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        int measureWidth = wSize;
        int measureHeight = hSize;

        // 设置wrap_content的默认宽， 父类取得此高宽的确切值会根据具体布局来
        // wrap_content within a bounded parent takes the room offered. Only an unbounded parent
        // falls back to the current size plus padding.
        if (wMode == MeasureSpec.UNSPECIFIED) {
            // getWidth() is the size from the last layout, so on the first pass this is padding
            // only.
            measureWidth = getPaddingLeft() + getWidth() + getPaddingRight();
        }

        if (hMode == MeasureSpec.UNSPECIFIED) {
            measureHeight = getPaddingTop() + getHeight() + getPaddingBottom();
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: a width of 301 gives a seam at 150.
        LeftLength = getWidth() / 2;
        mInclination = 20;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At either end the seam is drawn vertical, so neither slanted corner reaches past the
        // view's edge. Within 1px of an end counts as the end, as the float steps may stop just
        // short of it.
        if (LeftLength < 1 || LeftLength > getWidth() - 1) {
            mInclination = 0;
        } else {
            mInclination = mSlant;
        }
        LogUtil.d(TAG, () -> "LeftLength:" + LeftLength + "width" + getWidth() + ",mInclination = " + mInclination);
        // 线条我用了Path去绘制（画矩形也行）

        Path path = new Path();
        path.moveTo(0, 0);
        // The top edge ends at seam + half slant − gap and the bottom edge at seam − half slant −
        // gap, so the seam leans right going up. For LeftLength 150, slant 30 and gap 2, these are
        // 163 and 133.
        path.lineTo(LeftLength + (float) mInclination / 2 - gapLength, 0);
        path.lineTo(LeftLength - (float) mInclination / 2 - gapLength, getHeight());
        path.lineTo(0, getHeight());
        path.close();
        mPaint.setColor(mLColor);
        canvas.drawPath(path, mPaint);

        Path path2 = new Path();
        // Mirrors the left shape with +gap (167 and 137 in the same example), which leaves a 4px
        // band between the two colors.
        path2.moveTo(LeftLength + (float) mInclination / 2 + gapLength, 0);
        path2.lineTo(getWidth(), 0);
        path2.lineTo(getWidth(), getHeight());
        path2.lineTo(LeftLength - (float) mInclination / 2 + gapLength, getHeight());
        path2.close();
        mPaint.setColor(mRColor);
        canvas.drawPath(path2, mPaint);
    }

    /**
     * 右方人物答对题目 左侧线条不断向左
     *
     * @param rightNum
     */
    public void setRightNum(float rightNum, int quesTotal) {
        // The delta is truncated to a whole number of questions, while mRightNum keeps the full
        // value. With quesTotal 10, width 300 and a delta of 2, the seam moves 2/10 × 150 = 30px
        // left.
        int rightLength = (int) (rightNum - mRightNum);
        mRightNum = rightNum;
        // When the total delta reaches quesTotal, the seam has travelled half the width, from the
        // centre to the edge.
        LeftLength -= (rightLength * 1.0f / quesTotal) * getWidth() / 2;
        postInvalidate();
    }

    /**
     * 左边人答对题目 左侧线条不断向右
     *
     * @param leftNum
     */
    public void setLeftNum(float leftNum, int quesTotal) {
        int leftLength = (int) (leftNum - mLeftNum);
        mLeftNum = leftNum;
        LeftLength += (leftLength * 1.0f / quesTotal) * getWidth() / 2;
        postInvalidate();
    }


    /**
     * 本题结束 进度条复位
     */
    public void resetStatus() {
        // Zeroing both counters makes the next setter calls measure their deltas from zero again.
        LeftLength = getWidth() / 2;
        mRightNum = mLeftNum = 0;
        postInvalidate();
    }


    /**
     * 左边人员答对题目 左侧线条不断向右
     *
     * @param rightNum
     */
    public void setLeftVoiceQuesNum(float rightNum, int quesTotal) {
        // The fractional delta is kept and divided by quesTotal × 100. With quesTotal 5, a delta
        // of 250 and width 300, the seam moves 250/500 × 150 = 75px right.
        float leftLength = rightNum - mLeftNum;
        mLeftNum = rightNum;

        LeftLength += leftLength / (quesTotal * 100) * getWidth() / 2;
        postInvalidate();
    }

    /**
     * 右方人物答对题目 左侧线条不断向左
     *
     * @param leftNum
     */
    public void setRightVoiceQuesNum(float leftNum, int quesTotal) {
        float rightLength = leftNum - mRightNum;
        mRightNum = leftNum;

        // Mirror of setLeftVoiceQuesNum; it moves the seam left by the same scale.
        LeftLength -= rightLength / (quesTotal * 100) * getWidth() / 2;
        postInvalidate();
    }
}
