/*
 * Base fragment without lazy loading that ties visibility to the resume cycle: onResume and
 * onPause call the abstract onResumeFragment and onPauseFragment hooks, then set isPause and
 * isUIVisible. onHiddenChanged also writes isUIVisible, but the next onResume or onPause
 * overwrites it. initView runs from onViewCreated, after the view exists, and isLoadCompleted is
 * left for subclasses to manage.
 */
package com.elbevio.jazhanghui.activity.mvp.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.elbevio.jazhanghui.activity.base.MvpFragment;

/**
 * 1. 在onResume（） ,onPause()中调用onResumeFragment()、onPauseFragment()，并记录Fragment用户是否可见
 * 2. 没有加入懒加载(提供了isLoadCompleted 如果需要自己判断定义)
 */
public abstract class LiveControlMvpFragment<T extends BasePresenter> extends MvpFragment<T> {
    protected String TAG = getClass().getSimpleName();
    /** fragment是否已经加载数据完成 也可以是数据请求完成*/
    protected boolean isLoadCompleted;
    /** Fragment是否可见 */
    public boolean isUIVisible = false;
    protected boolean isPause;
    private boolean isViewCreated;

    /* 在onResume()中调用 */
    public abstract void  onResumeFragment();
    /* 在onPause()中调用 */
    public abstract void  onPauseFragment();

    @Override
    public void onResume() {
        super.onResume();
        // The hook runs before the flags change, so inside it isPause and isUIVisible still hold
        // their paused values.
        onResumeFragment();
        isPause = false;
        isUIVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFragment();
        isPause = true;
        isUIVisible = false;
    }

    @Override
    protected void initEventAndData() {

    }
    /**
     * 初始化View 并且创建完成后的回调
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //已经创建完成
        isViewCreated = true;
        return mView;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Runs after the base onViewCreated, so subclass view setup comes after whatever the base
        // does there.
        initView();
    }

    /**
     * Fragment 上 hide() show()不会调用setUserVisibleHint, 这里判断 是否在界面显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isUIVisible = !hidden;
    }

    /**
     * Returns true when a back-stack entry of this fragment's manager was popped, so the host can
     * skip its own back handling.
     */
    public boolean onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }

    protected abstract void initView();
}
