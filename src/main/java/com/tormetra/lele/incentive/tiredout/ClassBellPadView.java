/*
 * Supplies the phone or pad layout for a class bell banner and binds the inherited root,
 * background, Lottie and bell views from it. It sizes the root for each bell type. The rest bell
 * and all other types use separate width and percentage presets, chosen by device type from
 * BellLayoutConfig.
 */
package com.tormetra.lele.incentive.tiredout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.newclass.bell.AbstractClassBellView;
import com.tormetra.lele.incentive.newclass.messagebean.ClassBellType;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

public class ClassBellPadView extends AbstractClassBellView {
    public ClassBellPadView(Context context) {
        super(context);
    }

    public ClassBellPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassBellPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        // Both layouts must contain the four ids used in setUpView, because either one can be
        // inflated.
        return AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_phone_view_encourage_class_bell_view : R.layout.lele_pad_view_encourage_class_bell_view;
    }

    @Override
    protected void setUpView() {
        mRootView = findViewById(R.id.class_bell_root);
        mCLassBellBackground = findViewById(R.id.class_bell_image_content);
        mLottieAnimationView = findViewById(R.id.class_bell_lottie);
        mImageBell = findViewById(R.id.class_bell_image);
    }

    /**
     * The size depends only on device type and whether the type is CLASS_BELL_REST; begin and
     * finish share the OTHER preset.
     */
    @Override
    protected void setRootViewWidth(ClassBellType classBellType) {

        ViewGroup.LayoutParams lp = mRootView.getLayoutParams();
        ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) mLottieAnimationView.getLayoutParams();
        ConstraintLayout.LayoutParams bellParams = (ConstraintLayout.LayoutParams) mImageBell.getLayoutParams();

        BellLayoutConfig config;

        if (AppGlobal.getInstance().isPhoneDevice()) {
            if (classBellType.equals(ClassBellType.CLASS_BELL_REST)) {
                config = BellLayoutConfig.PHONE_REST;
            } else {
                config = BellLayoutConfig.PHONE_OTHER;
            }
        } else {
            if (classBellType.equals(ClassBellType.CLASS_BELL_REST)) {
                config = BellLayoutConfig.PAD_REST;
            } else {
                config = BellLayoutConfig.PAD_OTHER;
            }
        }

        // The preset sizes are in dp and converted to pixels here. The pixel width is also stored
        // in the inherited mRootViewWidth.
        int widthPx = DensityUtil.dip2px(getContext(), config.widthDp);
        int heightPx = DensityUtil.dip2px(getContext(), config.heightDp);

        lp.width = widthPx;
        lp.height = heightPx;
        mRootViewWidth = widthPx;

        // The bell image and the Lottie view get the same fraction of the parent's width, for
        // example 0.400 for PHONE_OTHER. Their params objects are changed in place, while the root
        // gets its params set explicitly.
        bellParams.matchConstraintPercentWidth = config.percentWidth;
        clp.matchConstraintPercentWidth = config.percentWidth;

        mRootView.setLayoutParams(lp);
        mImageBell.setImageResource(R.drawable.lele_pad_image_encourage_class_bell);

        // Types other than begin, rest and finish leave the background image as it was.
        switch (classBellType) {
            case CLASS_BELL_BEGIN:
                mCLassBellBackground.setImageResource(R.drawable.lele_pad_image_encourage_class_bell_class_begin);
                break;
            case CLASS_BELL_REST:
                mCLassBellBackground.setImageResource(R.drawable.lele_pad_image_encourage_class_bell_class_rest);
                break;
            case CLASS_BELL_FINISH:
                mCLassBellBackground.setImageResource(R.drawable.lele_pad_image_encourage_class_bell_class_over);
                break;
            default:
                break;
        }

    }

    /**
     * Each preset holds the root width and height in dp and the width fraction for the bell and
     * Lottie views. The rest presets are wider than the others on both devices and use a smaller
     * fraction: 0.328 on phone and 0.322 on pad, against 0.400.
     */
    public enum BellLayoutConfig {
        // phone class bell rest
        PHONE_REST(256, 84, 0.328f),
        // phone class bell other
        PHONE_OTHER(208, 84, 0.400f),
        // pad class bell rest
        PAD_REST(310, 100, 0.322f),
        // pad class bell other
        PAD_OTHER(248, 100, 0.400f);

        final int widthDp;
        final int heightDp;
        final float percentWidth;

        BellLayoutConfig(int widthDp, int heightDp, float percentWidth) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
            this.percentWidth = percentWidth;
        }
    }
}
