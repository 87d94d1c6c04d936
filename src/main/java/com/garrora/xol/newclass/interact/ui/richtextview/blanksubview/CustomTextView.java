/*
 * One blank slot in a fill-in row: a centered text, an underline and a cursor view inflated from a
 * layout. The owner sets the text and colors, and reads the text back as the answer. Cursor
 * blinking is driven from outside: repeated changeCursorState(true) calls each flip the cursor's
 * visibility, and false hides it.
 */
package com.garrora.xol.newclass.interact.ui.richtextview.blanksubview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.interact.R;

/**
 * 注释：填空题要填写的控件
 */
public class CustomTextView extends ConstraintLayout {
    private TextView mContentTextView;
    private View mUnderLine;
    private View mCursorView;

    public CustomTextView(@NonNull Context context) {
        this(context, null);
    }

    public CustomTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }


    private void initUI() {
        View rootView = View.inflate(getContext(), R.layout.online_xolsc_view_custom_textview, this);
        mContentTextView = rootView.findViewById(R.id.contentTextView);
        // TYPE_NULL gives the text no editable input type, so its content only changes through
        // changeContentText.
        mContentTextView.setInputType(InputType.TYPE_NULL);
        mContentTextView.setGravity(Gravity.CENTER);
        mUnderLine = rootView.findViewById(R.id.underlineView);
        mCursorView = rootView.findViewById(R.id.cursorView);
    }

    //改变controlTextView里面的内容
    public void changeContentText(String content) {
        // A null content is ignored and the previous text stays; pass "" to empty the slot.
        if (content == null) {
            return;
        }
        mContentTextView.setText(content);
    }

    //改变光标, 是否显示和闪烁
    public void changeCursorState(boolean state) {
        // With true, each call flips the cursor between visible and invisible, so a repeating
        // timer makes it blink. With false it is always hidden.
        if (state) {
            mCursorView.setVisibility(mCursorView.getVisibility() == View.VISIBLE ? INVISIBLE : VISIBLE);
        } else {
            mCursorView.setVisibility(INVISIBLE);
        }
    }

    //  设置下划线的颜色
    public void configUnderLineColor(int resourId) {
        // The value goes straight to setBackgroundColor, so it must be a color int, such as from
        // Color.parseColor, and not a resource id.
        mUnderLine.setBackgroundColor(resourId);
    }

    //  设置文本内容的颜色
    public void configContentTextColor(int resourId) {
        // Same as above: this takes a color int passed to setTextColor.
        mContentTextView.setTextColor(resourId);
    }

    /**
     * 获取答案
     */
    public String getContentText() {
        return mContentTextView.getText().toString();
    }

    /**
     * 设置字体大小
     *
     * @param size 字体大小
     */
    public void setFontSize(float size) {
        // TextView.setTextSize(float) reads the value in sp.
        mContentTextView.setTextSize(size);
    }
}
