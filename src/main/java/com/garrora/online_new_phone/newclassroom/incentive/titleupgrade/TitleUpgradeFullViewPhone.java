/*
 * Phone version of the full-screen title upgrade animation. getLayout names the phone layout.
 * setUpView binds its text, image and animation views into base fields. It also builds mStepViews,
 * an ordered list of nine views that alternate between title images and connecting lines. The
 * animation view takes the middle slot.
 */
package com.garrora.online_new_phone.newclassroom.incentive.titleupgrade;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.incentive.newclass.titleupgrade.view.TitleUpgradeFullView;

import java.util.ArrayList;

/**
 * 等级升级动画
 */
public class TitleUpgradeFullViewPhone extends TitleUpgradeFullView {

    public TitleUpgradeFullViewPhone(Context context) {
        super(context);
    }

    public TitleUpgradeFullViewPhone(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleUpgradeFullViewPhone(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.online_xolsc_business_view_incentive_title_phone;
    }

    @Override
    protected void setUpView() {
        mLottieAnimationView = (TALLottieAnimationView) findViewById(R.id.title_animation_view);
        mTvUpgradeMsg = (TextView) findViewById(R.id.tv_upgrade_msg);

        mIvUpgradeMsgLeft = (ImageView) findViewById(R.id.iv_title_msg_left);
        mIvUpgradeMsgRight = (ImageView) findViewById(R.id.iv_title_msg_right);
        mTvUpgradeTip = (TextView) findViewById(R.id.tv_upgrade_tip);
        mIvLine1 = (ImageView) findViewById(R.id.iv_line1);
        mIvLine2 = (ImageView) findViewById(R.id.iv_line2);
        mIvLine3 = (ImageView) findViewById(R.id.iv_line3);
        mIvLine4 = (ImageView) findViewById(R.id.iv_line4);
        mIvTitle1 = (ImageView) findViewById(R.id.iv_title1);
        mIvTitle2 = (ImageView) findViewById(R.id.iv_title2);
        mIvTitle3 = (ImageView) findViewById(R.id.iv_title3);
        mIvTitle4 = (ImageView) findViewById(R.id.iv_title4);
        // A new list is created on each call, so running setUpView again replaces the entries
        // instead of appending duplicates.
        mStepViews = new ArrayList<>();

        // The insertion order is the on-screen order: title1, line1, title2, line2, animation,
        // line3, title3, line4, title4.
        mStepViews.add(mIvTitle1);
        mStepViews.add(mIvLine1);
        mStepViews.add(mIvTitle2);
        mStepViews.add(mIvLine2);
        // The animation sits at index 4, between line2 and line3, in the slot the alternating
        // pattern would give to a title image.
        mStepViews.add(mLottieAnimationView);
        mStepViews.add(mIvLine3);
        mStepViews.add(mIvTitle3);
        mStepViews.add(mIvLine4);
        mStepViews.add(mIvTitle4);
        // This view is bound here but is not part of mStepViews.
        mTvClose = (TextView) findViewById(R.id.tv_close_anim);
    }
}
