/*
 * Registers a single ACTIVITY route in the onlineTest group, mapping
 * "/onlineTest/CourseFilesActivity" to CourseFilesActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xol.base.business.demo.coursefile.CourseFilesActivity;

import java.util.Map;

public class ARouter$$Group$$onlineTest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored group is "onlinetest" and the stored path is "/onlinetest/coursefilesactivity".
    // Both are lowercase forms of the key.
    atlas.put("/onlineTest/CourseFilesActivity", RouteMeta.build(RouteType.ACTIVITY, CourseFilesActivity.class, "/onlinetest/coursefilesactivity", "onlinetest", null, -1, Integer.MIN_VALUE));
  }
}
