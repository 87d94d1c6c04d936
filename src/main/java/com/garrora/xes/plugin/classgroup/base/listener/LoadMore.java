/*
 * Declares the contract for a list's load-more footer: its layout, signals that a load completed
 * or failed, an auto-load switch and a listener. LOADING, LOAD_COMPLETED and LOAD_FAILED are the
 * only values LoadState allows; because the annotation is kept only in source, just source tools
 * check it.
 */
package com.garrora.xes.plugin.classgroup.base.listener;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LoadMore {

    int LOADING = 0;
    int LOAD_COMPLETED = 1;
    int LOAD_FAILED = 2;

    @IntDef({LOADING, LOAD_COMPLETED, LOAD_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    @interface LoadState {
    }

    /**
     * 设置load more的布局
     */
    void setLoadMoreLayout(@LayoutRes int layoutId);

    /**
     * 通知已经load完成
     */
    void loadCompleted();

    /**
     * 通知加载更多失败
     */
    void loadFailed();

    /**
     * 设置是否自动加载更多
     *
     * @param autoLoadMore true开启自动加载更多,false关闭自动加载更多
     */
    void openAutoLoadMore(boolean autoLoadMore);

    /**
     * 是否可以自动加载更多
     */
    boolean canAutoLoadMore();

    /**
     * 设置加载监听
     */
    void setOnLoadMoreListener(OnLoadMoreListener listener);
}
