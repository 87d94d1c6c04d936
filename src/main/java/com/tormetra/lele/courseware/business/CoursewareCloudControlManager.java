/*
 * Singleton that loads the courseware dual-cloud ServerConfig (key leleSlides, current terminal),
 * parses it with Gson, builds its script map and caches it for later calls. getCoursewareCloudData
 * registers one listener, then either answers from the cache at once or starts a request. The
 * listener is cleared after each delivery. The cache survives until release(), while
 * releaseState() only resets the in-flight guard and the listener.
 */
package com.tormetra.lele.courseware.business;

import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

/**
 * className: CoursewareCloudControlManager
 * packageName: com.tormetra.lele.courseware.business
 * description: 课件拉取双云配置
 **/
public class CoursewareCloudControlManager
{
    private static final String TAG = "cw-cloudControl";
    private static final CoursewareCloudControlManager instance = SingletonHolder.instance;

    private static class SingletonHolder
    {
        private static CoursewareCloudControlManager instance = new CoursewareCloudControlManager();
    }

    public static CoursewareCloudControlManager getInstance()
    {
        return instance;
    }

    private ServerConfig serverConfig = null;
    private IOnDataStatus iOnDataStatus;
    /**
     * True when no request is in flight. It is volatile so that resets made in response callbacks
     * are seen by later callers.
     */
    private volatile boolean isRequestEnd = true;

    public interface IOnDataStatus
    {

        /**
         * 双云配置接口返回回调
         *
         * @param serverConfig 配置
         */
        void onCloudDataReceived(ServerConfig serverConfig);

    }

    private void fetchCourseWareCloudControl()
    {
        // A cached config is delivered synchronously, and the listener is then cleared.
        if (serverConfig != null)
        {
            invokeCallback();
            iOnDataStatus = null;
            return;
        }
        // A call during an in-flight request only swaps the listener, so the earlier listener is
        // never called.
        if (!isRequestEnd)
        {
            return;
        }
        isRequestEnd = false;
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().
                                getApi().getServerConfig("leleSlides", OnlineApplication.TERMINAL),
                        new CustomResourceSubscriber<String>()
                        {
                            @Override
                            public void onErr(Throwable t)
                            {
                                //出现异常,默认空
                                invokeCallback();
                                releaseState();
                            }

                            @Override
                            public void onResponse(String result)
                            {
                                CourseWareLog.serverLog(TAG, "获取双云 , " + result);
                                // When parsing yields null, initScriptMap is skipped and null is
                                // stored. The listener then gets null, and the next call fetches
                                // again.
                                ServerConfig cloudConfig = GsonUtils.parseJsonWithGson(result, ServerConfig.class);
                                if (cloudConfig != null)
                                {
                                    cloudConfig.initScriptMap();
                                }
                                serverConfig = cloudConfig;
                                invokeCallback();
                                releaseState();
                            }
                        });
    }

    public void getCoursewareCloudData(IOnDataStatus iOnDataStatus)
    {
        this.iOnDataStatus = iOnDataStatus;
        fetchCourseWareCloudControl();
    }

    private void invokeCallback()
    {
        if (iOnDataStatus != null)
        {
            iOnDataStatus.onCloudDataReceived(serverConfig);
        }
    }

    private void releaseState()
    {
        isRequestEnd = true;
        iOnDataStatus = null;
    }

    public void release()
    {
        // Also clears the cached config, so the next call requests it again.
        releaseState();
        serverConfig = null;
    }

}
