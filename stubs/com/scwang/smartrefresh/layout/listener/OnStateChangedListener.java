// Stand-in for SmartRefreshLayout's OnStateChangedListener (com.scwang.smartrefresh).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Gives onStateChanged a default that does nothing, where the library's method has no body.
 */
public interface OnStateChangedListener {
    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
