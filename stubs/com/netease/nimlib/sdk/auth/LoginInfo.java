// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.auth;

public class LoginInfo implements java.io.Serializable {
    private final String account;
    private final String token;
    private String appKey;
    public LoginInfo(String account, String token) { this.account = account; this.token = token; }
    public String getAccount() { return account; }
    public String getToken() { return token; }
    public String getAppKey() { return appKey; }

    public static class LoginInfoBuilder {
        private final LoginInfo info;
        private LoginInfoBuilder(String account, String token) { info = new LoginInfo(account, token); }
        public static LoginInfoBuilder loginInfoDefault(String account, String token) { return new LoginInfoBuilder(account, token); }
        public LoginInfoBuilder withAppKey(String appKey) { info.appKey = appKey; return this; }
        public LoginInfo build() { return info; }
    }
}
