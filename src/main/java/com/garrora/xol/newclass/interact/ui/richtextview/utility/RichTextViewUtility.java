/*
 * Geometry and focus helpers for editing a span inside a TextView. getSpanRect finds the box
 * around a text range, and setEtXY sizes and places an overlay view over that box inside a
 * FrameLayout. focusEditText moves focus and the keyboard to an EditText, and compareString
 * compares two strings by drawn width.
 */
package com.garrora.xol.newclass.interact.ui.richtextview.utility;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RichTextViewUtility {

    private RectF mRf;
    private int mFontT;
    private int mFontB;

    /**
     * Needs a laid-out TextView; each call builds a new RectF, so an earlier result is not changed
     * by later calls.
     */
    public RectF getSpanRect(TextView v, int start, int end) {
        mRf = new RectF();

        Layout layout = v.getLayout();
        int line0 = layout.getLineForOffset(start);

        Rect r = new Rect();
        TextPaint tp = v.getPaint();
        tp.getTextBounds("TgQyYjJ", 0, 7, r);
        mFontT = r.top;
        mFontB = r.bottom;

        // assumes start and end are on the same line
        mRf.left = layout.getPrimaryHorizontal(start);
        mRf.right = layout.getSecondaryHorizontal(end);
        int baselineL = layout.getLineBaseline(line0);
        // The bounds top is negative, above the baseline: with baseline 50, top -20 and bottom 6,
        // the rect spans 30 to 66, the bottom padded by 10.
        mRf.top = baselineL + mFontT;
        mRf.bottom = baselineL + mFontB + 10;

        return mRf;
    }

    public void focusEditText(final EditText et) {
        if (null == et) {
            return;
        }

        // Posting with no delay runs the focus steps later on the view's message queue rather than
        // inside the caller.
        et.postDelayed(new Runnable() {
            @Override
            public void run() {
                et.setSelection(et.getText().length());
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, 0);
                ImmFocus.show(true, et);
            }
        }, 0);
    }

    public void setEtXY(TextView textView, View etHL, RectF rect, int height) {
        Log.d("setEtXY", "height = " + height);
        if (null == textView) {
            return;
        }

        // etHL must sit in a FrameLayout, since its params are cast. rect is in the TextView's
        // coordinates, so the margins add the TextView's left and top; for example, left 16 plus
        // rect.left 40.5 gives 56.
        FrameLayout.LayoutParams rParams = (FrameLayout.LayoutParams) etHL.getLayoutParams();
        rParams.width = (int) (rect.right - rect.left);
        rParams.height = height;

        rParams.leftMargin = (int) (textView.getLeft() + rect.left);
        rParams.topMargin = (int) (textView.getTop() + rect.top);

        etHL.setLayoutParams(rParams);
    }

    public boolean compareString(String str1, String str2, int textSize) {
        boolean ifStrTwoMax = false;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.ITALIC));

        final float stringLength1 = paint.measureText(str1, 0, str1.length());
        final float stringLength2 = paint.measureText(str2, 0, str2.length());
        // True only when str2 is strictly wider; equal widths give false.
        ifStrTwoMax = stringLength1 < stringLength2;

        return ifStrTwoMax;
    }
}
