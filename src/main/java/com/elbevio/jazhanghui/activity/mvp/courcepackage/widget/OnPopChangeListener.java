/*
 * Callback carrying one flag for whether a pop should show.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

public interface OnPopChangeListener {
    void showPop(boolean isShow);
}
