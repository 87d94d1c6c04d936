package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The login module's root (the tree has none): its screens' group "xeslogin" and its providers' group "login"
 * (ARouter$$Providers$$xeslogin registers UserCityGradeCompleterWrapper under "/login/UserCityGradeCompleter").
 */
public class ARouter$$Root$$xeslogin implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("xeslogin", ARouter$$Group$$xeslogin.class);
  }
}
