/*
 * Ties each interaction fragment's lifecycle to the shared InteractTransactionWrapper: onCreate
 * fetches that singleton as the IHandleFragmentLife handler, and onStart, onDestroy and
 * removeFragment report ready, destroy and remove events to it. Public fields expose the
 * fragment's queued events, current model, revert flag, Status and event type to other code.
 */
package com.tormetra.lele.interact.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.interact.base.manager.IInteractRequestIncentiveListener;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.vm.BaseInteractFragmentVM;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事务中转站
 */

public abstract class BaseTransactionFragment<T extends ViewBinding, M extends BaseViewModel>
        extends BaseFragment<T, M> {

    protected IInteractRequestIncentiveListener iInteractRequestIncentiveListener;
    /**
     * Set in onCreate; onStart and onDestroy call it without a null check, so they rely on
     * onCreate having run.
     */
    private IHandleFragmentLife mHandleFragmentLife;
    /**
     * A copy-on-write list can be iterated while another thread adds to it without a
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<InteractModel> mInteractEventBundles;
    public InteractModel interactModel;
    public boolean isFromRevert = false;
    public Status status;
    public InteractEventType type;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandleFragmentLife = InteractTransactionWrapper.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mHandleFragmentLife.setFragmentReady(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandleFragmentLife.setFragmentDestroy(this);
    }

    public abstract BaseInteractFragmentVM getBaseVM();

    /**
     * Only reports the removal to the handler and runs no FragmentTransaction itself; the null
     * check covers calls made before onCreate.
     */
    protected void removeFragment() {
        if (mHandleFragmentLife != null) {
            mHandleFragmentLife.setFragmentRemove(this);
        }
    }

    @Override
    public String toString() {
        return "BaseTransactionFragment{" +
                "mInteractEventBundles=" + mInteractEventBundles +
                ", mRevertInteractMessage=" + interactModel +
                ", isFromRevert=" + isFromRevert +
                ", status=" + status +
                ", type=" + type +
                '}';
    }

    public void setInteractRequestIncentiveListener(IInteractRequestIncentiveListener interactRequestIncentiveListener) {
        // Overwrites unconditionally here; BaseInteractFragment overrides this with a set-once
        // version.
        iInteractRequestIncentiveListener = interactRequestIncentiveListener;
    }

    public void closeFragmentEvent(){

    };

    /**
     * fragment 在事务中的状态
     */
    public enum Status {
        Add,
        Show,
        Removing
    }

    /*FragmentLife 在Transaction 中一些状态监听方法*/
    public interface IHandleFragmentLife {
        /**
         * Called from onStart, so it fires again each time the fragment restarts.
         */
        void setFragmentReady(Fragment fragment);

        void setFragmentDestroy(Fragment fragment);

        void setFragmentRemove(Fragment fragment);
    }
}
