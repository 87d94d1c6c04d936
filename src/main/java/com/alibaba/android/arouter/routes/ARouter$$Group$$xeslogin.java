/*
 * Fills the map that ARouter supplies with the screen routes of the xeslogin group when a path
 * whose first segment is xeslogin is first requested. Keys are the exact mixed-case paths that
 * callers use. Each RouteMeta also stores a lower-case copy of the path, the group name, priority
 * -1 and the extra word -2147483648, which is Integer.MIN_VALUE. Unlike the xes group, these paths
 * have no app segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity;
import com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity;
import com.garrora.xes.xeslogin.view.activity.ChangePasswordNewActivity;
import com.garrora.xes.xeslogin.view.activity.CompleteActivity;
import com.garrora.xes.xeslogin.view.activity.CompleteBusinessActivity;
import com.garrora.xes.xeslogin.view.activity.CompleteCityActivity;
import com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity;
import com.garrora.xes.xeslogin.view.activity.GradActivity;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity;
import com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity;
import com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity;
import com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity;

import java.util.Map;

/**
 * Holds no state, so every call of loadInto puts the same thirteen keys and replaces any entries
 * already stored under them.
 */
public class ARouter$$Group$$xeslogin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only entry here with a parameter map. It declares two extras: bind with type
    // code 8 and others with type code 0. ARouter uses these codes to convert matching query
    // values from a URI into typed extras before the activity starts.
    atlas.put("/xeslogin/ChangeCellphoneActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeCellphoneActivity.class, "/xeslogin/changecellphoneactivity", "xeslogin", new java.util.HashMap<String, Integer>() {{put("bind", 8); put("others", 0); }}, -1, -2147483648));
    atlas.put("/xeslogin/ChangeCellphoneNewActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeCellphoneNewActivity.class, "/xeslogin/changecellphonenewactivity", "xeslogin", null, -1, -2147483648));
    atlas.put("/xeslogin/ChangePasswordNewActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordNewActivity.class, "/xeslogin/changepasswordnewactivity", "xeslogin", null, -1, -2147483648));
    atlas.put("/xeslogin/CompleteActivity", RouteMeta.build(RouteType.ACTIVITY, CompleteActivity.class, "/xeslogin/completeactivity", "xeslogin", null, -1, -2147483648));
    atlas.put("/xeslogin/CompleteBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, CompleteBusinessActivity.class, "/xeslogin/completebusinessactivity", "xeslogin", null, -1, -2147483648));
    atlas.put("/xeslogin/CompleteCityActivity", RouteMeta.build(RouteType.ACTIVITY, CompleteCityActivity.class, "/xeslogin/completecityactivity", "xeslogin", null, -1, -2147483648));
    atlas.put("/xeslogin/ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/xeslogin/forgetpasswordactivity", "xeslogin", null, -1, -2147483648));
    atlas.put("/xeslogin/GradActivity", RouteMeta.build(RouteType.ACTIVITY, GradActivity.class, "/xeslogin/gradactivity", "xeslogin", null, -1, -2147483648));
    // A request must use /xeslogin/LoginActivity exactly; the lower-case /xeslogin/loginactivity
    // finds no key in this map.
    atlas.put("/xeslogin/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/xeslogin/loginactivity", "xeslogin", null, -1, -2147483648));
    atlas.put("/xeslogin/QueryStudentNumberActivity", RouteMeta.build(RouteType.ACTIVITY, QueryStudentNumberActivity.class, "/xeslogin/querystudentnumberactivity", "xeslogin", null, -1, -2147483648));
    atlas.put("/xeslogin/QueryStudentResultActivity", RouteMeta.build(RouteType.ACTIVITY, QueryStudentResultActivity.class, "/xeslogin/querystudentresultactivity", "xeslogin", null, -1, -2147483648));
    atlas.put("/xeslogin/SelectCityAndGradeActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCityAndGradeActivity.class, "/xeslogin/selectcityandgradeactivity", "xeslogin", null, -1, -2147483648));
    atlas.put("/xeslogin/SynchronousUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, SynchronousUpdateActivity.class, "/xeslogin/synchronousupdateactivity", "xeslogin", null, -1, -2147483648));
  }
}
