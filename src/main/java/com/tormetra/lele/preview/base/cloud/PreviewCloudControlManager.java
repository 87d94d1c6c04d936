/*
 * Fetches the "leleSlides" server config, caches it in this process-wide singleton and passes it
 * to one registered listener. A caller registers through getCoursewareCloudData. If a config is
 * cached, the listener is called at once without a network call. Otherwise a single request runs,
 * and on success or error the listener receives the cached value, which is null after an error or
 * an unparseable response. Both outcomes then reset the request state. release clears the cache
 * and the listener, so the next call fetches again.
 */
package com.tormetra.lele.preview.base.cloud;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.preview.log.PreviewClassLog;

/**
 * 课件双云获取管理类
 */
public class PreviewCloudControlManager {
    private static final PreviewCloudControlManager instance = SingletonHolder.manager;
    private static final String TAG = "cw-cloudControl";

    private ServerConfig serverConfig = null;
    /**
     * False only while a request is in flight, so concurrent callers do not start a second
     * request.
     */
    private volatile boolean isRequestEnd = true;
    /**
     * Holds one pending listener; each registration replaces the last, so only the most recent
     * caller is notified.
     */
    private IOnDataStatus iOnDataStatus;

    public static PreviewCloudControlManager getInstance() {
        return instance;
    }

    private void fetchCourseWareCloudControl() {
        if (serverConfig != null){
            invokeCallback();
            iOnDataStatus = null;
            return;
        }
        // A request is already running and will notify the listener just stored by
        // getCoursewareCloudData.
        if (!isRequestEnd)
            return;
        isRequestEnd = false;
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getServerConfig("leleSlides", OnlineApplication.TERMINAL), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                PreviewClassLog.serverLog(TAG, "获取双云 , " + response);
                // May yield null, in which case the listener gets null and the empty cache makes
                // the next call retry.
                ServerConfig serverConfig = GsonUtils.parseJsonWithGson(response, ServerConfig.class);
                if (serverConfig!=null){
                    //处理下map
                    serverConfig.initScriptMap();
                }
                // Stored before the callback so the listener sees the fresh value.
                PreviewCloudControlManager.this.serverConfig = serverConfig;
                invokeCallback();
                // Clears the listener after notifying it, so it fires once, and reopens fetching.
                releaseState();
            }

            @Override
            public void onErr(Throwable ex) {
                PreviewClassLog.serverLog(TAG, "获取云控数据失败: " + ex);
                // The cache is left unchanged, so on a first fetch the listener receives null.
                invokeCallback();
                releaseState();
            }
        });

    }

    public void getCoursewareCloudData(IOnDataStatus iOnDataStatus){
        this.iOnDataStatus = iOnDataStatus;
        fetchCourseWareCloudControl();
    }

    private void invokeCallback(){
        if (iOnDataStatus!=null){
            iOnDataStatus.onCloudDataReceived(serverConfig);
        }
    }

    private void releaseState(){
        isRequestEnd = true;
        iOnDataStatus = null;
    }

    public void release(){
        releaseState();
        serverConfig = null;
    }

    private static class SingletonHolder{
        private static PreviewCloudControlManager manager = new PreviewCloudControlManager();
    }

    public interface IOnDataStatus{
        void onCloudDataReceived(ServerConfig coursewareCloudStrategy);
    }
}
