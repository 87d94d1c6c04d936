/*
 * Registers six routes of group "classroom" in the caller's map: five activities and one fragment.
 * Each key is lowered to form the stored path. Every entry passes null parameter types with the
 * same priority and extra values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.classroom.mvp.room.view.ClassRoomCollectActivity;
import com.elbevio.classroom.mvp.room.view.ClassRoomFragment;
import com.elbevio.classroom.mvp.room.view.ClassRoomWorkTaskActivity;
import com.elbevio.classroom.mvp.schedule.activity.FutureClassScheduleActivity;
import com.elbevio.classroom.mvp.schedule.activity.NewClassScheduleActivity;
import com.elbevio.classroom.mvp.schedule.activity.NewEndClassActivity;

import java.util.Map;

public class ARouter$$Group$$classroom implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/classroom/ClassRoomCollectActivity", RouteMeta.build(RouteType.ACTIVITY, ClassRoomCollectActivity.class, "/classroom/classroomcollectactivity", "classroom", null, -1, -2147483648));
    // ClassRoomFragment is the only entry here typed FRAGMENT; the other five are ACTIVITY.
    atlas.put("/classroom/ClassRoomFragment", RouteMeta.build(RouteType.FRAGMENT, ClassRoomFragment.class, "/classroom/classroomfragment", "classroom", null, -1, -2147483648));
    atlas.put("/classroom/ClassRoomWorkTaskActivity", RouteMeta.build(RouteType.ACTIVITY, ClassRoomWorkTaskActivity.class, "/classroom/classroomworktaskactivity", "classroom", null, -1, -2147483648));
    // The key says ClassScheduleActivity but the target is NewClassScheduleActivity, so a lookup
    // of "/classroom/ClassScheduleActivity" yields the new class.
    atlas.put("/classroom/ClassScheduleActivity", RouteMeta.build(RouteType.ACTIVITY, NewClassScheduleActivity.class, "/classroom/classscheduleactivity", "classroom", null, -1, -2147483648));
    atlas.put("/classroom/FutureClassScheduleActivity", RouteMeta.build(RouteType.ACTIVITY, FutureClassScheduleActivity.class, "/classroom/futureclassscheduleactivity", "classroom", null, -1, -2147483648));
    // NewEndClassActivity keeps its own name in the key, unlike the schedule entry above, where
    // the key and the class differ.
    atlas.put("/classroom/NewEndClassActivity", RouteMeta.build(RouteType.ACTIVITY, NewEndClassActivity.class, "/classroom/newendclassactivity", "classroom", null, -1, -2147483648));
  }
}
