package com.elbevio.classroom.mvp.schedule.model;

import java.util.List;

/**
 * @desc 查询某月有课日期（含冲突日期）的请求体；开始、结束时间由 presenter 按月份填写（毫秒数的字符串）
 */
public class DateListRequestBean {
	/** 点击哪个按钮进入 */
	public int fromType;
	/** 选中的班级 */
	public List<FutureClassInfo.SelectedClassBean> classInfo;
	/** 报班ID */
	public String registerId;
	public String startTime;
	public String endTime;
}
