/*
 * A text view that paints its text with a linear gradient running across its measured width or
 * down its measured height. setGradientColor only stores the colors and optional stops. A request
 * method builds the shader and records the direction. onLayout rebuilds the shader in that
 * recorded direction whenever the bounds change, so the gradient follows the new size.
 */
package com.tormetra.lele.lele_sdk.introductory_class.views;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tormetra.lele.basic_business.online.ui.widget.NoSpaceTextView;

public class IntroductoryClassGradientTextView extends NoSpaceTextView {
    /**
     * Use 0 for horizontal and 1 for vertical; onLayout ignores any other value.
     */
    private int mode = 0;
    private int[] colors;
    private float[] positions;

    public IntroductoryClassGradientTextView(Context context) {
        super(context);
    }

    public IntroductoryClassGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntroductoryClassGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(changed) {
            if (mode == 0) {
                requestHorizontalGradient();
            } else if (mode == 1) {
                requestVerticalGradient();
            }
        }
    }

    public IntroductoryClassGradientTextView setGradientColor(int[] colors) {
        // Null positions make LinearGradient spread the colors evenly.
        setGradientColor(colors, null);
        return this;
    }

    public IntroductoryClassGradientTextView setGradientColor(int[] colors, float[] positions) {
        this.colors = colors;
        this.positions = positions;
        return this;
    }

    public void requestHorizontalGradient() {
        mode = 0;
        // Without colors or text no shader is built, and any shader already on the paint stays.
        if(colors == null || TextUtils.isEmpty(getText())) {
            return;
        }
        // If this is called before layout, the measured width can be 0; the next changed layout
        // rebuilds the shader with the real width.
        Shader shader = new LinearGradient(0, 0, getMeasuredWidth(), 0, colors, positions, Shader.TileMode.CLAMP);
        getPaint().setShader(shader);
    }

    public void requestVerticalGradient() {
        mode = 1;
        if(colors == null || TextUtils.isEmpty(getText())) {
            return;
        }
        Shader shader = new LinearGradient(0, 0, 0, getMeasuredHeight(), colors, positions, Shader.TileMode.CLAMP);
        getPaint().setShader(shader);
    }
}
