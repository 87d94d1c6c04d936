/*
 * Registers one PROVIDER route for the online_incentive group, so callers can obtain the incentive
 * manager service object by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveManagerServiceImpl;

import java.util.Map;

public class ARouter$$Group$$online_incentive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key has three segments and is already lowercase, so it equals the stored path. The group
    // stored is just "online_incentive".
    atlas.put("/online_incentive/incentive/incentivemanager", RouteMeta.build(RouteType.PROVIDER, IncentiveManagerServiceImpl.class, "/online_incentive/incentive/incentivemanager", "online_incentive", null, -1, Integer.MIN_VALUE));
  }
}
