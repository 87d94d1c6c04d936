/*
 * Lists child city entries with the same tap handling as the parent list: it calls the listener,
 * selects only the tapped item and redraws every row. Highlighting has an extra gate, an
 * adapter-wide switch set through setSelecte. While that switch is off, every row looks plain
 * regardless of its item's flag.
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
import com.garrora.xes.xeslogin.model.CityChildenBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class CityRightAdapter extends RecyclerView.Adapter<CityRightAdapter.CityHolder> {
    private List<CityChildenBean> list;
    private ICityClick mICityClick;
    /**
     * Defaults to false, so no row is highlighted until setSelecte(true) is called.
     */
    private boolean selected = false;

    public CityRightAdapter(Context mContext) {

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
        // For example, with the switch off a tapped item still gets flagged but looks plain until
        // setSelecte(true) and a refresh.
        if (selected) {
            if (list.get(position).selected){
                holder.mTvText.setTextColor(Color.parseColor("#FF4B4B"));
                holder.mLlRoot.setBackgroundColor(Color.parseColor("#FFEBEB"));
            } else {
                holder.mTvText.setTextColor(Color.parseColor("#0F1114"));
                holder.mLlRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.mTvText.setTextColor(Color.parseColor("#0F1114"));
            holder.mLlRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // With trackSwitch on, the tap ends after the tracking calls and nothing else
                // happens.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mICityClick != null) {
                    // The listener runs before the flags change, so it still sees the previous
                    // selection.
                    mICityClick.click(position);
                }
                // Leaves only the tapped item flagged, but does not change the adapter-wide
                // switch.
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
        // A null or empty list gives zero rows.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    public void setList(List<CityChildenBean> list) {
        this.list = list;
    }

    public void setmICityClick(ICityClick mICityClick) {
        this.mICityClick = mICityClick;
    }

    /**
     * Does not notify; the new state shows on the next rebind.
     */
    public void setSelecte(boolean isSelected) {
        this.selected = isSelected;
    }

    public interface ICityClick {
        void click(int position);
    }

    /**
     * Declared static, unlike the parent list's inner holder, so it keeps no reference to its
     * adapter.
     */
    static class CityHolder extends RecyclerView.ViewHolder {
        TextView mTvText;
        LinearLayout mLlRoot;
        public CityHolder(@NonNull View itemView) {
            super(itemView);
            mTvText = itemView.findViewById(R.id.city_text);
            mLlRoot = itemView.findViewById(R.id.city_root);
        }
    }
}
