/*
 * Serializable record of storage access settings: credential strings, an expiration, an endpoint,
 * a CDN URL, and two nested beans for bucket names and filter paths. Fields are public and set
 * directly, with no checks.
 */
package com.garrora.saas.corebusiness.bean;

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

    @Override
    public String toString() {
        // Nested beans are appended through their own toString. FilterPathsBean overrides it and
        // lists its fields, while BucketNamesBean does not, so it prints Object's default text. A
        // null nested bean prints as null.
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
