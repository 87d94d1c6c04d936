/*
 * Shows one card per signed-order contract, with pay time, price, class count and a button that
 * depends on the sign flag. Flag "0" opens the contract web page to sign and flag "1" opens it to
 * view, and each is tracked under its own event. Flag "2" hides the button and makes the whole
 * card call NoNeedSignCallback, for example to show a dialog. Every card also links to
 * OrderPayActivity for its order number.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.message.service.AVCallFloatingWindowService;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.HKPriceHelper;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.ContractResponse;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.List;

public class ElectronicAgreementAdapter extends RecyclerView.Adapter<ElectronicAgreementAdapter.ViewHolder> {

    /**
     * Starts empty and is never reassigned; getArrayList exposes the same list, so changes made
     * outside the adapter need a notify call.
     */
    private List<ContractResponse> arrayList = new ArrayList<>();

    public List<ContractResponse> getArrayList() {
        return arrayList;
    }

    private Context context;

    public interface NoNeedSignCallback{
        void showDialog();
    }

    public void setNoNeedSignCallback(NoNeedSignCallback noNeedSignCallback) {
        this.noNeedSignCallback = noNeedSignCallback;
    }

    private NoNeedSignCallback noNeedSignCallback;

    public void addArrayList(List<ContractResponse> contractList) {
        // Skips the add when every incoming item is already present by equals; an empty input is
        // always contained and so changes nothing, while a partial overlap adds all items,
        // repeated ones included.
        if (arrayList.containsAll(contractList)) {
            return;
        }
        arrayList.addAll(contractList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the data with contractList and notifies, also when contractList is empty.
     */
    public void cleanAndSetArrayList(List<ContractResponse> contractList) {
        arrayList.clear();
        arrayList.addAll(contractList);
        notifyDataSetChanged();
    }

    public ElectronicAgreementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_electronic_agreement_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against binding an empty list or a null entry, which leaves the holder showing
        // its previous content.
        if (ListUtils.isEmpty(arrayList)) {
            return;
        }

        if (arrayList.get(position) == null) {
            return;
        }

        ContractResponse response = arrayList.get(position);
        holder.order.setText(response.getPayTime());
        // Builds title, currency symbol and actual price into one string, for example title, "$"
        // and "99" joined in that order.
        StringBuilder sb = new StringBuilder(context.getResources().getString(R.string.order_money_title)).append(HKPriceHelper.getPriceSymbol()).append(response.getActualPrice());
        holder.orderMoney.setText(sb.toString());
        // Without a class count the text is cleared.
        if (!TextUtils.isEmpty(response.getClassNum())) {
            // Only the first character, the "x", is drawn at 70% size, so "x 3" keeps the count at
            // full size.
            SpannableString sp = new SpannableString("x " + response.getClassNum());
            //适当缩小系数
            sp.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.orderMoneySize.setText(sp);
        } else {
            holder.orderMoneySize.setText("");
        }
        // Only "0", "1" and "2" change the button; any other flag leaves the look from the
        // holder's earlier bind.
        switch (response.getSignFlag()) {
            case "0"://去签署
                holder.orderButton.setText(context.getString(R.string.sign_title));
                holder.orderButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.orderButton.setBackgroundResource(R.drawable.bg_radius_20_ffaa0a);
                holder.orderButton.setVisibility(View.VISIBLE);
                break;
            case "1"://已签署
                holder.orderButton.setText(context.getString(R.string.view_contract));
                holder.orderButton.setTextColor(ContextCompat.getColor(context, R.color.COLOR_FFAA0A));
                holder.orderButton.setBackgroundResource(R.drawable.bg_radius_20_stroke_ffaa0a);
                holder.orderButton.setVisibility(View.VISIBLE);
                break;
            case "2"://无需签署
                holder.orderButton.setVisibility(View.GONE);
                break;
        }

        // The card click is cleared first because only flag "2" sets it; without this a recycled
        // holder would keep opening the dialog for signable contracts.
        holder.orderPage.setOnClickListener(null);
        switch (response.getSignFlag()) {
            case "0"://去签署
                holder.orderButton.setOnClickListener(v -> {
                    TrackUtil.track("129-770");
                    // The static flag is set before the web page opens, for the floating call
                    // window service to read.
                    AVCallFloatingWindowService.isNeedPauseScreenShare = true;
                    AppWebViewActivity.startWebView(context, "", response.getUrl());
                });
                break;
            case "1"://已签署
                holder.orderButton.setOnClickListener(v -> {
                    TrackUtil.track("129-771");
                    AVCallFloatingWindowService.isNeedPauseScreenShare = true;
                    AppWebViewActivity.startWebView(context, "", response.getUrl());
                });
                break;
            case "2"://无需签署
                // MethodAgent.onViewClicked is called before the callback; the dialog appears only
                // if setNoNeedSignCallback was given a callback.
                holder.orderPage.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    if(noNeedSignCallback!=null){
                        noNeedSignCallback.showDialog();
                    }
                });
                break;
        }

        // Opens the order screen in pay type 3 for this contract's order number, whatever the sign
        // flag is.
        holder.checkOrder.setOnClickListener(v -> {
            Intent intent = new Intent(context, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(OrderPayActivity.PAYTYPE, 3);
            bundle.putString("orderNo", response.getOrderNo());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // The null check cannot trigger here, since arrayList starts non-null and is never
        // reassigned.
        return arrayList != null ? arrayList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView order;
        TextView orderMoney;
        TextView orderMoneySize;
        View line1;
        TextView checkOrder;
        TextView orderButton;
        View orderPage;

        public ViewHolder(View itemView) {
            super(itemView);
            order = itemView.findViewById(R.id.order);
            orderMoney = itemView.findViewById(R.id.order_money);
            orderMoneySize = itemView.findViewById(R.id.order_money_size);
            line1 = itemView.findViewById(R.id.line1);
            checkOrder = itemView.findViewById(R.id.check_order);
            orderButton = itemView.findViewById(R.id.order_button);
            orderPage = itemView.findViewById(R.id.order_page);
        }
    }
}
