/*
 * Fills the map that ARouter passes in with the routes of the xes group, keyed by the exact paths
 * that callers navigate with. ARouter loads this group when a path whose first segment is xes is
 * first requested, and then resolves paths from the filled map. Each RouteMeta holds the route
 * kind, the target class, a lower-case copy of the path, the group name, optional extra-type
 * codes, a priority and an extra word. Most entries start screens; a few return providers or
 * fragments instead.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity;
import com.elbevio.jazhanghui.activity.base.SchameFilterActivity;
import com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ShoppingRecommendActivity;
import com.elbevio.jazhanghui.activity.mvp.evaluation.AppEvaluationGuidanceManagerWrapper;
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.MessageDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.NavigatorActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.CheckstandActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PYComfirmOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.OrderWelfareDialogImpl;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.coupon.CouponSelectListDialogImpl;
import com.elbevio.jazhanghui.activity.mvp.ucenter.helper.ChangeStudentHelper;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MessageListActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyPermissionSettingActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PYCouponActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PYStudentInfoActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyRecommendActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.QRNewActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherCommentFragment;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.TeacherInfoFragment;
import com.elbevio.jazhanghui.activity.mvp.update.activity.UpdateDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AndroidFragmentActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.PeiYouToFileActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;

import java.util.Map;

/**
 * Holds no fields, so every call of loadInto writes the same keys, and a repeat call on the same
 * map only replaces each entry with a fresh RouteMeta.
 */
public class ARouter$$Group$$xes implements IRouteGroup {
  /**
   * Fills the caller's map in place and returns nothing, so the map must be non-null and writable.
   * Keys are compared exactly, so a request for /xes/app/addstudentactivity, which is the
   * lower-case form, finds no entry here, even though that string is stored as the path inside the
   * RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A request for /xes/app/AddStudentActivity finds this ACTIVITY entry, so ARouter starts
    // AddStudentActivity. The null parameter map declares no typed extras. The -1 is the priority
    // that every route in this table shares. The -2147483648 is Integer.MIN_VALUE, and it is the
    // same extra word on every entry, so this word sets no entry apart from the others.
    atlas.put("/xes/app/AddStudentActivity", RouteMeta.build(RouteType.ACTIVITY, AddStudentActivity.class, "/xes/app/addstudentactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/AddressSelectActivity", RouteMeta.build(RouteType.ACTIVITY, AddressSelectActivity.class, "/xes/app/addressselectactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/AllOrderActivity", RouteMeta.build(RouteType.ACTIVITY, AllOrderActivity.class, "/xes/app/allorderactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/AndroidFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, AndroidFragmentActivity.class, "/xes/app/androidfragmentactivity", "xes", null, -1, -2147483648));
    // This is a PROVIDER entry, so the path yields an AppEvaluationGuidanceManagerWrapper object
    // rather than a screen. ARouter keeps the instance it creates, so later lookups of this path
    // share that object. The key ends in AppEvaluationGuidance, not in the class name, so callers
    // must use this shorter form.
    atlas.put("/xes/app/AppEvaluationGuidance", RouteMeta.build(RouteType.PROVIDER, AppEvaluationGuidanceManagerWrapper.class, "/xes/app/appevaluationguidance", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/AppWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, AppWebViewActivity.class, "/xes/app/appwebviewactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/AudioPlayActivity", RouteMeta.build(RouteType.ACTIVITY, AudioPlayActivity.class, "/xes/app/audioplayactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/BrowseHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, BrowseHistoryActivity.class, "/xes/app/browsehistoryactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/ChangeServersActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeServersActivity.class, "/xes/app/changeserversactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/CheckstandActivity", RouteMeta.build(RouteType.ACTIVITY, CheckstandActivity.class, "/xes/app/checkstandactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/ClipActivity", RouteMeta.build(RouteType.ACTIVITY, ClipActivity.class, "/xes/app/clipactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/CouponActivity", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/xes/app/couponactivity", "xes", null, -1, -2147483648));
    // A PROVIDER entry as well: the key CouponSelectListDialog drops the Impl suffix of the class,
    // and the lookup returns a CouponSelectListDialogImpl object instead of opening a screen.
    atlas.put("/xes/app/CouponSelectListDialog", RouteMeta.build(RouteType.PROVIDER, CouponSelectListDialogImpl.class, "/xes/app/couponselectlistdialog", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/CrossReportActivity", RouteMeta.build(RouteType.ACTIVITY, CrossReportActivity.class, "/xes/app/crossreportactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/CrossReportSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, CrossReportSuccessActivity.class, "/xes/app/crossreportsuccessactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/xes/app/homeactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/MessageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/xes/app/messagedetailactivity", "xes", null, -1, -2147483648));
    // The navigator opens the message list by this path; the table lacked it.
    atlas.put("/xes/app/MessageListActivity", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/xes/app/messagelistactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/MyConcernClassActivity", RouteMeta.build(RouteType.ACTIVITY, MyConcernClassActivity.class, "/xes/app/myconcernclassactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/MyPermissionSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MyPermissionSettingActivity.class, "/xes/app/mypermissionsettingactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/MySettingActivity", RouteMeta.build(RouteType.ACTIVITY, MySettingActivity.class, "/xes/app/mysettingactivity", "xes", null, -1, -2147483648));
    // The old home (RouterPath.OLD_HOME_PATH; the transfer's success screen goes home by it under the old course
    // strategy) opens the navigator by this path; the table lacked it.
    atlas.put("/xes/app/NavigatorActivity", RouteMeta.build(RouteType.ACTIVITY, NavigatorActivity.class, "/xes/app/navigatoractivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/OrderPayActivity", RouteMeta.build(RouteType.ACTIVITY, OrderPayActivity.class, "/xes/app/orderpayactivity", "xes", null, -1, -2147483648));
    // A PROVIDER entry whose key likewise drops the Impl suffix; the lookup gives back an
    // OrderWelfareDialogImpl object rather than starting an activity.
    atlas.put("/xes/app/OrderWelfareDialog", RouteMeta.build(RouteType.PROVIDER, OrderWelfareDialogImpl.class, "/xes/app/orderwelfaredialog", "xes", null, -1, -2147483648));
    // The key spells PYConfirmOrderActivity while the class name as it stands is
    // PYComfirmOrderActivity, so callers must use the key's spelling; using the class's spelling
    // finds nothing.
    atlas.put("/xes/app/PYConfirmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, PYComfirmOrderActivity.class, "/xes/app/pyconfirmorderactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/PYCouponActivity", RouteMeta.build(RouteType.ACTIVITY, PYCouponActivity.class, "/xes/app/pycouponactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/PYStudentInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PYStudentInfoActivity.class, "/xes/app/pystudentinfoactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/PayHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, PayHistoryActivity.class, "/xes/app/payhistoryactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/PaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/xes/app/paysuccessactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/PeiYouToFileActivity", RouteMeta.build(RouteType.ACTIVITY, PeiYouToFileActivity.class, "/xes/app/peiyoutofileactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/PrivacyActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/xes/app/privacyactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/PrivacyRecommendActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyRecommendActivity.class, "/xes/app/privacyrecommendactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/QRNewActivity", RouteMeta.build(RouteType.ACTIVITY, QRNewActivity.class, "/xes/app/qrnewactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/RegistPluginActivity", RouteMeta.build(RouteType.ACTIVITY, RegistPluginActivity.class, "/xes/app/registpluginactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/SchemeManagerActivity", RouteMeta.build(RouteType.ACTIVITY, SchemeManagerActivity.class, "/xes/app/schememanageractivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/ScholarshipSelectClassActivity", RouteMeta.build(RouteType.ACTIVITY, ScholarshipSelectClassActivity.class, "/xes/app/scholarshipselectclassactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/SearchCompositeActivity", RouteMeta.build(RouteType.ACTIVITY, SearchCompositeActivity.class, "/xes/app/searchcompositeactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/SelectCourseDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCourseDetailsActivity.class, "/xes/app/selectcoursedetailsactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/SelectScholarshipActivity", RouteMeta.build(RouteType.ACTIVITY, SelectScholarshipActivity.class, "/xes/app/selectscholarshipactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/ServiceCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceCenterActivity.class, "/xes/app/servicecenteractivity", "xes", null, -1, -2147483648));
    // This is the only entry in this group with a parameter map. It declares one extra, named obj,
    // with ARouter's type code 10. The map is built as a double-brace anonymous HashMap subclass.
    // ARouter reads these codes when it turns query values from a URI into typed extras for the
    // target.
    atlas.put("/xes/app/ServiceCenterMapDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceCenterMapDetailActivity.class, "/xes/app/servicecentermapdetailactivity", "xes", new java.util.HashMap<String, Integer>() {{put("obj", 10); }}, -1, -2147483648));
    atlas.put("/xes/app/ShoppingRecommendActivity", RouteMeta.build(RouteType.ACTIVITY, ShoppingRecommendActivity.class, "/xes/app/shoppingrecommendactivity", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/StudentCardActivity", RouteMeta.build(RouteType.ACTIVITY, StudentCardActivity.class, "/xes/app/studentcardactivity", "xes", null, -1, -2147483648));
    // A PROVIDER entry whose key, StudentChange, shares nothing with its class name
    // ChangeStudentHelper, so it can only be found by this exact string.
    atlas.put("/xes/app/StudentChange", RouteMeta.build(RouteType.PROVIDER, ChangeStudentHelper.class, "/xes/app/studentchange", "xes", null, -1, -2147483648));
    // This is a FRAGMENT entry, so navigating to this path returns a TeacherCommentFragment object
    // rather than starting a screen. The caller then has to attach that fragment itself.
    atlas.put("/xes/app/TeacherCommentFragment", RouteMeta.build(RouteType.FRAGMENT, TeacherCommentFragment.class, "/xes/app/teachercommentfragment", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/TeacherDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TeacherDetailActivity.class, "/xes/app/teacherdetailactivity", "xes", null, -1, -2147483648));
    // The second FRAGMENT entry, handled the same way and returning a TeacherInfoFragment object.
    atlas.put("/xes/app/TeacherInfoFragment", RouteMeta.build(RouteType.FRAGMENT, TeacherInfoFragment.class, "/xes/app/teacherinfofragment", "xes", null, -1, -2147483648));
    atlas.put("/xes/app/UpdateDialogActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateDialogActivity.class, "/xes/app/updatedialogactivity", "xes", null, -1, -2147483648));
    // This is the only key with a further segment after app, and the only one already in lower
    // case, so its key and its stored path match. It still belongs to group xes, because the group
    // is named by the first segment of the path.
    atlas.put("/xes/app/arouter/manager", RouteMeta.build(RouteType.ACTIVITY, SchameFilterActivity.class, "/xes/app/arouter/manager", "xes", null, -1, -2147483648));
  }
}
