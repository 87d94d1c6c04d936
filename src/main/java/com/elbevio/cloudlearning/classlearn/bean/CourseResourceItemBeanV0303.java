/*
 * Serializable data holder for one resource entry, which can be a file or a folder, with private
 * fields and plain getters and setters. The list field holds child entries of the same type.
 * Folders can therefore nest to any depth, and serializing one entry also serializes its whole
 * subtree. blackboardDataType, type and jumpState are primitive ints that default to 0, while
 * every String field defaults to null.
 */
package com.elbevio.cloudlearning.classlearn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 电子资源卡资料item
 */

public class CourseResourceItemBeanV0303 implements Serializable {

    private String dataUniqueId; //数据唯一标识

    /**
     * jyButton and paperId are declared next to their accessors, ahead of the other fields. Field
     * placement has no effect.
     */
    private String jyButton;
    public String getJyButton() {
        return jyButton;
    }

    public void setJyButton(String jyButton) {
        this.jyButton = jyButton;
    }

    private String paperId;
    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getDataUniqueId() {
        return dataUniqueId;
    }

    public void setDataUniqueId(String dataUniqueId) {
        this.dataUniqueId = dataUniqueId;
    }

    /**
     * Defaults to 0 when never set.
     */
    private int blackboardDataType;
    private String dataLabelName; //数据标签名称
    private String dataUpdateTime; //数据上传时间
    private String folderName; //文件夹名称
    /**
     * This is a primitive boolean, so isFolder returns false unless it has been set.
     */
    private boolean folder; //是否是文件夹
    private String itemName; //文件名称
    private String itemNumber; //编号
    private String itemUrl; //资料访问地址
    private String fileType; //文件类型
    private String itemParams; //参数
    private int type;
    private int jumpState;
    private String shareAlertTitle; //操作提醒文案
    private String shareName;
    /**
     * Holds child entries of the same type. It is null when unset, so callers that iterate it must
     * check for null first.
     */
    private List<CourseResourceItemBeanV0303> list;
    private String itemH5Url;
    private String highLightItemUrl;
    private String upload;

    public int getBlackboardDataType() {
        return blackboardDataType;
    }

    public void setBlackboardDataType(int blackboardDataType) {
        this.blackboardDataType = blackboardDataType;
    }

    public String getDataLabelName() {
        return dataLabelName;
    }

    public void setDataLabelName(String dataLabelName) {
        this.dataLabelName = dataLabelName;
    }

    public String getDataUpdateTime() {
        return dataUpdateTime;
    }

    public void setDataUpdateTime(String dataUpdateTime) {
        this.dataUpdateTime = dataUpdateTime;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * This boolean getter uses the is prefix, while the other getters use get.
     */
    public boolean isFolder() {
        return folder;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getItemParams() {
        return itemParams;
    }

    public void setItemParams(String itemParams) {
        this.itemParams = itemParams;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getJumpState() {
        return jumpState;
    }

    public void setJumpState(int jumpState) {
        this.jumpState = jumpState;
    }

    /**
     * Returns the stored list itself, so changes made through it modify this entry.
     */
    public List<CourseResourceItemBeanV0303> getList() {
        return list;
    }

    /**
     * Stores the reference without copying the list.
     */
    public void setList(List<CourseResourceItemBeanV0303> list) {
        this.list = list;
    }

    public String getItemH5Url() {
        return itemH5Url;
    }

    public void setItemH5Url(String itemH5Url) {
        this.itemH5Url = itemH5Url;
    }

    public String getHighLightItemUrl() {
        return highLightItemUrl;
    }

    public void setHighLightItemUrl(String highLightItemUrl) {
        this.highLightItemUrl = highLightItemUrl;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public String getShareAlertTitle() {
        return shareAlertTitle;
    }

    public void setShareAlertTitle(String shareAlertTitle) {
        this.shareAlertTitle = shareAlertTitle;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }
}
