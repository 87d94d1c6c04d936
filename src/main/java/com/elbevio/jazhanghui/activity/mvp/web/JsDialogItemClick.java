/*
 * Relays a two-button dialog's choice to the JS bridge callback: ok sends the type of the
 * JSDialog's first button and cancel sends the second button's type.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.xeslogin.view.dialog.TxtCustomDialog;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.JSDialog;

class JsDialogItemClick implements TxtCustomDialog.ItemClick {
	final AppWebViewActivity activity;
	final CallBackFunction function;
	final JSDialog jsDialog;

	JsDialogItemClick(AppWebViewActivity application, CallBackFunction function, JSDialog jsDialog) {
		this.activity = application;
		this.function = function;
		this.jsDialog = jsDialog;
	}

	@Override
	public void ok() {
		function.onCallBack(jsDialog.button.get(0).type);
	}

	@Override
	public void cancel() {
		// Needs at least two entries in button; with fewer, get(1) throws
		// IndexOutOfBoundsException.
		function.onCallBack(jsDialog.button.get(1).type);
	}
}
