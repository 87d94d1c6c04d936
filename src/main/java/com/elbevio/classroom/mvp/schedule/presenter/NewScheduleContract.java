package com.elbevio.classroom.mvp.schedule.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.classroom.mvp.schedule.model.ScheduleUserBean;
import com.elbevio.classroom.mvp.schedule.model.TimetableListRequestBean;
import com.elbevio.classroom.view.model.ClassSimpleModel;

import java.util.ArrayList;
import java.util.List;

public interface NewScheduleContract {
	
	interface View extends BaseView {
		/**
		 * @desc 发送请求结果
		 * @param response 本期课表返回数据
		 * @param monthDate 请求月份
		 */
		void getTimetableListResult(BaseResponse<ArrayList<String>> response, String monthDate);
		
		void getCurriculumListResult(BaseResponse<ArrayList<ClassSimpleModel>> response);
		
		void getCurriculumSingleListResult(BaseResponse<ArrayList<ClassSimpleModel>> response);
		
		/**
		 * @desc 获取家长孩子列表信息结果
		 * @param response 孩子基本信息对象
		 * @param switchUserId 切换用户
		 */
		void getUserStudentItemResult(BaseResponse<List<ScheduleUserBean>> response, boolean switchUserId);
	}
	
	interface Presenter extends BasePresenter<View> {
		/**
		 * @desc 判断本期课表是否有数据
		 * @param bean 数据请求模型(时间字段未处理)
		 * @param monthDate 月份 格式：yyyy-MM
		 */
		void getTimetableList(TimetableListRequestBean bean, final String monthDate);
		
		/**
		 * @desc 按日期获取课表
		 */
		void getCurriculumList(TimetableListRequestBean bean);
		
		
		void getCurriculumSingleList(TimetableListRequestBean bean);
		
		/**
		 * @desc 获取用户孩子列表
		 * @param switchUserId 切换用户 true 表示需要把页面loading消失
		 */
		void getUserStudentItem(boolean switchUserId);
	}
}
