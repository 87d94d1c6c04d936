/*
 * Holds an attached view only weakly and hands out a dynamic proxy in its place, so presenters can
 * keep calling view methods after the view is released. attachView stores the weak reference and
 * builds the proxy, getView returns the proxy and detachView clears the reference. MVPViewHandler
 * forwards each call to the real view while it is reachable; otherwise the call is logged and
 * returns null. getView returns null before the first attachView.
 */
package com.tormetra.lele.lib_base.business.mvp.Presenter;

import android.util.Log;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class BasePresenter<V extends IBaseView> implements IBasePresenter {

    /**
     * Weak, so the presenter does not keep the view alive.
     */
    private WeakReference<V> weakReference;
    /**
     * Survives detachView, so later calls through it silently do nothing.
     */
    private V mProxyView;

    @Override
    public void attachView(IBaseView view) {
        weakReference = new WeakReference<>((V) view);
        // The proxy implements only interfaces, so getView's result cannot be cast to the view's
        // concrete class.
        mProxyView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                collectInterfaces(view.getClass()),
                new BasePresenter.MVPViewHandler());
    }

    /**
     * 代理实现 View 类自身声明的接口，以及父类上继承来的 View 接口
     */
    private static Class<?>[] collectInterfaces(Class<?> cls) {
        // Every interface the class declares is kept, but superclass interfaces only if they
        // extend IBaseView; the set drops duplicates, which Proxy rejects with
        // IllegalArgumentException.
        Set<Class<?>> interfaces = new LinkedHashSet<>(Arrays.asList(cls.getInterfaces()));
        for (Class<?> c = cls.getSuperclass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (IBaseView.class.isAssignableFrom(i)) {
                    interfaces.add(i);
                }
            }
        }
        return interfaces.toArray(new Class<?>[0]);
    }

    @Override
    public void detachView() {
        if (null != weakReference) {
            weakReference.clear();
            weakReference = null;
        }
    }

    @Override
    public V getView() {
        return mProxyView;
    }

    /**
     * 转发到弱引用持有的真实 View；View 已释放时忽略调用
     */
    private class MVPViewHandler implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // The field is read on every call, so a detachView takes effect immediately.
                if (weakReference != null) {
                    IBaseView v = weakReference.get();
                    if (v != null) {
                        return method.invoke(v, args);
                    }
                }
                // Reached when the view is gone; a proxied method with a primitive return type
                // then throws NullPointerException in the caller, because Proxy cannot unbox null.
                try {
                    LogUtil.i("caopan---MVPViewHandler--invoke", CommonUtils.nullableToString("weakReference.get() is null"));
                } catch (Exception e) {
                }
            } catch (InvocationTargetException e) {

                e.getTargetException();
                LogUtil.i("caopan---MVPViewHandler--invoke", Log.getStackTraceString(e));

                try {
                    LogUtil.i("caopan---MVPViewHandler--invoke", CommonUtils.nullableToString((e.toString())));
                } catch (Exception ex2) {
                }

                // Rethrows the view's own exception so callers see it instead of the reflection
                // wrapper.
                throw e.getTargetException();
            }
            return null;
        }
    }
}
