/*
 * Registers one activity route so "/apphome/UserNameActivity" resolves to UserNameActivity in
 * group "apphome".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity;

import java.util.Map;

public class ARouter$$Group$$apphome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter types are null, and the stored path is the key lowered to
    // "/apphome/usernameactivity".
    atlas.put("/apphome/UserNameActivity", RouteMeta.build(RouteType.ACTIVITY, UserNameActivity.class, "/apphome/usernameactivity", "apphome", null, -1, -2147483648));
  }
}
