package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.elbevio.jazhanghui.activity.download.view.ResourceLoadInterceptor;

import java.util.Map;

/**
 * Interceptor registration for the app shell's module (apphome, as its Root and Providers tables). The map key is the
 * priority slot the interceptor is listed under: 1 is chosen (the tree names none), distinct from the other groups'.
 */
public class ARouter$$Interceptors$$apphome implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, ResourceLoadInterceptor.class);
  }
}
