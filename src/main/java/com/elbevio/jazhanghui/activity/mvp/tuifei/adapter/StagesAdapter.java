/*
 * Shows a RecyclerView list of stage rows built from three item kinds, Stages, TuifeiBaseBean and
 * PayHistoryOrderItemBean.PayHistoryClassStageBean, which are kept together in one Object list.
 * Each of the three add methods appends items, sets the shared flags and calls
 * notifyDataSetChanged. RecyclerView then asks getItemViewType, onCreateViewHolder and
 * onBindViewHolder for each position. Items with goodsType 5 get the book-detail layout; every
 * other item gets type 0, and onCreateViewHolder picks the style1 layout or the plain month layout
 * from mIsRefundPage. onBindViewHolder branches first on the holder class and then on the item
 * class to fill in name, price, course time span and discount.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.widget.DrawLineTextView;

import java.util.ArrayList;

/**
 * Extends the raw Adapter type because it creates three unrelated holder classes, so
 * onBindViewHolder receives the base ViewHolder and must test each with instanceof.
 */
public class StagesAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate layouts and to read colour resources during binding.
     */
    private Context mContext;

    /**
     * Holds every item added so far, in the order it was added; the add methods only append, and
     * nothing here removes or replaces items.
     */
    private ArrayList<Object> arrayList;

    /**
     * Set by each add call; in the plain layout it picks red or dark text for the price and
     * currency label before the per-item colours are applied.
     */
    private boolean mIsRedColor = false;
    /**
     * Only addAll sets this, and onCreateViewHolder reads it, so a change only affects holders
     * created after it.
     */
    private boolean mIsRefundPage = false;

    /**
     * The list starts empty, so getItemCount returns 0 until an add method runs.
     */
    public StagesAdapter(Context mContext) {
        this.mContext = mContext;
        arrayList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for goodsType 5 items and always gets the
        // book-detail holder, whatever mIsRefundPage holds.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_book_detail, parent, false);
            return new BookDetailViewHolder(view);
        }
        // Every other view type is 0, so the layout for ordinary rows depends only on the flag
        // when the holder is created: true gives ViewHolderStyle1 and false gives the plain
        // ViewHolder.
        if (mIsRefundPage) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_month_stages_style1, parent, false);
            return new ViewHolderStyle1(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_month_stages, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class decides the branch. Holders are reused across positions, so each
        // visibility below is set both ways to clear whatever the previous item left.
        if (holder instanceof ViewHolderStyle1) {
            ViewHolderStyle1 viewHolderStyle1 = (ViewHolderStyle1) holder;
            // Only the first row shows its line view.
            if (position == 0) {
                viewHolderStyle1.line.setVisibility(View.VISIBLE);
            } else {
                viewHolderStyle1.line.setVisibility(View.GONE);
            }
            // In the style1 layout only Stages items are filled in.
            if (arrayList.get(position) instanceof Stages) {
                Stages stages = (Stages) arrayList.get(position);
                viewHolderStyle1.tvMonthFenqiPrice.setText(stages.getPrice());
                viewHolderStyle1.tvMonthFenqiName.setText(stages.getStagesName());
                viewHolderStyle1.tvMoneySingle.setText(InternationalizeUtils.priceLabel());
                // Builds the course time span. Start and end are joined by a dash when both are
                // non-empty: start A and end B give "A-B", end B alone gives "B", and neither
                // leaves the builder empty.
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(stages.getStartCurriculumTime())) {
                    stringBuilder.append(stages.getStartCurriculumTime());
                }
                if (!TextUtils.isEmpty(stages.getEndCurriculumTime())) {
                    if (!TextUtils.isEmpty(stages.getStartCurriculumTime())) {
                        stringBuilder.append("-");
                    }
                    stringBuilder.append(stages.getEndCurriculumTime());
                }

                // An empty span hides the time row rather than showing a blank line.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    viewHolderStyle1.tvMonthFenqiTime.setVisibility(View.VISIBLE);
                    viewHolderStyle1.tvMonthFenqiTime.setText(stringBuilder);
                } else {
                    viewHolderStyle1.tvMonthFenqiTime.setVisibility(View.GONE);
                }
                // A non-null last price shows the discount line with the "-¥ " prefix, so a last
                // price of 20 gives "-¥ 20"; null hides the line.
                if (stages.getLastPrice() != null) {
                    viewHolderStyle1.tvDiscount.setVisibility(View.VISIBLE);
                    viewHolderStyle1.tvDiscount.setText(String.format("-¥ %s", stages.getLastPrice()));
                } else {
                    viewHolderStyle1.tvDiscount.setVisibility(View.GONE);
                }
                // The pay time row is hidden for time-up stages and shown otherwise.
                if (stages.isTimeUp) {
                    viewHolderStyle1.tvMonthFenqiPayTime.setVisibility(View.GONE);
                } else {
                    viewHolderStyle1.tvMonthFenqiPayTime.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof BookDetailViewHolder) {//教材
            // The book-detail layout has no time or discount views, so each item kind sets only
            // the stage name, currency label and price. The price comes from getPrice,
            // getActualAmount or actualPrice, depending on the kind.
            BookDetailViewHolder bookDetailViewHolder = (BookDetailViewHolder) holder;
            Object item = arrayList.get(position);
            if (item instanceof Stages) {
                Stages stages = (Stages) arrayList.get(position);
                bookDetailViewHolder.mStage.setText(stages.getStagesName());
                bookDetailViewHolder.mTvPrice.setText(InternationalizeUtils.priceLabel());
                bookDetailViewHolder.mStagePrice.setText(stages.getPrice());
            } else if (item instanceof TuifeiBaseBean) {
                TuifeiBaseBean itemData = (TuifeiBaseBean) arrayList.get(position);
                bookDetailViewHolder.mStage.setText(itemData.getStageName());
                bookDetailViewHolder.mTvPrice.setText(InternationalizeUtils.priceLabel());
                bookDetailViewHolder.mStagePrice.setText(itemData.getActualAmount());
            } else if (item instanceof PayHistoryOrderItemBean.PayHistoryClassStageBean) {
                PayHistoryOrderItemBean.PayHistoryClassStageBean itemData = (PayHistoryOrderItemBean.PayHistoryClassStageBean) arrayList.get(position);
                bookDetailViewHolder.mStage.setText(itemData.stageName);
                bookDetailViewHolder.mTvPrice.setText(InternationalizeUtils.priceLabel());
                bookDetailViewHolder.mStagePrice.setText(itemData.actualPrice);
            }

        } else {
            // Any holder that is neither style1 nor book-detail is treated as the plain
            // ViewHolder, so this cast depends on onCreateViewHolder creating only these three
            // classes.
            ViewHolder viewHolder = (ViewHolder) holder;
            // Sets the base colour for currency and price. For Stages items the isTimeUp branch
            // below sets both colours again, so mIsRedColor only shows for the other two item
            // kinds.
            if (mIsRedColor) {
                viewHolder.tvMoneySingle.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF4B4B));
                viewHolder.tvMonthFenqiPrice.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF4B4B));
            } else {
                viewHolder.tvMoneySingle.setTextColor(mContext.getResources().getColor(R.color.COLOR_333333));
                viewHolder.tvMonthFenqiPrice.setTextColor(mContext.getResources().getColor(R.color.COLOR_333333));
            }
            Object item = arrayList.get(position);
            if (item instanceof Stages) {
                Stages stages = (Stages) arrayList.get(position);
                viewHolder.tvMonthFenqiPrice.setText(stages.getPrice());
                viewHolder.tvMonthFenqiName.setText(stages.getStagesName());
                viewHolder.tvMoneySingle.setText(InternationalizeUtils.priceLabel());
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(stages.getStartCurriculumTime())) {
                    stringBuilder.append(stages.getStartCurriculumTime());
                }
                if (!TextUtils.isEmpty(stages.getEndCurriculumTime())) {
                    if (!TextUtils.isEmpty(stages.getStartCurriculumTime())) {
                        stringBuilder.append("-");
                    }
                    stringBuilder.append(stages.getEndCurriculumTime());
                }
                if (TextUtils.isEmpty(stringBuilder)) {
                    viewHolder.tvMonthFenqiTime.setVisibility(View.GONE);
                } else {
                    viewHolder.tvMonthFenqiTime.setText(stringBuilder);
                    viewHolder.tvMonthFenqiTime.setVisibility(View.VISIBLE);
                }
                if (stages.getLastPrice() != null) {
                    viewHolder.tvDiscount.setVisibility(View.VISIBLE);
                    viewHolder.tvDiscount.setText(String.format("-¥ %s", stages.getLastPrice()));
                } else {
                    viewHolder.tvDiscount.setVisibility(View.GONE);
                }
                // Time-up stages hide the pay time row and use separate name and time colours with
                // a red price. Other stages show the pay time row and use one colour for all five
                // text views.
                if (stages.isTimeUp) {
                    viewHolder.tvMonthFenqiPayTime.setVisibility(View.GONE);
                    viewHolder.tvMonthFenqiName.setTextColor(mContext.getResources().getColor(R.color.COLOR_80000000));
                    viewHolder.tvMonthFenqiTime.setTextColor(mContext.getResources().getColor(R.color.COLOR_40000000));
                    viewHolder.tvMoneySingle.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF4B4B));
                    viewHolder.tvMonthFenqiPrice.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF4B4B));
                    viewHolder.tvDiscount.setTextColor(mContext.getResources().getColor(R.color.lunarTextColor));
                } else {
                    viewHolder.tvMonthFenqiPayTime.setVisibility(View.VISIBLE);
                    viewHolder.tvMonthFenqiName.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                    viewHolder.tvMonthFenqiTime.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                    viewHolder.tvMoneySingle.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                    viewHolder.tvMonthFenqiPrice.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                    viewHolder.tvDiscount.setTextColor(mContext.getResources().getColor(R.color.COLOR_20000000));
                }
            } else if (item instanceof TuifeiBaseBean) {
                // TuifeiBaseBean rows read the public price field here, while the book-detail
                // layout shows getActualAmount for the same kind.
                TuifeiBaseBean itemData = (TuifeiBaseBean) arrayList.get(position);
                viewHolder.tvMonthFenqiPrice.setText(itemData.price);
                viewHolder.tvMonthFenqiName.setText(itemData.getStageName());
                viewHolder.tvMoneySingle.setText(InternationalizeUtils.priceLabel());
                StringBuilder stringBuilder = new StringBuilder();
                // The time row starts hidden and is shown only once a non-empty start time is
                // appended; the end time is joined with a dash in the same way as for Stages.
                viewHolder.tvMonthFenqiTime.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(itemData.startCurriculumTime)) {
                    stringBuilder.append(itemData.startCurriculumTime);
                    viewHolder.tvMonthFenqiTime.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(itemData.endCurriculumTime)) {
                    if (!TextUtils.isEmpty(itemData.startCurriculumTime)) {
                        stringBuilder.append("-");
                    }
                    stringBuilder.append(itemData.endCurriculumTime);
                }
                viewHolder.tvMonthFenqiTime.setText(stringBuilder);
                if (itemData.lastPrice != null) {
                    viewHolder.tvDiscount.setVisibility(View.VISIBLE);
                    viewHolder.tvDiscount.setText(String.format("-¥ %s", itemData.lastPrice));
                } else {
                    viewHolder.tvDiscount.setVisibility(View.GONE);
                }
            } else if (item instanceof PayHistoryOrderItemBean.PayHistoryClassStageBean) {
                // Pay history rows take their price from actualPrice and build the time span from
                // the xesclass start and end dates.
                PayHistoryOrderItemBean.PayHistoryClassStageBean itemData = (PayHistoryOrderItemBean.PayHistoryClassStageBean) arrayList.get(position);
                viewHolder.tvMonthFenqiPrice.setText(itemData.actualPrice);
                viewHolder.tvMonthFenqiName.setText(itemData.stageName);
                viewHolder.tvMoneySingle.setText(InternationalizeUtils.priceLabel());
                StringBuilder stringBuilder = new StringBuilder();
                viewHolder.tvMonthFenqiTime.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(itemData.xesclassStartDate)) {
                    stringBuilder.append(itemData.xesclassStartDate);
                    viewHolder.tvMonthFenqiTime.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(itemData.xesclassEndDate)) {
                    if (!TextUtils.isEmpty(itemData.xesclassStartDate)) {
                        stringBuilder.append("-");
                    }
                    stringBuilder.append(itemData.xesclassEndDate);
                }
                viewHolder.tvMonthFenqiTime.setText(stringBuilder);
                // This item kind always hides the discount line.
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
        // Returns 1 for any of the three kinds whose goodsType is 5. Otherwise it falls back to
        // the base Adapter default of 0, which also covers items of any other class.
        Object item = arrayList.get(position);
        if (item instanceof Stages) {
            Stages stages = (Stages) arrayList.get(position);
            if (stages.goodsType == 5) {
                // 教材
                return 1;
            }
        } else if (item instanceof TuifeiBaseBean) {
            TuifeiBaseBean itemData = (TuifeiBaseBean) arrayList.get(position);
            if (itemData.goodsType == 5) {
                // 教材
                return 1;
            }
        } else if (item instanceof PayHistoryOrderItemBean.PayHistoryClassStageBean) {
            PayHistoryOrderItemBean.PayHistoryClassStageBean itemData = (PayHistoryOrderItemBean.PayHistoryClassStageBean) arrayList.get(position);
            if (itemData.goodsType == 5) {
                // 教材
                return 1;
            }
        }

        return super.getItemViewType(position);
    }

    /**
     * Appends the Stages and replaces both flags. A null list returns at once without touching the
     * flags or notifying. Calling it twice appends twice, because nothing here clears earlier
     * items.
     */
    public void addAll(ArrayList<Stages> arrayList, boolean isRedColor, boolean isRefundPage) {
        if (arrayList == null) {
            return;
        }
        this.arrayList.addAll(arrayList);
        this.mIsRedColor = isRedColor;
        this.mIsRefundPage = isRefundPage;
        notifyDataSetChanged();
    }

    /**
     * Appends and refreshes like addAll but leaves mIsRefundPage unchanged, so an earlier addAll
     * call still decides the row layout.
     */
    public void addAllV2(ArrayList<TuifeiBaseBean> arrayList, boolean isRedColor) {
        if (arrayList == null) {
            return;
        }
        this.arrayList.addAll(arrayList);
        this.mIsRedColor = isRedColor;
        notifyDataSetChanged();
    }

    /**
     * Appends pay history stages; like addAllV2, it sets only the colour flag.
     */
    public void addAllPayHistory(ArrayList<PayHistoryOrderItemBean.PayHistoryClassStageBean> arrayList, boolean isRedColor) {
        if (arrayList == null) {
            return;
        }
        this.arrayList.addAll(arrayList);
        this.mIsRedColor = isRedColor;
        notifyDataSetChanged();
    }

    /**
     * Holder for the plain month layout. It looks up its views once, so binding does not repeat
     * the findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMonthFenqiName, tvMonthFenqiTime, tvMonthFenqiPayTime, tvMonthFenqiPrice, tvMoneySingle;
        DrawLineTextView tvDiscount;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMonthFenqiName = itemView.findViewById(R.id.tv_month_fenqi_name);
            tvMonthFenqiTime = itemView.findViewById(R.id.tv_month_fenqi_time);
            tvMonthFenqiPayTime = itemView.findViewById(R.id.tv_month_fenqi_paytime);
            tvMonthFenqiPrice = itemView.findViewById(R.id.tv_month_fenqi_price);
            line = itemView.findViewById(R.id.v_month_line);
            tvMoneySingle = itemView.findViewById(R.id.tv_money_sigle);
            tvDiscount = itemView.findViewById(R.id.tv_price_discount);
        }
    }

    /**
     * 教材
     */
    @SuppressLint("WrongViewCast")
    public class BookDetailViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stage name, stage price and currency label views from item_book_detail, filled in for
         * all three item kinds.
         */
        TextView mStage;
        TextView mStagePrice;
        TextView mTvPrice;

        public BookDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            mStage = itemView.findViewById(R.id.stage);
            mStagePrice = itemView.findViewById(R.id.stage_price);
            mTvPrice = itemView.findViewById(R.id.money_sigle);
        }
    }


    /**
     * Holder for the style1 layout. It looks up the same view ids as ViewHolder, so both layouts
     * need views with those ids for binding to find them.
     */
    public class ViewHolderStyle1 extends RecyclerView.ViewHolder {

        TextView tvMonthFenqiName, tvMonthFenqiTime, tvMonthFenqiPayTime, tvMonthFenqiPrice, tvMoneySingle;
        DrawLineTextView tvDiscount;
        View line;

        public ViewHolderStyle1(View itemView) {
            super(itemView);
            tvMonthFenqiName = itemView.findViewById(R.id.tv_month_fenqi_name);
            tvMonthFenqiTime = itemView.findViewById(R.id.tv_month_fenqi_time);
            tvMonthFenqiPayTime = itemView.findViewById(R.id.tv_month_fenqi_paytime);
            tvMonthFenqiPrice = itemView.findViewById(R.id.tv_month_fenqi_price);
            line = itemView.findViewById(R.id.v_month_line);
            tvMoneySingle = itemView.findViewById(R.id.tv_money_sigle);
            tvDiscount = itemView.findViewById(R.id.tv_price_discount);
        }
    }
}
