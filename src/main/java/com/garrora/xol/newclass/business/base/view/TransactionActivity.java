/*
 * An abstract activity that hosts fragments, relays their lifecycle reports to registered
 * listeners, and holds back interactive fragment changes while it is in the background. isShow
 * becomes false in onSaveInstanceState and true again in onRestart or onRestoreInstanceState.
 * While it is false, interactive adds are parked in a one-slot cache, and removals run at once but
 * are also recorded. On return, one cached entry is dropped and the dealFragmentRevert hook runs.
 * Every actual fragment transaction is delegated to protected hooks that are empty here, so
 * subclasses must override them for anything to appear on screen.
 */
package com.garrora.xol.newclass.business.base.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garrora.xol.base.business.mvp.View.BaseMVPActivity;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现fragment转换，维护fragment状态
 */


@Deprecated
public abstract class TransactionActivity extends BaseMVPActivity implements TransactionFragment.IHandleFragmentLife, BaseTransactionFragment.IHandleFragmentLife {

    /**
     * fragment 生命周期回调
     */
    private List<FragmentLifeListener> mFragmentLifeListeners;
    /**
     * Activity 生命周期回调
     */
    private List<OnActivityLifeChangeListener> mOnStateChangeListeners;

    /**
     * fragment加载缓存
     */
    private List<Fragment> addFragmentCache = new ArrayList<>(1);
    /**
     * Holds at most one fragment removed while in the background. On return it is checked only
     * when addFragmentCache is empty. For example, with one entry in each cache at onRestart, only
     * the add entry is dropped, and the remove entry waits for the next onRestart or
     * onRestoreInstanceState.
     */
    private List<Fragment> removeFragmentCache = new ArrayList<>(1);

    /**
     * activity是否处于前台
     */
    private boolean isShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.d("YH", () -> "TransactionActivity onCreate");
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is set after super has saved state, because a normal fragment commit after that
        // point throws IllegalStateException. From here on, interactive adds are cached instead of
        // committed.
        isShow = false;
        if (mOnStateChangeListeners != null) {
            for (OnActivityLifeChangeListener listener : mOnStateChangeListeners) {
                listener.onSaveInstanceState();
            }
        }
        LogUtil.d("YH", () -> "TransactionActivity onSaveInstanceState");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d("YH", () -> "TransactionActivity onRestart");
        // Foreground is restored here, and the single pending entry is discarded before
        // dealFragmentRevert runs, so the hook gets no fragment and must work out the screen state
        // itself.
        isShow = true;
        if (addFragmentCache != null && addFragmentCache.size() > 0) {
            addFragmentCache.remove(0);
            dealFragmentRevert();
        } else if (removeFragmentCache != null && removeFragmentCache.size() > 0) {
            removeFragmentCache.remove(0);
            dealFragmentRevert();
        }

        if (mOnStateChangeListeners != null) {
            for (OnActivityLifeChangeListener listener : mOnStateChangeListeners) {
                listener.onRestart();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.d("YH", () -> "TransactionActivity onRestoreInstanceState");
        // The same revert step as onRestart. On a newly created instance the caches start empty,
        // so usually only the listeners are notified.
        isShow = true;
        if (addFragmentCache != null && addFragmentCache.size() > 0) {
            addFragmentCache.remove(0);
            dealFragmentRevert();
        } else if (removeFragmentCache != null && removeFragmentCache.size() > 0) {
            removeFragmentCache.remove(0);
            dealFragmentRevert();
        }
        if (mOnStateChangeListeners != null) {
            for (OnActivityLifeChangeListener listener : mOnStateChangeListeners) {
                listener.onRestoreInstanceState();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("YH", () -> "TransactionActivity onStop");
    }

    /**
     * 回到前台时存在缓存的fragment操作，处理界面的fragment转换
     */
    protected void dealFragmentRevert() {
    }

    /**
     * 当进入后台时 用户添加的fragment 进行缓存 避免抛出异常
     *
     * @param fragment 添加的fragment
     */
    public void addInteractFragment(Fragment fragment) {
        // Only the newest pending add is kept. If A and then B arrive in the background, the cache
        // holds just B.
        if (!isShow) {
            if (addFragmentCache != null && addFragmentCache.size() > 0) {
                addFragmentCache.remove(0);
            }
            if (addFragmentCache == null) {
                addFragmentCache = new ArrayList<>();
            }
            addFragmentCache.add(fragment);
        } else {
            addFragment(fragment);
        }
    }

    /**
     * 添加全屏的互动fragment，进入后台时进行缓存
     *
     * @param fragment 互动fragment
     */
    public void addInteractFragmentFullScreen(Fragment fragment) {
        // Shares one slot with addInteractFragment and records no kind, so a full-screen add can
        // replace a plain one, and the reverse.
        if (!isShow) {
            if (addFragmentCache != null && addFragmentCache.size() > 0) {
                addFragmentCache.remove(0);
            }
            if (addFragmentCache == null) {
                addFragmentCache = new ArrayList<>();
            }
            addFragmentCache.add(fragment);
        } else {
            addFragmentFullScreen(fragment);
        }
    }

    /**
     * 添加tag标记后的提示fragment
     *
     * @param fragment 提示fragment
     */
    public void addTagFragment(Fragment fragment) {
        // There is no foreground check, so this calls addFragment even while isShow is false.
        addFragment(fragment);
    }

    /**
     * 添加全屏的提示fragment
     *
     * @param fragment 显示fragment
     */
    public void addTagFragmentFullScreen(Fragment fragment) {
        addFragmentFullScreen(fragment);
    }

    /**
     * 添加全屏fragment，布局放在Level1层
     *
     * @param fragment 显示fragment
     */
    public void addTagFragmentLevel1(Fragment fragment) {
        // Goes straight to the hook with no foreground check.
        addFragmentFullScreenLevel1(fragment);
    }

    /**
     * 移除互动fragment，进入后台时进行缓存
     *
     * @param fragment 移除的fragment
     */
    public void removeInteractFragment(Fragment fragment) {
        // The removal hook always runs, even in the background. The fragment is recorded
        // afterwards only when the activity is not shown.
        removeFragment(fragment);
        if (!isShow) {
            if (removeFragmentCache != null && removeFragmentCache.size() > 0) {
                removeFragmentCache.remove(0);
            }
            if (removeFragmentCache == null) {
                removeFragmentCache = new ArrayList<>();
            }
            removeFragmentCache.add(fragment);
        }
    }

    /**
     * This and the following add and visibility hooks do nothing by default. Subclasses override
     * them to perform the real fragment transactions.
     */
    protected void removeFragment(Fragment fragment) {

    }

    protected void addFragmentFullScreenLevel1(Fragment fragment) {

    }

    protected void onFragmentNoVisible(Fragment fragment) {

    }


    protected void addFragmentFullScreen(Fragment fragment) {
        //互动  全屏fragment 添加调用

    }

    protected void addFragment(Fragment fragment) {
        //fragment 添加调用


    }

    @Override
    protected void onDestroy() {
        LogUtil.d("YH", () -> "TransactionActivity onDestroy");
        // Listeners are cleared before super.onDestroy. Any fragment torn down during super still
        // calls setFragmentDestroy, but only onFragmentDestroy then runs.
        if (mFragmentLifeListeners != null) {
            mFragmentLifeListeners.clear();
        }
        if (mOnStateChangeListeners != null) {
            mOnStateChangeListeners.clear();
        }
        super.onDestroy();
    }

    @Override
    public void setFragmentReady(Fragment fragment) {
        // On ready, the subclass hook runs before the listeners. On remove and destroy, the
        // listeners run first.
        onFragmentReady(fragment);
        if (mFragmentLifeListeners != null && mFragmentLifeListeners.size() > 0) {
            for (FragmentLifeListener listener : mFragmentLifeListeners) {
                listener.onReady(fragment);
            }
        }
    }

    @Override
    public void setFragmentRemove(Fragment fragment) {
        if (mFragmentLifeListeners != null && mFragmentLifeListeners.size() > 0) {
            for (FragmentLifeListener listener : mFragmentLifeListeners) {
                listener.onRemove(fragment);
            }
        }
        // The subclass hook runs after every listener has seen the removal.
        onFragmentNoVisible(fragment);
    }

    protected void onFragmentReady(Fragment fragment) {
    }

    protected void onFragmentDestroy(Fragment fragment) {


    }

    @Override
    public void setFragmentDestroy(Fragment fragment) {
        if (mFragmentLifeListeners != null && mFragmentLifeListeners.size() > 0) {
            for (FragmentLifeListener listener : mFragmentLifeListeners) {
                listener.onDestroy(fragment);
            }
        }
        // Called after the listeners have been notified of the destroy.
        onFragmentDestroy(fragment);
    }

    /**
     * fragment 生命周期监听，提供给特殊场景切换
     */
    public interface FragmentLifeListener {

        /**
         * Called each time a hosted fragment reports onStart, so it can fire more than once for
         * the same fragment.
         */
        void onReady(Fragment fragment);

        void onRemove(Fragment fragment);

        void onDestroy(Fragment fragment);
    }

    /**
     * activity 生命周期监听，提供给activity回到前台特殊场景处理使用
     */
    public interface OnActivityLifeChangeListener {

        /**
         * Called after the activity's own cache handling for the same callback.
         */
        void onRestoreInstanceState();

        void onSaveInstanceState();

        void onRestart();
    }

    /**
     * 增加fragment 生命周期监听
     *
     * @param fragmentLifeListener fragment 生命周期监听
     */
    public void addShowFragmentStatusListener(FragmentLifeListener fragmentLifeListener) {

        // The list is created lazily and duplicates are not checked, so a listener added twice is
        // called twice per event.
        if (mFragmentLifeListeners == null) {
            mFragmentLifeListeners = new ArrayList<>();

        }

        mFragmentLifeListeners.add(fragmentLifeListener);
    }

    /**
     * 增加activity 生命周期监听
     *
     * @param onActivityLifeChangeListener activity 生命周期监听
     */

    public void addOnActivityLifeChangeListener(OnActivityLifeChangeListener onActivityLifeChangeListener) {
        // Lazy creation as above; a repeated registration gives repeated callbacks.
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        }
        mOnStateChangeListeners.add(onActivityLifeChangeListener);
    }

}
