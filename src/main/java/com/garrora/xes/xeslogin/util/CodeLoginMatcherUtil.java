/*
 * Watches login input fields and, on every text change, re-checks the whole list of MatcherType
 * entries. The result decides whether the submit button is enabled and how the get-code text is
 * colored. onTextChanged builds one readiness list for the button (phone and code entries) and one
 * for the text (phone entries only), ANDs each into a flag, and statusChange applies both flags to
 * the views. One instance can watch every field in the list, since any change rescans them all.
 */
package com.garrora.xes.xeslogin.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.garrora.xes.xeslogin.R;

import java.util.ArrayList;

public class CodeLoginMatcherUtil implements TextWatcher {


    private Context mContext;

    public enum TYPE{
        EDIT_VIEW, MULTI_VIEW

    }
    public static final int PHONE_CHINA = 0;
    /**
     * Must be non-null before the first text change; a list swapped in through setmTextList takes
     * effect only at the next change.
     */
    private ArrayList<MatcherType> mTextList;
    private final ArrayList<Boolean> mItemBtn = new ArrayList<>();
    private final ArrayList<Boolean> mItemTxt = new ArrayList<>();
    public static final int PHONE_HONGKONG = 1;
    public static final int CODE = 2;

    //验证码倒计时中，获取验证码文字保持灰色
    private TimeCountUtil mTimeCountUtil;

    private boolean flagBtn;
    private boolean flagTxt;
    private Button button;
    private TextView textView;

    public CodeLoginMatcherUtil(ArrayList<MatcherType> mTextList,
                                Button btn, TextView textView,
                                TimeCountUtil timeCountUtil, Context context) {
        this.mTextList = mTextList;
        this.button = btn;
        this.textView = textView;
        this.mTimeCountUtil = timeCountUtil;
        this.mContext = context;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Cleared first so entries from the previous keystroke never leak into the AND below.
        mItemBtn.clear();
        mItemTxt.clear();
        Boolean haveInput = false;
        for (int type = 0; type < mTextList.size(); type++) {
            MatcherType bean = mTextList.get(type);
            switch (bean.type) {
                case PHONE_CHINA:
                    // A PHONE_CHINA entry is complete at exactly 11 characters; any other length
                    // adds false, as haveInput stays false.
                    if (bean.editText.getText().length() == 11) {
                        mItemBtn.add(true);
                        mItemTxt.add(true);
                    } else {
                        mItemBtn.add(haveInput);
                        mItemTxt.add(haveInput);
                    }
                    break;
                case PHONE_HONGKONG:
                    if (bean.editText.getText().length() == 8) {
                        mItemBtn.add(true);
                        mItemTxt.add(true);
                    } else {
                        mItemBtn.add(haveInput);
                        mItemTxt.add(haveInput);
                    }
                    break;
                case CODE:
                    // Code entries feed only the button list, so an unfinished code never grays
                    // the get-code text.
                    if (bean.editText.getText().length() == 6) {
                        mItemBtn.add(true);
                    } else {
                        mItemBtn.add(haveInput);
                    }
                    break;
                // Unknown types add nothing and so never block either flag.
                default:
                    break;
            }
        }

        // Both flags start true and are ANDed, so with no entries they stay true. Example: an
        // 11-char phone and a 4-char code give button [true,false] and text [true], so the button
        // is disabled but the text turns red.
        flagBtn = true;
        flagTxt = true;
        for (int k = 0; k < mItemBtn.size(); k++) {
            flagBtn &= mItemBtn.get(k);
        }

        for (int k = 0; k < mItemTxt.size(); k++) {
            flagTxt &= mItemTxt.get(k);
        }
        statusChange();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * The button text color is the same in both states; only the enabled state and background
     * differ. mContext must be non-null whenever button or textView is set.
     */
    private void statusChange() {
        if (flagBtn) {
            if(button!=null){
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.xeslogin_button_login_press_status);
                button.setTextColor(mContext.getResources().getColor(R.color.COLOR_FFFFFF));
            }
        } else {
            if(button!=null){
                button.setEnabled(false);
                button.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_33ff4b4b);
                button.setTextColor(mContext.getResources().getColor(R.color.COLOR_FFFFFF));
            }
        }
        // While the timer reports anything other than -1 the text is gray whatever the input; the
        // text view is enabled in every branch, and only its color changes.
        if (mTimeCountUtil != null && mTimeCountUtil.getTimer() != -1 && textView != null) {
            textView.setEnabled(true);
            textView.setTextColor(mContext.getResources().getColor(R.color.COLOR_C2C6D0));
        } else if (flagTxt) {
            if(textView!=null){
                textView.setEnabled(true);
                textView.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF4B4B));
            }
        } else {
            if(textView!=null){
                textView.setEnabled(true);
                textView.setTextColor(mContext.getResources().getColor(R.color.COLOR_C2C6D0));
            }
        }
    }

    public void setmTextList(ArrayList<MatcherType> mTextList){
        this.mTextList = mTextList;
    }

}
