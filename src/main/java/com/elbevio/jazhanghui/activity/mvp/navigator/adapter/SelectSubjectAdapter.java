/*
 * Shows subjects as a grid with three cells across, where each cell toggles independently, so any
 * number can be selected. A tap flips the item's selected flag in the shared list, then passes the
 * item to ISubject, then rebinds all cells so the colors follow the new flags. setList only stores
 * the list, so the caller must refresh the adapter after setting it.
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
import com.elbevio.jazhanghui.activity.mvp.navigator.model.NavigationResponse;

import java.util.List;

public class SelectSubjectAdapter extends RecyclerView.Adapter<SelectSubjectAdapter.SelectSubjectHolder> {

    private List<NavigationResponse> mList;
    private int width = 0;
    private Context mContext;
    private ISubject mISubject;

    public SelectSubjectAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public SelectSubjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_sujbect_child, parent, false);
        SelectSubjectHolder holder = new SelectSubjectHolder(view);
        // Same sizing idea as the grade grid, using two 20dp and two 35dp amounts. On a 1080px
        // screen at density 3 that is (1080 − 120 − 210) / 3 = 250px per cell.
        int itemWidth = (ScreenUtil.getScreenWidth(mContext) - (ScreenUtil.dip2px(mContext, 20) * 2) - (ScreenUtil.dip2px(mContext, (float) 35) * 2)) / 3;
        // The cast relies on the TextView being the item root, whose params come from the
        // GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.mTextView.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.mTextView.setLayoutParams(layoutParams);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectSubjectHolder holder, int position) {
        NavigationResponse gridInfoBean = mList.get(position);
        holder.mTextView.setText(gridInfoBean.subject_name);
        // Both branches set the color and the background, so recycled cells are fully restyled.
        if (mList.get(position).selected) {
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.COLOR_FFFFFF));
            holder.mTextView.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffaa0a);
        } else {
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.COLOR_232B36));
            holder.mTextView.setBackgroundResource(R.drawable.bg_radius_24_d9dbe4);
        }
        // The position is captured at bind time. That stays consistent because each tap rebinds
        // every cell and renews these listeners.
        holder.itemView.setOnClickListener(v -> {
            if (mList.get(position).selected) {
                mList.get(position).selected = false;
            } else {
                mList.get(position).selected = true;
            }
            // The flag is flipped before this call, so ISubject receives the item with its new
            // selected value.
            if (mISubject != null) {
                mISubject.click(gridInfoBean);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no cells.
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    public void setList(List<NavigationResponse> list) {
        mList = list;
    }

    public void setISubject(ISubject ISubject) {
        mISubject = ISubject;
    }

    public class SelectSubjectHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public SelectSubjectHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.subject_text);
        }
    }

    public interface ISubject {
        void click(NavigationResponse gridInfoBean);
    }
}
