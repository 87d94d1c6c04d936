/*
 * Contact record for a chat partner. Annotations map JSON keys such as teacherName and teacherImg
 * onto shorter field names, and a fixed serialVersionUID is declared for Java serialization.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName("preCode")
	public String preCode;
	/**
	 * The JSON key is teacherIds while the field is teacherId. The annotation, not the field name,
	 * decides what is parsed.
	 */
	@SerializedName("teacherIds")
	public String teacherId;
	@SerializedName("teacherName")
	public String name;
	@SerializedName("teacherImg")
	public String avatarUrl;
	@SerializedName("subjectCode")
	public String subjectCode;
	/**
	 * chatType, userType and sdkType are ints, so each reads 0 when its key is absent, which is
	 * neither of the two sdkType codes noted below.
	 */
	@SerializedName("chatType")
	public int chatType;
	@SerializedName("userType")
	public int userType;
	@SerializedName("publicAccountId")
	public String publicAccountId;//公众号id
	@SerializedName("sdkType")
	public int sdkType;  //1 环信账号   2  网易云账号
}
