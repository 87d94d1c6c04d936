// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh): what the layout is doing now.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, RefreshFinish, Loading, LoadFinish
}
