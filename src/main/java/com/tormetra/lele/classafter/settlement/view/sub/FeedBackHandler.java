/*
 * Receives messages from a web page over a JS bridge, parses each into a bean and forwards known
 * events to the listener held by the owning feedback web view. Only a handler built with the
 * send-message route dispatches anything. The listener is read from the view on every call, so it
 * is whatever the view holds at that moment.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.classafter.settlement.model.JsWebviewBean;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

import java.util.Objects;

import org.json.JSONException;

public class FeedBackHandler implements BridgeHandler {

    public static final String leleJsBridgeSendMessage = "leleJsBridgeSendMessage";
    /**
     * Holds the last successfully parsed message; a failed parse leaves the previous bean in
     * place.
     */
    private JsWebviewBean jsWebviewBean;
    private String route = "";
    private FeedbackWebView feedbackWebView;

    public FeedBackHandler(String route, FeedbackWebView feedbackWebView) {
        this.route = route;
        this.feedbackWebView = feedbackWebView;
    }

    @Override
    public void handler(String data, CallBackFunction callBackFunction) {
        FeedbackWebView.FeedBackActionListener feedBackActionListener = feedbackWebView.getFeedBackActionListener();
        // Logs the raw payload before parsing, so malformed messages still appear in the log.
        SettlementLog.serverLog("FeedBackHandler", "webView监听消息：" + data);
        try {
            jsWebviewBean = new JsWebviewBean(data);
        } catch (JSONException e) {
            e.printStackTrace();
            // Skip malformed messages instead of dispatching a stale or missing bean
            return;
        }
        // Objects.equals lets a null route simply not match.
        if (Objects.equals(route, leleJsBridgeSendMessage)) {
            switch (jsWebviewBean.getEventName()) {
                case "getConfig":
                    feedBackActionListener.onGetConfig(jsWebviewBean);
                    break;
                case "onReady":
                    feedBackActionListener.onPageReady(jsWebviewBean);
                    break;
                case "onWebglContextLost":
                    // Context loss carries no payload, so the bean is not passed.
                    feedBackActionListener.onWebglContextLost();
                    break;
                case "onClassAfterEvaluateSubmitResponse":
                    feedBackActionListener.onClassAfterEvaluateSubmitResponse(jsWebviewBean);
                    break;
                case "onToast":
                    feedBackActionListener.onToast(jsWebviewBean);
                    break;
                // Unknown event names are ignored.
                default:

                    break;
            }
        }
    }
}
