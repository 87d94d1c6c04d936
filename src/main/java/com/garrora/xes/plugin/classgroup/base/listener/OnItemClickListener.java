/*
 * Callback for a click on the view of the item at position.
 */
package com.garrora.xes.plugin.classgroup.base.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
