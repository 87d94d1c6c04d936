/*
 * Callbacks a host uses to make a tab page scroll to top, refresh, or react to being shown.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment;

public interface IFragmentController {

    /**
     * 将内容滑动到顶部
     */
    void scrollToTop();

    /**
     * 刷新数据
     */
    void pullRefresh();

    /**
     * 当前切换tab回调方法
     * @param toTop
     */
    void onShowChanged(boolean toTop);
}
