/*
 * Upload settings for object storage, with temporary credentials, endpoint, bucket names, path
 * prefixes by user type and an optional CDN base URL. OSSService turns the three credential fields
 * and expiration into a federation token, copies endPoint, bucketNames.defaultKey and cdnUrl into
 * its statics, and reads filterPaths to pick the key prefix.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model;

import com.garrora.saas.corebusiness.bean.BucketNamesBean;
import com.garrora.saas.corebusiness.bean.FilterPathsBean;

import java.io.Serializable;

public class OssConfigModel implements Serializable {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expiration;
    public String endPoint;
    public BucketNamesBean bucketNames;
    public FilterPathsBean filterPaths;
    public String cdnUrl;

    /**
     * Lists every field, nested beans through their own toString.
     */
    @Override
    public String toString() {
        return "OssConfigModel{" +
                "accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", securityToken='" + securityToken + '\'' +
                ", expiration='" + expiration + '\'' +
                ", endPoint='" + endPoint + '\'' +
                ", bucketNames=" + bucketNames +
                ", filterPaths=" + filterPaths +
                ", cdnUrl='" + cdnUrl + '\'' +
                '}';
    }
}
