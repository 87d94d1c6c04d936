/*
 * Callback for a checked-state change on the item at position.
 */
package com.garrora.xes.plugin.classgroup.base.listener;

import android.view.View;

public interface OnItemCheckedChangeListener {
    void onItemCheck(View view, boolean checked, int position);
}
