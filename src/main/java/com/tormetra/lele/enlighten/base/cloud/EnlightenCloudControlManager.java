/*
 * Process-wide cache of the server configuration for the leleSlides and leleCommon keys.
 * getCoursewareCloudData stores one callback, then answers at once from the cache, joins a request
 * already in flight, or starts a new request. The response handler caches the parsed config,
 * notifies the stored callback and clears the in-flight flag. release drops both the cache and the
 * pending callback.
 */
package com.tormetra.lele.enlighten.base.cloud;

import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

/**
 * 获取双云配置
 */
public class EnlightenCloudControlManager {

    private static final String TAG = "cw-cloudControl";

    private static class InstanceHolder {
        private static EnlightenCloudControlManager instance = new EnlightenCloudControlManager();
    }

    private static final EnlightenCloudControlManager instance = InstanceHolder.instance;

    public static EnlightenCloudControlManager getInstance() {
        return instance;
    }

    private ServerConfig serverConfig = null;
    private IOnDataStatus iOnDataStatus;
    /**
     * True when no request is outstanding; cleared before a request starts and set again by
     * releaseState when it ends.
     */
    private volatile boolean isRequestEnd = true;

    private void fetchCourseWareCloudControl() {
        if (serverConfig != null) {
            invokeCallback();
            iOnDataStatus = null;
            return;
        }
        // A request is already running; the callback just stored replaces any earlier one, so only
        // the latest caller is notified when it completes.
        if (!isRequestEnd) {

            return;
        }

        isRequestEnd = false;

        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getServerConfig("leleSlides,leleCommon", OnlineApplication.TERMINAL),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String response) {
                        EnlightenLog.serverLog(TAG, "获取双云 , " + response);
                        ServerConfig config = GsonUtils.parseJsonWithGson(response, ServerConfig.class);
                        if (config != null) {
                            config.initScriptMap();
                        }
                        // A response that fails to parse leaves serverConfig null, so the next
                        // call requests again instead of serving the cache.
                        serverConfig = config;
                        invokeCallback();
                        releaseState();
                    }

                    @Override
                    public void onErr(Throwable throwable) {
                        EnlightenLog.serverLog(TAG, "获取云控数据失败: " + throwable);
                        // The stored callback still runs on failure, receiving serverConfig as it
                        // stands, so callers are not left waiting.
                        invokeCallback();
                        releaseState();
                    }
                }
        );
    }

    public void getCoursewareCloudData(IOnDataStatus iOnDataStatus) {
        this.iOnDataStatus = iOnDataStatus;
        fetchCourseWareCloudControl();
    }

    private void invokeCallback() {
        if (iOnDataStatus != null) {
            iOnDataStatus.onCloudDataReceived(serverConfig);
        }
    }

    private void releaseState() {
        isRequestEnd = true;
        iOnDataStatus = null;
    }

    public void release() {
        releaseState();
        serverConfig = null;
    }

    public interface IOnDataStatus {
        void onCloudDataReceived(ServerConfig serverConfig);
    }

}
