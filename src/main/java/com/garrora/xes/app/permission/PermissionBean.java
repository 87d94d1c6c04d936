/*
 * Holds one entry of a permission request for XesPermission: the system permission strings it
 * covers, a display name used in denial toasts, and explanation texts. The shorter constructors
 * wrap a single permission in an array and pass null title and content to the full one.
 */
package com.garrora.xes.app.permission;

import java.io.Serializable;

/** One permission request: the permission(s), its name, and the title and text that explain it. */
public class PermissionBean implements Serializable {
    public String[] permissions;
    /** The first of permissions. */
    public String permission;
    public String permissionName;
    public String title;
    public String content;

    public PermissionBean(String permission, String permissionName) {
        this(new String[]{permission}, permissionName, null, null);
    }

    public PermissionBean(String[] permissions, String permissionName) {
        this(permissions, permissionName, null, null);
    }

    public PermissionBean(String permission, String permissionName, String title, String content) {
        this(new String[]{permission}, permissionName, title, content);
    }

    public PermissionBean(String[] permissions, String permissionName, String title, String content) {
        // A null array becomes empty, which leaves permission null. The given array is stored as
        // is, not copied, and permission is set only here.
        this.permissions = permissions == null ? new String[0] : permissions;
        this.permission = this.permissions.length > 0 ? this.permissions[0] : null;
        this.permissionName = permissionName;
        this.title = title;
        this.content = content;
    }
}
