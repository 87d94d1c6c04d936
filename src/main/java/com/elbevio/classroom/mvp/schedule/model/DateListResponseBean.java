package com.elbevio.classroom.mvp.schedule.model;

import java.util.List;

/**
 * @desc 某月有课的日期，冲突的日期另作标记
 */
public class DateListResponseBean {
	/** 有课日期 */
	public List<ClassDate> classDateList;
	/** 冲突提示 */
	public String conflictRemind;
	/** 提示中高亮的文字 */
	public String highlightWord;

	public static class ClassDate {
		/** 日期 yyyy-MM-dd */
		public String classDate;
		/** 1-冲突 */
		public int conflictFlag;
	}
}
