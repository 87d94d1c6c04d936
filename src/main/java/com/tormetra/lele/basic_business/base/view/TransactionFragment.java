/*
 * Base fragment that reports its lifecycle to a host activity, which must implement
 * IHandleFragmentLife. The host is captured in onCreate. The host is then told the fragment is
 * ready on every onStart and destroyed in onDestroy. It is told to remove the fragment only when a
 * subclass calls removeFragment. The public status field is never set here; other code sets it,
 * and toString prints it.
 */
package com.tormetra.lele.basic_business.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tormetra.lele.lib_base.business.mvp.View.BaseMVPFragment;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.Map;

public abstract class TransactionFragment extends BaseMVPFragment {
    private IHandleFragmentLife mHandleFragmentLife;
    public Status status;

    public enum Status {
        Add,
        Show,
        Removing,
    }

    /**
     * Empty hook that subclasses may override; emit below is also empty.
     */
    public void closeFragmentEvent(){

    }

    /**
     * 由宿主Activity接收Fragment的就绪、移除和销毁通知
     */
    public interface IHandleFragmentLife {
        void setFragmentReady(Fragment fragment);

        void setFragmentRemove(Fragment fragment);

        void setFragmentDestroy(Fragment fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs in onCreate, so a host without the interface fails at once, before
        // onStart and onDestroy use mHandleFragmentLife without a null check.
        if (getActivity() instanceof IHandleFragmentLife) {
            mHandleFragmentLife = (IHandleFragmentLife) getActivity();
        } else {
            throw new ClassCastException("Hosting activity must implement IHandleFragmentLife");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent on every onStart, so the host may get several ready calls for the same fragment.
        mHandleFragmentLife.setFragmentReady(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d("YH","onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("YH","onPause");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy has completed.
        mHandleFragmentLife.setFragmentDestroy(this);
        LogUtil.d("YH","onDestroy");
    }

    protected void removeFragment() {
        // Null check because a subclass may call this before onCreate has captured the host.
        if (mHandleFragmentLife != null) {
            mHandleFragmentLife.setFragmentRemove(this);
        }
    }

    protected void emit(Map eventMap) {
    }

    @Override
    public String toString() {
        return "TransactionFragment{" +
                ", status=" + status +
                '}';
    }
}
