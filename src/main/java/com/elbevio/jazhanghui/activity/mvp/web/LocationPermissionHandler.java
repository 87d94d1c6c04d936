/*
 * Answers a page's location request once the permission prompt ends. Whether permission is
 * accepted or refused, it reads the stored lat and lng preferences and sends them to the JS
 * callback as a JSON object with latitude and longitude.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.elbevio.jazhanghui.activity.utils.XesLocationUtil;

import java.util.HashMap;
import java.util.Map;

class LocationPermissionHandler implements XesLocationUtil.IPermission {
	final AppWebViewActivity activity;
	final CallBackFunction function;

	LocationPermissionHandler(AppWebViewActivity appWebViewActivity, CallBackFunction callBackFunction) {
		this.activity = appWebViewActivity;
		this.function = callBackFunction;
	}

	@Override
	public void accepte() {
		toLocationBack();
	}

	@Override
	public void refuse() {
		toLocationBack();
	}

	private void toLocationBack() {
		Map<String, Object> raw = new HashMap<>();
		// If either value fails to parse, for example a non-numeric stored string, both
		// coordinates are reset to 0.0, so the page never gets one real value mixed with one
		// default.
		try {
			raw.put("latitude", Double.parseDouble(PreferenceUtil.getStr("lat")));
			raw.put("longitude", Double.parseDouble(PreferenceUtil.getStr("lng")));
		} catch (Exception e) {
			raw.put("latitude", 0D);
			raw.put("longitude", 0D);
		}
		// A null callback skips the reply without error.
		if (function != null) {
			function.onCallBack(GsonUtil.gson().toJson(raw));
		}
	}
}
