/*
 * Phone version of the pat-on-the-head chat-area view: constructors pass straight to the
 * superclass, and initView inflates the phone chat-area layout into this view and binds the
 * superclass fields for the content area, message text, negative and positive buttons, teacher
 * avatar and voice banner.
 */
package com.garrora.online_new_phone.smallclassroom.submodules.submodule.pat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.pat.PatChatAreaBaseView;

/**
 * 摸摸头
 */
public class PhonePatChatAreaView extends PatChatAreaBaseView {

    public PhonePatChatAreaView(Context context) {
        super(context);
    }

    public PhonePatChatAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhonePatChatAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhonePatChatAreaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        // rootView is this view once attached; every field below is filled from its children, and
        // an id missing from the layout would leave that field null.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_small_class_pat_chat_area,
                this,
                true);
        contentView = rootView.findViewById(R.id.cl_content_area);
        tvPatMsg = rootView.findViewById(R.id.tv_pat_msg);
        tvNegativeBtn = rootView.findViewById(R.id.tv_negative_btn);
        tvPostiveBtn = rootView.findViewById(R.id.tv_postive_btn);
        ivTeacherAvatar = rootView.findViewById(R.id.iv_teacher_avatar);
        ivVoiceBanner = rootView.findViewById(R.id.iv_voice_banner);
    }
}
