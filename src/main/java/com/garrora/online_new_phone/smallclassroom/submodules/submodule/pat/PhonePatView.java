/*
 * Phone version of the full pat-on-the-head view. initView inflates the phone pat layout into this
 * view and binds the superclass fields, including the root background image that setPatStyle later
 * paints. setPatStyle is overridden so that it only sets that background.
 */
package com.garrora.online_new_phone.smallclassroom.submodules.submodule.pat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.pat.PatBaseView;

/**
 * 摸摸头
 */
public class PhonePatView extends PatBaseView {

    public PhonePatView(Context context) {
        super(context);
    }

    public PhonePatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhonePatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhonePatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_small_class_pat,
                this,
                true);
        contentView = rootView.findViewById(R.id.cl_pat_root);
        ivRootBg = rootView.findViewById(R.id.iv_root_bg);
        tvPatMsg = rootView.findViewById(R.id.tv_pat_msg);
        rlReply = rootView.findViewById(R.id.rl_reply);
        tvNegativeBtn = rootView.findViewById(R.id.tv_negative_btn);
        tvPostiveBtn = rootView.findViewById(R.id.tv_postive_btn);
        ivTeacherAvatar = rootView.findViewById(R.id.iv_teacher_avatar);
        ivVoiceBanner = rootView.findViewById(R.id.iv_voice_banner);
    }

    /**
     * The type argument is not read, so every value, known or not, gives the same drawable.
     */
    @Override
    public void setPatStyle(int type) {
        // 所有类型都使用鼓励背景
        int bgResId = R.drawable.online_xolsc_pat_bg_encourage;

        // The null check turns a call made while ivRootBg is still unset, such as before initView
        // has bound it, into a silent no-op instead of a crash.
        if (ivRootBg != null) {
            ivRootBg.setBackgroundResource(bgResId);
        }
    }
}
