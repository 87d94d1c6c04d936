/*
 * Settlement figure card for the larger layout. It inflates its own layout into itself, and
 * setData sets background, number and title from a SettlementNumBundle, starts a number animation
 * for the rate and like titles, and then picks the number's text size.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.subView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.numbertextview.RiseNumberTextView;

public class SettlementNumView extends FrameLayout {

    private Context mContext;
    private TextView mTxtTitle;
    private RiseNumberTextView mTxtNum;
    private LinearLayout mLl;

    public SettlementNumView(@NonNull Context context) {
        this(context, null);
    }

    public SettlementNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettlementNumView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Titles are matched against localized resource strings, so the branch depends on the bundle
     * title being exactly one of those texts; any other title keeps bundle.num as static text.
     */
    public void setData(SettlementNumBundle bundle) {
        mLl.setBackgroundResource(bundle.bgResId);
        mTxtNum.setText(bundle.num);
        mTxtTitle.setText(bundle.title);

        if (TextUtils.equals(bundle.title, getResources().getString(R.string.online_business_settlement_interaction_rate))) {
            mTxtNum.withNumber(0,bundle.animationNum, "%", false).start();
        }else if (TextUtils.equals(bundle.title, getResources().getString(R.string.online_business_settlement_right_rate))) {
            mTxtNum.withNumber(0,bundle.animationNum, "%", false).start();
        }else if (TextUtils.equals(bundle.title, getResources().getString(R.string.online_business_settlement_like_num))) {
            // Likes above 99 are capped: 120 is handed to withNumber as 0 to 99 with a "+" marker,
            // while 99 itself goes through withNumber unchanged.
            if (bundle.animationNum > 99) {
                mTxtNum.withNumber(0, 99, "+", false).start();
            }else {
                mTxtNum.withNumber(bundle.animationNum).start();
            }
        }

        // Text size is set on every call, after the animation branch: the literal "未上榜" value or
        // the win-count title gets 30sp, and any other figure gets 38sp.
        if (TextUtils.equals(bundle.num, "未上榜") || TextUtils.equals(bundle.title, getResources().getString(R.string.online_business_settlement_win_num))) {
            mTxtNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }else {
            mTxtNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
        }
    }

    private void initView(Context context) {
        this.mContext = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_business_view_settlement_num, this, true);
        mLl = view.findViewById(R.id.ll);
        mTxtTitle = view.findViewById(R.id.txt_title);
        mTxtNum = view.findViewById(R.id.txt_num);
    }

}
