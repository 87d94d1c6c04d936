/*
 * Maps four service interface names to their implementing classes in group "xes", so the router
 * can return a provider when asked by interface type. Each put replaces any earlier entry under
 * the same key in the supplied map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.elbevio.jazhanghui.activity.mvp.evaluation.AppEvaluationGuidanceManagerWrapper;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.OrderWelfareDialogImpl;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.coupon.CouponSelectListDialogImpl;
import com.elbevio.jazhanghui.activity.mvp.ucenter.helper.ChangeStudentHelper;

import java.util.Map;

public class ARouter$$Providers$$apphome implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager", RouteMeta.build(RouteType.PROVIDER, AppEvaluationGuidanceManagerWrapper.class, "/xes/app/AppEvaluationGuidance", "xes", null, -1, -2147483648));
    providers.put("com.garrora.xes.business.course.mvvm.cart.listener.ICouponSelectListDialogService", RouteMeta.build(RouteType.PROVIDER, CouponSelectListDialogImpl.class, "/xes/app/CouponSelectListDialog", "xes", null, -1, -2147483648));
    // The key ends in "ServiceService". Lookup compares the key string exactly, so callers must
    // ask for an interface with this same full name.
    providers.put("com.garrora.xes.business.course.mvvm.cart.listener.IOrderWelfareDialogServiceService", RouteMeta.build(RouteType.PROVIDER, OrderWelfareDialogImpl.class, "/xes/app/OrderWelfareDialog", "xes", null, -1, -2147483648));
    // The group "xes" in this path is the group that the apphome root registers, so lookups by
    // path and by type go through the same group.
    providers.put("com.garrora.xes.business.course.mvvm.detail.util.IChangeStudent", RouteMeta.build(RouteType.PROVIDER, ChangeStudentHelper.class, "/xes/app/StudentChange", "xes", null, -1, -2147483648));
  }
}
