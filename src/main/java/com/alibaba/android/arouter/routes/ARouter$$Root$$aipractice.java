/*
 * Maps route group "aipractice" to its group class. The router loads the class on demand, when one
 * of the group's paths is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$aipractice implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("aipractice", ARouter$$Group$$aipractice.class);
  }
}
