/*
 * Registers seven route groups for this module, each name mapped to the group class that lists its
 * routes. The router loads a group class on demand, the first time a path in that group is used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$apphome implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("Business", ARouter$$Group$$Business.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("apphome", ARouter$$Group$$apphome.class);
    routes.put("evaluate", ARouter$$Group$$evaluate.class);
    routes.put("liveStudio_c", ARouter$$Group$$liveStudio_c.class);
    routes.put("special", ARouter$$Group$$special.class);
    // Group "xes" holds the "/xes/app/..." paths of the apphome providers.
    routes.put("xes", ARouter$$Group$$xes.class);
  }
}
