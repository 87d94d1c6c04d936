/*
 * Singleton list of ISignalMessageInterceptor objects, built like SignalFilters but with no extra
 * parameters passed to each rule. The CopyOnWriteArrayList lets interceptor() iterate over a
 * snapshot while other threads append or remove entries, and release empties the list.
 */
package com.synenix.signal.dispatcher.interceptor;

import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.abs.RuleList;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Des：消息的拦截器列表
 */
public class SignalInterceptors implements RuleList<SignalInterceptors, ISignalMessageInterceptor> {

    private static SignalInterceptors instance = SignalInterceptorsHolder.instance;

    private CopyOnWriteArrayList<ISignalMessageInterceptor> interceptors = new CopyOnWriteArrayList<>();


    public static SignalInterceptors getInstance() {
        return instance;
    }

    @Override
    public SignalInterceptors withDefaultRules() {

        return this;
    }

    @Override
    public void init() {
        interceptors.isEmpty();
    }

    @Override
    public SignalInterceptors append(ISignalMessageInterceptor interceptor) {
        if (interceptor == null) {
            return this;
        }
        // Nulls are rejected above and duplicates, judged by equals, are skipped, so each
        // interceptor runs at most once per check.
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
        return this;
    }

    @Override
    public SignalInterceptors remove(ISignalMessageInterceptor interceptor) {
        if (interceptors != null) {
            interceptors.remove(interceptor);
        }
        return this;
    }

    public boolean interceptor(SignalModel signalModel) {
        init();
        // Interceptors run in the order they were appended and stop at the first one that returns
        // true; with none registered the result is false, which means the message may be sent.
        for (ISignalMessageInterceptor interceptor : interceptors) {
            if (interceptor != null) {
                if (interceptor.intercept(signalModel)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void release() {
        interceptors.clear();
    }

    private static class SignalInterceptorsHolder {
        private static SignalInterceptors instance = new SignalInterceptors();
    }

}
