/*
 * Small card that shows one settlement figure under a title on phone layouts. The constructors
 * chain down to the three-argument one, which inflates the card into itself and keeps its
 * background container, title and number views. setData then fills them from a SettlementNumBundle
 * and, for some titles, starts a number animation.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.subView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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

public class SettlementNumPhoneView extends FrameLayout {

    private Context mContext;
    private TextView mTxtTitle;
    private RiseNumberTextView mTxtNum;
    private LinearLayout mLl;

    public SettlementNumPhoneView(@NonNull Context context) {
        this(context, null);
    }

    public SettlementNumPhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettlementNumPhoneView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Plain text is set first, so a title with no animation branch keeps bundle.num as shown. The
     * branch is picked by comparing the title with localized resource strings, so a bundle whose
     * title differs from them in any character gets no animation.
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
            // Like counts are capped for display: animationNum 150 goes to withNumber as 0 to 99
            // with a "+" marker, while 42 is passed to withNumber as it is.
            if (bundle.animationNum > 99) {
                mTxtNum.withNumber(0, 99, "+", false).start();
            }else {
                mTxtNum.withNumber(bundle.animationNum).start();
            }
        }

    }

    private void initView(Context context) {
        this.mContext = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_business_view_settlement_num_phone, this, true);
        mLl = view.findViewById(R.id.ll);
        mTxtTitle = view.findViewById(R.id.txt_title);
        mTxtNum = view.findViewById(R.id.txt_num);
    }

}
