/*
 * Registers one route in the caller's map so "/ChatsManager/pushDetail" opens TeamMessageActivity
 * as an activity in group "chatsmanager".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity;

import java.util.Map;

public class ARouter$$Group$$ChatsManager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the stored path and group are lowered; the map key keeps "ChatsManager" and
    // "pushDetail" as written.
    atlas.put("/ChatsManager/pushDetail", RouteMeta.build(RouteType.ACTIVITY, TeamMessageActivity.class, "/chatsmanager/pushdetail", "chatsmanager", null, -1, -2147483648));
  }
}
