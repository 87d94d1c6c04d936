/*
 * Registers HomeBaseInfoManagerWrapper as the provider for the IHomeBaseInfoManager interface
 * name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garrora.xes.business.course.HomeBaseInfoManagerWrapper;

import java.util.Map;

public class ARouter$$Providers$$course implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Group "home" matches the group that the course root registers, so lookups by path and by
    // interface type meet in the same group.
    providers.put("com.elbevio.business.abstraction.home.IHomeBaseInfoManager", RouteMeta.build(RouteType.PROVIDER, HomeBaseInfoManagerWrapper.class, "/home/HomeBaseInfoManager", "home", null, -1, -2147483648));
  }
}
