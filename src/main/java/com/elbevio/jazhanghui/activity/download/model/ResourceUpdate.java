/*
 * A Serializable model for one resource module's update record. It holds the file name, the normal
 * and update flags as strings, the resource type, and two ResourceFile entries for full and diff
 * data. Callers fill it through setters and read it through getters.
 */
package com.elbevio.jazhanghui.activity.download.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ResourceUpdate implements Serializable {
    private String fileName;
    private String isNormal;
    private String isNeedUpdate;
    private String resourceType;
    private ResourceFile fullData;
    private ResourceFile diffData;
    /**
     * A public field with no accessor; as an int it is 0 unless set.
     */
    public int isForceUpdate;

    private String resourceStatus;
    private String updateTime;


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(String isNormal) {
        this.isNormal = isNormal;
    }

    public String getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(String isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public ResourceFile getFullData() {
        return fullData;
    }

    public void setFullData(ResourceFile fullData) {
        this.fullData = fullData;
    }

    public ResourceFile getDiffData() {
        return diffData;
    }

    public void setDiffData(ResourceFile diffData) {
        this.diffData = diffData;
    }

    /**
     * Returns a boolean, not the stored String. The result is true only when resourceStatus is
     * exactly "0", and a null or any other value gives false.
     */
    public boolean getResourceStatus() {
        return TextUtils.equals(resourceStatus,"0");
    }

    public void setResourceStatus(String resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
