/*
 * Settings screen for push, eye-protection and calendar-sync switches, cache clearing, logout,
 * language, account, web help pages and a debug server switcher, all driven from view events and
 * the presenter's contract callbacks. initEventAndData binds the views and reads saved
 * preferences, setListener wires throttled click streams and switch listeners, and onResume and
 * onRestart re-read system state (language, guest status, calendar permission, notification
 * permission) so the switches match it. Logout through the token path goes to the presenter, whose
 * loginOutInfo and sycGuestInfo callbacks sync guest info and then perform the local logout. The
 * account entry is routed through CheckLoginWithResultAspect using the static join point built at
 * class load. EventBus registration in initEventAndData pairs with unregistering in onDestroy so
 * changeVersionPoint receives VersionPointBean events only while the screen exists.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xes.app.resource.permission.PermissionUtil;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.app.web.XesWebViewActivity;
import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager;
import com.elbevio.business.calendar.bean.CalendarRequestBean;
import com.elbevio.business.calendar.manager.PYCalendarManager;
import com.elbevio.business.calendar.manager.PYCalendarTaskManager;
import com.elbevio.business.checklogin.IGuestAction;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.RefreshParentClass;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.VersionDisplayBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.DialogExit;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MyBaseConfigBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.VersionPointBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MySettingContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.MySettingPresenter;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.elbevio.jazhanghui.activity.utils.AppCacheUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.checklogin.CheckLoginWithResultAspect;
import com.elbevio.jazhanghui.activity.widget.NoNetSwitchChangeListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MySettingActivity extends MvpActivity<MySettingPresenter> implements MySettingContract.View, IGuestAction, ICidTracker {
	//退出登录btn
	LinearLayout mLlLoginOut;
	//检查新版
	RelativeLayout mLlCheckVersion;
	//新版本显示位
	LinearLayout mLlNewVersion;

	//通知开关
	Switch pushSwitch;
	//保护眼睛开关
	Switch eyesProtect;
	/**
	 * Calendar-sync switch; checkCalendarPermission result codes decide both its listener branches
	 * and its displayed state.
	 */
	Switch switchSyncCalendar;
	/**
	 * Set only while check2ShowCalendarSyncEnableState changes the switch, so the calendar
	 * listener returns early and no dialog or sync starts for that programmatic change.
	 */
	private boolean updatingCalendarSwitch;
	ConstraintLayout mLinearLayoutMsgTips;

	//清除缓存按钮
	LinearLayout btn_clearcache;
	//缓存的大小
	TextView tv_cachesize;
	//显示清理缓存的进度条
	ProgressBar pro_cache;

	//语言设置
	ConstraintLayout mRlLanguage;
	/**
	 * Entry that opens the feedback web page.
	 */
	ConstraintLayout mRlMarket;
	//我的账号和安全
	ConstraintLayout mRlCellphone;
	//学生切换
	LinearLayout mLlChangeStudent;
	/**
	 * Server-switch entry, made visible and clickable only in debug builds.
	 */
	LinearLayout mChangeServers;
	ConstraintLayout mLayoutPolicy;
	ConstraintLayout mLayoutProxy;
	/**
	 * Internal-test entry, whose visibility comes from the AB config in initClassroomView.
	 */
	ConstraintLayout mLayoutInternal;
	ConstraintLayout mLayoutAbout;
	View mPermissionSetting;
	TextView mTvVersion;
	TextView mTvCurentVersion;
	TextView mTvLanguage;
	/**
	 * Logout source label passed to every LoginOut.loginOut call in this class.
	 */
	private static final String fromType = "设置页手动退出登录";
	//userCenterLogin 的织入连接点
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Badge on the About entry, driven by changeVersionPoint.
	 */
	TextView mTvAbout;

	/**
	 * Push switch listener; the base class picks the no-network or network callback, and this
	 * instance is re-attached wherever the listener is detached.
	 */
	NoNetSwitchChangeListener noNetSwitchChangeListener = new NoNetSwitchChangeListener() {
		@Override
		protected void onNoNetCheckedChanged(boolean isChecked) {
			// Without a network the change is undone by putting the switch back to the opposite of
			// the value just chosen.
			pushSwitch.setChecked(!isChecked);
			btnTrack(getString(R.string.msg_remind), isChecked ? "open" : "close");
		}

		@Override
		protected void onNetCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Turning push on or off is sent to the presenter only when system notifications are
			// on; otherwise the app settings page opens and onRestart reconciles the switch on
			// return.
			if (PermissionUtil.isNotificationEnabled(mContext)) {
				Map<String, String> map = new HashMap<>();
				map.put("Content-Type", "application/json");
				// Turning off needs confirmation, while turning on is sent at once.
				if (!isChecked) {
					CommonDialog commonDialog = new CommonDialog(mContext);
					commonDialog.setContent(getString(R.string.close_push_tips));
					commonDialog.setNegativeButton(getString(R.string.cancel), v -> {
						commonDialog.dismiss();
						// The listener is detached while the switch is restored, so re-checking it
						// does not run this callback again and open a second dialog.
						pushSwitch.setOnCheckedChangeListener(null);
						pushSwitch.setChecked(true);
						pushSwitch.setOnCheckedChangeListener(noNetSwitchChangeListener);
						btnTrack(getString(R.string.msg_remind), "open");
					});
					commonDialog.setPositiveButton(getString(R.string.sure_close), v -> {
						commonDialog.dismiss();
						mPresenter.setPushEnable(map, PreferenceUtil.getStr("student_id"), isChecked);
						btnTrack(getString(R.string.msg_remind), "close");
					});
					commonDialog.show();
				} else {
					mPresenter.setPushEnable(map, PreferenceUtil.getStr("student_id"), isChecked);
					btnTrack(getString(R.string.msg_remind), "open");
				}

			} else {
				PermissionUtil.gotoAppSetting(mContext);
			}
		}
	};

	static {
		// Runs at class load so ajc$tjp_0 is set before userCenterLogin can build a join point
		// from it.
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("MySettingActivity.java", MySettingActivity.class);
		// Describes the execution of userCenterLogin as a static join point, which userCenterLogin
		// pairs with the running instance each time it is called.
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "userCenterLogin",
						"com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity", "", "", "", "void"), 691);
	}

	@Override
	protected int getLayout() {
		return R.layout.xes_my_setting_layout;
	}

	@Override
	protected void initEventAndData() {
		mLlLoginOut = findViewById(R.id.xes_login_out);
		mLlCheckVersion = findViewById(R.id.check_new_version);
		mPermissionSetting = findViewById(R.id.layout_permission);
		pushSwitch = findViewById(R.id.xes_msg_switch);
		eyesProtect = findViewById(R.id.xes_eyes_switch);
		switchSyncCalendar = findViewById(R.id.switch_sync_calendar);
		mLinearLayoutMsgTips = findViewById(R.id.layout_msg_tips);
		btn_clearcache = findViewById(R.id.btn_clear_cache);
		tv_cachesize = findViewById(R.id.tv_cachesize);
		pro_cache = findViewById(R.id.pro_cache);
		mRlLanguage = findViewById(R.id.layout_language);
		mRlMarket = findViewById(R.id.layout_market);
		mTvLanguage = findViewById(R.id.text_language);
		mRlCellphone = findViewById(R.id.cl_my_account);
		mLlChangeStudent = findViewById(R.id.change_student);
		mTvCurentVersion = findViewById(R.id.current_version);
		mTvVersion = findViewById(R.id.text_new_version);
		mLlNewVersion = findViewById(R.id.layout_have_new_version);
		mChangeServers = findViewById(R.id.xes_change_servers);
		mLayoutPolicy = findViewById(R.id.layout_policy);
		mLayoutProxy = findViewById(R.id.layout_user_proxy);
		mLayoutInternal = findViewById(R.id.layout_test);
		mLayoutAbout = findViewById(R.id.layout_about);
		mTvAbout = findViewById(R.id.tv_about_num);
		setTitle(getString(R.string.hk_setting));
		if (XesApplicationUtil.INSTANCE.getDEBUG()) {
			mTvCurentVersion.setText(getString(R.string.version) + " " + AppUtils.getAppVersionName(this));
		} else {
			mTvCurentVersion.setText(getString(R.string.version) + " " + AppUtils.getAppVersionName(this));
		}
		// Restores the saved push and eye-protection choices into the switches.
		boolean isOpenNotifation = PreferenceUtil.getBoolTrue("push_notifation");
		pushSwitch.setChecked(isOpenNotifation);

		boolean isOpenEyeProtection = PreferenceUtil.getBoolFalse("eyes_protect");
		eyesProtect.setChecked(isOpenEyeProtection);
		initClassroomView();

		getCacheSize();

		// The server switcher is hidden unless the debug flag is set, so release users never see
		// it.
		if (XesApplicationUtil.INSTANCE.getDEBUG()) {
			mChangeServers.setVisibility(View.VISIBLE);
			mChangeServers.setOnClickListener(view -> {
				MethodAgent.onViewClicked(view);
				startActivity(new Intent(this, ChangeServersActivity.class));
			});
		}
		// Hides login-only entries for guests before the first frame.
		showGuestView();

		// Needed for the @Subscribe method changeVersionPoint; it is unregistered in onDestroy.
		EventBus.getDefault().register(this);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Shows the internal-test entry only when an AB config exists and its display is 1; a null
	 * bean or any other value hides it.
	 */
	private void initClassroomView() {
		VersionDisplayBean bean = ClassConfig.getABTestConfigBean();
		if (bean != null && bean.display == 1) {
			mLayoutInternal.setVisibility(View.VISIBLE);
		} else {
			mLayoutInternal.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setListener() {
		//权限设置
		RxView.clicks(mPermissionSetting).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
			Map<String, String> exts = null;
			TrackAgent.getInstance().track("click_B4gQI5Hi", exts);
			ARouter.getInstance()
					.build("/xes/app/MyPermissionSettingActivity")
					.navigation(this);
		});
		//退出登录
		RxView.clicks(mLlLoginOut)
				.throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					btnTrack(getString(R.string.login_out), "");
					// During an ongoing call logout is refused with a toast, and no dialog is
					// shown.
					if (PreferenceUtil.getBoolFalse("is_ad_calling")) {
						ToastUtil.show(MySettingActivity.this, getString(R.string.av_calling_retry_then_please));
					} else {
						TrackUtil.track("14-015-006$0.0.2");

						DialogExit exitDialog = new DialogExit(MySettingActivity.this);
						exitDialog.setIExit(() -> {
							showLoadingDialog();
							// With is_token_login at 0, logout goes through the presenter, and the
							// local logout happens later in sycGuestInfo; any other value logs out
							// locally at once.
							if (PreferenceUtil.getInt("is_token_login") == 0) {
								mPresenter.loginOut(PrefKey.getToken());

								Intent intent = new Intent();
								intent.setAction("xes_app_logout");
								// Broadcasts the logout action and posts a RefreshParentClass with
								// no audio model so other screens can react before the presenter
								// answers.
								sendBroadcast(intent);
								RefreshParentClass parentClass = new RefreshParentClass();
								parentClass.mAudioModel = null;
								EventBus.getDefault().post(parentClass);
							} else {
								LoginOut.loginOut(MySettingActivity.this, true, null, fromType);
							}
							exitDialog.dismiss();
						});
						exitDialog.show();
					}

				}, e -> {
					LogUtil.e(e);
				});

		//我的账号和安全
		RxView.clicks(mRlCellphone)
				.throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					// Routed through the login-check aspect, so the account page opens only if
					// that aspect lets the closure run.
					userCenterLogin();
					btnTrack(getString(R.string.my_account_and_safe), "");
				}, s -> {
					LogUtil.e(s);
				});
		//切换学生id
		RxView.clicks(mLlChangeStudent)
				.throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					// Request code 0; onActivityResult refreshes the internal-test entry for any
					// result.
					startActivityForResult(new Intent(MySettingActivity.this, StudentCardActivity.class), 0);
					btnTrack(getString(R.string.change_student), "");
				}, s -> {
					LogUtil.e(s);
				});

		//切换语言
		RxView.clicks(mRlLanguage)
				.throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					startActivity(new Intent(MySettingActivity.this, LanguageActivity.class));
					btnTrack(getString(R.string.my_setting_language), "");
				}, s -> {
					LogUtil.e(s);
				});
		//意见反馈
		RxView.clicks(mRlMarket)
				.throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					UserCardFlowBean.SubModuleBean subModuleBean = new UserCardFlowBean.SubModuleBean();
					subModuleBean.setUrl(HomeWorkURL.SETTING_HELP);
					subModuleBean.setName(getString(R.string.feed_back));
					go2H5Page(subModuleBean);
				}, s -> {
					LogUtil.e(s);
				});

		//通知开关
		pushSwitch.setOnCheckedChangeListener(noNetSwitchChangeListener);


		//眼睛保护开关
		eyesProtect.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				// The saved value is updated before EyeProtection reads it to apply or remove the
				// filter color.
				PreferenceUtil.put("eyes_protect", true);
				btnTrack(getString(R.string.eye_protection_mode), "open");
			} else {
				PreferenceUtil.put("eyes_protect", false);
				btnTrack(getString(R.string.eye_protection_mode), "close");
			}
			EyeProtection.trySetEyeProtectionColor(MySettingActivity.this);
		});

		switchSyncCalendar.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// Ignores changes made by check2ShowCalendarSyncEnableState.
			if (updatingCalendarSwitch) {
				return;
			}
			if (isChecked) {
				//按日历权限检查的结果码处理
				int check = PYCalendarManager.INSTANCE.checkCalendarPermission(getApplicationContext(), false);
				// Codes 0 and 1 show an error and uncheck, -6 only makes the calendar account
				// visible, -4 saves the allow flag, clears the sync date, shows the account and
				// queues a sync with an empty id list, and -3 and -2 uncheck and offer the app
				// settings; any other code leaves the switch on with no action.
				switch (check) {
					case 0:
					case 1:
						ToastUtil.show(mContext, "设置出错，请稍后重试！");
						switchSyncCalendar.setChecked(false);
						break;

					case -6:
						PYCalendarManager.INSTANCE.changeCalendarAccountVisible(mContext, true);
						break;

					case -4:
						PYCalendarManager.INSTANCE.saveCalendarAllow(true);
						PYCalendarManager.INSTANCE.clearSyncDate();
						PYCalendarManager.INSTANCE.changeCalendarAccountVisible(mContext, true);
						PYCalendarTaskManager.Companion.getInstance().enqueueSync(getApplicationContext(), new CalendarRequestBean(new ArrayList<String>()));
						Map<String, String> map2 = new HashMap<>();
						map2.put("status", "2");
						TrackAgent.getInstance().track("click", "129-4247", map2);
						break;

					case -3:
					case -2:
						switchSyncCalendar.setChecked(false);
						CommonDialog commonDialog = new CommonDialog(this);
						commonDialog.setTitle(getResources().getString(R.string.my_setting_calendar_permission_un_allow));
						commonDialog.setContent(getResources().getString(R.string.my_setting_calendar_permission_un_allow_msg));
						commonDialog.setPositiveButton(getString(R.string.hk_open_immediately), v -> {
							MethodAgent.onViewClicked(v);
							Map<String, String> map = new HashMap<>();
							map.put("status", "1");
							TrackAgent.getInstance().track("click", "129-4247", map);
							PermissionUtil.gotoAppSetting(this);
						});
						commonDialog.setNegativeButton(getString(R.string.hk_cancel), v -> {
							MethodAgent.onViewClicked(v);
							Map<String, String> map = new HashMap<>();
							map.put("status", "0");
							TrackAgent.getInstance().track("click", "129-4247", map);
						});
						commonDialog.show();
						break;

				}
			} else {
				// Turning sync off always clears the allow flag; the positive choice also hides
				// the calendar account, while the negative choice only stops syncing and leaves
				// the account as is.
				CommonDialog commonDialog = new CommonDialog(this);
				commonDialog.setTitle(getResources().getString(R.string.my_setting_whether_clear_calendar_cla));
				commonDialog.setContent(getResources().getString(R.string.my_setting_whether_clear_calendar_cla_msg));
				commonDialog.setPositiveButton(getResources().getString(R.string.my_setting_clear), v -> {
					MethodAgent.onViewClicked(v);
					PYCalendarManager.INSTANCE.saveCalendarAllow(false);
					PYCalendarManager.INSTANCE.changeCalendarAccountVisible(mContext, false);
					Map<String, String> map = new HashMap<>();
					map.put("status", "4");
					TrackAgent.getInstance().track("click", "129-4247", map);
				});
				commonDialog.setNegativeButton(getResources().getString(R.string.my_setting_only_not_sync), v -> {
					MethodAgent.onViewClicked(v);
					PYCalendarManager.INSTANCE.saveCalendarAllow(false);
					Map<String, String> map = new HashMap<>();
					map.put("status", "3");
					TrackAgent.getInstance().track("click", "129-4247", map);
				});
				commonDialog.show();
			}
		});

		//长按APP版本号，上传日志
		mLlCheckVersion.setOnLongClickListener(v -> {
			uploadlog();
			return true;
		});

		RxView.clicks(btn_clearcache)
				.throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					showClearCacheDialog();
					btnTrack(getString(R.string.clear_cache), "");
				}, s -> {
					LogUtil.e(s);
				});

		RxView.clicks(mLayoutPolicy).throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					ARouter
							.getInstance()
							.build("/xes/app/PrivacyActivity")
							.navigation();
					btnTrack(getString(R.string.setting_policy), "");
				}, s -> {
					LogUtil.e(s);
				});

		RxView.clicks(mLayoutProxy).throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					UserCardFlowBean.SubModuleBean subModuleBean = new UserCardFlowBean.SubModuleBean();
					subModuleBean.setUrl(HomeWorkURL.SETTING_STATISFIED);
					subModuleBean.setName(getString(R.string.my_setting_satisfied));
					go2H5Page(subModuleBean);
				}, s -> {
					LogUtil.e(s);
				});

		RxView.clicks(mLayoutAbout).throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					UserCardFlowBean.SubModuleBean subModuleBean = new UserCardFlowBean.SubModuleBean();
					subModuleBean.setUrl(HomeWorkURL.SETTING_ABOUT);
					subModuleBean.setName(getString(R.string.my_setting_about));
					go2H5Page(subModuleBean);
					// Marks the settings as visited so changeVersionPoint hides the About badge
					// from then on.
					PreferenceUtil.put("have_touched_setting", true);
				}, s -> {
					LogUtil.e(s);
				});

		RxView.clicks(mLayoutInternal).throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					startActivity(new Intent(this, InternalTestActivity.class));
					btnTrack(getString(R.string.internal_test_experience), "");
				}, s -> {
					LogUtil.e(s);
				});
	}

	/**
	 * Clearing starts only after the user confirms; cancelling just closes the dialog.
	 */
	private void showClearCacheDialog() {
		final CommonDialog dialog = new CommonDialog(this);
		dialog.setContent(getString(R.string.clear_cache_tips));
		dialog.setPositiveButton(getString(R.string.btn_ok_str), v -> {
			dialog.dismiss();
			clearCache();
		});
		dialog.setNegativeButton(getString(R.string.cancel), v -> {
			dialog.dismiss();
		});
		dialog.show();
	}

	@Override
	public void showLoadingDialog(String tip) {
		loadingDialog = new LoadingDialogBlack(this, R.style.loadingStyle);
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setTitle(tip);
	}

	/**
	 * Clears on the io scheduler and returns to the main thread, where the dialog is hidden and
	 * the size is read again; on error the dialog is hidden and the error is logged, with no size
	 * refresh.
	 */
	private void clearCache() {
		showLoadingDialog(getString(R.string.cache_clearing));
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) throws Exception {
				AppCacheUtil.clearCache(MySettingActivity.this);
				emitter.onNext("succ");
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String result) throws Exception {
				hideLoadingDialog();
				getCacheSize();
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				hideLoadingDialog();
				LogUtil.e(throwable);
			}
		});
	}

	/**
	 * Shows the progress bar in place of the size text while the size is read on the io scheduler,
	 * then shows the size, or empty text on error; the views are null-checked again in the
	 * callbacks because they arrive later on the main thread.
	 */
	private void getCacheSize() {
		if (pro_cache != null && tv_cachesize != null) {
			pro_cache.setVisibility(View.VISIBLE);
			tv_cachesize.setVisibility(View.GONE);
			Observable.create(new ObservableOnSubscribe<String>() {
				@Override
				public void subscribe(ObservableEmitter<String> emitter) throws Exception {
					emitter.onNext(AppCacheUtil.getCacheSize(MySettingActivity.this));
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
				@Override
				public void onSubscribe(Disposable d) {
				}

				@Override
				public void onNext(String cacheSize) {
					if (pro_cache != null) {
						pro_cache.setVisibility(View.GONE);
					}
					if (tv_cachesize != null) {
						tv_cachesize.setVisibility(View.VISIBLE);
						tv_cachesize.setText(cacheSize);
					}
				}

				@Override
				public void onError(Throwable e) {
					if (pro_cache != null) {
						pro_cache.setVisibility(View.GONE);
					}
					if (tv_cachesize != null) {
						tv_cachesize.setVisibility(View.VISIBLE);
						tv_cachesize.setText("");
					}
				}

				@Override
				public void onComplete() {
				}
			});
		}
	}

	//长按版本号上传日志
	private void uploadlog() {
		ToastUtil.show(this, getString(R.string.thank_return));
		TalApm.reportFileLog();
	}

	@Override
	public void version(BaseResponse<AppVersionModel> appVersionModel) {
		// A null response leaves both version views as they are.
		if (appVersionModel == null)
			return;

		// An is_new of "0" shows the new-version layout and hides the version text; any other
		// value, null included, does the opposite.
		if ("0".equals(appVersionModel.getData().is_new)) {
			mLlNewVersion.setVisibility(View.VISIBLE);
			mTvVersion.setVisibility(View.GONE);
		} else {
			mLlNewVersion.setVisibility(View.GONE);
			mTvVersion.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void onRestart() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity", "onRestart", true);
		super.onRestart();
		// The listener is detached so the programmatic setChecked below neither opens the confirm
		// dialog nor calls the presenter a second time.
		pushSwitch.setOnCheckedChangeListener(null);
		Map<String, String> map = new HashMap<>();
		map.put("Content-Type", "application/json");
		// After returning from settings, a switch that is on re-sends enable true when system
		// notifications are allowed; when they are not allowed, disable is sent and the switch is
		// turned off.
		if (PermissionUtil.isNotificationEnabled(mContext)) {
			if (pushSwitch.isChecked()) {
				mPresenter.setPushEnable(map, PreferenceUtil.getStr("student_id"), true);
			}

		} else {
			mPresenter.setPushEnable(map, PreferenceUtil.getStr("student_id"), false);
			pushSwitch.setChecked(false);
		}
		pushSwitch.setOnCheckedChangeListener(noNetSwitchChangeListener);
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity", "onRestart", false);
	}

	@Override
	public void onGetLoginSuccSubscriber(EventLoginSuccess mEventLoginSuccess) {
	}

	@Override
	public void loginOutInfo(BaseResponse response) {
		// Builds the guest profile from the user city, saved grade id and name, and local city,
		// then asks the presenter to sync it; sycGuestInfo completes the logout.
		GuestBean guestBean = GuestBean.getInstance().getGuestBean(XesCityUtils.getUserCity().getCityCode(), XesCityUtils.getUserCity().getCityName(), PreferenceUtil.getStr("user_grade_id"), PreferenceUtil.getStr("user_grade_name"), XesCityUtils.getLocalCity().getCityCode(), XesCityUtils.getLocalCity().getCityName(), null);
		mPresenter.sycGuest(guestBean);
	}

	@Override
	public void sycGuestInfo(BaseResponse<GuestBean> bean) {
		// A null response still logs out, with no message and guest info cleared; otherwise the
		// server message and guest data are passed on. The AB state is reset in both cases.
		if (bean == null) {
			LoginOut.loginOut(MySettingActivity.this, true, null, fromType);
			GuestBean.guestInfo(null);
		} else {
			LoginOut.loginOut(MySettingActivity.this, true, bean.getMsg(), fromType);
			GuestBean.guestInfo(bean.getData());
		}
		TrackUtil.abtest(false);
	}

	@Override
	public void getMyBaseStatusSuccess(MyBaseConfigBean configBean) {
		showGuestView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		initClassroomView();
	}

	@Override
	public void showGuestView() {
		// Guests lose the message tips, logout, student switch and permission entries; signed-in
		// users see all four.
		if (GuestBean.isGuest()) {
			mLinearLayoutMsgTips.setVisibility(View.GONE);
			mLlLoginOut.setVisibility(View.GONE);
			mLlChangeStudent.setVisibility(View.GONE);
			mPermissionSetting.setVisibility(View.GONE);
		} else {
			mLinearLayoutMsgTips.setVisibility(View.VISIBLE);
			mLlLoginOut.setVisibility(View.VISIBLE);
			mLlChangeStudent.setVisibility(View.VISIBLE);
			mPermissionSetting.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity", "onResume", true);
		super.onResume();
		if (mTvLanguage != null) {
			String languageId = PreferenceUtil.getStr("language_id");
			// An empty language id shows the default label and saves the SYSTEM id, so later
			// resumes look the name up by id.
			if (!TextUtils.isEmpty(languageId)) {
				mTvLanguage.setText(SystemUtil.SupportLanguage.getById(languageId).getName());
			} else {
				mTvLanguage.setText(getString(R.string.language_default));
				PreferenceUtil.put("language_id", SystemUtil.SupportLanguage.SYSTEM.getId());
			}
		}
		// Guest view, internal-test entry, badge and calendar state are recomputed on every resume
		// because other screens or system settings may have changed them.
		showGuestView();
		initClassroomView();
		changeVersionPoint(null);
		check2ShowCalendarSyncEnableState();

		ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class).tryShowAPPEvaluationGuidance(this);
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity", "onResume", false);
	}

	private void check2ShowCalendarSyncEnableState() {
		int check = PYCalendarManager.INSTANCE.checkCalendarPermission(getApplicationContext(), false);
		if (switchSyncCalendar != null) {
			// Only codes 2 and -5 show sync as on; for example, a code of -4 shows the switch off.
			boolean enable = check == 2 || check == -5;
			updatingCalendarSwitch = true;
			switchSyncCalendar.setChecked(enable);
			updatingCalendarSwitch = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	//经 CheckLoginWithResultAspect 校验登录后再进入账号页
	private void userCenterLogin() {
		// Pairs the static join point with this instance, packs the activity and join point into
		// the closure, and lets CheckLoginWithResultAspect decide whether to run it; any Throwable
		// is rethrown unchanged.
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
			CheckLoginWithResultAspect aspect = CheckLoginWithResultAspect.aspectOf();
			Object[] os = {this, point};
			aspect.weaveJoinPoint(new MySettingActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Body run by MySettingActivity$AjcClosure1 once the aspect proceeds; it opens the account
	 * page.
	 */
	static final void userCenterLogin_aroundBody0(MySettingActivity activity, JoinPoint point) {
		activity.startActivity(new Intent(activity, MyAccountActivity.class));
	}

	private void go2H5Page(UserCardFlowBean.SubModuleBean subModuleBean) {
		// Opens the in-app web page with the given url and title, lets the page title come from
		// the H5 content, and uses the blue theme and no share bean; the click is then tracked
		// under the entry name.
		ARouter.getInstance().build("/xes/app/AppWebViewActivity")
				.withString("url", subModuleBean.getUrl())
				.withString("title", subModuleBean.getName())
				.withBoolean("isReadH5Title", true).withSerializable("THEME_TYPE", XesWebViewActivity.ThemeType.blue)
				.withString("APP_PAGE_FROM", "设置")
				.withSerializable("share_bean", null).navigation(mContext);
		btnTrack(subModuleBean.getName(), "");
	}

	@Subscribe
	public void changeVersionPoint(VersionPointBean bean) {
		// The badge shows as an empty text only while the settings page is unvisited and a new
		// version is flagged; the event argument is not read, so onResume passes null.
		if (!PreferenceUtil.getBoolFalse("have_touched_setting") && PreferenceUtil.getBoolFalse("have_new_version")) {
			mTvAbout.setVisibility(View.VISIBLE);
			mTvAbout.setText("");
		} else {
			mTvAbout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends one tracking event with the button name and the on/off state, which is empty for plain
	 * clicks.
	 */
	private void btnTrack(String buttonName, String userState) {
		Map<String, String> map = new HashMap<>();
		map.put("button_name", buttonName);
		map.put("user_state", userState);
		TrackUtil.track("129-4027", map);
	}

	@Override
	public String getCid() {
		// Fixed page id reported through ICidTracker.
		return "61_052";
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Each traced lifecycle method marks entry with true before the super call and exit with
		// false after it.
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity", "onCreate", true);
		super.onCreate(bundle);
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity", "onCreate", false);
	}

	@Override
	public void onStart() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity", "onStart", true);
		super.onStart();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity", "onStart", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity", "onWindowFocusChanged", true);
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * The unchecked generic cast is erased, so the original Throwable is thrown without wrapping,
	 * checked exceptions included; the RuntimeException return type only lets callers write throw
	 * rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
