/*
 * Fills the router's provider table for this module. Each put binds one service interface name to
 * the class that implements it, plus a RouteMeta that holds the path and group. The entries do not
 * depend on each other, and a key already in the map is overwritten.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garrora.xol.newclass.business.courseware.ICourseWareChannelServiceImpl;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.load.StageGameStartResImpl;
import com.garrora.xol.newclass.newclassroom.courseware.load.LDCourseWareDownloadServiceImpl;
import com.garrora.xol.newclass.newclassroom.navigation.vm.IIncentiveInteractServiceImpl;
import com.garrora.xol.newclass.newclassroom.subjectbox.ISubjectboxServiceImpl;
import com.garrora.xol.newclass.newclassroom.vm.ICourseWareServiceImpl;

import java.util.Map;

/**
 * Six providers: five are in group "online_new" and one is in "stage_game".
 */
public class ARouter$$Providers$$onlinenew implements IProviderGroup {
  /**
   * Only fills the map it is given. The router creates a provider instance when that provider is
   * first requested.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The channel-info and courseware-view entries share the "/online_new/courseware/" path prefix
    // but have separate keys, so each interface gets its own class.
    providers.put("com.garrora.xol.newclass.newclassroom.courseware.service.ICourseWareChannelService", RouteMeta.build(RouteType.PROVIDER, ICourseWareChannelServiceImpl.class, "/online_new/courseware/coursewareinfo", "online_new", null, -1, -2147483648));
    providers.put("com.garrora.xol.newclass.newclassroom.courseware.service.ICourseWareService", RouteMeta.build(RouteType.PROVIDER, ICourseWareServiceImpl.class, "/online_new/courseware/coursewareview", "online_new", null, -1, -2147483648));
    providers.put("com.garrora.xol.newclass.newclassroom.incentive.IIncentiveInteractService", RouteMeta.build(RouteType.PROVIDER, IIncentiveInteractServiceImpl.class, "/online_new/incentive/incentiveinteract", "online_new", null, -1, -2147483648));
    providers.put("com.garrora.xol.newclass.interact.subjective.subjectbox.ISubjectboxService", RouteMeta.build(RouteType.PROVIDER, ISubjectboxServiceImpl.class, "/online_new/interaction/answer", "online_new", null, -1, -2147483648));
    // This key is in a different package tree from the other four, yet its path and group keep it
    // in "online_new" with them.
    providers.put("com.tormetra.service.online.ledu.LDCourseWareDownloadService", RouteMeta.build(RouteType.PROVIDER, LDCourseWareDownloadServiceImpl.class, "/online_new/courseware/coursewaredownload", "online_new", null, -1, -2147483648));
    // Unlike the other five, this entry is in group "stage_game", so it resolves through a
    // different group than the "online_new" paths.
    providers.put("com.garrora.xol.base.business.service.StageGameStartRes", RouteMeta.build(RouteType.PROVIDER, StageGameStartResImpl.class, "/stage_game/resource/load", "stage_game", null, -1, -2147483648));
  }
}
