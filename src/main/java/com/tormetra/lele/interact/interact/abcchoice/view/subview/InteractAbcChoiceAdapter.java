/*
 * Adapter for the ABC choice buttons. Each AbcAdapterChoiceBundle becomes a square cell whose look
 * depends on its submit type and selected flag, and taps go to one optional listener with the
 * bundle and its position. setItems stores the list and does not notify, so callers must notify
 * the adapter after setting or changing it; a null list counts as zero items. Each view holder
 * sizes its cell once, at creation, from the device type.
 */
package com.tormetra.lele.interact.interact.abcchoice.view.subview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcAdapterChoiceBundle;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.List;

public class InteractAbcChoiceAdapter extends RecyclerView.Adapter<InteractAbcChoiceAdapter.AbcChoiceViewHolder> {


    public interface IOnItemClickListener {
        void onItemClick(AbcAdapterChoiceBundle item, int position);
    }

    private Context mContext;
    /**
     * The list given to setItems, held by reference, so changes the caller makes appear at the
     * next bind.
     */
    private List<AbcAdapterChoiceBundle> items;
    /**
     * When null, taps are only logged.
     */
    private IOnItemClickListener mOnItemClickListener;

    public InteractAbcChoiceAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public AbcChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.lele_interact_abc_choose_item_view, parent, false);
        return new AbcChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AbcChoiceViewHolder holder, int position) {
        // The bundle and position are captured here for the click handler below.
        final AbcAdapterChoiceBundle bundle =  items.get(position);
        // A submit type of 4 shows the letter; any other value hides the text and shows a
        // submit-state background. Type 3 shows the spinner, type 2 the submitted background, and
        // any other value, such as 0, the unselected one.
        if (bundle.getSubmitType() != 4) {
            holder.tvChoiceItem.setVisibility(View.GONE);
            if (bundle.getSubmitType() == 3) { // 提交中状态
                // Every branch sets both the progress bar and the background explicitly, because
                // recycled holders would otherwise keep the previous item's state.
                holder.submitPb.setVisibility(View.VISIBLE);
                holder.consRootView.setBackgroundResource(R.drawable.lele_interact_abc_choice_item_submit_bg);
            } else if (bundle.getSubmitType() == 2) { // 提交完成状态
                holder.submitPb.setVisibility(View.GONE);
                holder.consRootView.setBackgroundResource(R.drawable.lele_interact_abc_choice_submit_select_bg);
            } else { // 未选择的状态
                holder.submitPb.setVisibility(View.GONE);
                holder.consRootView.setBackgroundResource(R.drawable.lele_interact_abc_choice_submit_unselect_bg);
            }
        } else { // 默认状态
            holder.submitPb.setVisibility(View.GONE);
            holder.tvChoiceItem.setVisibility(View.VISIBLE);
            if (bundle.isSelected()) { // 选中状态
                // Selected cells get white text on the selected background; unselected cells get
                // dark text.
                holder.tvChoiceItem.setTextColor(Color.parseColor("#ffffff"));
                holder.consRootView.setBackgroundResource(R.drawable.lele_interact_abc_choice_item_select_bg);
            } else { // 未选中状态
                holder.tvChoiceItem.setTextColor(Color.parseColor("#0F0F1A"));
                holder.consRootView.setBackgroundResource(R.drawable.lele_interact_abc_choice_item_unselect_bg);
            }
            holder.tvChoiceItem.setText(bundle.getItem());
        }
        // Each bind installs a fresh listener, so a recycled holder never reports the bundle it
        // showed before.
        holder.consRootView.setOnClickListener(view -> {
            InteractUtility.alLog("AbcChoiceViewHolder", position + "点击事件setOnClickListener" + bundle);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bundle, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Treating null as empty lets the RecyclerView lay out before setItems is called.
        return items == null ? 0 : items.size();
    }

    public static class AbcChoiceViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout consRootView;
        TextView tvChoiceItem;
        ProgressBar submitPb;

        public AbcChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            // Text is 16 units on phones and 22 otherwise; the cell is 44 units on phones and 56
            // otherwise; both are scaled to pixels.
            float choiceItemTextSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 16 : 22);
            float choiceItemRootSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 44 :56);
            consRootView = itemView.findViewById(R.id.cons_item_root);
            // This cast only works when cons_item_root is the item's root view inflated under a
            // RecyclerView whose layout manager hands out GridLayoutManager.LayoutParams.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) consRootView.getLayoutParams();
            // The chained assignment sets the height first, then gives the width the same value,
            // so the cell is square.
            layoutParams.width = (layoutParams.height  = (int) choiceItemRootSize);
            consRootView.setLayoutParams(layoutParams);
            tvChoiceItem = itemView.findViewById(R.id.tv_choice_item);
            tvChoiceItem.setTextSize(DensityUtil.px2sp(itemView.getContext(), choiceItemTextSize));
            submitPb = itemView.findViewById(R.id.pb_progress);
        }
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        // The click lambdas read this field at tap time, so a replacement takes effect on existing
        // cells without rebinding.
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setItems(List<AbcAdapterChoiceBundle> items) {
        // No change notification is sent here; the caller must trigger a rebind.
        this.items = items;
    }
}
