/*
 * Registers one activity route so "/climbgame/ClimbGameActivity" resolves to ClimbGameActivity in
 * group "climbgame".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.saas.climbgame.activity.ClimbGameActivity;

import java.util.Map;

public class ARouter$$Group$$climbgame implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lowered, "/climbgame/climbgameactivity"; no parameter types are
    // declared.
    atlas.put("/climbgame/ClimbGameActivity", RouteMeta.build(RouteType.ACTIVITY, ClimbGameActivity.class, "/climbgame/climbgameactivity", "climbgame", null, -1, -2147483648));
  }
}
