package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lelesdk implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The lele SDK module's group (its provider table, ARouter$$Providers$$lelesdk, names the same path).
    routes.put("lele", ARouter$$Group$$lele.class);
  }
}
