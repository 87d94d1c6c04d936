/*
 * Registers two providers, each in its own group: the incentive manager service in
 * "online_incentive" and a config class in "online_new_config". Each key is an interface name that
 * callers use to ask for the class by type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garrora.xol.online.incentive.base.ImiIncentiveConfig;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveManagerServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$incentive implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group argument equals the path's first segment, "online_incentive". This entry is found
    // through that group, not through one named after the module.
    providers.put("com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService", RouteMeta.build(RouteType.PROVIDER, IncentiveManagerServiceImpl.class, "/online_incentive/incentive/incentivemanager", "online_incentive", null, -1, -2147483648));
    providers.put("com.garrora.xol.base.business.listener.IncentiveConfig", RouteMeta.build(RouteType.PROVIDER, ImiIncentiveConfig.class, "/online_new_config/newIncentiveConfig", "online_new_config", null, -1, -2147483648));
  }
}
