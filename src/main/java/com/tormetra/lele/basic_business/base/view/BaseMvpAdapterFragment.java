/*
 * Fragment that chooses a phone or pad AbstractFragmentInf from the app-wide device type when its
 * view is created, and hands its view creation and lifecycle to that object. The chosen object
 * gets init(this), builds the view, receives onCreate once the view exists, and receives onResume
 * and onDestroy after the fragment's own super calls. For any other device type no object is
 * chosen, an empty View is shown, and nothing is forwarded.
 */
package com.tormetra.lele.basic_business.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.DeviceType;
import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;

public abstract class BaseMvpAdapterFragment<P extends IBasePresenter> extends TransactionFragment {
    protected AbstractFragmentInf mAbstractFragmentInf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Chosen again on every onCreateView, so a recreated view gets a fresh implementation that
        // replaces the old one.
        mAbstractFragmentInf = getFragmentImpl(AppGlobal.getInstance().getmDeviceType());
        if (mAbstractFragmentInf != null) {
            mAbstractFragmentInf.init(this);
            return mAbstractFragmentInf.onCreateView(inflater, container, savedInstanceState);
        }
        // Fallback for a device type that is neither PHONE nor PAD, or when the subclass returns
        // null.
        return new View(getContext());
    }

    private AbstractFragmentInf getFragmentImpl(DeviceType deviceType) {
        AbstractFragmentInf abstractFragmentInf = null;
        switch (deviceType) {
            case PHONE:
                abstractFragmentInf = getFragmentPhoneImpl();
                break;
            case PAD:
                abstractFragmentInf = getFragmentPadImpl();
                break;
            default:
                break;
        }
        return abstractFragmentInf;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAbstractFragmentInf != null) {
            mAbstractFragmentInf.onResume();
        }
    }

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

    public abstract AbstractFragmentInf getFragmentPadImpl();

    public abstract AbstractFragmentInf getFragmentPhoneImpl();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mAbstractFragmentInf != null) {
            // The implementation's onCreate runs after its view exists, not during the fragment's
            // own onCreate.
            mAbstractFragmentInf.onCreate();
        }
    }
}
