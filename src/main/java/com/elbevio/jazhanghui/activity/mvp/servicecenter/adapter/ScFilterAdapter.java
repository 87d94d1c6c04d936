/*
 * Shows filter options (ScFilterBean) as a single-choice list. Each bean's isSelected holds the
 * selection, drawn as the text view's selected state. A tap on an option's row clears every option
 * through reset, selects the tapped one, redraws the list and then reports the choice to an
 * optional onItemClicked listener, so the listener sees the new selection already in place.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterBean;

import java.util.Iterator;
import java.util.List;

public class ScFilterAdapter extends BaseRecycleAdapter {
    /**
     * Read at tap time, so it can be set after binding; when it is null, taps only change the
     * selection.
     */
    onItemClicked onItemClicked;

    public ScFilterAdapter(Context context, List listContent) {
        super(context, listContent);
    }

    @Override
    protected BaseRecycleAdapter.BaseHolder getViewholder(View itemV) {
        return new ViewHolder(itemV);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_service_center_tab_option;
    }

    @Override
    protected void bindItemView(BaseRecycleAdapter.BaseHolder holder, Object object, int pos) {
        ViewHolder viewholder = (ViewHolder) holder;
        // The cast requires every list item to be an ScFilterBean; any other type throws
        // ClassCastException here and in reset.
        final ScFilterBean sCenterOptionItem = (ScFilterBean) object;
        viewholder.mSCenterOptionItemName.setText(sCenterOptionItem.name);
        viewholder.mSCenterOptionItemName.setSelected(sCenterOptionItem.isSelected);
        // Single choice: clear all, then select the clicked option
        viewholder.layoutall.setOnClickListener(v -> {
            reset();
            sCenterOptionItem.isSelected = true;
            // The redraw comes before the callback, so the listener runs with the new state
            // already applied.
            notifyDataSetChanged();
            onItemClicked onitemclicked = this.onItemClicked;
            if (onitemclicked != null) {
                onitemclicked.onitemclicked(sCenterOptionItem);
            }
        });
    }

    /**
     * Clears isSelected on all items without redrawing, and leaves a null list alone. Callers
     * outside the tap path must refresh the views themselves.
     */
    public void reset() {
        List list = this.mList;
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((ScFilterBean) it.next()).isSelected = false;
        }
    }

    class ViewHolder extends BaseRecycleAdapter.BaseHolder {
        TextView mSCenterOptionItemName;
        ViewGroup layoutall;

        public ViewHolder(View view) {
            super(view);
            this.mSCenterOptionItemName = (TextView) view.findViewById(R.id.SCenterOptionItem_Name);
            // The tap target is this row container, not the text view.
            this.layoutall = (ViewGroup) view.findViewById(R.id.layoutall);
        }
    }

    public interface onItemClicked {
        void onitemclicked(ScFilterBean data);
    }

    public void setOnItemClicked(onItemClicked listener) {
        this.onItemClicked = listener;
    }
}
