/*
 * Binds one student ranking entry into each row of a PK group list, using the base adapter's
 * convert callback on recycled view holders. Each bind loads the circular avatar, then switches
 * the title badge and avatar sizing on the global give-like flag. It highlights the current user's
 * row with a background and a tag, and shows the MVP image only for the entry whose index is 0.
 */
package com.tormetra.lele.interact.interact.pk.view;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.pk.model.RankModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.List;

public class PkGroupStuAdapter extends BaseQuickAdapter<RankModel.Stu, BaseViewHolder> {

    private String from = "";

    /**
     * The row layout is fixed to the group-student layout, and the given list is passed to the
     * base adapter, which calls convert once for each bound position.
     */
    public PkGroupStuAdapter(List<RankModel.Stu> data) {
        super(R.layout.lele_pk_rank_group_stu_layou, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankModel.Stu item) {
        ConstraintLayout mOut = helper.getView(R.id.fl_layout_1);
        ImageView mem_head_iv = helper.getView(R.id.iv_mem1);
        ImageView mem_title_iv = helper.getView(R.id.iv_mem_win_title_big_1);
        ImageView mvp_iv = helper.getView(R.id.iv_mvp1);
        TextView mem_name_data = helper.getView(R.id.tv_nane1);
        ImageView mem_outtag_data = helper.getView(R.id.tv_nane1_tag);
        ImageManager.getInstance(mContext).showCicleImage(mem_head_iv, item.getAvatar());
        // In give-like mode the title badge is hidden and the avatar fills its slot: a ratio of
        // 42:42 keeps it square, and a width percent of 1 spans the full constraint width.
        if (AppGlobal.getInstance().isGiveLikeType()) {
            mem_title_iv.setVisibility(GONE);
            //给赞模式的头像占满
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mem_head_iv.getLayoutParams();
            layoutParams.dimensionRatio="42:42";
            layoutParams.matchConstraintPercentWidth = 1f;
        } else {
            mem_title_iv.setVisibility(VISIBLE);
            // The win-title pinyin selects a badge drawable through TiredOutResUtils, and a null
            // or empty value falls back to the shared no-title header drawable.
            if (!TextUtils.isEmpty(item.getTotalWinPinYin())) {
                mem_title_iv.setImageDrawable(ContextCompat.getDrawable(mContext, TiredOutResUtils.getMsgWinTitleRes(item.getTotalWinPinYin())));
            } else {
                mem_title_iv.setImageDrawable(ContextCompat.getDrawable(mContext, com.tormetra.lele.basic_business.R.drawable.lele_encourage_small_header_notitle));
            }
        }
        // Both branches set the background, tag visibility and width percents because holders are
        // recycled, so a row last bound to the current user would otherwise keep its highlight.
        // With the tag shown, the tag and name take 0.22 and 0.74 of the width, a total of 0.96.
        // With the tag gone, its percent is 0 and the name takes the full width.
        if (item.isMy()){
            mOut.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lele_shape_pk_answer_my_tag_bg));
            mem_outtag_data.setVisibility(VISIBLE);

            ((ConstraintLayout.LayoutParams) mem_outtag_data.getLayoutParams()).matchConstraintPercentWidth = 0.22f;
            ((ConstraintLayout.LayoutParams) mem_name_data.getLayoutParams()).matchConstraintPercentWidth = 0.74f;
        }else {
            mOut.setBackground(null);
            mem_outtag_data.setVisibility(GONE);
            ((ConstraintLayout.LayoutParams) mem_outtag_data.getLayoutParams()).matchConstraintPercentWidth= 0f;


            ((ConstraintLayout.LayoutParams) mem_name_data.getLayoutParams()).matchConstraintPercentWidth = 1f;
        }
        mem_name_data.setText(item.getStuName());

        // Only the item with index 0 shows the MVP image, and every other index hides it, which
        // also clears it from recycled rows.
        if (item.index == 0) {
            mvp_iv.setVisibility(VISIBLE);
        } else {
            mvp_iv.setVisibility(GONE);
        }
    }

}
