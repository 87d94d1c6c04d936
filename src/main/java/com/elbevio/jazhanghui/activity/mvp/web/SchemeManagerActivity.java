/*
 * Receives deep-link URIs and push payloads from web pages, notifications and other screens, and
 * turns each one into a native page, a web page or an external app launch. onCreate first sends
 * the app through StartActivity when none of the home, start, login or policy screens is on the
 * ActivityManager stack, and stops if the privacy policy was not agreed. It then takes the target
 * from the xes_url extra, a push payload's action_url or the intent data, and tries the short-link
 * fetch, then the handleScheme table, then custom-notification and push-payload handling, and
 * finally the larger jumFromSchemeUrl table. Both tables match by substring in a fixed order, so
 * an earlier branch shadows any later one that the same URL would also match. Many routes first
 * pass checkLoginAndUserConsistency, which can stop dispatch and finish the activity.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.garrora.photo.QZPhotoService;
import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.saas.corebusiness.utils.SchemeUriConvert;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean;
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean;
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest;
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.ktx.utils.OnlineJumpUtils;
import com.garrora.xes.app.common.utils.EncodeUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.XesGradeBean;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.commonservice.CommonServiceManager;
import com.garrora.xes.app.commonservice.LeduUserInfoService;
import com.garrora.xes.app.im.impl.cache.NimUserInfoCache;
import com.garrora.xes.app.message.custom.CardGroupListProvider;
import com.garrora.xes.app.message.session.activity.P2POnLineMessageActivity;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.message.utils.MessageValueMap;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.utils.CenterToastUtil;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.web.XesWebViewActivity;
import com.garrora.xes.business.course.mvvm.coursediscount.activity.SelectCourseDiscountActivity;
import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cytato.commonutils.json.JSONUtils;
import com.elbevio.basedatasupport.annotation.AutoCollectIgnore;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.business.model.Event_PleaseRefreshUserInfo;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.bcmpt.utils.DiscoverRouterManger;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.PkgPtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgChooseClassListBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.MessageDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.model.Extension;
import com.elbevio.jazhanghui.activity.mvp.message.model.SobotParamInfo;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.FeedInfo;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAppraiseActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity;
import com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddStudentActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyConcernClassActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.elbevio.jazhanghui.activity.mvp.web.model.FileHandout;
import com.elbevio.jazhanghui.activity.mvp.web.model.WebBean;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside.OnLineDetailData;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TelUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;
import com.elbevio.jazhanghui.activity.utils.XstPhotoSDK;
import com.evrirex.jiuzhang.modules.camera.domain.SubjectReference;
import com.evrirex.jiuzhang.qa.MTMathAnswer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此页面是用来接收H5的scheme分发的
 * onCreate方法中，判断APP的Activity栈中，是否都被销毁了。如果全部销毁，就打开启动页
 */
@AutoCollectIgnore
public class SchemeManagerActivity extends AppCompatActivity {
    /**
     * Route names for homework and handout pages. jumFromSchemeUrl tests them against the full
     * URL, and onlineWork then tests them again against the url query parameter to choose the page
     * that opens.
     */
    public static final String NAME_XesAppOnlineDaichayue = "XesAppOnlineDaichayue";
    /**
     * 作业 相关
     */
    public static final String NAME_XesAppDTHomeworkDetail = "XesAppDTHomeworkDetail";
    /**
     * Both homework names lead to the same homework helper call in onlineWork; the handout name
     * below opens the file details page instead.
     */
    public static final String NAME_XesAppDTHomeworkSubmitted = "XesAppDTHomeworkSubmitted";
    public static final String NAME_XESAPPHANDOUTDETAILPAGE = "XesAppHandoutDetailPage";

    /**
     * Full scheme for the customer-service route. It contains "current/CustomerService", which
     * jumFromSchemeUrl sends to the login-checked gotoCustomerService.
     */
    public static final String CustomerServiceTel = "talxessaas://current/CustomerService";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logging runs before any redirect or early finish, so each delivered intent is recorded,
        // including ones later dropped by the policy check.
        reportLog();

        // With none of the four entry screens on the stack, StartActivity receives a copy of this
        // intent's data and extras in a new task, and no dispatch happens in this activity.
        if (shouldRedirectToStartActivity()) {
            LogUtil.d("[Scheme分发]", "APP不存在Activity栈，打开启动页");
            redirectToStartActivity();
            return;
        }

        // Without policy consent nothing is dispatched; the activity finishes and the link is
        // dropped.
        if (!XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
            LogUtil.d("[Scheme分发]", "APP未同意隐私协议，关闭scheme分发");
            finish();
            return;
        }

        Uri dataUri = getIntent().getData();
        String pushUrl = handleTalPushMessage(getIntent().getStringExtra("xes_url"));
        if (!TextUtils.isEmpty(pushUrl)) {
            dataUri = Uri.parse(pushUrl);
        }

        // urlWithoutParams keeps only scheme, authority and path, so query and fragment are
        // dropped both for the short-link test and for the URL that is fetched; handleScheme below
        // still receives the full dataUri.
        if (dataUri != null) {
            String urlWithoutParams = new Uri.Builder()
                    .scheme(dataUri.getScheme())
                    .authority(dataUri.getAuthority())
                    .path(dataUri.getPath())
                    .build()
                    .toString();
            if (isAppLinkJump(urlWithoutParams)) {
                // For short links the method returns without finishing. The OkHttp callback in
                // handleAppLink finishes the activity on failure, and handleScheme finishes it in
                // most matching branches.
                handleAppLink(urlWithoutParams.replace("https://link.example", "https://static.example"));
                return;
            }

            // handleScheme returns false when nothing matched, or for py_course_list with a
            // page_type other than 6; dispatch then falls through to the notification and
            // jumFromSchemeUrl paths below.
            if (handleScheme(dataUri)) {
                LogUtil.d("[Scheme分发]", "handleScheme消费完成");
                finish();
                return;
            }
        }

        // tracker_from and title are extras set by the startScheme launchers; they steer branch
        // choices such as the zk_course_detail source and the web page title.
        String trackerFrom = getIntent().getStringExtra("tracker_from");
        String title = getIntent().getStringExtra("title");

        // A CustomNotification extra whose action_url is http or https opens in a web view right
        // here. Any other action_url falls through, and because pushUrl now holds it, the final
        // jumFromSchemeUrl call dispatches it.
        CustomNotification customNotification = (CustomNotification) getIntent().getSerializableExtra("customNotification");
        if (customNotification != null && customNotification.getPushPayload() != null) {
            pushUrl = (String) customNotification.getPushPayload().get("action_url");
            String materialDescription = (String) customNotification.getPushPayload().get("material_description");
            // pushTracker runs before the URL test, so the tracking event is sent even when the
            // action_url is not a web link.
            pushTracker(customNotification.getPushPayload(), customNotification.getApnsText());
            if (!TextUtils.isEmpty(pushUrl) && (pushUrl.startsWith("http://") || pushUrl.startsWith("https://"))) {
                // Links containing articleId open as a headline article; any other web link opens
                // as a plain page titled by material_description, or with an empty title when that
                // key is absent.
                if (pushUrl.contains("articleId")) {
                    FeedInfo feedInfo = new FeedInfo();
                    feedInfo.content_url = pushUrl;
                    feedInfo.setTitle(getString(R.string.title_headline));
                    AppWebViewActivity.startNewsDetailActivity(SchemeManagerActivity.this, 1, feedInfo, "banner");
                } else {
                    AppWebViewActivity.startWebView(SchemeManagerActivity.this, materialDescription != null ? materialDescription : "", pushUrl, "push");
                }
                finish();
                return;
            }
        }

        // The MESSAGE_PAYLOAD extra is parsed again here. A payload lacking either action_url or
        // pushTitle finishes the activity with no navigation at all.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String message = bundle.getString("com.ixlatra.push.MESSAGE_PAYLOAD");
            if (!TextUtils.isEmpty(message)) {
                Map<String, Object> chatMap = GsonUtil.gson().fromJson(message, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (chatMap == null || chatMap.get("action_url") == null || chatMap.get("pushTitle") == null) {
                    finish();
                    return;
                } else {
                    // An action_url that renders as an empty string falls back to pushUrl. The
                    // whole payload map is passed on, so jumFromSchemeUrl can read card and class
                    // fields from it and merge query parameters into it.
                    String pushJumpUrl = "";
                    if (chatMap.get("action_url") != null) {
                        pushJumpUrl = chatMap.get("action_url").toString();
                    }
                    jumFromSchemeUrl(TextUtils.isEmpty(pushJumpUrl) ? pushUrl : pushJumpUrl, "push", chatMap.get("pushTitle").toString(), chatMap, null);
                }
            } else {
                // Without a push payload, pushUrl (xes_url, or a notification's non-web
                // action_url) goes to jumFromSchemeUrl, which itself falls back to the intent data
                // when pushUrl is empty.
                jumFromSchemeUrl(pushUrl, trackerFrom, title, null, null);
            }
        } else {
            jumFromSchemeUrl(pushUrl, trackerFrom, title, null, null);
        }
        // The activity finishes after every jumFromSchemeUrl path, leaving the pages it started on
        // screen.
        finish();
    }

    /**
     * Records the raw delivery: the xes_url extra, the intent data and the extras Bundle's
     * toString(). The local debug log is always written, while the remote report is sent only once
     * TalApm reports itself initialised.
     */
    private void reportLog() {
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            String url = "";
            String dataInfo = "";
            if (uri != null) {
                dataInfo = getIntent().getData().toString();
            }
            if (getIntent().getExtras() != null) {
                url = getIntent().getExtras().toString();
            }
            String urlInfo = getIntent().getStringExtra("xes_url");

            LogUtil.d("[Scheme分发]", "收到Scheme分发消息 url:" + urlInfo + " Data:" + dataInfo + "  extras:" + url);
            if (TalApm.isInitialized()) {
                AppLogReportManager.log()
                        .addMainModule("[Scheme分发]")
                        .addSubModule("SchemeManagerActivity")
                        .addObject("xes_url", urlInfo)
                        .addObject("Data", dataInfo)
                        .addObject("extras", url)
                        .report();
            }
        }
    }

    /**
     * Launches a WeChat mini program from query parameters: miniProgramType parsed as an int (0
     * when absent or not a number), jumpUrl and miniProgramId. Nothing is launched when jumpUrl is
     * absent or empty.
     */
    private void tryOpenWechat(Uri uri) {
        String miniProgramType = uri.getQueryParameter("miniProgramType");
        int type = 0;
        try {
            if (!TextUtils.isEmpty(miniProgramType)) {
                type = Integer.parseInt(miniProgramType);
            }
        } catch (Exception e) {
            type = 0;
        }
        String jumpUrl = uri.getQueryParameter("jumpUrl");
        if (!TextUtils.isEmpty(jumpUrl)) {
            Uri jumpParsedUri = Uri.parse(jumpUrl);
            // The stored login token and a timestamp are appended to jumpUrl as extra query
            // parameters, after any it already has.
            jumpParsedUri = jumpParsedUri.buildUpon()
                    .appendQueryParameter("token", PrefKey.getToken())
                    .appendQueryParameter("timestamp", "" + System.currentTimeMillis() / 1000)
                    .build();
            jumpUrl = jumpParsedUri.toString();
        }

        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }

        // Uri.encode turns reserved characters of jumpUrl such as ? & = into percent escapes;
        // openWeChatApp reverses this with Uri.decode before filling the request path.
        openWeChatApp(uri.getQueryParameter("miniProgramId"), Uri.encode(jumpUrl), type);
    }

    /**
     * Runs the action only when CheckLoginUtils.checkAndNavigateToLogin returns true; otherwise
     * the action is dropped, and the handleScheme callers finish this activity either way.
     */
    private void checkLoginAndRun(Runnable run) {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            run.run();
        }
    }

    /**
     * Reads a multi-valued query parameter given as one comma-joined value or as repeated keys.
     * ?terms=1,2 and ?terms=1&terms=2 both give [1, 2]; ?terms=1,2&terms=3 gives ["1,2", "3"] with
     * no splitting; an absent key gives an empty list.
     */
    private ArrayList<String> getParamValueStringArray(Uri uri, String key) {
        ArrayList<String> out = new ArrayList<>();
        List<String> list = uri.getQueryParameters(key);
        if (list.size() == 1) {
            if (list.get(0).contains(",")) {
                Collections.addAll(out, list.get(0).split(","));
            } else {
                out.add(list.get(0));
            }
        } else {
            out.addAll(list);
        }
        return out;
    }

    /**
     * 根据scheme url分发跳转
     */
    private boolean jumFromSchemeUrl(String url, String trackerFrom, String title, Map<String, Object> payload, String sessionId) {
        // An empty url falls back to the intent data. When both are empty nothing is dispatched;
        // the method still returns true, as it does on each of its paths.
        if (TextUtils.isEmpty(url)) {
            Uri dataUri = getIntent().getData();
            url = dataUri == null ? null : dataUri.toString();
        }
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // When the login or user check fails, that check has already finished the activity, so
            // dispatch stops here.
            if (!checkLoginAndUserConsistency(uri)) {
                return true;
            }
            // Query parameters become hashMap and are also merged into payload, replacing payload
            // entries with the same key; a payload map passed in by the caller is changed in
            // place.
            HashMap<String, String> hashMap = SchemeUriConvert.getParam(uri.getQuery());
            if (payload == null) {
                payload = new HashMap<>();
            }
            payload.putAll(hashMap);
            // The first four tests lowercase the URL and so match in any letter case; the later
            // tests are case-sensitive substring checks that need the exact spelling. The first
            // matching substring wins, so a new route must be placed before any broader pattern
            // that would also match it.
            if (url.toLowerCase().contains("talxessaas://BusinessService/XesAppLiveClassService/JumpToLiveClassPage".toLowerCase())) {
                tryOpenWechat(uri);
            } else if (url.toLowerCase().contains("jumptocounselorpage".toLowerCase())) {
                try {
                    // subjectId and classId default to empty strings when the query lacks them,
                    // while channelId is passed as found and may be null. Errors are caught and
                    // only printed.
                    goCourseAdviser(hashMap.get("channelId"), hashMap.containsKey("subjectId") ? hashMap.get("subjectId") : "", hashMap.containsKey("classId") ? hashMap.get("classId") : "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.toLowerCase().contains("openccustomerservice")) {
                // Customer service from this route uses the OTHER channel with fixed type and flag
                // values and the user-centre title string.
                CustomerServiceManager.getCustomerUrl(this, CustomerServiceManager.CustomerChannel.OTHER, "", "7", getString(R.string.user_center), "0");
            } else if (url.toLowerCase().contains("servicecentermapdetailactivity")) {
                // A missing or non-numeric latitude or longitude makes Double.parseDouble throw;
                // the exception is caught and no map page opens.
                try {
                    String address = hashMap.get("address");
                    String classroomName = hashMap.get("classroomName");
                    String latitude = hashMap.get("latitude");
                    String longitude = hashMap.get("longitude");
                    UiUtil.JumpToMapPage(SchemeManagerActivity.this, address, classroomName, Double.parseDouble(latitude), Double.parseDouble(longitude));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.toLowerCase().contains("openweb")) {
                // openweb reads its title and url through SchemeUriConvert.getWebParam instead of
                // getParam.
                HashMap<String, String> hashMap1 = SchemeUriConvert.getWebParam(uri.getQuery());
                AppWebViewActivity.startWebView(SchemeManagerActivity.this, hashMap1.get("title"), hashMap1.get("url"));
            } else if (url.contains(NAME_XesAppOnlineDaichayue) || url.contains(NAME_XesAppDTHomeworkDetail) || url.contains(NAME_XesAppDTHomeworkSubmitted)
                    || url.contains(NAME_XESAPPHANDOUTDETAILPAGE)) {
                onlineWork(hashMap.get("url"), hashMap.get("title"), hashMap.get("data"));
            } else if (url.contains("minesamplereels")) {
                ARouter.getInstance().build("/mine/minesamplereels")
                        .navigation();
            } else if (url.contains("course_study_detail")) {
                // The class learning page gets classId from the query, classState fixed at "0" and
                // an empty curriculumId.
                ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
                        .withString("classId", hashMap.get("classId"))
                        .withString("classState", "0")
                        .withString("curriculumId", "")
                        .navigation();
            } else if (url.contains("py_course_list")) {
                // With the new course UI, parameter names are converted by
                // SchemeConvector.oldToNew and the page comes from page_type. "3" picks the
                // pattern page when the A/B status is 1 and the difficulty page when it is 2; "2"
                // opens the subject page, adding scene_source only when non-empty; "4" opens the
                // short-term class page; any other value, null included, opens SubjectsActivity,
                // as does a missing page_type.
                if (ClassConfig.isShowNewCourse()) {
                    SchemeConvector.oldToNew(hashMap);
                    Postcard postcard = null;
                    //进行页面跳转
                    if (hashMap.containsKey("page_type")) {
                        String pageType = hashMap.get("page_type");
                        if (pageType == null) {
                            pageType = "";
                        }
                        switch (pageType) {
                            case "3":
                                int homeCourseStrategyStatus = ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS();
                                if (homeCourseStrategyStatus == 1) {
                                    postcard = ARouter.getInstance().build("/course/SelectCoursePatternActivity");
                                } else if (homeCourseStrategyStatus == 2) {
                                    postcard = ARouter.getInstance().build("/course/SelectCourseDifficultActivity");
                                }
                                break;
                            case "2":
                                postcard = ARouter.getInstance().build("/course/SubjectActivity");
                                String scene_source = hashMap.get("scene_source");
                                if (!TextUtils.isEmpty(scene_source)) {
                                    postcard.withString("scene_source", scene_source);
                                }
                                break;
                            case "4":
                                postcard = ARouter.getInstance().build("/course/ShortTermClassSecondActivity");
                                break;
                            default:
                                postcard = ARouter.getInstance().build("/course/SubjectsActivity");
                                break;
                        }
                    } else {
                        //没有page_type参数，直接跳转指定页面
                        postcard = ARouter.getInstance().build("/course/SubjectsActivity");
                    }

                    // All converted query parameters are attached to whichever postcard was
                    // chosen, then logged before navigation.
                    SchemeUriConvert.addParamsToARouter(postcard, hashMap);
                    LogUtil.i("scheme--", hashMap.toString());
                    postcard.navigation();

                } else {
                    // With the old course UI, parameter names are converted back by
                    // SchemeConvector.newToOld.
                    SchemeConvector.newToOld(hashMap);
                    if (TextUtils.isEmpty(hashMap.get("XesAppCourseVCType")) && hashMap.containsKey("bale_id") && !TextUtils.isEmpty(hashMap.get("bale_id"))) {
                        String discountId = hashMap.get("bale_id");
                        String discountName = hashMap.get("bale_name");
                        PkgChooseClassListBean paramBean = new PkgChooseClassListBean(discountId, discountName);
                    }
                }
            } else if (url.contains("py_course_detail")) {
                // The new UI opens ClassDetailActivity with the classID query value, capital ID as
                // written; the old UI reads classID, coursePackageID and courseTypeID into a
                // PkgDetailParamBean.
                if (ClassConfig.isShowNewCourse()) {
                    ARouter.getInstance().build("/course/ClassDetailActivity")
                            .withString("classId", hashMap.get("classID"))
                            .navigation((Context) this);
                } else {
                    String classId = hashMap.get("classID");
                    String coursePackageId = hashMap.get("coursePackageID");
                    String classTypeId = hashMap.get("courseTypeID");
                    PkgDetailParamBean paramBean = new PkgDetailParamBean(coursePackageId, classId, classTypeId, "");
                }
            } else if (url.contains("CourseClassList")) {
                // CourseClassList under the new UI picks between the pattern and difficulty pages
                // by the same A/B status as page_type 3 above, after the same oldToNew conversion.
                if (ClassConfig.isShowNewCourse()) {
                    SchemeConvector.oldToNew(hashMap);
                    int homeCourseStrategyStatus = ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS();
                    Postcard postcard = null;
                    if (homeCourseStrategyStatus == 1) {
                        postcard = ARouter.getInstance().build("/course/SelectCoursePatternActivity");
                    } else if (homeCourseStrategyStatus == 2) {
                        postcard = ARouter.getInstance().build("/course/SelectCourseDifficultActivity");
                    }
                    SchemeUriConvert.addParamsToARouter(postcard, hashMap);
                    LogUtil.i("scheme--", hashMap.toString());
                    postcard.navigation();
                } else {
                    SchemeConvector.newToOld(hashMap);
                    String discountId = hashMap.get("bale_id");
                    String discountName = hashMap.get("bale_name");
                    PkgChooseClassListBean paramBean = new PkgChooseClassListBean(discountId, discountName);
                }
            } else if (url.contains("zk_course_detail")) {
                // The last argument is 3 when trackerFrom is the literal "其他" and 2 for any other
                // source, null included.
                IntentUtil.startZKCourseDetailActivity(this, hashMap.get("courseID"), hashMap.get("courseTypeID"), hashMap.get("gradeID"),
                        hashMap.get("subTypeID"), "其他".equals(trackerFrom) ? 3 : 2);

            } else if (url.contains("ZKMainController")) {
                // The navigator gets category and categoryName from the query with source value 3.
                IntentUtil.toZKNavigator(this, hashMap.get("category"), hashMap.get("categoryName"), 3);
            } else if (url.contains("second_course_list")) {
                startActivity(new Intent(this, SecondClassRoomActivity.class));
            } else if (url.contains("second_course_detail")) {
                // Second-classroom details reuse the PY detail opener, with courseTypeID and
                // courseID from the query and trackerFrom as the source.
                IntentUtil.toPYDetial(this, hashMap.get("courseTypeID"), hashMap.get("courseID"), 1, "1", true, trackerFrom);
            } else if (url.contains("mine/coupon") || url.contains("current/coupon")) {
                startActivity(new Intent(this, CouponActivity.class));
            } else if (url.contains("mine/focus_class")) {
                startActivity(new Intent(this, MyConcernClassActivity.class));
            } else if (url.contains("mine/groupOrder")) {
                startActivity(new Intent(this, TuanOrderPayListActivity.class));
            } else if (url.contains("groupActivityList")) {
                PurchaseActivity.start(this);
            } else if (url.contains("mine/class_schedule")) {
                ARouter.getInstance().build("/classroom/ClassScheduleActivity").navigation();
            } else if (url.contains("current/service_center")) {
                // The service centre id is read from the bussion_id query key, spelled as it
                // stands, and sent as the businessId extra.
                Intent intent = new Intent(this, ServiceCenterActivity.class);
                intent.putExtra("businessId", hashMap.get("bussion_id"));
                startActivity(intent);
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                // A title equal to the hk_title_ruxue string opens the link with an empty title
                // and the extra flag true; links containing articleId open as a headline article
                // with request code 1; everything else goes through the extras logic below.
                if (getResources().getString(R.string.hk_title_ruxue).equals(title)) {
                    AppWebViewActivity.startWebView(SchemeManagerActivity.this, "", url, true);
                } else {
                    if (url.contains("articleId")) {
                        FeedInfo feedInfo = new FeedInfo();
                        feedInfo.content_url = url;
                        feedInfo.setTitle(getString(R.string.title_headline));
                        ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                                .withString("url", AppWebViewActivity.getUrl(feedInfo))
                                .withString("title", getString(R.string.hk_title_news))
                                .withString("ARTICLE_ID", feedInfo.getArticle_id())
                                .withString("TRACE_ID", feedInfo.getTrace_id())
                                .withString("APP_PAGE_FROM", "banner")
                                .withSerializable("feed", feedInfo)
                                .navigation(this, 1);
                    } else {
                        // The intent's own url, nativepath and data extras take priority over the
                        // dispatched url: url first, then nativepath, then the dispatched url
                        // itself.
                        String jumpUrl = getIntent().getStringExtra("url");
                        String jumpTitle = getIntent().getStringExtra("title");
                        String jumpNativePath = getIntent().getStringExtra("nativepath");
                        String jumpData = getIntent().getStringExtra("data");
                        // hiddenNavigation is resolved by successive overrides: default "0", then
                        // the data extra JSON, then the URI query (or SchemeUriConvert.getParam
                        // over the whole URI string when the query value is empty), then the
                        // parameters split from the URL finally opened. hasToolBar is true only
                        // when the result is empty or "0", so hiddenNavigation=1 hides the
                        // toolbar.
                        String isShowToolbar = "0";
                        try {
                            if (!TextUtils.isEmpty(jumpData) && jumpData != null) {
                                JSONObject jsonObject = new JSONObject(jumpData);
                                if (jsonObject.has("hiddenNavigation")) {
                                    isShowToolbar = jsonObject.optString("hiddenNavigation");
                                }
                            }
                            if (!TextUtils.isEmpty(uri.getQueryParameter("hiddenNavigation"))) {
                                isShowToolbar = uri.getQueryParameter("hiddenNavigation");
                            } else {
                                HashMap<String, String> urlParams = SchemeUriConvert.getParam(uri.toString());
                                if (urlParams.containsKey("hiddenNavigation")) {
                                    isShowToolbar = urlParams.get("hiddenNavigation");
                                }
                            }
                        } catch (Exception ignore) {
                        }
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            Map<String, String> map = SchemeUriConvert.urlSplit(jumpUrl);
                            if (map != null && map.containsKey("hiddenNavigation")) {
                                isShowToolbar = map.get("hiddenNavigation");
                            }
                            // isReadH5Title is set exactly when the title extra is empty; the
                            // title passed alongside then falls back to the dispatch title.
                            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                                    .withString("url", jumpUrl)
                                    .withString("title", !TextUtils.isEmpty(jumpTitle) ? jumpTitle : title)
                                    .withBoolean("hasToolBar", TextUtils.isEmpty(isShowToolbar) || TextUtils.equals(isShowToolbar, "0"))
                                    .withBoolean("isReadH5Title", TextUtils.isEmpty(jumpTitle))
                                    .navigation();
                        } else if (!TextUtils.isEmpty(jumpNativePath)) {
                            // A nativepath starting with http opens as a web page, but its
                            // hiddenNavigation is read from the dispatched url, not from
                            // nativepath; any other nativepath is treated as a route and handed
                            // with the data extra to dispatcherNativeRouter.
                            if (jumpNativePath.startsWith("http")) {
                                Map<String, String> map = SchemeUriConvert.urlSplit(url);
                                if (map != null && map.containsKey("hiddenNavigation")) {
                                    isShowToolbar = map.get("hiddenNavigation");
                                }
                                ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                                        .withString("url", jumpNativePath)
                                        .withString("title", !TextUtils.isEmpty(jumpTitle) ? jumpTitle : title)
                                        .withBoolean("hasToolBar", TextUtils.isEmpty(isShowToolbar) || TextUtils.equals(isShowToolbar, "0"))
                                        .withBoolean("isReadH5Title", TextUtils.isEmpty(jumpTitle))
                                        .navigation();
                            } else {
                                dispatcherNativeRouter(jumpNativePath, !TextUtils.isEmpty(jumpData) ? jumpData : "");
                            }
                        } else if (!TextUtils.isEmpty(url)) {
                            Map<String, String> map = SchemeUriConvert.urlSplit(url);
                            if (map != null && map.containsKey("hiddenNavigation")) {
                                isShowToolbar = map.get("hiddenNavigation");
                            }
                            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                                    .withString("url", url)
                                    .withString("title", !TextUtils.isEmpty(jumpTitle) ? jumpTitle : title)
                                    .withBoolean("hasToolBar", TextUtils.isEmpty(isShowToolbar) || TextUtils.equals(isShowToolbar, "0"))
                                    .withBoolean("isReadH5Title", TextUtils.isEmpty(jumpTitle))
                                    .navigation();
                        } else {
                            ToastUtil.show(this, "参数错误");
                        }
                    }
                }
            } else if (url.contains("op/camerajudgementhome") || url.contains("AI/Correct")) { //拍照判题页面
                // Both photo-judgement spellings open the same correction route.
                ARouter.getInstance().build("/mathIntelligentCorrectionsNew/photojudgement")
                        .navigation();
            } else if (url.contains("mine/class_collection")) {
                startActivity(new Intent(this, MyCollectionActivity.class));
            } else if (url.contains("chats/class_comment")) {
                startActivity(new Intent(this, ReplyMeActivity.class));
            } else if (url.contains("sobotchat/startSobotChat")) {
                try {
                    String businessTypeString = hashMap.get("businessType");
                    // An empty businessType gives 0 and an empty customType gives -1; a
                    // non-numeric value throws inside the try, so no chat starts.
                    int businessTpe = TextUtils.isEmpty(businessTypeString) ? 0 : Integer.parseInt(businessTypeString);

                    String customTypeStr = hashMap.get("customType");
                    int customType = TextUtils.isEmpty(customTypeStr) ? -1 : Integer.parseInt(customTypeStr);

                    SobotParamInfo info = new SobotParamInfo.Builder(SchemeManagerActivity.this)
                            .businessType(businessTpe)
                            .courseInfo(hashMap.get("courseInfo"))
                            .customType(customType)
                            .skillId(hashMap.get("skillId"))
                            .from(hashMap.get("from"))
                            .build();
                    IntentUtil.startSobotChat(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.contains("/h5/help/changingCourse")) {
                // The help page URL is built from the current H5 server host plus a fixed path and
                // shown with the white theme.
                AppWebViewActivity.startWebView(this, getString(R.string.h5_rule_help_title), XesApplicationUtil.getCurrentH5ServerHost() + "/h5/help/changingCourse", XesWebViewActivity.ThemeType.white);
            } else if (url.contains("homework_paper_page")) {
                AppWebViewActivity.startHomeWorkListActivity(this,
                        getResources().getString(R.string.menu_teacher_materials),
                        HomeWorkURL.URL_PAPER_HANDOUT);
            } else if (url.contains("paid_page") || url.contains("lessons_remind") || url.contains("class_detail") || url.contains("buy_list")
                    || url.contains("school_day_test") || url.contains("chats/customer_service") || url.contains("important_notice") || url.contains("complaint_notice")) {
                //这些推送类型不做处理
            } else if (url.contains("talxessaas://Business/XesAppAppraiseTeacherVC")) {
                // "" + payload.get(...) turns a missing key into the text "null", so a payload
                // without card_id sends cardID "null" rather than an empty string.
                String cardId = "" + payload.get("card_id");
                String msgId = "" + payload.get("msg_id");
                String curriculumId = "" + payload.get("curriculum_id");

                ARouter.getInstance().build("/evaluate/classAndVenueAppraise")
                        .withString("cardID", cardId)
                        .withString("curriculumId", curriculumId)
                        .withString("msg_id", msgId)
                        .navigation();
            } else if (url.contains("talxessaas://Business/XesAppCourseAppraiseVC")) {
                // card_id is cast to String, so the payload must hold it as a string; a missing or
                // empty value opens nothing.
                String cardId = (String) payload.get("card_id");
                if (!TextUtils.isEmpty(cardId)) {
                    ClassAppraiseActivity.startItsSelf(this, cardId);
                }
            } else if (url.contains("talxessaas://Business/XesAppAppraiseVenueVC")) {
                // String.valueOf also yields "null" for missing keys. The venue id and name travel
                // inside an AppraiseVenueListBean parcel, while the service centre fields,
                // appraise type 2 and the push flag go as separate extras.
                String serviceId = String.valueOf(payload.get("service_center_id"));
                String servicName = String.valueOf(payload.get("service_center_name"));
                String venueName = String.valueOf(payload.get("venue_name"));
                String venueId = String.valueOf(payload.get("venue_id"));
                String cardId = String.valueOf(payload.get("card_id"));
                String msgId = String.valueOf(payload.get("msg_id"));

                AppraiseVenueListBean bean = new AppraiseVenueListBean();
                bean.venue_id = venueId;
                bean.venue_name = venueName;
                ARouter.getInstance().build("/evaluate/classAndVenueAppraise")
                        .withString("CLASS_VENUE_APPRAISE_SERVICEID", serviceId)
                        .withString("CLASS_VENUE_APPRAISE_SERVICENAME", servicName)
                        .withInt("CLASS_VENUE_APPRAISE_TYPE_KEY", 2)
                        .withString("cardID", cardId)
                        .withBoolean("CLASS_VENUE_APPRAISE_PUSH", true)
                        .withParcelable("CLASS_VENUE_APPRAISE_VENUEINFO", bean)
                        .navigation();

                // The tracking event is sent after navigation, with cla_id and cuc_num explicitly
                // null.
                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put("type", "教学点评价");
                dataMap.put("cla_id", null);
                dataMap.put("cuc_num", null);
                dataMap.put("venue_id", venueId);
                dataMap.put("msg_id", msgId);
                TrackUtil.track("12-007-009$0.0.6", dataMap);
            } else if (url.contains("talxessaas://Business/XesAppChangeTeacherAppraiseVC")) {
                HashMap<String, String> dataMap = new HashMap<>();
                try {
                    // A missing class_type renders as "null", and Integer.valueOf then throws
                    // NumberFormatException; the catch skips both the navigation and the tracking
                    // event.
                    String class_type = String.valueOf(payload.get("class_type"));
                    String class_area = String.valueOf(payload.get("class_type"));
                    dataMap.put("type", ClassAppraiseActivity.getEvaTypeValue(Integer.valueOf(class_type), Integer.valueOf(class_area), null));
                    String cardId = String.valueOf(payload.get("card_id"));
                    if (!TextUtils.isEmpty(cardId)) {
                        ClassAppraiseActivity.startItsSelf(this, cardId);
                    }
                    dataMap.put("cla_id", String.valueOf(payload.get("class_id")));
                    dataMap.put("cuc_num", String.valueOf(payload.get("curriculum_id")));
                    dataMap.put("venue_id", null);
                    TrackUtil.track("12-007-009$0.0.6", dataMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.contains("py_face_learn_report") || url.contains("zk_learn_report") || url.contains("py_ol_learn_report") || url.contains("evaluate_report_xiaodi")) {
                //学习报告类推送不做处理
            } else if (url.contains("teaching_materials")) {
                // File fields are cast to String from the payload. file_type "H5" opens file_url
                // as a web page; any other type, null included, opens the file details page with a
                // FileHandout marked as coming from handouts.
                String file_name = (String) payload.get("file_name");
                String file_url = (String) payload.get("file_url");
                String file_type = (String) payload.get("file_type");
                String file_size = (String) payload.get("file_size");
                if ("H5".equals(file_type)) {
                    AppWebViewActivity.startWebView(SchemeManagerActivity.this, file_name, file_url);
                } else {
                    FileHandout fileHandout = new FileHandout();
                    fileHandout.fileName = file_name;
                    fileHandout.fileURL = file_url;
                    fileHandout.fileType = file_type;
                    fileHandout.fileSize = file_size;
                    ARouter.getInstance().build("/app/FileDetailsActivity").withSerializable("FILE_HANDOUT", fileHandout)
                            .withBoolean("IS_FROM_HANDOUT", true).navigation();
                }
            } else if (url.contains("double_teacher_work_unfinished") || url.contains("double_teacher_work_checked")) {
                // A missing class_name falls back to a fixed label. The int overload of
                // startWebView receives class_id with mode 2 here and 1 in the online variant
                // below.
                String class_id = (String) payload.get("class_id");
                String class_name = (String) payload.get("class_name");
                class_name = class_name == null ? "双师夯一夯任务" : class_name;

                AppWebViewActivity.startWebView(this, class_name, class_id, 2);
            } else if (url.contains("ol_work_unfinished") || url.contains("ol_work_check")) {
                String class_id = (String) payload.get("class_id");
                String class_name = (String) payload.get("class_name");
                class_name = class_name == null ? "在线夯一夯任务" : class_name;

                AppWebViewActivity.startWebView(this, class_name, class_id, 1);
            } else if (url.contains("current/customer_service")) {
                // Both current/customer_service and current/CustomerService go through the
                // login-checked customer service path with request type "1".
                gotoCustomerService(trackerFrom, hashMap);

            } else if (url.contains("current/CustomerService")) {
                gotoCustomerService(trackerFrom, hashMap);

            } else if (url.contains("addStudentCard")) {
                // Adding a student card opens directly here, without the login check used by
                // mine/add_student in handleScheme.
                startActivity(new Intent(this, AddStudentActivity.class));

            } else if (url.contains("//mine/shop_cart")) {
                // These mine/ routes need the leading // before mine to match and run the same
                // login-checked screens as the handleScheme routes.
                clickShoppingClass();
            } else if (url.contains("//mine/unpay")) {
                clickUnorderPay();
            } else if (url.contains("//mine/payed")) {
                clickOrderPay();
            } else if (url.contains("//mine/refund")) {
                clickRefundPay();
            } else if (url.contains("//mine/settings")) {
                startActivity(new Intent(this, MySettingActivity.class));
                // Opening settings also stores have_touched_setting as true, as the handleScheme
                // settings routes do.
                PreferenceUtil.put("have_touched_setting", true);
            } else if (url.contains("pinTuanModule/pinTuanCourseDetailVC")) {
                // Query keys are mapped onto the bean: courseId, activityId, teacherId, and
                // courseTypeID stored as class_type.
                PkgPtDetailParamBean paramBean = new PkgPtDetailParamBean();
                paramBean.course_id = hashMap.get("courseId");
                paramBean.activity_id = hashMap.get("activityId");
                paramBean.teacher_id = hashMap.get("teacherId");
                paramBean.class_type = hashMap.get("courseTypeID");
                PkgPtDetailActivity.toPkgPtDetailActivity(this, paramBean);
            } else if (url.contains("teacherDetail")) {
                String teacherId = hashMap.get("teacherId");
                String teacherType = hashMap.get("teacherType");
                // teacherType "2" passes false as the first flag; any other value, a missing one
                // included, passes true.
                TeacherDetailActivity.startItsSeft(this, teacherId, !"2".equals(teacherType), false);
            } else if (url.contains("/liveStudio_c/livedetail")) {
                // The live detail route opens only with a network connection; otherwise a network
                // error toast appears and nothing opens.
                if (NetworkUtil.isNetAvailable(this)) {
                    RouteManager.build("/liveStudio_c/livedetail").navigation(this);
                } else {
                    ToastUtil.show(this, getResources().getString(R.string.hk_net_error));
                }

            } else if (url.contains("online_advisor_session")) {
                ConsultInfoReq consultInforeq = new ConsultInfoReq();
                consultInforeq.type = "";
                // js_data comes from startSchemeWithData. With it, the request type is the
                // evaluation type, auto_call "1" enables auto call, and diagnosis_content,
                // diagnosis_id and diagnosis_url are read from its data object. Without it, type
                // comes from the type query parameter, defaulting to the home-page type.
                String jsData = getIntent().getStringExtra("js_data");
                if (!TextUtils.isEmpty(jsData)) {
                    consultInforeq.type = ConsultInfoReq.FromType.FROM_TYPE_EVALUATION.value;
                    JsonObject dataobj = GsonUtil.gson().fromJson(jsData, JsonObject.class);
                    if (dataobj != null) {
                        JsonObject temJson = dataobj.getAsJsonObject("data");
                        String autoCall = temJson.get("auto_call") == null ? null : temJson.get("auto_call").getAsString();
                        if (!TextUtils.isEmpty(autoCall) && "1".equals(autoCall)) {
                            consultInforeq.isAutoCall = true;
                        }
                        consultInforeq.diagnosis_content = temJson.get("diagnosis_content").getAsString();
                        consultInforeq.diagnosis_id = temJson.get("diagnosis_id").getAsString();
                        consultInforeq.diagnosis_url = temJson.get("diagnosis_url").getAsString();
                    }
                } else {
                    if (hashMap.containsKey("type")) {
                        consultInforeq.type = hashMap.get("type");
                    } else {
                        consultInforeq.type = ConsultInfoReq.FromType.FROM_TYPE_HOME_PAGE.value;
                    }
                }
                // The chat is started with the application context rather than this activity,
                // which finishes right after dispatch.
                P2POnLineMessageActivity.start(XesApplicationUtil.application, null, null, null, null, consultInforeq);
            } else if (url.contains("course_promotion")) {
                // A/B status 1 or 2 opens the course discount selection with the coupon
                // parameters; any other status opens the discount package list with the promotion
                // parameters and the full query map.
                int homeCourseStrategyStatus = ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS();
                if (homeCourseStrategyStatus == 1 || homeCourseStrategyStatus == 2) {
                    String seneceTitle = hashMap.get("sence_title");
                    String type = hashMap.get("type");
                    String couponId = hashMap.get("coupon_id");
                    String couponType = hashMap.get("coupon_type");
                    String couponClassType = hashMap.get("coupon_class_type");
                    SelectCourseDiscountActivity.Companion.startActivity(this, seneceTitle, type, couponId, couponType, couponClassType);
                } else {
                    String activityId = hashMap.get("activity_id");
                    String promotionId = hashMap.get("promotion_id");
                    String activityName = hashMap.get("promotion_name");
                    String activityIntroduce = hashMap.get("promotion_introduce");
                    DiscountCoursePackageListActivity.start(this, activityId, promotionId, activityName, activityIntroduce, hashMap);
                }
            } else if (url.contains("business/selectedTab")) {
                // 跳转到业务tab
                IntentUtil.toNavigatorActivityWithPosition(this, IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM);
            } else if (url.contains("course/selectedTab")) {
                // 跳转到课程tab
                IntentUtil.toNavigatorActivityWithPosition(this, ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).getHomeTabs()[0]);
            } else if (url.contains("discovery/selectedTab")) {
                // 跳转到发现tab
                IntentUtil.toNavigatorActivityWithPosition(this, IHomeBaseInfoManager.HomeTab.TAB_MINE);
            } else if (url.contains("mine/selectedTab")) {
                // 跳转到我的页面
                IntentUtil.toMinePage(this);
            } else if (url.contains("online_new_class")) { // 拉起新课
                // Needs js_data whose data object holds courseInfo, liveInfo and stuInfo objects;
                // when any of the three is missing nothing opens. Missing fields inside them
                // become empty strings, and the stored token joins the route map.
                String jsData = getIntent().getStringExtra("js_data");
                if (!TextUtils.isEmpty(jsData)) {
                    String token = PrefKey.getToken();
                    JsonObject dataobj = GsonUtil.gson().fromJson(jsData, JsonObject.class);
                    if (dataobj != null) {
                        JsonObject temJson = dataobj.getAsJsonObject("data");
                        JsonObject courseInfo = temJson.getAsJsonObject("courseInfo");
                        JsonObject liveInfo = temJson.getAsJsonObject("liveInfo");
                        JsonObject stuInfo = temJson.getAsJsonObject("stuInfo");
                        if (courseInfo != null && liveInfo != null && stuInfo != null) {
                            // 课程信息
                            String stdCourseId = courseInfo.get("stdCourseId") != null ? courseInfo.get("stdCourseId").getAsString() : "";
                            String stdClassId = courseInfo.get("stdClassId") != null ? courseInfo.get("stdClassId").getAsString() : "";
                            String stdClassroomMode = courseInfo.get("stdClassroomMode") != null ? courseInfo.get("stdClassroomMode").getAsString() : "";
                            // 直播信息
                            String liveId = liveInfo.get("liveId") != null ? liveInfo.get("liveId").getAsString() : "";
                            String curriculumNo = liveInfo.get("curriculumNo") != null ? liveInfo.get("curriculumNo").getAsString() : "";
                            String curriculumId = liveInfo.get("curriculumId") != null ? liveInfo.get("curriculumId").getAsString() : "";
                            // 学生信息
                            String uid = stuInfo.get("uid") != null ? stuInfo.get("uid").getAsString() : "";
                            String userName = stuInfo.get("userName") != null ? stuInfo.get("userName").getAsString() : "";
                            String userAvater = stuInfo.get("userAvater") != null ? stuInfo.get("userAvater").getAsString() : "";
                            // 路由参数
                            HashMap<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("token", token);
                            map.put("userName", userName);
                            map.put("stdCourseId", stdCourseId);
                            map.put("liveId", liveId);
                            map.put("curriculumNo", curriculumNo);
                            map.put("curriculumId", curriculumId);
                            map.put("stdClassroomMode", stdClassroomMode);
                            map.put("stdClassId", stdClassId);
                            // The map is dispatched to the online dispatch route through
                            // OnlineJumpUtils with this activity as context.
                            OnlineJumpUtils.INSTANCE.dispatch2LeduClass(this, "/online/dispatchActivity", map);
                        }
                    }
                }
            } else if (url.contains("current/liveroom")) {
                // Every query parameter is copied onto the live room intent as a String extra.
                Intent intent = new Intent(this, LiveMainActivity.class);
                for (String key : hashMap.keySet()) {
                    intent.putExtra(key, hashMap.get(key));
                }
                startActivity(intent);
            } else if (url.contains("current/livepreview")) {
                // jumpToRoute passes every query parameter as a String; the short video route
                // below also requires a network connection.
                jumpToRoute("/liveStudio_c/liveNotice", hashMap);
            } else if (url.contains("current/shortvideo")) {
                if (NetworkUtil.isNetAvailable(this)) {
                    jumpToRoute("/liveStudio_c/shortVideoList", hashMap);
                } else {
                    ToastUtil.show(this, getString(R.string.hk_net_error));
                }
            } else if (url.contains("CaptureModule/Capture/Jump")) {
                // 启动拍照识别组件
                XstPhotoSDK.initPhotoSDK();
                QZPhotoService.getInstance().startQZActivity(this);
            } else if (url.contains("achievement/house")) {
                // The achievement route goes through RouteManager instead of ARouter.
                RouteManager.build("/achievement/house").navigation(this);

            } else if (url.contains("/eleintegralcard")
                    || url.contains("subjective/PointCardActivity")) {
                // Both integral-card spellings open the same point card route.
                ARouter.getInstance().build("/subjective/PointCardActivity")
                        .navigation();
            } else if (url.contains("UserCenter/SelectCityArea")) {
                Intent intent = new Intent(this, AreaActivity.class);
                intent.putExtra("school", "current");
                // The area picker is started for a result with request code 3 and the "school"
                // extra set to "current".
                startActivityForResult(intent, 3);
            } else if (url.contains("discover/TopicVideoActivity")) {
                try {
                    // The router path is the URL up to the first ?, and the parameters travel as
                    // one string produced by JSONUtils from the query map; the play variant below
                    // does the same. Errors are caught and printed.
                    String path = url;
                    if (url.contains("?")) {
                        path = url.substring(0, url.indexOf("?"));
                    }
                    String params = JSONUtils.getString(hashMap);
                    DiscoverRouterManger._instance.jumpToRouter(this, path, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.contains("discover/TopicVideoPlayActivity")) {
                try {
                    String path = url;
                    if (url.contains("?")) {
                        path = url.substring(0, url.indexOf("?"));
                    }
                    String params = JSONUtils.getString(hashMap);
                    DiscoverRouterManger._instance.jumpToRouter(this, path, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.contains("/change_course")) { // 调课入口
                // The adjust-course page opens and a tracking event records the stored student_id.
                ARouter.getInstance().build("/adjust/AdjustCourseActivity").navigation(this);
                HashMap<String, String> values = new HashMap<>();
                values.put("stu_id", PreferenceUtil.getStr("student_id"));
                TrackAgent.getInstance().track("129-3976", values);
            } else if (url.contains("/transfer_class")) { // 转班
                ARouter.getInstance().build("/transf/TransfClassActivity").navigation(this);
            } else if (url.contains("/h5/help/changeClasses")) { // 调课帮助
                // Both help pages are built from the current H5 server host plus a fixed path;
                // they differ in title string.
                AppWebViewActivity.startWebView(this, getString(R.string.h5_rule_help_title), XesApplicationUtil.getCurrentH5ServerHost() + "/h5/help/changeClasses");
            } else if (url.contains("/h5/help/questionDetails/10")) { // 转班帮助
                AppWebViewActivity.startWebView(this, getString(R.string.transf_order_text), XesApplicationUtil.getCurrentH5ServerHost() + "/h5/help/questionDetails/10");
            } else if (url.contains("/cross_report")) {
                ARouter.getInstance().build("/crossreport/CrossReportListActivity").navigation(this);
            } else if (url.contains("/change_password")) { //更改密码
                // jumpType 2 is the value the password route passes to AuthenticateActivity, here
                // and in handleScheme.
                Intent intent = new Intent(this, AuthenticateActivity.class);
                intent.putExtra("jumpType", 2);
                startActivity(intent);
            } else if (url.contains("/pay_before")) {
                // PAYTYPE is 0 here, 1 for pay_after and 2 for pay_refund, and the last two also
                // pass scholarshipTab as ORDERTAB_TYPE; unlike the //mine/ order routes above, no
                // login check runs.
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra(OrderPayActivity.PAYTYPE, 0);
                startActivity(intent);
            } else if (url.contains("/pay_after")) {
                String scholarshipTab = hashMap.get("scholarshipTab");
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra(OrderPayActivity.PAYTYPE, 1);
                intent.putExtra(OrderPayActivity.ORDERTAB_TYPE, scholarshipTab);
                startActivity(intent);
            } else if (url.contains("/pay_refund")) {
                String scholarshipTab = hashMap.get("scholarshipTab");
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra(OrderPayActivity.PAYTYPE, 2);
                intent.putExtra(OrderPayActivity.ORDERTAB_TYPE, scholarshipTab);
                startActivity(intent);
            } else if (url.contains("/home/hometaskmiddlepage")) {
                // The task middle page gets the pageindex query value, which may be null when
                // absent.
                String pageIndex = hashMap.get("pageindex");
                ARouter.getInstance().build("/home/hometaskmiddlepage")
                        .withString("pageindex", pageIndex)
                        .navigation();
            } else if (url.contains("current/coursestudydetail")) {
                // classId, classState and curriculumId are copied from the query as found; missing
                // ones arrive as null.
                String classId = hashMap.get("classId");
                String classState = hashMap.get("classState");
                String curriculumId = hashMap.get("curriculumId");
                ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
                        .withString("classId", classId)
                        .withString("classState", classState)
                        .withString("curriculumId", curriculumId)
                        .navigation();
            } else if (url.contains("current/openMiniProgram")) {
                // The mini program id and path come from the query; the launch waits for the user
                // to confirm in showCommonDialog.
                showCommonDialog(hashMap.get("id"), hashMap.get("path"));
            } else if (url.contains("talxesapp://AIError/Camera")) {
                // The data extra, or an empty string when absent, is handed to
                // dispatcherNativeRouter for the fixed photo route.
                String jumpData = getIntent().getStringExtra("data");
                jumpData = TextUtils.isEmpty(jumpData) ? "" : jumpData;
                dispatcherNativeRouter("/aicorrect/WQBTakePhotoActivity", jumpData);
            } else if (url.contains("BusinessService/MathAnswerService/jumpToPractice")) {
                // Practice mode 1 uses the subject query parameter; answer mode 0 takes the title
                // query parameter when present, otherwise the dispatch title, and URL-decodes it.
                startMathAnswer(1, title, hashMap.get("subject"));
            } else if (url.contains("BusinessService/MathAnswerService/jumpToAnswerQuestions")) {
                String extras = title;
                Map<String, String> params = SchemeUriConvert.urlSplit(url);
                extras = params != null && params.containsKey("title") ? params.get("title") : extras;
                startMathAnswer(0, EncodeUtil.urlDecode(extras), "");
            } else {
                //其余scheme，转换成本地路由
                String route = SchemeUriConvert.getARouterFromUrl(url);
                if (TextUtils.isEmpty(route)) {
                    ToastUtil.show(this, getResources().getString(R.string.please_upgrade));
                } else {
                    try {
                        //组装本地路由的参数信息
                        if (hashMap == null || hashMap.isEmpty()) {
                            String jumpData = getIntent().getStringExtra("data");
                            if (!TextUtils.isEmpty(jumpData)) {
                                //分发到新的路由
                                dispatcherNativeRouter(route, jumpData);
                                return true;
                            }
                        }
                        Postcard postcard = ARouter.getInstance().build(route);
                        if (hashMap != null && !hashMap.isEmpty()) {
                            for (Map.Entry<String, String> param : hashMap.entrySet()) {
                                postcard.withString(param.getKey(), param.getValue());
                            }
                        }
                        postcard.navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Starts customer service only after the login check, with request type "1".
     */
    private void gotoCustomerService(String trackerFrom, HashMap<String, String> hashMap) {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            String type = "1";
            gotoCustomerService(trackerFrom, type, hashMap);
        }
    }

    /**
     * When the stored user_city_code equals "00852" nothing opens, and the upgrade toast shows
     * only when trackerFrom is "PasswordCommandDialog". Otherwise fromPageTitle, when present,
     * replaces trackerFrom as the source, and the custom type is always defaultHuman.
     */
    private void gotoCustomerService(String trackerFrom, String type, HashMap<String, String> hashMap) {
        if (PreferenceUtil.getStr("user_city_code").equals("00852")) {
            if ("PasswordCommandDialog".equals(trackerFrom)) {
                ToastUtil.show(this, getResources().getString(R.string.please_upgrade));
            }
        } else {
            try {
                String from = trackerFrom;
                String autoHuman = null;
                if (hashMap.containsKey("fromPageTitle")) {
                    from = hashMap.get("fromPageTitle");
                }
                if (hashMap.containsKey("autoHuman")) {
                    autoHuman = hashMap.get("autoHuman");
                }
                String toChat = null;
                if (hashMap.containsKey("toChat")) {
                    toChat = hashMap.get("toChat");
                }
                String customerServiceType = null;

                if (hashMap.containsKey("customerServiceType")) {
                    customerServiceType = hashMap.get("customerServiceType");
                }

                int customType = ValueMap.SobotType.defaultHuman;
                int businessType = ValueMap.SobotType.sobotLocalZK;
                // Worked cases: customerServiceType absent or equal to sobotFromServerPY gives
                // sobotLocalPY; any other non-empty value, for example "x", gives sobotLocalZK.
                if (!TextUtils.isEmpty(customerServiceType) && !Objects.equals(customerServiceType, ValueMap.SobotType.sobotFromServerPY)) {
                    businessType = ValueMap.SobotType.sobotLocalZK;
                } else {
                    businessType = ValueMap.SobotType.sobotLocalPY;
                }
                SobotParamInfo info = new SobotParamInfo.Builder(SchemeManagerActivity.this)
                        .businessType(businessType)
                        .customType(customType)
                        .from(from)
                        .build();

                // Both toChat outcomes start the chat with the same info and type.
                if (!TextUtils.isEmpty(toChat) && Objects.equals(toChat, ValueMap.SobotType.fromServertoChat)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("from", from);
                    IntentUtil.startSobotChat(info, type);
                } else {
                    IntentUtil.startSobotChat(info, type);
                }
            } catch (Exception e) {
                // Any exception while reading parameters or building the request falls back to
                // starting the chat with only this activity.
                IntentUtil.startSobotChat(this);
            }
        }
    }

    /**
     * Dials the customer phone number stored in the business preferences through TelUtil.
     */
    private void goToCustomerTel() {
        String tel = com.elbevio.business.util.PrefKey.getCustomerTel(this);
        TelUtil.takePhone(tel);
    }

    /**
     * The URL goes in the xes_url extra, which onCreate prefers over intent data; tracker_from
     * feeds jumFromSchemeUrl's trackerFrom.
     */
    public static void startScheme(Context context, final String url, String trackerFrom) {
        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", url)
                .withString("tracker_from", trackerFrom)
                .navigation(context);
    }

    /**
     * Sends only xes_url, so trackerFrom and title arrive as null.
     */
    public static void startScheme(Context context, final String url) {
        ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", url).navigation(context);
    }

    /**
     * Sends js_data alongside xes_url; the online_advisor_session and online_new_class branches
     * read it.
     */
    public static void startSchemeWithData(Context context, final String url, String jsData) {
        Intent intent = new Intent(context, SchemeManagerActivity.class);
        intent.putExtra("xes_url", url);
        intent.putExtra("js_data", jsData);
        context.startActivity(intent);
    }

    /**
     * Puts the URI in the intent data, which onCreate uses when neither xes_url nor a push
     * action_url is present.
     */
    public static void startWithUri(Context context, Uri data) {
        Intent intent = new Intent(context, SchemeManagerActivity.class);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * Carries a title as well, which jumFromSchemeUrl uses for web page titles and the math answer
     * fallback.
     */
    public static void startScheme(Context context, final String url, String title, String trackerFrom) {
        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", url)
                .withString("title", title)
                .withString("tracker_from", trackerFrom)
                .navigation(context);
    }


    /**
     * 跳到启动页
     *
     * @param schemeUrl 传给启动页的scheme
     */
    private void intentToStart(String schemeUrl) {
        // The scheme travels in the "scheme" extra, not in the intent data as in
        // redirectToStartActivity, and this activity finishes at once.
        Intent intent = new Intent(this, StartActivity.class);
        intent.putExtra("scheme", schemeUrl);
        startActivity(intent);
        finish();
    }

    private void imMessage(IMMessage imMessage) {
        // Team sessions only show a tip; P2P sessions clear their unread count and route by
        // session id. pushTracker runs after routing for any message with a payload, except when a
        // scene notification with an empty action_url returns early.
        Map<String, Object> payload = imMessage.getPushPayload();
        String apnsText = imMessage.getPushContent(); //文本

        if (payload != null) {
            String action_url = "";
            switch (imMessage.getSessionType()) {
                case Team:
                    CenterToastUtil.showTips(this, getResources().getString(R.string.class_group_offline_toast_tips2));
                    break;
                case P2P:
                    action_url = (String) payload.get("action_url");
                    NIMClient.getService(MsgService.class).clearUnreadCount(imMessage.getSessionId(), SessionTypeEnum.P2P);
                    switch (imMessage.getSessionId()) {
                        case "admin_scene_notification":
                            if (TextUtils.isEmpty(action_url)) return;
                            // Live room and course study detail links are handled here directly;
                            // other scene notification links go through jumFromSchemeUrl with the
                            // payload and session id.
                            HashMap<String, String> hashMap = SchemeUriConvert.getParam(Uri.parse(action_url).getQuery());
                            if (action_url.contains("current/liveroom")) {
                                Intent intent = new Intent(this, LiveMainActivity.class);
                                for (String key : hashMap.keySet()) {
                                    intent.putExtra(key, hashMap.get(key));
                                }
                                startActivity(intent);
                            } else if (action_url.contains("current/coursestudydetail")) {
                                String classId = hashMap.get("classId");
                                String classState = hashMap.get("classState");
                                String curriculumId = hashMap.get("curriculumId");
                                ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
                                        .withString("classId", classId)
                                        .withString("classState", classState)
                                        .withString("curriculumId", curriculumId)
                                        .navigation();
                            } else {
                                jumFromSchemeUrl(action_url, "push", "", payload, imMessage.getSessionId());
                            }
                            break;
                        case "admin_reply_to_me":
                            // Reply notifications open the reply list only when action_url
                            // contains chats/class_comment; otherwise nothing opens.
                            if (!TextUtils.isEmpty(action_url) && action_url.contains("chats/class_comment")) {
                                startActivity(new Intent(this, ReplyMeActivity.class));
                            }
                            break;
                        case "admin_custom_notification":
                            jumFromSchemeUrl(action_url, "push", "", payload, imMessage.getSessionId());
                            break;
                        default:
                            // For any other P2P session, the peer's cached user info extension is
                            // parsed; a parse error is printed and leaves extension null.
                            Extension extension = null;
                            NimUserInfo information = NimUserInfoCache.getInstance().getUserInfo(imMessage.getSessionId());
                            try {
                                if (information != null) {
                                    extension = new Gson().fromJson(information.getExtension(), Extension.class);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A businessType of alipayUrlParam only shows the offline tip; any
                            // other value dispatches action_url through jumFromSchemeUrl.
                            if (extension != null && extension.businessType != null && extension.businessType.equals("alipayUrlParam")) {
                                CenterToastUtil.showTips(this, getResources().getString(R.string.class_group_offline_toast_tips2));
                            } else {
                                //先执行scheme跳转
                                if (!jumFromSchemeUrl(action_url, "push", "", payload, imMessage.getSessionId())) {
                                    if (CardGroupListProvider.getInstance().getCardGroupMap().containsKey(payload.get("card_group_type"))) {
                                        Intent intent = new Intent(this, MessageDetailActivity.class);
                                        intent.putExtra(MessageValueMap.Companion.getMSG_TITLE_NAME(), payload.get("title").toString());
                                        intent.putExtra(MessageValueMap.Companion.getMSG_GROUP_CARD_TYPE(), payload.get("card_group_type").toString());
                                        intent.putExtra(MessageValueMap.Companion.getMSG_UNREAD_COUNT(), -1);
                                        startActivity(intent);
                                    }

                                }
                            }
                            break;
                    }
                    break;
            }
            pushTracker(payload, apnsText);
        }
    }

    private void onlineWork(String url, String title, String data) {
        // With non-empty data, the two homework names hand data to the homework helper, the online
        // name parses data into a WebBean of OnLineDetailData for a web view, and the handout name
        // parses a WebBean of FileHandout for the file details page.
        if (!TextUtils.isEmpty(data)) {
            if (url.contains(NAME_XesAppDTHomeworkDetail)) {//作业详情
                com.elbevio.jazhanghui.activity.mvp.homeworkdt.helper.UiUtil.onClickDtHomeWorkItem(this, data);

            } else if (url.contains(NAME_XesAppDTHomeworkSubmitted)) {//作业详情
                com.elbevio.jazhanghui.activity.mvp.homeworkdt.helper.UiUtil.onClickDtHomeWorkItem(this, data);

            } else if (url.contains(NAME_XesAppOnlineDaichayue)) {//在线夯一夯详情页
                WebBean<OnLineDetailData> webBean = GsonUtil.gson().fromJson(data, new TypeToken<WebBean<OnLineDetailData>>() {
                }.getType());
                AppWebViewActivity.startWebView(SchemeManagerActivity.this, webBean.getTitle(), webBean.getUrl(), webBean.getData());
            } else if (url.contains(NAME_XESAPPHANDOUTDETAILPAGE)) { //讲义详情
                WebBean<FileHandout> webBean = GsonUtil.gson().fromJson(data, new TypeToken<WebBean<FileHandout>>() {
                }.getType());
                FileHandout fileHandout = webBean.getData();
                // The handout page is opened with request code -1.
                ARouter.getInstance().build("/app/FileDetailsActivity").withSerializable("FILE_HANDOUT", fileHandout)
                        .withBoolean("IS_FROM_HANDOUT", true).navigation(SchemeManagerActivity.this, -1);
            } else {
                AppWebViewActivity.startHomeWorkListActivity(this, title, url, XesWebViewActivity.ThemeType.white);
            }
        } else {
            // Empty data opens the homework list for url and title with the white theme, as does a
            // url carrying none of the names.
            AppWebViewActivity.startHomeWorkListActivity(this, title, url, XesWebViewActivity.ThemeType.white);
        }
    }

    private void pushTracker(Map<String, Object> payload, String apnsText) {
        // A null payload returns before any work.
        if (payload == null) return;
        // The payload is flattened to JSON through Gson and reread with org.json, so nested maps
        // such as points can be read with optJSONObject.
        String text = GsonUtil.gson().toJson(payload);
        try {
            JSONObject jsonObject = new JSONObject(text);
            String pushTitle = jsonObject.optString("title");
            String action_url = jsonObject.optString("action_url");
            String cardType = jsonObject.optString("old_card_type");
            String activityId = null;
            String projectId = null;
            // optString yields "" for missing keys, so activityId and projectId stay null only
            // when points itself is absent.
            JSONObject pointsObject = jsonObject.optJSONObject("points");
            if (pointsObject != null) {
                activityId = pointsObject.optString("activity_id");
                projectId = pointsObject.optString("project_id");
            }
            HashMap<String, String> values = new HashMap<>();
            // checkTextIsNull maps null to "", so the event always carries all six keys as
            // strings.
            values.put("type", checkTextIsNull(cardType));
            values.put("title", checkTextIsNull(pushTitle));
            values.put("content", checkTextIsNull(apnsText));
            values.put("repage", checkTextIsNull(action_url));
            values.put("activity_id", checkTextIsNull(activityId));
            values.put("project_id", checkTextIsNull(projectId));
            TrackUtil.track("129-1055", values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击选课中心
     */
    private void clickShoppingClass() {
        // Runs only when the login check returns true.
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            IntentUtil.toShoppingRecommend(this);
        }
    }

    /**
     * 点击未付订单
     **/
    private void clickUnorderPay() {
        // This and the next two methods differ only in PAYTYPE: 0, 1 and 2, put into a Bundle;
        // each runs only when the login check returns true.
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(OrderPayActivity.PAYTYPE, 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 点击已付款订单
     **/
    private void clickOrderPay() {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(OrderPayActivity.PAYTYPE, 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 点击退款订单
     **/
    private void clickRefundPay() {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(OrderPayActivity.PAYTYPE, 2);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    /**
     * Returns "" for null or empty input and the text unchanged otherwise.
     */
    public static String checkTextIsNull(String text) {
        String textValue = "";
        if (TextUtils.isEmpty(text)) {
            return textValue;
        } else {
            return text;
        }
    }

    private void jumpToRoute(String route, HashMap<String, String> hashMap) {
        // Attaches every map entry as a String extra before navigating with this activity as
        // context.
        Postcard postcard = ARouter.getInstance().build(route);
        for (String key : hashMap.keySet()) {
            postcard.withString(key, hashMap.get(key));
        }
        postcard.navigation(this);
    }


    private void openWeChatApp(String userName, String path, int miniprogramType) {
        // When the share tool reports WeChat as not installed, a toast explains it and nothing is
        // sent.
        if (!XesShareTool.isShareAppInstalled(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show(this, getString(R.string.add_teacher_wx_add_noweixin));
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, ValueMap.WECHAT_APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // userName and path are decoded here, undoing the Uri.encode applied in tryOpenWechat; an
        // empty path leaves req.path unset.
        req.userName = Uri.decode(userName); // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = Uri.decode(path);                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        // Only types 0, 1 and 2 pass through; any other value, for example 5, is sent as 0.
        if (miniprogramType == 0 || miniprogramType == 1 || miniprogramType == 2) {
            req.miniprogramType = miniprogramType;
        } else {
            req.miniprogramType = 0;
        }
        iwxapi.sendReq(req);
    }

    private void showCommonDialog(String id, String path) {
        // The dialog is attached to the activity ActivityManager reports as resumed, because this
        // one finishes right after dispatch; when none is resumed, or it is finishing or
        // destroyed, nothing shows and no mini program opens.
        Activity activity = ActivityManager.getInstance().getResumedActivity();
        if (activity != null && !activity.isFinishing() &&
                !activity.isDestroyed()) {
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle(getString(R.string.str_tips_txt));
            dialog.setContent(getString(R.string.str_is_open_wechat));
            dialog.setCancelable(false);
            // Confirm dismisses and launches with type 0; the dialog cannot be cancelled by back
            // press, and the negative button only dismisses.
            dialog.setPositiveButton(getString(R.string.ok), v -> {
                dialog.dismiss();
                openWeChatApp(id, path, 0);
            });
            dialog.setNegativeButton(getString(R.string.hk_cancel), v -> dialog.dismiss());
            dialog.show();
        }
    }

    /**
     * 顾问微信跳转分发
     */
    private void goCourseAdviser(String channelId, String subjectId, String classId) {
        // After the login check and the installed-app check, the adviser info is requested with
        // channel, subject and class ids.
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            if (!XesShareTool.isShareAppInstalled(this, SHARE_MEDIA.WEIXIN)) {
                ToastUtil.show(this, getString(com.garrora.xes.app.common.ktx.R.string.common_ktx_adviser_wechat_unbind));
                return;
            }
            AdviserRequestBean params = new AdviserRequestBean();
            params.setChannelId(channelId);
            params.setSubjectId(subjectId);
            params.setClassId(classId);
            CommonCourseAdviserRequest.INSTANCE.getAdviserInfo(params, new CommonCourseAdviserRequest.CallBack() {
                @Override
                public void onSuccess(AdviserWechatBean bean) {
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getCity())) {
                            // A bean with a non-empty city posts Event_PleaseRefreshUserInfo
                            // before processClickRequestResult acts on it; a null bean or a
                            // failure shows the failure toast.
                            EventBus.getDefault().post(new Event_PleaseRefreshUserInfo());
                        }
                        CommonCourseAdviserRequest.INSTANCE.processClickRequestResult(SchemeManagerActivity.this, bean);
                    } else {
                        ToastUtil.show(SchemeManagerActivity.this, getString(com.garrora.xes.app.common.ktx.R.string.common_ktx_adviser_wechat_failure));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.show(SchemeManagerActivity.this, getString(com.garrora.xes.app.common.ktx.R.string.common_ktx_adviser_wechat_failure));
                }
            }, true);
        }
    }

    /**
     * 适配路由到分发到新的路由
     */
    private void dispatcherNativeRouter(String route, String data) {
        // data must be a JSON object. Gson parses its numbers as Double, so on the ARouter path
        // {"count":2} reaches the page as "2.0".
        HashMap<String, Object> map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        try {
            LeleSdkServiceApi serviceApi = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
            // When the LeleSdkServiceApi service exists and accepts the route, parameters are
            // joined into route?key=value&..., with the trailing & kept; for example route /a with
            // one key k gives "/a?k=value&".
            boolean isSupported = serviceApi != null && serviceApi.isSupportedClassRouter(route);
            if (isSupported) {
                // 拼接路由参数
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(route)
                        .append(map.isEmpty() ? "" : "?");
                for (Map.Entry<String, Object> next : map.entrySet()) {
                    Object nextValue = next.getValue();
                    try {
                        // A value's Gson JSON is appended when Gson can read that JSON back as a
                        // JSONObject; when that read throws, the value's toString() is appended
                        // instead. A null value gives "key=".
                        String json = GsonUtil.gson().toJson(nextValue);
                        GsonUtil.gson().fromJson(json, JSONObject.class);
                        urlBuilder.append(next.getKey()).append("=").append(nextValue == null ? "" : json).append("&");
                    } catch (Exception e) {
                        e.printStackTrace();
                        urlBuilder.append(next.getKey()).append("=").append(nextValue == null ? "" : nextValue.toString()).append("&");
                    }
                }
                String curUrl = urlBuilder.toString();
                if (isSupported) {
                    serviceApi.routeToClass(this, curUrl);
                }
                return;
            } else {
                // Otherwise a plain ARouter postcard carries each entry whose key is non-empty and
                // value non-null, converted with String.valueOf.
                Postcard postcard = ARouter.getInstance().build(route);
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    String keyStr = next.getKey();
                    Object valStr = next.getValue();
                    if (!TextUtils.isEmpty(keyStr) && valStr != null) {
                        postcard.withString(keyStr, String.valueOf(valStr));
                    }
                }
                postcard.navigation();
            }
        } catch (Exception e) {
            // Any failure during routing is only printed.
            e.printStackTrace();
        }
    }

    public boolean isAppLinkJump(String url) {
        // True only for URLs beginning with the short-link prefix, trailing slash included.
        if (url.startsWith("https://link.example/")) {
            return true;
        }
        return false;
    }

    private void handleAppLink(String url) {
        // Fetches the rewritten short link with a new OkHttp client.
        Request request = new Request.Builder().url(url).get().build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SchemeManagerActivity.this.finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // OkHttp follows redirects, so response.request() holds the final URL, which
                    // handleScheme then dispatches; an exception there finishes this activity, as
                    // a network failure does.
                    Uri parsedUri = Uri.parse(response.request().url().toString());
                    handleScheme(parsedUri);
                } catch (Exception e) {
                    SchemeManagerActivity.this.finish();
                }
            }
        });
    }

    /**
     * 这里是Url路由分发
     */
    public boolean handleScheme(Uri uri) {
        // A failed login or user check returns true, the activity being already finished. Most
        // handled branches finish the activity and return true; false means unmatched, and
        // onCreate then goes on to jumFromSchemeUrl.
        if (!checkLoginAndUserConsistency(uri)) {
            return true;
        }
        String urlString = uri.toString();
        // The mini program route matches here without the lowercase and scheme prefix that
        // jumFromSchemeUrl uses.
        if (urlString.contains("BusinessService/XesAppLiveClassService/JumpToLiveClassPage")) {
            tryOpenWechat(uri);
            finish();
            return true;
        } else if (urlString.contains("mine/privilege")) {
            ARouter.getInstance().build("/xes/app/MyPermissionSettingActivity").navigation(this);
            finish();
            return true;

        } else if (urlString.contains("mine/select_grade")) {
            // areaCode falls back to the local city's code and originGrade to the stored
            // user_grade_id.
            String areaCode = uri.getQueryParameter("areaCode");
            if (TextUtils.isEmpty(areaCode)) {
                areaCode = XesCityUtils.getLocalCity().getCityCode();
            }
            String selected = uri.getQueryParameter("originGrade");
            if (TextUtils.isEmpty(selected)) {
                selected = PreferenceUtil.getStr("user_grade_id");
            }
            String pageFrom = uri.getQueryParameter("pageFrome");
            // The pageFrome parameter, spelled as it stands, sets save: absent or "2" gives true,
            // any other value false.
            boolean save = "2".equals(TextUtils.isEmpty(pageFrom) ? "2" : pageFrom);
            ARouter.getInstance().build("/xeslogin/GradActivity")
                    .withString("cityCode", areaCode)
                    .withString("selected", selected)
                    .withBoolean("save", save)
                    .navigation(this);
            finish();
            return true;

        } else if (urlString.contains("main/study")) {
            // The study route opens ClassRoomFragment inside the generic fragment host with no
            // toolbar.
            ARouter.getInstance().build("/xes/app/AndroidFragmentActivity")
                    .withString("url", "ClassRoomFragment")
                    .withBoolean("hasToolBar", false)
                    .navigation(this);
            finish();
            return true;
        } else if (urlString.contains("mine/shop_cart")) {
            clickShoppingClass();
            finish();
            return true;
        } else if (urlString.contains("mine/unpay")) {
            clickUnorderPay();
            finish();
            return true;
        } else if (urlString.contains("mine/payed")) {
            clickOrderPay();
            finish();
            return true;
        } else if (urlString.contains("mine/refund")) {
            clickRefundPay();
            finish();
            return true;
        } else if (urlString.contains("mine/settings")) {
            startActivity(new Intent(this, MySettingActivity.class));
            PreferenceUtil.put("have_touched_setting", true);
            finish();
            return true;
        } else if (urlString.contains("mine/change_course") && !urlString.contains("mine/change_course_success")) {
            ARouter.getInstance().build("/adjust/AdjustCourseActivity").navigation(this);
            HashMap<String, String> values = new HashMap<>();
            values.put("stu_id", PreferenceUtil.getStr("student_id"));
            TrackAgent.getInstance().track("129-3976", values);
            finish();
            return true;
        } else if (urlString.contains("mine/transfer_class")) {
            ARouter.getInstance().build("/transf/TransfClassActivity").navigation(this);
            finish();
            return true;
        } else if (urlString.contains("mine/cross_report")) {
            ARouter.getInstance().build("/crossreport/CrossReportListActivity").navigation(this);
            finish();
            return true;
        } else if (urlString.contains("mine/change_course_success")) {
            ARouter.getInstance().build("/transf/TransfSuccActivity")
                    .withString("originalClassId", uri.getQueryParameter("originalClassId"))
                    .withString("targetClassId", uri.getQueryParameter("targetClassId"))
                    .withString("registerID", uri.getQueryParameter("registerID"))
                    .withString("payStatus", uri.getQueryParameter("payStatus"))
                    .navigation(this);
            finish();
            return true;
        } else if (urlString.contains("mine/adjust_course_success")) {
            // Adjust-course success and course discount URLs are consumed with no navigation.
            finish();
            return true;
        } else if (urlString.contains("course/pay_success")) {
            checkLoginAndRun(() -> ARouter.getInstance().build("/xes/app/PaySuccessActivity").navigation(SchemeManagerActivity.this));
            finish();
            return true;
        } else if (urlString.contains("course/detail")) {
            // classID, channel and storyId go to the class detail page; missing ones arrive as
            // null.
            ARouter.getInstance().build("/course/ClassDetailActivity")
                    .withString("classId", uri.getQueryParameter("classID"))
                    .withString("channel", uri.getQueryParameter("channel"))
                    .withString("storyId", uri.getQueryParameter("storyId"))
                    .navigation(SchemeManagerActivity.this);
            finish();
            return true;
        } else if (urlString.contains("course/select") && !urlString.contains("course/selectedTab")) {
            ARouter.getInstance().build("/course/SubjectsActivity")
                    .withString("icon_title", uri.getQueryParameter("icon_title"))
                    .withString("grade_type", uri.getQueryParameter("grade_type"))
                    .withString("icon_type", uri.getQueryParameter("icon_type"))
                    .withString("group_type", uri.getQueryParameter("group_type"))
                    .withString("page_source", uri.getQueryParameter("page_source"))
                    .withString("service_center_id", uri.getQueryParameter("service_center_id"))
                    .withString("grade_id", uri.getQueryParameter("grade_id"))
                    .withStringArrayList("class_diffs", getParamValueStringArray(uri, "class_diffs"))
                    .withStringArrayList("class_states", getParamValueStringArray(uri, "class_states"))
                    .withStringArrayList("terms", getParamValueStringArray(uri, "terms"))
                    .withStringArrayList("subject_id", getParamValueStringArray(uri, "subject_id"))
                    .navigation(SchemeManagerActivity.this);
            finish();
            return true;
        } else if (urlString.contains("course/short")) {
            // All query parameters are copied to the short-term class page through
            // SchemeUriConvert.addParamsToARouter.
            HashMap<String, String> hashMap = SchemeUriConvert.getParam(uri.getQuery());
            Postcard postcard = ARouter.getInstance().build("/course/ShortTermClassSecondActivity");
            SchemeUriConvert.addParamsToARouter(postcard, hashMap);
            postcard.navigation(this);
            finish();
            return true;
        } else if (urlString.contains("course/teacher_detail")) {
            String teacherId = uri.getQueryParameter("teacherId");
            String teacherType = uri.getQueryParameter("teacherType");
            // teacherType "2" passes false as the first flag; any other value passes true.
            TeacherDetailActivity.startItsSeft(this, teacherId, !"2".equals(teacherType), false);
            finish();
            return true;
        } else if (urlString.contains("course/course_discounts")) {
            finish();
            return true;
        } else if (urlString.contains("mine/class_schedule")) {
            // These login-guarded routes finish this activity whether or not the action ran.
            checkLoginAndRun(() -> ARouter.getInstance().build("/classroom/ClassScheduleActivity").navigation());
            finish();
            return true;

        } else if (urlString.contains("mine/follow_course")) {
            checkLoginAndRun(() -> startActivity(new Intent(this, MyConcernClassActivity.class)));
            finish();
            return true;

        } else if (urlString.contains("mine/set")) {
            // mine/set comes after mine/settings and mine/select_grade, so it only matches URLs
            // that passed those tests.
            startActivity(new Intent(this, MySettingActivity.class));
            PreferenceUtil.put("have_touched_setting", true);
            finish();
            return true;

        } else if (urlString.contains("mine/session")) {
            checkLoginAndRun(() -> ARouter.getInstance().build("/classgroup/message/MessageListActivity").navigation(SchemeManagerActivity.this));
            finish();
            return true;
        } else if (urlString.contains("course/search")) {
            ARouter.getInstance().build("/search/SearchActivity").navigation(this);
            finish();
            return true;
        } else if (urlString.contains("mine/coupons")) {
            checkLoginAndRun(() -> startActivity(new Intent(this, CouponActivity.class)));
            finish();
            return true;

        } else if (urlString.contains("current/customer_service/open")) {
            // Unlike jumFromSchemeUrl's customer service branches, this path skips the login check
            // and passes the ingress extra as the request type.
            HashMap<String, String> hashMap = SchemeUriConvert.getParam(uri.getQuery());
            gotoCustomerService(getIntent().getStringExtra("tracker_from"),
                    getIntent().getStringExtra("ingress"),
                    hashMap);
            finish();
            return true;
        } else if (urlString.contains("mine/add_student")) {
            checkLoginAndRun(() -> startActivity(new Intent(this, AddStudentActivity.class)));
            finish();
            return true;

        } else if (urlString.contains("mine/student_info")) {
            checkLoginAndRun(() -> ARouter.getInstance().build("/xes/app/PYStudentInfoActivity").navigation(SchemeManagerActivity.this));
            finish();
            return true;
        } else if (urlString.contains("mine/select_city")) {
            // The area picker is started for a result with request code 3 inside the login-guarded
            // action.
            checkLoginAndRun(() -> startActivityForResult(new Intent(this, AreaActivity.class).putExtra("school", "current"), 3));
            finish();
            return true;

        } else if (urlString.contains("mine/select_address")) {
            checkLoginAndRun(() -> ARouter.getInstance().build("/xes/app/AddressSelectActivity").navigation(this));
            finish();
            return true;

        } else if (urlString.contains("mine/change_password")) {
            checkLoginAndRun(() -> startActivity(new Intent(this, AuthenticateActivity.class).putExtra("jumpType", 2)));
            finish();
            return true;
        } else if (urlString.contains("mine/open_browser")) { //打开H5链接
            String openUrl = uri.getQueryParameter("url");
            String openTitle = uri.getQueryParameter("title");
            // hasToolBar is true when the hasToolBar parameter is absent or "0", so hasToolBar=1
            // hides it; isReadH5Title is true only for "1"; an empty url finishes with no
            // navigation.
            boolean hasToolBar = TextUtils.isEmpty(uri.getQueryParameter("hasToolBar")) || TextUtils.equals("0", uri.getQueryParameter("hasToolBar"));
            boolean isReadH5Title = false;
            if (!TextUtils.isEmpty(uri.getQueryParameter("isReadH5Title")) && TextUtils.equals("1", uri.getQueryParameter("isReadH5Title"))) {
                isReadH5Title = true;
            }
            if (TextUtils.isEmpty(openUrl)) {
                finish();
                return true;
            }
            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", openUrl)
                    .withString("title", openTitle)
                    .withBoolean("hasToolBar", hasToolBar)
                    .withBoolean("isReadH5Title", isReadH5Title)
                    .navigation();
            finish();
            return true;
        } else if (urlString.contains("course/selectedTab")) {
            // 跳转到课程tab
            IntentUtil.toNavigatorActivityWithPosition(this, ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).getHomeTabs()[0]);
            finish();
            return true;
        } else if (urlString.contains("business/selectedTab")) {
            // 跳转到业务tab
            IntentUtil.toNavigatorActivityWithPosition(this, IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM);
            finish();
            return true;
        } else if (urlString.contains("mine/selectedTab")) {
            // 跳转到我的tab
            IntentUtil.toNavigatorActivityWithPosition(this, IHomeBaseInfoManager.HomeTab.TAB_MINE);
            finish();
            return true;
        } else if (urlString.contains("current/py_course_list")) {
            // Only page_type 6 is handled here; any other value leaves the if-chain and returns
            // false, so jumFromSchemeUrl's py_course_list branch handles it.
            String pageType = uri.getQueryParameter("page_type");
            if ("6".equals(pageType)) { // 体验课跳转
                HashMap<String, String> hashMap = SchemeUriConvert.getParam(uri.getQuery());
                Postcard postcard = ARouter.getInstance().build("/course/ExperienceCourseSecondActivity");
                SchemeUriConvert.addParamsToARouter(postcard, hashMap);
                postcard.navigation(this);
                finish();
                return true;
            }
        } else if (urlString.contains("course/experiential_detail")) { // 体验课详情跳转
            // All query parameters are copied to the experience course pattern page.
            HashMap<String, String> hashMap = SchemeUriConvert.getParam(uri.getQuery());
            Postcard postcard = ARouter.getInstance().build("/course/SelectExperienceCoursePatternActivity");
            SchemeUriConvert.addParamsToARouter(postcard, hashMap);
            postcard.navigation(this);
            finish();
            return true;

        } else if (urlString.contains("Online/xoltpInterimViewControllerRouterUrl")) {
            // Each live parameter defaults to an empty string when missing; the map is built and
            // dispatched only after the login check.
            checkLoginAndRun(() -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("stdCourseId", TextUtils.isEmpty(uri.getQueryParameter("stdCourseId")) ? "" : uri.getQueryParameter("stdCourseId"));
                map.put("liveId", TextUtils.isEmpty(uri.getQueryParameter("liveId")) ? "" : uri.getQueryParameter("liveId"));
                map.put("curriculumNo", TextUtils.isEmpty(uri.getQueryParameter("curriculumNo")) ? "" : uri.getQueryParameter("curriculumNo"));
                map.put("curriculumId", TextUtils.isEmpty(uri.getQueryParameter("curriculumId")) ? "" : uri.getQueryParameter("curriculumId"));
                map.put("stdClassroomMode", TextUtils.isEmpty(uri.getQueryParameter("stdClassroomMode")) ? "" : uri.getQueryParameter("stdClassroomMode"));
                map.put("emergencyUrl", TextUtils.isEmpty(uri.getQueryParameter("emergencyUrl")) ? "" : uri.getQueryParameter("emergencyUrl"));
                map.put("stdClassId", TextUtils.isEmpty(uri.getQueryParameter("stdClassId")) ? "" : uri.getQueryParameter("stdClassId"));
                OnlineJumpUtils.INSTANCE.dispatch2LeduClass(SchemeManagerActivity.this, "/online/dispatchActivity", map);
            });
            finish();
            return true;
        } else if (urlString.contains("classroom/liveRouterUrl")) {
            // The classroom live route uses a different parameter set and dispatcher than the
            // route above, with the same empty-string defaults.
            checkLoginAndRun(() -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("courseId", TextUtils.isEmpty(uri.getQueryParameter("courseId")) ? "" : uri.getQueryParameter("courseId"));
                map.put("chapterId", TextUtils.isEmpty(uri.getQueryParameter("chapterId")) ? "" : uri.getQueryParameter("chapterId"));
                map.put("curriculumNo", TextUtils.isEmpty(uri.getQueryParameter("curriculumNo")) ? "" : uri.getQueryParameter("curriculumNo"));
                map.put("stdClassroomMode", TextUtils.isEmpty(uri.getQueryParameter("stdClassroomMode")) ? "" : uri.getQueryParameter("stdClassroomMode"));
                map.put("emergencyUrl", TextUtils.isEmpty(uri.getQueryParameter("emergencyUrl")) ? "" : uri.getQueryParameter("emergencyUrl"));
                OnlineJumpUtils.INSTANCE.dispatch2LeleClass(SchemeManagerActivity.this, "/lele/classroom/liveRouterUrl", map);
            });
            finish();
            return true;
        } else if (urlString.contains("classroom/classAfterRouterUrl")) { //课后
            // After-class and rehearsal URLs are consumed with no navigation.
            finish();
            return true;
        } else if (urlString.contains("classroom/rehearsalRouterUrl")) { //彩排
            finish();
            return true;
        } else if (urlString.contains("AITakePicAndCorrect/Correct")) {
            ARouter.getInstance().build("/aicorrect/AITakePhotoActivity").navigation();
            finish();
            return true;
        } else if (urlString.contains("BusinessService/MathAnswerService/jumpToPractice")) {
            // The math answer branches return true without finishing here; onCreate finishes after
            // a true result, and MathAnswerCallback also asks ActivityManager to finish this
            // activity.
            startMathAnswer(1, "", uri.getQueryParameter("subject"));
            return true;
        } else if (urlString.contains("BusinessService/MathAnswerService/jumpToAnswerQuestions")) {
            String extras = getIntent().getStringExtra("title");
            Map<String, String> params = SchemeUriConvert.urlSplit(urlString);
            extras = params != null && params.containsKey("title") ? params.get("title") : extras;
            startMathAnswer(0, EncodeUtil.urlDecode(extras), "");
            return true;
        } else if (urlString.contains("current/coursestudydetail")) {
            // Every query parameter is copied into a Bundle by convertURIParams2Bundle and logged
            // before opening the phone study page.
            Bundle bundle = convertURIParams2Bundle(uri);
            LogUtil.d("[Scheme分发]", "打开云学习二级页面:\n" + bundle.toString());
            ARouter.getInstance().build("/ClassLearn/ClassLearnDetailPhone")
                    .with(bundle)
                    .navigation();
            finish();
            return true;
        } else if (urlString.contains("english/englishABCTime/libraryHomeActivity")) {
            // The url query parameter wins; when it is empty, the data extra's url field is used.
            // Empty both ways shows a parameter error toast and returns true without finishing
            // here.
            String libraryUrl = uri.getQueryParameter("url");
            if (TextUtils.isEmpty(libraryUrl)) {
                String jumpData = getIntent().getStringExtra("data");
                if (!TextUtils.isEmpty(jumpData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jumpData);
                        libraryUrl = jsonObject.optString("url");
                        if (TextUtils.isEmpty(libraryUrl)) {
                            libraryUrl = uri.getQueryParameter("url");
                        }
                    } catch (Exception ignore) {
                    }
                } else {
                    libraryUrl = uri.getQueryParameter("url");
                }
            } else {
                libraryUrl = uri.getQueryParameter("url");
            }
            if (TextUtils.isEmpty(libraryUrl)) {
                LogUtil.e("[Scheme分发]", "打开英语绘本页面 链接是空 ，尝试获取");
                ToastUtil.show(this, "参数错误");
                return true;
            } else {
                LogUtil.d("[Scheme分发]", "打开英语绘本页面:\n" + libraryUrl.toString());
                ARouter.getInstance().build("/englishVue/EngLibraryH5Activity")
                        .withString("url", libraryUrl)
                        .navigation();
                finish();
            }
            return true;
        } else if (urlString.contains("mine/classtaskbox")) { //任务箱
            ARouter.getInstance().build("/classroom/ClassRoomWorkTaskActivity").navigation();
            finish();
            return true;
        } else if (urlString.contains("mine/collect")) { //收藏
            ARouter.getInstance().build("/classroom/ClassRoomCollectActivity").navigation();
            finish();
            return true;
        } else if (urlString.contains("mine/myaccount")) { //我的账户
            ARouter.getInstance().build("/xes/app/StudentCardActivity").navigation();
            finish();
            return true;
        } else if (urlString.contains("aitools/takephoto")) {//AI拍照 分发
            Map<String, String> urlSplit = SchemeUriConvert.urlSplit(urlString);
            // mode is taken from the parameters split off the URL and passed as a String extra.
            String mode = urlSplit.get("mode");
            ARouter.getInstance().build("/aicorrect/NewAITakePhotoActivity").withString("mode", mode).navigation();
            finish();
            return true;
        } else if (urlString.equals("talxessaas://") || urlString.equals("talxessaas://saas") ||
                urlString.equals("talxesapp://") || urlString.equals("talxesapp://saas")) {
            if (!ActivityManager.getInstance().isContainActivity(HomeActivity.class.getName())) {
                Intent intent = new Intent(this, StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return false;
    }


    /**
     * 1. 需要登录
     * 2. 需要验证 登录的uid和查看的uid是否一致
     */
    private boolean checkLoginAndUserConsistency(Uri uri) {
        // A null URI passes. Each check applies only when its flag is exactly "1"; other values
        // skip it.
        if (uri == null) return true;

        LeduUserInfoService loginService = CommonServiceManager.getService(LeduUserInfoService.class);
        String needToLogin = uri.getQueryParameter("needToLogIn");
        String needCheckUser = uri.getQueryParameter("needCheckUser");
        String uid = uri.getQueryParameter("uid");
        String userName = TextUtils.isEmpty(uri.getQueryParameter("userName")) ? "" : uri.getQueryParameter("userName");

        // needToLogIn=1 with no login opens the login page, finishes this activity and returns
        // false.
        if (TextUtils.equals("1", needToLogin)) {
            if (!loginService.isLogin()) {
                LogUtil.d("[Scheme分发]", "[校验失败]-拦截Scheme分发，跳转登录页面");
                ARouter.getInstance().build("/xeslogin/LoginActivity").navigation();
                finish();
                return false;
            }
        }
        // needCheckUser=1 with a different uid shows a toast naming userName (empty when absent),
        // finishes and returns false.
        if (TextUtils.equals("1", needCheckUser)) {
            if (!loginService.getUid().equals(uid)) {
                LogUtil.d("[Scheme分发]", "[校验失败]-拦截Scheme分发，需要切换学员账号");
                ToastUtil.show(this, "请切换" + userName + "学员账号进行查看");
                finish();
                return false;
            }
        }
        LogUtil.d("[Scheme分发]", "[校验成功]-继续执行Scheme分发");
        return true;
    }

    /**
     * Copies each query parameter with a non-empty name as a String; empty or missing values are
     * stored as "", and a repeated key keeps only its first value.
     */
    private Bundle convertURIParams2Bundle(Uri uri) {
        Bundle bundle = new Bundle();
        if (uri != null) {
            Set<String> keys = uri.getQueryParameterNames();
            for (String key : keys) {
                String value = uri.getQueryParameter(key);
                if (!TextUtils.isEmpty(key)) {
                    value = TextUtils.isEmpty(value) ? "" : String.valueOf(value);
                    bundle.putString(key, value);
                }
            }
        }
        return bundle;
    }

    /*
     这几个Activity都不在栈中时，需要先打开启动页
     */
    private boolean shouldRedirectToStartActivity() {
        // True only when none of the four screens is on the stack; any one of them present lets
        // dispatch run here.
        return !ActivityManager.getInstance().isContainActivity(HomeActivity.class.getName())
                && !ActivityManager.getInstance().isContainActivity(StartActivity.class.getName())
                && !ActivityManager.getInstance().isContainActivity(LoginActivity.class.getName())
                && !ActivityManager.getInstance().isContainActivity(SafePolicyActivity.class.getName());
    }

    private void redirectToStartActivity() {
        // Copies the intent data and all extras to StartActivity in a new task, then finishes this
        // activity.
        Intent originalIntent = getIntent();

        Intent startIntent = new Intent(this, StartActivity.class);
        startIntent.setData(originalIntent.getData());
        startIntent.putExtras(originalIntent);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(startIntent);
        finish();
    }

    /*
    鸿鹄处理推送消息
     */
    private String handleTalPushMessage(String xesURL) {
        // Returns xes_url when it is non-empty; otherwise the action_url of the MESSAGE_PAYLOAD
        // JSON extra, or the original empty or null value when there is no payload or no
        // action_url.
        String url = xesURL;
        if (TextUtils.isEmpty(xesURL)) {
            String message = getIntent().getStringExtra("com.ixlatra.push.MESSAGE_PAYLOAD");
            if (!TextUtils.isEmpty(message)) {
                LogUtil.d("[Scheme分发]", "接受到Scheme分发 鸿鹄推送PUSH消息");
                Map<String, Object> chatMap = GsonUtil.gson().fromJson(message, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (chatMap.containsKey("action_url")) {
                    Object object = chatMap.get("action_url");
                    if (object != null) {
                        url = object.toString();
                    }
                }
            }
        }
        return url;
    }

    private void startMathAnswer(int function, String title, String subject) {
        // userGrade, parsed from user_grade_id, wins when non-zero; otherwise the grade id of the
        // manager's shown grade is used. Both parses share one try, so an unparseable
        // user_grade_id leaves gradeId 0 without consulting the manager.
        int userGrade = 0;
        int personalGrade = 0;
        try {
            userGrade = Integer.parseInt(PreferenceUtil.getStr("user_grade_id"));
            IHomeBaseInfoManager manager = ISPIExtKt.getImplementation(IHomeBaseInfoManager.class);
            XesGradeBean gradeBean = manager.getSpecificTypeShowGrade();
            if (gradeBean != null) {
                personalGrade = Integer.parseInt(gradeBean.getGrade_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int gradeId = userGrade != 0 ? userGrade : personalGrade;
        int subjectIdInt = SubjectReference.OTHER.intValue();
        // subject "0", "null", empty, non-numeric or not positive maps to SubjectReference.OTHER;
        // "3" gives 3.
        if (!TextUtils.isEmpty(subject) && !subject.equals("0") && !subject.equals("null")) {
            try {
                subjectIdInt = Integer.parseInt(subject);
                if (subjectIdInt <= 0) {
                    subjectIdInt = SubjectReference.OTHER.intValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
                subjectIdInt = SubjectReference.OTHER.intValue();
            }
        }
        // The page opens from MathAnswerCallback once initialisation reports success, not here.
        MTMathAnswer.init(XesApplicationUtil.application, PreferenceUtil.getStr("uid"), "YOUR_MT_ANSWER_APP_KEY",
                null, "default", false, gradeId, new MathAnswerCallback(function, title, subjectIdInt));
    }

    /**
     * A static nested class holds no reference to this activity; it opens the page on whatever
     * ActivityManager reports as the top activity.
     */
    private static class MathAnswerCallback implements MTMathAnswer.Callback {

        private final int type;
        private final String title;
        private final int subjectId;

        /**
         * type 0 is the answer page and 1 the practice page; title and subjectId are fixed at
         * construction.
         */
        MathAnswerCallback(int type, String title, int subjectId) {
            super();
            this.type = type;
            this.title = title;
            this.subjectId = subjectId;
        }

        @Override
        public void onInitSuccess() {
            // Nothing opens when there is no top activity or it is finishing or destroyed, and the
            // finish step below is then skipped too.
            Activity topActivity = ActivityManager.getInstance().getTopActivity();
            if (topActivity == null) return;
            if (topActivity.isDestroyed() || topActivity.isFinishing()) return;
            // type 0 opens the answer page, passing "title=" plus the title when non-empty; type 1
            // opens exercises, adding the subject only when it is not OTHER.
            if (type == 0) {
                if (!TextUtils.isEmpty(title)) {
                    MTMathAnswer.start(topActivity, "title=" + title);
                } else {
                    MTMathAnswer.start(topActivity);
                }
            } else if (type == 1) {
                if (subjectId == SubjectReference.OTHER.intValue()) {
                    MTMathAnswer.startExercises(topActivity);
                } else {
                    MTMathAnswer.startExercises(topActivity, subjectId);
                }
            }
            // Afterwards ActivityManager is asked to finish SchemeManagerActivity.
            ActivityManager.getInstance().finishActivity(SchemeManagerActivity.class);
        }

        @Override
        public void onInitFailure() {
            // The failure toast uses the application context, since no activity is passed to this
            // callback.
            ToastUtil.show(XesApplicationUtil.application, "功能初始化失败");
        }
    }
}
