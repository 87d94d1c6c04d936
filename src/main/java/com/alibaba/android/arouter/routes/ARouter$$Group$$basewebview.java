/*
 * Registers three basewebview activities with ARouter: loadInto puts one RouteMeta per page into
 * the atlas the router passes in, keyed by the route path. ARouter$$Root$$basewebview maps the
 * group name "basewebview" to this class, and that name is also the second string of each entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.cloudlearning.basewebview.activity.ErrorBookShareActivity;
import com.elbevio.cloudlearning.basewebview.activity.HomeWorkShareActivity;
import com.elbevio.cloudlearning.basewebview.activity.NPSActivity;

import java.util.Map;

/**
 * The basewebview pages the web bridge and the video answer open by route: the homework and wrong-question share
 * pages and the NPS survey.
 */
public class ARouter$$Group$$basewebview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals, while the third argument is the same path in lower case. The
    // last value, -2147483648, equals the Integer.MIN_VALUE the other tables pass.
    atlas.put("/basewebview/ErrorBookShareActivity", RouteMeta.build(RouteType.ACTIVITY, ErrorBookShareActivity.class, "/basewebview/errorbookshareactivity", "basewebview", null, -1, -2147483648));
    atlas.put("/basewebview/HomeWorkShareActivity", RouteMeta.build(RouteType.ACTIVITY, HomeWorkShareActivity.class, "/basewebview/homeworkshareactivity", "basewebview", null, -1, -2147483648));
    atlas.put("/basewebview/NPSActivity", RouteMeta.build(RouteType.ACTIVITY, NPSActivity.class, "/basewebview/npsactivity", "basewebview", null, -1, -2147483648));
  }
}
