/*
 * Phone variant of the full-screen charge view: getLayout supplies the phone layout and setView
 * looks up its children by ID and stores them in fields inherited from ChargeFullView. Those
 * fields cover the background, title and slogan views, three energy rows each with a container, an
 * icon and a label, a Lottie animation and two head title views.
 */
package com.garrora.online_new_phone.newclassroom.incentive.charge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView;
import com.garrora.xol.online.incentive.newclass.charge.ChargeFullView;

public class ChargeFullViewPhone extends ChargeFullView {

    /**
     * Constructors only forward to ChargeFullView; none adds setup of its own.
     */
    public ChargeFullViewPhone(Context context) {
        super(context);
    }

    public ChargeFullViewPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChargeFullViewPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setView() {
        // Every lookup here depends on getLayout's layout being inflated into this view first; a
        // missing ID leaves null in that field and a view of another type makes the cast throw
        // ClassCastException.
        mRootConstraintLayout = (ConstraintLayout) findViewById(R.id.viewGroup);
        mIvMainBg = (ImageView) findViewById(R.id.finish_fragment_image_bg);
        mIvCupTime = (ImageView) findViewById(R.id.finish_settlement_energy_title);
        mIvTopLine = (ImageView) findViewById(R.id.finish_fragment_top_line);
        mIvBottomLine = (ImageView) findViewById(R.id.finish_fragment_bottom_line);
        mTitleSloganRoot = (LinearLayout) findViewById(R.id.finish_fragment_title_slogan_root);
        mTvTitleSlogan = (TextView) findViewById(R.id.finish_fragment_title_slogan);
        mEnergyRootView = (ConstraintLayout) findViewById(R.id.energy_rootview);
        // The three energy rows, time, answer and interat, are each bound as a container here and
        // then as an icon and a text below, nine fields in all.
        ll_energy_time = (LinearLayout) findViewById(R.id.ll_energy_time);
        ll_energy_answer = (LinearLayout) findViewById(R.id.ll_energy_answer);
        ll_energy_interat = (LinearLayout) findViewById(R.id.ll_energy_interat);
        mEnergyTime = (ImageView) findViewById(R.id.iv_energy_time);
        mEnergyInterat = (ImageView) findViewById(R.id.iv_energy_interat);
        mEnergyAnswer = (ImageView) findViewById(R.id.iv_energy_answer);
        mEnergyAnswerTv = (TextView) findViewById(R.id.tv_energy_answer);
        mEnergyTimeTv = (TextView) findViewById(R.id.tv_energy_time);
        mEnergyInteratTv = (TextView) findViewById(R.id.tv_energy_interat);
        mAnimationView = (TALLottieAnimationView) findViewById(R.id.finish_full_energy_lottie);
        mHeadTitleView = (IncentiveHeadTitleView) findViewById(R.id.finish_fragment_image_title);
        mHeadTitleViewComplete = (IncentiveHeadTitleView) findViewById(R.id.finish_fragment_image_title_complete);
    }

    @Override
    protected int getLayout() {
        // This layout must contain every ID that setView looks up.
        return R.layout.online_xolsc_business_view_incentive_charge_phone;
    }
}
