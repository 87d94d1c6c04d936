/*
 * A single answer slot with a centered text, an underline and a cursor view, used as the
 * right-hand side of GapFillingView. It works like CustomTextView, except that the blink phase is
 * kept in a flag and the text gets no input type change. The owner sets text and colors, and
 * drives the cursor through repeated changeCursorState calls.
 */
package com.garrora.xol.newclass.interact.ui.richtextview.blanksubview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.interact.R;

/**
 * 注释：选词填空
 */
public class GapFillViewTextView extends ConstraintLayout {
    private TextView mContentTextView;
    private View mUnderLine;
    private View mCursorView;
    /**
     * The blink phase: the visibility the next changeCursorState(true) applies. It starts false,
     * so the first call hides the cursor, the second shows it, and so on.
     */
    private boolean mIsShowCursor;

    public GapFillViewTextView(@NonNull Context context) {
        this(context, null);
    }

    public GapFillViewTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GapFillViewTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    private void initUI() {
        View rootView = View.inflate(getContext(), R.layout.online_xolsc_view_rich_text_custom_textview, this);
        mContentTextView = rootView.findViewById(R.id.contentTextView);
        mContentTextView.setGravity(Gravity.CENTER);
        mUnderLine = rootView.findViewById(R.id.underlineView);
        mCursorView = rootView.findViewById(R.id.cursorView);
    }

    //改变controlTextView里面的内容
    public void changeContentText(String content) {
        if (content == null) {
            return;
        }
        mContentTextView.setText(content);
    }

    //改变光标
    public void changeCursorState(boolean state) {
        // Each true call applies the current phase and then flips it: false sets INVISIBLE and the
        // flag becomes true; the next call sets VISIBLE and it becomes false again.
        if (state) {
            if (mIsShowCursor) {
                mCursorView.setVisibility(VISIBLE);
            } else {
                mCursorView.setVisibility(INVISIBLE);
            }
            mIsShowCursor = !mIsShowCursor;
        } else {
            // Hiding does not reset the flag, so blinking resumes from the phase where it stopped.
            mCursorView.setVisibility(INVISIBLE);
        }
    }

    //  设置下划线的颜色
    public void configUnderLineColor(int resourId) {
        // Takes a color int for setBackgroundColor, not a resource id.
        mUnderLine.setBackgroundColor(resourId);
    }

    //  设置文本内容的颜色
    public void configContentTextColor(int resourId) {
        // Takes a color int for setTextColor, not a resource id.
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
        mContentTextView.setTextSize(size);
    }
}
