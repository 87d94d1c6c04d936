/*
 * Android service whose binding hands every client the single BridgeCommandHandler instance as its
 * binder, and whose unbind destroys that handler.
 */
package com.garrora.xes.app.resource.process.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.process.bridge.BridgeCommandHandler;

public class BridgeCommandService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d("[多进程WebView]", "绑定服务成功");
        return BridgeCommandHandler.getInstance();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d("[多进程WebView]", "解绑服务成功");
        // 释放命令处理器
        BridgeCommandHandler.getInstance().onDestroy();
        // Returns the base result, false by default, so onRebind is not called for later clients.
        return super.onUnbind(intent);
    }
}
