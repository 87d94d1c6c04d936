/*
 * Runs the three requests of NewEndClassContract through NetHelper and registers each one with
 * addSubscribe. Both list loads report failure as a null response, so the view must treat null as
 * an error. The mark request reports a boolean together with the class id it was asked about.
 */
package com.elbevio.classroom.mvp.schedule.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.elbevio.classroom.mvp.room.model.ClassListRequestBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseBean;
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskBean;
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskRequestBean;
import com.elbevio.classroom.net.RoomApis;
import com.elbevio.classroom.net.RoomNetManager;

import java.util.ArrayList;

public class NewEndClassPresenter extends RxPresenter<NewEndClassContract.View> implements NewEndClassContract.Presenter {
	
	private final RoomApis mApi = RoomNetManager.getInstance().getApi();
	
	public NewEndClassPresenter(NewEndClassContract.View view) {
		super(view);
	}
	
	@Override
	public void getClassList(ClassListRequestBean bean) {
		addSubscribe(NetHelper.getInstance().request(mApi.getClassListJieKe(bean), new NetSubscriber<BaseResponse<ClassRoomCourseBean>>(mView, NetSubscriber.ACTION_NONE) {
			@Override
			public void onDataSuccess(BaseResponse<ClassRoomCourseBean> model) {
				super.onDataSuccess(model);
				mView.getClassListResult(model);
			}
			
			@Override
			public void onFailed(int errorCode, String msg) {
				super.onFailed(errorCode, msg);
				// Server failures and network failures both end in a null response.
				mView.getClassListResult(null);
			}
			
			@Override
			public void onNetFailed(int status, String message) {
				super.onNetFailed(status, message);
				if (mView != null) {
					mView.getClassListResult(null);
				}
			}
		}));
	}
	
	@Override
	public void getUnfinishedTasks(UnfinishedTaskRequestBean bean) {
		// The stored student id only gates the request: when it is null or empty, the view gets
		// null at once and nothing is sent. The id itself is not added to bean.
		String userId = PreferenceUtil.getStr("student_id");
		if (TextUtils.isEmpty(userId)) {
			mView.getUnfinishedTasksResult(null);
			return;
		}
		addSubscribe(NetHelper.getInstance().request(mApi.getUnfinishedTasks(bean), new NetSubscriber<BaseResponse<ArrayList<UnfinishedTaskBean>>>(mView, NetSubscriber.ACTION_NONE) {
			@Override
			public void onDataSuccess(BaseResponse<ArrayList<UnfinishedTaskBean>> model) {
				super.onDataSuccess(model);
				mView.getUnfinishedTasksResult(model);
			}
			
			@Override
			public void onFailed(int status, String message) {
				super.onFailed(status, message);
				mView.getUnfinishedTasksResult(null);
			}
			
			@Override
			public void onNetFailed(int status, String message) {
				super.onNetFailed(status, message);
				mView.getUnfinishedTasksResult(null);
			}
		}));
	}
	
	@Override
	public void markClassUnComplete(final String completeClassId) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("classId",completeClassId);
		jsonObject.addProperty("operateType", 1);//0标记已经完成  1取消已完成
		// The callbacks capture completeClassId and return it with the result.
		addSubscribe(NetHelper.getInstance().request(mApi.operateFinishFlg(jsonObject), new NetSubscriber<BaseResponse<JsonObject>>(mView) {
				@Override
				public void onDataSuccess(BaseResponse<JsonObject> jsonObjectBaseResponse) {
					// The loading dialog is hidden before reporting, on success and on failure
					// alike. The result follows the response's isSuccess, so a response that the
					// server marks as unsuccessful reports false.
					mView.hideLoadingDialog();
					mView.onMarkClassUnComplete(completeClassId, jsonObjectBaseResponse.isSuccess());
				}
			
				@Override
				public void onFailed(int status, String msg) {
					mView.hideLoadingDialog();
					mView.onMarkClassUnComplete(completeClassId, false);
				}
			}));
	}
}
