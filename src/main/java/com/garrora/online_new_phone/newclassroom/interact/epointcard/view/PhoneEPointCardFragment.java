/*
 * Phone fragment that hosts the e-point card. initView takes the card view from the binding and
 * stores it in the base field mAbsEPointCardView. updateFragmentLayout places that view at a
 * rectangle given in pixels.
 */
package com.garrora.online_new_phone.newclassroom.interact.epointcard.view;

import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentEpointcardBinding;
import com.garrora.xol.newclass.interact.epointcard.view.AbsEPointCardFragment;

public class PhoneEPointCardFragment extends AbsEPointCardFragment<OnlineXolscPhoneFragmentEpointcardBinding> {

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_fragment_epointcard;
    }

    @Override
    protected void initView() {
        mAbsEPointCardView = binding.epointcard;
    }

    @Override
    protected OnlineXolscPhoneFragmentEpointcardBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container.
        return OnlineXolscPhoneFragmentEpointcardBinding.inflate(inflater);
    }

    @Override
    protected int getCardDefImgRes() {
        return R.drawable.online_xolsc_card_front;
    }

    @Override
    protected void updateFragmentLayout(RectF rectF) {
        // A null rectangle leaves the current size and position unchanged.
        if (rectF != null) {
            // This cast requires the card view's parent to be a FrameLayout. With any other parent
            // it throws ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mAbsEPointCardView.getLayoutParams();
            // The float values are truncated, not rounded. For example, a rect at left 10.9 with
            // width 120.7 becomes leftMargin 10 and width 120.
            layoutParams.width = (int) rectF.width();
            layoutParams.height = (int) rectF.height();
            layoutParams.topMargin = (int) rectF.top;
            layoutParams.leftMargin = (int) rectF.left;
            mAbsEPointCardView.setLayoutParams(layoutParams);
        }
    }
}
