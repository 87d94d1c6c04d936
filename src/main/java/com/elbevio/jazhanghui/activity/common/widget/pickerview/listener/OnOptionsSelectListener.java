package com.elbevio.jazhanghui.activity.common.widget.pickerview.listener;

import android.view.View;

/** Told the picked position of each wheel (0 for a wheel not in use) when the picker's confirm is tapped. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
