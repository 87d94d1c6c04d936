/*
 * Receives messages the page sends on a registered bridge route. For the detect-result route, it
 * hands the data to the listener currently set on the owning NetWorkDetectWebView.
 */
package com.garrora.xol.newclass.newclassroom.networkdetect.widget;

import com.garrora.xol.base.business.bridgewebview.BridgeHandler;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;
import com.garrora.xol.base.business.utility.LogUtil;

public class NetWorkDetectHandler implements BridgeHandler {

    public static final String detectResult = "detect-result";
    private NetWorkDetectWebView netWorkDetectWebView;
    private String route = "";

    public NetWorkDetectHandler(String route,NetWorkDetectWebView netWorkDetectWebView) {
        this.route = route;
        this.netWorkDetectWebView = netWorkDetectWebView;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        LogUtil.e("NetWorkDetectHandler--handler", () -> route + "---"+data);
        // The listener is read at each message, so one set or replaced after registration still
        // takes effect, and a null one drops the data.
        NetWorkDetectWebView.NetWorkDetectActionListener netWorkDetectActionListener = netWorkDetectWebView.getNetWorkDetectActionListener();
        // Any other route is only logged.
        switch (route) {
            case NetWorkDetectHandler.detectResult:
                if(netWorkDetectActionListener != null){
                    netWorkDetectActionListener.onNetWorkDetectedSuccess(data);
                }
                break;
        }
    }
}
