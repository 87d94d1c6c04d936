/*
 * Phone variant of the full-screen tag upgrade view, which supplies its own layout resource and
 * binds the inherited Lottie animation field to a view in that layout.
 */
package com.garrora.online_new_phone.newclassroom.incentive.tiredout;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.incentive.newclass.tiredout.view.TagUpgradeFullView;

public class TagUpgradeFullViewPhoneImpl extends TagUpgradeFullView {
    public TagUpgradeFullViewPhoneImpl(Context context) {
        super(context);
    }

    public TagUpgradeFullViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagUpgradeFullViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setUpView() {
        // The cast requires the fullanimation view to be a TALLottieAnimationView; any other type
        // throws ClassCastException.
        mLottieAnimationView = (TALLottieAnimationView) findViewById(R.id.fullanimation);
    }

    @Override
    protected int getLayout() {
        return R.layout.online_xolsc_phone_view_tag_update;
    }
}
