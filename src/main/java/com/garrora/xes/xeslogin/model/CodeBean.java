package com.garrora.xes.xeslogin.model;

/**
 * The body of the password login (talId with the RSA-encrypted password) and of the other-device
 * kick-out (the user's token).
 */
public class CodeBean {
    public String talId;
    public String password;
    public String token;
}
