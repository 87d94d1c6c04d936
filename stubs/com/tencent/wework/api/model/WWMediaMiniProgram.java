/* Stand-in for WeCom open SDK's WWMediaMiniProgram: a mini program card sent to WeCom. */
package com.tencent.wework.api.model;

import android.content.Intent;

/**
 * Copies each card field into the intent as an extra named after it.
 */
public class WWMediaMiniProgram extends BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
    public String schema;
    public String username;
    public String description;
    public String path;
    public byte[] hdImageData;
    public String title;

    @Override
    public void toIntent(Intent intent) {
        intent.putExtra("appPkg", appPkg).putExtra("appName", appName).putExtra("appId", appId)
                .putExtra("agentId", agentId).putExtra("schema", schema).putExtra("username", username)
                .putExtra("description", description).putExtra("path", path)
                .putExtra("hdImageData", hdImageData).putExtra("title", title);
    }
}
