/*
 * Renders text in a font resource with a horizontal linear gradient and sizes its width from that
 * text. init applies the font. onMeasure keeps the TextView height, measures the string with a
 * separate Paint in the same font and pads the width by 0.21 of the text size unless the parent
 * fixes the width. The gradient spans the measured width and is rebuilt on setGradientColor and
 * whenever the layout bounds change.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.garrora.xol.newclass.online.R;

/**
 * 自定义view: 带渐变色且带格式字体的view
 */
public class IncentiveGradientTextView extends AppCompatTextView {

    private int[] colors;

    public IncentiveGradientTextView(Context context) {
        super(context);
        init();
    }

    public IncentiveGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IncentiveGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Style 2 is Typeface.ITALIC; TextView fakes the slant when the font has no italic face.
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.common_inventive_title), 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);

        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        int heightSpec = getMeasuredHeight();

        float lineLength = getLineLength(getText().toString(), getTextSize());
        int widthSpec = 0;

        switch (mWidthMode) {
            case MeasureSpec.EXACTLY:
                widthSpec = MeasureSpec.makeMeasureSpec(mWidthSize, mWidthMode);
                break;

            case MeasureSpec.AT_MOST:
                lineLength += getAddWidth();
                // Example: a 120 px string at textSize 50 becomes 120 + 10.5 = 130.5, cast to 130;
                // an AT_MOST limit of 100 caps it at 100.
                widthSpec = MeasureSpec.makeMeasureSpec((int) lineLength > mWidthSize ? mWidthSize : (int) lineLength, mWidthMode);
                break;

            case MeasureSpec.UNSPECIFIED:
                lineLength += getAddWidth();
                widthSpec = MeasureSpec.makeMeasureSpec((int) lineLength, mWidthMode);
                break;
        }

        // The height comes from the super pass above, so only the width departs from normal
        // TextView sizing.
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The shader's end point is the measured width, so the shader is rebuilt whenever the
        // layout bounds change.
        if (changed) {
            refreshGradientPaint();
        }
    }

    /**
     * 添加每行的渐变色
     */
    public void setGradientColor(int[] colors) {
        this.colors = colors;
        refreshGradientPaint();
    }

    /**
     * 添加每行的渐变色
     */
    private void refreshGradientPaint() {
        // Without colors or text the current shader is left as it is; LinearGradient needs at
        // least two colors.
        if (colors == null || TextUtils.isEmpty(getText())) {
            return;
        }

        getPaint().setShader(new LinearGradient(0, 0, getMeasuredWidth(), 0, colors, null, Shader.TileMode.CLAMP));
    }

    /**
     * 文本宽度之外额外增加的宽度
     */
    private float getAddWidth() {
        return (float) (getTextSize() * 0.21);
    }

    private int getLineLength(String line, float textSize) {
        Paint paint = new Paint();
        paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.common_inventive_title));
        paint.setTextSize(textSize);
        return (int) paint.measureText(line);
    }
}
