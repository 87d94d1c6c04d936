/*
 * Registers three routes of group "commonservice", each typed RouteType.PROVIDER and each key
 * ending in ServicePath. They point at LeduConfigProvider, LeduNationCityProvider and
 * LeduUserInfoProvider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.main.provider.LeduConfigProvider;
import com.elbevio.main.provider.LeduNationCityProvider;
import com.elbevio.main.provider.LeduUserInfoProvider;

import java.util.Map;

public class ARouter$$Group$$commonservice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys end in ServicePath while the target classes end in Provider, so the class name does not
    // appear in the path; this one is lowered to "/commonservice/leduconfigservicepath".
    atlas.put("/commonservice/LeduConfigServicePath", RouteMeta.build(RouteType.PROVIDER, LeduConfigProvider.class, "/commonservice/leduconfigservicepath", "commonservice", null, -1, -2147483648));
    atlas.put("/commonservice/LeduNationCityServicePath", RouteMeta.build(RouteType.PROVIDER, LeduNationCityProvider.class, "/commonservice/ledunationcityservicepath", "commonservice", null, -1, -2147483648));
    atlas.put("/commonservice/LeduUserInfoServicePath", RouteMeta.build(RouteType.PROVIDER, LeduUserInfoProvider.class, "/commonservice/leduuserinfoservicepath", "commonservice", null, -1, -2147483648));
  }
}
