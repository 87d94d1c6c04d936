/*
 * Phone version of the hand-up control: initView inflates the phone layout into this view, binds
 * the superclass fields for the hand container, hand image, hand text image and tip text, then
 * calls the superclass setClickOption.
 */
package com.garrora.online_new_phone.smallclassroom.submodules.submodule.handup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.handup.HandUpBaseView;

public class PhoneHandUpView extends HandUpBaseView {

    public PhoneHandUpView(Context context) {
        super(context);
    }

    public PhoneHandUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneHandUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_small_class_hand_up,
                this,
                true);

        handUpLayout = rootView.findViewById(R.id.layout_hand_up);
        ivHandUp = rootView.findViewById(R.id.layer_graffiti_iv_hand_up_hand);
        ivHandUpTv = rootView.findViewById(R.id.layer_graffiti_iv_hand_up_hand_text);
        tvTips = rootView.findViewById(R.id.layer_graffiti_tv_hand_up_tips);

        // Called last so that the four views bound above are already assigned when the superclass
        // click setup runs.
        setClickOption();
    }
}
