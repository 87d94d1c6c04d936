package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity;
import com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity;

import java.util.Map;

/**
 * The Chinese picture-book entries, under the paths their callers route by (the class's task jump to a book's cover;
 * the resource interceptor names both).
 */
public class ARouter$$Group$$chspic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chspic/cover", RouteMeta.build(RouteType.ACTIVITY, ChsLibPicCoverActivity.class, "/chspic/cover", "chspic", null, -1, Integer.MIN_VALUE));
    atlas.put("/chspic/main", RouteMeta.build(RouteType.ACTIVITY, ChsLibPicMainActivity.class, "/chspic/main", "chspic", null, -1, Integer.MIN_VALUE));
  }
}
