/*
 * Filter options for class selection: service venues, course times, grouped teachers, tutor
 * teachers, an index string and an int nullFlag. Instances come from the no-argument constructor,
 * a copy constructor, or a four-list constructor. The four-list constructor leaves current_index
 * null and nullFlag zero.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassConditionResponseBean implements Serializable {
	private List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> serviceVenues;
	private List<TimeParentBean<TimeParentBean.TimeChildBean>> courseTimes;
	private String current_index;
	private TeachersListEntity teachers;
	private ArrayList<TeacherBean> tutorTeachers;
	private int nullFlag;

	public ClassConditionResponseBean() {
	}

	/**
	 * Shallow copy: the lists and the TeachersListEntity are shared with originalBean.
	 * current_index is read through its getter, so a null index becomes an empty string in the
	 * copy. A null source yields an empty bean.
	 */
	public ClassConditionResponseBean(ClassConditionResponseBean originalBean) {
		if (originalBean == null) {
			return;
		}
		serviceVenues = originalBean.getServiceVenues();
		courseTimes = originalBean.getCourseTimes();
		teachers = originalBean.teachers;
		tutorTeachers = originalBean.tutorTeachers;
		current_index = originalBean.getCurrent_index();
		nullFlag = originalBean.nullFlag;
	}

	public ClassConditionResponseBean(List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> serviceVenues, List<TimeParentBean<TimeParentBean.TimeChildBean>> courseTimes, TeachersListEntity teachers, ArrayList<TeacherBean> tutorTeachers) {
		this.serviceVenues = serviceVenues;
		this.courseTimes = courseTimes;
		this.teachers = teachers;
		this.tutorTeachers = tutorTeachers;

	}

	public List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> getServiceVenues() {
		return serviceVenues;
	}

	public void setServiceVenues(List<ServiceVenuesBean<ServiceVenuesBean.VenuesBean>> serviceVenues) {
		this.serviceVenues = serviceVenues;
	}

	public List<TimeParentBean<TimeParentBean.TimeChildBean>> getCourseTimes() {
		return courseTimes;
	}

	public void setCourseTimes(List<TimeParentBean<TimeParentBean.TimeChildBean>> courseTimes) {
		this.courseTimes = courseTimes;
	}

	/**
	 * Never returns null; a missing index reads as an empty string.
	 */
	public String getCurrent_index() {
		return current_index == null ? "" : current_index;
	}

	public void setCurrent_index(String current_index) {
		this.current_index = current_index;
	}

	public TeachersListEntity getTeachers() {
		return teachers;
	}

	public ArrayList<TeacherBean> getTutorTeachers() {
		return tutorTeachers;
	}

	public void setTeachers(TeachersListEntity teachers) {
		this.teachers = teachers;
	}

	public void setTutorTeachers(ArrayList<TeacherBean> tutorTeachers) {
		this.tutorTeachers = tutorTeachers;
	}

	public int getNullFlag() {
		return nullFlag;
	}

	public void setNullFlag(int nullFlag) {
		this.nullFlag = nullFlag;
	}

	/**
	 * Groups three teacher lists, named normal, recommend and all; each stays null until assigned.
	 */
	public static class TeachersListEntity implements Serializable {
		public ArrayList<TeacherBean> normal;
		public ArrayList<TeacherBean> recommend;
		public ArrayList<TeacherBean> all;
	}
}
