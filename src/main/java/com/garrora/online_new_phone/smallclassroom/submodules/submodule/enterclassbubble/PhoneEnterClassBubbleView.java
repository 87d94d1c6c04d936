/*
 * Phone version of the enter-classroom bubble. Every constructor form passes straight to the
 * superclass, and initView inflates the phone bubble layout into this view. It then fills the
 * superclass fields for the content container, title image, name text and arrival tip text.
 */
package com.garrora.online_new_phone.smallclassroom.submodules.submodule.enterclassbubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.enterclassbubble.EnterClassBubbleBaseView;

/**
 * 进教室气泡 视图
 */

public class PhoneEnterClassBubbleView extends EnterClassBubbleBaseView {


    public PhoneEnterClassBubbleView(Context context) {
        super(context);
    }

    public PhoneEnterClassBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneEnterClassBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhoneEnterClassBubbleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        // Attaching to this view makes rootView this view, so the findViewById calls below search
        // the freshly inflated children; an id absent from this layout would leave its field null.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_small_class_enter_class_bubble,
                this,
                true);

        contentView = rootView.findViewById(R.id.cl_bubble_content_view);
        ivTitle = rootView.findViewById(R.id.iv_title);
        tvNames = rootView.findViewById(R.id.tv_names);
        tvArriveTip = rootView.findViewById(R.id.tv_arrive_tip);
    }
}
