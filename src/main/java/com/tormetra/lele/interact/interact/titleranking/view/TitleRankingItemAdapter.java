/*
 * Binds one row of students on the ranking board. Each cell shows the student's name and a head
 * view with their title and avatar. Only the current user's cell also shows a highlight icon and
 * background. Phone devices get a separate cell layout and smaller cell sizes.
 */
package com.tormetra.lele.interact.interact.titleranking.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveHeadTitleView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.titleranking.model.TitleRankStuInfo;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.List;

public class TitleRankingItemAdapter extends RecyclerView.Adapter<TitleRankingItemAdapter.VM> {
    /**
     * Null until updateData is called, and getItemCount then reports zero cells.
     */
    private List<TitleRankStuInfo> mDatas;

    public void updateData(List<TitleRankStuInfo> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public VM onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layout = R.layout.lele_title_rank_item_child_phone;
        } else {
            layout = R.layout.lele_title_rank_item_child;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new VM(view);
    }

    @Override
    public void onBindViewHolder(TitleRankingItemAdapter.VM holder, int position) {
        TitleRankStuInfo mRankStuInfo = this.mDatas.get(position);
        holder.titleRankStuName.setText(mRankStuInfo.getStuName());
        // Here 0 is View.VISIBLE and 8 is View.GONE, so the icon and background appear only on the
        // current user's cell and take no space in other cells. Both must be set on every bind
        // because holders are reused and could otherwise keep another student's highlight.
        holder.titleRankIcon.setVisibility(isMe(mRankStuInfo.getStuId()) ? 0 : 8);
        holder.viewBg.setVisibility(isMe(mRankStuInfo.getStuId()) ? 0 : 8);
        // The title comes from getTotalWinPinYin and the avatar from getAvatar. The calls are
        // chained, and the head view ends in its small form.
        holder.titleRankIv.setTitle(mRankStuInfo.getTotalWinPinYin()).setHeadUrl(mRankStuInfo.getAvatar()).showSmall();
    }

    @Override
    public int getItemCount() {
        if (this.mDatas == null) {
            return 0;
        }
        return this.mDatas.size();
    }

    /**
     * Returns false when no user info is loaded, so no cell is highlighted. Otherwise it compares
     * the numeric student ids directly.
     */
    private boolean isMe(int stuId) {
        if (AppGlobal.getInstance().getUserInfo() == null) {
            return false;
        }
        return stuId == AppGlobal.getInstance().getUserInfo().stuId;
    }

    public class VM extends RecyclerView.ViewHolder {
        public ConstraintLayout rootView;
        public IncentiveHeadTitleView titleRankIv;
        public TextView titleRankStuName;
        public ImageView titleRankIcon;
        public View viewBg;

        public VM(View itemView) {
            super(itemView);
            this.rootView = (ConstraintLayout) itemView.findViewById(R.id.rootView1);
            this.titleRankIv = (IncentiveHeadTitleView) itemView.findViewById(R.id.titleRankIv);
            this.titleRankStuName = (TextView) itemView.findViewById(R.id.rank_stu_name);
            this.titleRankIcon = (ImageView) itemView.findViewById(R.id.rank_stu_icon);
            this.viewBg = itemView.findViewById(R.id.viewBg);
            // The size change is posted to the view's queue, so it is applied after the
            // constructor has returned and the holder is in use.
            this.rootView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = VM.this.rootView.getLayoutParams();
                    // Base sizes are 68 by 78 on phones and 108 by 118 on other devices. Each is
                    // scaled by getRatioViewPx and truncated to whole pixels by the int cast.
                    layoutParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 68.0f : 108.0f);
                    layoutParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 78.0f : 118.0f);
                    VM.this.rootView.setLayoutParams(layoutParams);
                }
            });
        }
    }
}
