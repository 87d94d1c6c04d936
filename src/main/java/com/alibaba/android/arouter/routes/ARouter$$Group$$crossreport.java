/*
 * Registers a single ACTIVITY route for the crossreport group. Its mixed-case key
 * "/crossreport/CrossReportListActivity" maps to a RouteMeta that stores the lowercase path
 * "/crossreport/crossreportlistactivity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.business.crossreport.mvvm.activity.CrossReportListActivity;

import java.util.Map;

public class ARouter$$Group$$crossreport implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A lookup with the lowercase stored path does not match this key.
    atlas.put("/crossreport/CrossReportListActivity", RouteMeta.build(RouteType.ACTIVITY, CrossReportListActivity.class, "/crossreport/crossreportlistactivity", "crossreport", null, -1, Integer.MIN_VALUE));
  }
}
