/*
 * Hosts courseware in a WebView and carries messages both ways between the page and native code.
 * Page script calls the htHammer bridge's nativeHandler. That JSON is parsed by JsMessageParser
 * and dispatched to a WebAction looked up in the FeActionsManager. Actions answer through the
 * shared IJsCallBack, which either evaluates jsHandler(...) in the page or forwards a command to
 * the server. Native code drives the page through the ICourseProxy methods, which send named
 * commands via CourseJsInteractionManager. Every constructor runs init, and release tears down the
 * callback, the action table and the handler.
 */
package com.tormetra.lele.courseware.components.webview.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tormetra.lele.courseware.business.CourseWareTransportManager;
import com.tormetra.lele.courseware.components.webview.actions.mgr.FeActionsManager;
import com.tormetra.lele.courseware.components.webview.actions.mgr.WebAction;
import com.tormetra.lele.courseware.components.webview.actions.mgr.WebActionsInstaller;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.bridgewebview.IWebOnClickListener;
import com.tormetra.lele.lib_base.business.webview.BaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc:课件容器
 */
public class CourseWareWebView extends BaseWebView implements ICourseProxy {
    private static final String TAG = "CourseWareWebView";
    private FeActionsManager feActionsManager;

    private CourseJsInteractionManager courseJsInteractionManager;
    /**
     * Main-looper handler. Bridge calls arrive on a WebView background thread, so dispatch and
     * script evaluation are posted here to run on the UI thread. Release clears and nulls it.
     */
    private Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private IWebOnClickListener listener;
    /**
     * Created once in initCourseCommunication. The same instance goes to
     * CourseJsInteractionManager and to every invoked WebAction, so both reply paths share one
     * route.
     */
    private IJsCallBack mIJsCallBack;

    public CourseWareWebView(Context context) {
        super(context);
        init();
    }

    public CourseWareWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseWareWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void onMonitorRenderProcessGone() {

    }

    public void onMonitorWebGlContextLost() {

    }

    /**
     * Order matters here. The interaction manager must exist before initCourseCommunication hands
     * it the callback. The action table is filled by WebActionsInstaller before the bridge object
     * is registered.
     */
    private void init() {
        courseJsInteractionManager = new CourseJsInteractionManager();
        CourseWareLog.serverLog(TAG, "init初始化");
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        feActionsManager = new FeActionsManager();
        WebActionsInstaller.installWebAction(feActionsManager);

        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Supplies a 10x10 ARGB bitmap, whose pixels start fully transparent, as the
                // poster for video elements.
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                CourseWareLog.logD(TAG, "【ConsoleMessage】=" + consoleMessage.message());
                // Returning true marks the console message as handled after it is written to the
                // course log.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        WebSettings webSettings = this.getSettings();
        // Every load bypasses the HTTP cache. Together with clearCache in loading, each courseware
        // load fetches fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String ua = webSettings.getUserAgentString();
        // Keeps the WebView's own user agent and appends "; android", so the page sees a string
        // ending in that suffix.
        webSettings.setUserAgentString(ua + "; android");
        webSettings.setDomStorageEnabled(true);
        // HTTP subresources are never loaded into an HTTPS page.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        this.setWebViewClient(new CourseWareWebViewClient(this));
        // Exposes JSInterface1 to page script as window.htHammer. Its nativeHandler is the inbound
        // path for page messages.
        this.addJavascriptInterface(new JSInterface1(), "htHammer");
        initCourseCommunication();
    }

    private void initCourseCommunication() {
        // The guard keeps a single callback instance even if this method runs again.
        if (mIJsCallBack == null) {
            mIJsCallBack = new IJsCallBack() {
                @Override
                public void sendMessageToJs(JSONObject jsObject) {
                    postMessageToJs(jsObject);
                }

                @Override
                public void sendItsMessageToServer(String commandCode, JSONObject jsonObject) {
                    CourseWareWebView.this.sendMessageToServer(commandCode, jsonObject);
                }
            };
        }
        courseJsInteractionManager.setIJsCallBack(mIJsCallBack);
    }

    public void setClickListener(IWebOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Notifies the click listener once per finger lift. The event still goes on to the
        // WebView, so the page's own touch handling continues.
        if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
            listener.onClick();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void loading(String url) {
        //清除应用缓存和历史数据
        clearCache(true);
        clearHistory();
        //清除webview的内容
        loadUrl("about:blank");
        final String finalUrl = url;
        post(() -> {
            CourseWareLog.serverLog(TAG, "loading加载课件 url= " + finalUrl);
            loadUrl(finalUrl);
        });
    }

    @Override
    public void getItsInfo() {
        // Each proxy command below is handed to CourseJsInteractionManager by name. Only this one
        // and resizeCW pass a non-null third argument.
        courseJsInteractionManager.sendMessageToJs("getItsStatusInfo", "", "msg");
    }

    @Override
    public void reloadUrl() {
        reload();
    }

    @Override
    public void reconnect() {
        courseJsInteractionManager.sendMessageToJs("handleReconnected", "", null);
    }

    @Override
    public void reloadIts() {
        courseJsInteractionManager.sendMessageToJs("reloadIts", "", null);
    }

    @Override
    public void resizeCW(JSONObject msg) {
        courseJsInteractionManager.sendMessageToJs("onCourseWareSizeChanged", "", msg);
    }

    /**
     * Serialises the object with toString and evaluates it as the argument of the page's jsHandler
     * function. For example, {"type":"onEvent"} becomes javascript:jsHandler({"type":"onEvent"}).
     * Posting to the main looper lets any thread call this.
     */
    public void postMessageToJs(JSONObject jsObject) {
        mMainThreadHandler.post(() -> {
            CourseWareLog.serverLog(TAG, "[to-FE] "+ jsObject);
            loadUrl("javascript:jsHandler(" + jsObject + ")");
        });
    }

    private void sendMessageToServer(String commandCode, JSONObject jsonObject) {
        CourseWareTransportManager.sendItsMessageToServerToTeacherTarget(commandCode, jsonObject);
    }

    public class JSInterface1 {
        @JavascriptInterface
        public void nativeHandler(final String data) {
            CourseWareLog.serverLog(TAG, "【htHammer】[from-FE] " + "data==" + (data));
            // Logging happens on the calling bridge thread; parsing and dispatch are moved to the
            // main thread.
            mMainThreadHandler.post(() -> {
                if (courseJsInteractionManager == null) {
                    courseJsInteractionManager = new CourseJsInteractionManager();
                }
                if (feActionsManager != null) {
                    try {
                        JsMessageParser.JsMessageModel jsMessageModel = JsMessageParser.parseMessage(data);
                        // A top-level type of postTeacherPomeloMessage is dispatched by that type;
                        // every other message is dispatched by data.command. For example,
                        // {"type":"x","data":{"command":"foo"}} looks up action "foo". Either way
                        // the action gets the raw data object, which is null when the message had
                        // no data field. An unknown name finds no action and the message is
                        // ignored.
                        if ("postTeacherPomeloMessage".equals(jsMessageModel.type)) {
                            WebAction webAction = feActionsManager.findWebAction(jsMessageModel.type);
                            if (webAction != null) {
                                webAction.invoke(CourseWareWebView.this, jsMessageModel.getDataObj(), mIJsCallBack);
                            }
                        } else {
                            WebAction webAction = feActionsManager.findWebAction(jsMessageModel.dataModel.command);
                            if (webAction != null) {
                                webAction.invoke(CourseWareWebView.this, jsMessageModel.getDataObj(), mIJsCallBack);
                            }
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public void release() {
        super.release();
        this.destroy();
        CourseWareLog.serverLog(TAG, "release");
        if (courseJsInteractionManager != null) {
            courseJsInteractionManager.setIJsCallBack(null);
        }
        if (feActionsManager != null) {
            feActionsManager.clear();
            feActionsManager = null;
        }
        listener = null;
        if (mMainThreadHandler != null) {
            mMainThreadHandler.removeCallbacksAndMessages(null);
            mMainThreadHandler = null;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        CourseWareLog.serverLog(TAG, "destroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        CourseWareLog.serverLog(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        CourseWareLog.serverLog(TAG, "onResume");
    }

    /**
     * Error payload posted to the view model's mccLoadErrorEvent by the client and by the SSL
     * callback. The code field holds either a WebView error code or an SslError primary error.
     */
    public static class LoadMessage {
        public String url;
        public int code;
        public String errMsg;

        public LoadMessage(String url, int code, String errMsg) {
            this.url = url;
            this.code = code;
            this.errMsg = errMsg;
        }
    }
}
