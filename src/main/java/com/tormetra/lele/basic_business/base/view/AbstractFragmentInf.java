/*
 * Device-specific body of a fragment that a host BaseMVPFragment drives. The host must pass itself
 * to init before anything else, because getActivity, getContext, getPresenter and getString all go
 * through the stored host; the host then calls onCreateView, onCreate, onResume and onDestroy.
 */
package com.tormetra.lele.basic_business.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.tormetra.lele.lib_base.business.mvp.View.BaseMVPFragment;

/*
 * 设备的fragemtnImpl抽象层
 * */
public abstract class AbstractFragmentInf<P extends IBasePresenter> {
    protected BaseMVPFragment<P> context;

    public void init(BaseMVPFragment<P> context) {
        this.context = context;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void onCreate();

    public FragmentActivity getActivity() {
        return context.getActivity();
    }

    public Context getContext() {
        return context.getContext();
    }

    public P getPresenter() {
        // Unchecked cast of the host's presenter to P.
        return (P) context.getPresenter();
    }

    public final String getString(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Does nothing by default; subclasses override this and dismissLoading to show progress.
     */
    public void showLoading() {

    }

    public void dismissLoading() {

    }
}
