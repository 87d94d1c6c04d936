/*
 * Phone note-stamp submit-success view: it inflates a phone layout into itself and fills the
 * base-class Lottie animation view, upgrade message, tip, close button and point-count fields.
 */
package com.garrora.online_new_phone.ldclassroom.interact.notestamp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.incentive.newclass.notestamp.view.AbsNoteStampSubmitSuccessView;

public class PhoneNoteStampSubmitSuccessView extends AbsNoteStampSubmitSuccessView {

    public PhoneNoteStampSubmitSuccessView(Context context) {
        this(context, null);
    }

    public PhoneNoteStampSubmitSuccessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors pass null attributes and a defStyleAttr of 0 here.
     */
    public PhoneNoteStampSubmitSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Attaches to this view so the lookups below resolve against the inflated children; any id
        // missing from the layout leaves that field null.
        LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_note_stamp_submit_success, this, true);
        mLottieAnimationView = findViewById(R.id.title_animation_view);
        mTvUpgradeMsg = findViewById(R.id.tv_upgrade_msg);
        mTvUpgradeTip = findViewById(R.id.tv_upgrade_tip);
        mTvClose = findViewById(R.id.tv_close_anim);
        tvPointNum = findViewById(R.id.tv_point_num);
    }
}
