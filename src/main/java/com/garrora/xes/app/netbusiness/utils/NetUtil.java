/*
 * Reads client settings from preferences: the client id to send, which falls back to one of two
 * fixed ids chosen by login type, and whether request parameters are encrypted.
 */
package com.garrora.xes.app.netbusiness.utils;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;

public class NetUtil {
	public static final String ENCRYPT_POST_KEY = "encrypt_post_key";
	public static final String LOCAL_INTERFACE_ENCRYPT = "local_interface_encrypt";
	public static final String ENCRYPT_LOCAL = "enc-local:";
	public static final String UNENCRYPTED = "enc-local:0";
	public static final String ENCRYPTED = ENCRYPT_LOCAL + "1";

	public static String getClientId(){
		String clientId = PreferenceUtil.getStr("client_id");
		if (!TextUtils.isEmpty(clientId)){
			return clientId;
		}
		return getPhoneClientId();
	}

	public static String getPhoneClientId() {
		int loginType = PreferenceUtil.getInt("is_token_login");
		String clientId;
		// Only a stored is_token_login of 0 selects the first id; any other value selects the
		// second.
		if (loginType == 0) {
			clientId = "522201";
		} else {
			clientId = "522202";
		}
		return clientId;
	}

	//是否加密请求参数
	public static boolean getIsEncrypt() {
		// When local_interface_encrypt is false, encryption is off whatever the post key holds.
		boolean localInterfaceEncrypt = PreferenceUtil.getBoolTrue(LOCAL_INTERFACE_ENCRYPT);
		if (!localInterfaceEncrypt) {
			LogUtil.d("ENCRYPT_POST native result return false");
			return false;
		}
		// The post key defaults to "1" when absent, so encryption stays on unless another value
		// such as "0" is stored.
		String postKey = PreferenceUtil.get(ENCRYPT_POST_KEY, "1").toString();
		//为空或为1时加密，其他都不加密
		if (!TextUtils.isEmpty(postKey) && !postKey.equals("1")) {
			LogUtil.d("ENCRYPT_POST postKey result return false");
			return false;
		}
		LogUtil.d("ENCRYPT_POST postKey result return true");
		return true;
	}
}
