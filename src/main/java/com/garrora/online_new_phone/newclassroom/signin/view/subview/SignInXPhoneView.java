/*
 * Phone layout for the individual sign-in view: it names the layout the base SignInXView inflates
 * and binds the base class's view fields to that layout's ids.
 */
package com.garrora.online_new_phone.newclassroom.signin.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.business.signin.view.subview.SignInXView;

public class SignInXPhoneView extends SignInXView {
    /**
     * The three standard View constructors let this view be created in code or inflated from XML;
     * each one passes straight to the base class.
     */
    public SignInXPhoneView(Context context) {
        super(context);
    }

    public SignInXPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInXPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.online_xolsc_phone_view_signin_x;
    }

    @Override
    protected void initView(View root) {
        // The root passed in must come from the layout above, and each cast must match the view
        // type declared there.
        mRecyclerView = (RecyclerView) root.findViewById(R.id.rv_partner);
        mTvGoClass = (TextView) root.findViewById(R.id.tv_goto_class);
        mTvName = (TextView) root.findViewById(R.id.tv_name);
        mTvPick = (TextView) root.findViewById(R.id.tv_pick_head);
        mIvPick = (ImageView) root.findViewById(R.id.iv_head_pick);
        mIvPickLoading = (ImageView) root.findViewById(R.id.iv_head_pick_loading);
        mImgHead = (ImageView) root.findViewById(R.id.iv_head);
        mLottieView = (TALLottieAnimationView) root.findViewById(R.id.lottie_view);
    }
}
