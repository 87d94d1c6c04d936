/*
 * Registers one PROVIDER route in the online_interact group, which resolves the course-game path
 * to CourseGameStartResImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xol.newclass.interact.coursegame.model.CourseGameStartResImpl;

import java.util.Map;

public class ARouter$$Group$$online_interact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group stored is only the first segment, "online_interact", even though the key carries
    // the further segments interaction/coursegame.
    atlas.put("/online_interact/interaction/coursegame", RouteMeta.build(RouteType.PROVIDER, CourseGameStartResImpl.class, "/online_interact/interaction/coursegame", "online_interact", null, -1, Integer.MIN_VALUE));
  }
}
