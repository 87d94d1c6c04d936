package com.garrora.xes.app.message.common.ui.recyclerview.holder;

import android.content.Context;
import android.view.View;

/**
 * The IM kit's list row: the item view, found views kept by id (BaseRecyclerViewAdapterHelper's holder, which this
 * extends), and the row's view and context for the kit's per-type view holders.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /** The row's item view. */
    public View getConvertView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
