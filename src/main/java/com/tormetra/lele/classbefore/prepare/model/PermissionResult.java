/*
 * Permission check state. The constructor takes the dialog title and text, and CheckResult.isPass
 * reads only hasPermisson.
 */
package com.tormetra.lele.classbefore.prepare.model;

/**
 * <B>描述：</B>权限检测结果<br>
 */
public class PermissionResult {

    public PermissionResult(String perDialogTitle, String perDialogDesc) {
        this.perDialogTitle = perDialogTitle;
        this.perDialogDesc = perDialogDesc;
    }

    public String perDialogTitle;
    public String perDialogDesc;

    public boolean noNeedRemind;
    public boolean hasPermisson;
    public String permissionName;

}
