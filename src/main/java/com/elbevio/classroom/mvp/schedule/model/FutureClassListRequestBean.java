package com.elbevio.classroom.mvp.schedule.model;

import java.util.List;

/**
 * @desc 查询某月课次的请求体；开始、结束时间由 presenter 按月份填写（毫秒数的字符串）
 */
public class FutureClassListRequestBean {
	/** 选中的班级 */
	public List<FutureClassInfo.SelectedClassBean> classInfo;
	/** 原班级ID */
	public String originClassId;
	/** 点击哪个按钮进入 */
	public int fromType;
	/** 学员列表 */
	public List<String> studentUidList;
	public String startTime;
	public String endTime;
}
