/*
 * Gson maps a file record's JSON keys (id, name, size, oss_url and so on) onto these fields, and
 * getFileSizeTime joins size, unit and upload time into one label. A field stays null when its key
 * is absent from the JSON.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.bean;

import com.google.gson.annotations.SerializedName;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;

public class CommonFileBean {

    @SerializedName("id")
    public String groupFileId;          //文件Id
    @SerializedName("groupId")
    public String groupId;              //编班码id
    @SerializedName("name")
    public String fileName;             //文件名
    @SerializedName("size")
    public String fileSize;             //文件大小
    @SerializedName("type")
    public String fileType;             //文件类型

    @SerializedName("thumbnailsUrl")
    public String thumbnailsUrl;         //缩略图地址

    @SerializedName("oss_url")
    public String fileUrl;               //文件地址连接

    @SerializedName("upTime")
    public String upTime;                //文件上传时间

    @SerializedName("teacherId")
    public String teacherId;            //老师id

    @SerializedName("teacherName")
    public String teacherName;          //老师姓名

    @SerializedName("groupFileCode")
    public String groupFileCode;        //文件号

    @SerializedName("area")
    public String area;                 //区域

    @SerializedName("unit")
    public String fileUnit;             //文件大小单位


    /**
     * 获取拼接后的时间和大小
     */
    public String getFileSizeTime() {
        // The upload time is added after a space only when it is non-empty. For example, fileSize
        // "2.5", fileUnit "MB" and upTime "10:30" give "2.5MB 10:30", while an empty upTime gives
        // "2.5MB". A null size or unit is joined in as the text null.
        if (!StringUtil.isNullOrEmpty(upTime)) {
            return fileSize + fileUnit + " " + upTime;
        } else {
            return fileSize + fileUnit;
        }
    }
}
