/*
 * Flattened teacher record that can also hold a list of ClassSelectConditionBean teachers. Its int
 * type uses the values 1 and 2 that SINGLE_TEACHER and GROUP_TEACHER hold, and select starts
 * false.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.List;

public class ConvertTeacherBean implements Serializable {
	public static int SINGLE_TEACHER = 1;
	public static int GROUP_TEACHER = 2;
	public String teacher_id;
	public String name;
	public String graduation_school;
	public String school_degree_name;
	public int tea_age;
	public String picture_url;
	public String teacher_no;

	public int type;//1表示单支老师,2表示辅道老师
	public boolean select = false;

	public List<ClassSelectConditionBean.TeacherBean> mSelectTeacherBean;


}
