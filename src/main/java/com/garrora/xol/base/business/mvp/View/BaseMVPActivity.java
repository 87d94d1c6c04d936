/*
 * Activity base that builds its presenter through createPresenter in onCreate and attaches itself
 * as the view. It detaches and drops the presenter in onDestroy. The onCreate, onStart, onResume
 * and onWindowFocusChanged overrides each report a distinct code to MethodAgent.ActivityManager
 * before calling super.
 */
package com.garrora.xol.base.business.mvp.View;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseActivity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.elbevio.basedatasupport.asm.MethodAgent;

@Deprecated
public abstract class BaseMVPActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseActivity {

    /**
     * This field is package-private and typed as IBasePresenter rather than P. It is null before
     * onCreate and after onDestroy.
     */
    IBasePresenter mBaserPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /***
        插桩埋点
         ***/
        MethodAgent.ActivityManager(this, 0);
        // createPresenter runs after super.onCreate, so anything set up there is ready. A null
        // presenter is allowed and simply skips attaching.
        super.onCreate(savedInstanceState);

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
    protected void onDestroy() {
        // Detaching follows super.onDestroy, and getPresenter returns null from then on.
        super.onDestroy();
        if(mBaserPresenter != null){
            mBaserPresenter.detachView();
            mBaserPresenter = null;
        }
    }

    //create after super.onCreate(savedInstanceState);
    protected abstract P createPresenter();

    /**
     * These loading hooks from IBaseActivity are empty defaults; subclasses override them as
     * needed.
     */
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
    protected void onStart() {
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
    }

    @Override
    protected void onResume() {
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
