/*
 * Serializable list-entry file record whose JSON keys carry a file_ prefix (file_id, file_name,
 * file_size, file_unit, file_type), while its Java field names match GroupFileInfo. It has no
 * thumbnail field, so entries read through Gson keep no thumbnail address.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupFileListInfo implements Serializable{


	/**
	 * Mapped from file_id, not id, so a payload shaped for GroupFileInfo leaves this field null.
	 */
	@SerializedName("file_id")
	public String groupFileId;          //文件Id

	@SerializedName("group_id")
	public String groupId;              //编班码id

	@SerializedName("file_name")
	public String fileName;             //文件名

	@SerializedName("file_size")
	public String fileSize;             //文件大小


	@SerializedName("file_unit")
	public String fileUnit;             //文件大小单位


	@SerializedName("oss_url")
	public String fileUrl;               //文件地址连接


	@SerializedName("file_type")
	public String fileType;             //文件类型


	@SerializedName("area")
	public String area;                    //区域


	@SerializedName("up_time")
	public String upTime;                 //文件上传时间



	@SerializedName("teacher_id")
	public String teacherId;            //老师id


	@SerializedName("teacher_name")
	public String teacherName;          //老师姓名


	@SerializedName("group_file_code")
	public String groupFileCode;        //文件号


}
