/*
 * Registers three activity routes of group "adjust" in the map given to loadInto, one for each
 * class from the mycourse, lessons and coursechoose packages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.business.adjust.mvvm.coursechoose.activity.CourseChooseActivity;
import com.garrora.xes.business.adjust.mvvm.lessons.AdjustSelectLessonActivity;
import com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity;

import java.util.Map;

public class ARouter$$Group$$adjust implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys here already start with the lower-case group, so lowering changes only the class
    // segment of each path. For example, AdjustCourseActivity becomes adjustcourseactivity.
    atlas.put("/adjust/AdjustCourseActivity", RouteMeta.build(RouteType.ACTIVITY, AdjustCourseActivity.class, "/adjust/adjustcourseactivity", "adjust", null, -1, -2147483648));
    atlas.put("/adjust/AdjustSelectLessonActivity", RouteMeta.build(RouteType.ACTIVITY, AdjustSelectLessonActivity.class, "/adjust/adjustselectlessonactivity", "adjust", null, -1, -2147483648));
    atlas.put("/adjust/CourseChooseActivity", RouteMeta.build(RouteType.ACTIVITY, CourseChooseActivity.class, "/adjust/coursechooseactivity", "adjust", null, -1, -2147483648));
  }
}
