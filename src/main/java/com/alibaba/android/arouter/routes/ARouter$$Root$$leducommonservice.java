/*
 * Registers the single group "subject". The paths in that group start with this key, not with the
 * module name in this class's name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$leducommonservice implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Provides the group of the two providers in ARouter$$Providers$$leducommonservice.
    routes.put("subject", ARouter$$Group$$subject.class);
  }
}
