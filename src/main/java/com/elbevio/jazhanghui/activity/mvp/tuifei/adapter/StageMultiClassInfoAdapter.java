/*
 * Lists the classes of a staged refund, one row per ClassBean. Each row delegates class details to
 * a ClassInfoStages view, nests a TuifeiAdapter listing that class's stages, and shows the class's
 * refund total and a refund-history button. The list, an activity-symbol flag and a refund-state
 * string are fixed at construction, and the refund state is handed to each nested adapter. Each
 * bind builds a fresh nested adapter through ViewHolder.initRecycle before filling it, so stages
 * from a recycled row are not kept. Tapping the course view opens a course detail page, and the
 * history button logs a tracking event and starts PayHistoryActivity for the class's registration.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.XesCityUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StageMultiClassInfoAdapter extends RecyclerView.Adapter<StageMultiClassInfoAdapter.ViewHolder> {

    private Context mContext;
    private List<TuifeiV2StagesBean.ClassBean> arrayList;
    /**
     * A value of 1 shows the top symbol on the first row and 2 shows the bottom one; any other
     * value shows neither.
     */
    private int showActivityFlag;
    /**
     * Passed unchanged to each nested TuifeiAdapter through setRefundState.
     */
    private final String extendClassRefundState;

    public StageMultiClassInfoAdapter(Context mContext, List<TuifeiV2StagesBean.ClassBean> arrayList, int flag, String extendClassRefundState) {
        this.mContext = mContext;
        // The list is kept by reference, not copied; getItemCount treats null as zero rows.
        this.arrayList = arrayList;
        showActivityFlag = flag;
        this.extendClassRefundState = extendClassRefundState;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tuifei_multi_classinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TuifeiV2StagesBean.ClassBean info = arrayList.get(position);
        holder.mClassInfoStages.bindData(info);
        // The listener is replaced on each bind, so a tap uses the info of the item currently
        // bound to the row.
        holder.mClassInfoStages.getPyCourseInfoView().setOnClickListener(view -> {
            // Integer.parseInt throws on a null or non-numeric classType. The catch keeps that
            // failure, or any failure from toPYDetial, from crashing the tap, and only prints the
            // trace.
            try {
                //为避免错误，采用try,catch
                String courseId = info.classId;
                String classId = info.courseId;
                String classType = info.classType;
                IntentUtil.toPYDetial(mContext, courseId, classId, Integer.parseInt(classType), info.claBizType, true, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Reset to 8 on every bind before the promotion check, so a recycled row does not keep the
        // 0 set for an earlier item. 0 is passed only when promotionId is non-empty and mainClass
        // is not "1".
        holder.mClassInfoStages.setLayoutOmoImage(8);
        if (!TextUtils.isEmpty(info.promotionId) && !"1".equals(info.mainClass)) {
            holder.mClassInfoStages.setLayoutOmoImage(0);
        }

        // Both symbols are hidden first for the same reason; then at most one is shown, and only
        // on position 0.
        holder.mOmoSymbolTop.setVisibility(View.GONE);
        holder.mOmoSymbolBottom.setVisibility(View.GONE);
        if (position == 0 && showActivityFlag == 1) {
            holder.mOmoSymbolTop.setVisibility(View.VISIBLE);
        } else if (position == 0 && showActivityFlag == 2) {
            holder.mOmoSymbolBottom.setVisibility(View.VISIBLE);
        }
        // Must run before the next two lines because it replaces tuifeiPriceAdapter; addAll and
        // setRefundState then act on the new adapter.
        holder.initRecycle(info);
        holder.tuifeiPriceAdapter.addAll(info.getStages());
        holder.tuifeiPriceAdapter.setRefundState(extendClassRefundState);

        String sigle = XesCityUtils.getUserCity().getCityCode().equals("00852") ? "$" : "¥";
        holder.mTvMoneySigle.setText(sigle);
        // Only null hides the sign and clears the total. An empty string keeps the sign visible
        // beside empty text.
        if (info.classActualRefundAmount != null) {
            holder.mTvMoneySigle.setVisibility(View.VISIBLE);
            holder.mTotalPrice.setText(info.classActualRefundAmount);
        } else {
            holder.mTvMoneySigle.setVisibility(View.GONE);
            holder.mTotalPrice.setText("");
        }

        // registId goes both into the tracking map and to PayHistoryActivity.start.
        holder.mBtnRefundHistory.setOnClickListener((view) -> {
            Map<String, String> map = new HashMap<>();
            map.put("cla_id", info.classId);
            map.put("reg_id", info.registId);
            TrackUtil.track("14-017-007$0.0.6", map);
            PayHistoryActivity.start(mContext, info.registId);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Holds the row's views plus the nested stage adapter that initRecycle creates on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mOmoSymbolTop;
        TextView mOmoSymbolBottom;
        ClassInfoStages mClassInfoStages;

        RecyclerView mRvTuifeiPriceInfo;
        TextView mTvMoneySigle;
        TextView mTotalPrice;
        TextView mBtnRefundHistory;

        private TuifeiAdapter tuifeiPriceAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            mOmoSymbolTop = itemView.findViewById(R.id.omo_symbol_top);
            mOmoSymbolBottom = itemView.findViewById(R.id.omo_symbol_bottom);
            mClassInfoStages = itemView.findViewById(R.id.classInfoStages);

            mRvTuifeiPriceInfo = itemView.findViewById(R.id.rv_tuifei_price_info);
            mTvMoneySigle = itemView.findViewById(R.id.tv_money_sigle);
            mTotalPrice = itemView.findViewById(R.id.total_price);
            mBtnRefundHistory = itemView.findViewById(R.id.btn_refund_history);
        }

        /**
         * Creates a new layout manager and adapter on each call, and passes null as the first
         * argument to setClassInfo. Nested scrolling is turned off so the inner list does not
         * scroll on its own inside the outer one.
         */
        private void initRecycle(TuifeiV2StagesBean.ClassBean classInfo) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            mRvTuifeiPriceInfo.setLayoutManager(linearLayoutManager);
            tuifeiPriceAdapter = new TuifeiAdapter(itemView.getContext());
            tuifeiPriceAdapter.setClassInfo(null, classInfo);
            mRvTuifeiPriceInfo.setAdapter(tuifeiPriceAdapter);
            mRvTuifeiPriceInfo.setNestedScrollingEnabled(false);
        }

    }

}
