/*
 * Registers three ACTIVITY routes in the online group for the dispatch, status and sign-in
 * screens. Each mixed-case key stores its lowercase form as the path, with group "online". Two
 * keys do not spell out the class they open, so callers must copy the key strings exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.online_new_phone.classdispatch.view.DispatchActivity;
import com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity;
import com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity;

import java.util.Map;

public class ARouter$$Group$$online implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key dispatchActivity maps to DispatchActivity, with stored path
    // "/online/dispatchactivity".
    atlas.put("/online/dispatchActivity", RouteMeta.build(RouteType.ACTIVITY, DispatchActivity.class, "/online/dispatchactivity", "online", null, -1, Integer.MIN_VALUE));
    // The key segment is pmsStatsuActivity and the destination is PhonePmsStatusActivity. Lookups
    // must use the key's spelling, not the class name.
    atlas.put("/online/pmsStatsuActivity", RouteMeta.build(RouteType.ACTIVITY, PhonePmsStatusActivity.class, "/online/pmsstatsuactivity", "online", null, -1, Integer.MIN_VALUE));
    // The key singActivity opens SignInActivity. The stored path is "/online/singactivity".
    atlas.put("/online/singActivity", RouteMeta.build(RouteType.ACTIVITY, SignInActivity.class, "/online/singactivity", "online", null, -1, Integer.MIN_VALUE));
  }
}
