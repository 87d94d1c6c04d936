/*
 * A FrameLayout that adds no behavior of its own; its three constructors pass straight through, so
 * it can be created in code or inflated from XML with attributes and a default style.
 */
package com.tormetra.lele.seats.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SeatContainerView extends FrameLayout {
    public SeatContainerView(@NonNull Context context) {
        super(context);
    }

    public SeatContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
