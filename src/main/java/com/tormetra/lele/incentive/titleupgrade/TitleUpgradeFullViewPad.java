/*
 * Supplies a tablet layout for the full-screen title upgrade view by overriding two hooks of the
 * parent. getLayout names the pad layout resource, and setUpView looks up its views by id and
 * fills fields the parent declares. setUpView also builds the ordered step list and sets text
 * sizes that depend on whether the device is a phone. The ids looked up in setUpView must all
 * exist in the layout that getLayout returns.
 */
package com.tormetra.lele.incentive.titleupgrade;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.newclass.titleupgrade.view.TitleUpgradeFullView;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.util.ArrayList;

/**
 * @Description:全屏称号升级布局-适配平板
 */
public class TitleUpgradeFullViewPad extends TitleUpgradeFullView {
    public TitleUpgradeFullViewPad(Context context) {
        super(context);
    }

    public TitleUpgradeFullViewPad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleUpgradeFullViewPad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.lele_business_view_incentive_title_pad;
    }

    @Override
    protected void setUpView() {
        mLottieAnimationView = findViewById(R.id.title_animation_view);
        // Turns off Lottie's composition cache for this view, so loaded animations are not kept in
        // the shared cache.
        mLottieAnimationView.setCacheComposition(false);
        mTvUpgradeMsg = findViewById(R.id.tv_upgrade_msg);
        mIvUpgradeMsgLeft = findViewById(R.id.iv_title_msg_left);
        mIvUpgradeMsgRight = findViewById(R.id.iv_title_msg_right);
        mTvUpgradeTip = findViewById(R.id.tv_upgrade_tip);

        mIvLine1 = findViewById(R.id.iv_line1);
        mIvLine2 = findViewById(R.id.iv_line2);
        mIvLine3 = findViewById(R.id.iv_line3);
        mIvLine4 = findViewById(R.id.iv_line4);
        mIvTitle1 = findViewById(R.id.iv_title1);
        mIvTitle2 = findViewById(R.id.iv_title2);
        mIvTitle3 = findViewById(R.id.iv_title3);
        mIvTitle4 = findViewById(R.id.iv_title4);
        // The list alternates title and line views. The animation view takes the fifth of nine
        // slots, between line2 and line3, where a title would otherwise sit.
        mStepViews = new ArrayList<>();
        mStepViews.add(mIvTitle1);
        mStepViews.add(mIvLine1);
        mStepViews.add(mIvTitle2);
        mStepViews.add(mIvLine2);
        mStepViews.add(mLottieAnimationView);
        mStepViews.add(mIvLine3);
        mStepViews.add(mIvTitle3);
        mStepViews.add(mIvLine4);
        mStepViews.add(mIvTitle4);
        mTvClose = findViewById(R.id.tv_close_anim);
        //称号升级文案字号
        float tvUpgradeTipSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(32);
        //点击无分享 字号
        float tvCloseSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(20);
        // On a phone both sizes are cut to 60%: a 40 px ratio size becomes 24 px before px2sp
        // converts it. The 32-based size is applied to the message text.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            //phone上字号缩放
            mTvClose.setTextSize(DensityUtil.px2sp(getContext(), (float) (tvCloseSize * 0.6)));
            mTvUpgradeMsg.setTextSize(DensityUtil.px2sp(getContext(), (float) (tvUpgradeTipSize * 0.6)));
        } else {
            // Tablets use the ratio sizes unscaled, still converted from px to sp because
            // setTextSize takes sp here.
            mTvClose.setTextSize(DensityUtil.px2sp(getContext(), tvCloseSize));
            mTvUpgradeMsg.setTextSize(DensityUtil.px2sp(getContext(), tvUpgradeTipSize));
        }
    }
}
