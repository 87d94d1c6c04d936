/*
 * Fills a list of past orders, one card per PayHistoryOrderItemBean. Each card shows type, date,
 * order number, lesson range, pay type, class stages and a nested list of fee lines. Data enters
 * only through addData, which appends to the internal list and redraws. Every bind builds a fresh
 * nested CommonAdapter over the order's expenseDetails; fee lines whose type is above zero open a
 * discount detail dialog when tapped. The copy and refund buttons send a tracking event before
 * acting. The refund button calls into PayHistoryActivity, so for that button the adapter's
 * context must be that activity.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.common.util.sys.ClipboardUtil;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.OrderDiscountDetailDialog;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.PaymentDesDialog;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PayHistoryAdapter extends RecyclerView.Adapter<PayHistoryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty and only grows through addData. Nothing here removes items.
     */
    private ArrayList<PayHistoryOrderItemBean> mList;

    public PayHistoryAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public PayHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PayHistoryOrderItemBean orderItemBean = mList.get(position);
        holder.mTvOrderType.setText(orderItemBean.typeName);
        holder.mTvOrderData.setText(orderItemBean.createTime);
        // A merged order hides its order detail block.
        holder.mLlOrderDetail.setVisibility(orderItemBean.mergeOrderDetail ? View.GONE : View.VISIBLE);
        holder.mTvOrderInfoNo.setText(orderItemBean.orderNo);
        // The lesson line shows when either end is set. Equal ends, or a single end, print one
        // lesson, e.g. "3" gives 第3次课. Different ends print a range, e.g. 3 and 5 give 第3-5次课.
        if (null != orderItemBean.startPosition || null != orderItemBean.endPosition) {
            holder.mLlOrderInfoKeci.setVisibility(View.VISIBLE);
            if (null == orderItemBean.startPosition || null == orderItemBean.endPosition
                    || TextUtils.equals(orderItemBean.startPosition, orderItemBean.endPosition)) {
                holder.mTvOrderInfoKeci.setText("第" + (null != orderItemBean.startPosition ? orderItemBean.startPosition : orderItemBean.endPosition) + "次课");
            } else {
                holder.mTvOrderInfoKeci.setText(String.format("第%s-%s次课", orderItemBean.startPosition, orderItemBean.endPosition));
            }
        } else {
            holder.mLlOrderInfoKeci.setVisibility(View.GONE);
        }
        holder.mTvOrderInfoPaytype.setText(orderItemBean.payType);
        // Tracks the tap with the order number, then copies the text currently shown in the order
        // number view and shows a toast.
        holder.mBtnCopyNo.setOnClickListener(view -> {
            Map<String, Object> map = new HashMap<>();
            map.put("order_no", orderItemBean.orderNo);
            TrackUtil.track("14-033-002$0.0.6", map);
            ClipboardUtil.clipboardCopyText(mContext, holder.mTvOrderInfoNo.getText().toString());
            ToastUtil.show(mContext, mContext.getString(R.string.copy_order_no));
        });
        holder.mClassinfostages.bindData(orderItemBean);
        // The refund divider and the refund button are both shown only for transfer refund orders.
        holder.lineRefundDetail.setVisibility(orderItemBean.isTransferRefundOrder() ? View.VISIBLE : View.GONE);
        holder.mBtnRefundDetial.setVisibility(orderItemBean.isTransferRefundOrder() ? View.VISIBLE : View.GONE);
        // The tap is tracked, then mContext is cast to PayHistoryActivity to fetch details for the
        // order's refundBillNo. The adapter therefore needs that activity as its context.
        holder.mBtnRefundDetial.setOnClickListener(view -> {
            Map<String, Object> map = new HashMap<>();
            map.put("order_no", orderItemBean.orderNo);
            TrackUtil.track("14-033-001$0.0.6", map);
            ((PayHistoryActivity) mContext).getRefundDetial(orderItemBean.refundBillNo);
        });

        // Only the first card hides the divider above it.
        holder.historyDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // A new nested adapter is built on every bind, so a recycled card always lists the fee
        // lines of the order it now shows.
        CommonAdapter<CreateOrderResult.ExpenseDetailsBean> mExpenseAdapter = new CommonAdapter<CreateOrderResult.ExpenseDetailsBean>(mContext, R.layout.xes_item_comfirm_order_of_tuition, orderItemBean.expenseDetails) {
            @Override
            protected void convert(com.garrora.xes.xeslogin.baseadapter.base.ViewHolder viewHolder, CreateOrderResult.ExpenseDetailsBean expenseDetailsBean, int position) {
                // The price text stays "" when parsing fails, for example on null or non-numeric
                // text. Otherwise it is formatted to two decimals, so "12.5" becomes "12.50".
                String price = "";
                try {
                    price = String.format("%.2f", Double.valueOf(Double.parseDouble(expenseDetailsBean.getPrice())));
                } catch (Exception ignored) {
                }
                // The sign comes from isPositive, not from the price text. For 12.50, a positive
                // line shows a leading space, the price label and 12.50; otherwise it shows "- ",
                // the label and 12.50.
                if (expenseDetailsBean.isPositive()) {
                    //正数
                    viewHolder.setText(R.id.tv_tuition_price, " " + InternationalizeUtils.priceLabel() + " " + price);
                } else {
                    //负数
                    viewHolder.setText(R.id.tv_tuition_price, "- " + InternationalizeUtils.priceLabel() + " " + price);
                }

                // A right arrow marks lines with a type above zero as tappable. The drawable is
                // cleared otherwise because rows are recycled.
                if (expenseDetailsBean.getType() > 0) {
                    ((TextView) viewHolder.itemView.findViewById(R.id.tv_tuition_price)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xesapp_ic_right_arrow, 0);
                } else {
                    ((TextView) viewHolder.itemView.findViewById(R.id.tv_tuition_price)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                viewHolder.setText(R.id.tv_tuition_name, expenseDetailsBean.getName());

                // readyMap is built once per bind and shared by two events: the view event sent
                // immediately and the click event sent on each tap. The view event fires every
                // time the line is bound.
                if (expenseDetailsBean.getType() > 0) {
                    HashMap<String, Object> readyMap = new HashMap<>();
                    readyMap.put("user_num", PreferenceUtil.getStr("user_card_id"));
                    readyMap.put("button_name", expenseDetailsBean.getType() + "");
                    viewHolder.itemView.setOnClickListener(v -> {
                        if (expenseDetailsBean.getType() > 0) {
                            // The dialog needs a FragmentManager, so the dialog and its click
                            // event happen only when the context is a FragmentActivity. Otherwise
                            // a tap does nothing.
                            if (mContext instanceof FragmentActivity) {
                                OrderDiscountDetailDialog.showDialog(((FragmentActivity) mContext).getSupportFragmentManager(),
                                        expenseDetailsBean.getName(), expenseDetailsBean.getType(), expenseDetailsBean.getPrice(),
                                        expenseDetailsBean.getPromotionDetails(), expenseDetailsBean.getCouponDetails());
                                TrackAgent.getInstance().track("click", "click_YfeOcZfk", readyMap);
                            }
                        }
                    });
                    TrackAgent.getInstance().track("view", "view_z8nNrn9j", readyMap);
                } else {
                    // Clears the handler so that a recycled row which showed a tappable line does
                    // not keep opening the old dialog.
                    viewHolder.itemView.setOnClickListener(null);
                }
            }
        };
        // Each bind also creates a new LinearLayoutManager for the nested list.
        holder.rvPayMoneyDetail.setLayoutManager(new LinearLayoutManager(holder.rvPayMoneyDetail.getContext()));
        holder.rvPayMoneyDetail.setAdapter(mExpenseAdapter);

        // The shared PaymentDesDialog is first attached to the card's Activity through addSheet,
        // then shown with the order's expenseDescription. The card's context must therefore be an
        // Activity.
        holder.mTvPaymentDetail.setOnClickListener(v -> {
            PaymentDesDialog.getInstance().addSheet((Activity) holder.itemView.getContext());
            PaymentDesDialog.getInstance().showSheet(orderItemBean.expenseDescription);
        });
    }


    @Override
    public int getItemCount() {
        // An empty list gives zero cards.
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View historyDivider;
        public RecyclerView rvPayMoneyDetail;
        TextView mTvOrderType;
        TextView mTvOrderData;
        TextView mTvOrderInfoNo;
        TextView mBtnCopyNo;
        LinearLayout mLlOrderInfoKeci;
        TextView mTvOrderInfoKeci;
        TextView mTvOrderInfoPaytype;
        TextView mTvPaymentDetail;
        ClassInfoStages mClassinfostages;
        View lineRefundDetail;
        TextView mBtnRefundDetial;
        LinearLayout mLlOrderDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            historyDivider = itemView.findViewById(R.id.historyDivider);
            rvPayMoneyDetail = itemView.findViewById(R.id.rv_pay_money_detail);
            mTvOrderType = itemView.findViewById(R.id.tv_order_type);
            mTvOrderData = itemView.findViewById(R.id.tv_order_data);
            mTvOrderInfoNo = itemView.findViewById(R.id.tv_order_info_no);
            mBtnCopyNo = itemView.findViewById(R.id.btn_copy_no);
            mLlOrderInfoKeci = itemView.findViewById(R.id.ll_order_info_keci);
            mTvOrderInfoKeci = itemView.findViewById(R.id.tv_order_info_keci);
            mTvOrderInfoPaytype = itemView.findViewById(R.id.tv_order_info_paytype);
            mTvPaymentDetail = itemView.findViewById(R.id.tv_pay_money_detial);
            mClassinfostages = itemView.findViewById(R.id.classinfostages);
            lineRefundDetail = itemView.findViewById(R.id.line_refund_detial);
            mBtnRefundDetial = itemView.findViewById(R.id.btn_refund_detial);
            mLlOrderDetail = itemView.findViewById(R.id.ll_order_detail);
        }
    }

    /**
     * A null or empty list is ignored and nothing is redrawn. Otherwise the items are appended
     * after the existing ones and the whole list is refreshed.
     */
    public void addData(ArrayList<PayHistoryOrderItemBean> list) {
        if (null == list || list.isEmpty()) return;
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
