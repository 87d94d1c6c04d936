/*
 * Binds one row per class stage, showing the stage name, a date range and a price next to a price
 * label. Every field is written on every bind, blanks included, because a recycled holder would
 * otherwise keep the text of the row it showed before.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialFaceResponseBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.List;

public class ClassDetailsDateAdapter extends BaseRecycleAdapter<PYCourceDetialFaceResponseBean.ClaStageMsgBean> {

    public ClassDetailsDateAdapter(Context context, List<PYCourceDetialFaceResponseBean.ClaStageMsgBean> list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xes_item_cource_detail_date;
    }

    @Override
    protected void bindItemView(BaseHolder holder, PYCourceDetialFaceResponseBean.ClaStageMsgBean item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The label comes from InternationalizeUtils and is set again on each bind rather than
        // once in the holder.
        viewHolder.mTvPrice.setText(InternationalizeUtils.priceLabel());
        // Each text is set when its value is non-empty and cleared otherwise; the date range
        // needs both ends present.
        if (!TextUtils.isEmpty(item.getStagesName())) {
            viewHolder.mStage.setText(item.getStagesName());
        } else {
            viewHolder.mStage.setText("");
        }
        if (!TextUtils.isEmpty(item.getStartCurriculumTime()) && !TextUtils.isEmpty(item.getEndCurriculumTime())) {
            // A start of "A" and an end of "B" produce "A至B"; if either end is missing the whole
            // range is left blank rather than half shown.
            viewHolder.mStageDate.setText(item.getStartCurriculumTime() + "至" + item.getEndCurriculumTime());
        } else {
            viewHolder.mStageDate.setText("");
        }

        if (!TextUtils.isEmpty(item.getPrice())) {
            viewHolder.mStagePrice.setText(item.getPrice());
        } else {
            viewHolder.mStagePrice.setText("");
        }
    }

    /**
     * Holds a row's four text views: mTvPrice shows the label and mStagePrice the amount.
     */
    class ViewHolder extends BaseHolder {
        TextView mStage;
        TextView mStageDate;
        TextView mStagePrice;
        TextView mTvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            mStage = itemView.findViewById(R.id.stage);
            mStageDate = itemView.findViewById(R.id.stage_date);
            mStagePrice = itemView.findViewById(R.id.stage_price);
            mTvPrice = itemView.findViewById(R.id.money_sigle);

        }
    }
}
