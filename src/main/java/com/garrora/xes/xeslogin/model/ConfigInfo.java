package com.garrora.xes.xeslogin.model;

import com.elbevio.business.model.CustomerServiceStrategy;

import java.util.List;

/**
 * The app's global configuration from the server (clientConfig/get, also the IM static config's security keys):
 * switches, texts and links that ImConfig keeps in the preferences under the keys their readers use.
 */
public class ConfigInfo {
    /** The signing keys per package (IM static config). */
    public List<SecurityConfig> security_config;

    public String robotFlag;
    public String customerServiceTelephoneNumbers;
    public String updateUsernameSwitch;
    public String handoutAddr;
    public String refundAgreementSwitch;
    public String webview_ssl_onoff;
    public String choose_course_model;
    public int virtualCouponMaxSelect;
    /** "1" turns sharing on. */
    public String shareSwitch;
    public int commentClassBannerScore;
    public boolean enableShowCommentClassBanner;
    public String commentClassBannerUrl;
    public String course_bale_stage;
    public String inReadState;
    /** The time of the last privacy-policy change; a change from the stored one raises the policy dialog. */
    public String privacy_policy_flag;
    public String privacyPolicyFlag;
    public String childPrivacyPolicyFlag;
    public String personalDataFlag;
    public String privacyPolicyUrl;
    public String childPrivacyPolicyUrl;
    public String personalDataUrl;
    public int minPriceWhenSelectCoupon;
    public String virtualSelectMaxToast;
    public String selectCouponToast;
    public String commentClassToastImg;
    /** The server's time (ms). */
    public long sysTime;
    /** The tracker's report interval and batch size. */
    public String reportTime;
    public String reportCount;
    public String welfareShowName;
    public List<CustomerServiceControl> customerServiceControl;
    public CommentGuide comment_guide;
    public String teacherAppellation;
    public String isNewWxLogin;
    public String voiceTransfer;
    public int courseStrategyStatus;
    public int retryCount;
    public String courseTimeConflictSwitch;
    public int geoInfoSwitch;
    public String androidAuditSwitch;
    public boolean openWechatTipSwitch;
    public String summerVacation;
    public String gradeSelectTip;
    public AndroidTalVoiceLicenseMap androidTalVoiceLicenseMap;
    public boolean promotionSwitch;
    public boolean jumpPromotionDetailSwitch;
    public boolean xqJumpPromotionDetailSwitch;
    public String searchTip;
    public int searchH5Switch;
    public String searchH5Url;
    public List<String> webviewDnsWhiteList;
    public String useX5;
    public String unloadWebView;
    public String openNewSmallTeach;
    public String openWebViewProcess;
    public CustomerServiceStrategy customerServiceStrategy;
    /** -1 when the server sends none (the stored value stays). */
    public int class_cursor_enable = -1;

    /** The host names the web views resolve through HTTPDNS; kept as a list (its readers cast it to one). */
    public java.util.ArrayList<String> getWebviewDnsWhiteList() {
        return webviewDnsWhiteList == null ? null : new java.util.ArrayList<>(webviewDnsWhiteList);
    }

    public static class SecurityConfig {
        public String android_package;
        public String android_key;
    }

    /** Whether the customer-service entry of one place (ingress) shows. */
    public static class CustomerServiceControl {
        public String ingress;
        public boolean showSwitch;
    }

    /** When the app asks for a comment after a class. */
    public static class CommentGuide {
        public String comment_guide_interval;
        public boolean comment_guide_match_time;
        public String comment_guide_num_limit;
        public String comment_guide_toast;
    }

    /** The speech evaluation's account: app id and keys, and the licence the evaluation SDK checks. */
    public static class AndroidTalVoiceLicenseMap {
        public String appid;
        public String appKey;
        public String accessId;
        public String accessKey;
        public String licence;

        public String getLicence() {
            return licence;
        }
    }
}
