/*
 * Binds one student row of a group ranking. The row holds the avatar, name, win-title badge, a
 * "my" highlight and an MVP icon. In give-like mode the title badge is hidden and the avatar is
 * widened to a square; otherwise the badge shows the student's title, or a no-title image. Every
 * branch sets both of its states, so a recycled row does not keep the look of the student it
 * showed before.
 */
package com.tormetra.lele.interact.interact.pk.view;

import android.text.TextUtils;
import android.view.View;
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

public class PkGroupPhoneStuAdapter extends BaseQuickAdapter<RankModel.Stu, BaseViewHolder> {
    private String from = "";

    public PkGroupPhoneStuAdapter(List<RankModel.Stu> data) {
        super(R.layout.lele_pk_phone_rank_group_stu_layou, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankModel.Stu item) {

        ConstraintLayout stuLayout = helper.getView(R.id.fl_layout_1);
        ImageView stu1Iv = helper.getView(R.id.iv_mem1);
        ImageView memWinTitle1Iv = helper.getView(R.id.iv_mem_win_title_big_1);
        ImageView mvp1Iv = helper.getView(R.id.iv_mvp1);
        TextView stu1Name = helper.getView(R.id.tv_nane1);
        ImageView stu1MyTag = helper.getView(R.id.tv_nane1_tag);

        ImageManager.getInstance(mContext).showCicleImage(stu1Iv, item.getAvatar());
        // Give-like mode hides the title badge and widens the avatar to a 42:42 square at full
        // width. The layout params object is changed in place.
        if (AppGlobal.getInstance().isGiveLikeType()) {
            memWinTitle1Iv.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) stu1Iv.getLayoutParams();
            layoutParams.dimensionRatio = "42:42";
            layoutParams.matchConstraintPercentWidth = 1f;
        } else {
            memWinTitle1Iv.setVisibility(View.VISIBLE);
            // The title image comes from the student's total-win pinyin through TiredOutResUtils.
            // A null or empty value falls back to the no-title header image.
            if (!TextUtils.isEmpty(item.getTotalWinPinYin())) {
                memWinTitle1Iv.setImageDrawable(ContextCompat.getDrawable(mContext, TiredOutResUtils.getMsgWinTitleRes(item.getTotalWinPinYin())));
            } else {
                int resId = com.tormetra.lele.basic_business.R.drawable.lele_encourage_small_header_notitle;
                memWinTitle1Iv.setImageDrawable(ContextCompat.getDrawable(mContext, resId));
            }
        }

        // The current user's row gets the highlight background and a tag at 22% of the width, with
        // the name at 74%. Other rows clear the background, give the tag 0% and give the name the
        // full width.
        if (item.isMy()) {
            stuLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lele_shape_pk_answer_my_tag_bg));
            stu1MyTag.setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) stu1MyTag.getLayoutParams()).matchConstraintPercentWidth = 0.22f;
            ((ConstraintLayout.LayoutParams) stu1Name.getLayoutParams()).matchConstraintPercentWidth = 0.74f;
        } else {
            stuLayout.setBackground(null);
            stu1MyTag.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) stu1MyTag.getLayoutParams()).matchConstraintPercentWidth = 0.0f;
            ((ConstraintLayout.LayoutParams) stu1Name.getLayoutParams()).matchConstraintPercentWidth = 1.0f;
        }
        stu1Name.setText(item.getStuName());

        // The MVP icon is driven by the student's own index field, not the adapter position; only
        // index 0 shows it.
        if (item.index == 0) {
            mvp1Iv.setVisibility(View.VISIBLE);
        } else {
            mvp1Iv.setVisibility(View.GONE);
        }
    }
}
