/*
 * Gives one shared manager through getInstance, holding a root path read by getRootPath, with
 * init, startWebServer and stopServer as its start and stop points and a private helper that sends
 * errors to the Aliyun log.
 */
package com.garrora.xol.base.business.webserver;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;

public class WebServerManager {
    private String mRootPath;
    private static WebServerManager instance;

    /**
     * Created on the first call and the same instance returned afterwards.
     */
    public static WebServerManager getInstance() {
        if (instance == null) {
            instance = new WebServerManager();
        }
        return instance;
    }

    public void init() {

    }

    public void startWebServer() {

    }

    public String getRootPath() {
        return mRootPath;
    }

    public void stopServer() {
    }

    /**
     * Same log model shape as the view's helper, but with the fixed main module
     * "WebServerManager".
     */
    private void aliyunLog(String errorPosition, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "WebServerManager";
        model.subModule = errorPosition;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
