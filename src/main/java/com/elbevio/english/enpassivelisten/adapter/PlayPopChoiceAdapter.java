/*
 * Shows one pop-up row per item through two hooks, labelOf and isChosen, that subclasses fill in.
 * onBindViewHolder writes the label, hides the time text and sets the row's selected state from
 * isChosen. A tap passes the row's index to the listener set through setIOnItemClick. The item
 * type and its list are kept by the base adapter, which this class reads through its list field.
 */
package com.elbevio.english.enpassivelisten.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.viewtools.adapter.BaseRecyclerAdapter;
import com.elbevio.english.enpassivelisten.R;

import java.util.List;

/**
 * The play page's pop-up list of choices (speed, stop timer): each row shows its label, the chosen one is marked,
 * a tap hands on its row.
 */
public abstract class PlayPopChoiceAdapter<T> extends BaseRecyclerAdapter<T, PlayPopChoiceAdapter.ViewHolder> {
    /**
     * Optional tap listener. While it is null, taps on rows are ignored.
     */
    private IOnItemClick mIOnItemClick;

    PlayPopChoiceAdapter(Context context) {
        super(context);
    }

    PlayPopChoiceAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /** the row's label */
    abstract String labelOf(T item);

    /** whether the row is the chosen one */
    abstract boolean isChosen(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.enlisten_play_pop_common_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        T item = list.get(position);
        holder.tvCommonName.setText(labelOf(item));
        // The shared row layout also has a time text, which these label-only choices never use, so
        // it is always hidden.
        holder.tvCommonTime.setVisibility(View.GONE);
        // The row's selected state is what marks the chosen item. It is reset on every bind, so
        // recycled rows do not keep an old mark.
        holder.itemView.setSelected(isChosen(item));
        // The listener gets the index bound here, not the item, so the caller looks the choice up
        // in its own list.
        holder.itemView.setOnClickListener(v -> {
            if (mIOnItemClick != null) {
                mIOnItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is exactly the size of the base adapter's list.
        return list.size();
    }

    public void setIOnItemClick(IOnItemClick onItemClick) {
        this.mIOnItemClick = onItemClick;
    }

    public interface IOnItemClick {
        void onItemClick(int position);
    }

    /**
     * Looks its two text views up directly by id, without a binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCommonName;
        final TextView tvCommonTime;

        ViewHolder(View view) {
            super(view);
            tvCommonName = view.findViewById(R.id.tv_common_name);
            tvCommonTime = view.findViewById(R.id.tv_common_time);
        }
    }
}
