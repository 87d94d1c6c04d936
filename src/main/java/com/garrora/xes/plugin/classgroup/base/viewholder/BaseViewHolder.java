package com.garrora.xes.plugin.classgroup.base.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.plugin.classgroup.base.listener.ImageCallback;
import com.garrora.xes.plugin.classgroup.base.listener.OnItemClickListener;
import com.garrora.xes.plugin.classgroup.base.listener.OnItemLongClickListener;

/**
 * A row of BaseRecyclerAdapter: its views found once by id and kept, setters that chain, and the row's click and
 * long click handed on with the row's adapter position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The view of this id in the row (null when the row has none). */
    @SuppressWarnings("unchecked")
    public <T extends View> T find(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    public TextView findText(@IdRes int id) {
        return find(id);
    }

    public BaseViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = find(id);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public BaseViewHolder setText(@IdRes int id, @StringRes int textRes) {
        TextView view = find(id);
        if (view != null) {
            view.setText(textRes);
        }
        return this;
    }

    public BaseViewHolder setVisibility(@IdRes int id, int visibility) {
        View view = find(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public BaseViewHolder setImage(@IdRes int id, int imageRes) {
        ImageView view = find(id);
        if (view != null) {
            view.setImageResource(imageRes);
        }
        return this;
    }

    /** Hands the row's image view of this id to the callback (which loads the picture). */
    public BaseViewHolder setImage(@IdRes int id, ImageCallback callback) {
        ImageView view = find(id);
        if (view != null && callback != null) {
            callback.callback(view);
        }
        return this;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        itemView.setOnClickListener(listener == null ? null
                : (View.OnClickListener) v -> listener.onItemClick(v, getAdapterPosition()));
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
        itemView.setOnLongClickListener(listener == null ? null
                : (View.OnLongClickListener) v -> listener.onItemLongClick(v, getAdapterPosition()));
    }
}
