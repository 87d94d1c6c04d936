/*
 * Registers one interceptor, WebViewLoadInterceptor, under key 11, which ARouter uses as its
 * priority when it orders the interceptors that run before navigation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.garrora.saas.corebusiness.arouter.WebViewLoadInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$corebusiness implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(11, WebViewLoadInterceptor.class);
  }
}
