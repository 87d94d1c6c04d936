/*
 * Plain holder of a username and password pair with public fields.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

public class QuitTokenParams {

    public String username;
    public String password;
}
