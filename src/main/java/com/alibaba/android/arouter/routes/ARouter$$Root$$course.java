/*
 * Registers groups "course" and "home". Group "home" holds the path that the course provider index
 * gives to HomeBaseInfoManagerWrapper.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$course implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("course", ARouter$$Group$$course.class);
    routes.put("home", ARouter$$Group$$home.class);
  }
}
