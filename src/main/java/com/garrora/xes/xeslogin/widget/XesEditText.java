package com.garrora.xes.xeslogin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the login and account screens.
 */
public class XesEditText extends AppCompatEditText {

    public XesEditText(Context context) {
        super(context);
    }

    public XesEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XesEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
