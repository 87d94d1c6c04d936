/*
 * Enables or disables a button or TextView as the user types, requiring every watched EditText to
 * be non-empty. onTextChanged computes flag from all fields, and statusChange applies the matching
 * background and text colour. A running TimeCountUtil countdown suppresses evaluation. In
 * MULTI_VIEW mode, typing repaints only while hasChecked is true.
 */
package com.garrora.xes.xeslogin.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public class TextChangeUtil implements TextWatcher {

    public enum TYPE {
        EDIT_VIEW, MULTI_VIEW
    }

    private ArrayList<EditText> mTextList;
    /**
     * Declared as TextView but holds the Button passed to the constructors; only setEnabled,
     * setBackgroundResource and setTextColor are called on it.
     */
    private TextView button;
    /**
     * Text colours default to -1 unless a constructor sets them; the background resource ids
     * default to 0.
     */
    private int mAfterResource, mBeforeResource, mAfterColor = -1, mBeforeColor = -1;
    private final ArrayList<Boolean> mItem = new ArrayList<>();
    private boolean flag;
    private TextView textView;
    private TYPE mType = TYPE.EDIT_VIEW;
    private TimeCountUtil mTimeCountUtil;
    private boolean isTvEnable = true; //textview是否是button,不是的话自行设置颜色
    /**
     * Starts true, unlike TextChangeMatcherUtil, so MULTI_VIEW repaints on typing until
     * setHasChecked(false).
     */
    private boolean hasChecked = true;

    public TextChangeUtil() {
    }

    /**
     * @param mTextList        要监听的文本
     * @param button           显示改变的按钮
     * @param beforeResource   文本改变前的背景
     * @param afterResource    文本改变后的背景
     * @param beforeTextColor  文本改变前的文字颜色
     * @param afterTextColor   文本改变后的文字颜色
     */
    public TextChangeUtil(ArrayList<EditText> mTextList, Button button, int beforeResource, int afterResource, int beforeTextColor, int afterTextColor, TYPE type) {
        this.mTextList = mTextList;
        this.button = button;
        this.mAfterResource = afterResource;
        this.mBeforeResource = beforeResource;
        this.mBeforeColor = beforeTextColor;
        this.mAfterColor = afterTextColor;
        this.mType = type;
    }

    public TextChangeUtil(ArrayList<EditText> mTextList, Button button, int beforeResource, int afterResource, TYPE type) {
        this.mTextList = mTextList;
        this.button = button;
        this.mAfterResource = afterResource;
        this.mBeforeResource = beforeResource;
        // Colour strings are ARGB hex; the disabled colour carries a partial alpha prefix, the
        // enabled one is opaque.
        this.mBeforeColor = Color.parseColor("#4DFFFFFF");
        this.mAfterColor = Color.parseColor("#FFFFFF");
        this.mType = type;
    }

    /**
     * @param mTextList        要监听的文本
     * @param textView         显示改变的按钮
     * @param afterResource    文本改变后的按钮颜色设置
     */
    public TextChangeUtil(ArrayList<EditText> mTextList, TextView textView, int beforeResource, int afterResource, TYPE type, TimeCountUtil timeCountUtil) {
        this.mTextList = mTextList;
        this.textView = textView;
        this.mAfterResource = afterResource;
        this.mBeforeResource = beforeResource;
        this.mBeforeColor = Color.parseColor("#4DFFFFFF");
        this.mAfterColor = Color.parseColor("#FFFFFF");
        this.mType = type;
        this.mTimeCountUtil = timeCountUtil;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared before the countdown check, so an early return keeps the previous flag for any
        // later setHasChecked repaint.
        mItem.clear();
        if (mTimeCountUtil != null && mTimeCountUtil.getTimer() != -1) {
            return;
        }
        for (int i = 0; i < mTextList.size(); i++) {
            // Non-empty check only; fields "a" and "" give [true, false], so flag becomes false.
            mItem.add(mTextList.get(i).getText().length() > 0);
        }
        flag = true;
        for (int j = 0; j < mItem.size(); j++) {
            flag = flag && mItem.get(j);
        }
        // EDIT_VIEW and the default branch repaint unconditionally; MULTI_VIEW depends on
        // hasChecked.
        switch (mType) {
            case EDIT_VIEW:
                statusChange();
                break;
            case MULTI_VIEW:
                if (hasChecked) {
                    statusChange();
                }
                break;
            default:
                statusChange();
        }
    }


    /**
     * Repaints immediately from the last flag regardless of mode or of b.
     */
    public void setHasChecked(boolean b) {
        this.hasChecked = b;
        statusChange();
    }

    private void statusChange() {
        if (flag) {
            if (button != null) {
                button.setEnabled(true);
                button.setBackgroundResource(mAfterResource);
                button.setTextColor(mAfterColor);
            }

            // The TextView uses fixed colours here, not mAfterColor or mBeforeColor.
            if (textView != null) {
                if (isTvEnable) {
                    textView.setEnabled(true);
                    textView.setTextColor(Color.parseColor("#007dff"));
                    textView.setBackgroundResource(mAfterResource);
                } else {
                    textView.setEnabled(false);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setBackgroundResource(mBeforeResource);
                }
            }
        } else {
            if (button != null) {
                button.setEnabled(false);
                button.setBackgroundResource(mBeforeResource);
                button.setTextColor(mBeforeColor);
            }
            if (textView != null) {
                textView.setEnabled(false);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setBackgroundResource(mBeforeResource);
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
