/*
 * Shows a list of PayDetailBean cost lines in a RecyclerView, one item_pay_detail row per bean,
 * with the name on the left and the signed price on the right. The list is handed in through
 * setList or the public field and is read again on every bind. setList does not notify the
 * RecyclerView, so the caller must request a refresh after replacing the list.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.PayDetailBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.List;

public class PayDetailAdapter extends RecyclerView.Adapter<PayDetailAdapter.PayDetailHolder> {

    /**
     * Held by reference with no copy, so later changes to the caller's list show up on the next
     * bind.
     */
    public List<PayDetailBean> list;
    private Context context;


    public PayDetailAdapter( Context context) {
        this.context = context;
    }

    @Override
    public PayDetailHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_detail, parent, false);
        return new PayDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(PayDetailHolder holder, int position) {
        PayDetailBean  bean=list.get(position);
        holder.left.setText(bean.name);
        // A positive row shows the currency label followed by the price. Any other row gets a
        // leading "- ", so price 12.5 with positive false shows "- " + label + "12.5". The float
        // is concatenated as is, so 12 prints as "12.0".
        if (bean.positive) {
            holder.right.setText(InternationalizeUtils.priceLabel() + bean.price);

        } else {
            holder.right.setText("- " + InternationalizeUtils.priceLabel() + bean.price);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so onBindViewHolder is not asked for any
        // position and list.get is not reached.
        return ListUtils.isEmpty(list)?0:list.size();
    }

    public void setList(List<PayDetailBean> list) {
        this.list = list;
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding only sets their text.
     */
    public class PayDetailHolder extends RecyclerView.ViewHolder {
        TextView right;
        TextView left;


        public PayDetailHolder(View itemView) {
            super(itemView);
            left= itemView.findViewById(R.id.text_left);
            right=itemView.findViewById(R.id.text_right);
        }
    }
}
