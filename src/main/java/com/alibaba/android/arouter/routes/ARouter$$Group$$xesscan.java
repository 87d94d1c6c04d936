/*
 * Adds the single scan route to the atlas when ARouter loads the "xesscan" group that
 * ARouter$$Root$$xesscan names. The entry passes the literal -2147483648, the same value as the
 * Integer.MIN_VALUE used elsewhere.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.app.scan.mvvm.RichScanActivity;

import java.util.Map;

/** The scan screen, at the path the home screens open (/xesscan/RichScanActivity). */
public class ARouter$$Group$$xesscan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/xesscan/RichScanActivity", RouteMeta.build(RouteType.ACTIVITY, RichScanActivity.class, "/xesscan/richscanactivity", "xesscan", null, -1, -2147483648));
  }
}
