/*
 * Report-card grid with two cell layouts chosen by queType. "sayItLoudly" questions get a labelled
 * cell showing the score, and every other type gets a numbered cell colored by right or wrong.
 * getItemViewType returns 2 or 1, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder class to one of two processViewHolder overloads. Taps
 * go to an optional listener as the zero-based position. refresh swaps the list reference and
 * rebinds everything.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class ReportCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BaseQuestionBundle> mList;

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    private ItemClickListener mListener;

    public ReportCardAdapter(Context context, List<BaseQuestionBundle> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 1 gets the numbered layout. Type 2, or any other value, gets the labelled
        // layout and ViewHolder2.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_answer_sheet, parent, false);
            return new ViewHolder1(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_answer_sheet_say, parent, false);
        return new ViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        BaseQuestionBundle baseQuestionBundle = mList.get(position);
        // Dispatch goes by holder class rather than view type. The two stay consistent because
        // onCreateViewHolder pairs each layout with its own holder.
        if (holder instanceof ViewHolder1) {
            processViewHolder((ViewHolder1) holder, baseQuestionBundle, position);
        } else {
            processViewHolder((ViewHolder2) holder, baseQuestionBundle, position);
        }
        // The listener is read when the tap happens, so setting it after binding still works. With
        // none set, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.itemClick(position);
            }
        });
    }

    private void processViewHolder(ViewHolder1 holder, BaseQuestionBundle baseQuestionBundle, int position) {
        holder.txt.setText((position + 1) + "");
        // Three states: unanswered cells use the "no" background with dark text. Answered cells
        // use white text on the right or error background, chosen by isRight.
        if (!baseQuestionBundle.isAnswer()) {
            holder.txt.setTextColor(Color.parseColor("#404040"));
            holder.txt.setBackgroundResource(R.drawable.online_shape_report_card_no);
        } else {
            if (baseQuestionBundle.isRight) {
                holder.txt.setTextColor(mContext.getResources().getColor(R.color.online_message_box_theme_white));
                holder.txt.setBackgroundResource(R.drawable.online_shape_report_card_right);
            } else {
                holder.txt.setTextColor(mContext.getResources().getColor(R.color.online_message_box_theme_white));
                holder.txt.setBackgroundResource(R.drawable.online_shape_report_card_error);
            }
        }
    }

    private void processViewHolder(ViewHolder2 holder, BaseQuestionBundle baseQuestionBundle, int position) {
        // The 1-based position is placed inside fixed label text, so position 0 reads as question
        // 1.
        holder.index.setText("第" + (position + 1) + "题");
        if (!baseQuestionBundle.isAnswer()) {
            holder.txt.setText("未答");
            holder.txt.setTextColor(Color.parseColor("#404040"));
            holder.txt.setBackgroundResource(R.drawable.online_shape_report_card_no);
        } else {
            // An answered speech item shows its score from userAnswerBundle instead of a right or
            // wrong mark. It always uses the "right" background.
            holder.txt.setText(baseQuestionBundle.userAnswerBundle.score + "");
            holder.txt.setTextColor(mContext.getResources().getColor(R.color.online_message_box_theme_white));
            holder.txt.setBackgroundResource(R.drawable.online_shape_report_card_right);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.equals tolerates a null queType, which falls through to type 1.
        if (TextUtils.equals(mList.get(position).queType, "sayItLoudly")) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView txt;

        public ViewHolder1(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.tv_content);
        }
    }


    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        public TextView txt;
        public TextView index;

        public ViewHolder2(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.tv_content);
            index = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Replacing the reference and calling notifyDataSetChanged rebinds every cell and re-evaluates
     * each view type.
     */
    public void refresh(List<BaseQuestionBundle> dataList) {
        this.mList = dataList;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void itemClick(int position);
    }

}
