/*
 * Renders group members as slots. A filled slot shows the avatar, the name and a badge for the
 * main member. A slot with an empty name is drawn blank with a lighter name color. Each slot can
 * also show an add layout, controlled per item by showAdd.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartBean;

import java.util.List;

public class PtOtherMemberAdapter extends BaseQuickAdapter<TakePartBean, BaseViewHolder> {

    public PtOtherMemberAdapter(List<TakePartBean> data) {
        super(R.layout.layout_pt_detail_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakePartBean item) {
        TextView tv_tv_pt_member_name = (TextView) helper.getView(R.id.tv_tv_pt_member_name);
        // An empty member_name marks an open slot: the name, avatar and head badge are reset so
        // a recycled view shows nothing of a previous member.
        if (TextUtils.isEmpty(item.member_name)) {
            helper.setText(R.id.tv_tv_pt_member_name, item.member_name);
            helper.setVisible(R.id.tv_pt_member_head, false);
            helper.setImageDrawable(R.id.iv_pt_member_avatar, null);
            tv_tv_pt_member_name.setTextColor(mContext.getResources().getColor(R.color.COLOER_A1A5BB));
        } else {
            // The head badge is shown only for the main member.
            helper.setVisible(R.id.tv_pt_member_head, item.is_main_member);
            ImageView iv_pt_member_avatar = (ImageView) helper.getView(R.id.iv_pt_member_avatar);
            if (!TextUtils.isEmpty(item.member_head_url)) {
                ImageLoaderManager.getInstance().loadCircleImage(item.member_head_url, R.mipmap.xesapp_mine,
                        iv_pt_member_avatar);
            } else {
                // When there is no photo URL, member_sex "1" picks the xesapp_me_boy2_card
                // drawable, and any other value, including null, picks xesapp_me_gril2_card.
                iv_pt_member_avatar.setImageResource("1".equals(item.member_sex) ? R.drawable.xesapp_me_boy2_card : R.drawable.xesapp_me_gril2_card);
            }
            helper.setText(R.id.tv_tv_pt_member_name, item.member_name);
            // The dark color is set back explicitly because a recycled row may still carry the
            // lighter empty-slot color.
            tv_tv_pt_member_name.setTextColor(mContext.getResources().getColor(R.color.COLOR_33333));
        }
        // setGone shows the add layout when showAdd is true and removes it from layout otherwise,
        // for filled and empty slots alike.
        helper.setGone(R.id.ll_pt_member_add, item.showAdd);
    }
}
