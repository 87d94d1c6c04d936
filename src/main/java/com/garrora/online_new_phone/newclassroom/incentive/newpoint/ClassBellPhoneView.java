/*
 * Phone version of the class bell popup. setUpView binds the root, background, animation and bell
 * views into fields inherited from the base view. setRootViewWidth then sizes the root and
 * background from the bell type and the study-room flag, records that width in mRootViewWidth, and
 * picks the background image. setUpView must run before setRootViewWidth, which dereferences those
 * fields.
 */
package com.garrora.online_new_phone.newclassroom.incentive.newpoint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.incentive.newclass.bell.AbstractClassBellView;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;

public class ClassBellPhoneView extends AbstractClassBellView {

    public ClassBellPhoneView(Context context) {
        super(context);
    }

    public ClassBellPhoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassBellPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.online_xolsc_phone_view_encourage_class_bell_view;
    }

    @Override
    protected void setUpView() {
        mRootView = (ConstraintLayout) findViewById(R.id.class_bell_root);
        mCLassBellBackground = (ImageView) findViewById(R.id.class_bell_image_content);
        mLottieAnimationView = (TALLottieAnimationView) findViewById(R.id.class_bell_lottie);
        mImageBell = (ImageView) findViewById(R.id.class_bell_image);
    }

    @Override
    protected void setRootViewWidth(ClassBellType classBellType) {
        // The flag is read once, so the width choice and the image choice below use the same
        // value.
        boolean isStudyRoom = AppGlobal.getInstance().isStudyRoom();
        ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
        ConstraintLayout.LayoutParams backgroundParams = (ConstraintLayout.LayoutParams) mCLassBellBackground.getLayoutParams();
        // Rest bells and every study-room bell get the wide 256 dp size. For example,
        // CLASS_BELL_BEGIN outside a study room goes to the else branch and gets 208 dp. A null
        // type throws NullPointerException here, before any view is changed.
        if (classBellType.equals(ClassBellType.CLASS_BELL_REST) || isStudyRoom) {
            layoutParams.width = DensityUtil.dip2px(getContext(), 256);
            backgroundParams.width = DensityUtil.dip2px(getContext(), 256);

            // Stores the width in pixels, not dp, for the base view to use, and repeats the value
            // given to the layout params.
            mRootViewWidth = DensityUtil.dip2px(getContext(), 256);
        } else {
            layoutParams.width = DensityUtil.dip2px(getContext(), 208);
            backgroundParams.width = DensityUtil.dip2px(getContext(), 208);
            mRootViewWidth = DensityUtil.dip2px(getContext(), 208);
        }
        // The params objects were changed in place. They are set back on the views so the new
        // widths take effect at the next layout.
        mCLassBellBackground.setLayoutParams(backgroundParams);
        mRootView.setLayoutParams(layoutParams);
        // The bell icon is the same for every type; only the background differs.
        mImageBell.setImageResource(R.drawable.online_pad_image_encourage_class_bell);
        // A type that matches none of the three cases keeps the background image set before this
        // call.
        switch (classBellType) {
            case CLASS_BELL_BEGIN:
                mCLassBellBackground.setImageResource(isStudyRoom ? R.drawable.online_phone_image_study_class_bell_class_begin : R.drawable.online_pad_image_encourage_class_bell_class_begin);
                break;
            case CLASS_BELL_REST:
                mCLassBellBackground.setImageResource(isStudyRoom ? R.drawable.online_phone_image_study_class_bell_class_rest : R.drawable.online_pad_image_encourage_class_bell_class_rest);
                break;
            case CLASS_BELL_FINISH:
                mCLassBellBackground.setImageResource(isStudyRoom ? R.drawable.online_phone_image_study_class_bell_class_over : R.drawable.online_pad_image_encourage_class_bell_class_over);
                break;
        }
    }


}
