/*
 * Registers two evaluation screens under the evaluate group, mapping each path key to its
 * activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity;

import java.util.Map;

public class ARouter$$Group$$evaluate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key classAndVenueAppraise stores the path "/evaluate/classandvenueappraise" and opens
    // ClassAndVenueAppraiseActivity.
    atlas.put("/evaluate/classAndVenueAppraise", RouteMeta.build(RouteType.ACTIVITY, ClassAndVenueAppraiseActivity.class, "/evaluate/classandvenueappraise", "evaluate", null, -1, Integer.MIN_VALUE));
    // "/evaluate/list" is already lowercase, so here the key and the stored path are the same
    // string.
    atlas.put("/evaluate/list", RouteMeta.build(RouteType.ACTIVITY, EvaluateListActivity.class, "/evaluate/list", "evaluate", null, -1, Integer.MIN_VALUE));
  }
}
