/*
 * Static entry point for the NIM SDK and its UI kit in the class-group screens. init sets up the
 * UI kit, the custom attachment parser, storage, the IM builder and the network host, and stores
 * the application context that getRealNickName later reads for its strings. doLogin and
 * initPeiyouIm both log in with an account and token, and initPeiyouIm also saves the token,
 * builds the data cache and uploads the nickname. The session starters all funnel into
 * startChatting, which opens the plugin's P2P or team activity. Shared state is the static context
 * and one common SessionCustomization.
 */
package com.garrora.xes.app.message;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.impl.cache.DataCacheManager;
import com.garrora.xes.app.message.common.util.sys.StorageUtil;
import com.garrora.xes.app.message.session.NimCustomAttachParser;
import com.garrora.xes.app.message.session.SessionCustomization;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.P2PMessageActivity;
import com.garrora.xes.plugin.classgroup.imbuild.ImBuilder;
import com.garrora.xes.plugin.classgroup.net.NetConfig;

import java.util.HashMap;
import java.util.Map;

public final class NimHelper {

	static String                  TAG               = "NimHelper-云信";
	/**
	 * Created lazily by the first init and handed to every startChatting call; it is null until
	 * init runs.
	 */
	private static SessionCustomization commonSessionCustomization;
	/**
	 * Set by configContext, init and setmContext, always as the application context.
	 */
	private static Context             mContext;

	public static void configContext(Context context) {
		mContext = context.getApplicationContext();
	}

	public static void init(Context context) {
		// The one-argument form passes host 3 on to NetConfig.init.
		init(context, 3);
	}

	public static void init(Context context, int host) {
		// Repeated init calls keep the same customization instance.
		if (commonSessionCustomization == null) {
			commonSessionCustomization = new SessionCustomization();
		}
		NimUIKit.init(context);
		mContext = context.getApplicationContext();
		NimUIKit.addAttachParsers(new NimCustomAttachParser());
		StorageUtil.init(context, null);
		ImBuilder.imBuilder().buildIm();
		// The host is applied last, and initHost can replace it later without running the rest of
		// init again.
		NetConfig.init(host);
	}

	public static void initHost(int host) {
		NetConfig.init(host);
	}

	public static Context getmContext() {
		return mContext;
	}

	public static void setmContext(Context mContext) {
		NimHelper.mContext = mContext.getApplicationContext();
	}

	public static void doLogin(final String account, final String token) {
		NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
			@Override
			public void onSuccess(LoginInfo loginInfo) {
				// Only success has an effect; failures and exceptions are swallowed, so the caller
				// gets no login result.
				NIMClient.toggleNotification(false); // 关闭通知栏提醒

				NimUIKit.setAccount(loginInfo.getAccount());
			}


			@Override
			public void onFailed(int i) {

			}

			@Override
			public void onException(Throwable throwable) {

			}
		});
	}

	/**
	 * 登出
	 */
	public static void logout() {
		// Logs out of the UI kit first, then out of the SDK's AuthService.
		NimUIKit.logout();
		NIMClient.getService(AuthService.class).logout();
	}


	/***
	 * 启动P2P会话
	 */
	public static void startP2PSession(Context context, String account, RecentContact contact) {
		// The short overloads pass a null anchor message.
		startP2PSession(context, account, null, contact);
	}

	public static void startP2PSession(Context context, String account, IMMessage anchor, RecentContact contact) {
		startChatting(context, account, SessionTypeEnum.P2P, commonSessionCustomization, anchor, contact);
	}

	/**
	 * 启动群聊会话
	 */
	public static void startTeamSession(Context context, String account, RecentContact contact) {
		startTeamSession(context, account, null, contact);
	}

	public static void startTeamSession(Context context, String account, IMMessage anchor, RecentContact contact) {
		startChatting(context, account, SessionTypeEnum.Team, commonSessionCustomization, anchor, contact);
	}


	/**
	 * Only P2P and Team open a screen; any other session type does nothing. Team gets a null
	 * backToClass. The chat screens are the class group plugin's, which take neither the
	 * customization (the common one is empty) nor the recent contact.
	 */
	public static void startChatting(Context context, String account, SessionTypeEnum sessionType, SessionCustomization customization, IMMessage anchor, RecentContact contact) {
		if (sessionType == SessionTypeEnum.P2P) {
			P2PMessageActivity.start(context, account, anchor);
		} else if (sessionType == SessionTypeEnum.Team) {
			TeamMessageActivity.start(context, account, null, anchor);
		}
	}

	/**
	 * This overload acts only for Team sessions, passing backToClass through; a P2P session opens
	 * nothing here.
	 */
	public static void startChatting(Context context, String account, SessionTypeEnum sessionType, SessionCustomization customization, Class<? extends Activity> backToClass, IMMessage anchor, RecentContact contact) {
		if (sessionType == SessionTypeEnum.Team) {
			TeamMessageActivity.start(context, account, backToClass, anchor);
		}
	}


	/**
	 * 功能：处理系统消息发送方显示名称
	 */
	public static String getRealNickName(String accId) {
		// Ids not listed come back unchanged, e.g. "admin_trend" becomes the hk_moment string
		// while "12345" is returned as "12345".
		String nickName = accId;
		switch (accId) {
			case "admin_online_service":
				nickName = mContext.getString(R.string.hk_online_service);
				break;
			case "admin_reminder":
				nickName = mContext.getString(R.string.hk_business_notice);
				break;
			case "admin_trend":
				nickName = mContext.getString(R.string.hk_moment);
				break;
			case "admin_notice":
				nickName = mContext.getString(R.string.hk_important_notice);
				break;
			case "admin_reply_to_me":
				nickName = mContext.getResources().getString(R.string.replay_me);
				break;
			default:
				break;
		}

		return nickName;
	}


	public static boolean isNetError() {
		// Only NET_BROKEN counts as a network error; other offline statuses give false.
		return NIMClient.getStatus() == StatusCode.NET_BROKEN;
	}

	public static boolean isLogined() {
		// True only in the LOGINED status, not while connecting or logging in.
		return NIMClient.getStatus() == StatusCode.LOGINED;
	}

	/**
	 * 使用sp保存NIM token，与已保存的相同时不再保存
	 *
	 * @param pw 云信token
	 */
	public static boolean saveImPassword(String pw) {

		// A null or empty token is neither stored nor compared, and gives false.
		if (TextUtils.isEmpty(pw)) {
			return false;
		}
		String savedToken = PreferenceUtil.getStr("nim_token");

		// True means the preference was written: with "abc" saved, passing "abc" gives false and
		// writes nothing, while "abd" overwrites it and gives true.
		if (!TextUtils.isEmpty(savedToken) && pw.equals(savedToken))

		{
			return false;
		} else {
			PreferenceUtil.put("nim_token", pw);
		}

		return true;
	}


	/**
	 * The login uses only account and token.
	 */
	public static void initPeiyouIm(final Activity ac, final String childPregress, final String roomId,
									final String classNumber, final String account, final String token) {
		//登录
		NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
			@Override
			public void onSuccess(LoginInfo loginInfo) {
				// On success the steps run in order: the token is saved, the account is set in the
				// UI kit, the data cache is built asynchronously and the stored "user_name" is
				// uploaded as the nickname.
				if (loginInfo != null && loginInfo instanceof LoginInfo) {
					NIMClient.toggleNotification(false); // 关闭通知栏提醒
					saveImPassword(loginInfo.getToken());
					NimUIKit.setAccount(loginInfo.getAccount());
					DataCacheManager.buildDataCacheAsync();
					updateNimUserInfo(PreferenceUtil.getStr("user_name"));
				}

			}

			@Override
			public void onFailed(int code) {

			}

			@Override
			public void onException(Throwable exception) {

			}
		});
	}


	/**
	 * 上报用户信息到网易云信平台
	 * @param json 用户昵称
	 */
	public static void updateNimUserInfo(String json) {
		// The map holds only the Name field, so the update changes only the display name, using
		// the string passed in.
		Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
		fields.put(UserInfoFieldEnum.Name, json);
		NIMClient.getService(UserService.class)
				 .updateUserInfo(fields)
				 .setCallback(new RequestCallbackWrapper<Void>() {
					 // The update result and any error are ignored.
					 @Override
					 public void onResult(int i, Void aVoid, Throwable throwable) {
					 }
				 });
	}

}
