/*
 * Renders the answer options of a choice question as RecyclerView rows, one inflated row per
 * OnceChoiceBundle. The caller supplies the list with setItems and the selection mode with
 * setMultiChoice. onBindViewHolder then styles each row from the bundle's isSelected flag and
 * isRightAnswer string, and passes taps on a row to the registered listener along with that row's
 * bundle. The adapter stores the caller's list reference, so each bind reads whatever state that
 * list holds at that moment.
 */
package com.garrora.xol.newclass.interact.questiononcechoice.view.subview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.R;

import java.util.List;

public class ChoiceItemAdapter extends RecyclerView.Adapter<ChoiceItemAdapter.ViewHolder> {
    /**
     * Null until setItems is called; getItemCount treats null as empty, so no rows are bound
     * before then.
     */
    private List<OnceChoiceBundle> items;

    private IOnItemClickListener mOnItemClickListener;
    /**
     * Defaults to single choice and is only read while binding a selected row.
     */
    private boolean isMultiChoice = false;
    private Context context;

    public ChoiceItemAdapter(Context context) {
        this.context = context;
    }

    public void setMultiChoice(boolean multiChoice) {
        isMultiChoice = multiChoice;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_item_question_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so items is non-null here.
        final OnceChoiceBundle onceChoiceBundle = items.get(position);
        holder.tvItem.setText(onceChoiceBundle.item);
        // Rows are recycled, so text and progress bar visibility are reset on every bind instead
        // of keeping a previous row's state.
        holder.tvItem.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        if(onceChoiceBundle.isSelected){
            if(isMultiChoice){
                holder.ll_item_back.setBackgroundResource(R.drawable.online_business_shape_small_class_choice_item_loading);
            }else {
                holder.ll_item_back.setBackgroundResource(R.drawable.online_business_shape_small_class_choice_item_loading);
            }
            holder.tvItem.setTextColor(Color.parseColor("#ffffff"));
            // Once the answer is judged, the result background replaces the selection one
            if("right".equals(onceChoiceBundle.isRightAnswer)){
                holder.ll_item_back.setBackgroundResource(R.drawable.online_business_shape_small_class_choice_item_right);
                holder.tvItem.setTextColor(Color.parseColor("#ffffff"));
            }else if("wrong".equals(onceChoiceBundle.isRightAnswer)){
                holder.ll_item_back.setBackgroundResource(R.drawable.online_business_shape_small_class_choice_item_wrong);
                holder.tvItem.setTextColor(Color.parseColor("#ffffff"));
            }
        }else{
            // Unselected rows get a fixed color and background, so a recycled row never keeps a
            // result style.
            holder.tvItem.setTextColor(Color.parseColor("#3D405A"));
            holder.ll_item_back.setBackgroundResource(R.drawable.online_business_selector_small_class_choice_item_bg);
        }
        // The lambda captures this bind's bundle but reads the listener at click time, so a
        // listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(onceChoiceBundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvItem;
        ProgressBar progressBar;
        RelativeLayout ll_item_back;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_choice_item);
            progressBar = itemView.findViewById(R.id.pb_progress);
            ll_item_back = itemView.findViewById(R.id.ll_item_back);
        }
    }

    public void setItems(List<OnceChoiceBundle> items) {
        this.items = items;
    }

    /**
     * The adapter changes no state on a tap; the implementer receives the tapped bundle and
     * decides what follows.
     */
    public interface IOnItemClickListener {
        void onItemClick(OnceChoiceBundle onceChoiceBundle);
    }
}
