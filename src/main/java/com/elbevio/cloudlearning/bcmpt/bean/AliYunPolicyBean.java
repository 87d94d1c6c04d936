/*
 * A serializable holder for the server's list of upload policies. Each PolicyListBean is five
 * String fields with getters and setters and no logic. Any ordering by policyNum or choice by
 * uploadType happens in the code that reads it.
 */
package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;
import java.util.List;

/** The upload policies the server offers, tried in policyNum order. */
public class AliYunPolicyBean implements Serializable {
    /**
     * This stays null until it is set or deserialized. The getter returns this same list, not a
     * copy.
     */
    private List<PolicyListBean> policyList;

    public List<PolicyListBean> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<PolicyListBean> policyList) {
        this.policyList = policyList;
    }

    /** One upload target: Aliyun OSS (endpoint, bucket) or the IPS file server. */
    public static class PolicyListBean implements Serializable {
        private String id;
        /**
         * It is kept as text, so ordering on it without converting compares strings, and "10"
         * sorts before "9".
         */
        private String policyNum;
        private String uploadType;
        private String endpoint;
        private String bucketName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(String policyNum) {
            this.policyNum = policyNum;
        }

        public String getUploadType() {
            return uploadType;
        }

        public void setUploadType(String uploadType) {
            this.uploadType = uploadType;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }
    }
}
