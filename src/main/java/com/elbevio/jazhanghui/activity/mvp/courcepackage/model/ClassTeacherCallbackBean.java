/*
 * Carries an int type together with a list of selected items. Both are given at construction,
 * though the fields stay public and writable.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.util.List;

public class ClassTeacherCallbackBean {

	public int type;

	public List<SelectMultiItemBean> selectTeacherList;


	public ClassTeacherCallbackBean(int type, List<SelectMultiItemBean> selectTeacherList) {
		this.type = type;
		this.selectTeacherList = selectTeacherList;
	}
}
