/*
 * Phone variant of the tiredness tip view, which names its own layout resource and binds each
 * inherited view field to a child of that layout by id. The title and pretext lookups search only
 * inside upgradeView, so upgradeView must be assigned before them.
 */
package com.garrora.online_new_phone.newclassroom.incentive.tiredout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.online_new_phone.R;
import com.garrora.xol.online.incentive.newclass.tiredout.view.TireOutTipsView;

public class TireOutTipViewPhoneImpl extends TireOutTipsView {
    public TireOutTipViewPhoneImpl(Context context) {
        super(context);
    }

    public TireOutTipViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TireOutTipViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.online_xolsc_phone_view_tire_tip;
    }

    @Override
    public void setupView() {
        // Each cast fixes the view type the layout must use for that id, and a mismatch throws
        // ClassCastException here.
        processView = (LinearLayout) findViewById(R.id.tireout_progress);
        leftView = (ImageView) findViewById(R.id.cur_tiredouttag);
        centerProgressViewContainer = (FrameLayout) findViewById(R.id.right_progress_container);
        rightView = (ImageView) findViewById(R.id.to_be_upgrade);
        mTagText = (TextView) findViewById(R.id.title);
        upgradeView = (ConstraintLayout) findViewById(R.id.update_tag);
        tagTipAnimationView = (LottieAnimationView) findViewById(R.id.tag_view);
        // Overwrites the earlier title lookup with the title inside upgradeView, so that
        // container's copy is the one kept.
        mTagText = (TextView) upgradeView.findViewById(R.id.title);
        mPreText = (TextView) upgradeView.findViewById(R.id.pretext);
    }
}
