package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$peiqi implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The peiqi module's group (its provider table, ARouter$$Providers$$peiqi, names the same route).
    routes.put("peiqi", ARouter$$Group$$peiqi.class);
  }
}
