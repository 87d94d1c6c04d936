/*
 * Fills one item_all_order_sub row per ClassInfo of an order through BaseRecycleAdapter's hooks.
 * getLayoutId names the layout, getViewholder wraps the inflated view, and bindItemView fills it
 * with data.
 */
package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.message.model.AllOrderInfoResult;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

import java.util.List;

/**
 * @ClassName SubAllOrderAdapter
 * @Description 课包信息
 **/
public class SubAllOrderAdapter extends BaseRecycleAdapter<AllOrderInfoResult.ClassInfo> {
    public SubAllOrderAdapter(Context context, List<AllOrderInfoResult.ClassInfo> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_all_order_sub;
    }

    @Override
    protected BaseHolder getViewholder(View itemView) {
        return new SubAllOrderViewHolder(itemView);
    }

    @Override
    protected void bindItemView(BaseHolder holder, AllOrderInfoResult.ClassInfo item, int position) {
        // The cast holds because getViewholder here only ever creates SubAllOrderViewHolder.
        SubAllOrderViewHolder viewHolder = (SubAllOrderViewHolder) holder;
        // ClassInfoStages receives the whole item plus its orderStatus to draw the stage info.
        viewHolder.classInfoStages.bindData(item,item.orderStatus);
        // The quantity label is hidden when num is null or empty. Otherwise it is prefixed with
        // "x", e.g. num "2" shows "x2".
        if (TextUtils.isEmpty(item.num)) {
            viewHolder.tvBuyCount.setVisibility(View.GONE);
        } else {
            viewHolder.tvBuyCount.setVisibility(View.VISIBLE);
            viewHolder.tvBuyCount.setText("x" + item.num);
        }

    }

    public class SubAllOrderViewHolder extends BaseHolder {

        ClassInfoStages classInfoStages;
        TextView tvBuyCount;


        public SubAllOrderViewHolder(View itemView) {
            super(itemView);
            classInfoStages = itemView.findViewById(R.id.classInfoStages);
            tvBuyCount = itemView.findViewById(R.id.tv_buy_count);

        }

    }
}
