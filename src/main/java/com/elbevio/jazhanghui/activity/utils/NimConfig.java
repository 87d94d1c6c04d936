/*
 * Configures and starts the NIM messaging SDK through one lazily created instance. init and config
 * pass NIMClient the stored login credentials and an SDKOptions built from preferences and app
 * resources. isNimSdkInitAndSet then runs the one-time initSDK plus helper and UI kit setup, but
 * only on the main thread of the main process, and records this in nimSdkIsInit. A static notifier
 * customization supplies the notification text for custom push notice messages.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.api.wrapper.MessageRevokeTip;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xol.base.nim.manager.DefaultUserInfoProvider;
import com.garrora.xes.app.message.session.CustomPushNoticeAttachment;
import com.garrora.xes.app.picker.album.helper.NimImageUtil;
import com.garrora.xes.chatroom.nim.NimManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.liveAttachment.CustomLiveAttachParser;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;

import java.util.HashMap;

public class NimConfig {
    public static final String NIM_USE_PAGE = "nim_use_page";
    private static final String NIM_INIT_RESULT = "nim_result";
    private static final String NIM_INIT_TRACK = "nim_init_track";
    /**
     * Set by initSDK and by isNimSdkInitAndSet. Once true, isNimSdkInitAndSet skips all setup and
     * only returns true.
     */
    private boolean nimSdkIsInit = false;
    /**
     * Produces text only for messages whose attachment is a CustomPushNoticeAttachment. The
     * content becomes the real nickname, a colon, and the card notice content; the ticker is a
     * fixed string resource. Other messages get an empty string, and revoke tips are delegated to
     * MessageRevokeTip.
     */
    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String s, IMMessage message) {
            if (message.getAttachment() instanceof CustomPushNoticeAttachment) {
                return NimHelper.getRealNickName(s) + ":" + ((CustomPushNoticeAttachment) message
                        .getAttachment())
                        .getCardNotices().getContent();
            }
            return "";
        }

        @Override
        public String makeTicker(String s, IMMessage message) {
            if (message.getAttachment() != null && message.getAttachment() instanceof CustomPushNoticeAttachment) {
                return XesApplicationUtil.application.getString(R.string.hk_have_new_notice);
            }
            return "";
        }

        @Override
        public String makeRevokeMsgTip(String account, IMMessage item) {
            return MessageRevokeTip.getRevokeTipContent(item,account);
        }
    };

    private NimConfig() {
    }

    /**
     * The nested Holder class is initialized on first access, which gives lazy, thread-safe
     * creation of the single instance.
     */
    public static NimConfig getInstance() {
        return NimConfig.Holder.INSTANCE;
    }

    /**
     * getLoginInfo returns null when either the account or the token is missing, and that null is
     * passed straight to the SDK.
     */
    public void init(Context context) {
        NIMClient.init(context, getLoginInfo(), getOptions(context));
    }

    public void config(Context context) {
        NIMClient.config(context, getLoginInfo(), getOptions(context));
    }

    /**
     * From any other process or thread it returns false and leaves setup to a later call. When it
     * does run, it sends a tracking event, then calls initSDK, then initOthers, which sets up the
     * helper and UI kit and registers the live attachment parser.
     */
    public boolean isNimSdkInitAndSet(Context context) {
        // 只在主进程和主线程初始化云信
        if (!nimSdkIsInit && AppUtils.inMainProcess(context) && Looper.myLooper() == Looper.getMainLooper()) {
            HashMap<String, String> initNimParams = new HashMap<>();
            initNimParams.put("stu_id", SchemeManagerActivity.checkTextIsNull(PreferenceUtil.getStr("student_id")));
            TrackUtil.track("view_XfweoFge", initNimParams);
            initSDK();
            initOthers(context.getApplicationContext(), XesApplicationUtil.INSTANCE.getBUILD_MODE());
            nimSdkIsInit = true;
        }
        return nimSdkIsInit;
    }

    /**
     * Because this sets the flag itself, calling it directly makes later isNimSdkInitAndSet calls
     * skip initOthers.
     */
    public void initSDK() {
        NIMClient.initSDK();
        nimSdkIsInit = true;
        HashMap<String, Boolean> nInitParams = new HashMap<>();
        nInitParams.put(NIM_INIT_RESULT, nimSdkIsInit);
    }

    public void initOthers(Context context, int BUILD_MODE) {
        NimHelper.init(context, BUILD_MODE);
        NimManager.getInstance().nimInitUIKit(context);//初始化uikit
        NimManager.getInstance().addCustomParser(new CustomLiveAttachParser());//注册自定义解析器
    }

    /**
     * When no netease_id is stored, it uses the lowercased student id and saves it so later calls
     * reuse it. It returns null unless both the account and nim_token are non-empty; on success it
     * also sets the UI kit account.
     */
    private LoginInfo getLoginInfo() {
        String netEaseId = PreferenceUtil.getStr("netease_id");
        String token = PreferenceUtil.getStr("nim_token");
        if (TextUtils.isEmpty(netEaseId)) {
            String number = PreferenceUtil.getStr("student_id");
            if (!TextUtils.isEmpty(number)) {
                netEaseId = number.toLowerCase();
                PreferenceUtil.put("netease_id", netEaseId);
            }
        }
        if (!TextUtils.isEmpty(netEaseId) && !TextUtils.isEmpty(token)) {
            NimUIKit.setAccount(netEaseId);
            return new LoginInfo(netEaseId, token);
        } else {
            return null;
        }

    }

    public SDKOptions getOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.statusBarNotificationConfig = loadStatusBarNotificationConfig();
        // The root is the app's external files directory plus the package name plus "nim". If
        // external storage is unavailable, sdkStorageRootPath stays unset.
        java.io.File externalDir = AppConfigManager.getApplication().getExternalFilesDir("");
        if (externalDir != null) {
            options.sdkStorageRootPath = externalDir.getAbsolutePath() + "/"
                    + context.getPackageName() + "/nim";
        }

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，表示向服务器端请求缩略图文件的大小
        // 该值一般应根据屏幕尺寸来确定， 默认值为 Screen.width / 2
        options.thumbnailSize = NimImageUtil.getImageMaxEdge(context);

        // 用户信息提供者
        options.userInfoProvider = new DefaultUserInfoProvider(context);

        // 定制通知栏提醒文案（可选，如果不定制将采用SDK默认方案）
        options.messageNotifierCustomization = messageNotifierCustomization;

        // 已读回执
        options.sessionReadAck = true;

        //是否启动群消息已读功能
        options.enableTeamMsgAck = true;

        //第三方推送配置
        options.mixPushConfig = buildMixPushConfig();

        //禁用SDK对服务的唤醒
        options.disableAwake = true;

        //配置数据库密钥
        options.databaseEncryptKey = "NETEASE";
        options.rollbackSQLCipher = true;


        //极简模式配置
        options.reducedIM = true;


        return options;
    }

    /**
     * Returns a MixPushConfig with none of its fields set.
     */
    private static MixPushConfig buildMixPushConfig() {
        return new MixPushConfig();
    }

    // 配置通知栏样式
    private StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();

        String abNum = PreferenceUtil.getStr("new_home_ab");
        try {
            Integer.parseInt(abNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        config.notificationEntrance = StartActivity.class; // 点击通知需要跳转到的界面
        config.notificationSmallIconId = R.mipmap.xesapp_ic_xes_launcher;

        // 呼吸灯配置
        config.vibrate = true;
        config.notificationFolded = false; // 通知栏是否可以折叠
        // The LED blinks green, on for 1000 ms and off for 1500 ms in each cycle.
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        return config;
    }

    /**
     * Holding the instance in a nested class delays its creation until getInstance first reads it.
     */
    private static final class Holder {
        public static final NimConfig INSTANCE = new NimConfig();
    }
}
