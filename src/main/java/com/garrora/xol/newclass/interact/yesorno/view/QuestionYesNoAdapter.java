/*
 * Binds a list of choice bundles to rows in a RecyclerView, showing each label and switching the
 * row background and text colour on the selected flag. A click on a row hands that row's bundle to
 * the listener given through setOnItemClickListener, if any. Binding only reads isSelected and
 * never changes it, so code that changes the flag must also trigger a rebind for the new look to
 * appear.
 */
package com.garrora.xol.newclass.interact.yesorno.view;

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
import com.garrora.xol.newclass.interact.yesorno.model.QuestionYesNoItemBundle;

import java.util.List;

public class QuestionYesNoAdapter extends RecyclerView.Adapter<QuestionYesNoAdapter.ViewHolder> {

    /**
     * Kept by reference as passed in; a null list gives a count of zero rather than a crash.
     */
    private List<QuestionYesNoItemBundle> items;
    private Context context;
    private IOnItemClickListener mOnItemClickListener;

    public QuestionYesNoAdapter(Context context, List<QuestionYesNoItemBundle> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_item_question_choose, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final QuestionYesNoItemBundle item = items.get(position);
        holder.tvItem.setText(item.item);
        // Both branches set the background and the text colour because rows are recycled; setting
        // them in only one branch would let a row keep the previous item's look.
        if(item.isSelected) {
            holder.ll_back.setBackgroundResource(R.drawable.online_business_shape_small_class_choice_item_loading);
            holder.tvItem.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.ll_back.setBackgroundResource(R.drawable.online_business_selector_small_class_choice_item_bg);
            holder.tvItem.setTextColor(Color.parseColor("#000000"));
        }
        // The listener is read at click time, so one set after binding still receives clicks; the
        // lambda passes the bundle that was bound here.
        holder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;
        ProgressBar progressBar;
        RelativeLayout ll_back;
        public ViewHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_choice_item);
            progressBar = itemView.findViewById(R.id.pb_progress);
            ll_back = itemView.findViewById(R.id.ll_item_back);
        }
    }

    /**
     * Receives the clicked row's bundle.
     */
    public interface IOnItemClickListener {
        void onItemClick(QuestionYesNoItemBundle bundle);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
