/*
 * RecyclerView adapter for an on-screen key pad. Each string in the given array becomes one key
 * cell, the "/" key gets a fraction drawable instead of text, and a tap passes that key's string
 * to the listener set with setOnItemClickListener.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionfillin.subview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;

public class NumAndMarkKeyBoardAdapter extends RecyclerView.Adapter<NumAndMarkKeyBoardAdapter.ViewHolder> {

    private Context context;
    /**
     * Held per instance, so each adapter reads the array it was constructed with.
     */
    protected String[] keys;

    public NumAndMarkKeyBoardAdapter(Context context, String[] keyBoard) {
        this.context = context;
        // The array is stored as given, not copied, so item count and key labels follow it.
        keys = keyBoard;
    }

    @Override
    public NumAndMarkKeyBoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params on the item's root in the XML are not
        // applied.
        View view = View.inflate(context, R.layout.online_xolsc_phone_item_keyboard_mark, null);
        return new NumAndMarkKeyBoardAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String s = keys[position];
        // The listener is looked up at tap time, so setting it after binding still works; with no
        // listener a tap does nothing.
        holder.tv.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(s);
            }
        });
        // The "/" key shows a fraction drawable as its background and clears its text; other keys
        // show their string as text on the default background.
        if (s.equals("/")) {
            holder.tv.setBackground(context.getDrawable(R.drawable.online_selector_num_key_board_fraction));
            holder.tv.setText("");
        } else {
            // Holders are recycled, so one that showed "/" must get its saved background back here
            // or it would keep the fraction drawable.
            holder.tv.setBackground(holder.defaultBackground);
            holder.tv.setText(s);
        }
    }


    @Override
    public int getItemCount() {
        return keys.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_item_keyboard_mark);
            // Captured once at creation, before any bind can swap it for the fraction drawable.
            defaultBackground = tv.getBackground();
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
