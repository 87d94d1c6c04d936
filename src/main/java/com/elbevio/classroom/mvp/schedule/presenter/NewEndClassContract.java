/*
 * Declares the view callbacks and presenter calls for loading a class list, loading unfinished
 * tasks and clearing a class's finished mark. Each presenter call is answered by one view
 * callback.
 */
package com.elbevio.classroom.mvp.schedule.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.classroom.mvp.room.model.ClassListRequestBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseBean;
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskBean;
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskRequestBean;

import java.util.ArrayList;

public interface NewEndClassContract {
	
	interface View extends BaseView {
		/**
		 * 获取更多请求结果
		 * @param response
		 */
		void getClassListResult(BaseResponse<ClassRoomCourseBean> response);
		/**
		 * NewEndClassPresenter passes null here when the request fails or when no student id is
		 * stored.
		 */
		void getUnfinishedTasksResult(BaseResponse<ArrayList<UnfinishedTaskBean>> response);
		
		//标记未完成结果
		void onMarkClassUnComplete(String completeClassId, boolean success);
	}
	
	interface Presenter extends BasePresenter<NewEndClassContract.View> {
		void getClassList(ClassListRequestBean bean);
		void getUnfinishedTasks(UnfinishedTaskRequestBean bean);
		
		//标记未完成
		void markClassUnComplete(String completeClassId);
	}
}
