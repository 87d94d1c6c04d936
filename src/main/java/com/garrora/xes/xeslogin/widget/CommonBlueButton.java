package com.garrora.xes.xeslogin.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrora.xes.xeslogin.R;

/**
 * The blue main button of the phone screens (next step, finish): tappable only once the form is
 * filled, pale while not.
 */
public class CommonBlueButton extends AppCompatTextView {

    public CommonBlueButton(Context context) {
        this(context, null);
    }

    public CommonBlueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setButtonEnable(false);
    }

    public void setButtonEnable(boolean enable) {
        setEnabled(enable);
        setClickable(enable);
        setBackgroundResource(enable ? R.drawable.xeslogin_button_press_status : R.drawable.xeslogin_button_blue_disabled_30);
    }
}
