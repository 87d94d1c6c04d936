/*
 * Fragment that picks a phone or pad implementation from the global device type and forwards its
 * view creation and lifecycle to it. When no implementation is chosen, an empty View is returned
 * and every forward is skipped.
 */
package com.garrora.xol.newclass.business.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
public abstract class BaseMvpAdapterFragment<P extends IBasePresenter> extends TransactionFragment {

    protected AbstractFragmentInf mAbstractFragmentInf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAbstractFragmentInf = getFragmentImpl(AppGlobal.getInstance().getmDeviceType());
        if (mAbstractFragmentInf != null) {
            mAbstractFragmentInf.init(this);
            // init must come before onCreateView so the implementation can reach the host's
            // context and presenter.
            return mAbstractFragmentInf.onCreateView(inflater, container, savedInstanceState);
        }

        return new View(getContext());
    }

    /**
     * Any device type other than PHONE or PAD, or a null from the chosen factory method, leaves
     * the result null.
     */
    private AbstractFragmentInf getFragmentImpl(DeviceType type) {

        AbstractFragmentInf abstractFragmentInf = null;
        switch (type) {
            case PHONE:
                abstractFragmentInf = getFragmentPhoneImpl();
                break;
            case PAD:
                abstractFragmentInf = getFragmentPadImpl();
                break;
        }

        return abstractFragmentInf;
    }

    public abstract AbstractFragmentInf getFragmentPadImpl();

    public abstract AbstractFragmentInf getFragmentPhoneImpl();

    @Override
    public void onResume() {
        super.onResume();
        if (mAbstractFragmentInf != null) {
            mAbstractFragmentInf.onResume();
        }
    }

    /**
     * onPause is not forwarded to the implementation.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAbstractFragmentInf != null) {
            mAbstractFragmentInf.onDestroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The implementation's onCreate runs here, after its view exists, rather than in the
        // fragment's own onCreate.
        if (mAbstractFragmentInf != null) {
            mAbstractFragmentInf.onCreate();
        }
    }
}
