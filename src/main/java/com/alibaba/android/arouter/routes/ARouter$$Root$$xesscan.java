package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Root of the scan module's routes (the scan screen of ARouter$$Group$$xesscan, opened from the home screens). */
public class ARouter$$Root$$xesscan implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("xesscan", ARouter$$Group$$xesscan.class);
  }
}
