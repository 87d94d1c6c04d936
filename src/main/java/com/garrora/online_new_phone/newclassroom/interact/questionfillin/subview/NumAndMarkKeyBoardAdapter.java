package com.garrora.online_new_phone.newclassroom.interact.questionfillin.subview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;

public class NumAndMarkKeyBoardAdapter extends RecyclerView.Adapter<NumAndMarkKeyBoardAdapter.ViewHolder> {

    private Context context;
    /**
     * Static, so every adapter instance reads the array from the most recently constructed one.
     */
    protected static String[] keys;

    public NumAndMarkKeyBoardAdapter(Context context, String[] keyBoard) {
        this.context = context;
        keys = keyBoard;
    }

    @Override
    public NumAndMarkKeyBoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's XML layout params are not applied.
        View view = View.inflate(context, R.layout.online_xolsc_phone_item_keyboard_mark, null);
        return new NumAndMarkKeyBoardAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position must be within keys, and entries must be non-null for the equals check below.
        final String s = keys[position];
        holder.tv.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(s);
            }
        });
        // The "/" key shows a fraction drawable as its background and sets no text; other keys
        // show their string as text.
        if (s.equals("/")) {
            holder.tv.setBackground(context.getDrawable(R.drawable.online_selector_num_key_board_fraction));
        } else {
            holder.tv.setText(s);
        }
    }


    @Override
    public int getItemCount() {
        return keys.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_item_keyboard_mark);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(String key);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
