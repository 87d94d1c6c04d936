/*
 * Registers one activity route in group "classgroup" whose key names MessageListActivity while the
 * target class is NewMessageListActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.app.message.mvvm.activity.NewMessageListActivity;

import java.util.Map;

public class ARouter$$Group$$classgroup implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string matches only the first of three segments; the rest,
    // "message/MessageListActivity", is lowered to "message/messagelistactivity" in the stored
    // path.
    atlas.put("/classgroup/message/MessageListActivity", RouteMeta.build(RouteType.ACTIVITY, NewMessageListActivity.class, "/classgroup/message/messagelistactivity", "classgroup", null, -1, -2147483648));
  }
}
