/*
 * Empty container whose size and position inside its parent come from a rectangle in the parent's
 * coordinates.
 */
package com.tormetra.lele.basic_business.online.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 安全区域View
 *
 */
public class SafetyAreaView extends ConstraintLayout {
    public SafetyAreaView(Context context) {
        super(context);
        initView();
    }

    public SafetyAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SafetyAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }

    /**
     * Size comes from the rectangle's extent and offset from its left and top as margins, all
     * truncated to int: (100, 50, 1100, 650) gives 1000 by 600 with margins 100 and 50. A null
     * rectangle is ignored, and the cast needs a ConstraintLayout parent.
     */
    public void updateSafetyAreaRectF(RectF safeRectF) {
        if (safeRectF != null) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.width = (int) (safeRectF.right - safeRectF.left);
            layoutParams.height = (int) (safeRectF.bottom - safeRectF.top);
            layoutParams.leftMargin = (int) safeRectF.left;
            layoutParams.topMargin = (int) safeRectF.top;
            setLayoutParams(layoutParams);
        }
    }
}
