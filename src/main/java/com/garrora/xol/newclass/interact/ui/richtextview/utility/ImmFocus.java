/*
 * Remembers which view had the soft keyboard so it can be reopened later. save hides the keyboard
 * and keeps the view only when that hide succeeded and the view is a TextView. restore shows the
 * keyboard on it once and then forgets it.
 */
package com.garrora.xol.newclass.interact.ui.richtextview.utility;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class ImmFocus {
    protected View mLastFocus;

    public void save(View il) {
        mLastFocus = il;

        if (mLastFocus != null) {
            if (!show(false, mLastFocus)) {   // 键盘未开起
                mLastFocus = null;
            } else {
                if (!(mLastFocus instanceof TextView)) {
                    mLastFocus = null;
                }
            }
        }
    }

    public void restore() {
        if (mLastFocus != null) {
            show(true, mLastFocus);
            mLastFocus = null;
        }
    }

    public void setFocus(View il) {
        mLastFocus = il;
    }

    /**
     * With bOn true it focuses the view before asking to show the keyboard; otherwise it hides by
     * window token. Either way it returns the InputMethodManager's result.
     */
    public static boolean show(boolean bOn, View il) {
        InputMethodManager imm = (InputMethodManager) il.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (bOn) {
            il.requestFocus();
            return imm.showSoftInput(il, 0);
        } else {
            return imm.hideSoftInputFromWindow(il.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
