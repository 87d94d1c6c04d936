/*
 * Registers SeatDataCommunicationProxy as the provider for the IDataCommunicationProxy interface,
 * in group "business".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garrora.xol.newclass.newclassroom.seat.SeatDataCommunicationProxy;

import java.util.Map;

public class ARouter$$Providers$$seat implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "business" matches the path's first segment, not the module name "seat", so
    // lookups go through the "business" group.
    providers.put("com.garrora.xol.newclass.newclassroom.seat.ipc.IDataCommunicationProxy", RouteMeta.build(RouteType.PROVIDER, SeatDataCommunicationProxy.class, "/business/seat/communication", "business", null, -1, -2147483648));
  }
}
