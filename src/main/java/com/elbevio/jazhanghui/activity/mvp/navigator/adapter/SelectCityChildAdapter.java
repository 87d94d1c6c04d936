/*
 * Child-level city list with single selection kept in each CityChildenBean's selected flag. A
 * tapped entry is reported through OnCityClickListener and the list is redrawn. Unlike the parent
 * list, only the text color marks the selection. setList must supply the list before any items are
 * shown.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.xeslogin.model.CityChildenBean;
import com.elbevio.jazhanghui.activity.R;

import java.util.List;

public class SelectCityChildAdapter extends RecyclerView.Adapter<SelectCityChildAdapter.SelectCityHolder> {
    /**
     * Stays null until setList is called. getItemCount returns zero until then.
     */
    private List<CityChildenBean> mList;
    private Context mContext;
    private OnCityClickListener mOnCityClickListener;

    public SelectCityChildAdapter(Context context) {
        this.mContext = context;

    }

    @NonNull
    @Override
    public SelectCityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_city, viewGroup, false);
        return new SelectCityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCityHolder baseViewHolder, int i) {
        final CityChildenBean parentSubjectsBean = mList.get(i);
        baseViewHolder.mTextView.setText(parentSubjectsBean.name);
        // Setting the color in both branches resets recycled holders.
        if (parentSubjectsBean.selected) {
            baseViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF6F0C));
        } else {
            baseViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.COLOR_232B36));
        }
        baseViewHolder.itemView.setOnClickListener(view -> {
            // Marks only position i and clears the rest. With three entries, tapping 0 leaves 1
            // and 2 unselected.
            for (int j = 0; j < mList.size(); j++) {
                if (j == i) {
                    mList.get(j).selected = true;
                } else {
                    mList.get(j).selected = false;
                }
            }
            // The listener sees the updated flags. A null listener simply skips the callback.
            if (mOnCityClickListener != null) {
                mOnCityClickListener.onCityClick(parentSubjectsBean, i);
            }

            // The whole list is refreshed because the old selection may be any row.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    public class SelectCityHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public SelectCityHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.grade_text);
        }
    }

    /**
     * Only stores the reference, so the caller must notify the adapter after changing the list.
     */
    public void setList(List<CityChildenBean> list) {
        this.mList = list;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.mOnCityClickListener = onCityClickListener;
    }


    public interface OnCityClickListener {
        void onCityClick(CityChildenBean cityChildenBean, int position);
    }

}
