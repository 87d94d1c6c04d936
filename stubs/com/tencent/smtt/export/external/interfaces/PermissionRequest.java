// Stand-in for com.tencent.smtt.export.external.interfaces.PermissionRequest (Tencent X5 browser core, not served):
// a page's request for resources (camera, microphone) that the app grants or denies.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public abstract class PermissionRequest {
    public abstract Uri getOrigin();

    public abstract String[] getResources();

    public abstract void grant(String[] resources);

    public abstract void deny();
}
