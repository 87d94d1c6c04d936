/*
 * Registers two route groups, "ChatsManager" and "classgroup", each mapped to the group class that
 * lists its routes. Each group loads on demand.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$classgroup implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ChatsManager", ARouter$$Group$$ChatsManager.class);
    routes.put("classgroup", ARouter$$Group$$classgroup.class);
  }
}
