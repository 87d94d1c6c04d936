package com.garrora.xol.base.business.aliyun.fulllink.common.model;

/**
 * The log service's temporary credentials (STS token) as the token API returns them; code 0 is
 * success.
 */
public class StsTokenModel {

    private int code;
    private long server_unix_time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    /** Server time in seconds. */
    public long getServer_unix_time() {
        return server_unix_time;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_key_id;
        private String access_key_secret;
        private String security_token;

        public String getAccess_key_id() {
            return access_key_id;
        }

        public String getAccess_key_secret() {
            return access_key_secret;
        }

        public String getSecurity_token() {
            return security_token;
        }
    }
}
