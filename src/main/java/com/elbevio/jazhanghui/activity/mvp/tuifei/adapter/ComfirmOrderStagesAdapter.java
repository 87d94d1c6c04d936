/*
 * RecyclerView adapter that lists installment stages from three model types in one Object list:
 * Stages, TuifeiBaseBean and PayHistoryClassStageBean. getItemViewType picks a compact book row
 * for items whose goodsType is 5, and a month-stage row for everything else. onBindViewHolder then
 * branches on both the holder class and the item's runtime type. The addAll variants append items
 * and set a color flag shared by every row. The constructor's source type and stage type only
 * affect how Stages month rows are laid out.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean.PayHistoryClassStageBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.widget.DrawLineTextView;

import java.util.ArrayList;

public class ComfirmOrderStagesAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Holds any mix of the three stage types. An item of another type gets a month-stage row where
     * only the symbol and amount colors are set.
     */
    private ArrayList<Object> arrayList;
    /**
     * Each non-null addAll call overwrites this flag. The last batch's flag therefore applies to
     * every row, including rows from earlier batches.
     */
    private boolean mIsRedColor = false;

    /**
     * Pixel top margin for Stages rows that show their name and time, converted once from 15dp.
     */
    private int padding;
    private String fromWhereType;
    /**
     * Checked together with fromWhereType. Only the value 0 on the confirm-order page collapses
     * Stages rows.
     */
    private int stageType = -1;


    /**
     * fromType must be non-null, because binding a Stages month row calls equals on it.
     */
    public ComfirmOrderStagesAdapter(Context context,String fromType,int stageType) {
        mContext = context;
        arrayList = new ArrayList<>();
        padding = ScreenUtil.dip2px(context, 15);
        fromWhereType = fromType;
        this.stageType = stageType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType 1 comes from getItemViewType for goodsType 5. Every other value, including the
        // base value 0, gets the month-stage layout.
        switch (viewType) {
            case 1:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_book_detail, parent, false);
                holder = new BookDetailViewHolder(view1);
                break;
            default:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_month_stages, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BookDetailViewHolder) {
            BookDetailViewHolder viewHolder = (BookDetailViewHolder) holder;
            // Book rows show only a stage name, the currency label and an amount, and each model
            // supplies these from different members. An item of any other type leaves the recycled
            // row's text untouched.
            Object item = arrayList.get(position);
            if (item instanceof Stages) {
                Stages stages = (Stages) arrayList.get(position);
                viewHolder.mStage.setText(stages.getStagesName());
                viewHolder.mTvPrice.setText(InternationalizeUtils.priceLabel());
                viewHolder.mStagePrice.setText(stages.getPrice());
            } else if (item instanceof TuifeiBaseBean) {
                TuifeiBaseBean tuifeiBean = (TuifeiBaseBean) arrayList.get(position);
                viewHolder.mStage.setText(tuifeiBean.getStageName());
                viewHolder.mTvPrice.setText(InternationalizeUtils.priceLabel());
                // For the same model, month rows show the price field instead of getActualAmount.
                viewHolder.mStagePrice.setText(tuifeiBean.getActualAmount());
            } else if (item instanceof PayHistoryClassStageBean) {
                PayHistoryClassStageBean stageBean = (PayHistoryClassStageBean) arrayList.get(position);
                viewHolder.mStage.setText(stageBean.stageName);
                viewHolder.mTvPrice.setText(InternationalizeUtils.priceLabel());
                viewHolder.mStagePrice.setText(stageBean.actualPrice);
            }
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Base colors for the symbol and amount. For Stages items, the isTimeUp branch below
            // overrides them.
            if (mIsRedColor) {
                viewHolder.tvMoneySingle.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF4B4B));
                viewHolder.tvMonthFenqiPrice.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF4B4B));
            } else {
                viewHolder.tvMoneySingle.setTextColor(mContext.getResources().getColor(R.color.COLOR_333333));
                viewHolder.tvMonthFenqiPrice.setTextColor(mContext.getResources().getColor(R.color.COLOR_333333));
            }

            Object item = arrayList.get(position);
            StringBuilder timeBuilder;
            if (item instanceof Stages) {
                Stages stageBean = (Stages) arrayList.get(position);
                // originPrice is used whenever it is non-null, even if it is empty; price is only
                // the fallback.
                String priceStr = stageBean.getOriginPrice() == null ? stageBean.getPrice() : stageBean.getOriginPrice();
                viewHolder.tvMonthFenqiPrice.setText(priceStr);
                viewHolder.tvMonthFenqiName.setText(stageBean.getStagesName());
                viewHolder.tvMoneySingle.setText(InternationalizeUtils.priceLabel());

                // Builds the course time range. Start "S" and end "E" give "S-E". Only one of them
                // gives just that value. Neither leaves the builder empty. The dash is added only
                // when a start was appended first.
                timeBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(stageBean.getStartCurriculumTime()))
                    timeBuilder.append(stageBean.getStartCurriculumTime());
                if (!TextUtils.isEmpty(stageBean.getEndCurriculumTime())) {
                    if (!TextUtils.isEmpty(stageBean.getStartCurriculumTime()))
                        timeBuilder.append("-");
                    timeBuilder.append(stageBean.getEndCurriculumTime());
                }
                viewHolder.tvMonthFenqiTime.setText(timeBuilder);

                // A non-null lastPrice of "20" is shown as "-¥ 20". Otherwise the view is hidden,
                // so a recycled row drops an earlier discount.
                if (stageBean.getLastPrice() != null) {
                    viewHolder.tvDiscount.setVisibility(View.VISIBLE);
                    viewHolder.tvDiscount.setText(String.format("-¥ %s", stageBean.getLastPrice()));
                } else
                    viewHolder.tvDiscount.setVisibility(View.GONE);

                // Time-up rows hide the pay-time line and set their own name, time, amount and
                // discount colors, with the amount in COLOR_FF4B4B. Other rows give all five texts
                // COLOR_20000000. Both branches override the mIsRedColor colors set above.
                if (stageBean.isTimeUp) {
                    viewHolder.tvMonthFenqiPayTime.setVisibility(View.GONE);
                    viewHolder.tvMonthFenqiName.setTextColor(mContext.getResources().getColor(R.color.COLOR_80000000));
                    viewHolder.tvMonthFenqiTime.setTextColor(mContext.getResources().getColor(R.color.COLOR_40000000));
                    viewHolder.tvMoneySingle.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF4B4B));
                    viewHolder.tvMonthFenqiPrice.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF4B4B));
                    viewHolder.tvDiscount.setTextColor(mContext.getResources().getColor(R.color.lunarTextColor));

                } else {
                    viewHolder.tvMonthFenqiName.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                    viewHolder.tvMonthFenqiTime.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                    viewHolder.tvMoneySingle.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                    viewHolder.tvMonthFenqiPrice.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                    viewHolder.tvDiscount.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                }

                // The cast requires rl_month_stages to sit in a parent whose layout params support
                // margins. The margin is changed in place on the existing params object.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.rlMonthStages.getLayoutParams();
                // Confirm-order rows with stageType 0 show only the amount: the line, name and
                // time are hidden and the top margin drops to 0. Every other case shows the line
                // and name again and applies the 15dp margin.
                if(fromWhereType.equals(ValueMap.PayFromWhere.CONFIRM_ORDER) && stageType == 0){
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.tvMonthFenqiName.setVisibility(View.GONE);
                    viewHolder.tvMonthFenqiTime.setVisibility(View.GONE);
                    layoutParams.topMargin = 0;
                }else{
                    viewHolder.line.setVisibility(View.VISIBLE);
                    viewHolder.tvMonthFenqiName.setVisibility(View.VISIBLE);
                    // The time line is made visible only when the range is non-empty. Otherwise
                    // its visibility stays as the holder last had it.
                    if (!TextUtils.isEmpty(timeBuilder))
                    viewHolder.tvMonthFenqiTime.setVisibility(View.VISIBLE);
                    layoutParams.topMargin = padding;
                }

            } else if (item instanceof TuifeiBaseBean) {
                // Refund-bean rows set text and the discount only. They keep the mIsRedColor
                // colors and change no visibility or margins besides the discount.
                TuifeiBaseBean tuifeiBean = (TuifeiBaseBean) arrayList.get(position);
                viewHolder.tvMonthFenqiPrice.setText(tuifeiBean.price);
                viewHolder.tvMonthFenqiName.setText(tuifeiBean.getStageName());
                viewHolder.tvMoneySingle.setText(InternationalizeUtils.priceLabel());

                timeBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(tuifeiBean.startCurriculumTime))
                    timeBuilder.append(tuifeiBean.startCurriculumTime);
                if (!TextUtils.isEmpty(tuifeiBean.endCurriculumTime)) {
                    if (!TextUtils.isEmpty(tuifeiBean.startCurriculumTime))
                        timeBuilder.append("-");
                    timeBuilder.append(tuifeiBean.endCurriculumTime);
                }
                viewHolder.tvMonthFenqiTime.setText(timeBuilder);
                if (tuifeiBean.lastPrice != null) {
                    viewHolder.tvDiscount.setVisibility(View.VISIBLE);
                    viewHolder.tvDiscount.setText(String.format("-¥ %s", tuifeiBean.lastPrice));
                } else
                    viewHolder.tvDiscount.setVisibility(View.GONE);

            } else if (item instanceof PayHistoryClassStageBean) {
                PayHistoryClassStageBean stageBean = (PayHistoryClassStageBean) arrayList.get(position);
                // Pay-history rows show actualPrice and the class dates, joined like the other
                // ranges, and always hide the discount.
                viewHolder.tvMonthFenqiPrice.setText(stageBean.actualPrice);
                viewHolder.tvMonthFenqiName.setText(stageBean.stageName);
                viewHolder.tvMoneySingle.setText(InternationalizeUtils.priceLabel());

                timeBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(stageBean.xesclassStartDate))
                    timeBuilder.append(stageBean.xesclassStartDate);
                if (!TextUtils.isEmpty(stageBean.xesclassEndDate)) {
                    if (!TextUtils.isEmpty(stageBean.xesclassStartDate))
                        timeBuilder.append("-");
                    timeBuilder.append(stageBean.xesclassEndDate);
                }
                viewHolder.tvMonthFenqiTime.setText(timeBuilder);
                viewHolder.tvDiscount.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for goodsType 5 in any of the three models. Every other item, including
        // unknown types, gets the base adapter's value 0.
        Object item = arrayList.get(position);
        if (item instanceof Stages) {
            Stages stageBean = (Stages) arrayList.get(position);
            if (stageBean.goodsType == 5)
                return 1;
        } else if (item instanceof TuifeiBaseBean) {
            TuifeiBaseBean tuifeiBean = (TuifeiBaseBean) arrayList.get(position);
            if (tuifeiBean.goodsType == 5)
                return 1;
        } else if (item instanceof PayHistoryClassStageBean) {
            PayHistoryClassStageBean stageBean = (PayHistoryClassStageBean) arrayList.get(position);
            if (stageBean.goodsType == 5)
                return 1;
        }

        return super.getItemViewType(position);
    }

    /**
     * Holder for the month-stage layout. Its views are looked up once here and reused when a
     * recycled row is bound again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonthFenqiName;//月课分期名称
        TextView tvMonthFenqiTime;//月课分期时间
        TextView tvMonthFenqiPayTime;//月课分期支付时间
        TextView tvMonthFenqiPrice;//月课分期金额
        View line;
        TextView tvMoneySingle;//月课分期价格符号
        DrawLineTextView tvDiscount;
        RelativeLayout rlMonthStages;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMonthFenqiName = itemView.findViewById(R.id.tv_month_fenqi_name);
            tvMonthFenqiTime = itemView.findViewById(R.id.tv_month_fenqi_time);
            tvMonthFenqiPayTime = itemView.findViewById(R.id.tv_month_fenqi_paytime);
            tvMonthFenqiPrice = itemView.findViewById(R.id.tv_month_fenqi_price);
            line = itemView.findViewById(R.id.v_month_line);
            tvMoneySingle = itemView.findViewById(R.id.tv_money_sigle);
            tvDiscount = itemView.findViewById(R.id.tv_price_discount);
            rlMonthStages = itemView.findViewById(R.id.rl_month_stages);
        }
    }

    /**
     * Holder for the compact book row, used only for viewType 1.
     */
    public class BookDetailViewHolder extends RecyclerView.ViewHolder {
        TextView mStage, mStagePrice;
        TextView mTvPrice;

        public BookDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            mStage = itemView.findViewById(R.id.stage);
            mStagePrice = itemView.findViewById(R.id.stage_price);
            mTvPrice = itemView.findViewById(R.id.money_sigle);
        }
    }

    /**
     * Appends without clearing, so two calls show both batches. A null list returns early and
     * leaves the color flag unchanged.
     */
    public void addAll(ArrayList<Stages> mArrayList, boolean isRed) {
        if (mArrayList == null)
            return;
        arrayList.addAll(mArrayList);
        mIsRedColor = isRed;
        notifyDataSetChanged();
    }

    /**
     * Same append and flag rules as addAll, for refund beans.
     */
    public void addAllV2(ArrayList<TuifeiBaseBean> mArrayList, boolean isRed) {
        if (mArrayList == null)
            return;
        arrayList.addAll(mArrayList);
        mIsRedColor = isRed;
        notifyDataSetChanged();
    }

    /**
     * Same append and flag rules as addAll, for pay-history stage beans.
     */
    public void addAllPayHistory(ArrayList<PayHistoryClassStageBean> mArrayList, boolean isRed) {
        if (mArrayList == null)
            return;
        arrayList.addAll(mArrayList);
        mIsRedColor = isRed;
        notifyDataSetChanged();
    }
}
