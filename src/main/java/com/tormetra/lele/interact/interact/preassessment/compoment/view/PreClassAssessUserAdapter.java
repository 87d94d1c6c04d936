/*
 * RecyclerView adapter built on BaseQuickAdapter. It picks the phone or pad row layout once at
 * construction and binds each UserRankInfoBean into the row's rank card, with a 40:40 avatar ratio
 * on pads or 24:24 on phones.
 */
package com.tormetra.lele.interact.interact.preassessment.compoment.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.preassessment.compoment.model.UserRankInfoBean;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.List;

public class PreClassAssessUserAdapter extends BaseQuickAdapter<UserRankInfoBean, BaseViewHolder> {

    public PreClassAssessUserAdapter(List<UserRankInfoBean> data) {
        super(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_interact_pre_class_assess_rank_user_recyecler_item_phone : R.layout.lele_interact_pre_class_assess_rank_user_recyecler_item_pad, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserRankInfoBean item) {
        PreClassAssessUserCardInfoRank userCardInfoRank = helper.getView(R.id.user_rank_info_item_view);
        userCardInfoRank.setData(item, "40:40", "24:24");
    }


    /**
     * Reports five rows whatever the size of the data list.
     */
    @Override
    public int getItemCount() {
        return 5;
    }
}
