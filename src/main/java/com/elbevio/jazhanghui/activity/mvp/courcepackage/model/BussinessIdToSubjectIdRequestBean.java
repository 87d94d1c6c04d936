/*
 * Request parameters built from a CourseConditionRequestBean's type, area, local area, grade,
 * group, locations and title values.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 获取筛选栏请求参数bean
 */
public class BussinessIdToSubjectIdRequestBean implements Serializable {

	public String icon_type;

	public String area_code;

	public String local_area_code;

	public String grade_id;

	public String group_id;

	public List<String> venue_ids;
	public String icon_title;

	public BussinessIdToSubjectIdRequestBean() {

	}

	/**
	 * Argument names differ from the fields they fill: bizType goes to icon_type, subjectId to
	 * group_id, and venueList to venue_ids.
	 */
	public BussinessIdToSubjectIdRequestBean(String bizType, String areaCode, String localAreaCode, String gradeId, String subjectId, List<String> venueList, String iconTitle) {
		this.icon_type = bizType;
		this.area_code = areaCode;
		this.local_area_code = localAreaCode;
		this.grade_id = gradeId;
		this.group_id = subjectId;
		this.venue_ids = venueList;
		this.icon_title = iconTitle;
	}

	/**
	 * A null input gives an object with every field null, which isIllLegal then reports as true.
	 */
	public static BussinessIdToSubjectIdRequestBean getFromListBean(CourseConditionRequestBean requestBean) {
		if (requestBean == null) {
			return new BussinessIdToSubjectIdRequestBean();
		}
		return new BussinessIdToSubjectIdRequestBean(requestBean.getIcon_type(), requestBean.getArea_code(), requestBean.getLocal_area_code(), requestBean.getGrade_id(), requestBean.getGroup_id(), requestBean.getLocations(), requestBean.getIcon_title());
	}

	/**
	 * True only when all three are empty. Any one of them set makes the check pass; for example,
	 * one venue id with no type and no group gives false.
	 */
	public boolean isIllLegal() {
		if (TextUtils.isEmpty(icon_type) && TextUtils.isEmpty(group_id) && ListUtils.isEmpty(venue_ids)) {
			return true;
		}
		return false;
	}
}
