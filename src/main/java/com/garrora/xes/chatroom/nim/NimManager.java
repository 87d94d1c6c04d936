/*
 * Process-wide entry point to the NIM SDK. nimInit starts the SDK with any account and token saved
 * in preferences, nimInitUIKit sets up the UI kit and the custom attachment parser, and nimLogin
 * saves new credentials and logs in, forwarding the result to a NIMLoginRequestListener. The
 * credentials live only in PreferenceUtil under netease_id and nim_token, and getLoginInfo reads
 * them back both at init and at login. For this reason nimLogin must store them before it builds
 * its LoginInfo.
 */
package com.garrora.xes.chatroom.nim;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.business.parser.BaseAttachParser;
import com.garrora.xes.app.im.business.parser.CustomAttachParser;
import com.garrora.xes.chatroom.Cache;

public class NimManager {

    private NimManager() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class.
     */
    private static final class Holder {
        public static final NimManager INSTANCE = new NimManager();
    }

    public static NimManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 云信初始化
     *
     * @param context
     */
    public void nimInit(Context context) {
        // Passing the saved LoginInfo lets the SDK start with an existing account; with no saved
        // credentials, null is passed. Building it also sets the UI kit account as a side effect.
        NIMClient.init(context, getLoginInfo(), getOptions(context));

    }

    /**
     * 初始化UIKit并注册自定义消息附件解析器
     *
     * @param context
     */
    public void nimInitUIKit(Context context) {
        // Cache receives the context before the UI kit and the parser are set up.
        Cache.setContext(context);

        NimUIKit.init(context);
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

    }

    public void addCustomParser(BaseAttachParser attachParser) {
        NimUIKit.addAttachParsers(attachParser);
    }


    /**
     * IM登录，先保存账号和token
     *
     * @param neteaseID
     * @param neteaseToken
     * @param requestListener
     */
    public void nimLogin(String neteaseID, String neteaseToken, final NIMLoginRequestListener requestListener) {
        // Saved before the login call because getLoginInfo reads the credentials back from
        // preferences rather than from the parameters; an empty id or token makes it return null.
        PreferenceUtil.put("netease_id", neteaseID);
        PreferenceUtil.put("nim_token", neteaseToken);
        // 登录
        NIMClient.getService(AuthService.class).login(getLoginInfo()).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                LogUtil.d("chatroom 登录云信成功");
                // A null listener is allowed; the results are then only logged.
                if (requestListener != null) {
                    requestListener.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d("chatroom 登录云信失败 code = " + code);
                if (requestListener != null) {
                    requestListener.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.d("chatroom 登录云信异常 throwable = " + exception.getMessage());
                if (requestListener != null) {
                    requestListener.onException(exception);
                }
            }
        });

    }

    // 如果已经存在用户登录信息，返回LoginInfo，否则返回null即可
    private LoginInfo getLoginInfo() {
        String account = PreferenceUtil.getStr("netease_id");
        String token = PreferenceUtil.getStr("nim_token");

        // Both values must be non-empty; only then is the UI kit account set and a LoginInfo
        // built, otherwise null is returned.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // 设置owner账号
            NimUIKit.setAccount(account);

            LogUtil.d("chatroom 有云信登录信息，直接登录");
            return new LoginInfo(account, token);
        } else {
            LogUtil.d("chatroom 无云信登录信息");

            return null;
        }
    }

    // NIM初始化参数配置
    public SDKOptions getOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // Sets reducedIM, a storage root made of the app's external files directory with /nim
        // appended, and disableAwake; all other options keep the SDK defaults.
        options.reducedIM = true;
        // 配置保存图片，文件，log等数据的目录
        options.sdkStorageRootPath = context.getExternalFilesDir("") + "/nim";
        //禁用掉唤醒
        options.disableAwake = true;
        return options;
    }


}
