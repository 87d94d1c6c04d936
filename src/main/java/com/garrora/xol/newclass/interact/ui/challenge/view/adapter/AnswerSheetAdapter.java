/*
 * Renders one numbered cell per question bundle in a RecyclerView grid and colors each cell by
 * whether its bundle reports an answer. Taps are passed to an optional listener as the zero-based
 * position. The list is held by reference and replaced wholesale by refresh, which rebinds every
 * cell.
 */
package com.garrora.xol.newclass.interact.ui.challenge.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;

public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.ViewHolder> {

    private Context mContext;
    private List<BaseQuestionBundle> mList;
    /**
     * Both colors are parsed once in the constructor, so each bind reuses the int value instead of
     * parsing the hex string again.
     */
    private final int colorGray;
    private final int colorWhite;

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    private ItemClickListener mListener;

    public AnswerSheetAdapter(Context context, List<BaseQuestionBundle> list, int position) {
        this.mContext = context;
        this.mList = list;
        colorGray = Color.parseColor("#3D405A");
        colorWhite = Color.parseColor("#FFFFFF");
    }

    @NonNull
    @Override
    public AnswerSheetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item itself. Passing
        // parent still lets the item root's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_item_answer_sheet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AnswerSheetAdapter.ViewHolder holder, final int position) {
        // Cells show 1-based numbers, so position 0 displays "1". The concatenation turns the int
        // into text for setText.
        holder.txt.setText((position + 1) + "");
        if (mList.get(position).isAnswer()) {
            holder.txt.setTextColor(colorWhite);
            holder.txt.setBackgroundResource(R.drawable.online_shape_answer_sheet_finish_1);
        } else {
            holder.txt.setTextColor(colorGray);
            holder.txt.setBackgroundResource(R.drawable.online_shape_answer_sheet_not_finish_1);
        }

        // The listener is read when the tap happens, not when the cell is bound, so a listener set
        // after binding still gets clicks. With none set, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can exist before data arrives.
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt;

        public ViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.tv_content);
        }
    }

    public void refresh(List<BaseQuestionBundle> list, int currentItem) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void itemClick(int position);
    }

}
