/*
 * Listener passed to LoadMore.setOnLoadMoreListener; onLoadMore takes no arguments.
 */
package com.garrora.xes.plugin.classgroup.base.listener;

public interface OnLoadMoreListener {

    void onLoadMore();
}
