/*
 * Loads two things for one month, a list of dates and a list of future classes, and passes each to
 * the view with a success flag and the requested month. Before each request, the matching
 * disposable cancels any earlier request of the same kind, and resetStartAndEndTime writes the
 * month's time window into the request bean. An empty response counts as success with null data.
 * Server and network failures both report false with null data.
 */
package com.elbevio.classroom.mvp.schedule.presenter;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.elbevio.business.widget.calendar.utils.CalendarUtil;
import com.elbevio.classroom.mvp.schedule.model.DateListRequestBean;
import com.elbevio.classroom.mvp.schedule.model.DateListResponseBean;
import com.elbevio.classroom.mvp.schedule.model.FutureClassListRequestBean;
import com.elbevio.classroom.net.RoomApis;
import com.elbevio.classroom.net.RoomNetManager;
import com.elbevio.classroom.view.model.ClassSimpleModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.joda.time.LocalDate;

/**
 * @desc 课表展示请求
 */

public class FutureSchedulePresenter extends RxPresenter<FutureScheduleContract.View> implements FutureScheduleContract.Presenter {
	
	private final RoomApis mApi = RoomNetManager.getInstance().getApi();
	
	/**
	 * Each field holds the latest request of its kind so the next call can cancel it, which keeps
	 * a slower answer for an earlier month from reaching the view after a newer one.
	 */
	private Disposable dateListDisposable   = null;
	private Disposable classListDisposable  = null;
	
	public FutureSchedulePresenter(FutureScheduleContract.View view) {
		super(view);
	}
	
	@Override
	public void getDateList(DateListRequestBean bean, final String monthDate) {
		if (dateListDisposable != null && !dateListDisposable.isDisposed()) {
			dateListDisposable.dispose();
		}
		
		// Overwrites startTime and endTime on the caller's bean, replacing any values set there
		// before.
		resetStartAndEndTime(bean, monthDate);
		
		addSubscribe(dateListDisposable = NetHelper.getInstance().request(mApi.getDateList(bean), new NetSubscriber<BaseResponse<DateListResponseBean>>(mView, NetSubscriber.ACTION_NONE) {
			@Override
			public void onDataSuccess(BaseResponse<DateListResponseBean> model) {
				super.onDataSuccess(model);
				if (mView == null) {
					return;
				}
				// A missing body is still reported as success, so the view must accept null data
				// when the flag is true.
				if (model == null || model.getData() == null) {
					mView.getDateListResult(true, null, monthDate);
					return;
				}
				mView.getDateListResult(true, model.getData(), monthDate);
			}
			
			@Override
			public void onFailed(int status, String message) {
				super.onFailed(status, message);
				if (mView != null) {
					mView.getDateListResult(false, null, monthDate);
				}
			}
			
			@Override
			public void onNetFailed(int status, String message) {
				super.onNetFailed(status, message);
				if (mView != null) {
					mView.getDateListResult(false, null, monthDate);
				}
			}
		}));
	}
	
	@Override
	public void getClassList(FutureClassListRequestBean bean,final String monthDate, final String from) {
		if (classListDisposable != null && !classListDisposable.isDisposed()) {
			classListDisposable.dispose();
		}
		
		resetStartAndEndTime(bean, monthDate);
		
		// Same flow as getDateList; from plays no part in the request and is only handed back to
		// the view with the result.
		addSubscribe(classListDisposable = NetHelper.getInstance().request(mApi.getFutureClassList(bean), new NetSubscriber<BaseResponse<ArrayList<ClassSimpleModel>>>(mView, NetSubscriber.ACTION_NONE) {
			@Override
			public void onDataSuccess(BaseResponse<ArrayList<ClassSimpleModel>> model) {
				super.onDataSuccess(model);
				if (mView == null) {
					return;
				}
				if (model == null || model.getData() == null) {
					mView.getClassListResult(true, null, monthDate, from);
					return;
				}
				mView.getClassListResult(true, model.getData(), monthDate, from);
			}
			
			@Override
			public void onFailed(int status, String message) {
				super.onFailed(status, message);
				if (mView != null) {
					mView.getClassListResult(false, null, monthDate, from);
				}
			}
			
			@Override
			public void onNetFailed(int status, String message) {
				super.onNetFailed(status, message);
				if (mView != null) {
					mView.getClassListResult(false, null, monthDate, from);
				}
			}
		}));
	}
	
	/**
	 * @desc 动态设置开始日期与结束日期
	 * @param bean 请求数据
	 * @param monthDate 模式 yyyy-MM
	 */
	private void resetStartAndEndTime(DateListRequestBean bean, String monthDate) {
		// monthDate must be a string that Joda's LocalDate accepts, such as year-month; otherwise
		// this constructor throws before any request is made.
		LocalDate date = new LocalDate(monthDate);
		LocalDate today = CalendarUtil.getTodayDate();
		
		// In the current month, the window starts at today: today's date string is converted to
		// milliseconds by DateUtil, so earlier days of the month are left out. Any other month
		// spans from its first day to its last. Both bounds are stored as decimal strings.
		if (CalendarUtil.isEqualsMonth(today, date)) {
			bean.startTime = "" + DateUtil.stringToLongMs(today.toString("yyyy-MM-dd"), DateUtil.dateFormat);
			bean.endTime = "" + CalendarUtil.getMonthOfLastDay(today.getYear(), today.getMonthOfYear(), 1);
		} else {
			bean.startTime = "" + CalendarUtil.getMonthOfFirstDay(date.getYear(), date.getMonthOfYear(), 1);
			bean.endTime = "" + CalendarUtil.getMonthOfLastDay(date.getYear(), date.getMonthOfYear(), 1);
		}
	}
	
	/**
	 * @desc 动态设置开始日期与结束日期
	 * @param bean 请求数据
	 * @param monthDate 模式 yyyy-MM
	 */
	private void resetStartAndEndTime(FutureClassListRequestBean bean, String monthDate) {
		// Same computation as the overload above, applied to the class-list request bean.
		LocalDate date = new LocalDate(monthDate);
		LocalDate today = CalendarUtil.getTodayDate();
		
		if (CalendarUtil.isEqualsMonth(today, date)) {
			bean.startTime = "" + DateUtil.stringToLongMs(today.toString("yyyy-MM-dd"), DateUtil.dateFormat);
			bean.endTime = "" + CalendarUtil.getMonthOfLastDay(today.getYear(), today.getMonthOfYear(), 1);
		} else {
			bean.startTime = "" + CalendarUtil.getMonthOfFirstDay(date.getYear(), date.getMonthOfYear(), 1);
			bean.endTime = "" + CalendarUtil.getMonthOfLastDay(date.getYear(), date.getMonthOfYear(), 1);
		}
	}
}
