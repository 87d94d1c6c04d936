/*
 * Lists entries sharing the FilterItem interface as chips with one highlighted choice. Instead of
 * flags on the items, the adapter keeps a single selected entry and compares ids at bind time. A
 * tap stores the tapped entry as selected, redraws, and then tells the OnItemClickListener.
 */
package com.elbevio.classroom.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.classroom.R;
import com.elbevio.classroom.view.model.FilterItem;

import java.util.List;

public class ClassFilterPopupAdapter extends RecyclerView.Adapter<ClassFilterPopupAdapter.FilterHolder> {

    private List<? extends FilterItem> list;
    /**
     * Null means nothing has been chosen yet; then entries with an empty id are the ones drawn as
     * selected, letting an id-less entry stand for the default choice.
     */
    private FilterItem mSelectedItem;
    private OnItemClickListener mOnItemClickListener;
    private boolean isLightStyle;

    /**
     * @param isLightStyle 未选中的条目是否使用 ecedee 背景(默认为 f5f6f7)
     */
    public ClassFilterPopupAdapter(boolean isLightStyle) {
        this.isLightStyle = isLightStyle;
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classroom_item_filter, parent, false);
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        FilterItem filterItem = list.get(position);
        if (filterItem == null) {
            return;
        }
        holder.setItemData(filterItem);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    public void setList(List<? extends FilterItem> list) {
        this.list = list;
    }

    /**
     * Redraws the whole list, since both the previous and the new choice must change style.
     */
    public void setSelectedItem(FilterItem filterModel) {
        this.mSelectedItem = filterModel;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Non-static so the holder can read mSelectedItem and isLightStyle and call setSelectedItem on
     * its adapter.
     */
    protected class FilterHolder extends RecyclerView.ViewHolder {

        TextView textView;
        /**
         * Entry last bound to this holder; the listener set once in the constructor reads it at
         * tap time, so it follows recycling.
         */
        FilterItem data;

        public FilterHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.class_item);
            itemView.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                // Selection is stored before the listener runs, so the listener sees the adapter
                // already pointing at the tapped entry.
                setSelectedItem(data);
                if (ClassFilterPopupAdapter.this.mOnItemClickListener != null) {
                    ClassFilterPopupAdapter.this.mOnItemClickListener.onItemClick(data);
                }
            });
        }

        public void setItemData(FilterItem filterItem) {
            this.data = filterItem;
            if (!TextUtils.isEmpty(filterItem.getFilterItemName())) {
                textView.setText(filterItem.getFilterItemName());
            } else {
                // Entries with no name are labelled 全部.
                textView.setText("全部");
            }
            boolean selected;
            if (mSelectedItem == null) {
                selected = TextUtils.isEmpty(filterItem.getFilterItemId());
            } else {
                // Matching is by id text through TextUtils.equals, so two entries with the same id
                // both highlight and two null ids match each other.
                selected = TextUtils.equals(mSelectedItem.getFilterItemId(), filterItem.getFilterItemId());
            }
            if (isLightStyle) {
                textView.setBackgroundResource(selected ? R.drawable.classroom_shape_solid_08fa9e00_corners_4 : R.drawable.classroom_radius_4_ecedee);
            } else {
                textView.setBackgroundResource(selected ? R.drawable.classroom_shape_solid_08fa9e00_corners_4 : R.drawable.classroom_radius_4_f5f6f7);
            }
            textView.setTextColor(itemView.getContext().getResources().getColor(selected ? R.color.COLOR_FIRST : R.color.COLOR_565D66));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FilterItem filterModel);
    }
}
