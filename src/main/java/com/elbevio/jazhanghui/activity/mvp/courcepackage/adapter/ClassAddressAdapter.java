/*
 * Shows a list of class venue addresses, one row per bean, and lets a tap on a row make that bean
 * the only selected one. Binding copies each bean's venue_name and select state into the row's two
 * text views. Tapping the name text reports the bean through onLocationIconClicked without
 * changing the selection. Tapping elsewhere on the row clears select on every bean in mList, sets
 * it on the tapped bean, redraws and reports it through onItemClicked. Selection lives only in the
 * beans' select fields, so the list handed in is changed in place and read back on the next bind.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassSelectConditionBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassAddressAdapter extends BaseRecycleAdapter<ClassSelectConditionBean.ClassVenueBean.AddressBean> {

    /**
     * Optional listener: while it is null every callback is skipped, but row taps still change the
     * selection.
     */
    private IOnAddressClicked mIOnAddressClicked;

    public ClassAddressAdapter(Context context) {
        super(context, null);
    }

    public ClassAddressAdapter(Context context, List<ClassSelectConditionBean.ClassVenueBean.AddressBean> list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class_address;
    }

    @Override
    protected void bindItemView(BaseHolder holder, ClassSelectConditionBean.ClassVenueBean.AddressBean mAddressBean, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvClassAddress.setText(mAddressBean.venue_name);
        viewHolder.rbAddressSelect.setSelected(mAddressBean.isSelect());
        viewHolder.tvClassAddress.setSelected(mAddressBean.isSelect());
        // The name view gets its own click listener, so a tap on it goes to the location callback
        // and the row tap below does not fire.
        viewHolder.tvClassAddress.setOnClickListener((v) -> {
            if (mIOnAddressClicked != null) {
                mIOnAddressClicked.onLocationIconClicked(mAddressBean);
            }
        });
        // throttleFirst lets the first click through and drops any further clicks within one
        // second, so a quick double tap selects and reports once.
        RxView.clicks(viewHolder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((s) -> {
                    // Tapping the row that is already selected does nothing and sends no callback.
                    if (!mAddressBean.isSelect()) {
                        for (ClassSelectConditionBean.ClassVenueBean.AddressBean addressBean : mList) {
                            addressBean.select = 0;
                        }
                        mAddressBean.select = 1;
                        // A full redraw is used because the previously selected row can be
                        // anywhere in the list and must lose its selected look.
                        notifyDataSetChanged();
                        if (mIOnAddressClicked != null) {
                            // position is the value captured when this row was last bound.
                            mIOnAddressClicked.onItemClicked(position, mAddressBean);
                        }
                    }
                });

    }

    public void setIOnAddressClicked(IOnAddressClicked mIOnAddressClicked) {
        this.mIOnAddressClicked = mIOnAddressClicked;
    }

    class ViewHolder extends BaseHolder {

        TextView tvClassAddress;
        TextView rbAddressSelect;
        ImageView ivAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAddress = itemView.findViewById(R.id.ivClassAddress);
            tvClassAddress = itemView.findViewById(R.id.tvClassAddress);
            rbAddressSelect = itemView.findViewById(R.id.rbAddressSelect);
        }
    }

    public interface IOnAddressClicked {

        void onLocationIconClicked(ClassSelectConditionBean.ClassVenueBean.AddressBean addressBean);

        void onItemClicked(int position, ClassSelectConditionBean.ClassVenueBean.AddressBean addressBean);

    }
}
