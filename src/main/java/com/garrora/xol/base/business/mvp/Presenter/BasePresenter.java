/*
 * Presenter base that holds its view only through a weak reference and gives callers a dynamic
 * proxy of the view's interfaces. attachView builds both, and getView returns the proxy. The
 * proxy's handler forwards each call to the real view while it is attached and reachable;
 * otherwise it logs and returns null. detachView clears the reference but keeps the proxy, so
 * calls made after detach do nothing instead of reaching a destroyed view.
 */
package com.garrora.xol.base.business.mvp.Presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import android.util.Log;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.LogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 解决View对Presenter的内存泄漏问题
 * 利用JDK提供的Proxy（动态代理）机制实现一套自己的解决方案
 */

public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    private WeakReference<V> weakReference;
    private V mProxyView;

    @Override
    public void attachView(IBaseView iBaseView) {
        // This cast is unchecked because of erasure; no type test happens here.
        weakReference = new WeakReference<>((V) iBaseView);

        // The proxy implements the interfaces declared on the view's own class plus the view
        // interfaces inherited from its superclasses.
        mProxyView = (V) Proxy.newProxyInstance(iBaseView.getClass().getClassLoader(),
                collectInterfaces(iBaseView.getClass()), new MVPViewHandler());
    }

    /**
     * Starts with the class's own interfaces in declared order. It then walks up the superclass
     * chain and adds only those inherited interfaces that are IBaseView or extend it; the
     * LinkedHashSet drops duplicates and keeps first-seen order. For example, a class declaring A,
     * whose parent implements B (a subtype of IBaseView) and Runnable, yields [A, B].
     */
    private static Class<?>[] collectInterfaces(Class<?> cls) {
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
        // The proxy remains usable after this, and its handler then finds no reference.
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
    }

    /**
     * 获取View的代理对象
     */
    @Override
    public V getView() {
        return mProxyView;
    }

    private class MVPViewHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // The view is looked up on every call, because it may be collected between calls.
                if (weakReference != null) {
                    IBaseView view = weakReference.get();
                    if (view != null) {
                        // The view's own return value is passed straight back through the proxy.
                        return method.invoke(view, args);
                    }
                }
                try {
                    LogUtil.i("lihua---MVPViewHandler--invoke", () -> CommonUtils.nullableToString("weakReference.get() is null"));
                } catch (Exception ignored) {
                    // logging failures are ignored
                }

                // Object-returning methods receive this null. For a primitive return type, the
                // proxy turns the null into a NullPointerException.
                return null;
            } catch (InvocationTargetException e) {
                // An exception thrown inside the view method is logged and rethrown to the caller.
                e.getTargetException();
                LogUtil.i("lihua---MVPViewHandler--invoke", () -> Log.getStackTraceString(e));
                try {
                    LogUtil.i("lihua---MVPViewHandler--invoke", () -> CommonUtils.nullableToString(e.toString()));
                } catch (Exception ignored) {
                    // logging failures are ignored
                }
                // Throwing the target rather than the wrapper lets callers see the view's own
                // exception. A checked exception that the interface method doesn't declare arrives
                // as UndeclaredThrowableException.
                throw e.getTargetException();
            }
        }
    }
}
