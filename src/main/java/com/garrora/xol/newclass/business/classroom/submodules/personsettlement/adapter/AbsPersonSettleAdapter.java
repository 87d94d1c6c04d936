/*
 * Base list adapter for the settlement grid that binds one classmate's row: avatar, name, optional
 * title image, point count and up to six badges, with the current user's row marked. Subclasses
 * supply only the item layout through the constructor, and every layout they pass must contain all
 * the view ids bound here.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.SettlementAmount;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.PersonBadgeView;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;

public abstract class AbsPersonSettleAdapter extends BaseQuickAdapter<SettlementAmount.ClassSettlement, BaseViewHolder> {
    public AbsPersonSettleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementAmount.ClassSettlement item) {
        String myStuId = AppGlobal.getInstance().getUserInfo().stuId + "";
        // Uses the same String comparison as PersonSettleHelper; the root view is enabled only for
        // the user's own row and disabled for all others.
        boolean isMyself = myStuId.equals(item.stuId);
        helper.getView(R.id.cl_settlement_person_item_root).setEnabled(isMyself);

        helper.setVisible(R.id.tv_settlement_person_my, isMyself);//展示"我"的字样

        ImageManager.getInstance(mContext).showImage((ImageView) helper.getView(R.id.iv_settlement_person_head),
                item.stuAvatar, R.drawable.online_image_head_icon_default_circle);

        helper.setText(R.id.tv_settlement_person_name, item.stuName);

        // A result of 0 is treated as no title image. The view is then hidden explicitly, so a
        // recycled holder does not keep a previous row's image.
        int res = TiredOutResUtils.getTiredRes(item.honorTitle);
        ImageView ivHornTitle = helper.getView(R.id.iv_settlement_top_title);
        if (res != 0) {
            ivHornTitle.setVisibility(View.VISIBLE);
            ivHornTitle.setImageResource(res);
        } else {
            ivHornTitle.setVisibility(View.GONE);
        }

        helper.setText(R.id.rtv_settlement_top_gold_count, item.pointNum);

        PersonBadgeView pbadgeSettlementTopBadge = helper.getView(R.id.pbadge_settlement_top_badge);
        // Shows at most six badges, the same limit the header in AbsPersonSettlementView uses.
        pbadgeSettlementTopBadge.setData(item.badgeList, 6);
    }
}
