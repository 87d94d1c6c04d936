/*
 * Pairs the future-schedule screen with its presenter: getDateList and getClassList each take a
 * request bean and a month string. The View's getDateListResult and getClassListResult mirror
 * them, carrying a success flag, the loaded data and the month back.
 */
package com.elbevio.classroom.mvp.schedule.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.classroom.mvp.schedule.model.DateListRequestBean;
import com.elbevio.classroom.mvp.schedule.model.DateListResponseBean;
import com.elbevio.classroom.mvp.schedule.model.FutureClassListRequestBean;
import com.elbevio.classroom.view.model.ClassSimpleModel;

import java.util.ArrayList;

/**
 * 未来课表：某月有课的日期，和某月的课次
 */
public interface FutureScheduleContract {

	interface View extends BaseView {
		/**
		 * @param yearMonth 请求的月份 yyyy-MM，原样带回
		 */
		void getDateListResult(boolean isSuccess, DateListResponseBean dateBean, String yearMonth);

		/**
		 * @param reqFrom 请求来源，原样带回
		 */
		void getClassListResult(boolean isSuccess, ArrayList<ClassSimpleModel> classListBean, String yearMonth, String reqFrom);
	}

	interface Presenter extends BasePresenter<View> {
		void getDateList(DateListRequestBean bean, String monthDate);

		/**
		 * The contract gives from no role except to be echoed as reqFrom, so one view can tell its
		 * class-list requests apart.
		 */
		void getClassList(FutureClassListRequestBean bean, String monthDate, String from);
	}
}
