package com.garrora.xes.xeslogin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.garrora.xes.xeslogin.R;

/**
 * The "get code" text button of the phone screens: blue and tappable while a code may be asked for,
 * grey and not tappable while the phone is incomplete or the countdown runs.
 */
public class CommonGetCodeButton extends AppCompatTextView {

    public CommonGetCodeButton(Context context) {
        this(context, null);
    }

    public CommonGetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonEnable(false);
    }

    public void setButtonEnable(boolean enable) {
        setEnabled(enable);
        setClickable(enable);
        setTextColor(ContextCompat.getColor(getContext(), enable ? R.color.COLOR_408FFE : R.color.COLOR_C3C7CC));
    }
}
