/*
 * Text view that draws its text with a horizontal linear gradient spanning its measured width.
 * onMeasure sizes the width from the text as measured in a fixed font resource, plus a margin of
 * 0.21 times the text size, capped by an AT_MOST limit. setGradientColor stores the colors and
 * rebuilds the paint shader. onLayout rebuilds the shader again whenever the bounds change, so the
 * gradient tracks the new width.
 */
package com.tormetra.lele.basic_business.online.wiget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.tormetra.lele.basic_business.R;

/**
 * 渐变文本
 */
public class CommonGradientTextView extends AppCompatTextView {

    private int[] colors;

    public CommonGradientTextView(Context context) {
        super(context);
        init();
    }

    public CommonGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Solid base color; once a gradient shader is on the paint, the shader supplies the text
        // color instead.
        setTextColor(getContext().getResources().getColor(R.color.lele_black));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        int finalWith = 0;
        // Measured with the title font rather than the view's current typeface, so the width fits
        // that font.
        float length = getLineLength(getText().toString(), getTextSize());
        switch (wMode) {
            case View.MeasureSpec.AT_MOST:
                // Example: 200 px of text at text size 40 adds 8.4 px, which gives 208; a parent
                // limit of 150 caps the width to 150.
                finalWith = (int) (length + getAddWidth());
                if (wSize <= finalWith) {
                    finalWith = wSize;
                }
                finalWith = MeasureSpec.makeMeasureSpec(finalWith, wMode);
                break;
            case View.MeasureSpec.EXACTLY:
                finalWith = wSize;
                finalWith = MeasureSpec.makeMeasureSpec(finalWith, wMode);
                break;
            case MeasureSpec.UNSPECIFIED:
                finalWith = (int) (length + getAddWidth());
                finalWith = MeasureSpec.makeMeasureSpec(finalWith, wMode);
                break;
            default:
                break;
        }
        // Height keeps what super.onMeasure chose; only the width is replaced.
        int finalHeight = this.getMeasuredHeight();
        finalHeight = MeasureSpec.makeMeasureSpec(finalHeight, hMode);
        setMeasuredDimension(MeasureSpec.getSize(finalWith), MeasureSpec.getSize(finalHeight));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The gradient's end point is the measured width, so the shader is rebuilt only when the
        // bounds change.
        if (changed) {
            refreshGradientPaint();
        }
    }

    public void setGradientColor(int[] colors) {
        this.colors = colors;
        refreshGradientPaint();
    }

    private void refreshGradientPaint() {
        if (colors == null || TextUtils.isEmpty(getText())) {
            return;
        }

        TextPaint mPaint = getPaint();
        LinearGradient mLinearGradient =
                new LinearGradient(0, 0, getMeasuredWidth(), 0, colors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(mLinearGradient);
    }

    private float getAddWidth() {
        return (float) (getTextSize() * 0.21);
    }

    private int getLineLength(String text, float textSize) {
        Paint paint = new Paint();
        paint.setTypeface(
                ResourcesCompat.getFont(getContext(), com.tormetra.onlinecommonresourse.R.font.common_inventive_title));
        paint.setTextSize(textSize);
        return (int) paint.measureText(text);
    }
}
