/*
 * Registers one PROVIDER route in the home group, so callers can fetch a service object by the
 * path "/home/HomeBaseInfoManager".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.business.course.HomeBaseInfoManagerWrapper;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key names HomeBaseInfoManager, but the class that resolves is
    // HomeBaseInfoManagerWrapper.
    atlas.put("/home/HomeBaseInfoManager", RouteMeta.build(RouteType.PROVIDER, HomeBaseInfoManagerWrapper.class, "/home/homebaseinfomanager", "home", null, -1, Integer.MIN_VALUE));
  }
}
