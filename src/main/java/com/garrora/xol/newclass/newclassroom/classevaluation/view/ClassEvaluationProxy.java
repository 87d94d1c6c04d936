/*
 * Drives the evaluation page from native code through an IBridgeWebView. It loads and reloads the
 * URL, pushes room messages to JS and signals reconnection. loading and reloadUrl cast to the
 * concrete BridgeWebView or X5BridgeWebView, so they do nothing for any other implementation or
 * for null. sendMsg and reconnect go through the interface's callHandler and only log what JS
 * replies.
 */
package com.garrora.xol.newclass.newclassroom.classevaluation.view;

import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;
import com.garrora.xol.base.business.bridgewebview.IBridgeWebView;
import com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebView;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class ClassEvaluationProxy implements IProxy {

    private IBridgeWebView webView;


    public ClassEvaluationProxy(IBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void loading(String url) {
        // Both implementations get a new empty startup message list before the URL is loaded.
        if (webView instanceof BridgeWebView) {
            ((BridgeWebView) webView).setStartupMessage(new ArrayList<>());
            ((BridgeWebView) webView).loadUrl(url);
        } else if (webView instanceof X5BridgeWebView) {
            ((X5BridgeWebView) webView).setStartupMessage(new ArrayList<>());
            ((X5BridgeWebView) webView).loadUrl(url);
        }
    }

    @Override
    public void sendMsg(JSONObject message) {
        // Unlike loading, this goes through the interface directly, so a null web view has to be
        // caught explicitly.
        if (webView == null) {
            return;
        }
        LogUtil.d("ClassEvaluationProxy ", () -> "sendMsg " + message);
        // The JSON is serialised with toString and sent to the JS handler "handleRoomItsMessage".
        // The reply is only logged.
        webView.callHandler("handleRoomItsMessage", message.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.d("ClassEvaluationProxy", () -> "sendMsg 收到js的回调数据：" + data);
            }
        });

    }

    @Override
    public void reloadUrl() {
        // Follows the same type dispatch as loading: the startup list is reset, then reload runs
        // instead of loadUrl.
        if (webView instanceof BridgeWebView) {
            ((BridgeWebView) webView).setStartupMessage(new ArrayList<>());
            ((BridgeWebView) webView).reload();
        } else if (webView instanceof X5BridgeWebView) {
            ((X5BridgeWebView) webView).setStartupMessage(new ArrayList<>());
            ((X5BridgeWebView) webView).reload();
        }
    }

    @Override
    public void reconnect() {
        if (webView == null) {
            return;
        }
        LogUtil.d("flag ", () -> "reconnect ");
        // Tells JS through "handleReconnected" that the connection is back. The reply is only
        // logged.
        webView.callHandler("handleReconnected", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.d("flag", () -> "reconnect 收到js的回调数据：" + data);
            }
        });
    }
}
