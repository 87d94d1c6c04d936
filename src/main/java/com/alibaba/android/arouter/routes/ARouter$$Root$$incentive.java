/*
 * Maps two group names to their route tables. ARouter keeps these entries in its group index and
 * loads a table only when one of its paths is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$incentive implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The incentive module's groups.
    routes.put("online_incentive", ARouter$$Group$$online_incentive.class);
    routes.put("online_new_config", ARouter$$Group$$online_new_config.class);
  }
}
