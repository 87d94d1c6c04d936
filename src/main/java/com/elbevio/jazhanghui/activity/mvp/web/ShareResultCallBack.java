/*
 * Turns the share library's result callbacks into UI work. Success and failure each post a
 * runnable to the activity's UI thread, and that runnable reads this object's activity and
 * shareBean to close the loading dialog and report back. Progress updates are ignored.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.listener.ResultCallBack;

class ShareResultCallBack implements ResultCallBack {
	final AppWebViewActivity activity;
	final XesShareBean shareBean;

	ShareResultCallBack(AppWebViewActivity appWebViewActivity, XesShareBean xesShareBean) {
		this.activity = appWebViewActivity;
		this.shareBean = xesShareBean;
	}

	@Override
	public void onSuccess(Object o) {
		activity.runOnUiThread(new ShareSuccessRunnable(this));
	}

	@Override
	public void onFailure(Exception e, String message) {

		// The exception and message are dropped; the failure runnable always shows the same fixed
		// toast.
		activity.runOnUiThread(new ShareFailureRunnable(this));
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}
}
