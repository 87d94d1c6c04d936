/*
 * Fetches a server configuration over the network once, caches it, and hands it to one registered
 * callback. getCoursewareCloudData stores the callback and then fetches: with a cached config the
 * callback fires at once, while a request in flight makes the call return early, so the newest
 * callback is the one notified when that request ends. A response is parsed, its script map set up
 * and the result cached. An error passes the still-null config. release clears the cache so the
 * next call asks the server again.
 */
package com.tormetra.lele.ai.expression.base.cloud;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

/**
 * @description : 云控配置管理
 */
public class AIExpressCloudControlManager {
    private static final String TAG = "cw-cloudControl";
    private static final AIExpressCloudControlManager instance = H.manager;
    private ServerConfig serverConfig = null;
    /**
     * True while no request is pending; volatile so a response thread's reset is seen by the
     * calling thread.
     */
    private volatile boolean isRequestEnd = true;
    private IOnDataStatus iOnDataStatus;

    private static class H {
        private static AIExpressCloudControlManager manager = new AIExpressCloudControlManager();
    }

    public static AIExpressCloudControlManager getInstance() {
        return instance;
    }

    private void fetchCourseWareCloudControl() {
        if (null != serverConfig) {
            invokeCallback();
            // Dropped after the immediate delivery so the caller is not held or notified twice.
            iOnDataStatus = null;
            return;
        }
        if (!isRequestEnd) return;
        isRequestEnd = false;
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getServerConfig("leleSlides", OnlineApplication.TERMINAL),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String data) {
                        AiExpressionLog.serverLog(TAG, "获取双云 , " + data);
                        ServerConfig c = GsonUtils.parseJsonWithGson(data, ServerConfig.class);
                        // A parse result of null is cached as null, so the next call fetches
                        // again.
                        if (null != c) {
                            c.initScriptMap();
                        }
                        serverConfig = c;
                        invokeCallback();
                        // Runs after the callback, which reopens fetching and clears the callback.
                        releaseState();
                    }

                    @Override
                    public void onErr(Throwable e) {
                        AiExpressionLog.serverLog(TAG, "获取云控数据失败: " + e);
                        invokeCallback();
                        releaseState();
                    }
                });
    }

    public void getCoursewareCloudData(IOnDataStatus onDataStatus) {
        this.iOnDataStatus = onDataStatus;
        fetchCourseWareCloudControl();
    }

    private void invokeCallback() {
        // Read into a local so a concurrent reset to null cannot slip between the check and the
        // call.
        IOnDataStatus onDataStatus = this.iOnDataStatus;
        if (null != onDataStatus) {
            onDataStatus.onCloudDataReceived(serverConfig);
        }
    }

    private void releaseState() {
        this.isRequestEnd = true;
        this.iOnDataStatus = null;
    }

    public void release() {
        releaseState();
        this.serverConfig = null;
    }

    public interface IOnDataStatus {
        void onCloudDataReceived(ServerConfig cloudData);
    }
}
