// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.auth;

public class LoginInfo implements java.io.Serializable {
    private final String account;
    private final String token;
    public LoginInfo(String account, String token) { this.account = account; this.token = token; }
    public String getAccount() { return account; }
    public String getToken() { return token; }
}
