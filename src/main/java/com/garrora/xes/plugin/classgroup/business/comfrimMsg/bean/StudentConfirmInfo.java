/*
 * The Gson model of one student in a confirmation list. The JSON key "userId" is stored in the
 * field studentId, so code that looks up the key in the raw JSON and code that reads the Java
 * field use different names.
 */
package com.garrora.xes.plugin.classgroup.business.comfrimMsg.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentConfirmInfo implements Serializable {
	private static final long serialVersionUID = -9037192261833165857L;
	
	// 学生id
	@SerializedName("userId")
	public String studentId;
	// 学生姓名
	@SerializedName("userName")
	public String userName;
	// 学生头像
	@SerializedName("avatarUrl")
	public String avatarUrl;
	// 是否第一次收消息 1不是，2是
	@SerializedName("isTextNotice")
	public String isTextNotice;

}
