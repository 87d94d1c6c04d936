/*
 * Single shared object that performs interaction fragment transactions and relays fragment
 * lifecycle events. The host must supply a FragmentManager and a container id before addFragment;
 * fragments then replace each other in that container and are removed with commits that tolerate a
 * saved state. BaseTransactionFragment reports ready, remove and destroy through the
 * IHandleFragmentLife methods, which fan out to registered FragmentLifeListeners and to
 * overridable hooks. onDestroy drops the listeners and the manager, so a manager must be set again
 * before the next transaction.
 */
package com.tormetra.lele.interact.base.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.signal.dispatcher.abs.PageLifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 事物处理包装类
 */

public class InteractTransactionWrapper extends PageLifecycle implements BaseTransactionFragment.IHandleFragmentLife {
    /**
     * Created on the first registration; stays null if nobody registers, which each fan-out loop
     * checks.
     */
    private List<FragmentLifeListener> mFragmentLifeListeners;
    private FragmentManager fragmentManager;
    private int interactLayoutId;
    /**
     * Copied from the holder when this class initializes; getInstance returns that object.
     */
    private static InteractTransactionWrapper instance = InstanceHolder.instance;

    /*
    * instance 静态内部类
    * */
    private static class InstanceHolder {
        private static InteractTransactionWrapper instance = new InteractTransactionWrapper();
    }

    public static InteractTransactionWrapper getInstance() {
        return instance;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setInteractLayoutId(int interactLayoutId) {
        this.interactLayoutId = interactLayoutId;
    }

    public void addInteractFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void removeInteractFragment(Fragment fragment) {
        removeFragment(fragment);
    }

    /**
     * Clears listeners and the manager reference but keeps interactLayoutId.
     */
    public void onDestroy() {
        LogUtil.d("YH", "TransactionActivity onDestroy");
        if (mFragmentLifeListeners != null) {
            mFragmentLifeListeners.clear();
        }
        fragmentManager = null;
    }

    public void addFragment(Fragment fragment) {
        // replace removes any fragment already in interactLayoutId before adding this one. After
        // the manager has saved its state a plain commit throws IllegalStateException, so the
        // state-loss commit is used instead; that change can be lost if the activity is restored.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(interactLayoutId, fragment);
        if (fragmentManager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public void removeFragment(Fragment fragment) {
        // Same commit choice as addFragment; any exception, including one from a manager cleared
        // by onDestroy, is only printed.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            if (fragmentManager.isStateSaved()) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void onFragmentReady(Fragment fragment) {

    }

    @Override
    public void setFragmentReady(Fragment fragment) {
        // Here the hook runs before the listeners, whereas remove and destroy notify listeners
        // first.
        onFragmentReady(fragment);

        if (mFragmentLifeListeners != null && mFragmentLifeListeners.size() > 0) {
            for (FragmentLifeListener fragmentLifeList : mFragmentLifeListeners) {
                fragmentLifeList.onReady(fragment);
            }
        }
    }

    @Override
    public void setFragmentRemove(Fragment fragment) {
        if (mFragmentLifeListeners != null && mFragmentLifeListeners.size() > 0) {
            for (FragmentLifeListener fragmentLifeList : mFragmentLifeListeners) {
                fragmentLifeList.onRemove(fragment);
            }
        }
        onFragmentNoVisible(fragment);
    }

    @Override
    public void setFragmentDestroy(Fragment fragment) {
        if (mFragmentLifeListeners != null && mFragmentLifeListeners.size() > 0) {
            for (FragmentLifeListener fragmentLifeList : mFragmentLifeListeners) {
                fragmentLifeList.onDestroy(fragment);
            }
        }
        onFragmentDestroy(fragment);
    }

    protected void onFragmentNoVisible(Fragment fragment) {
    }

    protected void onFragmentDestroy(Fragment fragment) {
    }


    public void addShowFragmentStatusListener(FragmentLifeListener fragmentStatusListener) {
        if (mFragmentLifeListeners == null) {
            mFragmentLifeListeners = new ArrayList<>();
        }
        // No duplicate check: adding the same listener twice makes it receive each event twice.
        mFragmentLifeListeners.add(fragmentStatusListener);
    }

    /**
     * Fragment 出入栈监听
     */
    public interface FragmentLifeListener {
        void onReady(Fragment fragment);

        void onRemove(Fragment fragment);

        void onDestroy(Fragment fragment);
    }
}
