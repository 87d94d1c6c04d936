/*
 * Acts as the process-wide dispatcher singleton that configures the shared SignalFilters and
 * SignalInterceptors lists, asks the filters whether a message is blocked, and holds the logger
 * that SignalLog reads. Each config and remove call changes those singletons and returns this, so
 * calls can be chained. Because the lists are global, release and onDestroy clear the
 * configuration for every caller, not for one lifecycle owner alone.
 */
package com.synenix.signal.dispatcher.dispatcher;

import androidx.lifecycle.LifecycleOwner;

import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.filter.ISignalMessageFilter;
import com.synenix.signal.dispatcher.filter.SignalFilters;
import com.synenix.signal.dispatcher.interceptor.ISignalMessageInterceptor;
import com.synenix.signal.dispatcher.interceptor.SignalInterceptors;
import com.synenix.signal.dispatcher.log.ILogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Des: 广播消息统一分发处理类。
 */
public final class SignalMessageDispatcher extends RealSignalMessageDispatcher
        implements ISignalMessageConfigure<SignalMessageDispatcher> {

    private final static String TAG = "Signal-Dispatcher";

    /**
     * Assigned from the holder when this class initializes, so getInstance returns the single
     * instance built by the private constructor.
     */
    private static SignalMessageDispatcher instance = SignalMessageDispatcherHolder.instance;

    /**
     * SIGNAL的Log、分发log
     */
    public ILogger logger;
    /**
     * 过滤消息时传给过滤器的扩展参数
     */
    private Map<String, Object> filterParams = new HashMap<>();


    private SignalMessageDispatcher() {
        setReadyToDispatchStatus(true);
    }

    public static SignalMessageDispatcher getInstance() {
        return instance;
    }
    @Override
    public SignalMessageDispatcher configDefaultFilters(boolean useDefaultFilters) {
        // True empties the filter list through withDefaultRules and false releases it, so both
        // branches drop every appended filter; call this before config(filter), not after.
        if (useDefaultFilters) {
            SignalFilters.getInstance().withDefaultRules();
        } else {
            SignalFilters.getInstance().release();
        }
        return this;
    }

    @Override
    public SignalMessageDispatcher config(ISignalMessageFilter filter) {
        SignalFilters.getInstance().append(filter);
        return this;
    }

    @Override
    public SignalMessageDispatcher remove(ISignalMessageFilter filter) {
        SignalFilters.getInstance().remove(filter);
        return this;
    }

    @Override
    public SignalMessageDispatcher configDefaultInterceptors(boolean useDefaultInterceptors) {
        // With true the interceptor list is left as it is, because withDefaultRules does nothing,
        // while false clears every appended interceptor.
        if (useDefaultInterceptors) {
            SignalInterceptors.getInstance().withDefaultRules();
        } else {
            SignalInterceptors.getInstance().release();
        }
        return this;
    }

    @Override
    public SignalMessageDispatcher config(ISignalMessageInterceptor interceptor) {
        SignalInterceptors.getInstance().append(interceptor);
        return this;
    }

    @Override
    public SignalMessageDispatcher remove(ISignalMessageInterceptor interceptor) {
        SignalInterceptors.getInstance().remove(interceptor);
        return this;
    }

    @Override
    public SignalMessageDispatcher config(ILogger logger) {
        this.logger = logger;
        return this;
    }

    @Override
    public SignalMessageDispatcher remove(ILogger logger) {
        // Clears whichever logger is set, whatever argument is passed, after which SignalLog
        // prints nothing.
        this.logger = null;
        return this;
    }

    @Override
    public boolean filterSignalMessage(SignalModel signalModel) {
        // True means some filter blocked the message; the shared filterParams map is passed along,
        // and release empties it.
        return SignalFilters.getInstance().filter(signalModel, filterParams);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The parent teardown runs first, then release wipes the global filter, interceptor and
        // logger setup.
        super.onDestroy(owner);
        release();
    }

    // Des：发送Msg的管理释放工作

    @Override
    public void release() {
        super.release();
        filterParams.clear();
        SignalFilters.getInstance().release();
        SignalInterceptors.getInstance().release();
        logger = null;
    }

    private static class SignalMessageDispatcherHolder {
        private static SignalMessageDispatcher instance = new SignalMessageDispatcher();
    }

}
