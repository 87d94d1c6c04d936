package com.synenix.signal.dispatcher.dispatcher;

import com.synenix.signal.dispatcher.filter.ISignalMessageFilter;
import com.synenix.signal.dispatcher.interceptor.ISignalMessageInterceptor;
import com.synenix.signal.dispatcher.log.ILogger;

/**
 * 【Class desc】: 信令配置分发
 */
public interface ISignalMessageConfigure<T extends ISignalMessageConfigure> {

   /**
    * 配置调度信令过滤器
    * @param filter
    * @return
    */
   T config(ISignalMessageFilter filter);

   /**
    * 配置调度信令拦截器
    *
    * @param interceptor
    * @return
    */
   T config(ISignalMessageInterceptor interceptor);

   /**
    * 配置日志打印
    *
    * @param logger
    * @return
    */
   T config(ILogger logger);

   /**
    * 配置是否需要加入默认过滤规则
    *
    * @param useDefaultFilters
    * @return
    */
   T configDefaultFilters(boolean useDefaultFilters);

   /**
    * 配置是否需要加入默认的拦截器规则
    *
    * @param useDefaultInterceptors
    * @return
    */
   T configDefaultInterceptors(boolean useDefaultInterceptors);

   /**
    * 移除对应的过滤器
    *
    * @param filter
    * @return
    */
   T remove(ISignalMessageFilter filter);

   /**
    * 移除对应的拦截器
    *
    * @param interceptor
    * @return
    */
   T remove(ISignalMessageInterceptor interceptor);

   /**
    * 移除日志执行器
    *
    * @param logger
    * @return
    */
   T remove(ILogger logger);
}
