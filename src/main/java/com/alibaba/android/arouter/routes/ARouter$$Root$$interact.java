package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$interact implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The interact module's group (its provider table, ARouter$$Providers$$interact, names the same route).
    routes.put("online_interact", ARouter$$Group$$online_interact.class);
  }
}
