package com.garrora.xes.plugin.classgroup.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The row a multi-type item (IMultiItem) binds itself into: a BaseViewHolder built from the item's own layout.
 */
public class NewBaseViewHolder extends BaseViewHolder {

    public NewBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
