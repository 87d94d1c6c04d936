/*
 * Pad variant that builds PadSettlementDetailItemView rows sized to the parent's measured width,
 * with height kept at 40/380 of the width. Binding and listener forwarding come from the base
 * adapter.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.item.AbstractSettlementDetailItemView;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.item.PadSettlementDetailItemView;

import java.util.List;

/**
 * 下课结算详情适配器
 */

public class PadFinishSettlementDetailAdapter extends AbsFinishSettlementDetailAdapter {

    private static final String TAG = "PadFinishSettlementDetailAdapter";

    public PadFinishSettlementDetailAdapter(String titlePinyin, List<FinishSettlementBean.DataListItem> dataListItems) {
        super(titlePinyin, dataListItems);
    }

    @Override
    protected AbstractSettlementDetailItemView getItemView(@NonNull ViewGroup parent) {
        PadSettlementDetailItemView itemView = new PadSettlementDetailItemView(parent.getContext());
        int width = parent.getMeasuredWidth();
        // Float division keeps the fraction until the final cast truncates it: a width of 760
        // gives 80, and a width of 500 gives 52.63, stored as 52. A parent not yet measured has
        // width 0, which gives height 0.
        int height = (int) ((float) width/380 * 40);
        itemView.setLayoutSize(width, height);
        return itemView;
    }
}
