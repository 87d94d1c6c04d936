/*
 * Registers one provider route, "/business/seat/communication", whose target is
 * SeatDataCommunicationProxy in group "business".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xol.newclass.newclassroom.seat.SeatDataCommunicationProxy;

import java.util.Map;

public class ARouter$$Group$$business implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path has three segments and is already lower case, so the key and the stored path match;
    // the group string equals the first segment.
    atlas.put("/business/seat/communication", RouteMeta.build(RouteType.PROVIDER, SeatDataCommunicationProxy.class, "/business/seat/communication", "business", null, -1, -2147483648));
  }
}
