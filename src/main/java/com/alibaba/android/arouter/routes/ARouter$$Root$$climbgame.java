/*
 * Registers two route groups, "climbgame" and "smallteacher". A path whose first segment is either
 * name is resolved through the matching group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$climbgame implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("climbgame", ARouter$$Group$$climbgame.class);
    routes.put("smallteacher", ARouter$$Group$$smallteacher.class);
  }
}
