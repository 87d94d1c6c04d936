package com.synenix.signal.dispatcher.interceptor;

import com.synenix.signal.dispatcher.SignalModel;

/**
 * Des：SignalMessage的拦截器。<br/>
 */
public interface ISignalMessageInterceptor {

    /**
     * 拦截MSG
     *
     * @param signalModel SignalMessage，MSG
     * @return
     *       true - 不可以被发送，被拦截器拦截了；
     *       false - 可以正常发送。
     */
    boolean intercept(SignalModel signalModel);

}
