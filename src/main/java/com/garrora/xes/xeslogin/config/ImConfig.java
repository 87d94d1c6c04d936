/*
 * Fetches configuration from the login module's API and saves the results where the rest of the
 * app reads them, mostly in PreferenceUtil. getConfigInfo loads the global config, and
 * setConfigData flattens it into one map that is written in a single batch. It also updates the
 * tracker, the SobotGroup strategy and the login monitor. getConfig fills ConfigBean's security
 * config, getGroupId fills SobotGroup and posts a SobotChangeOtto event, and getPinTuanInfo saves
 * dialog fields when PrefKey allows. Every request runs asynchronously through a subscriber, so
 * stored values change only after its callback runs, not when the static method returns.
 */
package com.garrora.xes.xeslogin.config;

import android.text.TextUtils;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.network.exception.RxUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.usercenter.model.ConfigBean;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.ConfigInfo;
import com.garrora.xes.xeslogin.model.PinTuanDialogBean;
import com.garrora.xes.xeslogin.model.SobotChangeOtto;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;
import com.elbevio.business.abtet.ABTestAgent;
import com.elbevio.business.model.CityGroupIdsModel;
import com.elbevio.business.model.SobotGroup;
import com.elbevio.business.spi.login.ILoginMonitor;
import com.elbevio.business.spi.login.LoginSpiManager;
import com.elbevio.business.util.PrefKey;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Has only static members. The six string constants are preference keys written by setConfigData,
 * so any code that reads the saved policy versions or URLs must use these same names.
 */
public class ImConfig {


    /**
     * 获取当前隐私协议版本
     */
    public static final String CONFIG_PRIVACY_POLICY_VERSION = "config_privacy_policy_version";

    /**
     * 获取当前儿童隐私协议版本
     */
    public static final String CONFIG_CHILDREN_PRIVACY_POLICY_VERSION = "config_children_privacy_policy_version";

    /**
     * 获取当前个人信息收集规则版本
     */
    public static final String CONFIG_PERSONAL_INFORMATION_COLLECTION_VERSION = "config_personal_information_collection_version";


    /**
     * 隐私协议地址
     */
    public static final String CONFIG_PRIVACY_URL = "config_privacy_url";

    /**
     * 儿童隐私协议地址
     */
    public static final String CONFIG_CHILD_PRIVACY_POLICY_URL = "config_child_privacy_policy_url";

    /**
     * 个人信息收集规则地址
     */
    public static final String CONFIG_PERSONAL_DATA_URL = "config_personal_data_url";


    /**
     * 获取安全配置
     */
    public static void getConfig() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The subscriber runs later on the schedulers set by RxUtil.rxSchedulerHelper, so
        // ConfigBean is not yet updated when getConfig returns.
        Disposable d = ((LoginApis) LoginNetManager.getInstance().getApi())
                .config(headers)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ConfigInfo>>(null) {
                    @Override
                    public void onNext(BaseResponse<ConfigInfo> tBaseResponse) {

                        if (tBaseResponse != null) {
                            ConfigInfo config = tBaseResponse.getData();
                            // If the list is missing or empty, the security config already stored
                            // in ConfigBean is kept.
                            if (config != null && !ListUtils.isEmpty(config.security_config)) {
                                Map<String, Map<String, String>> security_config = new HashMap<>();
                                // Entries are keyed by their list index as a string. For example,
                                // two server items become keys "0" and "1", each mapping "package"
                                // and "key" to that item's Android values.
                                for (int i = 0; i < config.security_config.size(); i++) {
                                    Map<String, String> config_info = new HashMap<>();
                                    config_info.put("package", config.security_config.get(i).android_package);
                                    config_info.put("key", config.security_config.get(i).android_key);
                                    security_config.put("" + i, config_info);
                                }
                                // The whole map is replaced at once, so entries left over from an
                                // earlier, longer list do not survive.
                                ConfigBean.getInstance().setSecurityConfig(security_config);
                            }
                        }
                    }

                    // A failed request leaves ConfigBean as it was.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 全局配置信息
     */
    public static void getConfigInfo() {
        // Same request with no completion callback.
        getConfigInfo(null);
    }

    /**
     * 获取全局配置信息
     *
     * @param configInfoCallBack 请求结束回调，可为空
     */
    public static void getConfigInfo(ImConfigInfoCallBack configInfoCallBack) {

        LoginApis loginApis = LoginNetManager.getInstance().getApi();
        // Calls getConfig() with no headers, which is a different API method from the
        // config(headers) call used in getConfig above.
        Disposable d = loginApis.getConfig().
                compose(RxUtil.rxSchedulerHelper()).
                subscribeWith(new NetSubscriber<BaseResponse<ConfigInfo>>(null) {

                    @Override
                    public void onDataWithoutView(BaseResponse<ConfigInfo> response) {
                        // If the response is null, nothing is stored and the callback is not
                        // called.
                        if (response != null) {
                            ConfigInfo configInfo = response.getData();
                            // Null data still gets here. setConfigData and saveClassCursorEnable
                            // both return early on null, so completed() is still called.
                            setConfigData(configInfo);
                            saveClassCursorEnable(configInfo);
                            if (configInfoCallBack != null) {
                                configInfoCallBack.completed();
                            }
                        }
                    }

                    // Failure also calls completed(), so the callback marks the end of the
                    // request, not its success.
                    @Override
                    public void onFailed(int error, String msg) {
                        if (configInfoCallBack != null) {
                            configInfoCallBack.completed();
                        }
                    }
                });
    }

    /**
     * Asks ABTestAgent for strategies for two fixed scene names under the given id. This method
     * does not store or return the result.
     */
    public static void getABTestConfigInfo(String uMengId) {
        ArrayList<String> list = new ArrayList<>();
        list.add("HOME_SELECTION_SCENE");
        list.add("USER_REGISTER_AND_FILL_INFO");
        ABTestAgent.INSTANCE.getStrategiesByScene(uMengId, list);
    }


    /**
     * Saves the whole config as JSON first, then collects most values into one map written near
     * the end. Customer-service ingress switches are the exception: they are written one by one,
     * as soon as they are read.
     */
    public static void setConfigData(ConfigInfo configInfo) {
        if (configInfo == null) {
            return;
        }
        //缓存全局配置
        String configStr = GsonUtil.gson().toJson(configInfo);
        // Raw JSON cache under "app_global_config", so the full object can be rebuilt without
        // asking the server again.
        PreferenceUtil.put("app_global_config", configStr);
        LogUtil.d("[全局配置]", "全局配置："+  configStr);
        Map<String, Object> map = new HashMap<>();
        map.put("robot_flag", configInfo.robotFlag);
        map.put("CUSTOMER_SERVICE_TELNUM", configInfo.customerServiceTelephoneNumbers);
        map.put("user_name_change", configInfo.updateUsernameSwitch);
        map.put("jiangyi_address", configInfo.handoutAddr);
        map.put("refund_agreement_switch", configInfo.refundAgreementSwitch);
        map.put("webview_ssl_onoff_net", configInfo.webview_ssl_onoff);
        map.put("choose_course_model", configInfo.choose_course_model);
        map.put("coupon_select_num", configInfo.virtualCouponMaxSelect);

        // Only the exact string "1" turns sharing on. A null value, "0" or "true" all store false.
        String shareKey = configInfo.shareSwitch;
        if ("1".equals(shareKey)) {
            map.put("share_onoff", true);
        } else {
            map.put("share_onoff", false);
        }

        map.put("class_banner_score", configInfo.commentClassBannerScore);
        //评论课banner开关
        map.put("show_comment_banner", configInfo.enableShowCommentClassBanner);
        //评论课banner链接
        map.put("class_banner_url", configInfo.commentClassBannerUrl);
        map.put("course_bale_stage", configInfo.course_bale_stage);

        //阅读状态，按学生区分
        map.put("inReadState" + PreferenceUtil.getStr("student_id"), configInfo.inReadState);
        //处理政策变更提示
        if (!TextUtils.isEmpty(PreferenceUtil.getStr("policy_change_time"))) {
            // This point is reached only when an earlier policy_change_time is stored, so a first
            // launch saves the flag without a dialog. For example, stored "A" and server "B" puts
            // policy_dialog_show as true.
            if (!TextUtils.equals(PreferenceUtil.getStr("policy_change_time"), configInfo.privacy_policy_flag)) {
                map.put("policy_dialog_show", true);
            }
        }
        // The comparison above reads preferences before the batch write below, which is why the
        // old value is still visible there.
        map.put("policy_change_time", configInfo.privacy_policy_flag);
        //获取本地保存的各隐私协议版本
        String privacyPolicyVersion = PreferenceUtil.getStr(CONFIG_PRIVACY_POLICY_VERSION);
        String childrenPrivacyPolicyVersion = PreferenceUtil.getStr(CONFIG_CHILDREN_PRIVACY_POLICY_VERSION);
        String personalInformationCollectionVersion = PreferenceUtil.getStr(CONFIG_PERSONAL_INFORMATION_COLLECTION_VERSION);
        // These checks are chained with else-if, so the first stored version that differs from the
        // server's sets the dialog flag. An empty stored version, as on first install, triggers
        // nothing. This code only ever writes true to policy_dialog_show, never false.
        if (!TextUtils.isEmpty(privacyPolicyVersion)
                && !TextUtils.equals(privacyPolicyVersion, configInfo.privacyPolicyFlag)) {
            map.put("policy_dialog_show", true);
        } else if (!TextUtils.isEmpty(childrenPrivacyPolicyVersion)
                && !TextUtils.equals(childrenPrivacyPolicyVersion, configInfo.childPrivacyPolicyFlag)) {
            map.put("policy_dialog_show", true);
        } else if (!TextUtils.isEmpty(personalInformationCollectionVersion)
                && !TextUtils.equals(personalInformationCollectionVersion, configInfo.personalDataFlag)) {
            map.put("policy_dialog_show", true);
        }


        // The new versions are saved after the comparisons, so the next run compares against these
        // values.
        map.put(CONFIG_PRIVACY_POLICY_VERSION, configInfo.privacyPolicyFlag);
        map.put(CONFIG_CHILDREN_PRIVACY_POLICY_VERSION, configInfo.childPrivacyPolicyFlag);
        map.put(CONFIG_PERSONAL_INFORMATION_COLLECTION_VERSION, configInfo.personalDataFlag);

        map.put(CONFIG_PRIVACY_URL, configInfo.privacyPolicyUrl);
        map.put(CONFIG_CHILD_PRIVACY_POLICY_URL, configInfo.childPrivacyPolicyUrl);
        map.put(CONFIG_PERSONAL_DATA_URL, configInfo.personalDataUrl);

        map.put("mini_price_with_coupon", configInfo.minPriceWhenSelectCoupon);
        map.put("virtual_select_max_toast", configInfo.virtualSelectMaxToast);
        map.put("select_coupon_toast", configInfo.selectCouponToast);
        map.put("comment_class_toast_img", configInfo.commentClassToastImg);//评论成功引导页图片
        map.put("server_time", configInfo.sysTime);

        // The tracker gets its report interval, count and server time directly, not through
        // preferences.
        XesLogin.getInstance().getiTracker().setStragetry(configInfo.reportTime, configInfo.reportCount, configInfo.sysTime);
        //福利页名称
        map.put("welfare_show_name", configInfo.welfareShowName);


        //各入口客服开关
        if (configInfo.customerServiceControl != null) {
            // Each ingress gets its own key. For example, ingress "home" is stored as
            // "customerServiceControl-home" with its showSwitch value.
            for (ConfigInfo.CustomerServiceControl customerService : configInfo.customerServiceControl) {
                PreferenceUtil.put("customerServiceControl-" + customerService.ingress, customerService.showSwitch);
            }
        }
        // The comment-guide keys are written only when the block is present. Otherwise their
        // earlier values stay.
        if (configInfo.comment_guide != null) {
            map.put("comment_guide_interval", configInfo.comment_guide.comment_guide_interval);
            map.put("comment_guide_match_time", configInfo.comment_guide.comment_guide_match_time);
            map.put("comment_guide_num_limit", configInfo.comment_guide.comment_guide_num_limit);
            map.put("comment_guide_toast", configInfo.comment_guide.comment_guide_toast);
        }
        map.put("teacher_appellation", configInfo.teacherAppellation);
        map.put("is_new_wx_login", configInfo.isNewWxLogin);
        map.put("is_voice_search_show", configInfo.voiceTransfer);
        //新首页ab测开关
        map.put("new_home_ab", configInfo.courseStrategyStatus + "");

        //重试次数
        map.put("request_retry_count", configInfo.retryCount);
        map.put("courseTimeConflictSwitch", configInfo.courseTimeConflictSwitch);
        map.put("location_switch", configInfo.geoInfoSwitch);
        //安卓审核开关
        map.put("androidAuditSwitch", configInfo.androidAuditSwitch);
        //账户绑定微信提示
        map.put("OPEN_WECHATTIP_SWITCH", configInfo.openWechatTipSwitch);
        //暑假开关
        map.put("CONFIG_SUMMER_VACATION", configInfo.summerVacation);
        //年级选择提示
        map.put("CONFIG_GRADE_SELECT_TIP", configInfo.gradeSelectTip);
        //talVoice
        ConfigInfo.AndroidTalVoiceLicenseMap talVoice = configInfo.androidTalVoiceLicenseMap;
        // The talVoice keys are written only when the licence block is present, so earlier values
        // survive when it is missing.
        if(null != talVoice){
            map.put("config_talvoice_appid", talVoice.appid);
            map.put("config_talvoice_appkey", talVoice.appKey);
            map.put("config_talvoice_accessid", talVoice.accessId);
            map.put("config_talvoice_accesskey", talVoice.accessKey);
            map.put("config_talvoice_appid_213", talVoice.getLicence());
        }

        //促销相关开关
        map.put("config_promotion_switch", configInfo.promotionSwitch);
        map.put("jumpPromotionDetailSwitch", configInfo.jumpPromotionDetailSwitch);
        map.put("xqJumpPromotionDetailSwitch", configInfo.xqJumpPromotionDetailSwitch);

        //搜索框默认Tip
        map.put("config_psearch_tips", configInfo.searchTip);
        //H5 Search Switch
        map.put("config_search_h5_switch", configInfo.searchH5Switch);
        //H5 Search Url
        map.put("config_search_h5_url", configInfo.searchH5Url);
        //webview DNS白名单
        map.put("webviewDnsWhiteList", configInfo.getWebviewDnsWhiteList());
        //是否使用X5 默认打开
        map.put("config_use_x5", TextUtils.isEmpty(configInfo.useX5) ? "1" : configInfo.useX5);
        //离开原生销毁webView
        map.put("config_unload_webview", configInfo.unloadWebView);
        //小班课
        map.put("openNewSmallTeach", configInfo.openNewSmallTeach);
        //多进程
        map.put("webview_multi_process", configInfo.openWebViewProcess);
        //安卓审核开关
        map.put("androidAuditSwitch", configInfo.androidAuditSwitch);

        // All collected keys are saved in one call, after every comparison above has read the old
        // values.
        PreferenceUtil.put(map, false);

        //客服策略
        if (configInfo.customerServiceStrategy != null) {
            // The customer-service strategy is replaced only when the server sends one.
            SobotGroup.getInstance().setCustomerServiceStrategy(configInfo.customerServiceStrategy);
        }
        //通知课程策略状态
        LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_GET_COURSE_STRATEGY_STATUS, configInfo.courseStrategyStatus + "");
    }

    /**
     * 获取不同城市的客服group id
     */
    public static void getGroupId() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        LoginApis loginApis = LoginNetManager.getInstance().getApi();
        // Goes through NetHelper.request with a delay argument of 0 and a listener that fires when
        // the request starts.
        NetHelper.getInstance().request(loginApis.getCityGroupId(headers), new NetSubscriber<BaseResponse<CityGroupIdsModel>>(null) {
            @Override
            public void onDataWithoutView(BaseResponse<CityGroupIdsModel> response) {
                if (response != null) {
                    CityGroupIdsModel model = response.getData();
                    if (model != null) {
                        // hk_show_cs is saved alongside the group ids so that both come from the
                        // same response.
                        PreferenceUtil.put("hk_show_cs", model.hkShowCs);
                        SobotGroup.getInstance().setCityGroupIdsModel(model);
                    }
                    // The event is posted for any non-null response, even when its data is null,
                    // so subscribers refresh from SobotGroup either way.
                    EventBus.getDefault().post(new SobotChangeOtto());
                }
            }
        }, 0, new NetHelper.DelayListener() {
            @Override
            public void onRequestStart() {
                // Logs the start time and tells the login monitor about a request-time event
                // labelled "FirstPageGetGroupId".
                long timeInMillis = System.currentTimeMillis();
                LogUtil.e("FirstPageGetGroupId" + timeInMillis);
                LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_GET_REQUEST_TIME, "FirstPageGetGroupId");
            }
        });
    }

    /**
     * Caches the fields of a promotion dialog. The PrefKey gate decides whether the network call
     * happens at all.
     */
    public static void getPinTuanInfo() {
        /*
         * toast_flag 弹窗标记
         * image_url 图片
         * title 主标题
         * sub_title 副标题
         * btn_title 按钮文字
         * jump_url 跳转地址
         */
        if (!PrefKey.isShouldRequestPinTuan()) {
            return;
        }

        LoginApis loginApis = LoginNetManager.getInstance().getApi();
        Disposable disposable = loginApis.pinTuanInfoDialog().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<PinTuanDialogBean>>(null) {
            @Override
            public void onNext(BaseResponse<PinTuanDialogBean> tBaseResponse) {
                // When data is missing, nothing is written and the earlier pin_tuan values remain.
                if (tBaseResponse != null && tBaseResponse.getData() != null) {
                    PinTuanDialogBean bean = tBaseResponse.getData();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("pin_tuan_toast_flag", bean.toast_flag);
                    map.put("pin_tuan_img_url", bean.image_url);
                    map.put("pin_tuan_title", bean.title);
                    map.put("pin_tuan_sub_title", bean.sub_title);
                    map.put("pin_tuan_jump_url", bean.jump_url);
                    map.put("pin_tuan_btn_title", bean.btn_title);
                    // The six fields are saved together so that readers never see a mix of old and
                    // new dialog content.
                    PreferenceUtil.put(map, false);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * A value of -1 means the server did not send this field, and it is not saved. Any exception
     * from the save is swallowed.
     */
    private static void saveClassCursorEnable(ConfigInfo configInfo) {
        if (configInfo != null && configInfo.class_cursor_enable != -1) {
            try {
                PreferenceUtil.put("user_class_cursor_enable", configInfo.class_cursor_enable);
            } catch (Exception e) {
                // 保存失败时忽略
            }
        }
    }


    /**
     * Only delegates. It ends in getConfigInfo(null), with no callback.
     */
    public static void  needLoginConfigInfo() {
        getImAndABTestConfigInfo();
    }

    /**
     * 获取全局配置
     */
    public static void getImAndABTestConfigInfo() {
        // Despite its name, this makes only the global-config request. No AB-test call is made
        // here.
        ImConfig.getConfigInfo();
    }



    /**
     * completed() is called once per getConfigInfo request, either after a non-null response is
     * stored or after a failure.
     */
    public interface ImConfigInfoCallBack {
        void completed();
    }

}
