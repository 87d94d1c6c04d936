package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$onlinenewphone implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The online_new_phone module's group: the dispatch entry, the permission status and sign-in pages.
    routes.put("online", ARouter$$Group$$online.class);
  }
}
