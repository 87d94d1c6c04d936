/*
 * Lets the user pick a school grade for a city: it first resolves the city by location permission
 * or IP lookup, then fetches that city's grade list and shows it in a RecyclerView, with an error
 * view that can retry. The mTouristBean field holds the shared city and grade state. It is filled
 * from the intent or the cached user and local cities, replaced by location callbacks or
 * TouristBean events, and updated on each grade click. The "form" extra picks one of two modes. In
 * home mode a grade click returns the grade and city through setResult and finishes. Otherwise the
 * choice is stored and an event is posted, and the start button syncs guest info to the server
 * before the activity finishes with result 10.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange;
import com.garrora.xes.app.common.ktx.mvvm.location.CommonXesLocationUtil;
import com.garrora.xes.app.common.ktx.mvvm.location.model.CityInfoBean;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.XesGradeBean;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.NoDoubleClickListener;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.xeslogin.config.ImConfig;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abstraction.IUserCityGradeCompleter;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.abstraction.home.TabConfigBean;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.login.model.GradeNewBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.SelectGradeAdapter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.NavigationResponse;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.TouristBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.SelectSubjectDialog;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description ：选择年级界面
 */
public class SelectGradDialogActivity extends Activity {
	RecyclerView mRecyclerView;
	MultipleStatusLayout mErrorViewLayout;
	private SelectGradeAdapter mSelectGradeAdapter;
	private SelectSubjectDialog mSelectSubjectDialog;
	TextView titleText, mTvTips;
	TextView tvHomeCityText;
	ImageView ivHomeCityArrow, backImg, ivBack;
	LinearLayout selectCity, llHomeSelectCity, llBackToughZoom;
	/**
	 * City and grade state read by every callback and network call; onCreate makes sure it is
	 * non-null before anything uses it.
	 */
	private TouristBean mTouristBean;
	/**
	 * Holds the caller's "form" extra and may become null when the extra is absent. Only an exact
	 * match with FROM_SELECT_GRADE selects home mode; null or any other value selects the
	 * onboarding flow.
	 */
	private String mForm = "";
	TextView startExperienceBtn;
	/**
	 * Stays null until the subject dialog confirms or the subject list comes back empty, so a sync
	 * from the start button can pass null here.
	 */
	private List<String> subjectIds;
	public static final String FROM_SELECT_GRADE = "homeSelectGrade";
	private LoadingDialogBlack loadingDialog;
	/**
	 * Read only by the non-home grade click, to decide whether the city and grade are also written
	 * to the home info manager.
	 */
	private boolean mCityChanged = false;//定位后或切换过城市
	/**
	 * Request code that onActivityResult reacts to; results with any other code are ignored.
	 */
	public static final int FROM_SELECT_GRADE_HOME = 100101;
	private API api;


	/**
	 * Starts the picker for a result with the back image hidden (back=false) and the given form.
	 * Pass FROM_SELECT_GRADE to get RESULT_OK with the chosen grade back.
	 */
	public static void intentGradActivityForNav(Activity activity, TouristBean touristBean, String from, int requestCode) {
		Intent intent = new Intent(activity, SelectGradDialogActivity.class);
		intent.putExtra("model", touristBean);
		intent.putExtra("back", false);
		intent.putExtra("form", from);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Sends neither "back" nor "form", so the back image stays visible (the default is true) and
	 * the onboarding mode is used.
	 */
	public static void intentGradActivity(Activity activity, TouristBean touristBean) {
		Intent intent = new Intent(activity, SelectGradDialogActivity.class);
		intent.putExtra("model", touristBean);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Start and end trace calls bracket the whole of onCreate; the end call is the last
		// statement.
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity",
				"onCreate", true);
		MethodAgent.ActivityManager(this, 0);
		// View tracking event tagged with the register strategy status of the A/B config; the same
		// tag is added to every tracking map in this class.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("login_test", ABTestConfig.RegisterStrategy.INSTANCE.getRegisterStrategyStatus());
		TrackAgent.getInstance().track("view", "view_U5jmLhO3", map);
		// On API 26 only, the orientation stored in ActivityInfo is reset by reflection before
		// portrait is requested. Both steps happen before super.onCreate.
		if (Build.VERSION.SDK_INT == 26) {
			fixOrientation();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_select_grade_new);
		mRecyclerView = findViewById(R.id.grade_recycle);
		mErrorViewLayout = findViewById(R.id.error_layout);
		selectCity = findViewById(R.id.city_layout);
		llHomeSelectCity = findViewById(R.id.ll_home_select_city);
		llBackToughZoom = findViewById(R.id.ll_back_tough_zoom);
		titleText = findViewById(R.id.select_grade_title);
		tvHomeCityText = findViewById(R.id.tv_home_city_text);
		ivHomeCityArrow = findViewById(R.id.iv_home_city_arrow);
		backImg = findViewById(R.id.back_img);
		ivBack = findViewById(R.id.iv_back);
		mTvTips = findViewById(R.id.tv_tips);
		startExperienceBtn = findViewById(R.id.start_experiencing);
		// Registered before any location or city callback can run; the matching unregister is in
		// onDestroy.
		EventBus.getDefault().register(this);
		// A tap outside the dialog-styled window does not close it.
		setFinishOnTouchOutside(false);
		api = XesAPPComponent.INSTANCE.getAppComponent().retrofitHelper();

		mForm = getIntent().getStringExtra("form");
		// Defaults to true when the extra is missing, so intentGradActivity shows the back image
		// while intentGradActivityForNav hides it.
		boolean backShow = getIntent().getBooleanExtra("back", true);
		mTouristBean = (TouristBean) getIntent().getSerializableExtra("model");
		if (backShow) {
			backImg.setVisibility(View.VISIBLE);
		} else {
			backImg.setVisibility(View.GONE);
		}
		// Without a model extra, cityCode and cityName come from the user's saved city and the
		// local fields come from the located city.
		if (mTouristBean == null) {
			mTouristBean = new TouristBean();
			mTouristBean.cityCode = XesCityUtils.getUserCity().getCityCode();
			mTouristBean.cityName = XesCityUtils.getUserCity().getCityName();
			mTouristBean.localCityId = XesCityUtils.getLocalCity().getCityCode();
			mTouristBean.localCityName = XesCityUtils.getLocalCity().getCityName();
		}
		// Runs before the mode block so the adapter exists whenever grade data arrives. The mode
		// block then overrides the back image visibility set above.
		initAdapter();
		if (SelectGradDialogActivity.FROM_SELECT_GRADE.equals(mForm)) {
			//从首页进入选择年级
			backImg.setVisibility(View.GONE);
			ivBack.setVisibility(View.VISIBLE);
			selectCity.setVisibility(View.GONE);
			llHomeSelectCity.setVisibility(View.VISIBLE);
			tvHomeCityText.setText(mTouristBean.cityName);
			titleText.setText(getResources().getString(R.string.select_grade));
			mTvTips.setVisibility(View.GONE);
		} else {
			titleText.setText(getString(R.string.please_choose));
			// The tips line appears only when DateUtil.sevenAndNineMooth() returns true.
			if (DateUtil.sevenAndNineMooth()) {
				mTvTips.setVisibility(View.VISIBLE);
				mTvTips.setText(getResources().getString(R.string.choose_summer_after));
			} else {
				mTvTips.setVisibility(View.GONE);
			}
		}
		initListener();
		// Every location outcome ends in getGradeListNew, so the grade list is always requested
		// from here.
		getCityCode();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity",
				"onCreate", false);
	}

	private void initListener() {
		selectCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodAgent.onViewClicked(v);
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("login_test", ABTestConfig.RegisterStrategy.INSTANCE.getRegisterStrategyStatus());
				TrackAgent.getInstance().track("click", "click_XlpZWwsi", map);
				// Opens the city picker with the current bean and form.
				SelectCityDialogActivity.intentCityActivity(SelectGradDialogActivity.this, mTouristBean, mForm);
			}
		});
		// Only guests get a click handler on the home city row; for other users the row shows the
		// city but does nothing.
		if (GuestBean.isGuest()) {
			llHomeSelectCity.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MethodAgent.onViewClicked(v);
					SelectCityDialogActivity.intentCityActivity(SelectGradDialogActivity.this, mTouristBean, mForm);
				}
			});
		} else {
			//非游客不能切换城市，隐藏箭头
			ivHomeCityArrow.setVisibility(View.GONE);
		}

		backImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodAgent.onViewClicked(v);
				// Opens the city picker with a null bean, unlike the city row, which passes the
				// current state.
				SelectCityDialogActivity.intentCityActivity(SelectGradDialogActivity.this, null, mForm);
			}
		});

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodAgent.onViewClicked(v);
				finish();
			}
		});

		// In home mode a tap on this area also closes the screen.
		if (FROM_SELECT_GRADE.equals(mForm)) {
			llBackToughZoom.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MethodAgent.onViewClicked(v);
					finish();
				}
			});
		}
		// The no-double-click listener stops repeated taps from firing several syncs.
		startExperienceBtn.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				// An empty gradeId falls back to the default grade id and name saved in
				// preferences before the bean is sent to the server.
				if (TextUtils.isEmpty(mTouristBean.gradeId)) {
					//没有选择过年级，使用默认年级
					mTouristBean.gradeId = PreferenceUtil.getStr("default_user_grade_id");
					mTouristBean.gradeName = PreferenceUtil.getStr("default_user_grade_name");
				}

				sycGuestInfo();
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("login_test", ABTestConfig.RegisterStrategy.INSTANCE.getRegisterStrategyStatus());
				TrackAgent.getInstance().track("click", "click_EaNXQgNw", map);
			}
		});
	}

	@Subscribe
	public void refreshData(TouristBean touristBean) {
		if (FROM_SELECT_GRADE.equals(mForm)) {
			finish();
		} else {
			mCityChanged = true;
			mTouristBean = touristBean;
			// The title shows the local city name, or the generic prompt when that name is empty.
			titleText.setText(TextUtils.isEmpty(mTouristBean.localCityName) ? getString(R.string.please_choose) : mTouristBean.localCityName);
			if (!TextUtils.isEmpty(mTouristBean.localCityName)) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("login_test", ABTestConfig.RegisterStrategy.INSTANCE.getRegisterStrategyStatus());
				map.put("login_perfect_cityname", mTouristBean.localCityName);
				TrackAgent.getInstance().track("view", "view_gMICiDqM", map);
			}
			tvHomeCityText.setText(mTouristBean.localCityName);
			// Grade fields are cleared so setArrayList does not preselect the old city's grade,
			// and the start button falls back to the default grade.
			mTouristBean.gradeId = "";
			mTouristBean.gradeName = "";
			mTouristBean.schoolYear = "";
			getGradeListNew();
		}
	}

	/**
	 * Adapter
	 */
	private void initAdapter() {
		mSelectGradeAdapter = new SelectGradeAdapter();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(mSelectGradeAdapter);
		// Handles a grade click. The choice is copied into the bean and into the course
		// preferences in both modes; only the follow-up steps differ.
		mSelectGradeAdapter.setGradeClickListener((data) -> {
			//记录选择的年级
			mTouristBean.gradeId = data.grid_id;
			mTouristBean.gradeName = data.grid_name;
			mTouristBean.schoolYear = data.school_year;
			if (!TextUtils.isEmpty(mTouristBean.gradeName)) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("login_test", ABTestConfig.RegisterStrategy.INSTANCE.getRegisterStrategyStatus());
				map.put("login_perfect_gradename", mTouristBean.gradeName);
				TrackAgent.getInstance().track("click", "click_lXBs3U3G", map);
			}

			SelectCouesePrefUtils.setPYSelectCourseGrade(data.grid_id, data.grid_name, data.school_year);
			if (FROM_SELECT_GRADE.equals(mForm)) {
				// Only guests have the home-mode grade written to the user grade preference keys.
				if (GuestBean.isGuest()) {
					//游客在首页选择的年级保存到偏好设置中
					Map<String, Object> data1 = new HashMap<>();
					data1.put("user_grade_id", data.grid_id);
					data1.put("user_grade_name", data.grid_name);
					PreferenceUtil.put(data1, true);
				}
				// Returns the clicked grade item and the current bean as extras with RESULT_OK,
				// then closes.
				Intent intent = new Intent();
				intent.putExtra("select_grade", data);
				intent.putExtra("select_city", mTouristBean);
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else {
				// Without a located or switched city nothing goes to the home info manager; only
				// the change event below is posted.
				if (mCityChanged) {
					IHomeBaseInfoManager homeBaseInfoManager = ISPIExtKt.getImplementation(IHomeBaseInfoManager.class);
					//保存用户选择的城市和年级
                    TabConfigBean tabConfigBean = homeBaseInfoManager.getTabConfigBean();
					// Tab counts 1 and 2 take the same path: a special city is stored as the
					// specific-type selection, any other as the nationwide-type one. Any other tab
					// count, or a null config, stores nothing here.
					if (tabConfigBean != null) {
						if (tabConfigBean.getTabCount() == 1) {
							if (homeBaseInfoManager.isSpecialCity(mTouristBean.localCityId)) {
								homeBaseInfoManager.setUserSelectedSpecificTypeCity(new XesCityUtils.City(mTouristBean.localCityId, mTouristBean.cityName, mTouristBean.cityCode));
								homeBaseInfoManager.setUserSelectedSpecificTypeGrade(new XesGradeBean(data.grid_id, data.grid_name));
							} else {
								homeBaseInfoManager.setUserSelectedNationwideTypeCity(new XesCityUtils.City(mTouristBean.localCityId, mTouristBean.cityName, mTouristBean.cityCode));
								homeBaseInfoManager.setUserSelectedNationwideTypeGrade(new XesGradeBean(data.grid_id, data.grid_name));
							}
						} else if (tabConfigBean.getTabCount() == 2) {
							if (homeBaseInfoManager.isSpecialCity(mTouristBean.localCityId)) {
								homeBaseInfoManager.setUserSelectedSpecificTypeCity(new XesCityUtils.City(mTouristBean.localCityId, mTouristBean.cityName, mTouristBean.cityCode));
								homeBaseInfoManager.setUserSelectedSpecificTypeGrade(new XesGradeBean(data.grid_id, data.grid_name));
							} else {
								homeBaseInfoManager.setUserSelectedNationwideTypeCity(new XesCityUtils.City(mTouristBean.localCityId, mTouristBean.cityName, mTouristBean.cityCode));
								homeBaseInfoManager.setUserSelectedNationwideTypeGrade(new XesGradeBean(data.grid_id, data.grid_name));
							}
						}
					}

					// Static fields of RegisterCityAndGradeInfo receive the chosen grade and city
					// for other parts of the program to read.
					IUserCityGradeCompleter.RegisterCityAndGradeInfo.GradeId = data.grid_id;
					IUserCityGradeCompleter.RegisterCityAndGradeInfo.GradeName = data.grid_name;
					IUserCityGradeCompleter.RegisterCityAndGradeInfo.SchoolYear = data.school_year;
					IUserCityGradeCompleter.RegisterCityAndGradeInfo.CityId = mTouristBean.localCityId;
					IUserCityGradeCompleter.RegisterCityAndGradeInfo.CityName = mTouristBean.cityName;
				}

				// In onboarding mode the screen stays open after a grade click and posts a change
				// event with type 1; the start button is what ends the flow.
				EventHomeCityGradeChange event = new EventHomeCityGradeChange();
				event.type = 1;
				EventBus.getDefault().post(event);
			}
		});

	}

	/**
	 * 定位城市信息
	 */
	CommonXesLocationUtil locationUtil;

	/**
	 * If location permission was refused before, the IP lookup starts at once; otherwise
	 * permission is requested with argument "1", and a refusal then falls back to the IP lookup.
	 */
	private void getCityCode() {
		locationUtil = new CommonXesLocationUtil(this);
		locationUtil.setPermissionCallback(new CommonXesLocationUtil.IPermissionNew() {
			@Override
			public void getLocationByIP(CityInfoBean cityInfoBean) {
				//citycode 作为参数去请求接口得到年级
				mTouristBean.cityCode = cityInfoBean.getCityCode();
				mTouristBean.localCityId = cityInfoBean.getCityCode();
				mTouristBean.localCityName = cityInfoBean.getCity();
				mTouristBean.cityName = cityInfoBean.getCity();
				mCityChanged = true;
				titleText.setText(cityInfoBean.getCity());
				getGradeListNew();
			}

			@Override
			public void getInfoError() {
				// A failed lookup still loads grades, using whatever cityCode the bean already
				// holds.
				getGradeListNew();
			}

			@Override
			public void refuse() {
				locationUtil.getCityInfoByIP();
			}

			@Override
			public void acceptLocation(CityInfoBean cityInfoBean) {
				//citycode 作为参数去请求接口得到年级
				mTouristBean.cityCode = cityInfoBean.getCityCode();
				mTouristBean.localCityId = cityInfoBean.getCityCode();
				mTouristBean.localCityName = cityInfoBean.getCity();
				mTouristBean.cityName = cityInfoBean.getCity();
				mCityChanged = true;
				titleText.setText(cityInfoBean.getCity());
				getGradeListNew();
			}
		});
		if (locationUtil.isLocationPermissionRefused()) {
			locationUtil.getCityInfoByIP();
		} else {
			locationUtil.getPermissionNew("1");
		}
	}

	/**
	 * Requests grades for the bean's cityCode. Server success, server failure and a thrown error
	 * all end in onGetGradeNewData; the error path passes null.
	 */
	private void getGradeListNew() {
		api.getGradeListNew(mTouristBean.cityCode)
				.compose(RxUtil.rxSchedulerHelper())
				.subscribeWith(new NetSubscriber<BaseResponse<ArrayList<GradeNewBean>>>(null) {
					@Override
					public void onDataWithoutView(BaseResponse<ArrayList<GradeNewBean>> model) {
						super.onDataWithoutView(model);
						onGetGradeNewData(model);
					}

					@Override
					public void onDataFailWithoutView(BaseResponse<ArrayList<GradeNewBean>> model) {
						super.onDataFailWithoutView(model);
						onGetGradeNewData(model);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						onGetGradeNewData(null);
					}
				});
	}

	private void onGetGradeNewData(BaseResponse<ArrayList<GradeNewBean>> baseResponse) {
		// Hides any loading dialog left by a retry. A null response or empty data shows the error
		// view instead of the list.
		hideLoadingDialog();
		if (baseResponse == null || ListUtils.isEmpty(baseResponse.getData())) {
			showErrorView();
		} else {
			setArrayList(baseResponse.getData());
		}
	}

	/**
	 * 设置年级数据
	 */
	public void setArrayList(ArrayList<GradeNewBean> arrayList) {
		// If either view is missing, the error view is shown instead.
		if (mSelectGradeAdapter != null && mRecyclerView != null) {
			mRecyclerView.setVisibility(View.VISIBLE);
			mErrorViewLayout.setVisibility(View.GONE);

			// Preselection order: in home mode the saved course grade, overridden by the bean's
			// gradeId when one is set. For example, a saved "3" and a bean gradeId of "5" select
			// "5".
			String selectGradeId = "";
			//如果是首页选择年级，默认选中首页选择的年级
			if (FROM_SELECT_GRADE.equals(mForm)) {
				selectGradeId = SelectCouesePrefUtils.getPYSelectcourceGradeid();
			}
			//已选过年级时优先选中该年级
			if (!TextUtils.isEmpty(mTouristBean.gradeId)) {
				selectGradeId = mTouristBean.gradeId;
			}
			//标记选中的年级，找到后停止遍历
			if (!TextUtils.isEmpty(selectGradeId)) {
				// Within the group that holds the match, items before it are unchecked and the
				// match is checked, then both loops stop. Items after the match and later groups
				// keep their current isCheck.
				for (GradeNewBean gradeNewBean : arrayList) {
					boolean find = false;
					for (GradeNewBean.GridInfoBean gridInfoBean : gradeNewBean.grid_info) {
						String gradeTime = gridInfoBean.grid_id;
						if (gradeTime.equals(selectGradeId)) {
							find = true;
							gridInfoBean.isCheck = true;
							break;
						} else {
							gridInfoBean.isCheck = false;
						}
					}
					if (find) {
						break;
					}
				}
			}

			// The whole list is replaced and redrawn.
			mSelectGradeAdapter.setList(arrayList);
			mSelectGradeAdapter.notifyDataSetChanged();
		} else {
			showErrorView();
		}
	}


	/**
	 * A new dialog is built on each call. On confirm it shows loading, collects the ids of the
	 * selected subjects and syncs the guest; retry only shows the loading dialog.
	 */
	private void showSubjectDialog() {
		mSelectSubjectDialog = new SelectSubjectDialog(this);
		mSelectSubjectDialog.setISubject(new SelectSubjectDialog.ISubject() {
			@Override
			public void click(List<NavigationResponse> list) {
				showLoadingDialog();
				subjectIds = new ArrayList<>();
				subjectIds.clear();
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).selected) {
						//收集选中的科目id
						subjectIds.add(list.get(i).subject_id);
					}
				}
				sycGuestInfo();
			}

			@Override
			public void retry() {
				showLoadingDialog();
			}
		});
		// The dialog is not shown while the activity is finishing, and any exception from show is
		// swallowed.
		if (!isFinishing()) {
			try {
				mSelectSubjectDialog.show();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 科目请求
	 */
	private void getSubject(String gradeId, String cityCode) {
		// Fetches subjects for a grade and city; success, server failure and errors all go to
		// subjectResult, with null on error.
		XesAPPComponent.INSTANCE.getAppComponent().retrofitHelper().getSubjectNew(gradeId, cityCode)
				.compose(RxUtil.rxSchedulerHelper())
				.subscribeWith(new NetSubscriber<BaseResponse<List<NavigationResponse>>>(null) {
					@Override
					public void onDataWithoutView(BaseResponse<List<NavigationResponse>> baseResponse) {
						super.onDataWithoutView(baseResponse);
						subjectResult(baseResponse);
					}

					@Override
					public void onDataFailWithoutView(BaseResponse<List<NavigationResponse>> serverModel) {
						super.onDataFailWithoutView(serverModel);
						subjectResult(serverModel);
					}

					@Override
					public void onError(Throwable t) {
						super.onError(t);
						subjectResult(null);
					}
				});
	}

	public void subjectResult(BaseResponse<List<NavigationResponse>> serverModel) {
		// Null means the request threw. A toast shows the system error message when a network is
		// available, otherwise the no-network message.
		if (serverModel == null) {
			hideLoadingDialog();
			boolean isNetAvailable = NetworkUtil.isNetAvailable(this);
			if (isNetAvailable) {
				ToastUtil.show(this, getResources().getString(R.string.hk_system_error));
			} else {
				ToastUtil.show(this, getResources().getString(R.string.network_is_not_available));
			}
			return;
		}
		// With no subjects the guest is synced directly with an empty id list; otherwise the
		// dialog opens and is filled after show.
		if (ListUtils.isEmpty(serverModel.getData())) {
			subjectIds = new ArrayList<>();
			subjectIds.clear();
			sycGuestInfo();
		} else {
			hideLoadingDialog();
			showSubjectDialog();
			mSelectSubjectDialog.setList(serverModel.getData());
		}
	}

	private void checkStartBtnStatus() {
		// The solid background is used only when both cityCode and gradeId are non-empty;
		// otherwise the faded one is used.
		if (!TextUtils.isEmpty(mTouristBean.cityCode) &&
				!TextUtils.isEmpty(mTouristBean.gradeId)) {
			startExperienceBtn.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffaa0a);
		} else {
			startExperienceBtn.setBackgroundResource(R.drawable.bg_radius_24_4dffaa0a);
		}
	}

	public void sycGuestInfo() {
		// Builds the guest from the bean's city, local city and grade plus subjectIds, then posts
		// it.
		GuestBean guestBean = GuestBean.getInstance().getGuestBean(mTouristBean.cityCode, mTouristBean.cityName, mTouristBean.gradeId, mTouristBean.gradeName, mTouristBean.localCityId, mTouristBean.localCityName, subjectIds);
		XesAPPComponent.INSTANCE.getAppComponent().retrofitHelper().sycGuest(guestBean)
				.compose(RxUtil.rxSchedulerHelper())
				.subscribeWith(new NetSubscriber<BaseResponse<GuestBean>>(null) {
					@Override
					public void onDataWithoutView(BaseResponse<GuestBean> baseResponse) {
						// On success the client guest key is cleared, the subject dialog is
						// closed, and the server's grade is stored with the local school year. The
						// subjects and guest info are saved next. The activity sets result 10 and
						// finishes only after the IM config callback runs.
						PreferenceUtil.clearKey("client_create_guest_key");
						if (mSelectSubjectDialog != null) {
							mSelectSubjectDialog.dismiss();
						}
						SelectCouesePrefUtils.setPYSelectCourseGrade(baseResponse.getData().grade_id
								, baseResponse.getData().grade_name, mTouristBean.schoolYear);
						PrefKey.putTouritsSubject(subjectIds);
						GuestBean.guestInfo(baseResponse.getData());
						ImConfig.getConfigInfo(() -> {
							setResult(10);
							hideLoadingDialog();
							finish();
						});
						ImConfig.getABTestConfigInfo(null);
					}

					@Override
					public void onDataFailWithoutView(BaseResponse model) {
						hideLoadingDialog();
						if (model != null && !TextUtils.isEmpty(model.getMsg())) {
							ToastUtil.show(SelectGradDialogActivity.this, model.getMsg());
						}
					}

					@Override
					public void onNetFailed(int errorCode, String errorMsg) {
						hideLoadingDialog();
						boolean isNetAvailable = NetworkUtil.isNetAvailable(SelectGradDialogActivity.this);
						if (isNetAvailable) {
							ToastUtil.show(SelectGradDialogActivity.this, getResources().getString(R.string.hk_system_error));
						} else {
							ToastUtil.show(SelectGradDialogActivity.this, getResources().getString(R.string.sobot_current_network));
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reacts only to this request code. The resultCode is not checked; the "city" extra is
		// passed on with RESULT_CANCELED and the screen closes.
		if (requestCode == FROM_SELECT_GRADE_HOME) {
			//城市选择返回，将选择的城市回传
			TouristBean resultBean = (TouristBean) data.getSerializableExtra("city");
			Intent dataResult = new Intent();
			dataResult.putExtra("city", resultBean);
			setResult(Activity.RESULT_CANCELED, dataResult);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from EventBus; the location helper is released only if getCityCode created
		// it.
		EventBus.getDefault().unregister(this);
		Log.e("activity", "SelectGradDialogActivity");
		if (locationUtil != null) {
			locationUtil.release();
		}
	}

	private void showLoadingDialog() {
		// The loading dialog is created lazily once and reused for later shows.
		if (loadingDialog == null) loadingDialog = new LoadingDialogBlack(this, R.style.loadingStyle);
		loadingDialog.show();
	}

	private void hideLoadingDialog() {
		if (loadingDialog != null) loadingDialog.dismiss();
	}

	/**
	 * 加载失败
	 */
	private void showErrorView() {
		if (mRecyclerView != null) {
			mRecyclerView.setVisibility(View.GONE);
		}
		if (titleText != null) {
			// The title shows the local city name when it has one, otherwise the grade title
			// string.
			if (mTouristBean != null && !TextUtils.isEmpty(mTouristBean.localCityName)) {
				titleText.setText(TextUtils.isEmpty(mTouristBean.localCityName) ? getString(R.string.please_choose) : mTouristBean.localCityName);
			} else {
				titleText.setText(getString(R.string.select_grade_title));
			}
		}
		if (mErrorViewLayout != null) {
			mErrorViewLayout.setVisibility(View.VISIBLE);
			boolean isNetAvailable = NetworkUtil.isNetAvailable(this);
			// Both retry buttons show loading and reload grades; only the message differs, based
			// on whether a network is available.
			if (isNetAvailable) {
				mErrorViewLayout.showError(getResources().getString(R.string.hk_system_error), R.drawable.xeslogin_ic_common_server_error, getResources().getString(R.string.retry_again), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MethodAgent.onViewClicked(v);
						showLoadingDialog();
						getGradeListNew();
					}
				});
			} else {
				mErrorViewLayout.showError(getResources().getString(R.string.xesplayer_internet_not_work), R.drawable.xeslogin_ic_common_server_error, getResources().getString(R.string.retry_again), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MethodAgent.onViewClicked(v);
						showLoadingDialog();
						getGradeListNew();
					}
				});
			}
		}
	}

	/**
	 * 适配android 8.0 透明主题不能设置强制竖屏的bug
	 */
	private boolean fixOrientation() {
		try {
			// Reads the private mActivityInfo of Activity and sets screenOrientation to -1, which
			// is SCREEN_ORIENTATION_UNSPECIFIED. It returns false and prints the trace if
			// reflection fails.
			Field field = Activity.class.getDeclaredField("mActivityInfo");
			field.setAccessible(true);
			ActivityInfo o = (ActivityInfo) field.get(this);
			o.screenOrientation = -1;
			field.setAccessible(false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public void onRestart() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity",
				"onRestart", true);
		super.onRestart();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity",
				"onRestart", false);
	}

	@Override
	protected void onResume() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity",
				"onResume", true);
		// Each lifecycle hook reports to MethodAgent.ActivityManager with its own code (0 in
		// onCreate, 1 onStart, 2 onResume, 3 window focus) before calling super.
		MethodAgent.ActivityManager(this, 2);
		super.onResume();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity",
				"onResume", false);
	}

	@Override
	protected void onStart() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity",
				"onStart", true);
		MethodAgent.ActivityManager(this, 1);
		super.onStart();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity",
				"onStart", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity",
				"onWindowFocusChanged", true);
		MethodAgent.ActivityManager(this, 3);
		super.onWindowFocusChanged(hasFocus);
	}
}
