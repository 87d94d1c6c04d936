/*
 * Registers one PROVIDER route in the login group, which resolves "/login/UserCityGradeCompleter"
 * to a service object.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.xeslogin.UserCityGradeCompleterWrapper;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The resolved class is UserCityGradeCompleterWrapper, not a class named after the key. The
    // stored path is "/login/usercitygradecompleter".
    atlas.put("/login/UserCityGradeCompleter", RouteMeta.build(RouteType.PROVIDER, UserCityGradeCompleterWrapper.class, "/login/usercitygradecompleter", "login", null, -1, Integer.MIN_VALUE));
  }
}
