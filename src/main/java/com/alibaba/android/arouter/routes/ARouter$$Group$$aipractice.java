/*
 * Registers one fragment route, "/aipractice/AiPracticeFragment", pointing at AiPracticeFragment
 * in group "aipractice".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.aipractice.mvvm.fragment.AiPracticeFragment;

import java.util.Map;

public class ARouter$$Group$$aipractice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.FRAGMENT marks the target as a fragment class rather than an activity; its stored
    // path is "/aipractice/aipracticefragment".
    atlas.put("/aipractice/AiPracticeFragment", RouteMeta.build(RouteType.FRAGMENT, AiPracticeFragment.class, "/aipractice/aipracticefragment", "aipractice", null, -1, -2147483648));
  }
}
