/*
 * Shows the PromotionsBean entries of a class detail as price tags, one row per promotion, with
 * only its promotion_name as text.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;

import java.util.List;

/**
 * 售价标签
 */

public class PriceTagAddressAdapter extends BaseRecycleAdapter<ClassDetailInfoBean.PromotionsBean> {

    /**
     * Starts with no list, and passes null on to the base adapter's two-argument constructor.
     */
    public PriceTagAddressAdapter(Context context) {
        this(context, null);
    }

    public PriceTagAddressAdapter(Context context, List<ClassDetailInfoBean.PromotionsBean> data) {
        super(context, data);
    }

    @Override
    protected BaseHolder getViewholder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_price_tag;
    }

    @Override
    protected void bindItemView(BaseHolder holder, ClassDetailInfoBean.PromotionsBean data, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The text is read straight from the bean's public promotion_name field.
        viewHolder.tvPriceTag.setText(data.promotion_name);
    }

    /**
     * Holds the single tag text view, found once when the row is inflated.
     */
    class ViewHolder extends BaseHolder {

        TextView tvPriceTag;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPriceTag = (TextView) itemView.findViewById(R.id.tvSalePriceTag);
        }
    }
}
