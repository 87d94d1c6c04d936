/*
 * Base activity that asks its subclass for a presenter in onCreate, attaches itself as that
 * presenter's view, and detaches and drops it in onDestroy. onCreate, onStart, onResume and
 * onWindowFocusChanged each first report to MethodAgent.ActivityManager with their own integer
 * code (0, 1, 2 and 3) and then call the superclass.
 */
package com.tormetra.lele.lib_base.business.mvp.View;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.elbevio.basedatasupport.asm.MethodAgent;

@Deprecated
public abstract class BaseMVPActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseActivity {

    IBasePresenter mBaserPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        // createPresenter may return null; the null checks here and in onDestroy then skip attach
        // and detach, and getPresenter returns null.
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
    protected void onDestroy() {
        super.onDestroy();
        if (mBaserPresenter != null) {
            mBaserPresenter.detachView();
            // Clearing the field after detaching makes getPresenter return null once the activity
            // is destroyed.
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
    protected void onResume() {
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
    }

    @Override
    protected void onStart() {
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
