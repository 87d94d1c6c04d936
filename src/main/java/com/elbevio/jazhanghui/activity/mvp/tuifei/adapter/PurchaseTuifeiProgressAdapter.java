/*
 * Renders the refund progress rows for a purchase. Each RefundProgressItem becomes one row with
 * its transaction number, its amount and currency sign, its refund method and a three-step
 * progress track. The list starts empty and grows only through addAll, which appends the items and
 * refreshes the whole list. RecyclerView then calls onCreateViewHolder to inflate rows and
 * onBindViewHolder to fill them from the item at that position. The else branches hide or clear
 * what the matching if branch fills, so a recycled row does not show data from its previous item.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.message.common.util.sys.TimeUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiStagesBean;

import java.util.ArrayList;
import java.util.List;

public class PurchaseTuifeiProgressAdapter extends RecyclerView.Adapter<PurchaseTuifeiProgressAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to resolve the track colors.
     */
    private Context mContext;
    /**
     * Rows to show; created empty in the constructor and only appended to by addAll.
     */
    private ArrayList<TuifeiStagesBean.RefundProgressItem> arrayList;

    public PurchaseTuifeiProgressAdapter(Context mContext) {
        this.mContext = mContext;
        this.arrayList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tuifei_progress_info_purchase, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, which is arrayList.size().
        TuifeiStagesBean.RefundProgressItem item = arrayList.get(position);
        holder.tvMonthFenqiTuifeiName.setText(item.transacNum);
        // The apply time decides whether the progress section appears at all. When it is empty,
        // both containers are hidden, and progressTime1 keeps its old text but is not visible.
        if(!TextUtils.isEmpty(item.applyRefundTimeV2)){
            holder.progressTime1.setText(TimeUtil.formatstring(item.applyRefundTimeV2));
            holder.layoutTuifeiProgress.setVisibility(View.VISIBLE);
            holder.ll_refund_progress.setVisibility(View.VISIBLE);
        }else {
            holder.layoutTuifeiProgress.setVisibility(View.GONE);
            holder.ll_refund_progress.setVisibility(View.GONE);
        }
        // The sign is chosen on each bind from the user's current city: code "00852" gives "$" and
        // any other code gives "¥". getUserCity() and getCityCode() are dereferenced without a
        // null check.
        String sigle = XesCityUtils.getUserCity().getCityCode().equals("00852") ? "$" : "¥";
        holder.moneySingle.setText(sigle);
        // With no actual amount, the price text is cleared and the sign hidden, so a recycled row
        // shows neither.
        if(!TextUtils.isEmpty(item.actualAmount)){
            holder.progressPrice.setText(item.actualAmount);
            holder.moneySingle.setVisibility(View.VISIBLE);
        }else {
            holder.progressPrice.setText("");
            holder.moneySingle.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.refundWay)){
            // Formatting with "%s" yields the refundWay text unchanged.
            holder.progressPayType.setText(String.format("%s", item.refundWay));
        }else {
            holder.progressPayType.setText("");
        }
        // A bank submission time marks steps two and three done together. Both radio buttons are
        // checked, both connector lines turn COLOR_C5DDFF, and the submit and completion times are
        // shown. Without it the steps are unchecked, the lines are COLOR_E4E4E4 and both times are
        // cleared.
        if(!TextUtils.isEmpty(item.submitBankTime)){
            holder.progressRdp2.setChecked(true);
            holder.progressRdp3.setChecked(true);
            holder.line2_1.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_C5DDFF));
            holder.line3_2.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_C5DDFF));
            holder.progressTime2.setText(TimeUtil.formatstring(item.submitBankTime));
            holder.progressTime3.setText(TimeUtil.formatstring(item.refundDoneTime));
        }else {
            holder.progressRdp2.setChecked(false);
            holder.progressRdp3.setChecked(false);
            holder.line2_1.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_E4E4E4));
            holder.line3_2.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_E4E4E4));
            holder.progressTime2.setText("");
            holder.progressTime3.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    /**
     * Appends rather than replaces, so calling it twice with the same list shows each item twice.
     * A null list is ignored. An empty list still triggers notifyDataSetChanged, which redraws
     * every row.
     */
    public void addAll(List<TuifeiStagesBean.RefundProgressItem> list) {
        if (list == null) {
            return;
        }
        arrayList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Looks up a row's views once when the row is inflated, so binding needs no findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView moneySingle, progressPrice, progressPayType, progressTime1, progressTime2, progressTime3,tvMonthFenqiTuifeiName;
        RadioButton progressRdp2, progressRdp3;
        RelativeLayout layoutMiddleBox;
        LinearLayout layoutMiddleTime,layoutTuifeiProgress,ll_refund_progress;
        View line2_1,line3_2;
        public ViewHolder(View itemView) {
            super(itemView);
            moneySingle = itemView.findViewById(R.id.tv_money_sigle);
            progressPrice = itemView.findViewById(R.id.progress_price);
            progressPayType = itemView.findViewById(R.id.progress_pay_type);
            layoutMiddleBox = itemView.findViewById(R.id.layout_middle_box);

            progressRdp2 = itemView.findViewById(R.id.progress_rdp_2);
            progressRdp3 = itemView.findViewById(R.id.progress_rdp_3);
            progressTime1 = itemView.findViewById(R.id.progress_time1);
            progressTime2 = itemView.findViewById(R.id.progress_time2);
            layoutMiddleTime = itemView.findViewById(R.id.layout_middle_time);
            progressTime3 = itemView.findViewById(R.id.progress_time3);
            tvMonthFenqiTuifeiName = itemView.findViewById(R.id.tv_month_fenqi_tuifei_name);
            layoutTuifeiProgress =itemView.findViewById(R.id.layout_tuifei_progress);
            ll_refund_progress =itemView.findViewById(R.id.ll_refund_progress);
            line2_1=itemView.findViewById(R.id.pro_line_2_1);
            line3_2=itemView.findViewById(R.id.pro_line_3_2);
        }
    }
}
