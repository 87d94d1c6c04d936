/*
 * Lays out one group's child items as grid cells sized so that three fit across the screen. Each
 * cell is colored by the item's isCheck flag. A tap only forwards the item to IGradeChild; this
 * adapter never changes isCheck or refreshes itself, so the owner must do both.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.login.model.GradeNewBean;

import java.util.List;

public class SelectGradeChildAdapter extends RecyclerView.Adapter<SelectGradeChildAdapter.SelectGradeChildHolder> {

    private List<GradeNewBean.GridInfoBean> mList;
    private IGradeChild mIGradeChild;
    private Context mContext;

    public SelectGradeChildAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public SelectGradeChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_grade_child, parent, false);
        SelectGradeChildHolder holder = new SelectGradeChildHolder(view);
        // Subtracts two 30dp amounts and two 25dp amounts from the screen width, then divides by
        // three with integer division. On a 1080px screen at density 3 that is (1080 − 180 − 150)
        // / 3 = 250px per cell.
        int itemWidth = (ScreenUtil.getScreenWidth(mContext) - (ScreenUtil.dip2px(mContext, 30) * 2) - (ScreenUtil.dip2px(mContext, (float) 25) * 2)) / 3;
        // The cast works only if the TextView is the inflated item root, whose params were
        // generated by the RecyclerView's GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.mTextView.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.mTextView.setLayoutParams(layoutParams);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectGradeChildHolder holder, int i) {
        GradeNewBean.GridInfoBean gridInfoBean = mList.get(i);
        holder.mTextView.setText(gridInfoBean.grid_name);
        // Both branches set the text color and the background, so a recycled cell never keeps the
        // previous item's style.
        if (gridInfoBean.isCheck) {
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.COLOR_FFFFFF));
            holder.mTextView.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffaa0a);
        } else {
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.COLOR_232B36));
            holder.mTextView.setBackgroundResource(R.drawable.bg_radius_24_d9dbe4);
        }
        // The lambda captures this bind's bean, and a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mIGradeChild != null) {
                mIGradeChild.click(gridInfoBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no cells.
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    public void setIGradeChild(IGradeChild iGradeChild) {
        mIGradeChild = iGradeChild;
    }

    /**
     * Stores the reference without notifying, so the caller must refresh the adapter itself.
     */
    public void setList(List<GradeNewBean.GridInfoBean> list) {
        mList = list;
    }

    public class SelectGradeChildHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public SelectGradeChildHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.subject_text);
        }
    }

    public interface IGradeChild {
        void click(GradeNewBean.GridInfoBean gridInfoBean);
    }
}
