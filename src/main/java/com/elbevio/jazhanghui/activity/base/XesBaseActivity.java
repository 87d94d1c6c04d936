/*
 * Base activity that adds helpers on top of BaseActivity: a screen title read from the toolbar
 * title text, the toolbar height when visible, and fragment switching. Loading sibling fragments
 * and show/hide switches are wrapped as Action objects and handed to mActionQueue instead of being
 * committed directly. Both commit with commitAllowingStateLoss, so they do not throw after the
 * activity state is saved.
 */
package com.elbevio.jazhanghui.activity.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.app.resource.base.queue.Action;
import com.elbevio.jazhanghui.activity.utils.sensors.ITrackerTitle;

public abstract class XesBaseActivity extends BaseActivity implements ITrackerTitle {

    @Override
    protected void interruptInject() {
        super.interruptInject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public String getScreenTitle() {
        // Returns null when the layout has no title view.
        if (tvTitle != null) {
            return tvTitle.getText().toString();
        }
        return null;
    }

    protected void setToolbarLineVisibility(int visibility) {
        setToolbarLineVisibly(visibility);
    }

    /**
     * Returns the layout-params height, which can be the negative MATCH_PARENT or WRAP_CONTENT
     * constant rather than a pixel size; returns 0 when the toolbar is missing or not VISIBLE.
     */
    public int getToolBarHeight() {
        if (mToolbar != null && mToolbar.getVisibility() == View.VISIBLE) {
            return mToolbar.getLayoutParams().height;
        }
        return 0;
    }

    /**
     * 加载多个根Fragment,即同级Fragment
     *
     * @param containerId  容器id
     * @param showPosition 初始化时显示的Fragment的下标
     * @param toFragments  即将要加载的同级Fragment
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... toFragments) {
        loadMultipleRootTransaction(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * 加载多个同级根Fragment  的事务
     */
    private void loadMultipleRootTransaction(final FragmentManager fm, final int containerId, final int showPosition, final Fragment... toFragments) {
        // 4: 加载多个根Fragment的动作类型
        enqueue(fm, new Action(4) {
            @Override
            public void run() {
                FragmentTransaction ft = fm.beginTransaction();
                // Each fragment is tagged with its class name, so two fragments of the same class
                // share a tag. With showPosition 1 and three fragments, indexes 0 and 2 are added
                // hidden; a showPosition outside the array hides all of them.
                for (int i = 0; i < toFragments.length; i++) {
                    Fragment to = toFragments[i];
                    String toName = to.getClass().getName();
                    ft.add(containerId, to, toName);
                    // 隐藏非指定下标的其他Fragment
                    if (i != showPosition) {
                        ft.hide(to);
                    }
                }
                ft.commitAllowingStateLoss();
            }
        });
    }

    /**
     * 显示一个同级Fragment并隐藏另一个 (the fragments loadMultipleRootFragment added; the order screen's tabs and the
     * navigator's pages switch so)
     *
     * @param showFragment 需要显示的Fragment
     * @param hideFragment 需要隐藏的Fragment (null: only show)
     */
    public void showHideFragment(Fragment showFragment, Fragment hideFragment) {
        final FragmentManager fm = getSupportFragmentManager();
        // 5: the show-hide action's type (chosen beside type 4 above)
        enqueue(fm, new Action(5) {
            @Override
            public void run() {
                // Showing and hiding the same fragment is skipped entirely, so nothing is
                // committed.
                if (showFragment == hideFragment) {
                    return;
                }
                FragmentTransaction ft = fm.beginTransaction().show(showFragment);
                if (hideFragment != null) {
                    ft.hide(hideFragment);
                }
                ft.commitAllowingStateLoss();
            }
        });
    }

    /**
     * 将事件分发队列
     */
    private void enqueue(FragmentManager fm, Action action) {
        // A null manager drops the action with a warning instead of queueing it.
        if (fm == null) {
            LogUtil.w("BaseFragment", "FragmentManager is null, skip the action!");
            return;
        }
        mActionQueue.enqueue(action);
    }


}
