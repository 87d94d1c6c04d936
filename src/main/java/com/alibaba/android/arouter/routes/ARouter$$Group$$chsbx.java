package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2;
import com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2;

import java.util.Map;

/**
 * The Chinese companion-study level entries: the level detail under the path the class's task jump routes by; the
 * level home (opened by the hall with its params) under a path chosen beside it (the tree names none).
 */
public class ARouter$$Group$$chsbx implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chsbx/LevelDetailTabActivity", RouteMeta.build(RouteType.ACTIVITY, LevelDetailTabActivity2.class, "/chsbx/leveldetailtabactivity", "chsbx", null, -1, Integer.MIN_VALUE));
    // Path chosen
    atlas.put("/chsbx/LevelHomeActivity", RouteMeta.build(RouteType.ACTIVITY, LevelHomeActivity2.class, "/chsbx/levelhomeactivity", "chsbx", null, -1, Integer.MIN_VALUE));
  }
}
