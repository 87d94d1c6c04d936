/*
 * Registers three activity routes of group "app". Only the MessageInfoSettingActivity entry
 * declares parameter types, which it passes as a filled HashMap instead of null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/BusinessNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessNoticeActivity.class, "/app/businessnoticeactivity", "app", null, -1, -2147483648));
    // The double-brace HashMap runs its three puts in an instance initializer before build
    // receives it. It maps sessionTypeEnum and teamIdKey to 8 and recentContact to 10.
    atlas.put("/app/MessageInfoSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MessageInfoSettingActivity.class, "/app/messageinfosettingactivity", "app", new HashMap<String, Integer>() {{put("sessionTypeEnum", 8); put("recentContact", 10); put("teamIdKey", 8); }}, -1, -2147483648));
    // The path "/app/test" resolves to ClassParentsActivity; it is already lower case, so the key
    // and the stored path are equal.
    atlas.put("/app/test", RouteMeta.build(RouteType.ACTIVITY, ClassParentsActivity.class, "/app/test", "app", null, -1, -2147483648));
  }
}
