package com.elbevio.jazhanghui.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.resource.dialog.CommonPictureDialog;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketCommentUtils {
	public static void OpenMarket() {
		if (XesSafeSystemUtils.xesAppOnlyDb(XesApplicationUtil.application, false).equalsIgnoreCase("samsung")) {
			Uri uri = Uri.parse("https://www.samsungapps.com/appquery/appDetail.as?appId=" + XesApplicationUtil.application.getPackageName());
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
			intent.setData(uri);
			try {
				XesApplicationUtil.application.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				Uri uri = Uri.parse("market://details?id=" + XesApplicationUtil.application.getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				XesApplicationUtil.application.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void OpenMarket(Activity activity) {
		try {
			if (android.os.Build.BRAND.equalsIgnoreCase("huawei") || android.os.Build.BRAND.equalsIgnoreCase("honor")) {//华为应用市场
				// This store gets the package name as an extra on its own action, not in a URI.
				Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
				intent.setPackage("com.huawei.appmarket");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("APP_PACKAGENAME", activity.getPackageName());
				activity.startActivity(intent);
				return;
			}
			if (android.os.Build.BRAND.equalsIgnoreCase("xiaomi") || android.os.Build.BRAND.equalsIgnoreCase("redmi")) {//小米商城
				Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				return;
			}
			if (android.os.Build.BRAND.equalsIgnoreCase("vivo")) {
				// vivo 应用商店
				Uri uri = Uri.parse("market://details?id=" + activity.getPackageName() + "&th_name=need_comment");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// setPackage limits resolution to one store app; if that app is missing,
				// startActivity throws and the generic fallback runs.
				intent.setPackage("com.bbk.appstore");
				activity.startActivity(intent);
				return;
			}
			if (android.os.Build.BRAND.equalsIgnoreCase("flyme") || android.os.Build.BRAND.equalsIgnoreCase("meizu")) {//魅族商城
				Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setPackage("com.meizu.mstore");
				activity.startActivity(intent);
				return;
			}
			if (android.os.Build.BRAND.equalsIgnoreCase("samsung")) { //三星官网商城
				Uri uri = Uri.parse("https://www.samsungapps.com/appquery/appDetail.as?appId=" + activity.getPackageName());
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
				intent.setData(uri);
				activity.startActivity(intent);
				return;
			}
		} catch (Exception e) {

		}
		// 其他品牌或厂商商城打开失败时，使用通用应用市场
		try {
			Uri uri = Uri.parse("market://details?id=" + XesApplicationUtil.application.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (Exception ex) {

		}
	}

	/**
	 * Returns true when at least one activity resolves a market details URI. The intent sets no
	 * action, and MATCH_DEFAULT_ONLY keeps only activities that declare the default category.
	 */
	public static boolean hasMarket() {
		Intent intent = new Intent();
		intent.setData(Uri.parse("market://details?id=android.browser"));
		PackageManager pm = XesApplicationUtil.application.getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return activities.size() == 0 ? false : true;
	}

	/**
	 * 获取应用市场的包名
	 */
	public static ArrayList<String> getInstalledMarketPkgs() {
		// Returns an empty list if the application is not set or nothing resolves. Otherwise it
		// adds one entry per resolved activity, skipping empty names, with no de-duplication, so a
		// package with several matching activities appears more than once.
		ArrayList<String> pkgs = new ArrayList<>();
		if (XesApplicationUtil.application == null)
			return pkgs;
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setData(Uri.parse("market://details?id="));
		PackageManager pManager = XesApplicationUtil.application.getPackageManager();
		List<ResolveInfo> infos = pManager.queryIntentActivities(intent, 0);
		if (infos == null || infos.size() == 0)
			return pkgs;
		ActivityInfo ai = null;
		String val = "";
		int len = infos.size();
		for (int i = 0; i < len; i++) {
			// A failed read resets val to empty, so the isEmpty check below skips that entry
			// instead of re-adding the previous package.
			try {
				ai = infos.get(i).activityInfo;
				val = ai.packageName;
			} catch (Exception e) {
				e.printStackTrace();
				val = "";
			}
			if (!TextUtils.isEmpty(val)) {
				pkgs.add(val);
			}
		}
		return pkgs;
	}

	/**
	 * Posts the work 100 ms later on a Handler bound to the calling thread's Looper, so the caller
	 * must run on a thread that has one, normally the main thread.
	 */
	public static void openDialog(final boolean isLike, final String from) {
		if (!hasMarket()) return;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Nothing is shown unless the feature flag stored under comment_guide_match_time
				// is true.
				if (!PreferenceUtil.getBoolFalse("comment_guide_match_time")) return;
				long before_year = PreferenceUtil.getLong("market_before_time");
				long now_year = System.currentTimeMillis();
				try {
					// The interval preference is in hours: "24" gives 24 × 3,600,000 = 86,400,000
					// ms. A missing or non-numeric value throws NumberFormatException, which is
					// caught below, so no dialog appears.
					long time_limit = Long.parseLong(PreferenceUtil.getStr("comment_guide_interval")) * 1000L * 60L * 60L;
					int num_limit = Integer.parseInt(PreferenceUtil.getStr("comment_guide_num_limit"));
					// Inside the current window, the dialog is suppressed once the counter reaches
					// num_limit; with a limit of 2, two earlier praise or close clicks block it.
					// On first use (start time 0) or after the window expires, a new window starts
					// now and the counter resets to 0.
					if (before_year != 0 && now_year - before_year < time_limit) {
						if (PreferenceUtil.getInt("market_comment_num") >= num_limit) return;
					} else {
						PreferenceUtil.put("market_before_time", System.currentTimeMillis());
						PreferenceUtil.put("market_comment_num", 0);
					}
					// Without a foreground activity nothing is shown, but any window reset above
					// has already been saved.
					Context topActivity = ActivityManager.getInstance().getTopActivity();
					if (topActivity == null) return;
					final CommonPictureDialog dialog = new CommonPictureDialog(topActivity);
					dialog.setTitle(topActivity.getResources().getString(R.string.dialog_title));
					// Guests see only the string resource; other users see the stored prefix text
					// before it. isLike picks which resource is used.
					dialog.setContent((GuestBean.isGuest() ? "" : PreferenceUtil.getStr("comment_guide_toast")) + (
							isLike ? topActivity.getResources().getString(R.string.comment_guide_toast_like) : topActivity.getResources().getString(R.string.comment_guide_toast)));
					// Opens the feedback web page through ARouter with from as op_source. This
					// path leaves the counter unchanged.
					dialog.setNegativeButton(topActivity.getResources().getString(R.string.dialog_button_pos), (v) -> {
						ARouter.getInstance().build("/xes/app/AppWebViewActivity").withString("url", HomeWorkURL.FEED_BACK + "?op_source=" + from).navigation();
						HashMap<String, String> nNegativeParams = new HashMap<>();
						nNegativeParams.put("type", "criticism");
						nNegativeParams.put("op_source", from);
						TrackUtil.track("12-007-006$0.0.6", nNegativeParams);
					});
					dialog.setPositiveButton(topActivity.getResources().getString(R.string.dialog_button_neg), (v) -> {
						// Casts the clicked view's context to Activity for the brand-aware store
						// launch. Each praise click raises the counter checked above.
						OpenMarket((Activity) v.getContext());
						PreferenceUtil.put("market_comment_num", PreferenceUtil.getInt("market_comment_num") + 1);
						HashMap<String, String> nPositiveParams = new HashMap<>();
						nPositiveParams.put("type", "praise");
						nPositiveParams.put("op_source", from);
						TrackUtil.track("12-007-006$0.0.6", nPositiveParams);
					});
					dialog.setImageClose(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MethodAgent.onViewClicked(v);
							MethodAgent.visualizedOnViewClicked(v);
							// When MethodAgent.trackSwitch is set, the handler stops after the
							// agent callbacks, so neither the counter increment nor the close
							// event happens.
							if (MethodAgent.trackSwitch) return;
							PreferenceUtil.put("market_comment_num", PreferenceUtil.getInt("market_comment_num") + 1);
							HashMap<String, String> tracCloseParams = new HashMap<>();
							tracCloseParams.put("type", "close");
							tracCloseParams.put("op_source", from);
							TrackUtil.track("12-007-006$0.0.6", tracCloseParams);
						}
					});
					dialog.show();
					// The impression event is sent only after show() returns without throwing.
					track(from);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}, 100);
	}

	/**
	 * Sends a view event for the dialog, tagged with the caller's source.
	 */
	private static void track(String from) {
		HashMap<String, String> nParams = new HashMap<>();
		nParams.put("op_source", from);
		TrackUtil.track("view", "12-007-005$0.0.6", nParams);
	}
}
