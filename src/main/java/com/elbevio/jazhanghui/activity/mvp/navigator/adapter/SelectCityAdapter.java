/*
 * Lists parent city entries with single selection. Tapping a row makes it the only entry whose
 * selected flag is true, passes it to the ICity callback, and redraws the whole list. The flag
 * lives on the CityParentBean objects, so the caller's list shares that state, and setList must
 * supply the list before any rows appear.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.xeslogin.model.CityParentBean;
import com.elbevio.jazhanghui.activity.R;

import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.SelectCityHolder> {

    /**
     * Null until setList is called. getItemCount reports zero meanwhile, so no bind reads it.
     */
    private List<CityParentBean> mList;
    private ICity mICity;
    private Context mContext;


    public SelectCityAdapter(Context context) {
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
        final CityParentBean parentSubjectsBean = mList.get(i);
        baseViewHolder.mTextView.setText(parentSubjectsBean.name);
        // Both branches set the background and the text color, so a recycled holder never keeps a
        // previous row's highlight.
        if (parentSubjectsBean.selected) {
            baseViewHolder.rootView.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_F7F7F7));
            baseViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF6F0C));
        } else {
            baseViewHolder.rootView.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_FFFFFF));
            baseViewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.COLOR_232B36));
        }
        baseViewHolder.itemView.setOnClickListener(view -> {
            // Marks position i and clears all others. Tapping item 2 in a four-item list leaves
            // only item 2 selected. i is the position captured at bind time.
            for (int j = 0; j < mList.size(); j++) {
                if (j == i) {
                    mList.get(j).selected = true;
                } else {
                    mList.get(j).selected = false;
                }
            }
            // The callback runs after the flags change but before the redraw, so it already sees
            // the new selection.
            if (mICity != null) {
                mICity.click(parentSubjectsBean, i);
            }

            // A full refresh is needed because the previously selected row, wherever it sits in
            // the list, must lose its highlight.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    public class SelectCityHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        LinearLayout rootView;

        public SelectCityHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.grade_text);
            rootView = view.findViewById(R.id.root_layout);
        }
    }

    /**
     * Only stores the reference and does not refresh the view, so the caller must notify after
     * changing the list.
     */
    public void setList(List<CityParentBean> list) {
        this.mList = list;
    }


    public void setICity(ICity mICity) {
        this.mICity = mICity;
    }

    public interface ICity {
        void click(CityParentBean cityParentBean, int position);
    }

}
