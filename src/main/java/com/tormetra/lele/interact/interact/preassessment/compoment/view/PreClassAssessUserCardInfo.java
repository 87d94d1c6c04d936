/*
 * Concrete info card that inflates a pad or phone layout into itself and wires the avatar, title
 * frame, name, result, time, accuracy and two spacer views into the base-class fields. The
 * inherited setData methods do all the binding.
 */
package com.tormetra.lele.interact.interact.preassessment.compoment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class PreClassAssessUserCardInfo extends AbsPreClassUserCard {


    public PreClassAssessUserCardInfo(Context context) {
        super(context);
    }

    public PreClassAssessUserCardInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreClassAssessUserCardInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        int layoutId = R.layout.lele_interact_pre_class_assess_user_card_view_info_pad;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layoutId = R.layout.lele_interact_pre_class_assess_user_card_view_info_phone;
        }

        View rootView = LayoutInflater.from(context).inflate(layoutId, this, true);
        mHead = rootView.findViewById(R.id.iv_head);
        mHeadBg = rootView.findViewById(R.id.iv_win_title_big);
        mName = rootView.findViewById(R.id.tv_name);
        mResult = rootView.findViewById(R.id.tv_user_assess_result);
        mTime = rootView.findViewById(R.id.tv_user_assess_used_time);
        mAccuracy = rootView.findViewById(R.id.tv_user_assess_accuracy);

        div_1_view = rootView.findViewById(R.id.div_1);
        div_3_view = rootView.findViewById(R.id.div_3);

    }


}
