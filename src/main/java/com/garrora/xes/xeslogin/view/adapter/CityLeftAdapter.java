/*
 * Lists parent city entries with single selection. Each row shows its name and is highlighted
 * while its bean's selected flag is set. A tap reports the position to an ICityClick listener,
 * makes that item the only selected one, and redraws every row.
 */
package com.garrora.xes.xeslogin.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.model.CityParentBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class CityLeftAdapter extends RecyclerView.Adapter<CityLeftAdapter.CityHolder> {
    /**
     * Set through setList, which does not notify, so callers must refresh the adapter themselves.
     * Taps write the selected flags directly on these shared beans.
     */
    private List<CityParentBean> list;

    private ICityClick mICityClick;

    /**
     * The context is not kept; rows are inflated from the parent's context.
     */
    public CityLeftAdapter(Context mContext) {

    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complete_city, parent, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, @SuppressLint("RecyclerView") int position) {
        String name = list.get(position).name;
        holder.mTvText.setText(name);
        // Selected rows get the highlight text and background colours; all other rows get the
        // muted pair.
        if (list.get(position).selected){
            holder.mTvText.setTextColor(Color.parseColor("#FF4B4B"));
            holder.mLlRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.mTvText.setTextColor(Color.parseColor("#969ca3"));
            holder.mLlRoot.setBackgroundColor(Color.parseColor("#F7F9FA"));
        }

        holder.mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // With trackSwitch on, the tap ends after the tracking calls: no callback and no
                // change to the selection.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mICityClick != null) {
                    // The listener runs before the flags change, so it still sees the previous
                    // selection.
                    mICityClick.click(position);
                }
                // Clears every flag except the tapped one; for example, tapping row 2 of 4 leaves
                // only item 2 selected.
                for (int i=0;i<list.size();i++){
                    if (position==i){
                        list.get(i).selected=true;
                    } else {
                        list.get(i).selected=false;
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so nothing binds before setList.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    public void setList(List<CityParentBean> list) {
        this.list = list;
    }

    public void setmICityClick(ICityClick mICityClick) {
        this.mICityClick = mICityClick;
    }

    public interface ICityClick {
        void click(int position);
    }

    class CityHolder extends RecyclerView.ViewHolder {
        TextView mTvText;
        LinearLayout mLlRoot;

        public CityHolder(@NonNull View itemView) {
            super(itemView);
            mTvText = itemView.findViewById(R.id.city_text);
            mLlRoot = itemView.findViewById(R.id.city_root);
        }
    }
}
