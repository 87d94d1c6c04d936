package com.garrora.saas.corebusiness.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrora.saas.base.scaffold.LayerSizeAdapterUtil;

/**
 * A text view whose size is given in design units of the courseware area: {@link #setDesignTextSize} scales it by
 * the real courseware width (LayerSizeAdapterUtil); before the courseware area is known the design size is used as dp.
 */
public class AdaptiveTextView extends AppCompatTextView {

    public AdaptiveTextView(Context context) {
        super(context);
    }

    public AdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDesignTextSize(float designTextSize) {
        float size = LayerSizeAdapterUtil.getInstance().getRatioTextPx(designTextSize);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size > 0 ? size : designTextSize);
    }
}
