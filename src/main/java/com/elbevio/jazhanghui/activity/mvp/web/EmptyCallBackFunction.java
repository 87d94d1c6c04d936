/*
 * A JS bridge callback that ignores whatever string the page sends back; nothing here reads the
 * stored activity.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

class EmptyCallBackFunction implements CallBackFunction {
	final AppWebViewActivity activity;

	EmptyCallBackFunction(AppWebViewActivity appWebViewActivity) {
		this.activity = appWebViewActivity;
	}

	@Override
	public void onCallBack(String s) {

	}
}
