/*
 * Serializable group file record with the same thirteen fields as CommonFileBean, but read from
 * snake_case JSON keys such as group_id, up_time, teacher_id and group_file_code. It has no
 * methods, so a caller must build any size-and-time label itself.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupFileInfo implements Serializable {

    @SerializedName("id")
    public String groupFileId;          //文件Id
    /**
     * The key here is group_id, not groupId, so a camelCase payload leaves this field null.
     */
    @SerializedName("group_id")
    public String groupId;              //编班码id
    @SerializedName("name")
    public String fileName;             //文件名
    @SerializedName("size")
    public String fileSize;             //文件大小
    @SerializedName("oss_url")
    public String fileUrl;                //文件地址连接
    @SerializedName("thumbnails_url")
    public String thumbnailsUrl;         //缩略图地址
    @SerializedName("type")
    public String fileType;              //文件类型
    @SerializedName("up_time")
    public String upTime;                 //文件上传时间
    @SerializedName("teacher_id")
    public String teacherId;            //老师id
    @SerializedName("teacher_name")
    public String teacherName;          //老师姓名
    @SerializedName("area")
    public String area;                    //区域
    /**
     * Size and unit are separate strings, such as "3" with "KB", so size arithmetic needs parsing
     * first.
     */
    @SerializedName("unit")
    public String fileUnit;             //文件大小单位
    @SerializedName("group_file_code")
    public String groupFileCode;        //文件号


}
