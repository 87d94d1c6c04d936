/*
 * Reports the outcome of sharing shareBean back to the activity. On result, error and cancel, each
 * hides the loading dialog, shows a toast and calls retuenResukt with the first share type and a
 * status of 0 for success or 1 otherwise; start does nothing.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.listener.ShareListener;
import com.elbevio.jazhanghui.activity.R;

class ShareResultListener implements ShareListener {
	final AppWebViewActivity activity;
	final XesShareBean shareBean;

	ShareResultListener(AppWebViewActivity appWebViewActivity, XesShareBean xesShareBean) {
		this.activity = appWebViewActivity;
		this.shareBean = xesShareBean;
	}


	@Override
	public void onResult(SHARE_MEDIA share_media) {

		activity.hideLoadingDialog();
		ToastUtil.show(activity, activity.getResources().getString(R.string.operation_succ));
		// Appending "" turns the first share type into its string form; an empty shareTypes array
		// throws here.
		activity.retuenResukt(shareBean.shareTypes[0] + "", "0");
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable ex) {

		activity.hideLoadingDialog();
		// Every error shows the wx_not_install string, whatever the throwable reports.
		ToastUtil.show(activity, activity.getResources().getString(R.string.wx_not_install));
		activity.retuenResukt(shareBean.shareTypes[0] + "", "1");
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {

		activity.hideLoadingDialog();
		ToastUtil.show(activity, activity.getResources().getString(R.string.cancel_share));
		activity.retuenResukt(shareBean.shareTypes[0] + "", "1");
	}

	@Override
	public void onStart(SHARE_MEDIA media) {
	}
}
