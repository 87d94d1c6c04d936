/*
 * Fetches a cloud config that decides whether the new question SDK is used, keeps the answer in
 * static flags, and exposes it through two getters. The request is asynchronous, so a getter read
 * before the callback runs returns the default of true. A response whose status is false turns
 * both flags off, while a parse error or a network error turns both on.
 */
package com.garrora.xol.base.business.classdispatch.model.logics;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.LogUtil;

import org.json.JSONObject;

public class NewQuesSdkConfigUtil {
	public static final String TAG = "NewQuesSdkConfigUtil";

	// 是否启用新的题目sdk
	private static boolean mEnableNewQuesSdk = true;

	// 试卷类型的问题是否使用新sdk
	private static boolean mEnableOldPaperTypeUseNewSdk = true;

	public static boolean pkUseNewSDK = true;

	public static void getNewQuestionSdkCloudConfig() {
		AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getNewQuestionSdkCloudConfig(), new CustomResourceSubscriber<String>() {

			@Override
			public void onResponse(String resultJson) {
				LogUtil.e(TAG, () -> "getNewQuestionSdkCloudConfig:"+ resultJson);

				try {
					JSONObject json = new JSONObject(resultJson);
					if(json.optBoolean("status")) {
						JSONObject ext = json.optJSONObject("ext");
						if(ext != null) {
							// A missing key reads as false here, but a missing ext object leaves
							// both flags at their earlier values.
							mEnableNewQuesSdk = ext.optBoolean("enableNewQuesSdk", false);
							mEnableOldPaperTypeUseNewSdk = ext.optBoolean("enableOldPaperTypeUseNewSdk", false);
						}
					} else {
						mEnableNewQuesSdk = false;
						mEnableOldPaperTypeUseNewSdk = false;
					}
				} catch (Exception e) {
					// 云配置解析失败时默认启用新sdk
					mEnableNewQuesSdk = true;
					mEnableOldPaperTypeUseNewSdk = true;
					LogUtil.e(TAG, () -> "getNewQuestionSdkCloudConfig error:"+e.getMessage());
				}
			}

			@Override
			public void onErr(Throwable throwable) {
				mEnableNewQuesSdk = true;
				mEnableOldPaperTypeUseNewSdk = true;
			}
		});
	}

	public static boolean useNewQuesSdk() {
		return mEnableNewQuesSdk;
	}

	public static boolean oldPaperTypeQuesUseNewSdk() {
		// The paper-type flag only counts when the main flag is on; with mEnableNewQuesSdk false
		// this returns false whatever the second flag holds.
		return mEnableNewQuesSdk && mEnableOldPaperTypeUseNewSdk;
	}
}
