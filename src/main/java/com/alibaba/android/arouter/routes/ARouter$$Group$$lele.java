/*
 * Registers the lele group's single PROVIDER route, which resolves the path to a
 * LeleSdkServiceImpl service object.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tormetra.lele.lele_sdk.api.LeleSdkServiceImpl;

import java.util.Map;

public class ARouter$$Group$$lele implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path has three segments, but the group stored is only the first one, "lele". The path is
    // already lowercase, so key and stored path match.
    atlas.put("/lele/sdk/api", RouteMeta.build(RouteType.PROVIDER, LeleSdkServiceImpl.class, "/lele/sdk/api", "lele", null, -1, Integer.MIN_VALUE));
  }
}
