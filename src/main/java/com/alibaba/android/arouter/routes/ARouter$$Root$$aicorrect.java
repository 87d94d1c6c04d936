/*
 * Maps route group "aicorrect" to its group class. The router loads that class on demand, the
 * first time a path in that group is used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$aicorrect implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("aicorrect", ARouter$$Group$$aicorrect.class);
  }
}
