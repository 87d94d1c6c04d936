/*
 * Tracks one file through upload: its image address, target upload address, status code and
 * identifiers. It can be filled at once through the full constructor, or field by field after the
 * empty one.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.bean;

import java.io.Serializable;

public class UpLoadFileBean implements Serializable {
    public String imageUrl;//图片地址
    public String uploadUrl;               //上传地址
    /**
     * Status held as an int code; this class sets no values for it, so only callers decide them.
     */
    public int isUploadSuccess;             //上传状态
    public String  fileId;//文件Id
    public String fileType;//文件类型
    public String fileTypeValue;//文件类型值
    public String photoID;//图片ID

    public UpLoadFileBean(){

    }

    public UpLoadFileBean(String imageUrl ,String uploadUrl,
                          int isUploadSuccess, String fileId ,String fileType,String fileTypeValue,String photoID){
                    this.imageUrl=imageUrl;
                    this.uploadUrl=uploadUrl;
                    this.isUploadSuccess=isUploadSuccess;
                    this.fileId=fileId;
                    this.fileType=fileType;
                    this.fileTypeValue=fileTypeValue;
                    this.photoID=photoID;

    }
}
