/*
 * Registers LeleSdkServiceImpl as the provider for the LeleSdkServiceApi interface name, in group
 * "lele".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tormetra.lele.lele_sdk.api.LeleSdkServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$lelesdk implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Lookup by interface type compares this key string exactly. Renaming the interface without
    // changing the key would stop it from resolving.
    providers.put("com.tormetra.lele.sdk.api.LeleSdkServiceApi", RouteMeta.build(RouteType.PROVIDER, LeleSdkServiceImpl.class, "/lele/sdk/api", "lele", null, -1, -2147483648));
  }
}
