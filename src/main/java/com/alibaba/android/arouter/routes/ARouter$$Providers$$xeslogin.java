/*
 * Registers UserCityGradeCompleterWrapper as the provider for the IUserCityGradeCompleter
 * interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garrora.xes.xeslogin.UserCityGradeCompleterWrapper;

import java.util.Map;

public class ARouter$$Providers$$xeslogin implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group both use "login", not the module name. The router looks this entry up
    // through group "login".
    providers.put("com.elbevio.business.abstraction.IUserCityGradeCompleter", RouteMeta.build(RouteType.PROVIDER, UserCityGradeCompleterWrapper.class, "/login/UserCityGradeCompleter", "login", null, -1, -2147483648));
  }
}
