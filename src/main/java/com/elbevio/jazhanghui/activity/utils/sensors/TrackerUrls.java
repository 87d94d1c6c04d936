/*
 * Works out the page identifier to report for a screen by testing an Activity or Fragment against
 * a fixed set of concrete classes with instanceof. getActivityUrl and getFragmentUrl return one of
 * the string constants declared here, and getFragmentTitle returns a display title for the same
 * fragment type. Null input and unrecognised screens both produce null, so the caller cannot tell
 * them apart and must handle null. checkNull turns a null string into an empty one and returns any
 * other string unchanged.
 */
package com.elbevio.jazhanghui.activity.utils.sensors;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.garrora.xes.business.course.mvvm.cart.CourseCartActivity;
import com.garrora.xes.business.search.mvvm.SearchActivity;
import com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PYComfirmOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.UserCenterFragment;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;

/**
 * Holds no state; the constants are page identifiers, and the lookups depend only on the runtime
 * type passed in.
 */
public class TrackerUrls {
    public final static String LOGIN = "login";
    public final static String REGISTE = "registe";
    public final static String BLIND_PHONE = "blindPhone";
    public static final String FIRSTPAGE_XK = "firstpage_xk";
    public static final String FIRSTPAGE_NEWS = "firstpage_news";
    public static final String FIRSTPAGE_SERVICE = "firstpage_service";
    public static final String FIRSTPAGE_ME = "firstpage_me";
    public static final String DETAIL_TOPAY = "detail_topay";
    public static final String DETIAL_ARTICLE = "detial_article";
    public static final String DETIAL_BANNER = "detial_banner";
    public static final String DETIAL_COURSE = "detial_course";
    public static final String DETIAL_TEACHER = "detial_teacher";
    public static final String DETIAL_TURTOR = "detial_turtor";
    public static final String DETAIL_SPECIAL = "detail_special";
    public static final String LIST_COURSETOPAY = "list_coursetopay";
    public static final String LIST_ONLINECOURSE = "list_onlinecourse";
    public static final String LIST_PAYED = "list_payed";
    public static final String LIST_ACTIVITY = "list_activity";
    public static final String LIST_CHANGECOURSE = "list_changecourse";
    public static final String LIST_SHAUNGSHI = "list_shaungshi";
    public static final String LIST_CHANGECLASS = "list_changeclass";
    public static final String LIST_STUDYREPORT = "list_studyreport";
    public static final String LIST_INFO = "list_info";
    public static final String LIST_FEEDBACK = "list_feedback";
    public static final String LIST_AGREEMENT = "list_agreement";
    public static final String LIST_MATERIALS = "list_materials";
    public static final String LIST_ZHIKANG8 = "list_zhikang8";
    public static final String LIST_ZHIKANG1TO1 = "list_zhikang1to1";
    public static final String LIST_CROSSCLASS = "list_crossclass";
    public static final String LIST_VIPX = "list_vipx";
    public static final String LIST_RUXUEDIAG = "list_ruxuediag";
    public static final String LIST_MORESERVICE = "list_moreservice";
    public static final String LIST_TOPAY = "list_topay";
    public static final String LIST_SUBJECT = "list_subject";
    public static final String LIST_STEM = "list_STEM";
    public static final String LIST_EVRIREX = "list_evrirex";
    public static final String LIST_XUEERSIBOOKS = "list_xueersibooks";
    public static final String LIST_XUEERSIINTERNATIONAL = "list_xueersiinternational";
    public static final String LIST_SCHEDULE = "list_Schedule";
    public static final String LIST_SERVICECENTRE = "list_ServiceCentre";
    public static final String LIST_YOUHUIQUAN = "list_youhuiquan";
    public static final String LIST_TUIKUAN = "list_tuikuan";
    public static final String SEARCH_PAGE = "search_page";
    public static final String SEARCH_RESULT_PAGE = "search_result_page";

    //获取Activity Url
    public static String getActivityUrl(Activity activity) {

        // A null activity returns null, the same result as an unrecognised one.
        if (activity == null) {
            return null;
        }
        // Branches are tried top to bottom and the first match wins; because instanceof also
        // matches subclasses, a screen extending one of these classes reports that class's
        // identifier.
        if (activity instanceof LoginActivity) {
            return TrackerUrls.LOGIN;
        } else if (activity instanceof PYComfirmOrderActivity) {
            return TrackerUrls.DETAIL_TOPAY;
        } else if (activity instanceof AppWebViewActivity) {
            // Every AppWebViewActivity reports the article identifier, whatever page it is
            // loading.
            return TrackerUrls.DETIAL_ARTICLE;
        } else if (activity instanceof CouponActivity) {
            return TrackerUrls.LIST_YOUHUIQUAN;
        } else if (activity instanceof CourseCartActivity) {
            return TrackerUrls.LIST_COURSETOPAY;
        } else if (activity instanceof ServiceCenterActivity) {
            return TrackerUrls.LIST_SERVICECENTRE;
        } else if (activity instanceof CrossReportActivity) {
            return TrackerUrls.LIST_CROSSCLASS;
        } else if (activity instanceof SearchActivity) {
            return TrackerUrls.SEARCH_PAGE;
        } else if (activity instanceof ChangeCellphoneActivity) {
            return TrackerUrls.BLIND_PHONE;
        } else {
            // Any activity class without a branch here yields null, so a screen needs its own
            // branch to be reported.
            return null;
        }
    }

    //获取Fragment Url
    public static String getFragmentUrl(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        // UserCenterFragment is the only fragment mapped; every other fragment returns null.
        if (fragment instanceof UserCenterFragment) {
            return TrackerUrls.FIRSTPAGE_ME;
        } else {
            return null;
        }
    }

    /**
     * Uses the same type check as getFragmentUrl, so a fragment that gets an identifier there gets
     * a title here; adding a fragment to one method without the other leaves an identifier without
     * a title or the reverse.
     */
    public static String getFragmentTitle(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        if (fragment instanceof UserCenterFragment) {
            return "我的";
        } else {
            return null;
        }
    }

    /**
     * Returns the same reference for any non-null input, an empty string included; only null is
     * replaced.
     */
    public static String checkNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

}
