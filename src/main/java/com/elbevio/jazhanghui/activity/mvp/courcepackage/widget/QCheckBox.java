/*
 * A checkbox whose tap doesn't toggle its checked state; it only runs the click listener, so
 * callers must set the checked state themselves.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class QCheckBox extends AppCompatCheckBox {


    public QCheckBox(Context context) {
        super(context);
    }

    public QCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 点击时只回调点击监听，不自动切换选中状态
     */
    @Override
    public boolean performClick() {
        // callOnClick returns false when no listener is set, and it skips the sound and
        // accessibility event that performClick sends.
        return callOnClick();
    }
}
