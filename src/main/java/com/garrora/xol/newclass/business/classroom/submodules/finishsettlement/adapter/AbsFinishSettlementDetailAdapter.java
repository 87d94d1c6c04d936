/*
 * Feeds a list of settlement items into a RecyclerView: a subclass supplies the concrete item
 * view, and the base class binds each item together with one shared pinyin title. A gold-claim
 * listener set on the adapter is passed to every bound row through its ViewHolder. The row wrapper
 * reads the adapter's field only when a row fires, so the listener can be set or replaced after
 * rows are bound.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.item.AbstractSettlementDetailItemView;

import java.util.List;

/**
 * 下课结算详情适配器
 */

public abstract class AbsFinishSettlementDetailAdapter extends RecyclerView.Adapter<AbsFinishSettlementDetailAdapter.ViewHolder> {

    private String titlePinyin;
    /**
     * Kept as given, not copied, and may be null; getItemCount then reports no rows.
     */
    private List<FinishSettlementBean.DataListItem> dataListItems;
    private AbstractSettlementDetailItemView.OnGetGoldListener onGetGoldListener;

    public AbsFinishSettlementDetailAdapter(String titlePinyin, List<FinishSettlementBean.DataListItem> dataListItems) {
        this.titlePinyin = titlePinyin;
        this.dataListItems = dataListItems;
    }

    public void setOnGetGoldListener(AbstractSettlementDetailItemView.OnGetGoldListener onGetGoldListener) {
        this.onGetGoldListener = onGetGoldListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getItemView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bind(titlePinyin, dataListItems.get(position));
        // A fresh wrapper is set on every bind, so a recycled holder never keeps a callback from
        // an earlier position. The null check lets rows fire before any listener is set.
        holder.setOnGetGoldListener((view, item) -> {
            if (onGetGoldListener != null) {
                onGetGoldListener.onGetGold(view, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the list's get in onBindViewHolder is never reached.
        return dataListItems == null ? 0 : dataListItems.size();
    }

    /**
     * Called once for each holder created; the returned view becomes that holder's itemView and
     * receives every later bind.
     */
    protected abstract AbstractSettlementDetailItemView getItemView(@NonNull ViewGroup parent);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private AbstractSettlementDetailItemView abstractSettlementDetailItemView;

        public ViewHolder(AbstractSettlementDetailItemView abstractSettlementDetailItemView) {
            super(abstractSettlementDetailItemView);
            this.abstractSettlementDetailItemView = abstractSettlementDetailItemView;
        }

        public void bind(String titlePinyin, FinishSettlementBean.DataListItem dataListItem) {
            abstractSettlementDetailItemView.setData(titlePinyin, dataListItem);
        }

        public void setOnGetGoldListener(AbstractSettlementDetailItemView.OnGetGoldListener onGetGoldListener) {
            abstractSettlementDetailItemView.setOnGetGoldListener(onGetGoldListener);
        }
    }
}
