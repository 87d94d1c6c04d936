/*
 * Pad variant of the red-bag view for an ordinary interactive draw, inflated from the small lottie
 * layout. initView binds views into fields declared by AbRedBagView and sizes text and margins
 * with separate phone and non-phone values. It also hooks two clicks: tapping the animation opens
 * the box through dealClickBtnOpenBox, and tapping close asks the view callback to close. The
 * point count starts hidden.
 */
package com.tormetra.lele.interact.interact.redbag.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.redbag.subview.abs.AbRedBagView;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 功能描述：普通互动抽奖
 */

public class RedBagViewPadImpl extends AbRedBagView implements View.OnClickListener {

    @Override
    public int setLayout() {
        return R.layout.lele_view_red_bag_lottie_small;
    }

    public RedBagViewPadImpl(Context context) {
        super(context);
    }

    public RedBagViewPadImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedBagViewPadImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {

        mLottieParentView = (InteractLottieAnimationView) mRootView.findViewById(R.id.frameLayout_lottie);
        mLottieParentView.setCacheComposition(false);
        tvPointNum = (TextView) mRootView.findViewById(R.id.tv_point_num);
        tvTitle = (IncentiveGradientTextView) mRootView.findViewById(R.id.tv_point_title);
        tvClose = (CommonGradientTextView) mRootView.findViewById(R.id.tv_close);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvPointNum.getLayoutParams();
        // Each size is picked per device class, phone value first, and scaled by
        // LayerSizeAdapterUtil. The int cast drops the fraction, so 27.8 becomes 27.
        layoutParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 7.0F : 10.0F);
        //设置字体大小
        int pointNumTextSizePx = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 20.0F : 28.0F);
        // setTextSize(float) reads its argument as sp, so the scaled pixel size is converted back
        // with px2sp first.
        tvPointNum.setTextSize(DensityUtil.px2sp(getContext(), pointNumTextSizePx));
        int closeTextSizePx = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 12.0F : 16.0F);
        tvClose.setTextSize(DensityUtil.px2sp(getContext(), closeTextSizePx));
        int titleTextSizePx = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 32.0F : 42.0F);
        tvTitle.setTextSize(DensityUtil.px2sp(getContext(), titleTextSizePx));
        // Only phones move the title, and other devices keep the layout's own bias.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams1.verticalBias = 0.22f;
        }
        // INVISIBLE hides the number but keeps it laid out, so its space is reserved until it is
        // shown.
        tvPointNum.setVisibility(INVISIBLE);
        redBgView = mRootView.findViewById(R.id.red_view_bg);

        mLottieParentView.setOnClickListener(this);
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When trackSwitch is on, MethodAgent only records the click and the close is not
                // performed.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Without a callback the tap is ignored.
                if (null == mViewCallBack) {
                    return;
                }
                mViewCallBack.close();
            }
        });
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // Same tracking gate as the close button, and the id check limits the action to the
        // animation view this listener is set on.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (R.id.frameLayout_lottie == v.getId()) {
            dealClickBtnOpenBox();
        }
    }

}
