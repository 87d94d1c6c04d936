/*
 * Mutable filter request keyed by baleId. It carries venue, teacher, tutor-teacher and time
 * selections plus an index string and an int type; latitude and longitude come from RequestState.
 * The copy constructor lets a caller start from an existing request.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.List;

public class ClassConditionRequestBean extends RequestState implements Serializable {
	private String baleId;
	private List<String> venueIds;
	private List<String> teachers;
	private List<String> tutor_teachers;
	private List<TimeConditionRequestBean> times;
	private String current_index;
	private int type;

	public ClassConditionRequestBean(String baleId) {
		this.baleId = baleId;
	}

	public ClassConditionRequestBean() {
	}

	/**
	 * Copies references, not list contents. Both objects then share the same venueIds, teachers,
	 * tutor_teachers and times lists: a change made to a list through one object shows in the
	 * other, but reassigning a field does not. A null source leaves every field at its default.
	 */
	public ClassConditionRequestBean(ClassConditionRequestBean requestBean) {
		if (requestBean == null) {
			return;
		}
		this.baleId = requestBean.baleId;
		this.venueIds = requestBean.venueIds;
		this.teachers = requestBean.teachers;
		this.tutor_teachers = requestBean.tutor_teachers;
		this.times = requestBean.times;
		this.current_index = requestBean.current_index;
		this.type = requestBean.type;
		// lat and lng are copied through the RequestState accessors because they are not fields of
		// this class.
		this.setLat(requestBean.getLat());
		this.setLng(requestBean.getLng());
	}

	public List<String> getVenueIds() {
		return venueIds;
	}

	public void setVenueIds(List<String> venueIds) {
		this.venueIds = venueIds;
	}

	public List<String> getTeachers() {
		return teachers;
	}

	public void setTeachers(List<String> teachers) {
		this.teachers = teachers;
	}

	public List<String> getTutor_teachers() {
		return tutor_teachers;
	}

	public void setTutor_teachers(List<String> tutor_teachers) {
		this.tutor_teachers = tutor_teachers;
	}

	public List<TimeConditionRequestBean> getTimes() {
		return times;
	}

	public void setTimes(List<TimeConditionRequestBean> times) {
		this.times = times;
	}

	public String getBaleId() {
		return baleId;
	}

	public void setBaleId(String baleId) {
		this.baleId = baleId;
	}

	public String getCurrent_index() {
		return current_index;
	}

	public void setCurrent_index(String current_index) {
		this.current_index = current_index;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
