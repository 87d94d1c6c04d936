/*
 * Adds two entries to ARouter's group index, so paths starting with /online_new/ or /stage_game/
 * resolve to their route tables. Putting an existing key again would replace the class stored
 * earlier.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$onlinenew implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The online_new module's groups (its providers table, ARouter$$Providers$$onlinenew, names them).
    routes.put("online_new", ARouter$$Group$$online_new.class);
    routes.put("stage_game", ARouter$$Group$$stage_game.class);
  }
}
