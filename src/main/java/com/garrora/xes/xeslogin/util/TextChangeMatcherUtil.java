/*
 * Enables or disables a submit Button or TextView as the user types, based on whether every
 * watched input passes a check chosen by its type code. Each MatcherType pairs an EditText with
 * one of the int codes below. onTextChanged evaluates all of them and ANDs the results into flag,
 * and statusChange paints the target in the enabled or disabled style. While a TimeCountUtil
 * countdown is running, evaluation is skipped. In MULTI_VIEW mode, painting on typing waits until
 * setHasChecked(true).
 */
package com.garrora.xes.xeslogin.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.garrora.xes.xeslogin.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextChangeMatcherUtil implements TextWatcher {

    public enum TYPE {
        EDIT_VIEW, MULTI_VIEW
    }

    /**
     * Field-check codes read by onTextChanged from MatcherType.type; a code with no case there
     * adds no result, so that field never blocks enabling.
     */
    public static final int EMPTY = 0;
    public static final int EMAIL = 1;
    public static final int PHONE_CHINA = 2;
    public static final int PASSWORD = 3;
    public static final int PHONE_HONGKONG = 4;
    public static final int CODE = 5;
    public static final int ACCOUNT = 6;

    private ArrayList<MatcherType> mTextList;
    private Button button;
    /**
     * Drawable resource ids for the enabled (after) and disabled (before) backgrounds.
     */
    private int mAfterResource, mBeforeResource;
    /**
     * Per-field pass results from the latest onTextChanged, in mTextList order; rebuilt from
     * scratch on each call.
     */
    private ArrayList<Boolean> mItem = new ArrayList<>();
    /**
     * True when every entry in mItem passed; kept between calls so setHasChecked can repaint with
     * the last result.
     */
    private boolean flag;
    private TextView textView;
    private TYPE mType = TYPE.EDIT_VIEW;
    private TimeCountUtil mTimeCountUtil;
    private boolean isTvEnable = true; //textview是否是button,不是的话自行设置颜色
    /**
     * Gate for MULTI_VIEW: starts false, so typing repaints nothing until setHasChecked(true) is
     * called.
     */
    private boolean hasChecked = false;
    public static Pattern p = Pattern
            .compile("\\w+([-.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    public static Pattern password = Pattern
            .compile("^[a-zA-Z][a-zA-Z0-9]{6,16}$");
    private Context mContext;
    /**
     * Explicit TextView text colours; 0 means not supplied, and statusChange then falls back to
     * colour resources.
     */
    private int mAfterColor;
    private int mBeforeColor;

    public TextChangeMatcherUtil() {
    }

    /**
     * @param mTextList        要监听的文本
     * @param button           显示改变的按钮
     * @param beforeResource   文本改变前的背景
     * @param afterResource    文本改变后的背景
     */
    public TextChangeMatcherUtil(ArrayList<MatcherType> mTextList, Button button, int beforeResource, int afterResource, TYPE type, Context context) {
        this.mTextList = mTextList;
        this.button = button;
        this.mAfterResource = afterResource;
        this.mBeforeResource = beforeResource;
        this.mType = type;
        this.mContext = context;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * @param mTextList        要监听的文本
     * @param textView         显示改变的按钮
     * @param beforeResource   文本改变前的按钮颜色设置
     * @param afterResource    文本改变后的按钮颜色设置
     */
    public TextChangeMatcherUtil(ArrayList<MatcherType> mTextList, TextView textView, int beforeResource, int afterResource, TYPE type, TimeCountUtil timeCountUtil, Context context) {
        this.mTextList = mTextList;
        this.textView = textView;
        this.mAfterResource = afterResource;
        this.mBeforeResource = beforeResource;
        this.mType = type;
        this.mTimeCountUtil = timeCountUtil;
        this.mContext = context;
    }

    /**
     * Takes explicit int colours instead of background resources, so both resource ids stay 0.
     */
    public TextChangeMatcherUtil(ArrayList<MatcherType> mTextList, TextView textView, TYPE type, TimeCountUtil timeCountUtil, int beColor, int aftColor, Context context) {
        this.mTextList = mTextList;
        this.textView = textView;
        this.mBeforeColor = beColor;
        this.mAfterColor = aftColor;
        this.mType = type;
        this.mTimeCountUtil = timeCountUtil;
        this.mContext = context;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared before the countdown check, so an early return leaves mItem empty while flag
        // keeps its previous value.
        mItem.clear();
        // getTimer() is -1 only when no countdown is active; while one runs, the target keeps
        // whatever state the timer gave it.
        if (mTimeCountUtil != null && mTimeCountUtil.getTimer() != -1) {
            return;
        }
        // Every field is re-read on each call, not only the edited one. Example: a PHONE_CHINA
        // field of 11 characters and a CODE field of 5 give [true, false].
        for (int i = 0; i < mTextList.size(); i++) {
            MatcherType matcherType = mTextList.get(i);
            switch (matcherType.type) {
                case PHONE_CHINA:
                    // Only the length is checked here, not the characters.
                    mItem.add(matcherType.editText.getText().length() == 11);
                    break;
                case PHONE_HONGKONG:
                    mItem.add(matcherType.editText.getText().length() == 8);
                    break;
                case EMAIL:
                    mItem.add(isEmail(matcherType.editText.getText().toString()));
                    break;
                case PASSWORD:
                    mItem.add(isPassword(matcherType.editText.getText().toString()));
                    break;
                case EMPTY:
                case ACCOUNT:
                    mItem.add(matcherType.editText.getText().length() > 0);
                    break;
                case CODE:
                    mItem.add(matcherType.editText.getText().length() == 6);
                    break;
            }
        }
        // Starts true and ANDs each result, so an empty mTextList yields true and the [true,
        // false] example yields false.
        flag = true;
        for (int j = 0; j < mItem.size(); j++) {
            flag = flag && mItem.get(j);
        }
        switch (mType) {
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
     * Sets the MULTI_VIEW gate and repaints at once from the last flag, whatever the mode; passing
     * false still triggers this repaint.
     */
    public void setHasChecked(boolean b) {
        this.hasChecked = b;
        statusChange();
    }

    /**
     * Applies the enabled style when flag is true and the disabled style otherwise, to whichever
     * of button and textView is non-null; both may be updated.
     */
    private void statusChange() {
        if (flag) {
            if (button != null) {
                button.setEnabled(true);
                button.setBackgroundResource(mAfterResource);
                button.setTextColor(mContext.getResources().getColor(R.color.COLOR_FFFFFF));
            }

            if (textView != null) {
                // isTvEnable starts true; its else branch paints the disabled look even though all
                // fields passed.
                if (isTvEnable) {
                    textView.setEnabled(true);
                    if (mAfterColor != 0) {
                        textView.setTextColor(mAfterColor);

                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.COLOR_408FFE));

                    }
                    textView.setBackgroundResource(mAfterResource);
                } else {
                    textView.setEnabled(false);
                    if (mBeforeColor != 0) {
                        textView.setTextColor(mBeforeColor);
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.COLOR_FFFFFF));
                    }
                    textView.setBackgroundResource(mBeforeResource);
                }
            }
        } else {
            if (button != null) {
                button.setEnabled(false);
                button.setBackgroundResource(mBeforeResource);
                button.setTextColor(mContext.getResources().getColor(R.color.COLOR_FFFFFF));
            }
            if (textView != null) {
                textView.setEnabled(false);
                if (mBeforeColor != 0) {
                    textView.setTextColor(mBeforeColor);
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.COLOR_333333));
                }
                textView.setBackgroundResource(mBeforeResource);
            }
        }
    }

    /**
     * Null or empty input returns false before matching against p.
     */
    public boolean isEmail(String strEmail) {
        if (strEmail == null || "".equals(strEmail)) return false;
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    /**
     * Checks only length: any non-empty string of 6 to 16 characters passes, so length 5 fails and
     * length 16 passes.
     */
    public boolean isPassword(String strPassword) {
        if (!TextUtils.isEmpty(strPassword) && strPassword.length() >= 6 && strPassword.length() <= 16) {
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Static form of isEmail, usable without an instance.
     */
    public static boolean verifyEmail(String strEmail) {
        if (strEmail == null || "".equals(strEmail)) return false;
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    /**
     * Appends to the existing list, so mTextList must already be set by a list-taking constructor;
     * duplicates are kept.
     */
    public void setmTextList(ArrayList<MatcherType> matcherTypes) {
        mTextList.addAll(matcherTypes);
    }

}
