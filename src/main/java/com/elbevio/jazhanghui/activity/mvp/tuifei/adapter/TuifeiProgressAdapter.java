/*
 * Shows refund-progress records in a RecyclerView, one card per
 * TuifeiStagesBean.RefundProgressItem held in arrayList. addAll appends items and triggers a full
 * refresh. onCreateViewHolder inflates item_tuifei_progress_info, and ViewHolder caches its child
 * views. onBindViewHolder fills the header (transaction number, apply time, amount, refund way)
 * and then draws a three-step timeline. For feeType 4 it builds a material-fee timeline inline;
 * any other value goes through setRefundProgress. Holders are recycled, so both branches overwrite
 * or reset the view state they use instead of relying on fresh views.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.message.common.util.sys.TimeUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiStagesBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.ArrayList;
import java.util.List;

public class TuifeiProgressAdapter extends RecyclerView.Adapter<TuifeiProgressAdapter.ViewHolder> {
    /**
     * Backing list, created empty in the constructor and never null. It only grows through addAll,
     * so adding the same items twice shows them twice.
     */
    private ArrayList<TuifeiStagesBean.RefundProgressItem> arrayList;
    private Context mContext;

    /**
     * The context supplies the inflater, every string and colour lookup, and the dp conversion
     * used during binding.
     */
    public TuifeiProgressAdapter(Context context) {
        mContext = context;
        arrayList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the root's layout params resolve against the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tuifei_progress_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount()-1, which is the last index of
        // arrayList.
        TuifeiStagesBean.RefundProgressItem item = arrayList.get(position);

        // TextUtils.isEmpty treats null and "" alike, so a missing transacNum hides the name row
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(item.transacNum)) {
            holder.tvMonthFenqiTuifeiName.setVisibility(View.GONE);
        } else {
            holder.tvMonthFenqiTuifeiName.setVisibility(View.VISIBLE);
            holder.tvMonthFenqiTuifeiName.setText(item.transacNum);
        }

        // The apply time controls both progress containers together. When it is empty,
        // progressTime1 is not rewritten and keeps whatever text an earlier bind left in it; only
        // the containers are hidden.
        if (!TextUtils.isEmpty(item.applyRefundTimeV2)) {
            holder.progressTime1.setText(TimeUtil.formatstring(item.applyRefundTimeV2));
            holder.layoutTuifeiProgress.setVisibility(View.VISIBLE);
            holder.ll_refund_progress.setVisibility(View.VISIBLE);
        } else {
            holder.layoutTuifeiProgress.setVisibility(View.GONE);
            holder.ll_refund_progress.setVisibility(View.GONE);
        }

        // The currency label text is set on every bind but is shown only beside a real amount.
        // Example: actualAmount "12.00" shows the label and 12.00. A null actualAmount hides the
        // label and shows refundAmountNullTips, or "" when that is also empty.
        holder.moneySingle.setText(InternationalizeUtils.priceLabel());
        if (!TextUtils.isEmpty(item.actualAmount)) {
            holder.progressPrice.setText(item.actualAmount);
            holder.moneySingle.setVisibility(View.VISIBLE);
        } else {
            holder.moneySingle.setVisibility(View.GONE);
            String nullTips = TextUtils.isEmpty(item.refundAmountNullTips) ? "" : item.refundAmountNullTips;
            holder.progressPrice.setText(nullTips);
        }

        if (!TextUtils.isEmpty(item.refundWay)) {
            // Formatting with "%s" yields refundWay unchanged. The empty branch clears text that a
            // recycled row might still hold.
            holder.progressPayType.setText(String.format("%s", item.refundWay));
        } else {
            holder.progressPayType.setText("");
        }

        // The cast assumes the name view's parent gives it MarginLayoutParams; otherwise it throws
        // ClassCastException. Both branches rewrite only the top margin on this params object: 0
        // for feeType 4 and 18dp otherwise. This keeps a recycled row from carrying the other
        // case's spacing.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.tvMonthFenqiTuifeiName.getLayoutParams();
        // feeType 4: material fee refund
        if (4 == item.feeType) {
            // Material-fee timeline: step 2 is always marked as reached, uses refundDoneTime as
            // its time and gets a highlighted first connector. Step 3 depends only on
            // feeActualArrivalTime.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, 0, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            holder.progressLine.setVisibility(View.GONE);
            holder.progressTv1.setText(mContext.getResources().getString(R.string.hk_materials_coast_start_tip));
            holder.progressTv2.setText(mContext.getResources().getString(R.string.progress_4));
            holder.progressTv3.setText(mContext.getResources().getString(R.string.hk_materials_coast_to_account_time));
            holder.progressRdp2.setChecked(true);
            holder.progressTv2.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_80000000));
            holder.progressTime2.setText(TimeUtil.formatstring(item.refundDoneTime));
            holder.line1_2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COLOR_FF4B4B));

            if (!TextUtils.isEmpty(item.feeActualArrivalTime)) {
                holder.progressRdp3.setChecked(true);
                holder.progressTv3.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_80000000));
                holder.line2_3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COLOR_FF4B4B));
                holder.progressTime3.setText(TimeUtil.formatstring(item.feeActualArrivalTime));
            } else {
                // This reset (unchecked, grey text and connector, blank time) is needed because
                // the same holder may earlier have bound a material-fee row whose fee had arrived.
                holder.progressRdp3.setChecked(false);
                holder.progressTv3.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                holder.line2_3.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_EBEEF3));
                holder.progressTime3.setText("");
            }
        } else {
            // ScreenUtil.dip2px converts the 18dp top offset to pixels for this context.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, ScreenUtil.dip2px(mContext, 18.0f), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            holder.progressLine.setVisibility(View.VISIBLE);
            // Every feeType other than 4, including the default 0, gets its timeline texts, checks
            // and colours from setRefundProgress.
            setRefundProgress(holder, item);
        }
    }

    /**
     * Draws the standard refund timeline from submitBankTime, refundDoneTime and
     * refundSuccessTime. It first resets every step to the in-review state. It then upgrades step
     * 2 when submitBankTime is present, and step 3 when refundSuccessTime is present or, failing
     * that, refundDoneTime. The reset is what keeps recycled holders correct.
     */
    private void setRefundProgress(ViewHolder holder, TuifeiStagesBean.RefundProgressItem item) {
        String time1 = item.applyRefundTimeV2;
        String time2 = item.submitBankTime;
        String time3 = item.refundDoneTime;
        String time4 = item.refundSuccessTime;

        holder.progressTv1.setText(mContext.getResources().getString(R.string.refund));
        holder.progressTv2.setText(mContext.getResources().getString(R.string.refund_reviewing));
        holder.progressTv3.setText(mContext.getResources().getString(R.string.progress_4));
        holder.progressRdp2.setChecked(false);
        holder.progressRdp3.setChecked(false);
        holder.progressTv2.setTextColor(mContext.getResources().getColor(R.color.COLOR_80000000));
        holder.progressTv3.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
        holder.line1_2.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_EBEEF3));
        holder.line2_3.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_EBEEF3));
        // While the refund is in review, step 2's time slot shows the checkingTips text rather
        // than a formatted time. It is replaced below once submitBankTime exists.
        holder.progressTime2.setText(item.checkingTips);
        // Step 3 starts blank. The branches below fill it only when submitBankTime is present, so
        // without that value refundDoneTime and refundSuccessTime are ignored and the row stays in
        // review.
        holder.progressTime3.setText("");
        //-------------1：退款申请审核中  2:申请已通过，退款审核中  3：退款成功;---------------
        if (!TextUtils.isEmpty(time2)) {
            // Example: submitBankTime "T2", refundSuccessTime empty, refundDoneTime "T3". Step 2
            // becomes checked with formatted T2 and a red first connector. Step 3 shows progress_4
            // unchecked in grey with formatted T3, and the second connector stays grey from the
            // reset.
            holder.progressTv2.setText(mContext.getResources().getString(R.string.refund_reviewed_success));
            holder.progressRdp2.setChecked(true);
            holder.progressTv2.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_80000000));
            holder.line1_2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COLOR_FF4B4B));
            holder.progressTime2.setText(TimeUtil.formatstring(time2));
            // refundSuccessTime takes precedence over refundDoneTime. When both are set, only the
            // success state and its time appear.
            if (!TextUtils.isEmpty(time4)) {
                holder.progressTv3.setText(mContext.getResources().getString(R.string.refund_success));
                holder.progressRdp3.setChecked(true);
                holder.progressTv3.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FF4B4B));
                holder.line2_3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COLOR_FF4B4B));
                holder.progressTime3.setText(TimeUtil.formatstring(time4));
            } else {
                // With neither time set, step 3 keeps the reset state: progress_4 text, grey and
                // no time.
                if (!TextUtils.isEmpty(time3)) {
                    holder.progressTv3.setText(mContext.getResources().getString(R.string.progress_4));
                    holder.progressRdp3.setChecked(false);
                    holder.progressTv3.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_20000000));
                    holder.progressTime3.setText(TimeUtil.formatstring(time3));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count equals the backing list size. An adapter with nothing added reports 0 and
        // shows no rows.
        return arrayList.size();
    }

    /**
     * A null list is ignored. Otherwise the items are appended after the existing ones, and
     * notifyDataSetChanged rebinds every visible row rather than signalling the inserted range.
     */
    public void addAll(List<TuifeiStagesBean.RefundProgressItem> list) {
        if (null == list) {
            return;
        }

        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row so binding does not search the view tree
     * again. The casts require the layout to declare these widget types under these ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMonthFenqiTuifeiName;
        LinearLayout layoutTuifeiProgress;
        LinearLayout ll_refund_progress;

        TextView moneySingle;
        TextView progressPrice;
        TextView progressPayType;
        RadioButton progressRdp2;
        RadioButton progressRdp3;
        TextView progressTime1;
        TextView progressTime2;
        LinearLayout layoutMiddleTime;
        TextView progressTv2;
        TextView progressTv1;
        TextView progressTv3;
        TextView progressTime3;
        View line1_2;
        View line2_3;

        View progressLine;

        public ViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null for an id the layout lacks. That only fails later, when
            // onBindViewHolder uses the view.
            moneySingle = (TextView) itemView.findViewById(R.id.tv_money_sigle);
            progressPrice = (TextView) itemView.findViewById(R.id.progress_price);
            progressPayType = (TextView) itemView.findViewById(R.id.progress_pay_type);
            progressRdp2 = (RadioButton) itemView.findViewById(R.id.progress_rdp_2);
            progressRdp3 = (RadioButton) itemView.findViewById(R.id.progress_rdp_3);
            progressTime1 = (TextView) itemView.findViewById(R.id.progress_time1);
            progressTime2 = (TextView) itemView.findViewById(R.id.progress_time2);
            layoutMiddleTime = (LinearLayout) itemView.findViewById(R.id.layout_middle_time);
            progressTv2 = (TextView) itemView.findViewById(R.id.progress_tv2);
            progressTv1 = (TextView) itemView.findViewById(R.id.progress_tv1);
            progressTv3 = (TextView) itemView.findViewById(R.id.progress_tv3);
            progressTime3 = (TextView) itemView.findViewById(R.id.progress_time3);
            tvMonthFenqiTuifeiName = (TextView) itemView.findViewById(R.id.tv_month_fenqi_tuifei_name);
            layoutTuifeiProgress = (LinearLayout) itemView.findViewById(R.id.layout_tuifei_progress);
            ll_refund_progress = (LinearLayout) itemView.findViewById(R.id.ll_refund_progress);
            line1_2 = itemView.findViewById(R.id.pro_line_1_2);
            line2_3 = itemView.findViewById(R.id.pro_line_2_3);
            progressLine = itemView.findViewById(R.id.progress_line);
        }
    }

}
