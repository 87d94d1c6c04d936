/*
 * Tells the router that route group "adjust" is defined by ARouter$$Group$$adjust. That group
 * class is loaded on demand, when a path in the group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$adjust_course implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("adjust", ARouter$$Group$$adjust.class);
  }
}
