/*
 * Single-button form of the dialog relay: ok returns the first button's type to the JS callback,
 * while cancel sends nothing, so the page gets no reply on dismissal.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.xeslogin.view.dialog.TxtCustomDialog;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.JSDialog;

class JsDialogOkItemClick implements TxtCustomDialog.ItemClick {
	final AppWebViewActivity activity;
	final CallBackFunction function;
	final JSDialog jsDialog;

	JsDialogOkItemClick(AppWebViewActivity application, CallBackFunction function, JSDialog jsDialog) {
		this.activity = application;
		this.function = function;
		this.jsDialog = jsDialog;
	}

	@Override
	public void ok() {
		// Requires button to hold at least one entry.
		function.onCallBack(jsDialog.button.get(0).type);
	}

	@Override
	public void cancel() {
	}
}
