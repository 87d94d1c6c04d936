/*
 * Runs on the UI thread after a failed save. It hides the loading dialog, shows a failure toast,
 * and reports the first share type to the activity with status 1.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import com.garrora.xes.app.common.utils.toast.ToastUtil;

class ShareFailureRunnable implements Runnable {
	final ShareResultCallBack callBack;

	ShareFailureRunnable(ShareResultCallBack shareResultCallBack) {
		this.callBack = shareResultCallBack;
	}

	@Override
	public void run() {
		callBack.activity.hideLoadingDialog();
		ToastUtil.show(callBack.activity, "保存失败");
		callBack.activity.retuenResukt(callBack.shareBean.shareTypes[0] + "", "1");
	}
}
