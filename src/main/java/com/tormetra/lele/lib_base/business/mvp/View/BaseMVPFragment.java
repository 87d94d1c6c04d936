/*
 * Fragment version of the MVP base: onCreate builds the subclass's presenter and attaches this
 * fragment as its view, and onDestroy detaches it and clears the reference. onAttach, onCreate,
 * onCreateView, onStart and onResume report to MethodAgent.FragmentXManager with their own integer
 * code and the host activity. Each reports before its superclass call except onResume, which
 * reports after it.
 */
package com.tormetra.lele.lib_base.business.mvp.View;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class BaseMVPFragment<P extends IBasePresenter> extends Fragment implements IBaseFragment {

    /**
     * Typed as P so each subclass keeps its own presenter type; null when createPresenter returned
     * null or after onDestroy.
     */
    private P mBaserPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 1, getActivity());
        super.onCreate(savedInstanceState);
        mBaserPresenter = createPresenter();
        if (mBaserPresenter != null) {
            mBaserPresenter.attachView(this);
        }
    }

    @Override
    public IBasePresenter getPresenter() {
        return mBaserPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBaserPresenter != null) {
            mBaserPresenter.detachView();
            mBaserPresenter = null;
        }
    }

    protected abstract P createPresenter();

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onAttach(Context context) {
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 2, getActivity());
        // The base Fragment returns null here unless a layout id was given to its constructor, so
        // subclasses supply their own view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MethodAgent.FragmentXManager(this, 4, getActivity());
    }

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }
}
