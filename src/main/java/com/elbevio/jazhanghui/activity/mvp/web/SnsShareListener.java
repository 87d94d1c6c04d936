/*
 * Handles the result of sharing to a chosen platform. On result, error and cancel, each shows a
 * toast and, when the activity's share source is 老带新, sends a tracking event with the platform's
 * mShowWord and a toast label. It then converts the share media to the page's type code and
 * reports it with 0 for success or 1 for error and cancel. Unlike ShareResultListener, it does not
 * touch the loading dialog.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.share.bean.Platform;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.listener.ShareListener;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;

class SnsShareListener implements ShareListener {
	final AppWebViewActivity activity;
	final Platform snsPlatform;

	SnsShareListener(AppWebViewActivity appWebViewActivity, Platform snsPlatform) {
		this.activity = appWebViewActivity;
		this.snsPlatform = snsPlatform;
	}

	@Override
	public void onResult(SHARE_MEDIA share_media) {
		ToastUtil.show(activity, activity.getResources().getString(R.string.operation_succ));
		// Putting the constant first in equals tolerates a null source, but activity.mShareBean
		// itself must not be null.
		if ("老带新".equals(activity.mShareBean.source)){
			HashMap<String,String> params = new HashMap<>();
			String type  = snsPlatform.mShowWord;
			params.put("share_way",type);
			params.put("toast_value", "分享成功");
			TrackUtil.track( "14-027-002$0.0.4", params);
		}
		// A failed conversion only prints the stack trace, so in that case the page gets no result
		// at all.
		try {
			String type = activity.convertShareTypeToJSInt(share_media);
			activity.retuenResukt(type, "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable ex) {

		// Shows the throwable's own localized message rather than a fixed resource string.
		ToastUtil.show(activity, ex.getLocalizedMessage());
		if ("老带新".equals(activity.mShareBean.source)){
			HashMap<String,String> params = new HashMap<>();
			String type  = snsPlatform.mShowWord;
			params.put("share_way",type);
			params.put("toast_value", "分享失败");
			TrackUtil.track( "14-027-002$0.0.4", params);
		}
		try {
			String type = activity.convertShareTypeToJSInt(share_media);
			activity.retuenResukt(type, "1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {

		ToastUtil.show(activity, activity.getResources().getString(R.string.cancel_share));
		if ("老带新".equals(activity.mShareBean.source)){
			HashMap<String,String> params = new HashMap<>();
			String type  = snsPlatform.mShowWord;
			params.put("share_way",type);
			params.put("toast_value", "取消失败");
			TrackUtil.track( "14-027-002$0.0.4", params);
		}
		try {
			String type = activity.convertShareTypeToJSInt(share_media);
			activity.retuenResukt(type, "1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart(SHARE_MEDIA media) {
	}
}
