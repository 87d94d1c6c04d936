package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of group classgroup (the message list, ARouter$$Group$$classgroup) while ARouter$$Root$$classgroup is out of
 * the build: its other group, ChatsManager, opens part xesplugin's TeamMessageActivity, not yet in.
 */
public class ARouter$$Root$$xesmessage implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("classgroup", ARouter$$Group$$classgroup.class);
  }
}
