/*
 * Base for list fragments that page through data through a ListContract presenter.
 * initEventAndData builds the RecyclerView from the id, layout manager, adapter and decoration the
 * subclass supplies, and turns on pull-to-refresh and load-more when the view is an XRecyclerView.
 * Subclasses call loadListData, which stamps the current page on a BaseBean argument and asks the
 * presenter. Results come back through onListDataLoaded into onDataLoaded, which appends rows and
 * advances the page. mList is the one list given to the adapter, so it is cleared and filled in
 * place.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.resource.widget.xrecyclerview.LoadingMoreFooter;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.common.BaseBean;
import com.elbevio.jazhanghui.activity.mvp.login.presenter.ListContract;
import com.garrora.xes.business.course.widget.AppLoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

public abstract class TeacherListBaseFragment<T extends ListContract.Presenter> extends MvpFragment<T>
        implements ListContract.View
{
    /**
     * The same instance the adapter was built with; assigning a new list here would leave the
     * adapter showing the old one.
     */
    protected List mList;

    protected RecyclerView mRecyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;

    /**
     * True only when the found view is an XRecyclerView; it guards the casts in
     * setPullRefreshEnabled and setLoadingMoreEnabled.
     */
    protected boolean mSupportPull;
    private final int DEFAULT_START_PAGENO = 1;
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a full page.
     */
    protected int mCurrentPageno = DEFAULT_START_PAGENO;

    @Override
    protected void initEventAndData() {
        initRecycleview();
    }

    private void initRecycleview() {
        int id = initRecycleviewId();
        // Fails at once if the subclass returns a non-positive id.
        if (id <= 0) {
            throw new NullPointerException("can not find recycleview id");
        }

        mRecyclerView = (RecyclerView) mView.findViewById(id);

        //可上拉刷新
        setXRecyclerView();

        mLayoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Created before getAdapter so that the adapter holds this exact list.
        mList = new ArrayList();
        mAdapter = getAdapter(mList);

        //设置decoration
        if (getItemDecoration() != null) {
            mRecyclerView.addItemDecoration(getItemDecoration());
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void setXRecyclerView() {
        mSupportPull = mRecyclerView instanceof XRecyclerView;

        if (mSupportPull) {
            ((XRecyclerView) mRecyclerView).setPullRefreshEnabled(true);
            ((XRecyclerView) mRecyclerView).setLoadingMoreEnabled(true);
            ((XRecyclerView) mRecyclerView).setFootView(getLoadMoreFooter());

            ((XRecyclerView) mRecyclerView).setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Forwards to the outer hooks, which do nothing unless a subclass overrides
                    // them.
                    TeacherListBaseFragment.this.onRefresh();
                }

                @Override
                public void onLoadMore() {
                    TeacherListBaseFragment.this.onLoadMore();
                }
            });
        }
    }

    public LoadingMoreFooter getLoadMoreFooter() {
        return new AppLoadMoreFooter(getActivity());
    }

    protected void onRefresh() {

    }

    protected void onLoadMore() {

    }

    protected void setPullRefreshEnabled(boolean isPull) {
        if (mSupportPull) {
            ((XRecyclerView) mRecyclerView).setPullRefreshEnabled(isPull);
        }
    }

    /**
     * Passing false marks the list as having no more data instead of turning loading off.
     */
    protected void setLoadingMoreEnabled(boolean isLoadMore) {
        if (mSupportPull) {
            if (isLoadMore) {
                ((XRecyclerView) mRecyclerView).setLoadingMoreEnabled(true);
            } else {
                ((XRecyclerView) mRecyclerView).setNoMore(true);
            }
        }
    }

    /**
     * On refresh the page goes back to 1 and load-more is re-enabled before the page is stamped,
     * so the first page is requested again.
     */
    protected <M> void loadListData(boolean isRefresh, M args) {
        if (isRefresh) {
            mCurrentPageno = DEFAULT_START_PAGENO;
            setLoadingMoreEnabled(true);
        }
        setPagenoTobean(args);
        mPresenter.loadListData(isRefresh, args);
    }

    protected <M> void setPagenoTobean(M args) {
        // Arguments that are not a BaseBean reach the presenter without a page number.
        if (args instanceof BaseBean) {
            ((BaseBean) args).setPage(mCurrentPageno);
        }
    }

    @Override
    public void onListDataLoaded(boolean isRefresh, List data) {
        onDataLoaded(isRefresh, data);
    }

    protected abstract RecyclerView.Adapter getAdapter(List data);

    protected boolean getSupportFenye() {
        return true;
    }

    protected int getFenyeCount() {
        return 10;
    }

    protected void onDataLoaded(boolean isRefresh, List data) {
        // Both completions are called so the spinner stops whether a refresh or a load-more
        // started it.
        if (mRecyclerView instanceof XRecyclerView) {
            ((XRecyclerView) mRecyclerView).refreshComplete();
            ((XRecyclerView) mRecyclerView).loadMoreComplete();
        }
        // Old rows are cleared on refresh even if the new result turns out empty.
        if (isRefresh) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // An empty result with no rows shown calls stateEmpty; with rows already shown it marks
        // the end of the list.
        if (ListUtils.isEmpty(data)) {
            if (ListUtils.isEmpty(mList)) {
                stateEmpty();
            } else {
                ((XRecyclerView) mRecyclerView).setNoMore(true);
            }
            return;
        }
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();

        //判断是否需要加载更多
        if (getSupportFenye() && data.size() >= getFenyeCount()) {
            mCurrentPageno++;
        } else {
            setLoadingMoreEnabled(false);
        }
    }

    /**
     * @return 返回recycleview的id
     */
    protected abstract int initRecycleviewId();

    /**
     * @return 返回recycleview的layoutmanager
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Vertical and not reversed.
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * @return 获取recycleview的分割线
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
