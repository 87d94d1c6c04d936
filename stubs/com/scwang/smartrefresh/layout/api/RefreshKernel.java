// Stand-in for SmartRefreshLayout's RefreshKernel (com.scwang.smartrefresh): the layout as a header sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
