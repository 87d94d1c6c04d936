/*
 * Fragment counterpart of the MVP activity base. createPresenter runs in onCreate, and the
 * fragment attaches itself as view to the result, which onDestroy detaches and clears. The
 * onAttach, onCreate, onCreateView, onStart and onResume overrides pass the fragment, a stage code
 * and getActivity() to MethodAgent.FragmentXManager.
 */
package com.garrora.xol.base.business.mvp.View;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseFragment;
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
     * Unlike the activity base, this field is private and typed as P, yet getPresenter exposes it
     * as IBasePresenter.
     */
    private P mBaserPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        /***
        插桩埋点
         ***/
        MethodAgent.FragmentXManager(this, 1, getActivity());
        super.onCreate(savedInstanceState);
        // A null presenter is tolerated: nothing is attached, and getPresenter returns null.
        mBaserPresenter = createPresenter();
        if(mBaserPresenter != null){
            mBaserPresenter.attachView(this);
        }
    }

    @Override
    public IBasePresenter getPresenter() {
        return mBaserPresenter;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first. The presenter is then detached, so later calls through its
        // view proxy do nothing.
        super.onDestroy();
        if(mBaserPresenter != null){
            mBaserPresenter.detachView();
            mBaserPresenter = null;
        }
    }

    //Create In onCreate()
    protected abstract P createPresenter();

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /***
    插桩埋点
     ***/
    @Override
    public void onAttach(Context context) {
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 2, getActivity());
        // Returns Fragment's default view, so subclasses with a layout override this method, and
        // the tracking call then runs only if they call super.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the other hooks, this report comes after super.onResume(), so the fragment is
        // already resumed when it is tracked.
        MethodAgent.FragmentXManager(this, 4, getActivity());
    }

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }
}
