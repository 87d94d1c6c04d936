/*
 * Registers three provider classes for ARouter's lookup by interface type. loadInto puts one
 * RouteMeta into the map the router passes in for each service interface name. A later request for
 * that interface then resolves to the listed class. All three are in group "commonservice", which
 * matches their path prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.elbevio.main.provider.LeduConfigProvider;
import com.elbevio.main.provider.LeduNationCityProvider;
import com.elbevio.main.provider.LeduUserInfoProvider;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface's full name. The null fills RouteMeta.build's parameter-type slot,
    // and -1 and -2147483648 fill its priority and extra slots.
    providers.put("com.garrora.xes.app.commonservice.LeduConfigService", RouteMeta.build(RouteType.PROVIDER, LeduConfigProvider.class, "/commonservice/LeduConfigServicePath", "commonservice", null, -1, -2147483648));
    providers.put("com.garrora.xes.app.commonservice.LeduNationCityService", RouteMeta.build(RouteType.PROVIDER, LeduNationCityProvider.class, "/commonservice/LeduNationCityServicePath", "commonservice", null, -1, -2147483648));
    providers.put("com.garrora.xes.app.commonservice.LeduUserInfoService", RouteMeta.build(RouteType.PROVIDER, LeduUserInfoProvider.class, "/commonservice/LeduUserInfoServicePath", "commonservice", null, -1, -2147483648));
  }
}
