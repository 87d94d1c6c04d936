/*
 * Serializable file record that Gson fills from snake_case JSON keys such as oss_url,
 * thumbnails_url and create_time. Because it is Serializable, it can be passed whole through Java
 * serialization.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FileInfo implements Serializable{


	@SerializedName("id")
	public String groupFileId;              //文件Id

	@SerializedName("name")
	public String fileName;             //文件名

	@SerializedName("size")
	public String fileSize;             //文件大小

	@SerializedName("unit")
	public String fileUnit;            //大小单位

	@SerializedName("type")
	public String fileType;             //文件类型

	@SerializedName("oss_url")
	public String fileUrl;               //文件地址连接

	@SerializedName("thumbnails_url")
	public String thumbnailsUrl;         //缩略图地址

	/**
	 * createTime and sourceType are kept as raw strings, and nothing here parses them.
	 */
	@SerializedName("create_time")
	public String createTime;               //文件创建时间

	@SerializedName("source_type")
	public String sourceType;                //来源

}
