/*
 * Selection state for a class filter. It holds a venue group split into offline and online address
 * lists, plus class types, dates, times, teachers and tutors, and each item carries an int select
 * flag. Every nested isSelect, and isShowMoreAddress, tests for exactly 1, so any other value
 * counts as off.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.List;

public class ClassSelectConditionBean implements Serializable {

	public String class_id;

	public String city_code;
	public int more_addr_flag;
	public ClassVenueBean class_venue;
	public String edu_help_url;
	public List<ClassTypeBean> class_type;
	/**
	 * selected_teacher and selected_tutor are lists kept apart from teacher and tutor; nothing
	 * here keeps them in step with the items' select flags.
	 */
	public List<TeacherBean> selected_teacher;
	public List<TeacherBean> selected_tutor;
	public List<ClassDateBean> class_date;
	public List<ClassTimeBean> class_time;
	public List<TeacherBean> teacher;
	public List<TeacherBean> tutor;

	public boolean isShowMoreAddress() {
		return more_addr_flag == 1;
	}


	public static class ClassVenueBean implements Serializable {
		public List<AddressBean> offline;
		public List<AddressBean> online;

		public static class AddressBean implements Serializable {
			public String venue_id;
			public String venue_name;
			public String longitude;
			public String latitude;
			public int select;//是否选中  0：表示未选中 1:表示地址已选中

			public boolean isSelect() {
				return select == 1;
			}
		}
	}

	public static class ClassTypeBean implements Serializable {
		public String type_id;

		public int select;//是否选中  0:表示未选中 1：表示选中


		public boolean isSelect() {
			return select == 1;
		}
	}

	/**
	 * A separate TeacherBean from the one in ClassDetailInfoBean; this one stores tea_age as an
	 * int and adds a select flag.
	 */
	public static class TeacherBean implements Serializable {
		public String teacher_id;
		public String name;
		public String graduation_school;
		public String school_degree_name;
		public int tea_age;
		public String picture_url;
		public String teacher_no;
		public int select;//是否选中老师 0:表示未选中 1：表示老师已选中


		public boolean isSelect() {
			return select == 1;
		}
	}

	public static class ClassDateBean implements Serializable {
		public String start_date;
		public String end_date;
		public int select;//是否选中 0:表示未选中 1:表示时间已选中


		public boolean isSelect() {
			return select == 1;
		}
	}

	public static class ClassTimeBean implements Serializable {
		public String name;
		public String value;
		public int select;//是否选中0:表示未选中 1：表示上课时间已选中


		public boolean isSelect() {
			return select == 1;
		}
	}
}
