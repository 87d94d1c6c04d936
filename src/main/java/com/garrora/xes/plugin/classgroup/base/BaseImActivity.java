/*
 * Provides a base activity that passes lifecycle step codes to MethodAgent and collects RxJava
 * subscriptions in one CompositeDisposable. addSubscribe creates the composite on first use, and
 * onDestroy clears it after super.onDestroy, so subscriptions added during the activity's life are
 * disposed. Subclasses must supply getCurrentActivity.
 */
package com.garrora.xes.plugin.classgroup.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public abstract class BaseImActivity extends Activity {
    protected CompositeDisposable mCompositeDisposable;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
    }


    /**
     * The cast to VT is unchecked, so a view of the wrong type fails with ClassCastException at
     * the caller; an id that matches no view throws NullPointerException with the message.
     */
    protected <VT extends View> VT searchViewById(int resId) {
        View view = findViewById(resId);
        return Objects.requireNonNull(((VT) view), "This resource id is invalid.");
    }

    /**
     * 取消订阅者
     */
    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear disposes every held subscription but leaves the composite usable for later
            // additions.
            mCompositeDisposable.clear();
        }
    }
    /**
     * 添加订阅者
     */
    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();

        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unSubscribe();
    }

    /**
     * 绑定当前Activity
     *
     * @return Activity
     */
    protected abstract Activity getCurrentActivity();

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
