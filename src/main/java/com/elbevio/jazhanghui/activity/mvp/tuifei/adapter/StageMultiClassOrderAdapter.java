/*
 * Lists refund orders per class. Each row nests a TuifeiAdapter over the class's stages and shows
 * a refund total with currency sign, a refund-history button and a separator. Unlike the
 * class-info adapter, the nested adapter is created here in the outer adapter and held in one
 * field shared across rows. onBindViewHolder sets that field through initRecycle and uses it at
 * once, so the order initRecycle, addAll, setRefundState must be kept.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.XesCityUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StageMultiClassOrderAdapter extends RecyclerView.Adapter<StageMultiClassOrderAdapter.ViewHolder> {

    private Context mContext;
    private List<TuifeiV2StagesBean.ClassBean> arrayList;
    private String mExtendClassRefundState;

    public StageMultiClassOrderAdapter(Context mContext, List<TuifeiV2StagesBean.ClassBean> stages, String mExtendClassRefundState) {
        this.mContext = mContext;
        // Held by reference; a null list gives zero rows.
        arrayList = stages;
        this.mExtendClassRefundState = mExtendClassRefundState;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tuifei_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds only the adapter made during the latest bind. Each row's RecyclerView keeps its own
     * reference to its adapter, so this field is read only inside the bind that set it.
     */
    private TuifeiAdapter tuifeiPriceAdapter;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TuifeiV2StagesBean.ClassBean stage = arrayList.get(position);

        // Replaces tuifeiPriceAdapter, so the two calls below fill this row's new adapter and not
        // one from a previous bind.
        initRecycle(holder, stage);
        tuifeiPriceAdapter.addAll(stage.getStages());
        tuifeiPriceAdapter.setRefundState(mExtendClassRefundState);

        // City code "00852" gives "$" and any other code gives "¥", re-read on each bind.
        String sigle = XesCityUtils.getUserCity().getCityCode().equals("00852") ? "$" : "¥";
        holder.mTvMoneySigle.setText(sigle);
        // Only null hides the sign and clears the total; an empty string leaves the sign visible.
        if (stage.classActualRefundAmount != null) {
            holder.mTvMoneySigle.setVisibility(View.VISIBLE);
            holder.mTotalPrice.setText(stage.classActualRefundAmount);
        } else {
            holder.mTvMoneySigle.setVisibility(View.GONE);
            holder.mTotalPrice.setText("");
        }

        // Logs the class and registration ids under a tracking key, then opens the payment history
        // for registId.
        holder.mBtnRefundHistory.setOnClickListener((view) -> {
            Map<String, String> map = new HashMap<>();
            map.put("cla_id", stage.classId);
            map.put("reg_id", stage.registId);
            TrackUtil.track("14-017-007$0.0.6", map);
            PayHistoryActivity.start(mContext, stage.registId);
        });
        // The separator is hidden only on the first row, so it appears between rows and not above
        // the list.
        holder.mLayoutSpeline.setVisibility(position == 0?View.GONE:View.VISIBLE);
    }

    /**
     * Uses the adapter's mContext for both the layout manager and the nested adapter. Turning off
     * nested scrolling keeps the inner list from scrolling on its own.
     */
    private void initRecycle(ViewHolder holder, TuifeiV2StagesBean.ClassBean classInfo) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.mRvTuifeiPriceInfo.setLayoutManager(linearLayoutManager);
        tuifeiPriceAdapter = new TuifeiAdapter(mContext);
        tuifeiPriceAdapter.setClassInfo(null, classInfo);
        holder.mRvTuifeiPriceInfo.setAdapter(tuifeiPriceAdapter);
        holder.mRvTuifeiPriceInfo.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRvTuifeiPriceInfo;
        TextView mTvMoneySigle;
        TextView mTotalPrice;
        TextView mBtnRefundHistory;
        View mLayoutSpeline;
        public ViewHolder(View itemView) {
            super(itemView);
            mRvTuifeiPriceInfo = itemView.findViewById(R.id.rv_tuifei_price_info);
            mTvMoneySigle = itemView.findViewById(R.id.tv_money_sigle);
            mTotalPrice = itemView.findViewById(R.id.total_price);
            mBtnRefundHistory = itemView.findViewById(R.id.btn_refund_history);
            mLayoutSpeline = itemView.findViewById(R.id.layout_speline);
        }
    }
}
