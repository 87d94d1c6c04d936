/*
 * Extends the AppCompat edit text so that its right compound drawable acts as a clear button. init
 * saves that drawable once, and setClearIconVisible swaps it in or out while keeping the other
 * three drawables. Focus changes show it only while the field is focused and holds text, and a
 * finger lifted over it empties the field.
 */
package com.garrora.xol.newclass.online.keyboard.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class FillInEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    private Drawable mClearDrawable;
    private boolean focused;

    /**
     * @param context  上下文内容
     * @param attrs    属性集合
     * @param defStyle 默认样式
     */
    public FillInEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FillInEditText(Context context) {
        this(context, null);
    }

    public FillInEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * 编辑框的初始化
     */
    private void init() {
        // Index 2 is the right drawable; if the layout gives none, the clear icon never appears.
        mClearDrawable = getCompoundDrawables()[2];
        setClearIconVisible(true);
        setOnFocusChangeListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Log.d("haom", "onTouchEvent ");
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                boolean isInnerWidth;
                Drawable drawableRight = getCompoundDrawables()[2];
                if (drawableRight != null) {
                    // True when x falls in the right padding band that holds the drawable. For
                    // example, with width 300, total right padding 60 and plain right padding 10,
                    // any x between 240 and 290 clears the field.
                    isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                            && (event.getX() < ((getWidth() - getPaddingRight())));
                    if (isInnerWidth) {
                        this.setText("");
                    }
                }

                Log.d("haom ", "onTouchEvent" + getSelectionStart());
                break;
        }
        // Super still handles the touch, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        Log.d("haom", "onFocusChange");
        if (hasFocus) {
            // On focus, the icon shows only when text is present; on losing focus it is always
            // hidden.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

    }

    protected void setClearIconVisible(boolean visible) {
        // All four drawables are set again each time, with the current left, top and bottom ones
        // passed back, so only the right one changes.
        Drawable right = visible ? mClearDrawable : null;

        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
