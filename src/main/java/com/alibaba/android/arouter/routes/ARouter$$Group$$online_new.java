/*
 * Registers the online_new group's courseware, incentive and answer services, so each
 * implementation can be fetched as a service object by its path. loadInto adds five entries under
 * three sub-segments, courseware, incentive and interaction. The map is only added to, never
 * cleared, and any existing value under one of these keys is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xol.newclass.business.courseware.ICourseWareChannelServiceImpl;
import com.garrora.xol.newclass.newclassroom.courseware.load.LDCourseWareDownloadServiceImpl;
import com.garrora.xol.newclass.newclassroom.navigation.vm.IIncentiveInteractServiceImpl;
import com.garrora.xol.newclass.newclassroom.subjectbox.ISubjectboxServiceImpl;
import com.garrora.xol.newclass.newclassroom.vm.ICourseWareServiceImpl;

import java.util.Map;

/**
 * Five PROVIDER routes, each resolved as a service object by path. Every key is lowercase, so each
 * stored path equals its key.
 */
public class ARouter$$Group$$online_new implements IRouteGroup {
  /**
   * atlas must be non-null. Each put stores group "online_new", whatever the later segments of the
   * path are.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three courseware keys differ only in their last segment: coursewareinfo, coursewareview
    // and coursewaredownload. Each one resolves to a different implementation class.
    atlas.put("/online_new/courseware/coursewareinfo", RouteMeta.build(RouteType.PROVIDER, ICourseWareChannelServiceImpl.class, "/online_new/courseware/coursewareinfo", "online_new", null, -1, Integer.MIN_VALUE));
    // coursewareview resolves to ICourseWareServiceImpl, while coursewareinfo on the line above
    // resolves to ICourseWareChannelServiceImpl.
    atlas.put("/online_new/courseware/coursewareview", RouteMeta.build(RouteType.PROVIDER, ICourseWareServiceImpl.class, "/online_new/courseware/coursewareview", "online_new", null, -1, Integer.MIN_VALUE));
    // coursewaredownload resolves to LDCourseWareDownloadServiceImpl.
    atlas.put("/online_new/courseware/coursewaredownload", RouteMeta.build(RouteType.PROVIDER, LDCourseWareDownloadServiceImpl.class, "/online_new/courseware/coursewaredownload", "online_new", null, -1, Integer.MIN_VALUE));
    // The incentive sub-segment holds a single key, incentiveinteract, which resolves to
    // IIncentiveInteractServiceImpl.
    atlas.put("/online_new/incentive/incentiveinteract", RouteMeta.build(RouteType.PROVIDER, IIncentiveInteractServiceImpl.class, "/online_new/incentive/incentiveinteract", "online_new", null, -1, Integer.MIN_VALUE));
    // The key ends in answer but resolves to ISubjectboxServiceImpl, so searching for the class
    // name will not find this path.
    atlas.put("/online_new/interaction/answer", RouteMeta.build(RouteType.PROVIDER, ISubjectboxServiceImpl.class, "/online_new/interaction/answer", "online_new", null, -1, Integer.MIN_VALUE));
  }
}
