/*
 * Routes interaction fragments into three containers through a FragmentManager and holds back
 * interaction adds and removes while the host's state is saved. The host forwards its lifecycle
 * calls here (onSaveInstanceState, onRestart, onRestoreInstanceState, onDestroy). isShow turns
 * false on save and true on restart or restore. A pending cached add or remove then makes the
 * event manager reset and recover the last interaction, rather than replaying the fragment.
 * Fragments report readiness, removal and destruction back through IHandleFragmentLife, which
 * passes each event on to the registered listeners. The fragment manager, container ids and event
 * manager must be set before any add, remove or restore call.
 */
package com.garrora.xol.newclass.interact.base.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.manager.IInteractMessageManager;

import java.util.ArrayList;
import java.util.List;

public class InteractTransactionWrapper implements BaseTransactionFragment.IHandleFragmentLife {

    /**
     * Receives resetLastInteract and recoverInteract when a deferred add or remove is resolved, so
     * it must be set before onRestart or onRestoreInstanceState finds a cached entry.
     */
    private IInteractMessageManager eventManager;

    private int interactLayoutId;//互动容器布局ID

    private int fullInteractLayoutId;//互动容器全屏布局ID

    /**
     * Container used by addTagFragmentLevel1; like the other two ids it stays 0 until its setter
     * is called.
     */
    private int allSeatLayoutId;

    /**
     * Holds at most one fragment, because each deferred add drops the previous entry first. On
     * restore only its non-emptiness matters; the fragment itself is never added again.
     */
    private List<Fragment> addFragmentCache = new ArrayList<>(1);

    private List<Fragment> removeFragmentCache = new ArrayList<>(1);

    /**
     * False between onSaveInstanceState and the next onRestart or onRestoreInstanceState; while
     * false, interaction adds and removes are recorded in the caches.
     */
    private boolean isShow = true;

    private List<FragmentLifeListener> mFragmentLifeListeners;

    private List<OnActivityLifeChangeListener> mOnStateChangeListeners;

    private FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setInteractLayoutId(int interactLayoutId) {
        this.interactLayoutId = interactLayoutId;
    }

    public void setFullInteractLayoutId(int fullInteractLayoutId) {
        this.fullInteractLayoutId = fullInteractLayoutId;
    }

    public void setAllSeatLayoutId(int allSeatLayoutId) {
        this.allSeatLayoutId = allSeatLayoutId;
    }

    public void setEventManager(IInteractMessageManager eventManager) {
        this.eventManager = eventManager;
    }


    /**
     * The bundle is not written to; only the flag and the listeners react to the save.
     */
    public void onSaveInstanceState(Bundle outState) {
        isShow = false;
        if (mOnStateChangeListeners != null) {
            for (OnActivityLifeChangeListener listener : mOnStateChangeListeners) {
                listener.onSaveInstanceState();
            }
        }
        LogUtil.d("YH", () -> "TransactionActivity onSaveInstanceState");
    }

    public void onRestart() {
        LogUtil.d("YH", () -> "TransactionActivity onRestart");
        isShow = true;
        // The add cache wins: if both caches hold an entry, only the add entry is cleared and the
        // remove cache keeps its entry until a later restart or restore. Either way a single
        // dealFragmentRevert call asks the event manager to rebuild the current interaction.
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

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtil.d("YH", () -> "TransactionActivity onRestoreInstanceState");
        isShow = true;
        // Same handling as onRestart, so a restart followed by a restore runs dealFragmentRevert
        // only once for a single cached entry, because the first call empties that cache.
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


    public void addInteractFragment(Fragment fragment) {
        // While hidden, the fragment is only cached and not committed, and the newest call
        // replaces any earlier cached one; for example, two adds while hidden leave just the
        // second in the cache.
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

    public void addTagFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void addTagFragmentFullScreen(Fragment fragment) {
        addFragmentFullScreen(fragment);
    }

    public void addTagFragmentLevel1(Fragment fragment) {
        addFragmentFullScreenLevel1(fragment);
    }

    public void removeInteractFragment(Fragment fragment) {
        // The removal is committed even while hidden, with state loss allowed then; the cache
        // entry only marks that a recovery is needed on restore.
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


    public void onDestroy() {
        LogUtil.d("YH", () -> "TransactionActivity onDestroy");
        // The lists are emptied but kept, so listeners added afterwards are still notified.
        if (mFragmentLifeListeners != null) {
            mFragmentLifeListeners.clear();
        }
        if (mOnStateChangeListeners != null) {
            mOnStateChangeListeners.clear();
        }
    }

    /**
     * replace drops whatever fragment the interaction container holds before adding this one.
     * commitAllowingStateLoss is used once state is saved because plain commit throws
     * IllegalStateException then; that change may be lost if the activity is recreated.
     */
    public void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(interactLayoutId, fragment);
        if (fragmentManager.isStateSaved()) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    protected void addFragmentFullScreen(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(fullInteractLayoutId, fragment);
        if (fragmentManager.isStateSaved()) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    /**
     * Same commit rule as addFragment, targeting the allSeatLayoutId container.
     */
    protected void addFragmentFullScreenLevel1(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(allSeatLayoutId, fragment);
        if (fragmentManager.isStateSaved()) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    protected void dealFragmentRevert() {
        eventManager.resetLastInteract();
        eventManager.recoverInteract(true);
    }

    public void removeFragment(Fragment fragment) {
        // Any exception from building or committing the transaction is printed and swallowed, so
        // the caller carries on as if the removal succeeded.
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            if (fragmentManager.isStateSaved()) {
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The subclass hook runs before the listeners here, while removal and destroy notify the
     * listeners first and call the hook last.
     */
    @Override
    public void setFragmentReady(Fragment fragment) {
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
        onFragmentNoVisible(fragment);
    }

    @Override
    public void setFragmentDestroy(Fragment fragment) {
        if (mFragmentLifeListeners != null && mFragmentLifeListeners.size() > 0) {
            for (FragmentLifeListener listener : mFragmentLifeListeners) {
                listener.onDestroy(fragment);
            }
        }
        onFragmentDestroy(fragment);
    }

    public void addShowFragmentStatusListener(FragmentLifeListener mOnPagerListener) {
        if (mFragmentLifeListeners == null) {
            mFragmentLifeListeners = new ArrayList<>();
        }
        mFragmentLifeListeners.add(mOnPagerListener);
    }

    public void addOnActivityLifeChangeListener(OnActivityLifeChangeListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        }
        mOnStateChangeListeners.add(listener);
    }

    /**
     * Empty hooks for subclasses, called from the IHandleFragmentLife callbacks above.
     */
    protected void onFragmentReady(Fragment fragment) {

    }

    protected void onFragmentNoVisible(Fragment fragment) {
    }

    protected void onFragmentDestroy(Fragment fragment) {
    }

    public interface FragmentLifeListener {

        void onReady(Fragment fragment);

        void onRemove(Fragment fragment);

        void onDestroy(Fragment fragment);

    }

    public interface OnActivityLifeChangeListener {

        void onSaveInstanceState();

        void onRestart();

        void onRestoreInstanceState();

    }
}
