/*
 * Phone version of the mark view: initView inflates the phone mark layout into this view and binds
 * the superclass fields ivMark to the mark layout view and tip to the tip text.
 */
package com.garrora.online_new_phone.smallclassroom.submodules.submodule.mark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.MarkBaseView;

public class PhoneMarkView extends MarkBaseView {

    public PhoneMarkView(Context context) {
        super(context);
    }

    public PhoneMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        // Attaching returns this view as rootView, so the two lookups below search the inflated
        // children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_small_class_mark,
                this,
                true);
        ivMark = rootView.findViewById(R.id.iv_mark_layout);
        tip = rootView.findViewById(R.id.tv_tips);
    }
}
