/*
 * Shows each question's answer result as a RecyclerView item, with two item layouts chosen by
 * question type. getItemViewType returns 2 for "sayItLoudly" questions and 1 for every other type,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder picks the fill routine
 * from the holder's class and wires item clicks to the optional listener using the bound position.
 * refresh swaps in a new list and rebinds every row.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;

public class AnswerResultAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<BaseQuestionBundle> mList;
    /**
     * Optional; while null, item clicks do nothing.
     */
    private AnswerResultAdapter.ItemClickListener mListener;
    public void setListener(AnswerResultAdapter.ItemClickListener listener) {
        mListener = listener;
    }
    public AnswerResultAdapter(Context context, List<BaseQuestionBundle> list) {
        this.mContext = context;
        this.mList = list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets the plain result layout; 2 or any other value gets the voice layout
        // with an index label.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_business_item_pk_answer_result, parent,
                    false);
            return new ViewHolderNoVoice(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_answer_sheet_say,
                    parent, false);
            return new ViewHolderVocie(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseQuestionBundle bundle = mList.get(position);
        // Dispatch depends on the holder's class, so it relies on getItemViewType and
        // onCreateViewHolder agreeing for the same position.
        if (holder instanceof ViewHolderNoVoice){
            processNoVoiceViewHolder((ViewHolderNoVoice) holder,bundle,position);
        }else {
            processVoiceViewHolder((ViewHolderVocie) holder,bundle,position);
        }
        // The position is captured when the row is bound and is what the listener receives.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.itemClick(position);
            }
        });
    }
    private void processNoVoiceViewHolder(ViewHolderNoVoice holder, BaseQuestionBundle bundle, int position) {
        // The item's background must be a GradientDrawable shape or this cast throws; a stroke
        // width of 0 draws no border.
        GradientDrawable drawable = (GradientDrawable) holder.txt.getBackground();
        drawable.setStroke(0, mContext.getResources().getColor(android.R.color.transparent));
        // The label is 1-based, so position 0 shows "1".
        holder.txt.setText(position + 1 + "");
        //背景颜色
        if (!bundle.isAnswer()) {
            holder.txt.setTextColor(mContext.getResources().getColor(R.color.online_white));
            drawable.setColor(Color.parseColor("#F56A58"));
        } else if (bundle.isRight) {
            holder.txt.setTextColor(mContext.getResources().getColor(R.color.online_white));
            drawable.setColor(Color.parseColor("#00B422"));
        } else {
            holder.txt.setTextColor(mContext.getResources().getColor(R.color.online_white));
            drawable.setColor(Color.parseColor("#F56A58"));
        }
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.itemClick(position);
            }
        });
    }
    private void processVoiceViewHolder(ViewHolderVocie holder, BaseQuestionBundle bundle, int position) {
        String indexStr = "第" + (position + 1) + "题";
        holder.index.setText(indexStr);
        // A score of -1 counts as unanswered even when isAnswer() is true; for example, score 80
        // shows "80", while score -1 shows 未答.
        if (bundle.isAnswer() && bundle.userAnswerBundle.score != -1) {
            holder.txt.setText(bundle.userAnswerBundle.score + "");
            holder.txt.setTextColor(mContext.getResources().getColor(R.color.online_white));
            holder.txt.setBackgroundResource(R.drawable.online_shape_report_card_right);
        } else {
            holder.txt.setText("未答");
            holder.txt.setTextColor(Color.parseColor("#404040"));
            holder.txt.setBackgroundResource(R.drawable.online_shape_report_card_no);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // TextUtils.equals accepts null, so a question with no queType gets type 1.
        return TextUtils.equals(mList.get(position).queType,"sayItLoudly") ? 2 : 1;
    }
    @Override
    public int getItemCount() {
        // A null list gives zero items, so the bind and type methods, which read mList directly,
        // are not called.
        return mList == null ? 0 : mList.size();
    }
    public static class ViewHolderNoVoice extends RecyclerView.ViewHolder {
        public TextView txt;
        public ViewHolderNoVoice(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.tv_content);
        }
    }
    public static class ViewHolderVocie extends RecyclerView.ViewHolder {
        public TextView txt;
        public TextView index;
        public ViewHolderVocie(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.tv_content);
            index = itemView.findViewById(R.id.tv_index);
        }
    }
    public interface ItemClickListener {
        void itemClick(int position);
    }
    /**
     * Keeps the caller's list reference and calls notifyDataSetChanged, so every visible row is
     * rebound.
     */
    public  void refresh(List<BaseQuestionBundle> list){
        mList = list;
        notifyDataSetChanged();
    }
}
