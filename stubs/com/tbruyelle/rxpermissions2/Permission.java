// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2), which no registry serves: the result
// for one requested permission (its name, whether it is granted, whether a rationale should be shown).
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
