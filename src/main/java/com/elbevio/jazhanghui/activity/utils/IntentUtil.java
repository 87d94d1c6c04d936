/*
 * Static helpers that open the app's screens. Each one builds an Intent or an ARouter/RouteManager
 * route, fills extras from its arguments and starts it, so callers share one place for extra keys
 * and target screens. toLogin chooses between the login screen and the home screen from a stored
 * guide flag, the saved token and clipboard state, and sends a tracking event when it ends at
 * login. The customer-service entry points all funnel through startSobotChat(SobotParamInfo) into
 * startSobotChatPeiYou, which checks login and the context before opening a service channel.
 * startSobotChatEnd does not run its body directly: it wraps the call in an AspectJ join point and
 * a StartSobotChatEndClosure and passes them to ToCompleteInfoAspect.opPoint, and its body in
 * startSobotChatEndImpl runs only if that closure is run.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.P2PMessageActivity;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.business.spi.login.ILoginMonitor;
import com.elbevio.business.spi.login.LoginSpiManager;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.CourseDetailInitBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.PkgPtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgChooseClassListBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.model.SobotParamInfo;
import com.elbevio.jazhanghui.activity.mvp.order.activity.CheckstandActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PYComfirmOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayChannel;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterNewDetailActivityModeDiff;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfoAspect;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IntentUtil {

    // startSobotChatEnd 的织入连接点
    private static JoinPoint.StaticPart startSobotChatEndPart;

    static {
        // Runs once when the class loads, so startSobotChatEndPart is set before startSobotChatEnd
        // builds a join point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("IntentUtil.java", IntentUtil.class);
        // Describes startSobotChatEnd as a method-execution join point: declaring type, parameter
        // types and names, and return type. The two parameters listed here are the same two
        // arguments, in the same order, that startSobotChatEnd later passes to Factory.makeJP.
        startSobotChatEndPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startSobotChatEnd", "com.elbevio.jazhanghui.activity.utils.IntentUtil",
                        "com.elbevio.jazhanghui.activity.mvp.message.model.SobotParamInfo:java.util.HashMap",
                        "sobotParamInfo:zhichiParams", "", "void"), 702);
    }

    /**
     * Delegates with a null bind-card type and an empty source. The empty source only reaches the
     * login intent on the first-run path from SafePolicyActivity.
     */
    public static void toLogin(Activity activity, boolean clearTop) {
        toLogin(activity, clearTop, null, "");
    }

    /**
     * Extra key and value that callers can use to tag where a navigation came from.
     */
    public static final String TRACK_FROM = "track_from";
    public static final String TRACK_FROM_CROSS_CLASS = "cross_class_page";

    /**
     * 根据登录状态跳转到首页或登录页面
     */
    public static void toLogin(final Activity context, boolean clearTop, String isBindCardType, String fromWather) {
        // The A/B home-course strategy status is read only to log it; it does not change which
        // branch is taken below.
        String abStatus = ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() + "";
        Log.e("abTest", "toLogin" + abStatus);
        // First-run path: when called from the privacy-policy screen before the flag is set, this
        // goes to login with the new-user source and returns. Once the flag is set, the flow falls
        // through to the token checks below.
        if (context instanceof SafePolicyActivity) {
            //跳转隐私协议页面，若第一次点击进入下一步，则跳转到新用户引导页，否则跳转到登陆页面。
            boolean guide_new_user = PreferenceUtil.getBoolFalse("guide_new_user_login");
            if (!guide_new_user) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("from", context.getString(R.string.hk_new_user_active));
                intent.putExtra("fromType", fromWather);
                context.startActivity(intent);
                // The flag is saved after login starts, so this branch fires only while the stored
                // preference is still unset.
                PreferenceUtil.put("guide_new_user_login", true);
                return;
            }
        }

        // The account SDK login state is read up front, but it is used only in the tracking map of
        // the last branch.
        int talLoginState = TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus();
        String token = PrefKey.getToken();

        // Order of checks: a saved token wins and goes home. Otherwise, pending clipboard content
        // goes home in a fresh task. Only with neither does the user see login. Example: token
        // empty and clipboard text present leads to HomeActivity with NEW_TASK|CLEAR_TASK.
        if (!TextUtils.isEmpty(token)) {
            // Notifies the login monitors with the bind-push operation type before the home screen
            // starts.
            LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_BIND_TAL_PUSH);
            context.startActivity(new Intent(context, HomeActivity.class));
            //取消跳转的转场动画
            context.overridePendingTransition(0, 0);
        } else if (!TextUtils.isEmpty(CommandDisposeUtils.getHasClipboar())) {
            Intent i = new Intent(context, HomeActivity.class);
            // CLEAR_TASK together with NEW_TASK clears the existing task, so HomeActivity becomes
            // its root.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            // Guests get the same new-user source extra as the first-run path.
            if (GuestBean.isGuest()) {
                intent.putExtra("from", context.getString(R.string.hk_new_user_active));
            }
            context.startActivity(intent);

            // 数据上报
            HashMap<String, Object> map = new HashMap<>();
            map.put("loginStatus", talLoginState);
            map.put("hasToken", !TextUtils.isEmpty(token));
            String token2 = com.elbevio.business.util.PrefKey.getToken();
            map.put("hasToken-business", !TextUtils.isEmpty(token2));
            map.put("token-equals", TextUtils.equals(token, token2));
            TrackAgent.getInstance().track("tec_app_start", map);
        }
    }

    /**
     * Opens the cross-class report screen, passing the given id under the "id" extra.
     */
    public static void tokuabao(Context context, String id) {
        Intent intent = new Intent(context, CrossReportActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Constants exposed for other classes; none of these values is read inside this class.
     */
    public static final int CURRENT_SCCOOL = 0x006;
    public static final int TARGET_SCCOOL = 0x005;
    public static final int TARGET1_SCCOOL = 0x002;
    public static final int TARGET2_SCCOOL = 0x003;
    public static final int TARGET3_SCCOOL = 0x004;
    public static final int USERNAME_INTENT = 0x007;
    public static final int EXCHANGE_COUPON = 0x008;
    public static final int ZK_COUPON_USE = 0x009;
    public static final int PY_COUPON_USE = 0x011;
    public static final int GRADE_INTENT = 0x010;
    public static final int CROSS_REPORT_TIPS = 0x012;
    public static final int DEFAULT_ADDRESS = 0x013;
    public static final int PARENT_INFO = 0x014;
    public static final int SIGN_CONTRACT = 0x015;
    public static final int WAIT_SIGN_CONTRACT = 0x016;
    public static final int SIGN_CONTRACT_RESULT_OK = 0x0064;

    public static void toZKNavigator(Context context, String lid, String typeName, int from_) {
        // Navigates by ARouter path and never uses the context argument. lid, typename and from
        // become the target's extras.
        ARouter.getInstance().build("/zk/app/ZKNavigatorActivity")
                .withString("lid", lid)
                .withString("typename", typeName)
                .withInt("from", from_)
                .navigation();
    }

    public static void startZKCourseDetailActivity(final Context context, final String mCourseId, final String mType, final String mGrade,
                                                   final String mSubType, final int from) {
        // Null strings are replaced with empty strings, so the detail screen never receives a null
        // for these four keys.
        ARouter.getInstance().build("/zk/app/ZKCourseDetailActivity")
                .withString("mType", null == mType ? "" : mType)
                .withString("mCourseId", null == mCourseId ? "" : mCourseId)
                .withString("mGrade", null == mGrade ? "" : mGrade)
                .withString("mSubType", null == mSubType ? "" : mSubType)
                .withInt("from", from)
                .navigation();
    }


    /**
     * isFromFloatingTip is sent under the isImmediatePay key, so the confirm screen reads it by
     * that name.
     */
    public static void toOrderConfirm(Context context, CreateOrderResult orderResult, String fromWhereType, boolean isFromFloatingTip) {
        Intent intent = new Intent(context, PYComfirmOrderActivity.class);
        intent.putExtra("bean", orderResult);
        intent.putExtra("fromWhereType", fromWhereType);
        intent.putExtra("isImmediatePay", isFromFloatingTip);
        context.startActivity(intent);
    }

    /**
     * Fullest variant: it also passes pay channels and selected scholarships. registerIds is added
     * only when courses is non-null, so the receiver must cope with the key being absent.
     */
    public static void toOrderConfirm(Context context, CreateOrderResult orderResult, String fromWhereType, ArrayList<PayChannel> payChannels, ArrayList<ScholarshipResponseBean> data, ArrayList<String> courses) {
        Intent intent = new Intent(context, PYComfirmOrderActivity.class);
        intent.putExtra("bean", orderResult);
        intent.putExtra("fromWhereType", fromWhereType);
        intent.putExtra("payChannleList", payChannels);
        if (null != courses) {
            intent.putStringArrayListExtra("registerIds", courses);
        }
        intent.putExtra("selectScholarshipList", data);
        context.startActivity(intent);
    }

    /**
     * Same as the full variant but without pay channels or scholarships. registerIds is again
     * added only for a non-null list.
     */
    public static void toOrderConfirm(Context context, CreateOrderResult orderResult, String fromWhereType, ArrayList<String> courses) {
        Intent intent = new Intent(context, PYComfirmOrderActivity.class);
        intent.putExtra("bean", orderResult);
        intent.putExtra("fromWhereType", fromWhereType);
        if (null != courses) {
            intent.putStringArrayListExtra("registerIds", courses);
        }
        context.startActivity(intent);
    }


    /**
     * Opens the checkstand with only the order result and its source type.
     */
    public static void toCheckstand(Context context, CreateOrderResult orderResult, String fromWhereType) {
        Intent intent = new Intent(context, CheckstandActivity.class);
        intent.putExtra("bean", orderResult);
        intent.putExtra("fromWhereType", fromWhereType);
        context.startActivity(intent);
    }

    /**
     * registerIds is added only when courses is non-null, as in toOrderConfirm.
     */
    public static void toCheckstand(Context context, CreateOrderResult orderResult, String fromWhereType, ArrayList<String> courses) {
        Intent intent = new Intent(context, CheckstandActivity.class);
        intent.putExtra("bean", orderResult);
        intent.putExtra("fromWhereType", fromWhereType);
        if (null != courses) {
            intent.putStringArrayListExtra("registerIds", courses);
        }
        context.startActivity(intent);
    }

    /**
     * Group-purchase variant: it also adds the purchase request under the "purchase" key.
     */
    public static void toCheckstand(Context context, CreateOrderResult orderResult, PurchaseOrderRequest orderRequest, String fromWhereType) {
        Intent intent = new Intent(context, CheckstandActivity.class);
        intent.putExtra("bean", orderResult);
        intent.putExtra("fromWhereType", fromWhereType);
        intent.putExtra("purchase", orderRequest);
        context.startActivity(intent);
    }

    public static void toPYDetial(Context context, String activityId, String classType, int topValue, String gradeTitle, boolean isFromWeiKe, String placeCode) {
        // When the new course page is enabled, this routes to the class detail screen with only
        // the activity id and returns. Otherwise it calls the eight-argument overload with
        // sendNoTips set to false.
        if(ClassConfig.isShowNewCourse()){
            ARouter.getInstance().build("/course/ClassDetailActivity")
                    .withString("classId", activityId)
                    .navigation();
            return;
        }
        toPYDetial(context, activityId, classType, topValue, gradeTitle, isFromWeiKe, placeCode, false);
    }

    @Deprecated
    public static void toPYDetial(Context context, String activityId, String classType, int topValue, String gradeTitle, boolean isFromWeiKe, String placeCode, boolean sendNoTips) {
        PkgDetailParamBean bean = new PkgDetailParamBean(activityId, String.valueOf(topValue));

    }

    public static void toPYDetial(Context context, CourseDetailInitBean initBean) {
        if (initBean == null)
            return;

        if (initBean.getClasstype() == 1 ||
                initBean.getClasstype() == 2 ||
                initBean.getClasstype() == 4) {

            PkgDetailParamBean bean = new PkgDetailParamBean(initBean.getClaId(), String.valueOf(initBean.getClasstype()));

        }
    }

    /**
     * The bundle carries the "frommypage" address type; msg and activityId are added on top of the
     * same route.
     */
    public static void toShoppingRecommend(Context context, String targetCriterion, String activityId) {

        Bundle bundle = new Bundle();
        bundle.putString("addresstype", "frommypage");
        ARouter.getInstance().build("/course/CourseCartActivity")
                .with(bundle)
                .withString("msg", targetCriterion)
                .withString("activityId", activityId)
                .navigation(context);

    }

    public static void toShoppingRecommend(Context context) {
        // Opens the cart route with empty msg and activityId.
        toShoppingRecommend(context, "", "");
    }

    //代付款列表
    public static void toWaitPay(Context context) {

        Bundle bundle = new Bundle();
        // PAYTYPE 0 is the value this entry sends to OrderPayActivity.
        bundle.putInt(OrderPayActivity.PAYTYPE, 0);

        ARouter.getInstance().build("/xes/app/OrderPayActivity")
                .with(bundle)
                .navigation(context);
    }

    /**
     * The account and the anchor message are passed as-is to P2PMessageActivity.
     */
    public static void toGroupClassP2P(Context context, String account, IMMessage anchor) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("anchor", anchor);


        context.startActivity(intent);
    }

    public static void toGroupClassTeam(Context context, String teamId, Class<? extends Activity> backToClass, IMMessage anchor) {
        RouteManager.Builder buider = RouteManager.build("/ChatsManager/pushDetail")
                .withString("account", teamId)
                .withString("backToClass", null);
        // The anchor is attached only when non-null, so the target has to treat a missing anchor
        // as none.
        if (anchor != null) {
            buider.withObject("anchor", anchor);
        }
        buider.navigation(context);

    }

    public static void toGroupClassPDFViewer(Context context, File pdfPath) {
        Intent mIntent = new Intent(context, PdfViewerActivity.class);
        // The File's path string becomes the intent data for ACTION_VIEW. A plain file path has no
        // scheme, so Uri.parse yields a path-only Uri.
        Uri url = Uri.parse(pdfPath.toString());
        mIntent.putExtra("title_name", context.getResources().getString(R.string.menu_teacher_materials));
        mIntent.setAction(Intent.ACTION_VIEW);
        mIntent.setData(url);
        context.startActivity(mIntent);
    }

    public static void toWifiSettingPage(Context context) {
        // Any exception from starting the settings screen, such as no activity handling the
        // action, is printed and swallowed, so callers never see it.
        try {
            Intent intent = new Intent(
                    android.provider.Settings.ACTION_WIFI_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * toHomePage, toMinePage, toMinePageForIntent and forceToMinePage all target HomeActivity with
     * no extras.
     */
    public static void toHomePage(Context context) {
        context.startActivity(toNavigatorActivity(context));
    }

    public static Intent toNavigatorActivity(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    public static void toNavigatorActivityWithPosition(Context context, IHomeBaseInfoManager.HomeTab position) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The tab's unique name goes under current_Item, the same key that
        // backToPurchasePayListActivity uses for the Mine tab.
        intent.putExtra("current_Item", position.getUniqueName());
        context.startActivity(intent);
    }

    public static void toMinePage(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public static Intent toMinePageForIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    public static void forceToMinePage(Context context) {

        context.startActivity(new Intent(context, HomeActivity.class));
    }

    /**
     * Builds a two-screen back stack, home on the Mine tab with the group-order pay list above it,
     * then finishes the caller. Pressing Back from the list returns to Mine.
     */
    public static void backToPurchasePayListActivity(Activity context) {
        Intent purchasePayListIntent = new Intent(context, TuanOrderPayListActivity.class);
        purchasePayListIntent.putExtra(TuanOrderPayListActivity.FROMWHERE, 0x0001);
        Intent mine = toNavigatorActivity(context);
        mine.putExtra("current_Item", IHomeBaseInfoManager.HomeTab.TAB_MINE.getUniqueName());
        // Array order matters: the last intent is shown on top, and the first one sits beneath it.
        context.startActivities(new Intent[]{mine, purchasePayListIntent});
        context.finish();
    }

    public static Intent gotoServiceCenterDetail(Context context) {
        return new Intent(context, ServiceCenterNewDetailActivityModeDiff.class);
    }

    public static void onPackageItemClicked(Context mContext, CourseListResponseBean bean) {
        // A null bean is ignored. Venue ids and class type come from the course item, and the
        // search keyword and floating strings are sent as explicit nulls.
        if (bean == null) {
            return;
        }
        PkgChooseClassListBean pcBean = new PkgChooseClassListBean(bean.getCourse_bale_id(), bean.getCourse_bale_name());
        pcBean.venue_ids = bean.teachePointIds;
        pcBean.classType = bean.getClass_type();
        ARouter.getInstance().build("/xes/app/PYSelectClassActivity")
                .withSerializable("param", pcBean)
                .withString("searchKeyWord", null)
                .withStringArrayList("floatingRedStrings", null)
                .navigation(mContext);
    }

    /**
     * Same as the two-argument form, but it also carries groupId and scene into the parameter
     * bean.
     */
    public static void onPackageItemClicked(Context context, CourseListResponseBean bean, String groupId, String scene) {
        if (bean == null) {
            return;
        }
        PkgChooseClassListBean pcBean = new PkgChooseClassListBean(bean.getCourse_bale_id(), bean.getCourse_bale_name());
        pcBean.groupId = groupId;
        pcBean.venue_ids = bean.teachePointIds;
        pcBean.scene = scene;
        pcBean.classType = bean.getClass_type();
        ARouter.getInstance().build("/xes/app/PYSelectClassActivity")
                .withSerializable("param", pcBean)
                .withString("searchKeyWord", null)
                .withStringArrayList("floatingRedStrings", null)
                .navigation(context);
    }


    public static void onPackageItemClicked(Context mContext, CourseListResponseBean bean, CourseListRequestBean requestBean, String groupId, String sence) {
        if (bean == null) {
            return;
        }
        PkgChooseClassListBean pcBean = new PkgChooseClassListBean(bean.getCourse_bale_id(), bean.getCourse_bale_name());
        // With a request bean, the list's chosen filters (venues, times, teachers and tutor
        // teachers) are copied and isAddSelect is set; groupId is kept only in this branch.
        // Without a request bean, only the course item's venue ids are used.
        if (requestBean != null) {

            pcBean.groupId = groupId;
            pcBean.venue_ids = requestBean.getVenue_ids();
            pcBean.times = requestBean.getTimes();
            pcBean.teachers = requestBean.getTeachers();
            pcBean.tutor_teachers = requestBean.getTutor_teachers();
            pcBean.isAddSelect = true;
        } else {
            pcBean.venue_ids = bean.teachePointIds;

        }
        pcBean.scene = sence;


        // Unlike the other two overloads, this navigates without a context.
        ARouter.getInstance().build("/xes/app/PYSelectClassActivity")
                .withSerializable("param", pcBean)
                .navigation();
    }


    public static void goToPkgPtDetail(Context context, BrowseHistorySimple bean) {
        PkgPtDetailParamBean paramBean = new PkgPtDetailParamBean();
        // Class type 1 picks course_id; any other type, or an empty one, picks class_id. Examples:
        // "1" gives course_id, while "" becomes 0 and gives class_id. A non-numeric type makes
        // parseInt throw NumberFormatException.
        String phonecourseid = 1 == (TextUtils.isEmpty(bean.class_type) ? 0 : Integer.parseInt(bean.class_type)) ? bean.course_id : bean.class_id;
        paramBean.class_type = bean.class_type;
        paramBean.course_id = phonecourseid;
        paramBean.activity_id = bean.activity_id;
        // The local city code and the user city code are sent as separate fields.
        paramBean.local_area_code = XesCityUtils.getLocalCity().getCityCode();
        paramBean.area_code = XesCityUtils.getUserCity().getCityCode();
        paramBean.teacher_id = bean.teacher_id;


        PkgPtDetailActivity.toPkgPtDetailActivity(context, paramBean);
    }

    public static void startToCourseView(Context context, PkgChooseClassListBean bean, ArrayList<String> courseId, String from) {
    }

    /**
     * 携带业务信息进入机器人会话页
     */
    public static void startSobotChat(Context context, String skillId, String courseInfo, String from) {

        // businessType 0 goes with a skill id. The courseInfo-only form below uses businessType 1
        // and sets no skill id.
        SobotParamInfo sobotParamInfo = new SobotParamInfo.Builder(context)
                .businessType(0)
                .skillId(skillId)
                .courseInfo(courseInfo)
                .from(from)
                .build();

        startSobotChat(sobotParamInfo);
    }

    /**
     * 携带业务信息进入机器人会话页
     */
    public static void startSobotChat(Context context, String courseInfo, String from) {

        SobotParamInfo sobotParamInfo = new SobotParamInfo.Builder(context)
                .businessType(1)
                .courseInfo(courseInfo)
                .from(from)
                .build();

        startSobotChat(sobotParamInfo);
    }

    /**
     * 携带来源进入机器人会话页
     */
    public static void startSobotChat(Context context, String from) {

        // customType -1 is set here and by every remaining context-based overload.
        SobotParamInfo sobotParamInfo = new SobotParamInfo.Builder(context)
                .customType(-1)
                .from(from)
                .build();

        startSobotChat(sobotParamInfo);
    }

    /**
     * 进入机器人会话页
     */
    public static void startSobotChat(Context context) {
        SobotParamInfo sobotParamInfo = new SobotParamInfo.Builder(context)
                .customType(-1)
                .build();

        startSobotChat(sobotParamInfo);
    }


    /**
     * 进入机器人会话页
     *
     * @param defaultSendContent 默认发送的消息内容
     */
    public static void startSobotChat(Context context, String courseInfo, String defaultSendContent, String skillId, String from) {
        SobotParamInfo sobotParamInfo = new SobotParamInfo.Builder(context)
                .defaultSendContent(defaultSendContent)
                .courseInfo(courseInfo)
                .skillId(skillId)
                .customType(-1)
                .from(from)
                .build();

        startSobotChat(sobotParamInfo);
    }

    /**
     * 携带参数跳转机器人会话页
     */
    public static void startSobotChat(Context context, ArrayList<String> courseInfo, String defaultSendContent, String skillId, String from) {
        SobotParamInfo sobotParamInfo = new SobotParamInfo.Builder(context)
                .defaultSendContent(defaultSendContent)
                .courseInfoList(courseInfo)
                .skillId(skillId)
                .customType(-1)
                .from(from)
                .build();

        startSobotChat(sobotParamInfo);
    }

    /**
     * 携带参数跳转机器人会话页
     */
    public static void startSobotChat(SobotParamInfo param, String isGua) {
        // isGua is passed through unchanged; the one-argument form below fixes it to "1".
        if (param == null) return;
        startSobotChatPeiYou(param, isGua);
    }


    public static void startSobotChat(SobotParamInfo param) {
        if (param == null) return;

        startSobotChatPeiYou(param, "1");
    }

    /**
     * 检查登录后按来源打开客服页面
     */
    public static void startSobotChatPeiYou(SobotParamInfo param, String isGua) {
        // The login check comes first: if it returns false, nothing else runs, not even the null
        // checks.
        if (!CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            return;
        }
        if (param == null) return;
        Context context = param.getContext();
        if (context == null) return;
        // A finishing or destroyed activity is skipped, so no service page is opened from a
        // closing screen.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // from picks the channel. The refund-progress string resource maps to REFUND and the
        // literal change-class text maps to CHANGE_CLASS. Anything else, including null, stays
        // OTHER. Apart from the context, only from is read from param.
        String from = param.getFrom();
        CustomerServiceManager.CustomerChannel customType = CustomerServiceManager.CustomerChannel.OTHER;
        if (context.getString(R.string.tuifei_progress).equals(from)) {
            customType = CustomerServiceManager.CustomerChannel.REFUND;
        } else if ("转班".equals(from)) {
            customType = CustomerServiceManager.CustomerChannel.CHANGE_CLASS;
        }

        // The third argument is always empty here, and isGua is forwarded as given.
        CustomerServiceManager.getCustomerUrl(context, customType, "", isGua);
    }

    /**
     * 打开自助服务页面，执行交由 ToCompleteInfoAspect 织入
     */
    public static void startSobotChatEnd(SobotParamInfo param, HashMap<String, String> map) {
        try {
            // Creates a join point for this call from the static part built in initJoinPoints,
            // with no this or target object. The arguments and the join point go into the closure
            // state in the order the closure unpacks them.
            JoinPoint joinPoint = Factory.makeJP(startSobotChatEndPart, null, null, param, map);
            ToCompleteInfoAspect aspect = ToCompleteInfoAspect.aspectOf();
            Object[] state = {param, map, joinPoint};
            aspect.opPoint(new StartSobotChatEndClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked ones included, is rethrown unchanged through
            // sneakyThrow without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Package-private so that StartSobotChatEndClosure can call it. A null param returns without
     * navigating or tracking; map and joinPoint are not read.
     */
    static final void startSobotChatEndImpl(SobotParamInfo param, HashMap<String, String> map, JoinPoint joinPoint) {
        if (param == null) {
            return;
        }
        // One of two hosts is chosen by the debug flag; the same path and query are appended to
        // either.
        String host = XesApplicationUtil.INSTANCE.getDEBUG() ? "https://service-staging.example/"
                : "https://service.example/";
        // uid and user_name are URL-encoded before they go into the query string.
        String path = "selfService/?uid=" + Uri.encode(PreferenceUtil.getStr("uid")) + "&user_name="
                + Uri.encode(PreferenceUtil.getStr("user_name")) + "&ingress=1";
        // Opens the full host-plus-path URL in the app web view, then records a tracking event
        // with an empty property map.
        ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                .withString("url", host + path)
                .navigation();
        TrackUtil.track("129-3090", new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
