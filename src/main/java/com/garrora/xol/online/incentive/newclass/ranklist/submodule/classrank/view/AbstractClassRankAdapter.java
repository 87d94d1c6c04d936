/*
 * Binds RankList rows into a RecyclerView, leaving only the item layout for subclasses to choose.
 * Each row shows either a rank icon for ranks 1 to 3 or the rank as text, plus the name, points
 * and an optional win-streak icon. Icon selection goes through ClassRankUtils. The list is held by
 * reference: refreshData swaps it and releaseData empties it in place.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.utility.TextUtil;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model.ClassRankModel;

import java.util.List;

@Deprecated
public abstract class AbstractClassRankAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Stored by reference, not copied, so releaseData also empties the list the caller passed in.
     */
    private List<ClassRankModel.RankList> mData;

    public AbstractClassRankAdapter(Context context, List<ClassRankModel.RankList> data){
        mContext = context;
        mData = data;
    }

    /**
     * The layout must contain every view id that ViewHolder looks up; a missing id leaves that
     * field null and binding then fails.
     */
    public abstract int getLayout();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false supplies layout params and leaves attaching
        // the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(getLayout(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassRankModel.RankList data = mData.get(position);
        // 前三名显示排名图标
        if (data.getRank() > 0 && data.getRank() < 4) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ClassRankUtils.setRankNumImage(viewHolder.ivStuRank, data.getRank());
            viewHolder.ivStuRank.setVisibility(View.VISIBLE);
            // Both branches set visibility and colour explicitly because holders are recycled: a
            // holder reused from rank 2 to rank 7 would otherwise keep the icon.
            viewHolder.tvStuRank.setVisibility(View.GONE);
            viewHolder.tvStuName.setTextColor(Color.parseColor("#FA9E00"));
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.ivStuRank.setVisibility(View.GONE);
            viewHolder.tvStuRank.setVisibility(View.VISIBLE);
            String showRankNum = data.getRank() + "";
            viewHolder.tvStuRank.setText(showRankNum);

            viewHolder.tvStuName.setTextColor(Color.parseColor("#CCFFFFFF"));
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // The name is passed to TextUtil.handleTextShowLength with a limit of 6.
        viewHolder.tvStuName.setText(TextUtil.handleTextShowLength(data.getStuName(), 6));
        // Shows the truncated integer points, so 4.7 displays as "4".
        viewHolder.tvStuPointNumber.setText(data.getPoint() + "");

        // The guard also keeps setWinNumImage from computing a negative index, since a streak of 1
        // would map to index -1.
        if (data.getSeriesWin() > 1) {
            ClassRankUtils.setWinNumImage(viewHolder.ivStuWin, data.getSeriesWin());
            viewHolder.ivStuWin.setVisibility(View.VISIBLE);
        } else {
            // 连胜不超过1，连胜图标不显示
            viewHolder.ivStuWin.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void refreshData(List<ClassRankModel.RankList> data) {
        // Replaces the reference and rebinds every row via notifyDataSetChanged.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 释放数据占用的内存
     * 清除数据，并刷新adapter
     */
    public void releaseData() {
        // Clears the shared list in place; a null list is left alone without notifying.
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivStuRank;
        public TextView tvStuRank;
        public TextView tvStuName;
        public ImageView ivStuPoint;
        public TextView tvStuPointNumber;
        public ImageView ivStuWin;

        public ViewHolder(View itemView) {
            super(itemView);
            ivStuRank = (ImageView) itemView.findViewById(R.id.iv_student_rank);
            tvStuRank = (TextView) itemView.findViewById(R.id.tv_student_rank);
            tvStuName = (TextView) itemView.findViewById(R.id.tv_student_name);
            ivStuPoint = (ImageView) itemView.findViewById(R.id.iv_stu_point);
            tvStuPointNumber = (TextView) itemView.findViewById(R.id.tv_student_point_number);
            ivStuWin = (ImageView) itemView.findViewById(R.id.iv_student_win);
        }
    }
}
