package com.garrora.xes.app.permission;

import java.util.List;

/** Some permissions of the list are denied; neverAsk when the system will not ask again. */
public interface XesPermissionListDeniedCallback {
    void call(List<PermissionBean> deniedList, boolean neverAsk);
}
