/*
 * Registers one activity route, filling the caller's map with ClassAppraiseActivity in group
 * "business".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAppraiseActivity;

import java.util.Map;

public class ARouter$$Group$$Business implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the stored path is lower case, so the two strings are not
    // equal.
    atlas.put("/Business/XesAppCourseAppraiseVC", RouteMeta.build(RouteType.ACTIVITY, ClassAppraiseActivity.class, "/business/xesappcourseappraisevc", "business", null, -1, -2147483648));
  }
}
