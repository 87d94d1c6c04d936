/*
 * UI-thread counterpart of ShareFailureRunnable for a successful save: it hides the loading
 * dialog, shows a success toast and reports the first share type with status 0.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import com.garrora.xes.app.common.utils.toast.ToastUtil;

class ShareSuccessRunnable implements Runnable {
	final ShareResultCallBack callBack;

	ShareSuccessRunnable(ShareResultCallBack shareResultCallBack) {

		this.callBack = shareResultCallBack;
	}

	@Override
	public void run() {
		callBack.activity.hideLoadingDialog();
		ToastUtil.show(callBack.activity, "保存成功");
		callBack.activity.retuenResukt(callBack.shareBean.shareTypes[0] + "", "0");
	}
}
