/*
 * Shows the options of a choice question as RecyclerView rows, one per QuestionChooseItemBundle.
 * Each bind styles the row from the bundle's flags. Unselected rows use dark text and the selector
 * background. Selected rows turn white and show the right or wrong shape once the result is known,
 * and a loading flag then replaces the background. Taps change nothing here: each row hands its
 * bundle to the listener set through setOnItemClickListener, so the owner must update the bundles
 * and refresh the adapter to see a change.
 */
package com.garrora.xol.newclass.interact.questionchoose.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.questionchoose.model.QuestionChooseItemBundle;

import java.util.List;

public class QuestionChooseAdapter extends RecyclerView.Adapter<QuestionChooseAdapter.ViewHolder> {


    private Context context;

    private List<QuestionChooseItemBundle> items;

    /**
     * The list is kept by reference, so changes to it appear only after the owner notifies the
     * adapter.
     */
    public QuestionChooseAdapter(Context context, List<QuestionChooseItemBundle> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_item_question_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        QuestionChooseItemBundle itemBundle = items.get(position);

        holder.tvItem.setText(itemBundle.item);

        // Selected rows first take the loading shape, which stays when isRightAnswer is neither
        // "right" nor "wrong", e.g. null.
        if (itemBundle.isSelected) {
            holder.tvItem.setTextColor(Color.parseColor("#FFFFFF"));
            holder.ll_back.setBackgroundResource(R.drawable.online_business_shape_small_class_choice_item_loading);
            if ("right".equals(itemBundle.isRightAnswer)) {
                holder.tvItem.setTextColor(Color.parseColor("#FFFFFF"));
                holder.ll_back.setBackgroundResource(R.drawable.online_business_shape_small_class_choice_item_right);

            } else if ("wrong".equals(itemBundle.isRightAnswer)) {
                holder.tvItem.setTextColor(Color.parseColor("#FFFFFF"));
                holder.ll_back.setBackgroundResource(R.drawable.online_business_shape_small_class_choice_item_wrong);
            }
        } else {

            holder.tvItem.setTextColor(Color.parseColor("#3D405A"));
            holder.ll_back.setBackgroundResource(R.drawable.online_business_selector_small_class_choice_item_bg);
        }

        // Runs after the selection styling, so a loading row always ends with the loading
        // background even if it was marked right or wrong; the text colour set above is kept.
        if (itemBundle.isLoading) {
            holder.tvItem.setVisibility(View.VISIBLE);
            holder.ll_back.setBackgroundResource(R.drawable.online_business_shape_small_class_choice_item_loading);
        } else {
            holder.tvItem.setVisibility(View.VISIBLE);
        }

        // The lambda captures the bundle bound at this position, and each bind replaces the
        // listener, so a recycled row reports its current item.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(itemBundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvItem;
        ProgressBar progressBar;
        RelativeLayout ll_back;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvItem = itemView.findViewById(R.id.tv_choice_item);
            progressBar = itemView.findViewById(R.id.pb_progress);
            ll_back = itemView.findViewById(R.id.ll_item_back);
        }
    }

    /**
     * Null until set; clicks are ignored while it is null.
     */
    private IOnItemClickListener mOnItemClickListener;


    public interface IOnItemClickListener {

        void onItemClick(QuestionChooseItemBundle itemBundle);
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
