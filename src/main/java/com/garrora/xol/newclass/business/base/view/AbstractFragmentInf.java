/*
 * Base for a device-specific fragment implementation that a host fragment hands its view and
 * lifecycle to. BaseMvpAdapterFragment calls init with itself, then onCreateView, then onCreate
 * once the view exists, followed by onResume and onDestroy.
 */
package com.garrora.xol.newclass.business.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.base.business.mvp.View.BaseMVPFragment;

public abstract class AbstractFragmentInf<P extends IBasePresenter> {

    protected BaseMVPFragment<P> context;

    /**
     * Must run before any accessor below, since each of them dereferences the host fragment.
     */
    public void init(BaseMVPFragment<P> context) {
        this.context = context;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState);

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void onCreate();

    public FragmentActivity getActivity() {
        return context.getActivity();
    }

    public Context getContext() {
        return context.getContext();
    }

    /**
     * Unchecked cast of the host's presenter to P.
     */
    public P getPresenter() {
        return (P) context.getPresenter();
    }

    public final String getString(int resId){
        return context.getResources().getString(resId);
    }

    /**
     * No-op here, as is dismissLoading; an implementation may override them.
     */
    public void showLoading(){

    }

    public void dismissLoading(){

    }

}
