/*
 * Loads the city list, and then the grade list for a chosen city, from the login API and pushes
 * each result or an error state to the view. Each request runs through RxUtil.rxSchedulerHelper,
 * is registered with addSubscribe, and is handled by a NetSubscriber created with the error-toast
 * flag. Both methods touch the view only while mView is non-null.
 */
package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.network.exception.RxUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.logabtest.model.LoginAbCityBean;
import com.garrora.xes.logabtest.model.LoginAbGroupBean;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;

import java.util.List;

public class SelectCityAndGradePresenter extends CompletePresenter<SelectCityAndGradeContract.View>
	implements SelectCityAndGradeContract.Presenter{
	
	private final LoginApis mApi;
	
	public SelectCityAndGradePresenter(SelectCityAndGradeContract.View view) {
		super(view);
		// The API comes from the LoginNetManager singleton once per presenter, and both requests
		// use it.
		mApi = LoginNetManager.getInstance().getApi();
	}
	
	@Override
	public void getCityList() {
		addSubscribe(mApi.queryCityList()
			.compose(RxUtil.rxSchedulerHelper())
			.subscribeWith(new NetSubscriber<BaseResponse<List<LoginAbCityBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
				@Override
				public void onDataSuccess(BaseResponse<List<LoginAbCityBean>> classifyListResp) {
					// A failed flag or null data shows the error view and stops, so a null list
					// never reaches showCityView.
					if (!classifyListResp.isSuccess() || classifyListResp.getData() == null) {
						if (mView != null) {
							mView.showErrorView();
						}
						return;
					}

					// 城市列表为空时不展示
					List<LoginAbCityBean> data = classifyListResp.getData();
					// An empty but non-null list shows neither the city view nor the error view,
					// so the view is left untouched.
					if (!ListUtils.isEmpty(data) && mView != null) {
						mView.showCityView(data);
					}
				}
				
				@Override
				public void onFailed(int statusCode, String msg) {
					super.onFailed(statusCode, msg);
					if (mView != null) {
						mView.showErrorView();
					}
				}
				
				@Override
				public void onNetFailed(int err, String msg) {
					super.onNetFailed(err, msg);
					if (mView != null) {
						mView.showErrorView();
					}
				}
			})
		);
	}
	
	@Override
	public void getGradeList(String cityId) {
		addSubscribe(mApi.queryGradeList(cityId, true)
			.compose(RxUtil.rxSchedulerHelper())
			.subscribeWith(new NetSubscriber<BaseResponse<List<LoginAbGroupBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
				@Override
				public void onDataSuccess(BaseResponse<List<LoginAbGroupBean>> baseResponse) {
					// Unlike the city list, an empty grade list counts as an error here and shows
					// the error view.
					if (!baseResponse.isSuccess() || ListUtils.isEmpty(baseResponse.getData())) {
						if (mView != null) {
							mView.showErrorView();
						}
						return;
					}
					
					List<LoginAbGroupBean> data = baseResponse.getData();
					if (mView != null) {
						mView.showGradeView(data);
					}
				}
				
				@Override
				public void onFailed(int statusCode, String msg) {
					super.onFailed(statusCode, msg);
					if (mView != null) {
						mView.showErrorView();
					}
				}
				
				@Override
				public void onNetFailed(int err, String msg) {
					super.onNetFailed(err, msg);
					if (mView != null) {
						mView.showErrorView();
					}
				}
			})
		);
	}
}
