/*
 * Binds CourseGameStartRes to CourseGameStartResImpl in group "online_interact". It is the single
 * provider this module registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garrora.xol.newclass.interact.coursegame.model.CourseGameStartResImpl;

import java.util.Map;

public class ARouter$$Providers$$interact implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The related StageGameStartRes is registered by the onlinenew group under "stage_game", so
    // the two resource loaders resolve through different groups.
    providers.put("com.garrora.xol.base.business.service.CourseGameStartRes", RouteMeta.build(RouteType.PROVIDER, CourseGameStartResImpl.class, "/online_interact/interaction/coursegame", "online_interact", null, -1, -2147483648));
  }
}
