/*
 * Serializable permission entry with a numeric status and type, plus comment and title text;
 * enable starts true, while status and type start at 0.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

public class PermissionBean implements Serializable {

    /**
     * status : 0
     * comment : 权限未开启
     * type : 1
     */

    public int status;
    public String comment;
    public String powerTitle;
    public int type;

    public boolean enable = true;
}
