package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder;

import android.view.ViewGroup;

/**
 * Makes the row holder of one item type; MessageItemAdapter keeps one factory per type.
 */
public interface BaseHolderFactory {
    BaseViewHolder create(ViewGroup parent);
}
