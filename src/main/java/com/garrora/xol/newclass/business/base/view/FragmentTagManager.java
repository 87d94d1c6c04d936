/*
 * Single shared registry that maps string tags to fragment classes, creates a fragment for a tag
 * and tracks it through its display life. setFragmentStart hands the new fragment to the
 * InteractTransactionWrapper and records it with status Add. The wrapper's lifecycle callbacks
 * then move it to Show on onReady and to Removing on onRemove, and drop it from the list on
 * onDestroy. init must run before any of this, because both the adding and the callbacks need the
 * wrapper.
 */
package com.garrora.xol.newclass.business.base.view;

import androidx.fragment.app.Fragment;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.base.model.FragmentTag;
import com.garrora.xol.newclass.interact.base.view.InteractTransactionWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentTagManager {

    private HashMap<String, Class> mFragmentMap;

    /**
     * Fragments currently managed. The copy-on-write list lets the loops below remove entries
     * while they iterate over a snapshot, without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<TransactionFragment> mFragments = new CopyOnWriteArrayList<>();

    private InteractTransactionWrapper transactionWrapper;

    private OnFragmentStatusChangeListener mOnFragmentStatusChangeListener;

    private FragmentTagManager() {
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class.
     */
    private static class FragmentTagManagerHolder {
        private static FragmentTagManager INSTANCE = new FragmentTagManager();
    }

    public static FragmentTagManager getInstance() {
        return FragmentTagManagerHolder.INSTANCE;
    }

    public void init(InteractTransactionWrapper transactionWrapper) {
        this.transactionWrapper = transactionWrapper;
        initListener();
    }

    /**
     * Clears the wrapper, the tracked fragments and the listener, but keeps the tag registrations,
     * so registerFragment need not be repeated before a later init.
     */
    public void destroy() {
        if (transactionWrapper != null) {
            transactionWrapper = null;
        }
        if (mFragments != null && mFragments.size() > 0) {
            mFragments.clear();
        }
        mOnFragmentStatusChangeListener = null;
    }

    /**
     * Registering a tag again replaces its class.
     */
    public void registerFragment(String tag, Class clazz) {
        if (mFragmentMap == null) {
            mFragmentMap = new HashMap<>();
        }
        mFragmentMap.put(tag, clazz);
    }

    /**
     * Only fragments not tracked in mFragments are removed here; tracked ones leave through the
     * onRemove callback.
     */
    public void removeFragment(FragmentTag tag, Fragment fragment) {
        if (transactionWrapper != null){
            if (!mFragments.contains(fragment)){
                transactionWrapper.removeFragment(fragment);
            }
        }
    }

    private void initListener() {
        if (transactionWrapper == null) {
            return;
        }
        transactionWrapper.addShowFragmentStatusListener(new InteractTransactionWrapper.FragmentLifeListener() {
            @Override
            public void onReady(Fragment fragment) {

                LogUtil.d("YH",() ->"fragment = " + fragment);

                TransactionFragment transactionFragment = null;
                if (fragment instanceof TransactionFragment) {
                    transactionFragment = (TransactionFragment) fragment;
                }
                if (transactionFragment == null) {
                    return;
                }

                // Fragments not created by setFragmentStart, or already past the Add state, are
                // ignored, so onReady acts at most once per added fragment.
                TransactionFragment addFragment = getAddFragmentByFragment(transactionFragment);

                if (addFragment == null) {
                    return;
                }

                addFragment.status = TransactionFragment.Status.Show;

                if (mOnFragmentStatusChangeListener != null){
                    mOnFragmentStatusChangeListener.onReady(addFragment);
                }

                LogUtil.d("YH",() ->"FragmentTagManager onReady " + ",mFragments = " + mFragments);

            }

            @Override
            public void onRemove(Fragment fragment) {

                LogUtil.d("YH",() ->"fragment = " + fragment);

                TransactionFragment transactionFragment = null;
                if (fragment instanceof TransactionFragment){
                    transactionFragment = (TransactionFragment) fragment;
                }

                if (transactionFragment == null) {
                    return;
                }

                // Only a tracked fragment in Show state is removed. It is marked Removing first so
                // that onDestroy can later drop it from the list.
                Fragment noVisibleFragment = getShowFragmentByFragment(transactionFragment);
                if (noVisibleFragment != null && transactionWrapper != null) {

                    ((TransactionFragment) fragment).status = TransactionFragment.Status.Removing;
                    transactionWrapper.removeFragment(noVisibleFragment);

                    LogUtil.d("YH",() ->"FragmentTagManager onNoVisible " + ",mFragments = " + mFragments);

                }

            }

            @Override
            public void onDestroy(Fragment fragment) {

                LogUtil.d("YH",() ->"fragment = " + fragment);

                TransactionFragment transactionFragment = null;
                if (fragment instanceof TransactionFragment){
                    transactionFragment = (TransactionFragment) fragment;
                }

                if (transactionFragment == null) {
                    return;
                }

                // Fragments still in the Add or Show state stay listed when destroyed.
                removeRemovingFragmentByFragment(transactionFragment);

                LogUtil.d("YH",() ->"FragmentTagManager onDestroy " + ",mFragments = " + mFragments);

            }
        });
    }

    private void removeRemovingFragmentByFragment(TransactionFragment transactionFragment) {
        for (TransactionFragment tmp : mFragments) {
            if (tmp.status == TransactionFragment.Status.Removing && transactionFragment == tmp){
                mFragments.remove(tmp);
            }
        }
    }

    /**
     * 通过给定的Fragment，从 mFragments 中查找对应状态为Show 的 Fragment
     */
    private TransactionFragment getShowFragmentByFragment(TransactionFragment transactionFragment) {
        for (TransactionFragment tmp : mFragments) {
            if (tmp.status == TransactionFragment.Status.Show && transactionFragment == tmp) {
                return tmp;
            }
        }

        return null;
    }

    /**
     * 通过给定的Fragment，从 mFragments 中查找对应状态为Add 的 Fragment
     */
    private TransactionFragment getAddFragmentByFragment(TransactionFragment transactionFragment) {
        for (TransactionFragment tmp : mFragments) {
            if (tmp.status == TransactionFragment.Status.Add && transactionFragment == tmp) {
                return tmp;
            }
        }

        return null;
    }

    /**
     * Collects every key whose value equals the given one, in no set order.
     */
    private static <K, V> ArrayList getKeyByValue(Map<K, V> map, V value) {
        Set<Map.Entry<K, V>> set = map.entrySet();
        ArrayList list = new ArrayList();
        for (Map.Entry<K, V> entry : set) {
            if (entry.getValue().equals(value)) {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    public void setFragmentStart(String tag) {

        LogUtil.d("YH",() ->"FragmentTagManager " + ",tag = " + tag + " ,mFragments = " + mFragments);

        // mFragmentMap is created by registerFragment, so at least one registration must come
        // first; an unknown tag returns without effect.
        Class clazz = mFragmentMap.get(tag);

        if (clazz == null) {
            return;
        }

        TransactionFragment fragment = null;
        try {
            // Reflective creation needs an accessible no-argument constructor; on failure the
            // exception is printed and nothing is added.
            fragment = (TransactionFragment) clazz.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        if (fragment != null && transactionWrapper != null) {
            transactionWrapper.addTagFragmentLevel1(fragment);
            // Any earlier fragment still in the Add state is dropped from tracking, so at most one
            // pending fragment is listed. For example, starting A and then B before A is ready
            // leaves only B for onReady to act on. Clearing before the add keeps the new fragment
            // itself from being dropped.
            clearAddFragment();
            fragment.status = TransactionFragment.Status.Add;
            mFragments.add(fragment);
        }
    }

    private void clearAddFragment() {
        for (TransactionFragment tmp : mFragments) {
            if (tmp.status == TransactionFragment.Status.Add){
                mFragments.remove(tmp);
            }
        }
    }

    public void setOnFragmentStatusChangeListener(OnFragmentStatusChangeListener onFragmentStatusChangeListener) {
        this.mOnFragmentStatusChangeListener = onFragmentStatusChangeListener;
    }

    /**
     * Told when a started fragment reaches Show through the wrapper's onReady.
     */
    public interface OnFragmentStatusChangeListener{
        void onReady(Fragment fragment);
    }

}
