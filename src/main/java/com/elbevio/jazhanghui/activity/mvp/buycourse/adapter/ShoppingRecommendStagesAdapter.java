/*
 * Splits a class's stages into payable and non-payable lists once, at construction, and renders
 * them as RecyclerView rows. Payable stages go into multi-stage rows, whose check icon toggles
 * selection stored on ClassInfoBean and then notifies ShopStageCheckListener. Non-payable stages
 * follow as greyed single-stage rows. In split mode each payable stage gets its own row; otherwise
 * all payable stages share one row, or two rows when a paid goodsType 5 stage leads the list.
 * getItemViewType, getItemCount and the index arithmetic in onBindViewHolder must all agree on
 * this same row layout.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingRecommendStagesAdapter extends RecyclerView.Adapter{
    private final ClassInfoBean classInfoBean;
    private ShopStageCheckListener shopStageCheckListener;
    private ShopStageOnClickListener shopStageOnClickListener;
    /**
     * Stages payable now, in the order of classInfoBean.stages; filled only by initCartData.
     */
    private List<ClassInfoBean.Stages> ablePayStagesList;
    /**
     * Every stage that fails the payable test in initCartData; these are shown after all payable
     * rows.
     */
    private List<ClassInfoBean.Stages> disablePayStagesList;
    /**
     * 0 shows check icons on the rows; any other value hides them on both row kinds.
     */
    private final int mode;
    /**
     * When false, multi-stage rows get no click listeners at all; the single-stage row listener is
     * set regardless.
     */
    private boolean isCanClick=true;
    /**
     * Both constructors split the stages immediately, so later changes to classInfoBean.stages do
     * not change the rows until a new adapter is built.
     */
    public ShoppingRecommendStagesAdapter(ClassInfoBean classInfoBean, int mode) {
        this.classInfoBean = classInfoBean;
        this.mode = mode;
        initCartData();
    }
    public ShoppingRecommendStagesAdapter(ClassInfoBean classInfoBean, int mode,boolean isCanClick) {
        this.classInfoBean = classInfoBean;
        this.mode = mode;
        this.isCanClick=isCanClick;
        initCartData();
    }

    public void setShopStageCheckListener(ShopStageCheckListener shopStageCheckListener) {
        this.shopStageCheckListener = shopStageCheckListener;
    }

    public void setShopStageOnClickListener(ShopStageOnClickListener shopStageOnClickListener) {
        this.shopStageOnClickListener = shopStageOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 2 is what getItemViewType returns for payable (multi-stage) rows; every other type is a
        // greyed single stage.
        if (viewType == 2) {
            View mAdapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_mult_stages, parent, false);
            return new MultStageViewHolder(mAdapterView);
        }
        View mAdapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_stages, parent, false);
        return new StageViewHolder(mAdapterView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StageViewHolder) {
            StageViewHolder stageViewHolder = (StageViewHolder) holder;
            // Maps the adapter position to an index in disablePayStagesList by skipping the
            // payable rows. Split mode with 3 payable stages: position 3 gives 3-3 = 0. Non-split
            // with a paid goodsType 5 stage leading 3 payable stages: rows 0 and 1 are payable, so
            // position 2 gives 2-1-1 = 0.
            int temPosition;
            if (classInfoBean.isSplitStage) {
                temPosition = position - ablePayStagesList.size();
            } else {
                temPosition = position - (ablePayStagesList.size() > 0 ? 1 : 0);
                if (hasBookAndPayed()) temPosition--;
            }
            // Stops binding when the position runs past the disabled list, leaving the row as it
            // was.
            if (temPosition > disablePayStagesList.size() - 1) return;
            ClassInfoBean.Stages stages = disablePayStagesList.get(temPosition);
            if (stages == null) return;
            if (mode == 0) {
                stageViewHolder.imgCheckStages.setVisibility(View.VISIBLE);
            } else {
                stageViewHolder.imgCheckStages.setVisibility(View.GONE);
            }
            // Single-stage rows always show the disabled check image, because these stages can't
            // be selected.
            stageViewHolder.imgCheckStages.setImageResource(R.mipmap.xesapp_ic_check_disable);
            // Indents the separator by 45dp and the check icon by 13dp, converted to pixels for
            // the current screen.
            LinearLayout.LayoutParams layoutParams1= (LinearLayout.LayoutParams) stageViewHolder.line.getLayoutParams();
            layoutParams1.leftMargin=ScreenUtil.dip2px(holder.itemView.getContext(),45);
            stageViewHolder.line.setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams layoutParams2= (LinearLayout.LayoutParams) stageViewHolder.imgCheckStages.getLayoutParams();
            layoutParams2.leftMargin=ScreenUtil.dip2px(holder.itemView.getContext(),13);
            // All four text fields use the same grey, marking the stage as not payable.
            stageViewHolder.tvStageNum.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.COLOR_20000000));
            stageViewHolder.tvStageTime.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.COLOR_20000000));
            stageViewHolder.tvStagePrice.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.COLOR_20000000));
            stageViewHolder.tvStagePriceType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.COLOR_20000000));
            stageViewHolder.tvStageNum.setText(stages.stagesName);
            // The start-of-payment time is shown only when the stage isn't payable yet, has a
            // nonzero payTime, and the class sets showPayTime to "1". A formatting exception is
            // printed and leaves the old text in place.
            if (!stages.isTimeToPay && stages.payTime != 0 &&
                    classInfoBean != null && !TextUtils.isEmpty(classInfoBean.showPayTime) &&
                    classInfoBean.showPayTime.equals("1")) {
                stageViewHolder.tvStagePayTime.setVisibility(View.VISIBLE);
                try {
                    stageViewHolder.tvStagePayTime.setText(DateUtil.formatTime(stages.payTime, "M月dd日 HH:mm") + " " + holder.itemView.getContext().getResources().getString(R.string.start_pay));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                stageViewHolder.tvStagePayTime.setVisibility(View.GONE);
            }
            stageViewHolder.tvStageTime.setText(stages.startCurriculumTime + "-" + stages.endCurriculumTime);
            stageViewHolder.tvStagePriceType.setText(InternationalizeUtils.priceLabel());
            stageViewHolder.tvStagePrice.setText(stages.price);
            // Each click is first reported to MethodAgent. When MethodAgent.trackSwitch is set,
            // the handler stops there and the listener is not called.
            stageViewHolder.layoutSingleStagesContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (shopStageOnClickListener != null) {
                        shopStageOnClickListener.onItemClick();
                    }
                }
            });
        } else if (holder instanceof ShoppingRecommendStagesAdapter.MultStageViewHolder) {
            ShoppingRecommendStagesAdapter.MultStageViewHolder multStageViewHolder = (ShoppingRecommendStagesAdapter.MultStageViewHolder) holder;
            // Resets the icon alpha because this holder may be reused from an earlier binding.
            multStageViewHolder.imgCheckStages.setImageAlpha(255);
            if (mode == 0) {
                // In mode 0 the first row hides its check but keeps its space (INVISIBLE) when it
                // holds an already paid goodsType 5 stage, so that stage can't be toggled.
                if (position == 0 && ablePayStagesList.get(0).goodsType == 5 && ablePayStagesList.get(0).payed == 1) {
                    multStageViewHolder.imgCheckStages.setVisibility(View.INVISIBLE);
                } else {
                    multStageViewHolder.imgCheckStages.setVisibility(View.VISIBLE);
                    // The icon shows the selection state kept in classInfoBean for the stage at
                    // this row's position.
                    multStageViewHolder.imgCheckStages.setImageResource(classInfoBean.isSelectedApp(ablePayStagesList.get(position).stagesNum) ? R.drawable.xesapp_ic_icon_select_d : R.drawable.xesapp_ic_selection_delete_icon);
                    // When the class isn't enabled, the whole row is dimmed to a third of full
                    // opacity.
                    if (!classInfoBean.isEnable()) {
                        multStageViewHolder.layoutMultStagesContain.setAlpha(0.33f);
                    }
                }
            } else {
                multStageViewHolder.imgCheckStages.setVisibility(View.GONE);
            }
            // Clears child items left from a previous binding of this holder; without this, a
            // rebound row would show duplicate stages.
            multStageViewHolder.layoutMultStages.removeAllViews();
            // With a paid goodsType 5 stage first, row 0 holds only that stage and row 1 holds
            // every payable stage from index 1 onward.
            if (hasBookAndPayed()) {
                if (position == 0) {
                    if (mode == 0) {
                        // A goodsType 5 stage never shows a clickable check, even when it isn't
                        // paid.
                        if (ablePayStagesList.get(position).goodsType == 5) {
                            multStageViewHolder.imgCheckStages.setVisibility(View.INVISIBLE);
                        } else {
                            multStageViewHolder.imgCheckStages.setVisibility(View.VISIBLE);
                        }
                    }
                    View item = createMultStagesItem(holder.itemView.getContext(), ablePayStagesList.get(0));
                    multStageViewHolder.layoutMultStages.addView(item);

                } else {
                    for (int i = 1; i < ablePayStagesList.size(); i++) {
                        View item = createMultStagesItem(holder.itemView.getContext(), ablePayStagesList.get(i));
                        multStageViewHolder.layoutMultStages.addView(item);
                    }
                }
            } else if (classInfoBean.isSplitStage) {
                if (mode == 0) {
                    if (ablePayStagesList.get(position).goodsType == 5) {
                        multStageViewHolder.imgCheckStages.setVisibility(View.INVISIBLE);
                    } else {
                        multStageViewHolder.imgCheckStages.setVisibility(View.VISIBLE);
                    }
                }
                View item = createMultStagesItem(holder.itemView.getContext(), ablePayStagesList.get(position));
                multStageViewHolder.layoutMultStages.addView(item);
            } else {
                // Non-split mode without a paid leading stage stacks every payable stage into this
                // single row.
                for (ClassInfoBean.Stages stagestmp : ablePayStagesList) {
                    View item = createMultStagesItem(holder.itemView.getContext(), stagestmp);
                    multStageViewHolder.layoutMultStages.addView(item);
                }
            }
            if(isCanClick) {
                multStageViewHolder.imgCheckStages.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        // Flips the selection of the stage at the position captured when this row
                        // was bound.
                        classInfoBean.setSelectedApp(ablePayStagesList.get(position).stagesNum, !classInfoBean.isSelectedApp(ablePayStagesList.get(position).stagesNum));
                        // In split mode, the goodsType 5 stage's selection follows the other
                        // stages: it becomes selected only if at least one other stage is
                        // selected. Example: with stages [goodsType 5, A, B], unchecking A while B
                        // is unchecked also unselects the goodsType 5 stage. If several goodsType
                        // 5 stages exist, only the last one found is updated.
                        if (classInfoBean.isSplitStage) {
                            Integer preOrderPosition = null;
                            boolean preOrderSelected = false;
                            for (int i = 0; i < ablePayStagesList.size(); i++) {
                                if (ablePayStagesList.get(i).goodsType == 5) {
                                    preOrderPosition = i;
                                } else if (classInfoBean.isSelectedApp(ablePayStagesList.get(i).stagesNum)) {
                                    preOrderSelected = true;
                                }
                            }
                            if (preOrderPosition != null) {
                                classInfoBean.setSelectedApp(ablePayStagesList.get(preOrderPosition).stagesNum, preOrderSelected);
                            }
                        }
                        // Redraws only this row's icon; other rows are not refreshed here.
                        multStageViewHolder.imgCheckStages.setImageResource(classInfoBean.isSelectedApp(ablePayStagesList.get(position).stagesNum) ? R.drawable.xesapp_ic_icon_select_d : R.drawable.xesapp_ic_selection_delete_icon);
                        // Called after the selection is stored, so the listener reads the new
                        // state.
                        if (shopStageCheckListener != null) {
                            shopStageCheckListener.onItemChecked();
                        }

                    }
                });
            }
            if(isCanClick){
                multStageViewHolder.layoutMultStagesContain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        if (shopStageOnClickListener != null) {
                            shopStageOnClickListener.onItemClick();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds one child view for a stage inside a multi-stage row. It reuses the single-stage
     * layout with the check icon hidden and the separator flush left.
     */
    private View createMultStagesItem(Context context, ClassInfoBean.Stages stages) {
        // Inflated without a parent, so layout attributes on the layout's root are not applied;
        // addView later gives it default params.
        View mAdapterView = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_stages, null);
        ImageView imgCheckStages = (ImageView) mAdapterView.findViewById(R.id.img_check_stages);
        View line = (View) mAdapterView.findViewById(R.id.sepline_for_cart);
        LinearLayout.LayoutParams layoutParams1= (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams1.leftMargin=0;
        line.setLayoutParams(layoutParams1);
        imgCheckStages.setVisibility(View.GONE);
        TextView tvStageNum = mAdapterView.findViewById(R.id.tv_stage_num);
        TextView tvStageTime = mAdapterView.findViewById(R.id.tv_stage_time);
        TextView tvStagePrice = mAdapterView.findViewById(R.id.tv_stage_price);
        TextView tvStagePriceType = mAdapterView.findViewById(R.id.tv_stage_price_type);
        TextView tvStagePayTime = mAdapterView.findViewById(R.id.tv_stage_paytime);

        TextView tvtvStagePromotionName = mAdapterView.findViewById(R.id.tv_stage_promotion_name);
        // Calling equals on the constant lets a null promotionType just hide the label. Only
        // promotion type "15" shows promotionName.
        if ("15".equals(stages.promotionType)) {
            tvtvStagePromotionName.setVisibility(View.VISIBLE);
            tvtvStagePromotionName.setText(stages.promotionName);
        } else {
            tvtvStagePromotionName.setVisibility(View.GONE);
        }
        // Normal colours for the name, time and price. They are overridden by a single grey below
        // when the stage isn't payable yet.
        int color0 = R.color.COLOR_80000000;
        int color1 = R.color.COLOR_40000000;
        int color2 = R.color.COLOR_FF6F0C;
        if (!stages.isTimeToPay) {
            color0 = R.color.COLOR_20000000;
            color1 = R.color.COLOR_20000000;
            color2 = R.color.COLOR_20000000;
        }
        tvStageNum.setTextColor(context.getResources().getColor(color0));
        tvStageTime.setTextColor(context.getResources().getColor(color1));
        tvStagePrice.setTextColor(context.getResources().getColor(color2));
        tvStagePriceType.setTextColor(context.getResources().getColor(color2));
        tvStageNum.setText(stages.stagesName);
        // A goodsType 5 stage shows its tip in the pay-time slot in place of the course dates.
        if (stages.goodsType == 5) {
            tvStagePayTime.setVisibility(View.VISIBLE);
            tvStagePayTime.setText(stages.tip);
            tvStageTime.setVisibility(View.GONE);
        } else {
            tvStagePayTime.setVisibility(View.GONE);
            tvStageTime.setVisibility(View.VISIBLE);
            tvStageTime.setText(stages.startCurriculumTime + "-" + stages.endCurriculumTime);
        }
        tvStagePriceType.setText(InternationalizeUtils.priceLabel());
        tvStagePrice.setText(stages.price);
        return mAdapterView;
    }

    @Override
    public int getItemViewType(int position) {
        // Split mode: every payable stage position is a multi-stage row (type 2). Non-split: row 0
        // is type 2 when any payable stage exists, and so is row 1 when hasBookAndPayed. For
        // example, with 3 payable stages led by a paid goodsType 5, positions 0 and 1 are type 2
        // and the rest are type 1.
        if (classInfoBean.isSplitStage) {
            if (ablePayStagesList != null && position < ablePayStagesList.size()) return 2;
        } else {
            if (ablePayStagesList != null && ablePayStagesList.size() > 0 && position == 0)
                return 2;
            if (hasBookAndPayed() && position == 1) return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // Outside split mode, all payable stages count as one row, or two when hasBookAndPayed.
        int temCount = 0;
        // Example: split mode with 3 payable and 2 disabled stages gives 3+2 = 5 rows. Non-split
        // with a paid goodsType 5 stage leading gives 2+2 = 4 rows.
        if (ablePayStagesList != null && ablePayStagesList.size() > 0) {
            if (classInfoBean.isSplitStage) {
                temCount += ablePayStagesList.size();
            } else {
                temCount++;
                if (hasBookAndPayed()) temCount++;
            }
        }
        if (disablePayStagesList != null && disablePayStagesList.size() > 0) {
            temCount += disablePayStagesList.size();
        }
        return temCount;
    }

    public interface ShopStageCheckListener {
        void onItemChecked();
    }

    public interface ShopStageOnClickListener {
        void onItemClick();
    }

    /**
     * A stage counts as payable only if it is time to pay, the class doesn't need needRxcs or
     * batchRegist, and it allows online payment. If any class-level flag fails, every stage goes
     * to the disabled list. A null bean or empty stages list leaves both lists empty, giving zero
     * rows.
     */
    private void initCartData() {
        ablePayStagesList = new ArrayList<>();
        disablePayStagesList = new ArrayList<>();
        if (classInfoBean != null) {
            if (classInfoBean.stages != null && classInfoBean.stages.size() > 0) {
                for (ClassInfoBean.Stages stages : classInfoBean.stages) {
                    if (stages.isTimeToPay && !classInfoBean.needRxcs && !classInfoBean.batchRegist && classInfoBean.ablePayByOnline) {
                        ablePayStagesList.add(stages);
                    } else {
                        disablePayStagesList.add(stages);
                    }
                }
            }
        }
    }

    /**
     * True only when there are at least two payable stages and the first is a goodsType 5 stage
     * with payed == 1. A lone paid goodsType 5 stage gives false, so it stays in the single shared
     * row.
     */
    private boolean hasBookAndPayed() {
        if (ablePayStagesList != null && ablePayStagesList.size() > 1 && ablePayStagesList.get(0).goodsType == 5 && ablePayStagesList.get(0).payed == 1) {
            return true;
        }
        return false;
    }


    /**
     * Holds the views of one greyed, non-payable stage row, looked up once when the holder is
     * created.
     */
    public static class StageViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCheckStages;
        TextView tvStageNum;
        TextView tvStagePayTime;
        TextView tvStageTime;
        TextView tvStagePrice;
        LinearLayout layoutSingleStagesContain;
        TextView tvStagePriceType;
        ConstraintLayout sclStagePrice;
        View line;
        public StageViewHolder(View itemView) {
            super(itemView);
            imgCheckStages = (ImageView) itemView.findViewById(R.id.img_check_stages);
            tvStageNum = (TextView) itemView.findViewById(R.id.tv_stage_num);
            tvStagePayTime = itemView.findViewById(R.id.tv_stage_paytime);
            tvStageTime = (TextView) itemView.findViewById(R.id.tv_stage_time);
            tvStagePrice = (TextView) itemView.findViewById(R.id.tv_stage_price);
            layoutSingleStagesContain = (LinearLayout) itemView.findViewById(R.id.ll_single_stages_contain);//商品分为单阶段商品和多阶段商品 对应的布局容器不同
            tvStagePriceType = (TextView) itemView.findViewById(R.id.tv_stage_price_type);//价格类型
            line=itemView.findViewById(R.id.sepline_for_cart);
            sclStagePrice = itemView.findViewById(R.id.sclStagePrice);
        }
    }

    /**
     * Holds the check icon, the container that receives one child view per stage, and the outer
     * clickable container of a multi-stage row.
     */
    public static class MultStageViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCheckStages;
        LinearLayout layoutMultStages;
        LinearLayout layoutMultStagesContain;
        public MultStageViewHolder(View itemView) {
            super(itemView);
            imgCheckStages = (ImageView) itemView.findViewById(R.id.img_check_stages);
            layoutMultStages = (LinearLayout) itemView.findViewById(R.id.ll_mult_stages);
            layoutMultStagesContain = (LinearLayout) itemView.findViewById(R.id.ll_mult_stages_contain);
        }
    }
}
