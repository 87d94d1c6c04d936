/*
 * Builds the rank-list variant of the pre-class assessment user card. It inflates a phone or pad
 * layout into itself and binds the inherited avatar, background, rank, name, result, time,
 * accuracy and divider fields to that layout's child views.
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

public class PreClassAssessUserCardInfoRank extends AbsPreClassUserCard {


    public PreClassAssessUserCardInfoRank(Context context) {
        super(context);
    }

    public PreClassAssessUserCardInfoRank(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreClassAssessUserCardInfoRank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {

        // The device type picks one of two layouts, and both must contain every id looked up
        // below, because findViewById returns null for an id that a layout lacks.
        int resId = AppGlobal.getInstance().isPhoneDevice()
                ? R.layout.lele_interact_pre_class_assess_user_card_view_info_item_phone
                : R.layout.lele_interact_pre_class_assess_user_card_view_info_item_pad;

        // With attachToRoot set to true, the inflated content is added to this card and the
        // returned view is the card itself, so the lookups below search its whole subtree.
        View infoView = LayoutInflater.from(context).inflate(resId, this, true);

        mHead = (ImageView) infoView.findViewById(R.id.iv_head);
        // The head background field is bound to the view whose id is iv_win_title_big.
        mHeadBg = (ImageView) infoView.findViewById(R.id.iv_win_title_big);
        mRank = (TextView) infoView.findViewById(R.id.tv_user_rank);
        mName = (TextView) infoView.findViewById(R.id.tv_user_name);
        mResult = (TextView) infoView.findViewById(R.id.tv_user_assess_result);
        mTime = (TextView) infoView.findViewById(R.id.tv_user_assess_used_time);
        mAccuracy = (TextView) infoView.findViewById(R.id.tv_user_assess_accuracy);
        div_1_image = (ImageView) infoView.findViewById(R.id.result_div_1);
        div_2_image = (ImageView) infoView.findViewById(R.id.result_div_2);
    }

}
