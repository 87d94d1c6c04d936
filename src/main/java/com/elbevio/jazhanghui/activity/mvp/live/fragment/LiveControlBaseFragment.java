/*
 * Gives fragments lazy loading: loadData runs only when the view exists and isUIVisible is true,
 * and setUserVisibleHint and onActivityCreated stop trying once isLoadCompleted is set.
 * isUIVisible is written by setUserVisibleHint for pager pages and by onHiddenChanged for
 * show/hide. isPause changes only through the FragmentLifeCallBack methods, which are not hooked
 * to onResume or onPause here, so another caller must invoke them.
 */
package com.elbevio.jazhanghui.activity.mvp.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.mvp.live.listener.FragmentLifeCallBack;

/**
 * 内部接管setUserVisibleHint回调，实现了Fragment懒加载和恢复、暂停生命周期方法。
 */
public abstract class LiveControlBaseFragment<T extends BasePresenter> extends MvpFragment<T> implements FragmentLifeCallBack {
    protected String TAG = getClass().getSimpleName();
    /* fragment是否已经加载数据完成 */
    protected boolean isLoadCompleted;
    protected boolean isPause;
    /* 当前fragment是否可见 */
    public boolean isUIVisible;
    /**
     * setUserVisibleHint can fire before onCreateView, and this flag makes that early lazyLoad
     * return. onActivityCreated runs after the view exists and tries again.
     */
    private boolean isViewCreated;

    @Override
    public void onResumeFragment() {
        isPause = false;
    }

    @Override
    public void onPauseFragment() {
        isPause = true;
    }


    /**
     * 在viewpager 中调用Fragment的 setUserVisibleHint (false) 隐藏，(true)显示
     */
    @Override
    public void setUserVisibleHint(boolean isSupperVisible) {
        super.setUserVisibleHint(isSupperVisible);
        // Written before lazyLoad because lazyLoad checks it, so swapping these lines would make
        // the first visible call skip loading.
        isUIVisible = isSupperVisible;
        if (isSupperVisible && !isLoadCompleted) {
            lazyLoad();
        }
    }

    /**
     * fragment 实例化完成, setUserVisibleHint()要早于此方法调用。Fragmant add()子Fragmant时 也不会调用setUserVisibleHint()
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && !isLoadCompleted) {
            lazyLoad();
        }
    }

    /**
     * 初始化View 并且创建完成后的回调
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //已经创建完成
        isViewCreated = true;
        initView();
        return mView;
    }

    /**
     * Fragment 上 hide() show()不会调用setUserVisibleHint, 这里判断 是否在界面显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only records visibility, so showing a hidden fragment does not call lazyLoad.
        isUIVisible = !hidden;
    }

    /**
     * 只有View已创建并且可见时才加载数据
     */
    protected void lazyLoad() {
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        loadData();
        //数据等懒加载完成
        isLoadCompleted = true;
    }


    /**
     * 加载数据,懒加载 不一定回调
     */
    protected abstract void loadData();

    protected abstract void initView();


    /**
     * Returns true when it popped an entry from the fragment manager this fragment belongs to, so
     * the host can skip its own back handling, and false when that stack is empty.
     */
    public boolean onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }
}
