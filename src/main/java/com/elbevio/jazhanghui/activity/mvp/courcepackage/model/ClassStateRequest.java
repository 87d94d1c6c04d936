/*
 * Request that names a class by classId and carries int operationType and focusCurClass values.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

public class ClassStateRequest {
	public int operationType;

	public String classId;
	//关注当前课程
	public int focusCurClass;
}
