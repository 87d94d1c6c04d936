/*
 * Stand-in for WeCom open SDK's WWAPIFactory. The WeCom app is another app on the device, not part
 * of this build: the API looks for its package through the PackageManager; a message is handed to
 * it only when it is installed, and its answer comes from the app (none arrives here otherwise).
 */
package com.tencent.wework.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {
    static final String WEWORK_PACKAGE = "com.tencent.wework";

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            private String schema;

            @Override
            public boolean registerApp(String schema) {
                this.schema = schema;
                return schema != null && !schema.isEmpty();
            }

            @Override
            public boolean isWWAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                if (schema == null || !isWWAppInstalled()) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEWORK_PACKAGE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                message.toIntent(intent);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
