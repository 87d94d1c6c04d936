/*
 * Maps route group "onlineTest" to its group class. The name differs from the module name, so
 * paths must start with "/onlineTest/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$basebusiness implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("onlineTest", ARouter$$Group$$onlineTest.class);
  }
}
