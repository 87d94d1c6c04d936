/*
 * Long-click callback for the item at position that returns a boolean result.
 */
package com.garrora.xes.plugin.classgroup.base.listener;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(View v, int position);
}
