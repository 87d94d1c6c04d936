/*
 * Phone version of the raise-hand question view: its only work is initView, which inflates the
 * phone layout into this view and binds the superclass fields ivAskHelp and tvTips to views inside
 * it.
 */
package com.garrora.online_new_phone.smallclassroom.submodules.submodule.askhelp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.askhelp.AskHelpBaseView;

/**
 * 举手提问 视图控件
 */
public class PhoneAskHelpView extends AskHelpBaseView {

    public PhoneAskHelpView(Context context) {
        super(context);
    }

    public PhoneAskHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneAskHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        // With attachToRoot true the inflated views become children of this view and the call
        // returns this view, so rootView is this view itself and the lookups below search those
        // new children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_small_class_ask_help,
                this,
                true);
        ivAskHelp = rootView.findViewById(R.id.lt_ask_help);
        tvTips = rootView.findViewById(R.id.tv_ask_help_tips);
    }
}
