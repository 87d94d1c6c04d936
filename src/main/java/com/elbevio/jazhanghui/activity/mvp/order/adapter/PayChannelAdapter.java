/*
 * Shows payment channels as single-choice rows and tracks which one is selected. The constructor
 * preselects the first channel: it sets that channel's checked flag and stores it as the chosen
 * channel. Tapping a row clears the checked flag on every channel, checks the tapped one and
 * records it. It then reports the row position to the registered listener and redraws the whole
 * list. The checked flags are written onto the PayChannel objects in the caller's list, so that
 * list is state shared with the caller. getChoosePayChannel turns the chosen channel's pay type id
 * into a ValueMap constant, and getCheckedItemTitle reads the name of the flagged channel.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayChannel;

import java.util.List;

public class PayChannelAdapter extends RecyclerView.Adapter<PayChannelAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is held by reference, so checked flags set here show up in it. addAll
     * replaces it.
     */
    private List<PayChannel> payChannels;

    private OnPayChannelChangeListener listener;
    /**
     * Set by checkFirstCheck and by row taps. It stays null while the list is null or empty.
     */
    private PayChannel choosedChannel;

    public PayChannelAdapter(Activity activity, List<PayChannel> payChannels) {
        context = activity;
        this.payChannels = payChannels;
        checkFirstCheck();
    }

    /**
     * Does nothing for a null or empty list. It checks only the first channel and leaves the other
     * channels' flags as they are.
     */
    public void checkFirstCheck() {
        if (payChannels != null && payChannels.size() > 0) {
            choosedChannel = payChannels.get(0);
            payChannels.get(0).setChecked(true);
        }
    }

    public PayChannel getChoosedChannel() {
        return choosedChannel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xes_item_comfirm_order_pay_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The last row hides its divider. With three channels, only position 2 hides it.
        if (position == payChannels.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        PayChannel payChannel = payChannels.get(position);

        // The select icon follows the flag stored on the bean. Both branches set an image, so a
        // recycled row never keeps the icon of the channel it showed before.
        if (payChannel.isChecked()) {
            payChannel.setChecked(true);
            holder.ivCheckPay.setImageResource(R.mipmap.course_change_student_select);
        } else {
            payChannel.setChecked(false);
            holder.ivCheckPay.setImageResource(R.mipmap.course_change_student_no_select);
        }

        // TextUtils.isEmpty is true for null as well as "", so a missing description or promotion
        // collapses its row.
        if (!TextUtils.isEmpty(payChannel.describeText)) {
            holder.tvPayChannleDesc.setVisibility(View.VISIBLE);
            holder.tvPayChannleDesc.setText(payChannel.describeText);
        } else {
            holder.tvPayChannleDesc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(payChannel.getPromotionText())) {
            holder.tvPayChannleProtion.setVisibility(View.VISIBLE);
            holder.tvPayChannleProtion.setText(payChannel.getPromotionText());
        } else {
            holder.tvPayChannleProtion.setVisibility(View.GONE);
        }

        // The pay type id picks the icon background. Ids not listed leave the background
        // untouched.
        switch (payChannel.getPayTypeId()) {
            case 14:
            case 105:
                holder.ivPayIcon.setBackgroundResource(R.mipmap.xesapp_ic_alipay_icon);
                break;
            case 17:
                holder.ivPayIcon.setBackgroundResource(R.mipmap.xesapp_ic_yinlian_icon);
                break;
            case 100:
                holder.ivPayIcon.setBackgroundResource(R.mipmap.xesapp_ic_yinlian_icon);
                break;
            case 110:
                holder.ivPayIcon.setBackgroundResource(R.mipmap.xesapp_ic_alipay_hk_icon);
                break;
            case 104:
                holder.ivPayIcon.setBackgroundResource(R.mipmap.xesapp_ic_cmb);
                break;
            case 103:
                holder.ivPayIcon.setBackgroundResource(R.mipmap.xesapp_ic_weixin_pay);
                break;
            // This id replaces the icon's layout params with wrap-content centred vertically. That
            // relies on the parent being a RelativeLayout.
            case 108:
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                holder.ivPayIcon.setLayoutParams(params);
                holder.ivPayIcon.setBackgroundResource(R.mipmap.xesapp_ic_visa_pay);
                break;
            case 112:
            case 1101:
                holder.ivPayIcon.setBackgroundResource(R.mipmap.xesapp_ic_alipay_icon);
                break;
            default:
                break;
        }
        holder.tvPayChannleName.setText(payChannel.getPayTypeName());
        // The order matters. All flags are cleared first, so only the tapped channel ends up
        // checked. notifyDataSetChanged comes last and redraws every row, so the previously
        // checked row also loses its icon.
        holder.itemView.setOnClickListener(v -> {
            setAllNotCheck();
            payChannel.setChecked(true);
            choosedChannel = payChannel;
            if (null != listener) {
                listener.payChannelChange(position);
            }
            notifyDataSetChanged();
        });
    }

    private void setAllNotCheck() {
        for (int i = 0; i < payChannels.size(); i++) {
            payChannels.get(i).setChecked(false);
        }
    }

    /**
     * Maps the chosen channel's id to a constant. Some ids map to PaymentType constants and others
     * to PaymentChannel constants.
     */
    public int getChoosePayChannel() {
        if (choosedChannel != null) {
            switch (choosedChannel.getPayTypeId()) {
                case 14:
                    return ValueMap.PaymentType.payment_type_aliPay;
                case 17:
                    return ValueMap.PaymentType.payment_type_yinlian;
                case 100:
                    return ValueMap.PaymentChannel.payment_channel_yinlianzhongxin;
                case 110:
                    return ValueMap.PaymentChannel.payment_channel_alipay_hk_trade;
                case 103:
                    return ValueMap.PaymentChannel.payment_channel_weixin;
                case 104:
                    return ValueMap.PaymentChannel.payment_channel_cmb;
                case 105:
                    return ValueMap.PaymentChannel.payment_channel_alipay_trade;
                case 108:
                    return ValueMap.PaymentChannel.payment_channel_visa;
                case 112:
                    return ValueMap.PaymentChannel.payment_channel_alipay_codePay;
                case 1101:
                    return ValueMap.PaymentChannel.payment_channel_alipay_hk_cn_trade;
            }
        }
        //没有选中或未知渠道时返回0元支付标识
        return ValueMap.PaymentType.payment_type_zeroPay;
    }

    /**
     * Returns the name of the first channel whose flag is set, or "" when none is set.
     */
    public String getCheckedItemTitle() {
        for (PayChannel payChannel : payChannels) {
            if (payChannel.isChecked()) {
                return payChannel.getPayTypeName();
            }
        }
        return "";
    }

    public void setOnPayChannelChangeListener(OnPayChannelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return payChannels == null ? 0 : payChannels.size();
    }


    /**
     * Looks up the row's views once so that binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPayIcon;
        TextView tvPayChannleName;
        ImageView ivCheckPay;
        View line;
        TextView tvPayChannleProtion, tvPayChannleDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPayIcon = itemView.findViewById(R.id.iv_pay_icon);
            tvPayChannleName = itemView.findViewById(R.id.tv_pay_channle_name);
            ivCheckPay = itemView.findViewById(R.id.iv_check_pay);
            line = itemView.findViewById(R.id.v_line);
            tvPayChannleProtion = itemView.findViewById(R.id.tv_pay_channle_promotion);
            tvPayChannleDesc = itemView.findViewById(R.id.tv_pay_channle_desc);
        }
    }

    /**
     * Only swaps the list reference. It neither redraws nor reselects, so a caller that wants the
     * first channel selected and the rows redrawn calls checkFirstCheck and notifyDataSetChanged
     * itself.
     */
    public void addAll(List<PayChannel> list) {
        payChannels = list;
    }

    /**
     * Receives the adapter position of the row that was just tapped.
     */
    public interface OnPayChannelChangeListener {
        void payChannelChange(int position);
    }
}
